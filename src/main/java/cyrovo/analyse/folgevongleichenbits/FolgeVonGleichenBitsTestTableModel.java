/*
 * Table model for the run test that keeps observed and expected counts with class labels, names
 * the first column after the examined bit value, and writes a fixed-width text table. modus must
 * be 0, 1 or 2, since schreibe indexes MODUSABHAENGIGE_ERSETZUNG with it.
 */
package cyrovo.analyse.folgevongleichenbits;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

public class FolgeVonGleichenBitsTestTableModel extends StandardAnalyseTableModel {

	public static final String[] SPALTEN_BESCHRIFTUNGEN=
		{"", "Vorkommen in Cyrovo", "Erwartetes Vorkommen", "Chi-Quadrat-Summand"};

	/**
	 * Padded to 13 characters so the second header line lines up with the %13s label column.
	 */
	public static final String[] MODUSABHAENGIGE_ERSETZUNG= 
		{"   0-Bits    ", "   1-Bits    ", "gleicher Bits"};
	
	private int modus;
	
	public FolgeVonGleichenBitsTestTableModel(
		int[] anzahlen,
		double[] erwartet,
		String[] klassenBezeichnungen,
		int modus)
	{
		super(anzahlen, erwartet, klassenBezeichnungen);
		this.modus= modus;
		// Cloned so that changing the first header does not alter the shared static array.
		spaltenBeschriftungen= SPALTEN_BESCHRIFTUNGEN.clone();
		switch (modus)
		{
			case 0: 
				spaltenBeschriftungen[0]= "Anzahl 0-Bits";
				break;
			case 1: 
				spaltenBeschriftungen[0]= "Anzahl 1-Bits";
				break;
			case 2: 
				spaltenBeschriftungen[0]= "Anzahl gleicher Bits";
				break;
		}
	}

	/**
	 * Schreibt eine formatierte Tabelle der FolgeVonGleichenBitsTestTableModel-Instanz. Hierbei wird die
	 * Spezialbeschriftung der Spalten generiert, falls der Test nur 0- oder 1-Runs untersucht hat.
	 * Ansonsten wird die Beschriftung übernommen.
	 */
	public void schreibe(Writer out) throws IOException {
		out.write(new StringBuilder("    Anzahl     " 
			+ "| Vorkommen | erwartetes " 
			+ Utilities.NEWLINE 
			+ " ")
			.append(MODUSABHAENGIGE_ERSETZUNG[modus])
			.append(" | in Folge  | Vorkommen  ")
			.append(Utilities.NEWLINE)
			.append("---------------+-----------+------------")
			.append(Utilities.NEWLINE)
			.toString());
		// Only the first three columns are written; the chi-square summand column is left out.
		for (int i= 0; i < this.getRowCount(); i++) {
			out.write(String.format(" %13s | %9s | %10s %n",
				this.getValueAt(i, 0),
				this.getValueAt(i, 1),
				this.getValueAt(i, 2)));
		}
	}

}
