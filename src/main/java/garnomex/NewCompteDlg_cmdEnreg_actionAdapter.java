/*
 * Forwards each received action event unchanged to the held dialog's cmdEnreg_actionPerformed,
 * keeping handling logic in Comptedlg.
 */
package garnomex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCompteDlg_cmdEnreg_actionAdapter implements ActionListener {
	Comptedlg adaptee;

	NewCompteDlg_cmdEnreg_actionAdapter(Comptedlg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cmdEnreg_actionPerformed(e);
	}
}
