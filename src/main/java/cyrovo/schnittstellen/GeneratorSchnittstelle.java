package cyrovo.schnittstellen;

import java.awt.event.ActionListener;

/**
 * Ein Generator wird mit der Methode actionPerformed durchgeführt.
 * Zudem stellt er seinen Namen, seinen Key, einen ToolTip-Text und seine Hilfedatei zur Verfügung.
 *
 * 
 */

public interface GeneratorSchnittstelle extends ActionListener
{
/**
* Liefert den Namen für den Generator.
 * @return Name des Generators
 */
	public String getName();
/**
 * Liefert den Key,
 * unter dem der Generator standardmässig behandelt wird.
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
