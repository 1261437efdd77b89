package cyrovo.analyse.frequency;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/**
 * Die Datenklasse für die View der Tabelle mit den eigentlichen Ergebnissen
 * des Häufigkeitstests für Vektoren
 */
public class FrequencyTestTableModel extends StandardAnalyseTableModel {

    /**
     * Die Beschriftungen der Spalten
     */
    public static final String[] SPALTEN_BESCHRIFTUNGEN = {
        "Vektor-Wert", "Vorkommen in Cyrovo",
        "Erwartetes Vorkommen", "Chi-Quadrat-Summand"};

    /**
     * Konstruktor, erzeugt ein Objekt der Klasse FrequencyTestTableModel mit
     * den übergebenen Parametern
     *
     * @param anzahlen Die Werte für die Spalte "Vorkommen in Cyrovo"
     * @param erwartungswerte Die Werte für die Spalte "Erwartetes Vor-
     *         kommen"
     * @param klassenBezeichnungen Die Werte für die Spalte "Vektor-Wert"
     */
    public FrequencyTestTableModel(
            int[] anzahlen,
            double[] erwartungswerte,
            String[] klassenBezeichnungen) {
        super(anzahlen, erwartungswerte, klassenBezeichnungen);

        // Replaces the column captions of the superclass with the four captions of this test.
        spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
    }

    @Override
    public void schreibe(Writer writer) throws IOException {
        // Each header column has the same width as the " %11s | %9s | %10s" format below.
        writer.write("   Vektor-   | Vorkommen | erwartetes " + Utilities.NEWLINE
                + "    Wert     | in Folge  | Vorkommen  " + Utilities.NEWLINE
                + "-------------+-----------+------------" + Utilities.NEWLINE);

        for (int i = 0; i < getRowCount(); i++) {
            // Only the first three columns are written. The Chi-Quadrat summand column is left out
            // of the text output.
            writer.write(String.format(" %11s | %9s | %10s %n",
                    getValueAt(i, 0), getValueAt(i, 1), getValueAt(i, 2)));
        }
    }
}
