package cyrovo.generatoren.schieberegister;

import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;

/**
 * Anzeige der Änderungen beim Schieberegistergenerator.
 */
public class SchieberegisterGeneratorView extends RahmenUndUeberschrift
{
	// Serialisierungsnummer
	private static final long serialVersionUID = -5609892823662729582L;

	/**
	 * Konstruktor.
	 * 
	 * @param schieberegisterView Anzeigekomponente des erzeugten Schieberegisters
	 */
	public SchieberegisterGeneratorView(SchieberegisterView schieberegisterView)
	{
		super("Schieberegister-Generator");
		
		// The view instance from the dialog is reused, with its mouse listener already removed, so
		// it only displays. A Swing component has one parent, so adding it here detaches it from
		// the dialog.
		add(new JScrollPane(schieberegisterView));
	}

}
