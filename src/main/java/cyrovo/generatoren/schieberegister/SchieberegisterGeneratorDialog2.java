package cyrovo.generatoren.schieberegister;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import cyrovo.util.Utilities;

/**
 * Dialogfenster, welches in der Lage ist, mithilfe eines
 * Schieberegisters eine Bitfolge zu erstellen.
 */
public class SchieberegisterGeneratorDialog2 extends JDialog implements ActionListener, DocumentListener
{
	private static final long serialVersionUID = 506229774199021097L;
	// Textfelder
	private JTextField rueckkopplungenTextField;
	private JTextField vorbelegungTextField;
	// Fehler-Label für Textfelder
	private JLabel fehlerLabel;
	// Länge der erzeugten Folge
	private JTextField folgenLaengeTextField;
	// Radiobuttons für die Eingabemodi
	private JRadioButton binaerButton, oktalButton, dezimalButton, hexadezimalButton;
	
	// Zeichenpanel
	private SchieberegisterView schieberegisterView;
	
	// OK-Button
	private JButton okButton;
	
	// Wurde der "OK"-Button gedrückt?
	private boolean okGedrueckt;
	// Basis, in der die Bitsequenzen in den Textfeldern ausgegeben werden
	private int basis = 2;
	
	// Model
	private SchieberegisterModel model;
	// Erstelltes Schieberegister
	private SchieberegisterGenerator generator;
	
	// Größte darstellbare Zahl
	private long maxValue;
	
	// Länge der erzeugten Bitfolge
	private int folgenLaenge;
	
