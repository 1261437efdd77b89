package cyrovo.hauptprogramm.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icon, das einen gefüllten Kreis in einer Farbe zeigt (Status der Tabs).
 */
public class KreisIcon implements Icon {

	private static final int DURCHMESSER = 10;

	private Color farbe;

	public KreisIcon(Color farbe) {
		this.farbe = farbe;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(farbe);
		g.fillOval(x, y, DURCHMESSER, DURCHMESSER);
	}

	public int getIconWidth() {
		return DURCHMESSER;
	}

	public int getIconHeight() {
		return DURCHMESSER;
	}
}
