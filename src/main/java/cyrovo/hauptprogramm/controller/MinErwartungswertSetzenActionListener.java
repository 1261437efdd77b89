/*
 * Shows a dialog prefilled with the window's current minimum expected value. The entered value is
 * stored back only when the dialog was confirmed with OK.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.hauptprogramm.view.MinErwartungswertDialog;

public class MinErwartungswertSetzenActionListener implements ActionListener {
	
	private Fenster fenster;

	public MinErwartungswertSetzenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		MinErwartungswertDialog dialog = new MinErwartungswertDialog(fenster, fenster.getMinErwartungswert());
		
		if (dialog.isOkGedrueckt()) fenster.setMinErwartungswert(dialog.getMinErwartungswert());
		
	}

}
