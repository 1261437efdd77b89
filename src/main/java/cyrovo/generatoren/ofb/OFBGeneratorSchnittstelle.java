package cyrovo.generatoren.ofb;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.GeneratorSchnittstelle;

/**
 * Implementiert die {@link GeneratorSchnittstelle} f&#252;r die Erstellung von Zufallsfolgen
 * &uuml;ber den AES im Output Feedback Mode.
 */
public class OFBGeneratorSchnittstelle implements GeneratorSchnittstelle {

	private Fenster fenster;

	/**
	 * Der Konstruktor der Schnittstelle
	 * 
	 * @param _fenster das Hauptfenster, welches auch aufgerufen wurde
	 */
	public OFBGeneratorSchnittstelle(Fenster _fenster) {
		fenster = _fenster;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {

		// The dialog shows itself from its own constructor. isOkGedrueckt is read afterwards.
		OFBGeneratorDialog eingabeDialog = new OFBGeneratorDialog(fenster);

		// Wenn der Benutzer den Dialog mit "Abbrechen" oder "Fenster schlie&szlig;en" beendet hat
		if (!eingabeDialog.isOkGedrueckt())
			return;

		try {
			byte[] schluessel = eingabeDialog.getSchluessel(),
				   iv = eingabeDialog.getIV();

			// The length counts bits and each 16-byte block yields 128 of them. 100000 bits need
			// 782 blocks, and only 32 bits of the last block are used.
			boolean[] bitFolge = new boolean[eingabeDialog.getFolgenLaenge()];

			SecretKeySpec keySpec = new SecretKeySpec(schluessel, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			Cipher aesChiffre = Cipher.getInstance("AES/OFB/NoPadding");
			aesChiffre.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

			// The plaintext stays all zero, so each ciphertext block is the raw OFB keystream.
			byte[] klartext = new byte[16];
			byte[] chiffretext = new byte[16];

			int bitPosition = 0;
			// The loop has no exit condition. It ends when bitPosition passes the end of bitFolge
			// and the write throws, and only then is the result handed to the window.
			try {
				while (true) {
					// N&auml;chsten Teilblock in den Buffer chiffrieren lassen
					aesChiffre.update(klartext, 0, 16, chiffretext);
					// und in die Folge eintragen
					for (int i = 0; i < chiffretext.length; i++) {
						int byteWert = chiffretext[i];
						if (byteWert < 0)
							byteWert += 256; // Java-Bytes sind vorzeichenbehaftet, daher in den Bereich 0..255 umrechnen
						// Most significant bit first, e.g. byte value 160 gives 1,0,1,0,0,0,0,0.
						for (int j = 0; j < 8; j++)
							bitFolge[bitPosition++] = ((byteWert >> (7 - j)) % 2) == 1; // Bits in umgekehrter Reihenfolge eintragen, damit die Bits gem&auml;&szlig; Java-Konvention dargestellt werden
					}
				}
			} catch (ArrayIndexOutOfBoundsException exc) { // Es ist fertig.
				fenster.setBitfolge(bitFolge);
				fenster.setGeneratorView(new OFBGeneratorView(schluessel, iv));
			}

		} catch (OutOfMemoryError err) {
			JOptionPane.showMessageDialog(
					fenster,
					"Nicht gen\u00fcgend Speicher!\n(" + err.getMessage() + ")",
					"Fehler beim Erstellen",
					JOptionPane.ERROR_MESSAGE);
		} catch (Exception exc) {
			System.err.println(exc);		// Sollte nicht vorkommen, daher wird die Fehlermeldung nur auf der Konsole ausgegeben
		}
	}

	@Override
	public String getName() {
		return "AES im Output Feedback Mode";
	}

	@Override
	public int getKey() {
		return KeyEvent.VK_A;
	}

	@Override
	public String getToolTipText() {
		return "Nutzt eine Blockchiffre zum erzeugen einer Cyrovo";
	}

	@Override
	public String getHilfeDatei() {
		return "ofbgenerator.html";
	}
}
