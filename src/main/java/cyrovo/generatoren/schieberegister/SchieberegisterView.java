package cyrovo.generatoren.schieberegister;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Draws the register boxes, the bit values and the feedback lines, and toggles bits or taps on
 * mouse press.
 */
public class SchieberegisterView extends JPanel implements MouseListener
{
	// Serialisierungsnummer
	private static final long serialVersionUID = -3452277353286695399L;
	// Farbe für den Rückkopplungskästen
	public final static Color RUECKKOPPEL_FARBE = new Color(191, 191, 223);
	// Model enthält den Schieberegisterstatus
	private SchieberegisterModel model;
	
	public SchieberegisterView(SchieberegisterModel model)
	{
		this.model = model;
		// Breite des Schieberegisters berechnen
		setPreferredSize(new Dimension(model.getLaenge() * 15 + 80, 85));
		// MouseListener aktivieren
		addMouseListener(this);
	}
	
	/**
	 * Entfernen des MouseListeners, sodass das Register
	 * nicht mehr per Maus geändert werden kann.
	 */
	public void mouseListenerEntfernen()
	{
		// After this, clicks no longer reach the model, so the register shown matches the
		// generator built from it.
		removeMouseListener(this);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Weißer Hintergrund
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Anzahl der Bits
		int anzahlBits = model.getLaenge();
		// Letzte Rückkopplung
		int letzte1pos = -1;
		// Durch Rückkopplungen laufen
		for (int i = anzahlBits - 1; i >= 0; --i) {
			// Handelt es sich um eine Rückkopplung?
			if (model.getRueckkopplung(i)) {
				// Position merken
				letzte1pos = i;
				// letzte 1 gefunden!
				break;
			}
		}
		// Farbe auf schwarz stellen
		g.setColor(Color.BLACK);
		// Ausgangspfeil rechts
		g.drawLine(40 + anzahlBits * 15, 30, 60 + anzahlBits * 15, 30);
		g.drawLine(60 + anzahlBits * 15, 30, 57 + anzahlBits * 15, 27);
		g.drawLine(60 + anzahlBits * 15, 30, 57 + anzahlBits * 15, 33);
		// Mittleren Teil der Rückkopplung ziehen (nur wenn relevant)
		if (letzte1pos >= 0) {
			// The feedback line runs at y = 64 from x = 20 to the center of the rightmost tap box
			// (47 + 15 * i). It is drawn only when at least one tap exists.
			g.drawLine(20, 64, 47 + 15 * letzte1pos, 64);
			// Senkrechter Teil links
			g.drawLine(20, 30, 20, 64);
			// Waagerechter Teil oben links
			g.drawLine(20, 30, 40, 30);
			// Pfeil links vor den Registerkästen
			g.drawLine(39, 30, 36, 27);
			g.drawLine(39, 30, 36, 33);
		}
		// Durch alle Schieberegisterpositionen iterieren
		for (int i = 0; i < anzahlBits; ++i) {
			// Handelt es sich um eine Rückkopplung?
			if (model.getRueckkopplung(i)) {
				// Hintergrund füllen
				g.setColor(RUECKKOPPEL_FARBE);
				// Box i spans x from 40 + 15 * i to 55 + 15 * i and y from 20 to 40. mousePressed
				// uses the same geometry.
				g.fillRect(40 + 15 * i, 20, 15, 20);
				// Linie, die vom Kasten nach unten geht
				g.setColor(Color.BLACK);
				g.drawLine(47 + 15 * i, 40, 47 + 15 * i, 64);
				// Ist es die letzte Rückkopplung?
				if (i != letzte1pos) {
					// linker Pfeil an der Verkopplung
					g.drawLine(47 + 15 * i, 59, 50 + 15 * i, 56);
					g.drawLine(47 + 15 * i, 59, 44 + 15 * i, 56);
					// und rechter Pfeil
					g.drawLine(52 + 15 * i, 64, 55 + 15 * i, 61);
					g.drawLine(52 + 15 * i, 64, 55 + 15 * i, 67);
					// Farbe auf rot stellen
					g.setColor(Color.RED);
					// Verknüpfungszeichen
					g.drawOval(43 + 15 * i, 60, 8, 8);
					g.drawLine(47 + 15 * i, 60, 47 + 15 * i, 68);
					g.drawLine(43 + 15 * i, 64, 51 + 15 * i, 64);
					// Farbe wieder rücksetzen
					g.setColor(Color.BLACK);
				}
			}
			// Gesetztes Bit?
			if (model.getBitbelegung(i)) {
				// Eine 1 zeichnen
				g.drawLine(48 + 15 * i, 25, 46 + 15 * i, 27);
				g.drawLine(48 + 15 * i, 25, 48 + 15 * i, 35);
			} else {
				// Ansonsten nicht gesetztes Bit
				// Eine 0 als Kreis zeichnen
				g.drawOval(43 + 15 * i, 25, 9, 10);
			}
			// Kasten zeichnen
			g.drawRect(40 + 15 * i, 20, 15, 20);
		}
	}

	// UNBENUTZTE EVENTS

	// Kein Klick
	@Override
	public void mouseClicked(MouseEvent e) { }
	// Kein Ein/Austritt
	@Override
	public void mouseEntered(MouseEvent e) { }
	@Override
	public void mouseExited(MouseEvent e) { }
	// Kein Losgelassen
	@Override
	public void mouseReleased(MouseEvent e) { }
	
	// Hier kann die Rückkopplung oder die Vorbelegung angeklickt werden
	@Override
	public void mousePressed(MouseEvent e)
	{
		// Y-Koordinate prüfen
		int y = e.getY();
		if (y >= 20 && y <= 40) {
			// X-Koordinate prüfen
			int x = e.getX();
			// The hit test matches the drawn boxes, e.g. x = 70 gives pos 2. Clicks outside the
			// boxes are ignored.
			if (x >= 40 && x < model.getLaenge() * 15 + 40) {
				// Position bestimmen
				int pos = (x - 40) / 15;
				// Maustaste auswerten
				switch (e.getButton()) {
				// Left button toggles the tap, right button toggles the preset bit, and other
				// buttons are ignored.
				case MouseEvent.BUTTON1:
					model.toggleRueckkopplung(pos);
					break;
				case MouseEvent.BUTTON3:
					model.toggleBitbelegung(pos);
					break;
				}
			}
		}
	}

}
