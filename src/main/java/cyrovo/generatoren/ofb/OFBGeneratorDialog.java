/*
 * Collects the sequence length, a key and an initialization vector for the AES output-feedback
 * generator in a dialog, and checks the entries as they change. The constructor builds a length
 * field and two hexadecimal fields. It registers this dialog as document listener on the two
 * hexadecimal fields, so their edits lead to changedUpdate, which sets or clears the dialog's
 * error message. Once the dialog is done, the getters turn the key and IV texts into bytes and
 * return the last parsed length.
 */
package cyrovo.generatoren.ofb;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;
import cyrovo.util.Utilities;

/**
 * Ein {@link StandardDialog}, der dem Benutzer die Eingabe der
 * Algorithmusparameter f&#252;r den OFB-Generator erm&#246;glicht.
 */
public class OFBGeneratorDialog extends StandardDialog {

	private static final long serialVersionUID = -3852046574416960668L;

	private JTextField schluesselTextField,
					   ivTextField,
					   folgenLaengeTextField;
	/**
	 * Default sequence length shown in the field. changedUpdate overwrites it with every
	 * successfully parsed entry, including one that the positivity check then rejects.
	 */
	private int folgenLaenge = 100000;

	/**
	 * Der Konstruktor f&#252;r den Dialog. Dieser muss von einem &uuml;bergeordneten
	 * {@code Frame} aufgerufen werden.
	 * 
	 * @param owner das &uuml;bergeordnete Fenster
	 */
	public OFBGeneratorDialog(Frame owner) {
		super(owner, "AES im Output Feedback Mode");

		folgenLaengeTextField = new JTextField(folgenLaenge + "");
		addEingabefeld("Folgenl\u00e4nge:", folgenLaengeTextField);

		JPanel schluesselEingabefeldPanel = new JPanel(new GridLayout(0, 1));
		schluesselEingabefeldPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		box.add(schluesselEingabefeldPanel);

			// The default is 16 space-separated byte pairs, which is 32 hex digits, so it already
			// passes the length check in changedUpdate.
			schluesselTextField = new JTextField("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
			schluesselTextField.getDocument().addDocumentListener(this);
		schluesselEingabefeldPanel.add(new JLabel("Schl\u00fcssel K (hexadezimal):"));
		schluesselEingabefeldPanel.add(schluesselTextField);

		JPanel ivEingabefeldPanel = new JPanel(new GridLayout(0, 1));
		ivEingabefeldPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		box.add(ivEingabefeldPanel);

			ivTextField = new JTextField("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
			ivTextField.getDocument().addDocumentListener(this);
		ivEingabefeldPanel.add(new JLabel("Initialisierungsvektor IV (hexadezimal):"));
		ivEingabefeldPanel.add(ivTextField);

		setInfoBox("ofbgenerator.html");
		setVisible(true);
	}

	@Override
	public void changedUpdate(DocumentEvent ev) {
		try {
			// The length is parsed first, so a non-numeric length throws before the key and IV are
			// examined, and only the length message appears.
			folgenLaenge = Integer.parseInt(folgenLaengeTextField.getText());

			boolean schluesselOK = true;
			int schluesselLaenge = 0;
			String schluessel = schluesselTextField.getText();
			// Spaces are skipped anywhere, so "0A0B" and "0A 0B" both count 4 digits. Any other
			// non-hex character marks the key invalid, but counting continues.
			for (int i = 0; i < schluessel.length(); i++) {
				char c = schluessel.charAt(i);
				if (c != ' ')
					if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F'))
						schluesselLaenge++;
					else
						schluesselOK = false;

			}

			boolean ivOK = true;
			int ivLaenge = 0;
			String iv = ivTextField.getText();
			for (int i = 0; i < iv.length(); i++) {
				char c = iv.charAt(i);
				if (c != ' ')
					if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F'))
						ivLaenge++;
					else
						ivOK = false;
			}

			// The rules are tested in this order and only the first failing one is reported. For
			// example, the key "0G" shows the hex-digit message, not the length message. Exactly
			// 32 digits give 16 bytes, one AES block.
			if (folgenLaenge < 1)
				setFehler("Die Folgenl\u00e4nge muss positiv sein!");

			else if (!schluesselOK)
				setFehler("Der Schl\u00fcssel darf nur aus Haxadezimal-Ziffern bestehen!");

			else if (schluesselLaenge < 32)
				setFehler("Der Schl\u00fcssel muss aus 32 Hexadezimal-Ziffern bestehen!");

			else if (schluesselLaenge > 32)
				setFehler("Der Schl\u00fcssel darf nicht mehr als 32 Hexadezimal-Ziffern haben!");

			else if (!ivOK)
				setFehler("Der IV darf nur aus Haxadezimal-Ziffern bestehen!");

			else if (ivLaenge < 32)
				setFehler("Der IV muss aus 32 Hexadezimal-Ziffern bestehen!");

			else if (ivLaenge > 32)
				setFehler("Der IV darf nicht mehr als 32 Hexadezimal-Ziffern haben!");

			else
				removeFehler();

		} catch (NumberFormatException e) {
			setFehler("Die Folgenl\u00e4nge muss eine nat\u00fcrliche zahl sein!");
		}
	}

	/**
	 * Gibt den vom Benutzer eingegebenen Schl&#252;ssel zur&#252;ck.
	 * 
	 * @return der geforderte Schl&#252;ssel
	 */
	public byte[] getSchluessel() {
		return Utilities.hexstring2bytearray(schluesselTextField.getText());
	}

	/**
	 * Gibt den vom Benutzer eingegebenen Initalisierungsvektor zur&#252;ck.
	 * 
	 * @return der geforderte Initialisierungsvektor
	 */
	public byte[] getIV() {
		return Utilities.hexstring2bytearray(ivTextField.getText());
	}

	/**
	 * Gibt die vom Benutzer eingegebene L&#228;nge der zu erzeugenden Bitfolge zur&#252;ck.
	 * 
	 * @return die geforderte Bitfolgenl&#228;nge
	 */
	public int getFolgenLaenge() {
		// Returns the value from the last successful parse rather than re-reading the field.
		return folgenLaenge;
	}
}
