package cyrovo.analyse.folgevongleichenbits;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

public class FolgeVonGleichenBitsTestInfoView extends RahmenUndUeberschrift {
	
	private static final long serialVersionUID = 6718134085172278307L;

	
	// Texte, die zur Beschreibung des untersuchten Bitwertes verwendet werden
	public static final String[] MODUS_BEZEICHNUNG =
		{ "0-Bits", "1-Bits", "nicht unterschieden" };
	
	
	/**
	 * Zeigt die Parameter (Runlänge m und Bitwert, der untersucht wird) des Tests an.
	 */
	public FolgeVonGleichenBitsTestInfoView(FolgeVonGleichenBitsTestInfoModel model) {
		super("Test-Parameter");

		// Alternating label/value pairs. The mode indexes MODUS_BEZEICHNUNG, so only 0, 1 and 2
		// are valid. The text report uses the same array.
		String[] tabInfos = { "Maximale Run-Länge m:", Utilities.int2string(model.getM()), 
			"Untersuchter Bitwert:", MODUS_BEZEICHNUNG[model.getModus()] };
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		add(new JScrollPane(tabPanel));
	}
}
