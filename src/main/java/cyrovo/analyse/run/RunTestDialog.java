package cyrovo.analyse.run;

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
 * Erlaubt Benutzereingaben für den Run-Test
 *
 */
public class RunTestDialog extends StandardDialog implements AnalyseDialog {
	
	private static final long serialVersionUID = -8211027140130532709L;
	/**
	 * Checkbox für Zusammenfassen von Klassen mit geringem Erwartungswert
	 */
	private JCheckBox klassenZusammenfassenCheckBox;
	/**
	 * Textfeld für die Vektorlänge
	 */
	private JTextField vektorLaengeTextField;
	/**
	 * Textfeld für die maximale Rungröße
	 */
	private JTextField maximaleRunGroesseTextField;
	/**
	 * Textfeld für den Offset
	 */
	private JTextField offsetTextField;
	/**
	 * Wenn dieser RadioButton ausgewählt ist, werden absteigende Runs untersucht
	 */
	private JRadioButton radioAbsteigend;
	/**
	 * Hält den aktuellen Wert m für die Vektorlänge
	 */
	private int vektorLaenge = 8;
	/**
	 * Hält den aktuellen Wert t für die maximale Rungröße
	 */
	private int maximaleRunGroesse;
	/**
	 * Hält den aktuellen Offset 
	 */
	private int offset;

	/**
	 * Konstruktor
	 * 
	 * @param owner Der übergordente Rahmen, von dem aus dieses Fenster
	 * geöffnet wurde
	 */
	public RunTestDialog(Frame owner) {
		// Field initializers have already run when the body continues, so vektorLaenge is 8 when
		// the text field below is created.
		super(owner, "Run-Test");
		
		vektorLaengeTextField = new JTextField(vektorLaenge + "");
		addEingabefeld("Vektorlänge m:", vektorLaengeTextField);

		maximaleRunGroesse = 15;
		maximaleRunGroesseTextField = new JTextField(maximaleRunGroesse + "");
		addEingabefeld("Maximale Runlänge t:", maximaleRunGroesseTextField);

		offset = 0;
		offsetTextField = new JTextField(offset + "");
		offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn übersprungen werden");
		addEingabefeld("Offset:", offsetTextField);

		JPanel modusPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		box.add(modusPanel);

		JLabel label = new JLabel("Zu untersuchende Runs:");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setVerticalAlignment(SwingConstants.TOP);
		modusPanel.add(label);

		ButtonGroup buttonGruppe = new ButtonGroup();
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
		modusPanel.add(radioPanel);

		JRadioButton radioAufsteigend = new JRadioButton("aufsteigende Runs");
		radioPanel.add(radioAufsteigend);
		buttonGruppe.add(radioAufsteigend);
		// Ascending runs are the default. The ButtonGroup keeps exactly one button selected, so
		// getInfoModel only needs to read radioAbsteigend.
		radioAufsteigend.setSelected(true);

		radioAbsteigend = new JRadioButton("absteigende Runs");
		radioPanel.add(radioAbsteigend);
		buttonGruppe.add(radioAbsteigend);

		JPanel checkBoxPanel = new JPanel(new BorderLayout());
		checkBoxPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		klassenZusammenfassenCheckBox = new JCheckBox(
				"Klassen mit geringem Erwartungswert zusammenfassen", true);
		checkBoxPanel.add(klassenZusammenfassenCheckBox);
		box.add(checkBoxPanel);

		setInfoBox("runtest.html");
		// The dialog is shown only after every field and panel exists.
		setVisible(true);
	}

	/**
	 * Returns the values last parsed in changedUpdate, not the current text. The fields are parsed
	 * one after another, so after a failed parse the earlier fields keep their new values.
	 */
	@Override
	public RunTestInfoModel getInfoModel() {
		return new RunTestInfoModel(vektorLaenge, maximaleRunGroesse,
				radioAbsteigend.isSelected(), offset,
				isKlassenZusammenfassen());
	}

	/**
	 * Wird ausgeführt, wenn in den JTextFelds etwas eingetragen wird
	 *  
	 * @param event Automatisch gegebenes DocumentEvent des JTextFelds
	 */
	@Override
	public void changedUpdate(final DocumentEvent event) {
		
		try {
			// The rules are checked in order and only the first one broken is reported. m is
			// checked before the offset because the offset range depends on it.
			vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
			maximaleRunGroesse = Integer.parseInt(maximaleRunGroesseTextField.getText());
			offset = Integer.parseInt(offsetTextField.getText());

			if (vektorLaenge < 1) {
				setFehler("Die Vektorlänge muss positiv sein!");

			} else if (vektorLaenge > 62) {
				// m bits form one value, which bitfolge2longfolge packs into a long.
				setFehler("Die Vektorlänge darf maximal 62 Bit umfassen!");

			} else if (maximaleRunGroesse < 1) {
				setFehler("Die maximale Runlänge muss positiv sein!");

			} else if (offset < 0 || offset >= vektorLaenge) {
				// With m = 8 the offset may be 0 to 7.
				setFehler("Der Offset muss zwischen 0 und m-1 liegen!");

			} else {
				removeFehler();
			}
		} catch (final NumberFormatException exc) {
			// Also reached for an empty field or a number outside the int range.
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}
	}

	/**
	 * Gibt an, ob Klassen mit geringem Erwartungswert zusammengefasst 
	 * werden sollen 
	 *  
	 * @return Wahr, wenn Klassen gleich zusammengefasst werden sollen
	 */
	protected boolean isKlassenZusammenfassen() {
		return klassenZusammenfassenCheckBox.isSelected();
	}
}
