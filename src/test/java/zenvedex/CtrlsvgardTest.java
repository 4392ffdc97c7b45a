/*
 * Exercises Ctrlsvgard's account storage in the data directory under the working directory, which
 * each test empties first. Accounts are written with nouveauCompte, read back after
 * chargerComptes, looked up by user name, and removed by list index, which also deletes the
 * account's .kds file.
 */
package zenvedex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import garnomex.Comptedlg;

/**
 * Comptes pop : enregistrement, relecture et suppression,
 * comme Comptedlg et Principale appellent Ctrlsvgard.
 */
public class CtrlsvgardTest {

	private File rep = new File(System.getProperty("user.dir"), "data");

	@BeforeEach
	void viderData() {
		rep.mkdirs();
		for (File f : rep.listFiles()) {
			f.delete();
		}
	}

	@Test
	void creerRelireSupprimerComptes() throws Exception {
		Ctrlsvgard conf = new Ctrlsvgard();
		assertTrue(conf.nouveauCompte("127.0.0.1", "alice", "3110", "secret"));
		assertTrue(conf.nouveauCompte("pop.exemple.fr", "bob", "110", "motdepasse"));

		// Reloads so that the count and the lookups come from the files just written.
		conf.chargerComptes();
		assertEquals(2, conf.getNbrCompte());
		Comptepop alice = conf.getCompte("alice");
		assertEquals("127.0.0.1", alice.getStr_serveur());
		assertEquals("3110", alice.getStr_port());
		assertEquals("secret", alice.getStr_pass());
		File kds = new File(rep, "alice.kds");
		// The password is checked in the form stored in the file, not only through the loaded
		// account.
		assertTrue(Files.readAllLines(kds.toPath()).contains("password=736563726574"));

		// supprimerCompte takes a position in getComptes, so the index is found from the loaded
		// object.
		int index = conf.getComptes().indexOf(alice);
		assertTrue(conf.supprimerCompte(index));
		assertFalse(kds.exists());
		assertNull(conf.getCompte("alice"));
		conf.chargerComptes();
		assertEquals(1, conf.getNbrCompte());
	}

	@Test
	void croixDuDialogueDeCompte() {
		Comptedlg dlg = new Comptedlg(new Ctrlsvgard());
		// Sending a window-closing event instead of calling dispose tests the dialog's own close
		// handling.
		dlg.dispatchEvent(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING));
		assertFalse(dlg.isVisible()); // et le programme continue
	}
}
