package cyrovo.generatoren.schieberegister;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;

/**
 * Der 1. Dialog zum erstellen eines Schieberegisters. Hier wird die gew&uuml;nschte
 * Registerl&auml;nge abgefragt.
 */
public class SchieberegisterGeneratorDialog1 extends StandardDialog {
	
	private static final long serialVersionUID = -2744275838205743196L;
	
	private JTextField anzahlBitsTextField;
	/**
	 * Default register length. Accepted inputs range from 1 to 63 bits.
	 */
	private int anzahlBits = 16;
	
	/**
	 * Der Konstruktor f&uuml;r diesen Dialog. Er wird von einem &uuml;bergeordneten
	 * {@code Frame} aufgerufen.
	 * 
	 * @param owner das aufrufende Fenster
	 */
	public SchieberegisterGeneratorDialog1(Frame owner) {
		super(owner, "Schieberegister erstellen");
		
		anzahlBitsTextField = new JTextField(anzahlBits + "");
		addEingabefeld("Registerl\u00e4nge (in Bits):", anzahlBitsTextField);
		
		setInfoBox("schieberegistergenerator.html");
		setVisible(true);
	}
	
	@Override
	public void changedUpdate(DocumentEvent ev) {
		try {
			// Stored as soon as it parses, before the range checks below.
			anzahlBits = Integer.parseInt(anzahlBitsTextField.getText());
			if(anzahlBits < 1)
				setFehler("Die Registerl\u00e4nge muss positiv sein!");
			else if(anzahlBits > 63)
				setFehler("Das Register kann maximal 63 Bit lang sein!");
			else
				removeFehler();
		} catch(NumberFormatException e) {
			// An empty field, non-numeric text or a number beyond int range ends up here.
			setFehler("Die Registerl\u00e4nge muss eine nat\u00fcrlicher Zahl sein!");
		}
	}

	/**
	 * Gibt die vom Benutzer eingegebene Registerl&auml;nge zur&uuml;ck.
	 * 
	 * @return die geforderte Registerl&auml;nge
	 */
	public int getAnzahlBits() {
		return anzahlBits;
	}
}
