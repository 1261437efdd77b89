package cyrovo.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import cyrovo.info.Info;

/**
 * Eine Standard-Klasse für ein Dialog-Fenster mit Eingabefeldern, Fehleranzeige sowie OK- und Abbrechen-Knopf.
 * 
 * 
 */
public abstract class StandardDialog extends JDialog implements ActionListener, DocumentListener {

	private JLabel fehlerLabel;
	private JPanel fehlerPanel;
	private JButton okButton;
	/** Panel, das die Eingabefelder enthaelt */
	private JPanel eingabefelderPanel;
	/** Box im Norden des Dialogs, der alles Checkboxen etc. enthalten kann */
	protected Box box;
	private boolean okGedrueckt;

	/**Erstellt einen neuen modalen StandardDialog mit dem Titel titel,
	 * der in der Mitte des owner-Fensters steht.
	 *
	 * @param owner Das "Eltern"-Fenster.
	 * @param titel Der Name, der zuoberst des Fensters steht
	 */
	public StandardDialog(Frame owner, String titel) {
		// While shown, setVisible(true) blocks until OK or Abbrechen hides the dialog. Afterwards
		// the caller reads isOkGedrueckt.
		super(owner, titel, true); // modal, deshalb true

		// Default-Layout ist BorderLayout...
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		box = Box.createVerticalBox();
		add(box, BorderLayout.NORTH);

		// Panel für die Eingabefelder
		eingabefelderPanel = new JPanel(new GridLayout(0, 2, 5, 5));
		eingabefelderPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		box.add(eingabefelderPanel);
		Box box2 = Box.createVerticalBox();
		add(box2, BorderLayout.SOUTH);

		// Dieses Panel zeigt eine Fehlermeldung an
		fehlerPanel = new JPanel(new BorderLayout());
		fehlerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		fehlerLabel = new JLabel();
		fehlerLabel.setForeground(Color.RED);
		fehlerPanel.add(fehlerLabel);
		// Ist erstmal nicht sichtbar
		fehlerPanel.setVisible(false);
		box2.add(fehlerPanel);

		// Buttons ganz unten, rechtsbündig
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.add(Box.createHorizontalGlue());
		box2.add(buttonPanel);
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		// Enter presses OK.
		getRootPane().setDefaultButton(okButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		JButton abbrechenButton = new JButton("Abbrechen");
		abbrechenButton.addActionListener(this);
		buttonPanel.add(abbrechenButton);

		setSize(400,400);	// Sozusagen ein Default
		// Must follow setSize, because centring uses the current size.
		setLocationRelativeTo(owner);	// mitten im Ueberfenster :)

		// Bisher wurde OK nicht gedrückt.
		okGedrueckt = false;
	}

	/** Fügt ein Eingabefeld mit dem angegebenen Label hinzu.
	 * 
	 * @param beschriftung Linke Seite (Label)
	 * @param eingabefeld  Rechte Seite (Eingabefeld)
	 */
	public void addEingabefeld(String beschriftung, JTextField eingabefeld)
	{
		JLabel label = new JLabel(beschriftung);
		label.setHorizontalAlignment(JLabel.RIGHT);
		eingabefelderPanel.add(label);
		eingabefelderPanel.add(eingabefeld);
		eingabefeld.getDocument().addDocumentListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{

		String beschriftung = e.getActionCommand();
		// The buttons are told apart by action command, which is their text. Every other command
		// only hides the dialog.
		if (beschriftung.equals("OK"))
		{
			// Nothing in this class resets the flag, so once set it stays true.
			okGedrueckt = true;
			setVisible(false);
		}
		else
			setVisible(false);
	}

	/** Zeigt, ob der OK-Knopf gedrückt wurde, der Dialog also akzeptiert wurde (falls nötig).
	 */
	public boolean isOkGedrueckt()
	{
		return okGedrueckt;
	}

	public void insertUpdate(DocumentEvent event)
	{
		// Plain text documents fire changedUpdate only for attribute changes. Forwarding inserts
		// and removals lets subclasses validate every edit in one place.
		changedUpdate(event);
	}

	public void removeUpdate(DocumentEvent event)
	{
		changedUpdate(event);
	}

	/**
	 * Called after every edit in a field added by addEingabefeld. Implementations are expected to
	 * call setFehler or removeFehler.
	 */
	public abstract void changedUpdate(DocumentEvent event);

	protected void setFehler(String fehler)
	{
		fehlerLabel.setText(fehler);
		fehlerPanel.setVisible(true);
		// OK stays disabled until removeFehler enables it again.
		okButton.setEnabled(false);
	}

	protected void removeFehler()
	{
		fehlerLabel.setText("");
		fehlerPanel.setVisible(false);
		okButton.setEnabled(true);
	}

	/** Setzt eine Infobox in der Mitte des Dialogs, die Informationen, die aus einer Datei eingelesen werden,
	 * enthält.
	 * @param dateiname Name der Datei, relativ zur Klasse Info.
	 */
	public void setInfoBox(String dateiname) {
        try {
            // Datei relativ zur Klasse Info laden, funktioniert auch innerhalb eines Jars
            URL url = Info.class.getResource(dateiname);
			// Synchron gelesen: beim nebenläufigen Laden durch setPage kann das erste Layout des Dialogs scheitern.
			JEditorPane editorPane = new JEditorPane("text/html", "");
			editorPane.read(url.openStream(), editorPane.getDocument());
			editorPane.setEditable(false);
            JScrollPane editorScrollPane = new JScrollPane(editorPane);
            editorScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			add(editorScrollPane, BorderLayout.CENTER);
		} catch (final MalformedURLException exc) {
			// On failure only a message is printed, and the dialog gets no centre component.
			System.err.println(exc.toString());
		} catch (final IOException exc) {
			System.err.println(exc.toString());
		}
	}
}
