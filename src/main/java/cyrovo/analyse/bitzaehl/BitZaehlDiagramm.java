/*
 * Draws a pie chart of the 0- and 1-bit counts held in a BitZaehlModel, with a legend and the two
 * percentages placed inside their slices. The model is read again on every repaint. The panel
 * fixes its minimum and preferred size, so a surrounding scroll pane keeps room for both the
 * circle and the legend.
 */
package cyrovo.analyse.bitzaehl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

import cyrovo.util.Utilities;

/** Ein {@link JPanel}, das ein Kuchendiagramm darstellt.<br>
    <br>
    ({@link BitZaehlenSchnittstelle})*/
public class BitZaehlDiagramm extends JPanel {
	private static final long serialVersionUID = 4743349771674907344L;
	/**
	 * Index 0 colours the 0-bit slice and its legend box, and index 1 the 1-bit slice;
	 * paintComponent reads both entries.
	 */
	public static Color[] FARBEN = null;
	static {
		FARBEN = new Color[2];
		FARBEN[0] = new Color(255, 127, 127);
		FARBEN[1] = new Color(127, 127, 255);
	}

	private BitZaehlModel model;

	/** Konstruktor von {@link BitZaehlDiagramm}, indem das Model uebergeben wird. Dabei wird
	    {@link #setMinimumSize(Dimension)} und {@link #setPreferredSize(Dimension)} schon festgelegt. */
	public BitZaehlDiagramm(BitZaehlModel model) {
		this.model = model;

		// Groesse vorgeben
		Dimension ausmasse = new Dimension(450, 240);
		// 450 by 240 leaves room for the 200-pixel circle at (20,20) and for the legend, which
		// starts at x=240.
		setMinimumSize(ausmasse);
		setPreferredSize(ausmasse);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Clears the background first, so slices from an earlier paint do not stay under the new
		// ones.
		super.paintComponent(g);

		// Koordinaten des Kreises
		int x = 20, y = 20;
		int breiteHoehe = 200;

		// Variablendeklarationen
		String s;
		double winkel;
		int xmitte, ymitte;

		// Kreis malen
		g.setColor(FARBEN[1]);
		// The whole circle is filled in the 1-bit colour, then the 0-bit arc is painted over it,
		// starting at 90 degrees (the top) and running counterclockwise; with a zero share of 0.25
		// the arc spans 90 degrees and covers the upper-left quarter.
		g.fillOval(x, y, breiteHoehe, breiteHoehe);
		g.setColor(FARBEN[0]);
		g.fillArc(x, y, breiteHoehe, breiteHoehe, 90, (int)(360.0f * model.getAnteilNullen()));

		// Legende malen
		FontMetrics fm = g.getFontMetrics(g.getFont());
		s = "Insgesamt "+model.getAnzahlBits()+" Bits";
		// The box is as wide as the total line plus 50 pixels for the colour boxes and margins.
		int legendenBreite = fm.stringWidth(s)+50;
		int legendeX = 240, legendeY = 20;
		g.setColor(Color.WHITE);
		g.fillRect(legendeX, legendeY, legendenBreite, 90);
		g.setColor(FARBEN[0]);
		g.fillRect(legendeX+15, legendeY+40, 10, 10);
		g.setColor(FARBEN[1]);
		g.fillRect(legendeX+15, legendeY+65, 10, 10);
		g.setColor(Color.BLACK);
		g.drawRect(legendeX, legendeY, legendenBreite, 90);
		g.drawRect(legendeX+15, legendeY+40, 10, 10);
		g.drawRect(legendeX+15, legendeY+65, 10, 10);
		g.drawString("Insgesamt "+Utilities.int2string(model.getAnzahlBits())+" Bits", legendeX+35, legendeY+25);
		g.drawString("0-Bits ("+Utilities.int2string(model.getAnzahlNullen())+")", legendeX+35, legendeY+50);
		g.drawString("1-Bits ("+Utilities.int2string(model.getAnzahlEinsen())+")", legendeX+35, legendeY+75);

		// Die Prozentsaetze malen
		s = Utilities.double2prozent(model.getAnteilNullen());
		// The label sits at half the zero arc's angle, measured leftwards from the top, so it
		// lands mid-slice; for a share of 0.25 the angle is -π/4 and both offsets are about 49
		// pixels (100*0.7*0.707), to the left and upwards.
		winkel = -Math.PI*model.getAnteilNullen();
		// The centre is (120,120); subtracting half the text height and adding the ascent centres
		// the text vertically on the computed point.
		xmitte = x+breiteHoehe/2;
		ymitte = y+breiteHoehe/2;
		// 0.7 ist nur Schoenheitswert fuer die Entfernung der Zahlen von der Mitte
		g.drawString(s, xmitte-fm.stringWidth(s)/2+(int)(breiteHoehe/2*0.7*Math.sin(winkel)),
					 ymitte-fm.getHeight()/2+fm.getAscent()-(int)(breiteHoehe/2*0.7*Math.cos(winkel)));

		s = Utilities.double2prozent(model.getAnteilEinsen());
		// The positive angle puts the 1-bit label to the right of the top, in the middle of the
		// remaining slice.
		winkel = Math.PI*model.getAnteilEinsen();
		g.drawString(s, xmitte-fm.stringWidth(s)/2+(int)(breiteHoehe/2*0.7*Math.sin(winkel)),
					 ymitte-fm.getHeight()/2+fm.getAscent()-(int)(breiteHoehe/2*0.7*Math.cos(winkel)));
	}
}
