package cyrovo.hauptprogramm.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *	Dialog, welches es dem Benutzer ermoeglicht, den Bereich der anzuzeigenden bits und das Zahlensystem einzustellen
 */
public class BitfolgeAnzeigeOptionenDialog extends JDialog implements ActionListener, DocumentListener {
	
	private static final long serialVersionUID = -2108426007855321882L;

	private JLabel fehlerLabel;
	private JPanel fehlerPanel;
	
	private JButton okButton;
	
	private JTextField startBitTextField;
	private JTextField anzahlBitsTextField;

	private JRadioButton hexadezimalButton;
	
	private boolean okGedrueckt;

	private int startBit;
	private int anzahlBits;

	/**
	 *	Erzeugt einen neuen Dialog zur Konfiguration der angezeigten Bits
	 *	
	 *	@param owner		Das Fenster, auf dem der dialog liegen soll
	 *	@param startBit		Nullbasierte Stelle des ersten anzuzeigenden Bits
	 *	@param anzahlBits	Anzahl der anzuzeigenden Bits
	 *	@param hexadezimal	Zahlensystem der Anzeige (false = binaer, true = hexadezimal)
	 */
	public BitfolgeAnzeigeOptionenDialog(Fenster owner, int startBit, int anzahlBits, boolean hexadezimal) {
		// Modal, so setVisible(true) at the end of this constructor blocks until OK or Abbrechen
		// hides the dialog. The caller can read the getters as soon as the constructor returns.
		super(owner, "Anzeigeoptionen für Bitfolge", true);
		
		this.startBit = startBit;
		this.anzahlBits = anzahlBits;
		
		// Erzeugen des content panes
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());

		Box box = Box.createVerticalBox();
		box.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		cp.add(box, BorderLayout.NORTH);

		JPanel eingabefelderPanel = new JPanel(new GridLayout(0, 2, 5, 5));
		eingabefelderPanel.setBorder(BorderFactory.createTitledBorder("Angezeigter Bereich:"));
		box.add(eingabefelderPanel);
		box.add(Box.createRigidArea(new Dimension(0, 10)));

		// erstes zu anzuzeigendes Bit
		JLabel label = new JLabel("Erstes anzuzeigendes Bit:");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		eingabefelderPanel.add(label);

		// The field shows a one-based position while startBit is zero-based. For example, startBit
		// 0 is shown as "1".
		startBitTextField = new JTextField(startBit + 1 + "");
		startBitTextField.getDocument().addDocumentListener(this);
		eingabefelderPanel.add(startBitTextField);

		// Anzahl der anzuzeigenden Bits
		label = new JLabel("Anzahl anzuzeigender Bits:");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		eingabefelderPanel.add(label);

		anzahlBitsTextField = new JTextField(anzahlBits + "");
		anzahlBitsTextField.getDocument().addDocumentListener(this);
		eingabefelderPanel.add(anzahlBitsTextField);

		// Label fuer Fehlermeldungen
		fehlerPanel = new JPanel(new BorderLayout());
		fehlerPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		fehlerLabel = new JLabel();
		fehlerLabel.setForeground(Color.RED);
		fehlerPanel.add(fehlerLabel);
		// Stays hidden until setFehler reports the first invalid input.
		fehlerPanel.setVisible(false);
		box.add(fehlerPanel);

		// Auswahl des Zahlensystems
		JPanel zahlenSystemPanel = new JPanel(new GridLayout(0, 1));
		zahlenSystemPanel.setBorder(BorderFactory.createTitledBorder("Zahlensystem:"));
		box.add(zahlenSystemPanel);
		ButtonGroup buttonGruppe = new ButtonGroup();

		JRadioButton binaerButton = new JRadioButton("binär");
		buttonGruppe.add(binaerButton);
		binaerButton.setSelected(!hexadezimal);
		zahlenSystemPanel.add(binaerButton);

		hexadezimalButton = new JRadioButton("hexadezimal");
		buttonGruppe.add(hexadezimalButton);
		hexadezimalButton.setSelected(hexadezimal);
		zahlenSystemPanel.add(hexadezimalButton);

