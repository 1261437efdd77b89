/*
 * Shows the dialog for choosing automatic analyses. Only when that dialog was confirmed with OK
 * does the window receive a shallow copy of the list chosen there; otherwise the window's list
 * stays as it was.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.AlleAnalysenDialog;
import cyrovo.hauptprogramm.view.Fenster;

public class AlleAnalysenSetupActionListener implements ActionListener {
	
	private Fenster fenster;

	public AlleAnalysenSetupActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		AlleAnalysenDialog dialog = new AlleAnalysenDialog(fenster);
		
		if (dialog.isOkGedrueckt()) fenster.setListeAutomatischerAnalysen(
				dialog.getListeAutomatischerAnalysen().getOberflaechlicheKopie());
		
	}

}