	/**
	 * Konstruktor.
	 * Erstellt ein neues Dialogfenster, mit dem ein Schieberegister erzeugt werden kann.
	 * @param owner Elternfenster
	 * @param registerLaenge Länge des Registers
	 */
	public SchieberegisterGeneratorDialog2(Frame owner, int registerLaenge)
	{
		// The dialog is modal, so the setVisible(true) at the end of this constructor blocks until
		// OK or Abbrechen hides it. Callers read the result right after construction, and every
		// field the listeners use must be set before that call.
		super(owner, "Schieberegister erstellen", true);
		// Wertebereich bestimmen
		if (registerLaenge < 63) {
			// All-ones mask for the register width, e.g. 8 bits give 255. A width of 63 gets
			// Long.MAX_VALUE directly, so no shift reaches the sign bit.
			maxValue = (1L << registerLaenge) - 1L;
		} else {
			maxValue = Long.MAX_VALUE;
		}
		
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		
		// Model erzeugen
		model = new SchieberegisterModel(registerLaenge, this);
		// Anzeige des Registerinhaltes im Norden, umrandet mit Scrollleiste
		schieberegisterView = new SchieberegisterView(model);
		JScrollPane scrollPane = new JScrollPane(schieberegisterView);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		add(scrollPane, BorderLayout.NORTH);
		// Dieser Container enthält den Inhalt
		JPanel inhaltsPanelContainer = new JPanel(new BorderLayout());
		add(inhaltsPanelContainer);
		// Inhalt, welcher abstandsmäßig korrekt geschachtelt ist
		JPanel inhaltsPanel = new JPanel();
		inhaltsPanel.setLayout(new BoxLayout(inhaltsPanel, BoxLayout.Y_AXIS));
		inhaltsPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		inhaltsPanelContainer.add(inhaltsPanel, BorderLayout.NORTH);
		
		// Panel für die Buttons - OK und Abbrechen
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		buttonPanel.add(Box.createHorizontalGlue());
		add(buttonPanel, BorderLayout.SOUTH);
		
		// Größe des Fensters
		setSize(430, 500);
		
		// Fenster zentriert anzeigen
		setLocationRelativeTo(owner);
		
		// Hinweise zur Steuerung
		JPanel steuerungPanelRahmen = new JPanel(new BorderLayout());
		steuerungPanelRahmen.setBorder(BorderFactory.createTitledBorder("Steuerung"));
		inhaltsPanel.add(steuerungPanelRahmen);
		Box steuerungPanelBox = Box.createVerticalBox();
		steuerungPanelRahmen.add(steuerungPanelBox);
		steuerungPanelBox.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		steuerungPanelBox.add(new JLabel("Linksklick: Rückkopplung hinzufügen/entfernen"));
		steuerungPanelBox.add(new JLabel("Rechtsklick: Bitvorbelegung setzen/rücksetzen"));
		
		inhaltsPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		
		// Eingabeoption
		JPanel alternativeEingabeBoxRahmen = new JPanel(new BorderLayout());
		alternativeEingabeBoxRahmen.setBorder(BorderFactory.createTitledBorder("Alternative Eingabemöglichkeit"));
		inhaltsPanel.add(alternativeEingabeBoxRahmen);
		Box alternativeEingabeBox = Box.createVerticalBox();
		alternativeEingabeBoxRahmen.add(alternativeEingabeBox);
		alternativeEingabeBox.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		
		// Radiobuttons um den Modus zu wählen
		JPanel modusPanel = new JPanel(new FlowLayout());
		alternativeEingabeBox.add(modusPanel);
		modusPanel.add(new JLabel("Modus:"));
		ButtonGroup buttonGroup = new ButtonGroup();
		binaerButton = new JRadioButton("binär");
		binaerButton.setSelected(true);
		binaerButton.addActionListener(this);
		modusPanel.add(binaerButton);
		buttonGroup.add(binaerButton);
		oktalButton = new JRadioButton("oktal");
		oktalButton.addActionListener(this);
		modusPanel.add(oktalButton);
		buttonGroup.add(oktalButton);
		dezimalButton = new JRadioButton("dezimal");
		dezimalButton.addActionListener(this);
		modusPanel.add(dezimalButton);
		buttonGroup.add(dezimalButton);
		hexadezimalButton = new JRadioButton("hexadezimal");
		hexadezimalButton.addActionListener(this);
		modusPanel.add(hexadezimalButton);
		buttonGroup.add(hexadezimalButton);
		// Abstand
		alternativeEingabeBox.add(Box.createRigidArea(new Dimension(10, 10)));
		
		// Rückkopplungen
		JPanel rueckkoppelPanel = new JPanel(new BorderLayout());
		alternativeEingabeBox.add(rueckkoppelPanel);
		rueckkoppelPanel.add(new JLabel("Wert mit Einsen bei allen Rückkopplungen:"));
		// Both fields start in binary, matching basis = 2 and the preselected binaer button.
		rueckkopplungenTextField = new JTextField(Long.toBinaryString(model.rueckkopplungen2long()));
		alternativeEingabeBox.add(rueckkopplungenTextField);
		// The listener is added after the initial text is in place, so building the dialog runs no
		// validation. The error label starts hidden and OK starts enabled.
		rueckkopplungenTextField.getDocument().addDocumentListener(this);
		
		// Abstand
		alternativeEingabeBox.add(Box.createRigidArea(new Dimension(10, 10)));
		
		// Bitvorbelegung
		JPanel vorbelegungPanel = new JPanel(new BorderLayout());
		alternativeEingabeBox.add(vorbelegungPanel);
		vorbelegungPanel.add(new JLabel("Vorbelegung:"));
		vorbelegungTextField = new JTextField(Long.toBinaryString(model.belegung2long()));
		alternativeEingabeBox.add(vorbelegungTextField);
		vorbelegungTextField.getDocument().addDocumentListener(this);
		
		inhaltsPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		
		// Länge der Folge
		JPanel folgenLaengePanel = new JPanel(new GridLayout(1, 2, 5, 5));
		inhaltsPanel.add(folgenLaengePanel);
		JLabel folgenLaengeLabel = new JLabel("Länge der erzeugten Folge:");
		folgenLaengeLabel.setHorizontalAlignment(JLabel.RIGHT);
		folgenLaengePanel.add(folgenLaengeLabel);
		if (registerLaenge < 20) {
			// The default length is 2^n - 1 for n below 20, e.g. 4 bits give 15 and 19 bits give
			// 524287. Longer registers get a flat 1000000.
			folgenLaenge = (1 << registerLaenge) - 1;
		} else {
			folgenLaenge = 1000000;
		}
		folgenLaengeTextField = new JTextField(folgenLaenge + "");
		folgenLaengeTextField.getDocument().addDocumentListener(this);
		folgenLaengePanel.add(folgenLaengeTextField);
		
		// Fehlermeldungen
		JPanel fehlerPanel = new JPanel(new BorderLayout());
		inhaltsPanel.add(fehlerPanel);
		// Label für die Fehler in den Textfeldern
		fehlerLabel = new JLabel();
		fehlerLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		fehlerLabel.setForeground(Color.RED);
		fehlerLabel.setVisible(false);
		fehlerPanel.add(fehlerLabel);
		
		// "OK"-Button ganz links
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		// OK-Button wird mit Enter ausgelöst
		getRootPane().setDefaultButton(okButton);
		// Abstand
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		
		// "Abbrechen"-Button
		JButton abbrechenButton = new JButton("Abbrechen");
		abbrechenButton.addActionListener(this);
		buttonPanel.add(abbrechenButton);
		
		// OK-Button wurde nicht gedrückt
		okGedrueckt = false;
		
		// Fenster anzeigen
		setVisible(true);
	}
	
	
	/**
	 * Wird von den Radiobuttons zum Einstellen der Eingabemodi
	 * sowie von den Buttons "OK" und "Abbrechen" ausgelöst.
	 * Bei den Radiobuttons wird die Basis geändert und der Text in den
	 * darunterliegenden Textfeldern in die neue Basis konvertiert.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Radio buttons, OK and Abbrechen share this listener and are told apart by their label
		// text. Renaming a button changes which branch runs, and any unknown command acts as
		// Abbrechen.
		String beschriftung = e.getActionCommand();
		// Die Vorbelegung wird gemerkt, da ihr Textfeld beim Umschreiben der Rückkopplungen noch in
		// der alten Basis steht.
		long vorbelegung = model.belegung2long();
		
		if (beschriftung.equals("binär")) {
			basis = 2;
			// setText fires document events, so insertUpdate reparses both fields with the new
			// basis while they are rewritten one after the other; the preset is put back in
			// between.
			updateRueckkopplungenTextField();
			model.setBelegung(vorbelegung);
			updateBitbelegungTextField();
		} else if (beschriftung.equals("oktal")) {
			basis = 8;
			updateRueckkopplungenTextField();
			model.setBelegung(vorbelegung);
			updateBitbelegungTextField();
		} else if (beschriftung.equals("dezimal")) {
			basis = 10;
			updateRueckkopplungenTextField();
			model.setBelegung(vorbelegung);
			updateBitbelegungTextField();
		} else if (beschriftung.equals("hexadezimal")) {
			basis = 16;
			updateRueckkopplungenTextField();
			model.setBelegung(vorbelegung);
			updateBitbelegungTextField();
		} else if (beschriftung.equals("OK")) {
			// Zuweisung der Rückkopplungen
			int[] rueckkopplungen = new int[model.getAnzahlRueckkopplungen()];
			// Aktuelle Position im Array
			int arraypos = 0;
			// Durchlaufe alle Positionen
			for (int pos = 0; pos < model.getLaenge(); pos++) {
				// Handelt es sich um eine Rückkopplung?
				if (model.getRueckkopplung(pos)) {
					// Aktuelle Reihenfolge ergänzen
					rueckkopplungen[arraypos] = pos;
					// Eine Position weitergehen
					arraypos++;
				}
			}
			// Schieberegister erzeugen
			generator = new SchieberegisterGenerator(model.getBitbelegungen(), rueckkopplungen);
			// MouseListener entfernen, damit das Register nicht mehr geändert werden kann
			schieberegisterView.mouseListenerEntfernen();
			// "OK" wurde gedrückt
			okGedrueckt = true;
			// Dialog wieder schließen
			setVisible(false);
		} else {
			// Ansonsten "Abbrechen"-Button gedrückt
			setVisible(false);
		}
	}
	
	
	/**
	 * Methode, um zu überprüfen, ob das Dialogfenster
	 * durch "OK" oder "Abbrechen" geschlossen wurde.
	 * 
	 * @return true, wenn das Fenster durch OK geschlossen wurde,
	 * 			false, wenn das Fenster durch Abbrechen geschlossen wurde
	 */
	public boolean isOkGedrueckt()
	{
		// Stays false unless the OK branch ran. Closing the window any other way leaves it false.
		return okGedrueckt;
	}
	
	
	/**
	 * Methode, um das Fenster über eine geänderte Rückkopplung
	 * zu informieren.
	 * Es werden die Textfelder und die Schieberegisteransicht
	 * geupdated.
	 */
	public void rueckkopplungChanged()
	{
		// Called by the model after a mouse toggle. Rewriting the text field fires insertUpdate,
		// which parses both fields again and writes them back into the model.
		updateRueckkopplungenTextField();
		schieberegisterView.repaint();
	}
	
	
	/**
	 * Methode, um das Fenster über eine geänderte Bitbelegung
	 * zu informieren.
	 * Es werden die Textfelder und die Schieberegisteransicht
	 * geupdated.
	 */
	public void bitbelegungChanged()
	{
		updateBitbelegungTextField();
		schieberegisterView.repaint();
	}
	
