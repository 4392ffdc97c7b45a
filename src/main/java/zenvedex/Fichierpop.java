/*
 * Stores each POP account as a text file named after its user plus .kds in the data folder under
 * the working directory, one key=value line per field in the order serveur, user, port, password.
 * The password is written as the hex code of each character and turned back on reading.
 * listeRepCompte fills the path array that fichiersPop returns, and lireCompte reads one of those
 * paths.
 */
package zenvedex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Fichierpop.java
 * Classe de service fichier
 */
public class Fichierpop {

	private static final String P_PASSWORD = "password=";
	private static final String P_PATH = "data";
	private static final String P_PORT = "port=";
	private static final String P_PREFIX = System.getProperty("user.dir");
	private static final String P_SERVEUR = "serveur=";
	private static final String P_USER = "user=";

	private String[] fichiers_pop;
	private String nom_Fichier;

	Fichierpop() {
	}

	boolean EcrireCmptPop(Comptepop compte) {
		// FileWriter truncates, so saving a user that already has a file overwrites it.
		nom_Fichier = compte.getStr_user() + ".kds";
		try {
			File fichierpop = new File(P_PREFIX + File.separator + P_PATH + File.separator + nom_Fichier);
			PrintWriter ligne = new PrintWriter(new FileWriter(fichierpop));
			ligne.println(P_SERVEUR + compte.getStr_serveur());
			ligne.println(P_USER + compte.getStr_user());
			ligne.println(P_PORT + compte.getStr_port());
			ligne.println(P_PASSWORD + encodePass(compte.getStr_pass()));
			ligne.close();
		} catch (Exception eio) {
			System.out.print(P_PREFIX + File.separator + P_PATH + File.separator + nom_Fichier);
			return (false);
		}
		return (true);
	}

	boolean Supprimercompte(String username) {
		File supprimepop = new File(P_PREFIX + File.separator + P_PATH + File.separator + username + ".kds");
		return (supprimepop.delete());
	}

	private String decodePass(String password) {
		String decoded = new String();
		// Reads two hex digits per character: "6162" gives 0x61 'a', then 0x62 'b'.
		for (int i = 0; i < password.length(); i += 2) {
			decoded = decoded + (char) Integer.parseInt(password.substring(i, i + 2), 16);
		}
		return (decoded);
	}

	private String encodePass(String password) {
		String result = new String();
		for (int i = 0; i < password.length(); i++) {
			// Appends each char's hex code with no padding, so "ab" becomes "6162".
			result = result + Integer.toHexString(password.charAt(i));
		}
		return (result);
	}

	String[] fichiersPop() {
		return fichiers_pop;
	}

	String[] lireCompte(String fichierpop) {
		String[] parametres = new String[4];
		try {
			BufferedReader lirepop = new BufferedReader(new FileReader(fichierpop));
			int i = 0;
			String s;
			while ((s = lirepop.readLine()) != null) {
				int pos = s.indexOf("=");
				// Lines are mapped by position, not by key; the fourth line is decoded as the
				// password. Missing lines leave null slots, and an IOException returns what was
				// read so far.
				if (i == 3) {
					parametres[i] = decodePass(s.substring(pos + 1));
				} else {
					parametres[i] = s.substring(pos + 1);
				}
				i++;
			}
			lirepop.close();
		} catch (IOException eio) {
			eio.printStackTrace();
			return parametres;
		}
		return parametres;
	}

	int listeRepCompte() {
		int nbrtotalpop = 0;
		String tmp, chemin;
		tmp = P_PREFIX;
		chemin = "";
		try {
			// A working directory ending in .jar has its data folder looked for beside it.
			if (tmp.endsWith(".jar")) {
				chemin = tmp.substring(0, tmp.lastIndexOf(File.separator)) + File.separator + P_PATH;
			} else {
				chemin = tmp + File.separator + P_PATH;
			}
			File reppop = new File(chemin);
			File[] listpop = reppop.listFiles();
			// -1 means the folder is missing, -2 that it cannot be read.
			if (!reppop.exists()) {
				System.err.println("Dossier : " + chemin + " introuvable");
				return (-1);
			}
			if (!reppop.canRead()) {
				System.err.println("Ouverture de :" + chemin + " impossible");
				return (-2);
			}
			// Sized for every entry, but only the first nbrtotalpop slots are filled, with
			// readable .kds files that have a name before the suffix.
			fichiers_pop = new String[listpop.length];
			for (int i = 0; i < listpop.length; i++) {
				if (listpop[i].isFile() && listpop[i].canRead() && (listpop[i].getName().endsWith(".kds"))
						&& (listpop[i].getName().length() > 4)) {
					fichiers_pop[nbrtotalpop] = listpop[i].getPath();
					nbrtotalpop++;
				}
			}
			return (nbrtotalpop);
		} catch (SecurityException sex) {
			return (-2);
		} catch (NullPointerException nex) {
			return (-1);
		}
	}
}
