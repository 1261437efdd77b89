/*
 * Saves the window's bit sequence to a file the user picks, packing eight bits per byte with the
 * first bit in the highest position, the same layout bitFolgeLaden reads. Cancelling does nothing,
 * and an IOException shows an error dialog.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.DateiSpeichernDialog;
import cyrovo.hauptprogramm.view.Fenster;

public class BitfolgeSpeichernActionListener implements ActionListener {
	
	Fenster fenster;
	
	public BitfolgeSpeichernActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		DateiSpeichernDialog chooser = new DateiSpeichernDialog(); 
		chooser.setDialogTitle("Bitfolge speichern");
		int returnVal = chooser.showSaveDialog(fenster);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			
			try {
				bitFolgeSpeichern(chooser.getSelectedFile(), fenster.getBitfolge());
				
			}
			catch (IOException exc) {
				
				JOptionPane.showMessageDialog(fenster, "Bitfolge konnte nicht gespeichert werden!",
						"Fehler beim Speichern", JOptionPane.ERROR_MESSAGE);
				
			}
		}
		
	}

	public static void bitFolgeSpeichern(File datei, boolean[] bitfolge) throws IOException {

		FileOutputStream fos = new FileOutputStream(datei);

		BufferedOutputStream bos = new BufferedOutputStream(fos);

		// The byte count is rounded up, so a trailing partial byte is kept: 10 bits give 2 bytes,
		// and the last six bits of the second byte are zero padding.
		int byteAnzahl = (bitfolge.length % 8 > 0) ? (bitfolge.length / 8 + 1) : (bitfolge.length / 8);

		byte byteArray[] = new byte[byteAnzahl];

		for (int i = 0; i < bitfolge.length; i++)
			if (bitfolge[i]) byteArray[i/8] = (byte) (byteArray[i/8] | (1 << (7-i%8)));

		try {
			bos.write(byteArray);
			bos.flush();
		}
		finally {
			bos.close();
		}

	}

}
