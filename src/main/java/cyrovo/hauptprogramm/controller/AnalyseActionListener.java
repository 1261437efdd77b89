/*
 * Runs one analysis when its action fires. An analysis with parameters first shows its dialog and
 * runs only after OK, with the dialog's info model; one without parameters runs at once with null.
 * Running out of memory during the dialog or the test is caught and shown as an error that names
 * the analysis.
 */
package cyrovo.hauptprogramm.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;

public class AnalyseActionListener implements ActionListener {

	private AnalyseSchnittstelle analyse;
	private Fenster fenster;

	public AnalyseActionListener(AnalyseSchnittstelle analyse, Fenster fenster) {
		this.analyse = analyse;
		this.fenster = fenster;
	}

	public void actionPerformed(ActionEvent event) {

		try {

			if (analyse.hasParameter()) {

				AnalyseDialog dialog = analyse.showDialog();
				if (dialog.isOkGedrueckt()) {
					analyse.testDurchfuehren(dialog.getInfoModel());
				}
			} else {
				analyse.testDurchfuehren(null);
			}
		} catch (OutOfMemoryError err) {

			JOptionPane.showMessageDialog(fenster, "Nicht genügend Speicher!\n(" + err.getMessage() + ")", "Fehler bei " + analyse.getName(),
					JOptionPane.ERROR_MESSAGE);

		}

	}

}
