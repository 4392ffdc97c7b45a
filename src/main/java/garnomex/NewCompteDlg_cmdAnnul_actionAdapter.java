/*
 * Forwards each received action event unchanged to the held dialog's cmdAnnul_actionPerformed,
 * keeping handling logic in Comptedlg.
 */
package garnomex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCompteDlg_cmdAnnul_actionAdapter implements ActionListener {
	Comptedlg adaptee;

	NewCompteDlg_cmdAnnul_actionAdapter(Comptedlg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cmdAnnul_actionPerformed(e);
	}
}
