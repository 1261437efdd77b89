package cyrovo.hauptprogramm.view;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;

/**
 *	Dialog, welcher die Laenge der zu spiegelnden Woerter abfragt
 */
public class BitorderAendernDialog extends StandardDialog {

	private static final long serialVersionUID = 2457958643443044026L;
	
	private JTextField wortLaengeTextField;
	private int wortLaenge;

	/**
	 *	Erzeugt einen neuen Dialog
	 *
	 *	@param fenster	Das Fenster, auf dem der Dialog liegen soll
	 */
	public BitorderAendernDialog(Fenster fenster) {
		super(fenster, "Wörter spiegeln");
		// Set before the text field is created, because the field shows this value initially.
		wortLaenge = 8;
		
		wortLaengeTextField = new JTextField(wortLaenge + "");
		addEingabefeld("Wortlänge:", wortLaengeTextField);
		setInfoBox("bitorder.html");
		
		setVisible(true);
	}
	
	/**
	 *	Reagiert auf Aenderungen der Eingabe im Dialog
	 *
	 *	@param e	Document Event des Textfeldinhalts
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		try {
			// wortLaenge is overwritten even when the input is then rejected. Empty text throws
			// NumberFormatException.
			wortLaenge = Integer.parseInt(wortLaengeTextField.getText());
			
			// Only values below 2 are rejected; there is no upper bound.
			if (wortLaenge < 2) setFehler("Die Wortlänge darf nicht kleiner als 2 sein!");
			else removeFehler();
		} catch (NumberFormatException exc) { setFehler("Die Wortlänge muss eine natürliche Zahl sein!"); }
	}

	/**
	 * Gibt die Eingabe der Breite der zu spiegelnden Woerter zurueck
	 *
	 * @return Wortbreite
	 */
	public int getWortLaenge() {
		return wortLaenge;

	}
}
