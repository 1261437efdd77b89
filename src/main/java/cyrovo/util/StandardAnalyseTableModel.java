package cyrovo.util;

import javax.swing.event.TableModelListener;

import cyrovo.schnittstellen.TableModelMitTextSchreiber;

/**
 * Standard-Klasse für ein TableModel, das die Informationen genauer angibt.
 * 
 * 
 */
public abstract class StandardAnalyseTableModel implements TableModelMitTextSchreiber {
	// Zum Austausch mit der implementierenden Klasse
	/** String-Array mit den Klassenbezeichnungen, z.B. "1", "2", ... */
	private String[] klassenBezeichnungen;
	/** Anzahl der Treffer pro Klasse */
	private int[] anzahlen;
	/** Erwartungswert für die Anzahl der Treffer der Klasse */
	private double[] erwartungswerte;
	/** Beschriftungen für die Spalten der Tabelle */
	protected String[] spaltenBeschriftungen;

	/**
	 * The arrays are kept as given. Rows follow anzahlen.length, so the other two arrays need at
	 * least that length. spaltenBeschriftungen must be set by the subclass before the table asks
	 * for columns.
	 */
	public StandardAnalyseTableModel(int[] anzahlen, double[] erwartungswerte,
			String[] klassenBezeichnungen) {
		this.anzahlen = anzahlen;
		this.erwartungswerte = erwartungswerte;
		this.klassenBezeichnungen = klassenBezeichnungen;
    }


	/** Fügt einen Listener hinzu, der bei Änderungen alarmiert werden soll.
	 * 
	 * @param l Listener, der hinzugefügt werden soll
	 */
	public void addTableModelListener(TableModelListener l) {
        // Die Tabelle ändert sich nicht,
		// deshalb ist die Alarmfunktion bei Änderungen nicht notwendig.
    }

	/** Liefert die Klasse der Inhalte der Spalte.
	 * 
	 * @param columnIndex Spalte, deren Klasse der Inhalt zurückgegeben werden soll.
	 * @return Klasse der Inhalte der Spalte
	 */
	public Class<?> getColumnClass(int columnIndex) {
        return Number.class;
    }

	/** Liefert die Anzahl der Spalten.
	 * 
	 * @return Anzahl der Spalten
	 */
	public int getColumnCount() {
        return spaltenBeschriftungen.length;
    }

	/** Liefert den Namen des Inhalts der Spalte als String.
	 * 
	 * @param columnIndex Spalte, deren Namen des Inhaltes zurückgegeben werden sollen.
	 * @return Beschriftung der Spalte
	 */
	public String getColumnName(int columnIndex) {
        return spaltenBeschriftungen[columnIndex];
    }

	/** Liefert die Anzahl der Zeilen.
	 * 
	 * @return Anzahl der Zeilen
	 */
	public int getRowCount() {
        return anzahlen.length;
    }

	/** Liefert den Inhalt der gegebenen Tabellenzelle.
	 * 
	 * @param rowIndex Zeilenindex
	 * @param columnIndex Spaltenindex.
	 * @return Den Inhalt als String(!), bei anderer Eingabe wird ein leerer String zurückgegeben.
	 */
	public Object getValueAt(int rowIndex, int columnIndex)  {

		// Column 0 holds the class label, 1 the count, 2 the expectation and 3 the chi-square
		// summand. Any other column yields an empty string.
		switch(columnIndex)
		{
			case 0:
				return klassenBezeichnungen[rowIndex];
			case 1:
				return Utilities.int2string(anzahlen[rowIndex]);
			case 2:
				return Utilities.double2string(erwartungswerte[rowIndex]);
			case 3:
				// Quadrat der Differenz zwischen Anzahl und Erwartungswert,
				// geteilt durch den Erwartungswert.
				double delta = anzahlen[rowIndex] - erwartungswerte[rowIndex];
				return Utilities.double2string(delta * delta / erwartungswerte[rowIndex]);
			default:
				return "";
		}
	}

	/** Ermittelt ob der Zelle Inhalte zugewiesen werden konnen.
	 * 
	 * @param rowIndex Zeilenindex.
	 * @param columnIndex  Spaltenindex.
	 * @return Immer false, unabhängig von den Parametern.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)  {
        return false;
    }

	/** Entfernt den angegebenen Listener.
	 * 
	 * @param l Listener, der alarmiert werden sollte.
	 */
	public void removeTableModelListener(TableModelListener l) {
        // Die Tabelle ändert sich nicht,
		// deshalb ist die Alarmfunktion bei Änderungen nicht notwendig.
    }

	/** Ändert den Inhalt der Zelle nicht, da die Tabelle nicht editierbar ist.
	 * 
	 * @param aValue Der neue Wert für die Zelle.
	 * @param rowIndex Der Zeilenindex
	 * @param columnIndex Der Spaltenindex.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Die Tabelle ist nicht editierbar.
    }
}
