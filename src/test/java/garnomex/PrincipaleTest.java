package garnomex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Message;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import zenvedex.Ctrlsvgard;

/**
 * Relever, supprimer et fermer avec Principale et Thdleon contre un vrai serveur POP3
 * (GreenMail sur 127.0.0.1). Aucune boite de dialogue modale :
 * on appelle ce que les menus et les boutons appellent.
 */
public class PrincipaleTest {

  /**
   * dynamicPort lets GreenMail pick a free port instead of 3110, so accounts must take the real
   * port from getPop3().getPort().
   */
  @RegisterExtension
  static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(3110, "127.0.0.1", "pop3").dynamicPort());

  Principale principale;

  @BeforeEach
  void viderData() {
    File rep = new File(System.getProperty("user.dir"), "data");
    rep.mkdirs();
    for(File f : rep.listFiles()) {
      f.delete();
    }
  }

  @AfterEach
  void fermer() {
    for(Frame f : Frame.getFrames()) {
      f.dispose();
    }
  }

  /**
   * Creates a mailbox with login user and password secret, holding one message per subject, or
   * none if no subjects are given; only the first message has a sender with a display name and the
   * 400 extra headers.
   */
  private void boite(String user, String... sujets) throws Exception {
    GreenMailUser boite = greenMail.setUser(user + "@localhost", user, "secret");
    for(int i = 0; i < sujets.length; i++) {
      MimeMessage mel = new MimeMessage((jakarta.mail.Session) null);
      mel.setFrom(new InternetAddress(i == 0 ? "Bob <bob@exemple.fr>" : "carol@exemple.fr"));
      mel.setRecipients(Message.RecipientType.TO, user + "@localhost");
      mel.setSubject(sujets[i]);
      mel.setSentDate(new Date());
      mel.setText("corps " + i);
      for(int k = 0; i == 0 && k < 400; k++) {
        mel.addHeader("X-Relais", "relais" + k + ".exemple.fr"); // en-tête plus longue qu'un tampon de lecture
      }
      boite.deliver(mel);
    }
  }

  private void compte(String user, String pass) {
    // The password given here may differ from the server's, which is how boiteIllisible makes the
    // login fail.
    new Ctrlsvgard().nouveauCompte("127.0.0.1", user, "" + greenMail.getPop3().getPort(), pass);
  }

  /**
   * Fires the account's menu item, whose action command is the user name, then waits for the fetch
   * thread to finish.
   */
  private Thdleon relever(String user) throws Exception {
    principale = new Principale();
    principale.actionPerformed(new java.awt.event.ActionEvent(new JMenuItem(user), 0, user));
    principale.facteur.join();
    return principale.facteur;
  }

  @Test
  void demarrage() {
    compte("alice", "secret");
    Garnomex.main(new String[0]);
    Principale fenetre = null;
    for(Frame f : Frame.getFrames()) {
      if(f instanceof Principale && f.isVisible()) {
        fenetre = (Principale) f;
      }
    }
    assertEquals("TuxLeon  e-garnomex", fenetre.getTitle());
    assertEquals("Relever le courrier", fenetre.jMenu2.getText());
    assertEquals("alice", fenetre.jMenu2.getItem(0).getText());
    assertEquals("TuxLéon e-garnomex", fenetre.jTabbedPane1.getTitleAt(0));
  }

  @Test
  void releverUneBoite() throws Exception {
    // The first subject is a MIME encoded word, and the table is expected to show it decoded.
    boite("alice", "=?ISO-8859-1?Q?Caf=E9_gratuit?=", "Bonjour");
    compte("alice", "secret");
    relever("alice");
    assertEquals("alice", principale.jTabbedPane1.getTitleAt(0));
    Modelmel model = principale.facteur.getTab();
    assertEquals(2, model.getRowCount());
    // Column 0 is the message number counted from 1; columns 1 and 2 hold sender and recipient as
    // bracketed addresses without display name; column 3 holds the subject.
    assertEquals("1", model.getValueAt(0, 0));
    assertEquals("2", model.getValueAt(1, 0));
    assertEquals("<bob@exemple.fr>", model.getValueAt(0, 1));
    assertEquals("<carol@exemple.fr>", model.getValueAt(1, 1));
    assertEquals("<alice@localhost>", model.getValueAt(0, 2));
    assertEquals("café gratuit", model.getValueAt(0, 3).toString().trim());
    assertEquals("Bonjour", model.getValueAt(1, 3).toString().trim());
    assertNotNull(model.getValueAt(1, 4));
  }

  @Test
  void annulerLeReleve() throws Exception {
    boite("alice", "Un");
    compte("alice", "secret");
    principale = new Principale();
    principale.actionPerformed(new java.awt.event.ActionEvent(new JMenuItem("alice"), 0, "alice"));
    // Cancel is clicked before any join, on each Progress frame that is still displayable.
    for(Frame f : Frame.getFrames()) {
      if(f instanceof Progress && f.isDisplayable()) {
        ((Progress) f).jButton1.doClick();
      }
    }
    principale.facteur.join();
    // A cancelled fetch keeps no thread in Facteurs and leaves the default tab title.
    assertTrue(principale.Facteurs.isEmpty());
    assertEquals("TuxLéon e-garnomex", principale.jTabbedPane1.getTitleAt(0));
  }

  @Test
  void releverToutesLesBoites() throws Exception {
    boite("alice", "Un");
    boite("bob", "Deux", "Trois");
    compte("alice", "secret");
    compte("bob", "secret");
    principale = new Principale();
    principale.jMenuItem3_actionPerformed(null);
    // Joins over a copy, so changes that running threads make to Facteurs do not disturb the loop.
    for(Object f : new Vector(principale.Facteurs)) {
      ((Thdleon) f).join();
    }
    assertEquals(2, principale.Facteurs.size());
    for(int i = 0; i < 2; i++) {
      Thdleon facteur = (Thdleon) principale.Facteurs.get(i);
      String user = principale.jTabbedPane1.getTitleAt(i);
      // Tab i is taken to belong to thread i, and the expected row count is chosen by tab title:
      // bob has 2 messages, alice has 1.
      assertEquals(user.equals("bob") ? 2 : 1, facteur.getTab().getRowCount(), user);
    }
  }

  @Test
  void supprimerPuisFermerLOnglet() throws Exception {
    boite("alice", "Spam", "Ami");
    compte("alice", "secret");
    Thdleon facteur = relever("alice");
    // The arrays pick the first row, Spam, for deletion; the remaining row keeps its server number
    // 2 rather than being renumbered.
    assertTrue(facteur.killSpams(new int[] {0}, new int[] {1}));
    assertEquals(1, facteur.getTab().getRowCount());
    assertEquals("2", facteur.getTab().getValueAt(0, 0));
    // POP3 applies deletions only when the session ends with QUIT, so the server's messages are
    // counted after disconnect.
    assertTrue(facteur.disconnect().startsWith("+OK"));
    MimeMessage[] reste = greenMail.getReceivedMessagesForDomain("localhost");
    assertEquals(1, reste.length);
    assertEquals("Ami", reste[0].getSubject());
  }

  @Test
  void boiteIllisible() throws Exception {
    boite("alice", "Un");
    // With the wrong password the login fails, so no thread is kept and the default tab stays
    // alone.
    compte("alice", "faux");
    relever("alice");
    assertTrue(principale.Facteurs.isEmpty());
    assertEquals(1, principale.jTabbedPane1.getTabCount());
    assertEquals("TuxLéon e-garnomex", principale.jTabbedPane1.getTitleAt(0));

    fermer();
    boite("vide");
    compte("vide", "secret");
    relever("vide");
    assertTrue(principale.Facteurs.isEmpty());
    assertEquals("TuxLéon e-garnomex", principale.jTabbedPane1.getTitleAt(0));
  }
}
