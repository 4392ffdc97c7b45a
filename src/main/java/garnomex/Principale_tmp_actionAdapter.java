/*
 * Routes each action event it receives into Principale's own actionPerformed method rather than a
 * separately named handler.
 */
package garnomex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Principale_tmp_actionAdapter implements ActionListener {
  Principale adaptee;

  Principale_tmp_actionAdapter(Principale adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // The event goes through unchanged, keeping its source and command.
    adaptee.actionPerformed(e);
  }
}
