package cyrovo.util;

import javax.swing.JScrollPane;

/**Histogramm in einem RahmenUndUeberschrift.
 *
 * 
 */

public class HistogrammView extends RahmenUndUeberschrift
{
	private static final long serialVersionUID = 8827303115128661842L;

	/** Erstellt ein Histogramm, in dem gemessene und erwartete Werte eingezeichnet werden.
	 * 
	 * @param count Anzahl der gemessenen Ausgaben.
	 * @param erwartungswerte Erwartungswerte für die Anzahl.
	 * @param startKlasse Zu welcher Zahl(/Ereignis) die erste Klasse beginnt.
	 * @param endKlassenBezeichnung Beschriftung der letzten Klasse.
	 * @param xAchsenBeschriftung  Was für Grössen auf der x-Achse beschrieben werden.
	 */
	public HistogrammView(int[] count, double[] erwartungswerte, int startKlasse, String endKlassenBezeichnung,
			String xAchsenBeschriftung)
	{
		super("Histogramm");
		// add without a constraint lands in the BorderLayout centre. The scroll pane lets the
		// panel keep its minimum size of classes+250 by 180 pixels when the view is smaller.
		add(new JScrollPane(new HistogrammPanel(count, erwartungswerte, startKlasse, endKlassenBezeichnung,
				xAchsenBeschriftung)));
	}
}
