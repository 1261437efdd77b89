package cyrovo.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**Histogramm, in dem erwartete und gemessene Werte zu sehen sind.
 *
 * 
 */

public class HistogrammPanel extends JPanel
{
	private static final long serialVersionUID = -7696935367854335129L;

	private int[] count;
	private double[] erwartungswerte;
	private int startKlasse;
	private int maxWert;
	private int mindestBreite;
	private int mindestHoehe;
	private String endKlassenBezeichnung;
	private String xAchsenBeschriftung;

	/** Erstellt ein Histogramm, in dem gemessene und erwartete Werte eingezeichnet werden.
	 * 
	 * @param count Anzahl der gemessenen Ausgaben.
	 * @param erwartungswerte Erwartungswerte für die Anzahl.
	 * @param startKlasse Zu welcher Zahl(/Ereignis) die erste Klasse beginnt.
	 * @param endKlassenBezeichnung Beschriftung der letzten Klasse.
	 * @param xAchsenBeschriftung  Was für Grössen auf der x-Achse beschrieben werden.
	 */
	public HistogrammPanel(int[] count, double[] erwartungswerte, int startKlasse, String endKlassenBezeichnung, String xAchsenBeschriftung)
	{
		super();

		this.count = count;
		this.erwartungswerte = erwartungswerte;
		this.startKlasse = startKlasse;
		this.endKlassenBezeichnung = endKlassenBezeichnung;
		this.xAchsenBeschriftung = xAchsenBeschriftung;

		// The scale covers both measured counts and rounded-up expectations, so neither bars nor
		// red lines exceed the diagram height. Example: highest count 7 and expectation 7.2 give
		// maxWert 8. The scale starts at 1, so an empty measurement does not divide by zero.
		maxWert = 1;
		for (int wert: count)
			if (wert > maxWert)
				maxWert = wert;
		for (double wert: erwartungswerte)
		{
			int intWert = (int) Math.ceil(wert);
			if (intWert > maxWert)
				maxWert = intWert;
		}

		// The 250 pixels are kept for the y labels and the legend, plus one pixel per class.
		// paintComponent subtracts the same 250.
		mindestBreite = count.length + 250;
		mindestHoehe = 180;
		Dimension ausmasse = new Dimension(mindestBreite, mindestHoehe);
		setMinimumSize(ausmasse);
		setPreferredSize(ausmasse);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		// Each class slot is clamped to 1..100 pixels. Example: width 650 and 40 classes give
		// (650-250)/40 = 10.
		int platzProBalken = (getWidth() - 250) / count.length;
		if (platzProBalken < 1)
			platzProBalken = 1;
		else if (platzProBalken > 100)
			platzProBalken = 100;
		int diagrammBreite = platzProBalken * count.length;
		// The gap is one eighth of the slot on each side, and the left side gets one more pixel
		// above 2. Example: slot 10 gives left 2, right 1 and a bar of 7.
		int freiraumLinks = platzProBalken / 8;
		int freiraumRechts = freiraumLinks;
		if (platzProBalken > 2)
			freiraumLinks++;
		int breiteProBalken = platzProBalken - freiraumLinks - freiraumRechts;
		// 60 pixels below the x axis for the labels, 20 above the top.
		int diagrammHoehe = getHeight() - 80;
		// Lage der Y-Achse
		int ursprungX = 60;
		// Lage der X-Achse
		int ursprungY = getHeight() - 60;
		// Y-Achse
		g.drawLine(ursprungX - 1, ursprungY + 1, ursprungX - 1, ursprungY - diagrammHoehe + 1);
		// X-Achse
		g.drawLine(ursprungX, ursprungY + 1, ursprungX + diagrammBreite, ursprungY + 1);

		FontMetrics fm = g.getFontMetrics(g.getFont());
		int zeichenhoehe = fm.getAscent();

		// Werte auf der Y-Achse einzeichnen
		int hoeheProBeschriftung = 25;
		// Aim for one y label per 25 pixels, scale the step down by powers of ten until it is at
		// most 10, then round it up to 1, 2, 5 or 10 times that power. Example: height 200 and
		// maxWert 340 give 42.5, then 4.25 x 10, then a step of 50.
		double anzahlBeschriftungen = (double) diagrammHoehe / hoeheProBeschriftung;
		double werteSprungProBeschriftung = maxWert / anzahlBeschriftungen;
		int zehnerpotenz = 1;
		while (werteSprungProBeschriftung > 10)
		{
			werteSprungProBeschriftung /= 10;
			zehnerpotenz *= 10;
		}
		// Aufrunden auf eine runde Zahl :)
		int endgueltigerWerteSprungProBeschriftung;
		// Below 1 only happens when no scaling took place, so the step never goes under 1.
		if (werteSprungProBeschriftung < 1)
			endgueltigerWerteSprungProBeschriftung = 1 * zehnerpotenz;
		else if (werteSprungProBeschriftung < 2)
			endgueltigerWerteSprungProBeschriftung = 2 * zehnerpotenz;
		else if (werteSprungProBeschriftung < 5)
			endgueltigerWerteSprungProBeschriftung = 5 * zehnerpotenz;
		else
			endgueltigerWerteSprungProBeschriftung = 10 * zehnerpotenz;

		for (int beschriftungswert = 0; beschriftungswert <= maxWert; beschriftungswert += endgueltigerWerteSprungProBeschriftung)
		{
			int balkenHoehe = (int) ((long) beschriftungswert * diagrammHoehe / maxWert);
			g.drawLine(ursprungX - 1, ursprungY - balkenHoehe + 1, ursprungX - 10, ursprungY - balkenHoehe + 1);
			String beschriftungsString = "" + beschriftungswert;
			g.drawString(beschriftungsString, ursprungX - 13 - fm.stringWidth(beschriftungsString), ursprungY - balkenHoehe +
					zeichenhoehe / 2);
		}

		// X-Achsen-Beschriftung einzeichnen
		g.drawString(xAchsenBeschriftung, ursprungX + (diagrammBreite - fm.stringWidth(xAchsenBeschriftung)) / 2,
				ursprungY + 45);

		int breiteProBeschriftung = 50;
		// Numbered x labels are at least 50 pixels apart. Example: a slot of 10 labels every 5th
		// class.
		int anzahlKlassenProBeschriftung = (int) Math.ceil((double) breiteProBeschriftung / platzProBalken);
		breiteProBeschriftung = anzahlKlassenProBeschriftung * platzProBalken;
		// Stops at least one label spacing before the last class, so the numbers stay clear of
		// endKlassenBezeichnung drawn there.
		int beschriftungsStopp = count.length - anzahlKlassenProBeschriftung - 1;
		for (int i = 0; i <= beschriftungsStopp; i += anzahlKlassenProBeschriftung)
		{
			int xPos = ursprungX + i * platzProBalken + freiraumLinks + breiteProBalken / 2;
			g.drawLine(xPos, ursprungY + 1, xPos, ursprungY + 10);
			String beschriftungsString = "" + (startKlasse + i);
			int stringBreite = fm.stringWidth(beschriftungsString);
			g.drawString(beschriftungsString, xPos - stringBreite / 2, ursprungY + 12 + zeichenhoehe);
		}

		// Endbeschriftung ("mehr als" u. dgl.) einzeichnen
		int xPos = ursprungX + (count.length - 1) * platzProBalken + freiraumLinks + breiteProBalken / 2;
		g.drawLine(xPos, ursprungY + 1, xPos, ursprungY + 10);
		int stringBreite = fm.stringWidth(endKlassenBezeichnung);
		g.drawString(endKlassenBezeichnung, xPos - stringBreite / 2, ursprungY + 12 + zeichenhoehe);

		// Werte aus count einzeichnen, Farbe Blau
		g.setColor(Color.BLUE);
		int balkenHoehe;
		for (int i = 0; i < count.length; i++)
		{
			// Multiplying before dividing keeps the integer bar heights from collapsing to 0; the
			// product is taken in long, since large counts times the height pass the int range.
			balkenHoehe = (int) ((long) count[i] * diagrammHoehe / maxWert);
			int x = ursprungX + i * platzProBalken + freiraumLinks;
			g.fillRect(x, ursprungY - balkenHoehe + 1, breiteProBalken, balkenHoehe);
		}

		// Erwartungswerte einzeichnen, Farbe Rot
		g.setColor(Color.RED);
		balkenHoehe = 0;
		double doubleDiagrammHoehe = diagrammHoehe;
		double doubleMaxWert = maxWert;
		for (int i = 0; i < erwartungswerte.length; i++)
		{
			// Computed in double so fractional expectations are scaled before truncation. Each red
			// line spans the whole slot, including the gaps.
			balkenHoehe = (int) (erwartungswerte[i] * doubleDiagrammHoehe / doubleMaxWert);
			g.drawLine(ursprungX + i * platzProBalken, ursprungY - balkenHoehe + 1, ursprungX + i * platzProBalken +
					platzProBalken - 1, ursprungY - balkenHoehe + 1);
		}

		// Legende einzeichnen
		int legendeX = 75 + diagrammBreite;
		int legendeY = 15;
		g.setColor(Color.WHITE);
		g.fillRect(legendeX, legendeY, 160, 65);
		g.setColor(Color.BLACK);
		g.drawRect(legendeX, legendeY, 160, 65);
		g.drawString("erwartete Anzahl", legendeX + 35, legendeY + 25);
		g.drawString("gemessene Anzahl", legendeX + 35, legendeY + 50);
		g.setColor(Color.RED);
		g.drawLine(legendeX + 15, legendeY + 20, legendeX + 24, legendeY + 20);
		g.setColor(Color.BLUE);
		g.fillRect(legendeX + 15, legendeY + 40, 10, 10);
	}
}
