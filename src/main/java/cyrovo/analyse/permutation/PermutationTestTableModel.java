package cyrovo.analyse.permutation;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/**
 * Dieser TableModel ist der vom Permutationstest. Die Zeilen sind die Permutationsklassen
 * mit ihrem beobachteten Vorkommen, ihrem erwarteten Vorkommen und dem
 * ChiQuadrat-Summand von dieser Klasse.
 * 
 *
 */
public class PermutationTestTableModel extends StandardAnalyseTableModel
{
	/**
	 * Spaltenbeschriftungen für den PermutationstestTableModel.
	 */
	public static final String[] SPALTEN_BESCHRIFTUNGEN = {"Permutations-Nummer", "Vorkommen in Cyrovo",
														"Erwartetes Vorkommen", "Chi-Quadrat-Summand"};

	/**
	 * Konstruiert aus den gezählten und erwarteten Vorkommen die Tabelle.
	 * @param anzahlen beobachtete Vorkommen je Klasse
	 * @param erwartungswerte erwartete Vorkommen je Klasse
	 * @param klassenBezeichnungen Bezeichnungen der Klassen
	 */
	public PermutationTestTableModel(int[] anzahlen, double[] erwartungswerte,
			String[] klassenBezeichnungen)
	{
		// The column labels are set after super so they replace whatever the superclass set.
		super(anzahlen, erwartungswerte, klassenBezeichnungen);
		
		//Beschriftungen gehören zum Test
		this.spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
	}

	/**
	 * Erzeugt ein formatiertes Ergebnis, um es in eine Datei zu schreiben.
	 */
	public void schreibe(Writer writer) throws IOException
	{
		// Only three columns are written; the chi-square term in SPALTEN_BESCHRIFTUNGEN is left
		// out of the file.
		writer.write(" Permutations- | Vorkommen | erwartetes " + Utilities.NEWLINE +
				"    Nummer     | in Folge  | Vorkommen  " + Utilities.NEWLINE +
				"---------------+-----------+------------" + Utilities.NEWLINE);
		for(int i = 0; i < getRowCount(); i++)
		{
			// Widths 13, 9 and 10 match the header columns; longer values push the following
			// columns to the right.
			writer.write(String.format(" %13s | %9s | %10s %n", getValueAt(i, 0), getValueAt(i, 1),
					getValueAt(i, 2)));
		}
	}	
}
