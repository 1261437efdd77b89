/*
 * Closes a tab when the bound action fires by calling the window's tabSchliessen without an index.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.Fenster;

public class TabSchliessenActionListener implements ActionListener {
	
	private Fenster fenster;
	
	public TabSchliessenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		fenster.tabSchliessen();
		
	}

}
