/*
 * Dialog for entering a new POP3 account: server, port, user name and password. Saving checks that
 * server, user and password are non-empty, in that order, and hands the four values to
 * Ctrlsvgard.nouveauCompte. It then reports the result and closes. Only the Ctrlsvgard constructor
 * builds the layout and sets the store, so that is the constructor to use.
 */
package garnomex;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import zenvedex.Ctrlsvgard;

public class Comptedlg extends JDialog {

	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JTextField txtServeur = new JTextField();
	JLabel lblServeur = new JLabel();
	JPanel jPanel4 = new JPanel();
	JLabel lblPass = new JLabel();
	JPasswordField txtPass = new JPasswordField();
	FlowLayout flowLayout1;
	FlowLayout flowLayout3;
	JPanel jPanel6;
	JButton cmdEnreg;
	JButton cmdAnnul;
	JTextField txtNomUtil;
	FlowLayout flowLayout2;
	JPanel jPanel5;
	JLabel lblNomUtil;
	JTextField txtPort;
	JLabel lblPort;
	FlowLayout flowLayout4;
	JPanel jPanel3;

	/**
	 * Set only by the Ctrlsvgard constructor, and only if jbInit completes. Cleared once a save
	 * has been attempted.
	 */
	Ctrlsvgard conf;
	String[] str_Params;
	boolean benreg;

	/**
	 * Builds only the bare components; no layout, listeners or store are set up here.
	 */
	public Comptedlg() {
		this(null, "compte", true);
	}

	/**
	 * Creates the components not initialised at their declarations, so every component exists
	 * before jbInit arranges them.
	 */
	public Comptedlg(Frame frame, String title, boolean modal) {

		super(frame, title, modal);
		flowLayout1 = new FlowLayout();
		flowLayout3 = new FlowLayout();
		jPanel6 = new JPanel();
		cmdEnreg = new JButton();
		cmdAnnul = new JButton();
		txtNomUtil = new JTextField();
		flowLayout2 = new FlowLayout();
		jPanel5 = new JPanel();
		lblNomUtil = new JLabel();
		txtPort = new JTextField();
		lblPort = new JLabel();
		flowLayout4 = new FlowLayout();
		jPanel3 = new JPanel();
	}

