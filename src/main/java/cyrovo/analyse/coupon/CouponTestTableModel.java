/*
 * Table model for the segment-length classes that sets its own column headings and writes the
 * table as fixed-width text.
 */
package cyrovo.analyse.coupon;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/** Ein {@link AbstractTableModel}, das für die Tabelle bei Coupon-Collector eingesetzt wird.<br>
	<br>
	({@link CouponTestSchnittstelle}, {@link StandardAnalyseTableModel})*/
public class CouponTestTableModel extends StandardAnalyseTableModel {
	public static final String[] SPALTEN_BESCHRIFTUNGEN = new String[] {
		"Tupel-Länge", "Vorkommen in Cyrovo","Erwartetes Vorkommen", "Chi-Quadrat-Summand" };
	
	/** Erstellt das Tabellenmodell mit den übergebenen Daten.*/
	public CouponTestTableModel(
		int[] anzahlen, double[] erwartungswerte, String[] klassenBezeichnungen)
	{
		super(anzahlen, erwartungswerte, klassenBezeichnungen);
		// Set after the super call so that these four headings replace the base class's headings.
		spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
	}
	
	public void schreibe(Writer writer) throws IOException {
		writer.write(
			"   Tupel-  | Vorkommen | erwartetes "+Utilities.NEWLINE+
			"   Länge   | in Folge  | Vorkommen  "+Utilities.NEWLINE+
			"-----------+-----------+------------"+Utilities.NEWLINE
			);

		// Only the first three columns are written; the widths 9, 9 and 10 match the dashes in the
		// header.
		for (int i = 0; i < getRowCount(); i++)
			writer.write(String.format(" %9s | %9s | %10s %n",
									   getValueAt(i, 0), getValueAt(i, 1), getValueAt(i, 2)));
	}
}
