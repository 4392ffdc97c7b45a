/*
 * Forwards the cancel button click to Progress.jButton1_actionPerformed on the window it was
 * created with.
 */
package garnomex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Progress_jButton1_actionAdapter implements ActionListener {
  Progress adaptee;

  Progress_jButton1_actionAdapter(Progress adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