	/**
	 * Methode, um das Textfeld für die Rückkopplungen zu updaten.
	 */
	public void updateRueckkopplungenTextField()
	{
		// The value is at most 63 bits wide, so it is never negative and the unsigned binary,
		// octal and hex forms read the same as the signed one.
		long wert = model.rueckkopplungen2long();
		switch (basis) {
			case 2:
				rueckkopplungenTextField.setText(Long.toBinaryString(wert));
				break;
			case 8:
				rueckkopplungenTextField.setText(Long.toOctalString(wert));
				break;
			case 10:
				rueckkopplungenTextField.setText(Long.toString(wert));
				break;
			case 16:
				rueckkopplungenTextField.setText(Long.toHexString(wert));
				break;
			// Not reached, because basis is only ever set to 2, 8, 10 or 16.
			default:
		}
	}
	
	/**
	 * Methode, um das Textfeld für die Bitbelegung zu updaten.
	 */
	public void updateBitbelegungTextField()
	{
		long wert = model.belegung2long();
		switch (basis) {
			case 2:
				vorbelegungTextField.setText(Long.toBinaryString(wert));
				break;
			case 8:
				vorbelegungTextField.setText(Long.toOctalString(wert));
				break;
			case 10:
				vorbelegungTextField.setText(Long.toString(wert));
				break;
			case 16:
				vorbelegungTextField.setText(Long.toHexString(wert));
				break;
			default:
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e)
	{
		// Attribute, insert and remove events all run the same full check of every field on each
		// edit.
		insertUpdate(e);
	}

	@Override
	public void insertUpdate(DocumentEvent e)
	{
		// Die Rückkoplungswerte
		long rueckkopplungen;
		// Zunächst mal als long parsen
		try {
			// Checks run in a fixed order: feedback text, preset text, both ranges, then the
			// sequence length. Only the first failure is shown. An empty field throws
			// NumberFormatException here. A leading sign is accepted, so negative values reach the
			// range check.
			rueckkopplungen = Long.parseLong(rueckkopplungenTextField.getText(), basis);
			// Die Vorbelegung
			long vorbelegung;
			// Als long parsen
			try {
				vorbelegung = Long.parseLong(vorbelegungTextField.getText(), basis);
				// Rückkopplungen prüfen
				if (rueckkopplungen < 0L || rueckkopplungen > maxValue) {
					// The allowed range is 0 to maxValue, both inclusive.
					setFehler("<html>Der Rückkopplungswert muss zwischen 0 und " + Utilities.long2string(maxValue) + "<sub>(10)</sub> liegen!</html>");
				}
				// Vorbelegung prüfen
				else if (vorbelegung < 0L || vorbelegung > maxValue) {
					setFehler("<html>Die Vorbelegung muss zwischen 0 und " + Utilities.long2string(maxValue) + "<sub>(10)</sub> liegen!</html>");
				} else {
					// Rückkopplungen festlegen
					model.setRueckkopplungen(rueckkopplungen);
					// Vorbelegung setzen
					model.setBelegung(vorbelegung);
					// Anzeige des Schieberegisters updaten
					schieberegisterView.repaint();
					// Länge der Folge prüfen
					try {
						// Zunächst mal als int parsen
						folgenLaenge = Integer.parseInt(folgenLaengeTextField.getText());
						// Positiv?
						if (folgenLaenge < 1) {
							setFehler("Die Folgenlänge muss positiv sein!");
						} else {
							// Alles paletti
							removeFehler();
						}
					// Handelt es sich um eine Zahl?
					} catch (NumberFormatException exc) {
						setFehler("Die Folgenlänge muss eine natürlich Zahl sein sein!");
					}
				}
			// Handelt es sich um eine Zahl?
			} catch (NumberFormatException exc) {
				setFehler("Die Vorbelegung muss eine natürliche Zahl der Basis " + basis + " sein!");
			}
		// Handelt es sich um eine Zahl?
		} catch (NumberFormatException exc) {
			setFehler("Der Rückkopplungswert muss eine natürliche Zahl der Basis " + basis + " sein!");
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e)
	{
		insertUpdate(e);
	}
	
	/**
	 * Methode, um den erzeugten Generator abzufragen.
	 * 
	 * @return Ein SchieberegisterGenerator, wenn alles OK ist,
	 * 			sonst ein undefiniertes Ergebnis
	 */
	public SchieberegisterGenerator getGenerator()
	{
		// Call only after isOkGedrueckt() returned true. Otherwise generator is still null and
		// this throws a NullPointerException.
		return generator.clone();
	}
	
	/**
	 * Methode um die View des Schieberegisters zu erhalten.
	 * 
	 * @return View des Schieberegisters
	 */
	public SchieberegisterView getSchieberegisterView()
	{
		return schieberegisterView;
	}
	
	/**
	 * Aktivieren der Fehlervariablen.
	 * 
	 * @param fehler Fehlermeldung
	 */
	protected void setFehler(String fehler)
	{
		fehlerLabel.setText(fehler);
		fehlerLabel.setVisible(true);
		// While an error is shown, OK is disabled, which also stops Enter from triggering the
		// default button.
		okButton.setEnabled(false);
	}
	
	/**
	 * Deaktiviert die Fehlervariable.
	 */
	protected void removeFehler()
	{
		fehlerLabel.setText("");
		fehlerLabel.setVisible(false);
		okButton.setEnabled(true);
	}
	
	/**
	 * Länge der durch das Schieberegister erzeugten Folge.
	 * 
	 * @return Folgenlänge
	 */
	public int getFolgenLaenge()
	{
		return folgenLaenge;
	}
}
