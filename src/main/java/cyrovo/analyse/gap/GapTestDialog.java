/*
 * Collects the gap-test parameters (vector length m, value range α to β, maximum gap size t and a
 * bit offset) in a dialog whose input fields are pre-filled with defaults. The change callback
 * reads all five fields, keeps the parsed numbers in the int and long fields and validates them,
 * showing an error or clearing it. getInfoModel then packs those stored numbers, together with the
 * class-merging flag from the base dialog, into a GapTestInfoModel.
 */
package cyrovo.analyse.gap;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardAnalyseDialog;

/**
 * Ermöglicht dem Benutzer, die Parameter des Gap-Tests festzulegen.
 * @see cyrovo.analyse.gap.GapTestSchnittstelle
 *
 */
public class GapTestDialog extends StandardAnalyseDialog {
	private static final long serialVersionUID = 7886349035773645885L;

	private JTextField vektorLaengeTextField, wertebereichMinTextField, wertebereichMaxTextField;
	private JTextField maximaleLueckenGroesseTextField, offsetTextField;
	
	/**
	 * Default m = 8, so the preset range 0 to 100 lies inside 0 to 2^8 = 256 and the dialog opens
	 * with valid values.
	 */
	private int vektorLaenge = 8;
	private long wertebereichMin, wertebereichMax;
	private int maximaleLueckenGroesse, offset;
	
	/**
	 * Erzeugt den Dialog zur Einstellung der Parameter des Gap-Tests.
	 * @param owner Das Hauptfenster
	 */
	public GapTestDialog(Frame owner) {		
		super(owner, "Gap-Test");
		
		// Vektorlänge
		vektorLaengeTextField = new JTextField(vektorLaenge + "");
		addEingabefeld("Vektorlänge m:", vektorLaengeTextField);
	
		// Wertebereich Minimum
		wertebereichMin = 0;
		wertebereichMinTextField = new JTextField(wertebereichMin + "");
		addEingabefeld("Wertebereich-Minimum \u03B1:", wertebereichMinTextField);
	    
	    // Wertebereich Maximum
	    wertebereichMax = 100;
	    wertebereichMaxTextField = new JTextField(wertebereichMax + "");
	    addEingabefeld("Wertebereich-Maximum \u03B2:", wertebereichMaxTextField);
	
	    // Maximale Lückengröße
	    maximaleLueckenGroesse = 15;
	    maximaleLueckenGroesseTextField = new JTextField(maximaleLueckenGroesse + "");
	    addEingabefeld("Maximale Lückengröße t:", maximaleLueckenGroesseTextField);
	    
	    // Offset
	    offset = 0;
	    offsetTextField = new JTextField(offset + "");
	    offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn übersprungen werden");
	    addEingabefeld("Offset:", offsetTextField);
		
		setInfoBox("gaptest.html");		
		// The dialog is shown only after all five fields and the info box are added.
		setVisible(true);
	}
	
	/**
	 * Liefert nach dem Schließen des Dialogs das Info-Model, das die Parameter
	 * des Gap-Tests enthält.
	 */
	public GapTestInfoModel getInfoModel() {
		// Uses the numbers stored by the last run of changedUpdate, not the current text of the
		// fields.
		return new GapTestInfoModel(vektorLaenge, wertebereichMin, wertebereichMax, maximaleLueckenGroesse, offset, isKlassenZusammenfassen());
	}
	
	public void changedUpdate(DocumentEvent arg0) {
		try {
			// The fields are parsed in this order, so if a later field fails to parse, the earlier
			// values are already overwritten.
			vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
			wertebereichMin = Long.parseLong(wertebereichMinTextField.getText());
			wertebereichMax = Long.parseLong(wertebereichMaxTextField.getText());
			maximaleLueckenGroesse = Integer.parseInt(maximaleLueckenGroesseTextField.getText());
			offset = Integer.parseInt(offsetTextField.getText());
			
			// Computed before m is range-checked, but it is only compared once m lies in 1 to 62,
			// so the shift cannot overflow in any compared case. Example: m = 8 gives 256, so α
			// must be 0 to 255, β at most 256 and the offset 0 to 7.
			long anzahlMoeglicherVektorWerte = 1L << vektorLaenge;
						
            // The checks run in order and only the first violated rule is reported. α and β bound
            // the range as α ≤ value < β, which is why β may equal 2^m.
            if (vektorLaenge < 1)
                setFehler("Die Vektorlänge muss positiv sein!");
            else if (vektorLaenge > 62)
                setFehler("Die Vektorlänge darf maximal 62 Bit umfassen!");
            else if (wertebereichMin < 0 || wertebereichMin >= anzahlMoeglicherVektorWerte)
                setFehler("<html>\u03B1 muss im Bereich 0 &#8804; \u03B1 &lt; 2<sup>m</sup> liegen!</html>");
            else if (wertebereichMax <= wertebereichMin)
                setFehler("\u03B2 muss größer als \u03B1 sein!");
            else if (wertebereichMax > anzahlMoeglicherVektorWerte)
                setFehler("<html>Das Wertebereich-Maximum darf nicht größer als 2<sup>m</sup> sein!</html>");
            else if (maximaleLueckenGroesse < 0)
                setFehler("Die maximale Lückengröße darf nicht negativ sein!");
            else if (offset < 0 || offset >= vektorLaenge)
                setFehler("Der Offset muss zwischen 0 und m-1 liegen!");
            else
            	removeFehler();
		} catch (NumberFormatException exc) {
			// Empty text, letters and numbers too large for int or long all end here.
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}	
	}
}
