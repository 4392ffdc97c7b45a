/*
 * Main mail window that lists the accounts from conf under the "Relever le courrier" menu and
 * shows one tab per open connection. Picking an account builds a JTable with a Modelmel model
 * inside a new tab and starts a Thdleon thread, which fills that model with message headers.
 * Facteurs holds those threads in the same order as the tabs, so the selected tab index is also
 * used as an index into Facteurs. The delete button, the close-tab button, Quitter and window
 * closing all find the thread for a tab this way. When the last tab is removed, setDefault puts
 * back a splash-image tab.
 */
package garnomex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import zenvedex.Comptepop;
import zenvedex.Ctrlsvgard;

public class Principale extends JFrame {
  JMenuBar jMenuBar1 = new JMenuBar();
  /**
   * Threads of the open tabs, kept in tab order so that index nTab here matches tab nTab in
   * jTabbedPane1. It is created only at the end of jbInit.
   */
  Vector Facteurs;
  JMenu jMenu1;
  JMenu jMenu2;
  JMenuItem jMenuItem1;
  JMenuItem jMenuItem2;
  JMenuItem tmp;
  JMenu jMenu3;
  JMenuItem jMenuItem3;
  BorderLayout borderLayout1;
  Thdleon facteur;
  Comptepop compteX;
  Ctrlsvgard conf;
  JTable tablo;
  Modelmel modeltablo;
  JScrollPane scroll;
  JTabbedPane jTabbedPane1;
  JPanel jPanel1 = new JPanel();
  JButton jButton1 = new JButton();
  JButton cmdSupprime = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel lblDefault;
  ImageIcon imgDefault;

  /**
   * Column 0 holds the message number, which cmdSupprime_actionPerformed parses back to an int.
   * The five columns match the five strings per row built in Thdleon.transfer.
   */
  String[] colums = {
    "N°", "DE", "POUR", "SUJET", "DATE"};
  /**
   * Account count from the last creerMenuCmpt call; jMenuItem3_actionPerformed opens this many
   * tabs.
   */
  int nTotalcompte = 0;


