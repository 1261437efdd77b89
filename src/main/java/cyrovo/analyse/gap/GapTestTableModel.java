package cyrovo.analyse.gap;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/**
 * Speichert die Ergebnisse des Gap-Tests in Tabellenform ab; Zeilen stehen
 * für die Lückengröße (0 bis zum angegebenen Wert und ">= größter Wert"),
 * und Spalten beschreiben die Überschriften oder bilden die absoluten Werte
 * ab.
 * 
 * 
 *
 */
public class GapTestTableModel extends StandardAnalyseTableModel {
	public static final String[] SPALTEN_BESCHRIFTUNGEN = { "Lückengröße", "Vorkommen in Cyrovo", "Erwartetes Vorkommen", "Chi-Quadrat-Summand" };
	
	/**
	 * Erzeugt das Tabellen-Model (siehe Klassenbeschreibung)
	 * @param anzahlen Die Häufigkeiten der einzelnen Klassen
	 * @param erwartungswerte Die Erwartungswerte der einzelnen Klassen
	 * @param klassenBezeichnungen Die Beschriftungen der nummerischen Klassen,
	 * beispielsweise "0 - 5" für eine Klasse, die mehrere Lückengrößen zusammenfasst
	 */
	public GapTestTableModel(int[] anzahlen, double[] erwartungswerte, String[] klassenBezeichnungen) {
		super(anzahlen, erwartungswerte, klassenBezeichnungen);
		// Replaces the column headings with the gap-test headings, one per column of the table.
		spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
	}
	
	/**
	 * Schreibt Tabelle ebenfalls in je einem festen Format in einen Writer.
	 */
	public void schreibe(Writer writer) throws IOException {		
		// Übersichtstabelle
		writer.write("  Lücken-  | Vorkommen | erwartetes " + Utilities.NEWLINE +
					 "   größe   | in Folge  | Vorkommen  " + Utilities.NEWLINE +
					 "-----------+-----------+------------" + Utilities.NEWLINE);

		// Writes only the first three columns; the chi-square summand column is left out. Each
		// cell pads to the width of the dashes above, with 11, 11 and 12 characters. Longer values
		// widen their cell and shift the columns that follow.
		for (int i = 0; i < getRowCount(); i++)
			writer.write(String.format(" %9s | %9s | %10s %n", 
					                   getValueAt(i, 0),
					                   getValueAt(i, 1),
					                   getValueAt(i, 2)));
	}
}
