/*
 * Small window that shows a status line, a percentage bar and a cancel button while a Thdleon
 * thread works. The worker thread advances the bar and text, and the cancel button sets bAnnule,
 * which the worker polls through isAnnule. Each new window is offset from the screen centre so
 * that several accounts' windows do not stack exactly.
 */
package garnomex;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

public class Progress extends JFrame {
  GridLayout gridLayout1 = new GridLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton jButton1 = new JButton();
  JLabel lblprogress = new JLabel();
  TitledBorder titledBorder1;
  /**
   * Shared by every Progress window; it sets the cascade offset of the next window.
   */
  static int nDecalage = 0;
  /**
   * volatile because the Swing event thread sets it while the worker thread reads it.
   */
  volatile boolean bAnnule = false;

  public Progress() {

    try {
      jbInit();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Adds to the current value rather than setting it. For example, with the bar at 20,
   * avanceBar(10) shows 30 and "30%".
   */
  public void avanceBar(int pourcent) {
    int val = jProgressBar1.getValue();
    jProgressBar1.setValue(val + pourcent);
    jProgressBar1.setString( (val + pourcent) + "%");
  }

  public int getTotalBar() {
    return jProgressBar1.getValue();
  }

  public boolean isAnnule() {
    return bAnnule;
  }

  /**
   * Cancel only raises the flag and closes the window; the worker notices it at its next isAnnule
   * check.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    bAnnule = true;
    setOut("Action annulée");
    this.setVisible(false);
  this.dispose();
  }

  private void jbInit() throws Exception {
    gridLayout1.setColumns(1);
    gridLayout1.setRows(3);
    this.getContentPane().setLayout(gridLayout1);
    jProgressBar1.setBorder(BorderFactory.createLoweredBevelBorder());
    jButton1.setText("Annuler");
    jButton1.addActionListener(new Progress_jButton1_actionAdapter(this));
    this.getContentPane().add(lblprogress, null);
    this.getContentPane().add(jProgressBar1, null);
    this.getContentPane().add(jButton1, null);
    this.setSize(new Dimension(500, 80));
    lblprogress.setText("progression");
    jProgressBar1.setPreferredSize(new Dimension(420, 10));
    jProgressBar1.setStringPainted(true);

    lblprogress.setSize(new Dimension(440, 25));
    jProgressBar1.setValue(0);
    jProgressBar1.setString("0%");
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if(frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if(frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    // décale chaque nouvelle fenêtre pour qu'elles ne se recouvrent pas
    if(nDecalage > 250) {
      nDecalage = 0;
    }
    nDecalage += 50;
    int nlargeur = ( (screenSize.width - frameSize.width) / 2) + nDecalage;
    int nlongueur = ( (screenSize.height - frameSize.height) / 2) + nDecalage;
    this.setLocation(nlargeur, nlongueur);
    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Constructing a Progress shows it at once, so every new Thdleon opens one.
    this.setVisible(true);
  }

  public void setOut(String out) {
    lblprogress.setText(out);
  }

  public void setTitre(String titre) {
    this.setTitle(titre);
  }
}
