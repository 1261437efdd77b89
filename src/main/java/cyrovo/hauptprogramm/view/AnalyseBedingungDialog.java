/*
 * Asks for a minimum and maximum sequence length that must hold before an automatic analysis runs,
 * validating both fields in changedUpdate and reporting the first rule broken. Zero in either
 * field means no bound, and the caller reads the values after the dialog closes with OK.
 */
package cyrovo.hauptprogramm.view;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;

/**
 * Ein Dialog zur Spezifikation der Bedingungen, welche eine Folge erf&uuml;llen
 * muss, damit eine zur automatischen Durchf&uuml;hrung bei der Generierung
 * eingestellte Analyse durchgef&uuml;hrt wird.
 */
public class AnalyseBedingungDialog extends StandardDialog{

	private static final long serialVersionUID = 1878129596534270444L;
	private int mindestLaenge = 0;
	private int maximalLaenge;
	private JTextField mindestLaengeTextField,maximalLaengeTextField;

	public AnalyseBedingungDialog(Frame owner){
		super(owner,"Anforderungen an die Bitfolge");
		
		mindestLaengeTextField = new JTextField(mindestLaenge+"");
		addEingabefeld("Mindestlänge:", mindestLaengeTextField);
		
		maximalLaenge = 0;
		maximalLaengeTextField = new JTextField(maximalLaenge+"");
		addEingabefeld("Maximallänge:",maximalLaengeTextField);

		setInfoBox("bitfolgeanforderungen.html");
		setVisible(true);
	}

	public void changedUpdate(DocumentEvent arg0) {
		try{
			// If the maximum field fails to parse, the minimum has already been stored while the
			// maximum keeps its previous value.
			mindestLaenge = Integer.parseInt(mindestLaengeTextField.getText());
			maximalLaenge = Integer.parseInt(maximalLaengeTextField.getText());
			if(mindestLaenge<0){
				setFehler("Die Mindestlänge darf nicht negativ sein!");
			}
			else if(maximalLaenge<0){
				setFehler("Die Maximallänge darf nicht negativ sein!");
			}
			else if(maximalLaenge>0 && maximalLaenge<mindestLaenge){
				setFehler("Die Maximallänge darf nicht kleiner als die Mindestlänge sein!");
			}
			else
				removeFehler();
		}
		catch(NumberFormatException exc){
			// Any text that is not a whole number within int range lands here.
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}
	}

	public int getMaximalLaenge() {
		return maximalLaenge;
	}

	public int getMindestLaenge() {
		return mindestLaenge;
	}

}
