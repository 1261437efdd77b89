package cyrovo.util;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * JPanel mit tabellarischen Infos (immer links Beschreibung, rechts Aufzaehlung).
 * 
 * 
 */

public class TabellarischeInfosPanel extends JPanel
{
	private static final long serialVersionUID = 6667529706842586274L;

	/** Erstellt ein Panel mit den übergebenen Informationen tabellarisch angeordnet.
	 * Beschreibung und zugehörige Daten erhalten je eine Zeile.
	 * 
	 * @param inhalt Gerade Indizes enthalten die Beschreibung, ungerade die zugehörigen Daten.
	 */
	public TabellarischeInfosPanel(String[] inhalt)
	{
		// GridLayout, damit das alles VÖLLIG gleichmässig aufgeteilt wird
		super(new GridLayout(0, 2, 5, 5));

		// i + 1 < length ignores a trailing description without data. An empty array gives an
		// empty panel.
		for (int i = 0; i + 1 < inhalt.length; i += 2)
		{
			// Beschreibung
			JLabel label = new JLabel(inhalt[i]);
			label.setHorizontalAlignment(JLabel.RIGHT);
			add(label);

			// Zugehörige Daten
			add(new JLabel(inhalt[i+1]));
		}
	}
}
