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
		nom_Fichier = new StringBuffer().append(compte.getStr_user()).append(".kds").toString();
		try {
			File fichierpop = new File(new StringBuffer().append(P_PREFIX).append(File.separator).append(P_PATH).append(
					File.separator).append(nom_Fichier).toString());
			PrintWriter ligne = new PrintWriter(new FileWriter(fichierpop));
			ligne.println(new StringBuffer().append(P_SERVEUR).append(compte.getStr_serveur()).toString());
			ligne.println(new StringBuffer().append(P_USER).append(compte.getStr_user()).toString());
			ligne.println(new StringBuffer().append(P_PORT).append(compte.getStr_port()).toString());
			ligne.println(new StringBuffer().append(P_PASSWORD).append(encodePass(compte.getStr_pass())).toString());
			ligne.close();
		} catch (Exception eio) {
			System.out
					.print(new StringBuffer().append(P_PREFIX).append(File.separator).append(P_PATH).append(
							File.separator).append(nom_Fichier).toString());
			return (false);
		}
		return (true);
	}

	boolean Supprimercompte(String username) {
		File supprimepop = new File(new StringBuffer().append(P_PREFIX).append(File.separator).append(P_PATH).append(
				File.separator).append(username).append(".kds").toString());
		return (supprimepop.delete());
	}

	private String decodePass(String password) {
		String decoded = new String();
		for (int i = 0; i < password.length(); i += 2) {
			decoded = new StringBuffer().append(decoded).append((char) Integer.parseInt(password.substring(i, i + 2),
					16)).toString();
		}
		return (decoded);
	}

	private String encodePass(String password) {
		String result = new String();
		for (int i = 0; i < password.length(); i++) {
			result = new StringBuffer().append(result).append(Integer.toHexString(password.charAt(i))).toString();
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
			if (tmp.endsWith(".jar")) {
				chemin = new StringBuffer().append(tmp.substring(0, tmp.lastIndexOf(File.separator))).append(
						File.separator).append(P_PATH).toString();
			} else {
				chemin = new StringBuffer().append(tmp).append(File.separator).append(P_PATH).toString();
			}
			File reppop = new File(chemin);
			File[] listpop = reppop.listFiles();
			if (!reppop.exists()) {
				System.err.println(new StringBuffer().append("Dossier : ").append(chemin).append(" introuvable")
						.toString());
				return (-1);
			}
			if (!reppop.canRead()) {
				System.err.println(new StringBuffer().append("Ouverture de :").append(chemin).append(" impossible")
						.toString());
				return (-2);
			}
			fichiers_pop = new String[listpop.length];
			for (int i = 0; i < listpop.length; i++) {
				if (listpop[i].isFile() && listpop[i].canRead() && (listpop[i].getName().substring(0).endsWith(".kds"))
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
