package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.model.AutomatischeAnalyse;
import cyrovo.hauptprogramm.model.ListeAutomatischerAnalysen;
import cyrovo.hauptprogramm.view.Fenster;

public class AutomatischeAnalysenActionListener implements ActionListener {
	
	private Fenster fenster;

	public AutomatischeAnalysenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		ListeAutomatischerAnalysen liste = fenster.getListeAutomatischerAnalysen();
		
		int anzahl = liste.getSize();
		// The length in bits decides which automatic analyses apply.
		int folgenLaenge = fenster.getBitfolge().length;
		
		// jede analyse prüfen, ob sie durchgeführt werden soll und wenn ja, durchführen:
		for (int i = 0; i < anzahl; i++) {
			
			AutomatischeAnalyse autoAnalyse = liste.getElementAt(i);
			
			// Both limits are inclusive, and a maximum of 0 means no upper limit. For example, min
			// 100 and max 0 runs on any sequence of at least 100 bits.
			if ((autoAnalyse.getMindestLaenge() <= folgenLaenge) && // min. länge erreicht?
				
					((autoAnalyse.getMaximalLaenge() == 0) ||		// keine max. länge oder max. länge nicht überschritten?
					  (folgenLaenge <= autoAnalyse.getMaximalLaenge()))) {
				
				// Runs without a dialog, using the info model stored with the entry.
				autoAnalyse.getAnalyse().testDurchfuehren(autoAnalyse.getInfoModel());
				
			}
			
		}
		
	}

}
