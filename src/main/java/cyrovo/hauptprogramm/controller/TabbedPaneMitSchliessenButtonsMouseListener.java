/*
 * Closes a tab when a click lands inside the small close-button square near the tab's top right
 * corner. The UI delegate turns the click position into a tab index, and getBoundsAt gives that
 * tab's rectangle.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.plaf.TabbedPaneUI;

import cyrovo.hauptprogramm.view.Fenster;

public class TabbedPaneMitSchliessenButtonsMouseListener extends MouseAdapter {
	
	private JTabbedPane tabPane;
	private TabbedPaneUI ui;
	private Fenster fenster;
	
	public TabbedPaneMitSchliessenButtonsMouseListener(JTabbedPane tabPane, TabbedPaneUI ui, Fenster fenster) {
		super();
		this.tabPane = tabPane;
		this.ui = ui;
		this.fenster = fenster;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		
		int x = event.getX();
		int y = event.getY();
		
		int tabNummer = ui.tabForCoordinate(tabPane, x, y);
		
		// tabForCoordinate gives -1 outside any tab, and index 0 is excluded as well, so the first
		// tab can never be closed this way.
		if (tabNummer > 0) {
			
			// The hit box runs from the right edge minus 14 to minus 4 in x, and from the top plus
			// 4 to plus 14 in y. For a tab at x=100 with width 80, that is x from 166 to 176.
			Rectangle tabRect = tabPane.getBoundsAt(tabNummer);
			
			// Klick auf den Schließen-Button oben rechts im Tab?
			if (((tabRect.x + tabRect.width - 14) <= x) &&
					((tabRect.x + tabRect.width -  4) >= x) &&
					((tabRect.y + 4) <= y) &&
					((tabRect.y + 14) >= y)) {
				
				fenster.tabSchliessen(tabNummer);
				
			}
			
		}
		
	}

}
