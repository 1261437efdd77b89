package cyrovo.analyse.folgevongleichenbits;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;

import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.util.StandardDialog;

/**
 * Parameter dialog for the runs test. getInfoModel turns the entries into a
 * FolgeVonGleichenBitsTestInfoModel.
 */
public class FolgeVonGleichenBitsTestDialog extends StandardDialog implements AnalyseDialog {
	
	private static final long serialVersionUID = -2062961887250544648L;

	private JTextField maximaleRunLaengeTextField;

	/**
	 * Default maximum run length, which is also the text the input field starts with.
	 */
	private int maximaleRunLaenge = 8;

	private JRadioButton radio2;

	private JRadioButton radio3;

	private JCheckBox klassenZusammenfassenCheckBox;

	/**
	 * Legt das Dialogfenster an und füllt es mit Eingabefeldern und Radio-Buttons.
	 */
	public FolgeVonGleichenBitsTestDialog(Frame owner) {
		super(owner, "Folge von gleichen Bits");

		
		// Eingabefelder mit Standardwerten vorfüllen
		maximaleRunLaengeTextField = new JTextField(""+maximaleRunLaenge);
		
		addEingabefeld("Maximale Run-Länge m:", maximaleRunLaengeTextField);

		// OptionsPanel erstellen
		JPanel bitWertPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		box.add(bitWertPanel);

		JLabel label = new JLabel("Zu untersuchender Bitwert:");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setVerticalAlignment(SwingConstants.TOP);
		bitWertPanel.add(label);

		// JRadioButtons in OptionsPanel einfügen
      ButtonGroup buttonGruppe= new ButtonGroup();
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
      JRadioButton radio1 = new JRadioButton("0-Bits");
      radioPanel.add(radio1);
      buttonGruppe.add(radio1);
      radio2 = new JRadioButton("1-Bits");
      radioPanel.add(radio2);
      buttonGruppe.add(radio2);
      radio3 = new JRadioButton("nicht unterscheiden");
      // The default mode 2 counts runs of both bit values.
      radio3.setSelected(true);
      radioPanel.add(radio3);
      buttonGruppe.add(radio3);
      
      bitWertPanel.add(radioPanel);

		// CheckBox erstellen und hinzufügen
		JPanel checkBoxPanel = new JPanel(new BorderLayout());
		checkBoxPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		klassenZusammenfassenCheckBox = new JCheckBox("Klassen mit geringem Erwartungswert zusammenfassen", true);
		checkBoxPanel.add(klassenZusammenfassenCheckBox);
		box.add(checkBoxPanel);
		
		setInfoBox("folgevongleichenbits.html");
		// Must stay last so the dialog is shown with all its components in place.
		setVisible(true);
	}

	/**
	 * Wertet die Eingabe des Benutzers aus. Dabei wird darauf geachtet, ob die maximale Run-Länge eine ganze Zahl
	 * größer als 1 ist. Andernfalls wird eine entsprechende Fehlermeldung ausgegeben. Die Auswertung der Eingabe
	 * erfolgt direkt bei der Benutzereingabe, um sofortiges Feedback liefern zu können.
	 */
	@Override
	public void changedUpdate(DocumentEvent ev) 
	{
		// A value below 2 is stored before the error is shown. On a parse failure the last parsed
		// value is kept. The test needs m >= 2 because the last class copies the probability of
		// class m-1.
		try 
		{
			// Parameter der Testzeile parsen
			this.maximaleRunLaenge = Integer.parseInt(this.maximaleRunLaengeTextField.getText());
			// Auf Plausibilität prüfen
			if (maximaleRunLaenge < 2)
			{
				setFehler("Die maximale Run-Länge muss größer als 1 sein.");
			}
			else
			removeFehler();
		} 
		catch (NumberFormatException exc) 
		{
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}
	}

	/**
	 * Liest die im Dialogfenster festgelegten Parameter aus und gibt sie als
	 * FolgeVonGleichenBitsTestInfoModel-Instanz zurück.
	 */
	public FolgeVonGleichenBitsTestInfoModel getInfoModel() {
		// RadioButtons auslesen (0: nur 0-Bits, 1: nur 1-Bits, 2: nicht unterscheiden)
		int modus;
		// Mode numbers must match the indices of MODUS_BEZEICHNUNG and MODUSABHAENGIGE_ERSETZUNG
		// (0, 1, 2).
		if (radio2.isSelected())
			modus= 1;
		else if (radio3.isSelected())
			modus= 2;
		else
			modus= 0;
				
		return new FolgeVonGleichenBitsTestInfoModel(maximaleRunLaenge, modus, isKlassenZusammenfassen());
	}

	/**
	 * Wertet aus, ob der Benutzer angegeben hat, dass Klassen mit geringem Erwartungswert im Chi-Quadrat-Test
	 * zusammengefasst werden sollen.
	 */
	protected boolean isKlassenZusammenfassen() {
		return klassenZusammenfassenCheckBox.isSelected();
	}
}
