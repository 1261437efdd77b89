package cyrovo.hauptprogramm.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * Der UI für die TabbedPaneMitSchliessenButtons 
 * 
 * @see javax.swing.plaf.basic.BasicTabbedPaneUI
 */
public class TabbedPaneMitSchliessenButtonsUI extends MetalTabbedPaneUI {
    /**
     * Malt einen Schliessen-Button auf jeden Tab außer dem ersten.
     * 
     * @param g Grafikobjekt
     * @param tabIndex Index des Tabs
     * @param isSelected true, wenn der Tab ausgewählt ist
     */
	@Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    	//Standard
        super.paintTabBackground(g,tabPlacement, tabIndex, x, y, w, h, isSelected);
        //Hauptmascke nicht schliessbar
        if (tabIndex > 0) {
            //Ausgewählte Maske?
            if (isSelected) {
                //ja, roter Button
                g.setColor(Color.RED);
                /*
                 * Button Grösse
                 * x und y ist die obere linke Ecke
                 * danach Breite und Höhe
                 */
                g.fillRect(x + w - 14,y + 4,10,10);
                //weißes X
                g.setColor(Color.WHITE);
            } else {
                //sonst schwarzes X
                g.setColor(Color.BLACK);
            }
            //Umrandung des Buttons
            g.drawRect(x + w - 14,y + 4,10,10);
            //X in der gesetzten Farbe ziehen
            /*
             * Strich mit dicke 2 nach unten rechts
             * 
             * \
             * 
             */
            g.drawLine(x + w - 12,y + 6,x + w - 6,y + 12);
            // The box spans x+w-14 to x+w-4, 4 pixels from the top and right edges of the tab. The
            // X spans w-12 to w-6, leaving a 2-pixel margin. The two extra lines are shifted one
            // pixel right and one pixel down to make the stroke two pixels thick.
            g.drawLine(x + w - 11,y + 6,x + w - 6,y + 11);
            g.drawLine(x + w - 12,y + 7,x + w - 7,y + 12);
            /*
             * Strich mit dicke 2 nach unten links
             * 
             * /
             * 
             */
            g.drawLine(x + w - 6,y + 6,x + w - 12,y + 12);
            // Same one-pixel offsets thicken the second diagonal.
            g.drawLine(x + w - 7,y + 6,x + w - 12,y + 11);
            g.drawLine(x + w - 6,y + 7,x + w - 11,y + 12);
        }
    }

    /**
     * Wird benötigt, da sonst inkonsistente Fehler auftreten, wenn TabPane
     * und Tab nicht konsistent sind. Liefert in diesem Fall ein leeres
     * Rechteck.
     */
	@Override
    public Rectangle getTabBounds(JTabbedPane tabPane, int index) {
        // The superclass can throw when the index does not match the tab rectangles it has
        // computed.
        try {
            return super.getTabBounds(tabPane, index);
        } catch (ArrayIndexOutOfBoundsException exc) {
            System.err.println("Tab Out of Bounds: " + index);
            // A zero-size rectangle contains no point, so hit tests on this tab simply miss.
            return new Rectangle(0,0,0,0);
        }
    }
}
