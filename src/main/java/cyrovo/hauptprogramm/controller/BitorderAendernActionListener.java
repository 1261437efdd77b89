/*
 * Reverses the order of the bits inside each word of the window's bit sequence, using the word
 * length from the dialog, and then stores the sequence back. Cancelling the dialog changes
 * nothing.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cyrovo.hauptprogramm.view.BitorderAendernDialog;
import cyrovo.hauptprogramm.view.Fenster;

public class BitorderAendernActionListener implements ActionListener {
	
	private Fenster fenster;
	
	public BitorderAendernActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent e) {
		
		BitorderAendernDialog dialog = new BitorderAendernDialog(fenster);
		
		if (!dialog.isOkGedrueckt()) return;
		
		int wortLaenge = dialog.getWortLaenge();
		boolean[] bitfolge = fenster.getBitfolge();
		
		// Integer division drops an incomplete final word, so its bits stay in place. With 10 bits
		// and word length 4, two words are reversed and bits 8 and 9 are left as they are.
		int anzahlWorte = bitfolge.length / wortLaenge;
		
		for (int wortNr = 0; wortNr < anzahlWorte; wortNr++)
		
			for (int bitNr = 0; bitNr < wortLaenge / 2; bitNr++) {
				
				int vertauschPos1 = wortNr * wortLaenge + bitNr;			// Position des bitNr-ten Bits
				int vertauschPos2 = (wortNr+1) * wortLaenge - 1 - bitNr;	// Position des letzt-bitNr-ten Bits
				
				boolean hilf = bitfolge[vertauschPos1];
				bitfolge[vertauschPos1] = bitfolge[vertauschPos2];
				bitfolge[vertauschPos2] = hilf;
				
			}
		
		fenster.setBitfolge(bitfolge);
		
	}

}
