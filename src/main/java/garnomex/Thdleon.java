/*
 * Worker thread for one account. run calls scenario, which checks the account, connects, logs in
 * and copies message headers into the tab's Modelmel, updating its Progress window at each step.
 * Any failure ends the thread through termine and asks Principale to drop its tab with
 * KillFacteur. After a successful transfer, the chekCompte connection stays open, so the window
 * can later call killSpams and disconnect on it.
 */
package garnomex;

import Solletra.Ctrlpoputil;
import Solletra.Msgs;

import zenvedex.Comptepop;

public class Thdleon extends Thread {
  /**
   * Set through termine and killThread; run stops looping once it is true.
   */
  private boolean bstop;
  private Ctrlpoputil chekCompte = new Ctrlpoputil();
  private Msgs colMsg;
  private Comptepop compteX;
  private Progress pBar;
  private Principale parent;
  private Modelmel tabMel;
  private String tablibele;

  /**
   * construit creates the Progress window, so it appears as soon as the thread object is built,
   * before start.
   */
  Thdleon(Comptepop compte, Modelmel modelm, Principale parent, String lbltab) {
    this.compteX = compte;
    this.parent = parent;
    tabMel = modelm;
    tablibele = lbltab;
    construit();
  }


  /************************************************
    * fait la connection
    */
  public boolean connect() {
    // The port is stored as text; a non-numeric value throws here, and run's catch handles it.
    int nport = new Integer(compteX.getStr_port()).intValue();
    if(chekCompte.connectPop(compteX.getStr_serveur(), nport)) {
      pBar.setOut("Connection OK\n" + "   Login...\n");
      // Check, connect and login each add 10, so a successful login leaves the bar at 30.
      pBar.avanceBar(10);
      dodo(1000);
      return true;
    } else {
      pBar.setOut("connection impossible");
      dodo(1000);
      return false;
    }
  }

  /*********************************************************
    * Initiailisation du thread.
    *
    */
  private void construit() {
    try {
      pBar = new Progress();
      colMsg = new Msgs();
      bstop = false;
    } catch(Exception bug) {
      bug.printStackTrace();
    }
  }

  public void detruitVpop() {
    parent.KillFacteur(this, tablibele);
  }

  /*******************************************************
    * fait la deconnection propre au compte
    */
  public String disconnect() {
    // Empties the tab's table before closing the POP session and returns the session's quit text
    // for the dialog.
    tabMel.effaceLignes();
    termine();
    return chekCompte.quitConnect();
  }

  /*******************************************************
    * sleep temporaire pendant l'affichage des messages
    */
  public void dodo(int temps) {
    try {
      Thread.sleep(temps);
    } catch(InterruptedException popi) {}
  }

  /*********************************************
    * vérifie que le compte existe
    *
    */
  public boolean getPop() {
    if(compteX != null) {
      pBar.setTitre(compteX.getStr_user());
      pBar.setOut(
        "Vérification des messages sur : " + compteX.getStr_serveur() + "\n" +
        " pour l'utilisateur : " + compteX.getStr_user() + "\n");
      pBar.avanceBar(10);
      dodo(1000);
      // A press of Cancel makes this return false, which sends scenario down the
      // terminate-and-drop-tab branch.
      return !pBar.isAnnule();

    } else {
      pBar.setOut("impossible de lire le compte");
      dodo(1000);
      return false;
    }
  }

  public Modelmel getTab() {
    return tabMel;
  }


  /******************************************
    * Supprime les spams
    */
  public boolean killSpams(int[] numligne, int[] nummel) {
    // Stops at the first refused number; numbers before it have already been sent. Rows leave the
    // model only when all succeed.
    for(int i = 0; i < nummel.length; i++) {
      if(!chekCompte.killSpam(nummel[i])) {
        return false;
      }
    }
    tabMel.effaceLignes(numligne);
    return true;
  }

  private void killThread() {
    bstop = true;
  }

  /******************************************
    * fait le Login
    */
  public boolean login() {
    if(chekCompte.loginPop(compteX.getStr_user(), compteX.getStr_pass())) {
      pBar.setOut("Login OK\n    Recherche le nombre de message...\n");
      pBar.avanceBar(10);
      dodo(1000);
      return true;
    } else {
      pBar.setOut("login impossible");
      dodo(1000);
      return false;
    }
  }

  public void run() {
    // Normally runs once, because every scenario branch ends with termine, which sets bstop.
    while(!bstop) {
      try {
        scenario();
      } catch(Exception ex) {
        pBar.setVisible(true);
        pBar.setOut("ERREUR exeption du scenario du thread thdleon");
        dodo(1000);
        // termine sets bstop, so continue leaves the loop instead of retrying.
        termine();
        continue;
      }
    }
  }

  private void scenario() {
    if(this.getPop()) {
      if(this.connect()) {
        if(this.login()) {
          this.transfer();
          this.termine();
        } else {
          this.termine();
          this.detruitVpop();
        }
      } else {
        this.termine();
        this.detruitVpop();
      }
    } else {
      this.termine();
      this.detruitVpop();
    }
  }

  /**
   * Closes the progress window, re-enables the main window and ends the run loop.
   */
  public void termine() {

    pBar.dispose();
    parent.setEnabled(true);
    this.killThread();
  }


  /*****************************************************
    * transfère tous les entetes des Msg dans le modela des msg
    * tabMel est le modèle des msg qui est affecter au JTable
    * de chaque tabulation crée
    */
  public void transfer() {
    String[][] lignes = null;
    int nbrMesg;
    // A cancel or an empty mailbox takes the else branch, which quits the session and removes the
    // tab.
    if(!pBar.isAnnule() && chekCompte.getNbrTotalMsg() > 0) {
      pBar.setOut(
        "il y a :  " + chekCompte.getNbrTotalMsg() + "  Messages" + "\n" +
        "   Affichage des entêtes" + "\n"
        );
      chekCompte.afficheMsgs(colMsg, pBar);
      nbrMesg = colMsg.getNbrTotalMsg();
      // One row per header, in the same order as Principale.colums: number, from, to, subject,
      // date.
      lignes = new String[nbrMesg][5];
      for(int i = 0; i < nbrMesg; i++) {
        lignes[i][0] = new Integer(colMsg.getMsg(i).getN_Num()).toString();
        lignes[i][1] = colMsg.getMsg(i).getStr_From();
        lignes[i][2] = colMsg.getMsg(i).getStr_To();
        lignes[i][3] = colMsg.getMsg(i).getStr_Subject();
        lignes[i][4] = colMsg.getMsg(i).getStr_Date();
      }
      tabMel.remplirModel(lignes);
      colMsg.delAllMsg();
      colMsg = null;
    } else {
      pBar.setOut("Pas de messages  Déconnection...");
      pBar.avanceBar(50);
      dodo(1000);
      pBar.avanceBar(20);
      pBar.setOut(chekCompte.quitConnect());
      dodo(1000);
      termine();
      parent.KillFacteur(this, tablibele);
    }
  }
}
