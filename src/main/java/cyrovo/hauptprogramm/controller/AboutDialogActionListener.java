/*
 * Opens the about dialog each time the bound action fires, passing the main window as its owner;
 * nothing else happens here.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.AboutDialog;
import cyrovo.hauptprogramm.view.Fenster;

public class AboutDialogActionListener implements ActionListener {

	Fenster fenster;

	public AboutDialogActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		new AboutDialog(fenster);
		
	}

}
