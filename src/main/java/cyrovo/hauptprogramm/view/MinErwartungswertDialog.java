package cyrovo.hauptprogramm.view;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import cyrovo.info.Info;

/**
 * Dialog zur Eingabe des Mindest-Erwartungswerts.
 */
public class MinErwartungswertDialog extends JDialog implements ActionListener, DocumentListener {
    //Für Serialisierung
    private static final long serialVersionUID = -1022770969422444099L;
    //Eingabefeld für den Mindest-Erwartungswert
	private JTextField anzahlBitsTextField;
    //Fehleranzeige
    private JLabel fehlerLabel;
    private JPanel fehlerPanel;
    private JButton okButton;
    //Eingabebereich
    private JPanel eingabefelderPanel;
    //true, wenn ok gedrückt
    private boolean okGedrueckt;
    //Mindest-Erwartungswert
    private int minErwartungswert;

    /**
     * Das Formular wird modal zentriert zu owner angezeigt, der
     * vorbelegte Wert wird übergeben.
     * 
     * @param owner Elternfenster
     * @param vorbelegung Vorbelegung für das Feld
     */
    public MinErwartungswertDialog(Frame owner, double vorbelegung) {
        /*
         * Super-Konstruktor:
         * Titel setzen
         * modal
         */
        super(owner, "Mindest-Erwartungswert setzen", true);
        //Panel
		Container cp = getContentPane();
        // The dialog is modal and the constructor ends with setVisible(true), so construction
        // blocks until the dialog is closed. Afterwards the caller reads isOkGedrueckt and
        // getMinErwartungswert. vorbelegung is truncated toward zero by the int cast, e.g. 5.9
        // becomes 5.
        cp.setLayout(new BorderLayout());
        //Oberer Bereich
        Box box = Box.createVerticalBox();
        add(box,BorderLayout.NORTH);
        //Eingabebereich
        eingabefelderPanel = new JPanel(new GridLayout(0,2,5,5));
        // Zero rows means any number of rows in two columns: the label on the left, the field on
        // the right.
        eingabefelderPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        box.add(eingabefelderPanel);
        //Größe setzen
        setSize(400,400);
        //zentriert zum Elternfenster
        setLocationRelativeTo(owner);
        //Fehlerbereich
        fehlerPanel = new JPanel(new BorderLayout());
        fehlerPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        //Label erzeugen
        fehlerLabel = new JLabel();
        //Rote Schriftfarbe
        fehlerLabel.setForeground(Color.RED);
        fehlerPanel.add(fehlerLabel);
        // Stays hidden until the first invalid input.
        fehlerPanel.setVisible(false);
        box.add(fehlerPanel);
        //Steuerbereich
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The glue pushes the buttons to the right edge.
        buttonPanel.add(Box.createHorizontalGlue());
        add(buttonPanel,BorderLayout.SOUTH);
        //OK-Button
        okButton = new JButton("OK");
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        getRootPane().setDefaultButton(okButton);
        //Abstand
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        //Abbrechen-Button
        JButton abbrechenButton = new JButton("Abbrechen");
        abbrechenButton.addActionListener(this);
        buttonPanel.add(abbrechenButton);
        //Abstand
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        //Standard-Button
        JButton defaultButton = new JButton("Standard");
        defaultButton.addActionListener(this);
        buttonPanel.add(defaultButton);
        //Wenn OK gedrückt, wird das auf true gesetzt
        okGedrueckt = false;
        //vorbelegen
        minErwartungswert = (int) vorbelegung;
        //Textfeld für den Mindest-Erwartungswert
        anzahlBitsTextField = new JTextField(String.valueOf(minErwartungswert));
        //Label anzeigen
        JLabel label = new JLabel("Mindest-Erwartungswert:");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        eingabefelderPanel.add(label);
        //Textfeld hinzufügen
        eingabefelderPanel.add(anzahlBitsTextField);
        //Auf Änderungen beobachten
        anzahlBitsTextField.getDocument().addDocumentListener(this);
        //Infobox setzen
        setInfoBox("mindesterwartungswert.html");
        //Anzeigen
        setVisible(true);
    }