  public Principale() {
    jMenu1 = new JMenu();
    jMenuItem1 = new JMenuItem();
    jMenuItem2 = new JMenuItem();
    jMenu2 = new JMenu();
    jMenu3 = new JMenu();
    jMenuItem3 = new JMenuItem();
    conf = new Ctrlsvgard();
    jTabbedPane1 = new JTabbedPane();
    borderLayout1 = new BorderLayout();
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Called back by a Thdleon whose scenario failed or found no mail. It removes the tab whose
   * title equals lbltable and drops that thread from Facteurs.
   */
  public void KillFacteur(Thdleon facteurX, String lbltable) {
    supprimeTab(lbltable);
    Facteurs.remove(facteurX);
    facteurX = null;
  }

  /**
   * Shows a single account at a time: every existing tab and thread entry is dropped before the
   * new one is built. The menu item text is the account user name, used both as the conf lookup
   * key and as the tab title that supprimeTab later matches.
   */
  void actionPerformed(ActionEvent e) {
    if(!Facteurs.isEmpty()) {
      Facteurs.removeAllElements();
    }
    tablo = new JTable();
    scroll = new JScrollPane();
    modeltablo = new Modelmel(colums, 0, tablo);
    jTabbedPane1.removeAll();
    String tablibele = ((JMenuItem)e.getSource()).getText();
    jTabbedPane1.add(tablibele, scroll);
    scroll.getViewport().add(tablo, null);
    compteX = conf.getCompte(tablibele);
    facteur = new Thdleon(compteX, modeltablo, this, tablibele);
    Facteurs.add(facteur);
    gerethread(facteur);
  }


  /********************************************************************
    * Supprime les messages cochés du panneau active.
    * On récupère les cellule(s) selectionnée(s) ( donc les lignes)
    * Pour chaque ligne on récuppère le N° du msg dans la colone 0
    * On envoie le tableau des lignes au modèle et le tableau des N°
    * de messages au thread pour lui dire de les supprimer
    *
    */
  void cmdSupprime_actionPerformed(ActionEvent e) {
    // When the splash tab is selected and Facteurs is empty, get throws and control goes to the
    // "no connection" dialog at the end.
    int nTab = jTabbedPane1.getSelectedIndex();
    try {
      JTable tableX = ((Thdleon)Facteurs.get(nTab)).getTab().getTablemodel();
      if(tableX.getSelectedRowCount() == 0) {
        JOptionPane.showMessageDialog(this,
                                      "Pas de message sélectionné :-(",
                                      "Pas de sélection", JOptionPane.ERROR_MESSAGE);
        return;
      } else {
        int[] numligne = tableX.getSelectedRows();
        int[] nummel = new int[numligne.length];
        for(int i = 0; i < numligne.length; i++) {
          try {
            // If column 0 does not parse, a dialog is shown and nummel[i] keeps its default 0,
            // which is still passed to killSpams.
            nummel[i] = new Integer(tableX.getValueAt(numligne[i], 0).toString()).intValue();
          } catch(Exception ex) {
            JOptionPane.showMessageDialog(this,
                                          "BUG :-(\naparament la valeur de la " +
                                          "cellule 'un' n'est pas un entier",
                                          "Suppression impossible ",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
        // killSpams returns false at the first number the server refuses; table rows are removed
        // only when every deletion succeeds.
        if(((Thdleon)Facteurs.get(nTab)).killSpams(numligne, nummel)) {
          JOptionPane.showMessageDialog(this, "Boite Nettoyée ;-) ",
                                        "Suppression Réussie ",
                                        JOptionPane.INFORMATION_MESSAGE);
          // Once the mailbox is empty, the tab is disconnected and closed.
          if(tableX.getRowCount() == 0) {
            deconnection();
          }
        } else {
          JOptionPane.showMessageDialog(this,
                                        "Impossible de nettoyer la Boite :-(",
                                        "Suppression impossible ",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    } catch(Exception thdex) {
      JOptionPane.showMessageDialog(this, "Apparament la connection n'existe plus",
                                    "PAS DE CONNECTION ",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Rebuilds the account menu from conf. For example, with 2 stored accounts it adds 2 items
   * labelled with their user names, each wired to actionPerformed through the adapter. With 0
   * accounts it only shows the prompt to create one.
   */
  private void creerMenuCmpt() {
    int i = 0;
    nTotalcompte = 0;
    conf.chargerComptes();
    nTotalcompte = conf.getNbrCompte();
    if(nTotalcompte > 0) {
      for(i = 0; i < nTotalcompte; i++) {
        compteX = conf.getCompte(i);
        tmp = new JMenuItem(compteX.getStr_user());
        tmp.addActionListener(new Principale_tmp_actionAdapter(this));
        jMenu2.add(tmp);
      }
    } else {
      JOptionPane.showMessageDialog(this,
                                    "Vous devez créer un premier compte\n" +
                                    "Menu Compte->Nouveau ",
                                    "Pas de compte trouvé",
                                    JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Closes the selected tab's connection, shows the text returned by disconnect, then removes the
   * Facteurs entry and the tab at the same index so the two stay aligned. Any exception, such as
   * an index with no thread behind it, still tries to remove the tab. Whatever path is taken, the
   * splash tab is restored when no tab remains.
   */
  private void deconnection() {
    int nTab = jTabbedPane1.getSelectedIndex();
    try {
      if(Facteurs.get(nTab) != null) {
        JOptionPane.showMessageDialog(this,
                                      "Déconnection... " +
                                      ((Thdleon)Facteurs.get(nTab)).disconnect(),
                                      "Léon garnomex :-)",
                                      JOptionPane.INFORMATION_MESSAGE);
        Facteurs.remove(nTab);
        jTabbedPane1.remove(nTab);
      } else {
        JOptionPane.showMessageDialog(this, "Pas de connection active",
                                      "Léon garnomex :-)",
                                      JOptionPane.INFORMATION_MESSAGE);
      }
    } catch(Exception all) {
      JOptionPane.showMessageDialog(this, "Apparament la connection n'existe plus",
                                    "PAS DE CONNECTION",
                                    JOptionPane.ERROR_MESSAGE);
      try {
        jTabbedPane1.remove(nTab);
        if(jTabbedPane1.getComponentCount() == 0) {
          setDefault();
        }
      } catch(Exception exepnull) {
        if(jTabbedPane1.getComponentCount() == 0) {
          setDefault();
        }
      }
    }
    if(jTabbedPane1.getComponentCount() == 0) {
      setDefault();
    }
  }


  /**
   * start leads to Thdleon.run, which runs its scenario on its own thread.
   */
  private void gerethread(Thdleon fx) {
    fx.start();
  }

  void jButton1_actionPerformed(ActionEvent e) {
    deconnection();
  }

  /**
   * The modal dialog blocks until the new account is saved, so creerMenuCmpt reloads a conf that
   * already includes it.
   */
  void jMenuItem1_actionPerformed(ActionEvent e) {
    nouveauCompte();
    jMenu2.removeAll();
    nTotalcompte = 0;
    creerMenuCmpt();
    // Facteurs is emptied only when the splash tab is showing.
    if(!Facteurs.isEmpty() && jTabbedPane1.indexOfComponent(lblDefault) != -1) {
      Facteurs.clear();
    }
  }

  void jMenuItem2_actionPerformed(ActionEvent e) {
    if(!Facteurs.isEmpty()) {
      int k = 0;
      // Each deconnection call closes whichever tab is selected at that moment, once per thread
      // held.
      for(k = Facteurs.size(); k > 0; k--) {
        deconnection();
      }
      Facteurs.clear();
    }
    System.exit(0);
  }

  /**
   * Opens one tab and one thread for each account index 0 to nTotalcompte-1, after clearing every
   * current tab.
   */
  void jMenuItem3_actionPerformed(ActionEvent e) {
    int i = 0;
    if(!Facteurs.isEmpty()) {
      Facteurs.removeAllElements();
    }
    jTabbedPane1.removeAll();
    for(i = 0; i < nTotalcompte; i++) {
      tablo = new JTable();
      scroll = new JScrollPane();
      modeltablo = new Modelmel(colums , 0, tablo);
      compteX = conf.getCompte(i);
      jTabbedPane1.add(compteX.getStr_user(), scroll);
      scroll.getViewport().add(tablo, null);
      facteur = new Thdleon(compteX, modeltablo, this, compteX.getStr_user());
      Facteurs.add(facteur);
      gerethread(facteur);
    }
  }

  private void jbInit() throws Exception {
    jMenu1.setText("Compte");
    jMenuItem1.setText("Nouveau");
    jMenuItem1.addActionListener(new Principale_jMenuItem1_actionAdapter(this));
    jMenuItem2.setText("Quitter");
    jMenuItem2.addActionListener(new Principale_jMenuItem2_actionAdapter(this));
    jMenu2.setText("Relever le courrier");
    jMenu3.setText("Relever tout");
    jMenuItem3.setText("Toutes les boites");
    jMenuItem3.addActionListener(new Principale_jMenuItem3_actionAdapter(this));
    jMenu3.add(jMenuItem3);
    // Closing is left to processWindowEvent so that connections are closed before exit.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    this.setLocale(Locale.getDefault());
    this.setTitle("TuxLeon  e-garnomex");
    this.getContentPane().setLayout(borderLayout1);
    jButton1.setText("Fermer l'onglet");
    jButton1.addActionListener(new Principale_jButton1_actionAdapter(this));
    cmdSupprime.setText("Supprimer");
    cmdSupprime.addActionListener(new Principale_cmdSupprime_actionAdapter(this));
    jLabel1.setText("Default");
    jMenuBar1.add(jMenu1);
    jMenuBar1.add(jMenu2);
    jMenuBar1.add(jMenu3);
    jMenu1.add(jMenuItem1);
    jMenu1.add(jMenuItem2);
    jTabbedPane1.setBackground(Color.lightGray);
    jTabbedPane1.setFont(new Font("Dialog", Font.BOLD, 11));
    jTabbedPane1.setForeground(Color.black);
    jTabbedPane1.setBorder(BorderFactory.createEtchedBorder());
    jTabbedPane1.setMinimumSize(new Dimension(147, 59));
    jTabbedPane1.setOpaque(true);
    jTabbedPane1.setPreferredSize(new Dimension(147, 59));
    this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSupprime, null);
    jPanel1.add(jButton1, null);
    this.setJMenuBar(jMenuBar1);
    this.setSize(new Dimension(660, 400));
    // Builds the account menu and the splash tab before Facteurs exists.
    creerMenuCmpt();
    setDefault();
    Facteurs = new Vector();
  }

  /**
   * Centres the modal account dialog, clamping its size to the screen. For example, a 400-wide
   * dialog on a 1280-wide screen is placed at x = 440.
   */
  private void nouveauCompte() {
    Comptedlg pmain = new Comptedlg(conf);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = pmain.getSize();
    if(frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if(frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    pmain.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    pmain.setModal(true);
    pmain.setVisible(true);
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Same shutdown as Quitter: disconnect each held thread, then end the process.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      if(!Facteurs.isEmpty()) {
        int k = 0;
        for(k = Facteurs.size(); k > 0; k--) {
          deconnection();
        }
        Facteurs.clear();
      }
      System.exit(0);
    }
  }

  /**
   * lblDefault is kept so jMenuItem1_actionPerformed can detect the splash tab with
   * indexOfComponent.
   */
  private void setDefault() {
    imgDefault = new ImageIcon( "img/plf2-2.jpg");
    lblDefault = new JLabel(imgDefault);
    jTabbedPane1.add("TuxLéon e-garnomex", lblDefault);
  }

  /**
   * Removes only the first tab whose title exactly equals lblTab, then restores the splash tab if
   * none remain.
   */
  private void supprimeTab(String lblTab) {
    int j = 0;

    for(j = 0; j < jTabbedPane1.getTabCount(); j++) {
      if(jTabbedPane1.getTitleAt(j).compareTo(lblTab) == 0) {
        jTabbedPane1.remove(j);
        if(jTabbedPane1.getTabCount() == 0) {
          setDefault();
        }
        break;
      }
    }
  }

}
