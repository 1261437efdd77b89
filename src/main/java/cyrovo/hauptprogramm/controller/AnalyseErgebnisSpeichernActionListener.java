/*
 * Saves the text of the currently selected tab to a file the user picks. If index 0 is selected,
 * an error message is shown and nothing is saved. Any other tab is cast to TextSchreiber and
 * writes itself to the FileWriter. Cancelling the save dialog does nothing, and an IOException
 * shows an error dialog.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.DateiSpeichernDialog;
import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.TextSchreiber;

public class AnalyseErgebnisSpeichernActionListener implements ActionListener {

	Fenster fenster;

	public AnalyseErgebnisSpeichernActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		if (fenster.getSelectedIndex() == 0) {
			
			JOptionPane.showMessageDialog(fenster, "Es muss ein Analyse-Tab ausgewählt werden!",
					"Keine Analyse gewählt", JOptionPane.ERROR_MESSAGE);
			
		}
		else {
			
			DateiSpeichernDialog chooser = new DateiSpeichernDialog(); 
			chooser.setDialogTitle("Ergebnis speichern");
			int returnVal = chooser.showSaveDialog(fenster);
			
			if (returnVal == JFileChooser.APPROVE_OPTION) { // Speichern-Dialog wurde bestätigt
				
				try (FileWriter fw = new FileWriter(chooser.getSelectedFile())) {
					
					// The selected tab must implement TextSchreiber; otherwise a
					// ClassCastException leaves this handler.
					TextSchreiber ts = (TextSchreiber)fenster.getSelectedComponent();
					ts.schreibe(fw);
					
					fw.flush();
					fw.close();
				}
				catch (IOException exc) {
					
					JOptionPane.showMessageDialog(fenster, "Bitfolge konnte nicht gespeichert werden!",
							"Fehler beim Speichern", JOptionPane.ERROR_MESSAGE);
					
				}
			}
			
		}
		
	}

}
