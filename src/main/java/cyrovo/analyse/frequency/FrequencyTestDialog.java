package cyrovo.analyse.frequency;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardAnalyseDialog;

/**
 * Dialog zum Durchführen eines Häufigkeitstests für Vektoren beliebiger Länge
 * und zum Auswählen verschiedener Parameter für diesen Test
 */
public class FrequencyTestDialog extends StandardAnalyseDialog {
    private static final long serialVersionUID = -3968578721287673606L;

    /**
     * Eingabefeld für die Vektorlänge
     */
    private JTextField vektorLaengeTextField;

    /**
     * Eingabefeld für den Offset
     */
    private JTextField offsetTextField;

    /**
     * Die aktuelle Vektorlänge
     */
    private int vektorLaenge = 8;

    /**
     * Der aktuelle Offset (= Anzahl an Bits, die zu Beginn der
     * Cyrovo übersprungen werden)
     */
    private int offset;

    /**
     * Konstruktor, erzeugt den Dialog
     *
     * @param owner Besitzer-Frame, über dem der Dialog erscheinen wird
     */
    public FrequencyTestDialog(Frame owner) {
        // The same text is used by FrequencyTestSchnittstelle.getName() and as its result tab
        // title.
        super(owner, "Häufigkeit von Vektoren");

        // Initialisierung der Dialog-Komponenten
        vektorLaengeTextField = new JTextField("" + vektorLaenge);
        // Starts at 8, so the dialog opens with a valid length and needs no edit to run.
        addEingabefeld("Vektorlänge m:", vektorLaengeTextField);

        offset = 0;
        offsetTextField = new JTextField("" + offset);
        offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn "
                + "übersprungen werden");
        addEingabefeld("Offset:", offsetTextField);

        setInfoBox("frequencytest.html");

        setVisible(true);
    }

    @Override
    public void changedUpdate(DocumentEvent event) {
        try {
            // Both fields are parsed before any check. If the first parse fails, the offset keeps
            // its previous value.
            vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
            offset = Integer.parseInt(offsetTextField.getText());
            // The length is checked first because the allowed offset range depends on it.
            if (vektorLaenge < 1) {
                setFehler("Die Vektorlänge muss positiv sein!");
            } else if (vektorLaenge > 30) {
                // The limit of 30 keeps 1 << m positive in the test, e.g. 1 << 30 = 1073741824,
                // while 1 << 31 overflows to a negative int.
                setFehler("Die Vektorlänge darf nicht größer als 30 sein!");
            } else if (offset < 0 || offset >= vektorLaenge) {
                // An offset of m or more would only skip whole vectors, so 0 to m-1 covers every
                // distinct shift.
                setFehler("Der Offset muss zwischen 0 und m-1 liegen!");
            } else {
                removeFehler();
            }
        } catch (NumberFormatException exc) {
            setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
        }
    }

    public FrequencyTestInfoModel getInfoModel() {
        return new FrequencyTestInfoModel(vektorLaenge, offset, isKlassenZusammenfassen());
    }
}
