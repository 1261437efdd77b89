/*
 * Calls the window's tabWiederOeffnen when the bound action fires and leaves all further work to
 * the window.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.Fenster;

public class TabWiederOeffnenActionListener implements ActionListener {
	
	private Fenster fenster;
	
	public TabWiederOeffnenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		fenster.tabWiederOeffnen();
		
	}

}
