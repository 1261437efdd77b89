package cyrovo.analyse.permutation;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardAnalyseDialog;

/**
 * Dialog für den Permutationstest. Ein Permutationstest benötigt die Eingabe zweier Parameter:
 * Vektorlänge m und Tupelgröße t (Zwischen 1 und 12).
 * Zusätzlich kann für die Analyse noch ein Offset für die Bits angegeben werden,
 * die übersprungen werden sollen.
 *
 */
public class PermutationTestDialog extends StandardAnalyseDialog
{
	/**
	 * Must stay unchanged for earlier serialized forms of this dialog to keep loading.
	 */
	private static final long serialVersionUID = -6467217093030598588L;
	
	private JTextField vektorLaengeTextField, tupelGroesseTextField, offsetTextField;
	/**
	 * These fields hold the values from the last parse in changedUpdate, not the current text;
	 * they start out as the defaults shown in the fields (m=16, t=5, offset 0).
	 */
	private int vektorLaenge = 16, tupelGroesse, offset;
	
	/**
	 * Erzeugt einen PermutationstestDialog.
	 * @param owner Besitzer dieses Dialogs
	 */
	public PermutationTestDialog(Frame owner)
	{
		super(owner, "Permutation-Test");

		//Vektorlänge abfragen (1-63)
		vektorLaengeTextField = new JTextField(vektorLaenge + "");
		addEingabefeld("Vektorlänge m:", vektorLaengeTextField);

		//Tupelgröße abfragen (1-12)
		tupelGroesse = 5;
		tupelGroesseTextField = new JTextField(tupelGroesse + "");
		addEingabefeld("Tupelgröße t:", tupelGroesseTextField);

		//Offset abfragen (0-m-1)
		offset = 0;
		offsetTextField = new JTextField(offset + "");
		offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn übersprungen werden");
		addEingabefeld("Offset:", offsetTextField);

		
		setInfoBox("permutationtest.html");
		// Shown only after all three fields and the info box exist, so the dialog never appears
		// half built.
		setVisible(true);
	}
	
	/**
	 * Gibt ein InfoModell für den Permutationstest mit den eingegebenen Parametern zurück.
	 * @return InfoModell mit den eingegebenen Parametern
	 */
	public PermutationTestInfoModel getInfoModel()
	{
		// Uses the stored fields, so it reflects the field contents as of the last changedUpdate
		// call.
		return new PermutationTestInfoModel(vektorLaenge, tupelGroesse, offset, isKlassenZusammenfassen());
	}
	
	/**
	 * Wird quasi jedes Mal, wenn im Dialog ein Buchstabe eingegeben wird aufgerufen.
	 */
	@Override
	public void changedUpdate(DocumentEvent arg0)
	{
		// Fields are parsed in order m, t, offset; if one fails, the fields before it already hold
		// new values and those after keep the old ones. The offset check comes last because its
		// upper bound is m.
		try
		{
			//Eingaben parsen
			vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
			tupelGroesse = Integer.parseInt(tupelGroesseTextField.getText());
			offset = Integer.parseInt(offsetTextField.getText());
			
			//Eingaben prüfen
			if(vektorLaenge < 1) setFehler("Die Vektorlänge muss positiv sein!");
			else if(vektorLaenge > 63) setFehler("Die Vektorlänge darf 63 Bit nicht überschreiten!");
			else if(tupelGroesse < 1) setFehler("Die Tupelgröße muss positiv sein!");
			else if(tupelGroesse > 12) setFehler("Die Tupelgröße darf nicht größer als 12 sein!");
			else if(offset < 0 || offset >= vektorLaenge) setFehler("Der Offset muss zwischen 0 und m-1 liegen!");
			else removeFehler();
		}
		catch(NumberFormatException exc)
		{
			// Also reached for empty fields and for numbers outside int range, since parseInt
			// throws for both.
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}
	}
}
