package cyrovo.hauptprogramm.view;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 *	Dialog, zur Auswahl einer Datei 
 */
public class DateiSpeichernDialog extends JFileChooser {

	private static final long serialVersionUID = 2603512257748472608L;

	/**
	 *	Fragt vor dem Ueberschreiben einer bereits bestehenden Datei nach einer Bestaetigung
	 */
	@Override
	public void approveSelection() {
		File datei = getSelectedFile();
		// With no selection or a file that does not exist yet, the selection is accepted without
		// asking.
		if (datei == null || !datei.exists()) super.approveSelection();
		else {
		    // Answering No or closing the prompt returns without approving, so the chooser stays
		    // open.
		    if (JOptionPane.showConfirmDialog(this,
				"Bestehende Datei überschreiben?",
				"Datei existiert bereits",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				super.approveSelection();
			} else return;
		}
    }
}