    /**
     * Behandelt Ereignis
     * Wird es durch ok ausgelöst, wird okGedrueckt gesetzt.
     * 
     * @param e Ereignis
     */
    public void actionPerformed(ActionEvent e) {
        //Welcher Button wurde betätigt?
        String beschriftung = e.getActionCommand();
        // The action command defaults to the button text, so renaming a button changes which
        // branch runs. Abbrechen falls through to the last branch, which closes the dialog and
        // leaves okGedrueckt false.
        if (beschriftung.equals("OK")) {
            // minErwartungswert is already kept current by the document listener, so OK only
            // records the confirmation.
            okGedrueckt = true;
            //Dialog schließen
            setVisible(false);
            /*
             * Die Übertragung des Eingabefeldes übernimmt der Aufrufer
             * mittels der Hilfsmethode getMinErwartungswert
             */
        } else if (beschriftung.equals("Standard")) {
            // setText fires document events, so the value and the error display update through
            // changedUpdate. While the old text is removed, the field is briefly empty and shows
            // the error until "5" is inserted.
            anzahlBitsTextField.setText("5");
        } else {
            //Dialog schließen
            setVisible(false);
        }
    }

    /**
     * Liefert true, wenn ok gedrückt wurde
     * @return true, wenn ok gedrückt wurde
     */
    public boolean isOkGedrueckt() {
        // Stays false after Abbrechen, after closing the window, or when OK was never pressed.
        return okGedrueckt;
    }

    /**
     * Überwacht Änderungen
     */
    public void insertUpdate(DocumentEvent e) {
        // Every insertion or removal re-validates the whole text.
        changedUpdate(e);
    }

    /**
     * Überwacht Änderungen
     */
    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    /**
     * Überwacht Änderungen
     */
    public void changedUpdate(DocumentEvent e) {
        //Prüfung der Daten
        //Mindest-Erwartungswert:
        try {
            //Zahl parsen
            minErwartungswert = Integer.parseInt(anzahlBitsTextField.getText());
            //Zahl größer als 0?
            if (minErwartungswert < 1) {
                //nein
                setFehler("Der Erwartungswert muss positiv sein!");
            } else {
                //ja, Fehler entfernen
                removeFehler();
            }
        } catch (NumberFormatException exc) {
            //keine Zahl
            setFehler("Der Erwartungswert muss eine natürlicher Zahl sein!");
        }
    }    
    
    /**
     * Liefert den Mindest-Erwartungswert
     * @return Mindest-Erwartungswert
     */
    public int getMinErwartungswert() {
        // Returns the last parsed number. This can be below 1 or stale after unparsable input, so
        // it is only meaningful when isOkGedrueckt is true, because OK is disabled while the input
        // is invalid.
        return minErwartungswert;
    }
    
    /**
     * Zeigt eine Fehlermeldung an.
     * @param fehler Fehlermeldung
     */
    protected void setFehler(String fehler) {
        fehlerLabel.setText(fehler);
        fehlerPanel.setVisible(true);
        // Disabling OK is what prevents an invalid value from being confirmed.
        okButton.setEnabled(false);
    }
    
    /**
     * Entfernt den Fehler.
     */
    protected void removeFehler() {
        fehlerLabel.setText("");
        fehlerPanel.setVisible(false);
        okButton.setEnabled(true);
    }

    /**
     * Setzt die Infobox auf die Datei mit Namen name aus dem Paket 
     * info.
     * 
     * @param dateiname Name der Datei, in der die Info-Seite liegt
     */
    public void setInfoBox(String dateiname) {
        // The info page fills the CENTER area between the input fields (NORTH) and the buttons
        // (SOUTH). If loading fails, the error is only printed and that area stays empty.
        try {
            //Quelle referenzieren
            URL url = Info.class.getResource(dateiname);
            //Darstellung
            //Synchron lesen, da beim nebenläufigen Laden das erste Layout des Dialogs scheitern kann
            JEditorPane editorPane = new JEditorPane("text/html", "");
            editorPane.read(url.openStream(), editorPane.getDocument());
            //Nicht editierbar
            editorPane.setEditable(false);
            JScrollPane editorScrollPane = new JScrollPane(editorPane);
            //Vertikale Leiste immer anzeigen
            editorScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            //Einbinden
            add(editorScrollPane, BorderLayout.CENTER);
        } catch (MalformedURLException exc) {
            // MalformedURLException is a subclass of IOException, so it has to be caught first.
            System.err.println(exc.toString());
        } catch (IOException exc) {
            System.err.println(exc.toString());
        }
    }
}
