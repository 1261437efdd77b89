/*
 * Loads any file as a bit sequence. The open dialog picks the file, bitFolgeLaden turns each byte
 * into eight booleans, and the result becomes the window's bit sequence together with a view that
 * shows the file name. Read failures and running out of memory are reported in error dialogs.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.BitfolgeLadenView;
import cyrovo.hauptprogramm.view.Fenster;

public class BitfolgeLadenActionListener implements ActionListener {

	Fenster fenster;

	public BitfolgeLadenActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		JFileChooser chooser = new JFileChooser(); 
		chooser.setDialogTitle("Bitfolge öffnen");
		int returnVal = chooser.showOpenDialog(fenster);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) { // der Öffnen-Dialog wurde bestätigt
			
			try {
				boolean[] bitFolge = bitFolgeLaden(chooser.getSelectedFile());
				fenster.setBitfolge(bitFolge);
				fenster.setGeneratorView(new BitfolgeLadenView(chooser.getSelectedFile().toString()));
			}
			catch (IOException exc) {
				
				JOptionPane.showMessageDialog(fenster, "Bitfolge konnte nicht geladen werden!",
						"Fehler beim Öffnen", JOptionPane.ERROR_MESSAGE);
				
			}
			catch (OutOfMemoryError err) {
				
				JOptionPane.showMessageDialog(fenster, "Nicht genügend Speicher!\n(" + err.getMessage() + ")",
						"Fehler beim Öffnen", JOptionPane.ERROR_MESSAGE);
				
			}

		}
		
	}

	public static boolean[] bitFolgeLaden(File datei) throws IOException {

		// The file length is cast to int and each byte yields eight bits, so a 3-byte file gives
		// 24 bits.
		int byteAnzahl = (int) datei.length();
		int bitAnzahl = byteAnzahl * 8;

		byte[] bytes = new byte[byteAnzahl];
		FileInputStream fis = new FileInputStream(datei);

		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			// Only one read call is made, so any bytes it does not fill stay zero and become false
			// bits.
			bis.read(bytes);
		}
		finally {
			bis.close();
		}

		boolean[] bitfolge = new boolean[bitAnzahl];

		int byteNr = 0;
		for (byte b : bytes) {

			for (int bitNr = 0; bitNr < 8; bitNr++)
				bitfolge[byteNr * 8 + bitNr] = ((1 << (7 - bitNr)) & b) > 0;

			byteNr++;
		}

		return bitfolge;
	}
}
