/*
 * Shows the help when the bound action fires; the window itself decides how the help appears.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.Fenster;

public class HilfeActionListener implements ActionListener {
	
	private Fenster fenster;
	
	public HilfeActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		fenster.zeigeHilfe();
		
	}

}