	public Comptedlg(Ctrlsvgard conf) {

		this();
		// Lets processWindowEvent receive window events such as closing.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {

			jbInit();
			this.conf=conf;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void cmdAnnul_actionPerformed(ActionEvent e) {
		dispose();

	}

	void cmdEnreg_actionPerformed(ActionEvent e) {

		// The password field yields a char array, which is copied into a String for the empty
		// check and for saving.
		String password = new String(txtPass.getPassword());

		// Each missing field shows an error and returns early, leaving the dialog open for
		// correction. The port is not checked and keeps its default of 110 unless edited.
		if (txtServeur.getText().length() <= 0) {
			JOptionPane.showMessageDialog(this, "Vous devez saisir le nom du serveur pop3\n ex : pop.free.fr", "saisie du serveur manquante", JOptionPane.ERROR_MESSAGE);
			return;

		}

		if (txtNomUtil.getText().length() <= 0) {
			JOptionPane.showMessageDialog(this, "Vous devez saisir le nom d'utilisateur de votre compte mail\n que votre F.A.I vous as communiqué\n ex : utilisateur@tiscali.fr", "saisie de l'utilisateur manquante", JOptionPane.ERROR_MESSAGE);
			return;

		}

		if (password.length() <= 0) {
			JOptionPane.showMessageDialog(this, "Vous devez saisir le mot de passe de votre compte mail\n que votre F.A.I vous as communiqué", "saisie du mot de passe manquante", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The dialog closes whether or not the store accepts the account; only the message
		// differs.
		if (conf.nouveauCompte(txtServeur.getText(), txtNomUtil.getText(), txtPort.getText(), password)) {
			JOptionPane.showMessageDialog(this, "Enregistrement réussi", "Enregistrement", JOptionPane.INFORMATION_MESSAGE);
			conf = null;
			dispose();
		}
		else {
			JOptionPane.showMessageDialog(this, "Eregistrement impossible", "ERREUR", JOptionPane.ERROR_MESSAGE);
			conf = null;
			dispose();
		}


	}

	/**
	 * Sizes the window to 290 by 227. Labels get a preferred width of 83 and fields 154, so label
	 * and field line up the same way in every left-aligned row.
	 */
	private void jbInit() throws Exception {

		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.setLocale(Locale.getDefault());
		this.setResizable(true);
		this.setSize(new Dimension(290, 227));
		this.setTitle("NOUVEAU COMPTE");
		this.getContentPane().setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(0);
		gridLayout1.setRows(5);
		txtServeur.setAlignmentX((float) 0.5);
		txtServeur.setAlignmentY((float) 0.5);
		txtServeur.setPreferredSize(new Dimension(154, 19));
		txtServeur.setToolTipText("Le nom du serveur pop3");
		txtServeur.setCaretPosition(0);
		txtServeur.setMargin(new Insets(0, 0, 0, 0));
		txtServeur.setHorizontalAlignment(SwingConstants.LEFT);
		lblServeur.setPreferredSize(new Dimension(83, 15));
		lblServeur.setHorizontalAlignment(SwingConstants.LEADING);
		lblServeur.setHorizontalTextPosition(SwingConstants.LEFT);
		lblServeur.setText("Serveur");
		lblPass.setPreferredSize(new Dimension(83, 14));
		lblPass.setText("Mot de passe");
		txtPass.setPreferredSize(new Dimension(154, 19));
		txtPass.setRequestFocusEnabled(true);
		txtPass.setHorizontalAlignment(SwingConstants.LEFT);
		jPanel1.setLayout(flowLayout1);
		jPanel4.setLayout(flowLayout3);
		cmdEnreg.setText("Enregistrer");
		cmdEnreg.addActionListener(new NewCompteDlg_cmdEnreg_actionAdapter(this));
		cmdAnnul.setText("Annuler");
		cmdAnnul.addActionListener(new NewCompteDlg_cmdAnnul_actionAdapter(this));
		txtNomUtil.setPreferredSize(new Dimension(154, 19));
		txtNomUtil.setText("");
		jPanel5.setLayout(flowLayout2);
		lblNomUtil.setPreferredSize(new Dimension(83, 15));
		lblNomUtil.setText("Utilisateur");
		txtPort.setPreferredSize(new Dimension(154, 19));
		txtPort.setMargin(new Insets(0, 0, 0, 0));
		txtPort.setText("110");
		txtPort.setHorizontalAlignment(SwingConstants.LEFT);
		lblPort.setPreferredSize(new Dimension(83, 15));
		lblPort.setText("Port");
		jPanel3.setLayout(flowLayout4);
		jPanel1.setAlignmentX((float) 0.5);
		jPanel1.setBorder(null);
		jPanel6.setBorder(BorderFactory.createEtchedBorder());
		jPanel3.setBorder(null);
		jPanel5.setBorder(null);
		jPanel4.setBorder(null);
		jPanel4.setPreferredSize(new Dimension(252, 29));
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout3.setAlignment(FlowLayout.LEFT);

		// The order of these adds sets the grid row order: jPanel1, jPanel3, jPanel5, jPanel4,
		// then jPanel6. jPanel6 is filled with its buttons before it is added.
		this.getContentPane().add(jPanel1, null);
		jPanel1.add(lblServeur, null);
		jPanel1.add(txtServeur, null);
		this.getContentPane().add(jPanel3, null);
		jPanel3.add(lblPort, null);
		jPanel3.add(txtPort, null);
		this.getContentPane().add(jPanel5, null);
		jPanel5.add(lblNomUtil, null);
		jPanel5.add(txtNomUtil, null);
		jPanel6.add(cmdEnreg, null);
		jPanel6.add(cmdAnnul, null);
		this.getContentPane().add(jPanel4, null);
		jPanel4.add(lblPass, null);
		jPanel4.add(txtPass, null);
		this.getContentPane().add(jPanel6, null);

		benreg = false;
		requestFocus(true);
	}

	/**
	 * Disposes explicitly on closing, alongside the DISPOSE_ON_CLOSE setting made in jbInit.
	 */
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			dispose();
		}
	}

}
