package cyrovo.analyse.run;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/**
 * TableModel, das zur Anzeige einer Verteilung von Runs verwendet wird
 *
 */
public class RunTestTableModel extends StandardAnalyseTableModel {

	/**
	 * Die Spaltennamen der Tabelle
	 */
	public static final String[] SPALTEN_BESCHRIFTUNGEN = {
			"Runlänge",
			"Vorkommen in Cyrovo",
			"Erwartetes Vorkommen",
			"Chi-Quadrat-Summand"
	};

	/**
	 * Konstruktor
	 * 
	 * @param anzahlen Anzahl im Vorkommniss
	 * @param erwartungswerte Erwartete Anzahl im Vorkommniss
	 * @param klassenBezeichnungen Namen der Klassen
	 */
	public RunTestTableModel(final int[] anzahlen, final double[] erwartungswerte,
			final String[] klassenBezeichnungen) {
		
		super(anzahlen, erwartungswerte, klassenBezeichnungen);
		// The table has four columns, but schreibe prints only the first three.
		this.spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
	}

	/**
	 * Gibt die Tabelle aus
	 * 
	 * @param writer  Writer, der für die Ausgabe benutzt wird
	 * @throws IOException Wenn das Schreiben im Writer nicht funktioniert
	 */
	public void schreibe(final Writer writer) throws IOException {
		writer.write(
				"    Run-   | Vorkommen | erwartetes " + Utilities.NEWLINE
				+ "   länge   | in Folge  | Vorkommen  " + Utilities.NEWLINE
				+ "-----------+-----------+------------" + Utilities.NEWLINE);
		
		// The chi-square summand column is left out of this text output. The widths 9, 9 and 10
		// plus padding match the 11, 11 and 12 characters of the header segments.
		for (int i = 0; i < getRowCount(); i++) {
			writer.write(String.format(" %9s | %9s | %10s %n",
					getValueAt(i, 0),
					getValueAt(i, 1),
					getValueAt(i, 2)));
			
		}
	}
}
