/*
 * Shows the bit sequence held by a BitFolgeModel as text, either as 0/1 characters or as hex
 * digits, with a space after every eight bits. The length label is refreshed on every
 * bitfolgeChanged call, but the text area is filled only while the checkbox has switched display
 * on. The Optionen button opens a modal options dialog, and only when it closes with OK are the
 * range and number system taken over, the checkbox label rewritten and the text rebuilt.
 */
package cyrovo.hauptprogramm.view;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import cyrovo.hauptprogramm.model.BitFolgeModel;
import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.Utilities;

/**
 *	View, das die aktuelle Bitfolge anzeigt
 */
public class BitfolgeView extends RahmenUndUeberschrift implements ChangeListener, ActionListener {
	
	private static final long serialVersionUID = 5395762197629804328L;

	private Fenster fenster;
	
	private JTextArea textArea;
	private JCheckBox checkbox;
	private JLabel folgenLaengeLabel;

	private BitFolgeModel bitfolgeModel;

	/**
	 * Set by the checkbox; while false, bitfolgeChanged updates only the length label and builds
	 * no text.
	 */
	private boolean bitfolgeAngezeigt;

	private int startBit;
	private int anzahlBits;
	private boolean hexadezimal;
	
	/**
	 *	Konstruiert ein neues View zur Anzeige einer Bitfolge
	 *
	 *	@param bitfolgeModel	Das Modell, auf dessen Daten die Ansicht zugreifen soll
	 *	@param fenster			Fenster, mit dem die Ansicht korrespondiert
	 */
	public BitfolgeView(BitFolgeModel bitfolgeModel, Fenster fenster) {
		super("Folge");

		JPanel panel = new JPanel(new BorderLayout());

		this.bitfolgeModel = bitfolgeModel;

		bitfolgeAngezeigt = false;
		
		this.fenster = fenster;
		
		startBit = 0;
		// Default range is zero-based start 0 with 10000 bits, matching the initial checkbox
		// label.
		anzahlBits = 10000;
		hexadezimal = false;
		
		textArea = new JTextArea();
		textArea.setEditable(false);
		textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);

		Box obererPanel = Box.createHorizontalBox();
		folgenLaengeLabel = new JLabel();
		obererPanel.add(folgenLaengeLabel);
		obererPanel.add(Box.createGlue());
		checkbox = new JCheckBox("Bits 1 bis 10000 anzeigen");
		checkbox.addChangeListener(this);
		obererPanel.add(checkbox);

		JButton bereichAendernButton = new JButton("Optionen");
		bereichAendernButton.setToolTipText("Anzeigeoptionen");
		bereichAendernButton.addActionListener(this);
		obererPanel.add(bereichAendernButton);

		panel.add(BorderLayout.NORTH, obererPanel);
		panel.add(BorderLayout.CENTER, new JScrollPane(textArea));
		add(panel);
	}
	
	/**
	 *	Reagiert darauf, wenn sich die Daten in bitfolgeModel aendern
	 */
	public void bitfolgeChanged() {
		folgenLaengeLabel.setText(" Länge der Folge: " + Utilities.int2string(bitfolgeModel.getBitfolge().length) + " Bit");

		if (bitfolgeAngezeigt) {
			boolean[] bitfolge = bitfolgeModel.getBitfolge();
			StringBuffer buf = new StringBuffer();
			int wort = 0;
			
			if (hexadezimal)
				for (int bitNr = 0; bitNr < anzahlBits && bitNr + startBit < bitfolge.length; bitNr++) {
					// Shifts each bit into wort; after four bits, e.g. 1,0,1,1 giving 11, that
					// value indexes HEXZIFFERN and wort resets. Up to three trailing bits that do
					// not fill a group of four are not shown.
					wort = (wort << 1) + (bitfolge[bitNr + startBit] ? 1 : 0);

					if ((bitNr + 1) % 4 == 0) {
						buf.append(Utilities.HEXZIFFERN[wort]);
						wort = 0;
					}

					// Every eighth bit adds a space, i.e. after two hex digits or eight binary
					// digits.
					if ((bitNr + 1) % 8 == 0) buf.append(" ");
				} else
					for (int bitNr = 0; bitNr < anzahlBits && bitNr + startBit < bitfolge.length; bitNr++) {
						buf.append(bitfolge[bitNr + startBit] ? "1" : "0");

						if ((bitNr + 1) % 8 == 0) buf.append(" ");
					}

			textArea.setText(buf.toString());
		}
	}

	/**
	 * Zeigt die Bitfolge an.
	 */
	public void bitfolgeSichtbarMachen() {
		bitfolgeAngezeigt = true;
		bitfolgeChanged();
	}

	/**
	 * Versteckt die Bitfolge.
	 */
	public void bitfolgeVerbergen() {
		bitfolgeAngezeigt = false;
		textArea.setText("");
	}

	/**
	 *	Listener fuer die Checkbox, die die Anzeige einer Bitfolge steuert
	 */
	public void stateChanged(ChangeEvent e) {
		if (checkbox.isSelected()) bitfolgeSichtbarMachen();
		else bitfolgeVerbergen();
	}

	/**
	 *	Listener fuer den Button, um den dargestellten Bereich der Bitfolge zu veraendern
	 */
	public void actionPerformed(ActionEvent e) {
		// The dialog is modal and makes itself visible in its constructor, so this call returns
		// only after it closes and its result can be read at once.
		BitfolgeAnzeigeOptionenDialog dialog = new BitfolgeAnzeigeOptionenDialog(fenster, startBit, anzahlBits, hexadezimal);

		if (dialog.isOkGedrueckt()) {
			startBit = dialog.getStartBit();
			anzahlBits = dialog.getAnzahlBits();
			hexadezimal = dialog.isHexadezimal();
			
			// The label counts from 1: startBit 0 and anzahlBits 10000 give "Bits 1 bis 10000".
			checkbox.setText("Bits " + (startBit + 1) + " bis " + (startBit + (anzahlBits)) + " anzeigen");
			bitfolgeChanged();
		}
	}
}
