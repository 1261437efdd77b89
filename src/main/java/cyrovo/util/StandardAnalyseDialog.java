package cyrovo.util;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import cyrovo.schnittstellen.AnalyseDialog;

/**
 * Standard-Klasse für einen AnalyseDialog.
 * 
 * 
 */

public abstract class StandardAnalyseDialog extends StandardDialog implements AnalyseDialog
{
	private JCheckBox klassenZusammenfassenCheckBox;

	public StandardAnalyseDialog(Frame owner, String titel)
	{
		super(owner, titel);

		// Panel für die CheckBox "Klassen zusammenfassen"
		JPanel checkBoxPanel = new JPanel(new BorderLayout());
		checkBoxPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		// Preselected, so isKlassenZusammenfassen returns true unless the user unticks it.
		klassenZusammenfassenCheckBox = new JCheckBox("Klassen mit geringem Erwartungswert zusammenfassen",true);
		checkBoxPanel.add(klassenZusammenfassenCheckBox);
		// The StandardDialog constructor already put the input panel into box, so the checkbox
		// appears below the input fields.
		box.add(checkBoxPanel);
	}

	/**Liefert <code>true</code>, wenn kleine Klassen zusammengefasst werden.
	 *
	 * @return Ob Klassen zusammengefasst werden sollen.
	 */
	protected boolean isKlassenZusammenfassen()
	{
		return klassenZusammenfassenCheckBox.isSelected();
	}
}
