/*
 * Closes all tabs of the main window when the bound action fires, leaving the whole work to the
 * window.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.Fenster;

public class AlleTabsSchliessenActionListener implements ActionListener {
	
	private Fenster fenster;
	
	public AlleTabsSchliessenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		fenster.alleTabsSchliessen();
		
	}

}
