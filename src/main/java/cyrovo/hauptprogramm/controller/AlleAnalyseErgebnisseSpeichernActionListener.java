/*
 * Writes the text of every tab that carries the active-result icon into one file the user picks,
 * with three line breaks after each result. Cancelling the save dialog writes nothing. An
 * IOException while opening or writing shows an error dialog instead.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import cyrovo.hauptprogramm.view.DateiSpeichernDialog;
import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.TextSchreiber;
import cyrovo.util.Utilities;

public class AlleAnalyseErgebnisseSpeichernActionListener implements ActionListener {

	Fenster fenster;

	public AlleAnalyseErgebnisseSpeichernActionListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {
		
		DateiSpeichernDialog chooser = new DateiSpeichernDialog(); 
		chooser.setDialogTitle("Ergebnisse speichern");
		int returnVal = chooser.showSaveDialog(fenster);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			
			try (FileWriter fw = new FileWriter(chooser.getSelectedFile())) {
				JTabbedPane tabs = fenster.getTabs();
				
				// The loop starts at 1, so the first tab is never written.
				for (int i = 1; i < tabs.getTabCount(); i++) {
					
					// The icon is compared by reference, so a tab counts only if it holds that
					// exact icon object; each such tab is then cast to TextSchreiber and writes
					// itself.
					if (tabs.getIconAt(i) == Fenster.AKTIVES_TESTERGEBNIS_ICON) {
						
						TextSchreiber ts = (TextSchreiber)tabs.getComponentAt(i);
						ts.schreibe(fw);
						fw.write(String.valueOf(Utilities.NEWLINE) + Utilities.NEWLINE + Utilities.NEWLINE);
						
					}
					
				}
				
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
