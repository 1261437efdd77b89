package cyrovo.schnittstellen;

/**
 * Schnittstelle für einen Analyse-Test.
 * Ein Test wird mit testDurchfuehren ausgeführt und stellt zudem seinen Namen, seinen Key,
 * einen ToolTip-Text, seine Hilfedatei und seinen Dialog zur Verfügung.
 * 
 * 
 */
public interface AnalyseSchnittstelle
{
/**
* Diese Methode wird aufgerufen, wenn der zugehörige MenuButton angeklickt wurde.
 * Sie führt den Test durch.
 * @param testdaten Das Objekt, das zum Testen verwendet werden soll.
 */
	public void testDurchfuehren(Object testdaten);
/**
 * Diese Methode liefere diejenigen Informationen, die der Test benötigt
 * (z.B. von welchen Generatoren die Information getestet werden soll).
 * Sie wird in der Regel ein Fenster auftauchen lassen, auf das der User reagieren kann.
 * @return Objekt, in dem die Informationen des Dialogs gespeichert sind
 */
	public AnalyseDialog showDialog();
/**
* Liefert den Testnamen. 
 * @return Testname
 */
	public String getName();
/**
* Liefert ob der Test einen Parameter fuer den Analyse-Dialog enthaelt oder nicht.
 * @return boolean
 */
	public boolean hasParameter();
/**
* Liefert den Key, 
 * unter dem der Test standardmässig behandelt wird.
 * @return Key
 */
	  public int getKey();
/**
 * Liefert Text, der als ToolTip angezeigt wird.
 * @return ToolTip-Text
 */
	public String getToolTipText();
/**
 * Liefert Dateinamen der Hilfedatei, die anzuzeigen ist.
 * @return Dateiname der Hilfedatei
 */
	public String getHilfeDatei();
}