		// Panel fuer die Ok/Abbrechen-Buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.add(Box.createHorizontalGlue());
		// add on a JDialog goes to the content pane, so this panel sits in the SOUTH area of cp.
		add(buttonPanel, BorderLayout.SOUTH);

		// OK - Button
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		// Pressing Enter triggers OK. While setFehler has disabled the button, Enter does nothing.
		getRootPane().setDefaultButton(okButton);

		// Abbrechen - Button
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		JButton abbrechenButton = new JButton("Abbrechen");
		abbrechenButton.addActionListener(this);
		buttonPanel.add(abbrechenButton);
		
		// Must be reset before line 142, because the modal setVisible call does not return until
		// the dialog is closed.
		okGedrueckt = false;
		
		setSize(400, 300);
		setLocationRelativeTo(owner);
		// Must stay last: every listener and field must be in place before this blocking call.
		setVisible(true);
	}

	/**
	 *	Listener fuer die Buttons
	 */
	public void actionPerformed(ActionEvent e) {
		String beschriftung = e.getActionCommand();
		
		// Compares against the button text "OK", which is the default action command. Renaming the
		// button would make OK behave like Abbrechen. Any other button leaves okGedrueckt false.
		if (beschriftung.equals("OK")) {
			okGedrueckt = true;
			setVisible(false);
		} else setVisible(false);
	}
	
	/**
	 *	Gibt an, ob im Dialog OK gedrueckt wurde
	 *
	 *	@return	true, falls im Dialog OK gedrueckt wurde
	 */
	public boolean isOkGedrueckt() { return okGedrueckt; }
	
	/**
	 *	Listener fuer Aenderungen an den Textfeldern
	 */
	public void insertUpdate(DocumentEvent e) { changedUpdate(e); }
	/**
	 * Insertions and removals are routed to changedUpdate, so every edit revalidates both fields.
	 */
	public void removeUpdate(DocumentEvent e) { changedUpdate(e); }
	public void changedUpdate(DocumentEvent e) {
		try {
			// Converts the one-based input to zero-based, so entering 1 gives startBit 0. Both
			// fields are overwritten before validation, so they can hold rejected values. Callers
			// should read them only when isOkGedrueckt() is true. An empty field throws
			// NumberFormatException and shows the error.
			startBit = Integer.parseInt(startBitTextField.getText()) - 1;
			anzahlBits = Integer.parseInt(anzahlBitsTextField.getText());
			
			// startBit < 0 means the entered value was below 1. anzahlBits 0 is accepted.
			if (startBit < 0) setFehler("Das Startbit muss positiv sein!");
			else if (anzahlBits < 0) setFehler("Die Anzahl an Bits darf nicht negativ sein!");
				else removeFehler();
		} catch (NumberFormatException exc) { setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!"); }
	}
	
	/**
	 *	Zeigt eine Fehlermeldung an und deaktiviert den Ok-Button
	 *
	 *	@param fehler	Inhalt der anzuzeigenden Fehlermeldung
	 */
	protected void setFehler(String fehler) {
		fehlerLabel.setText(fehler);
		fehlerPanel.setVisible(true);
		okButton.setEnabled(false);
	}
	
	/**
	 *	Loescht eine eventuelle Fehlermeldung und aktiviert den Ok-Button
	 */
	protected void removeFehler() {
		fehlerLabel.setText("");
		fehlerPanel.setVisible(false);
		okButton.setEnabled(true);
	}
	
	/**
	 *	Gibt die im Dialog ausgewahlte Anzahl anzuzeigender Bits zurueck
	 *	
	 *	@return	Anzahl der anzuzueigenden Bits
	 */
	public int getAnzahlBits() { return anzahlBits; }

	/**
	 *	Gibt die Stelle zurueck, an der die Bitfolge beginnt
	 *
	 *	@return	nullbasierte Stelle des anzuzeigenden Bits
	 */
	public int getStartBit() { return startBit; }
	
	/**
	 *	Gibt an, ob die Bitfolge hexadezimal angezeigt werden soll
	 *
	 *	@return	true, falls die Folge hexadezimal angezeigt werden soll
	 */
	public boolean isHexadezimal() { return hexadezimalButton.isSelected(); }
}
