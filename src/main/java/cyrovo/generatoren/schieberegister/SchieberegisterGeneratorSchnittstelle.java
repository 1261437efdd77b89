/*
 * Runs the two dialogs that set up a shift register, then fills the main window with the bit
 * sequence it produces. The register length from the first dialog sizes the second one, and
 * cancelling either dialog ends the action with nothing changed. After OK, the generator is
 * stepped once per requested bit, and the finished sequence and a view of the register go to the
 * window.
 */
package cyrovo.generatoren.schieberegister;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.GeneratorSchnittstelle;

public class SchieberegisterGeneratorSchnittstelle implements GeneratorSchnittstelle
{

	private Fenster fenster;
	
	public SchieberegisterGeneratorSchnittstelle(Fenster fenster)
	{
		this.fenster = fenster;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		SchieberegisterGeneratorDialog1 dialog1 = new SchieberegisterGeneratorDialog1(fenster);
		if (!dialog1.isOkGedrueckt()) {
			return;
		}
		int schieberegisterLaenge = dialog1.getAnzahlBits();
		// The constructor shows this modal dialog itself, so it returns only after OK or Abbrechen
		// has closed it.
		SchieberegisterGeneratorDialog2 dialog2 = new SchieberegisterGeneratorDialog2(fenster, schieberegisterLaenge);
		if (!dialog2.isOkGedrueckt()) {
			return;
		}
		// Generator abfragen
		SchieberegisterGenerator schieberegister = dialog2.getGenerator();
		// Länge der zu erzeugenden Folge
		int folgenLaenge = dialog2.getFolgenLaenge();
		// A large length (the default is up to 1000000) can exhaust memory here; the catch below
		// reports this in a message box instead of failing.
		try {
			boolean[] bitfolge = new boolean[folgenLaenge];
			for (int i = 0; i < folgenLaenge; i++) {
				// Bits are drawn in order from the generator's clone, one for each position.
				bitfolge[i] = schieberegister.getBit();
			}
			// Die errechnete Folge dem Fenster übergeben
			fenster.setBitfolge(bitfolge);
			// View setzen
			fenster.setGeneratorView(new SchieberegisterGeneratorView(dialog2.getSchieberegisterView()));
		} catch (OutOfMemoryError err) {
			JOptionPane.showMessageDialog(fenster, "Nicht genügend Speicher!" + "\n" + "(" + err.getMessage() + ")", "Fehler beim Erstellen", JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public String getName()
	{
		return "Generierung mittels Schieberegister";
	}

	@Override
	public int getKey()
	{
		return KeyEvent.VK_S;
	}

	@Override
	public String getToolTipText()
	{
		return "Linear rückgekoppeltes Schieberegister";
	}

	@Override
	public String getHilfeDatei()
	{
		return "schieberegistergenerator.html";
	}

}
