/*
 * Ends the whole Java process with exit status 0 as soon as the bound action fires.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProgrammBeendenActionListener implements ActionListener {

	public ProgrammBeendenActionListener() {
		super();
	}

	public void actionPerformed(ActionEvent e) {
		
		System.exit(0);
		
	}

}
