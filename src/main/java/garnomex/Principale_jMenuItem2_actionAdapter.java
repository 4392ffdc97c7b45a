/*
 * Forwards each action event it receives to the jMenuItem2 handler of the Principale passed in.
 */
package garnomex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Principale_jMenuItem2_actionAdapter implements ActionListener {
  Principale adaptee;

  Principale_jMenuItem2_actionAdapter(Principale adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // Passes the event unchanged, so the handler sees its original source and command.
    adaptee.jMenuItem2_actionPerformed(e);
  }
}
