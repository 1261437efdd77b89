/*
 * Shows the five numeric gap-test parameters of a GapTestInfoModel as a table in a titled frame.
 * The class-merging flag is not shown.
 */
package cyrovo.analyse.gap;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Zeigt die Parameter eines Gap-Tests aus einem GapTestInfoModel
 * tabellarisch an.
 * 
 * 
 *
 */
public class GapTestInfoView extends RahmenUndUeberschrift {
	private static final long serialVersionUID = -837375818364492867L;

	public GapTestInfoView(GapTestInfoModel model) {
		super("Test-Parameter");
		
		// Label and value alternate, giving five label and value pairs.
		String[] tabInfos = { "Vektorgröße m:",
						      Utilities.int2string(model.getM()),
						      "Wertebereich-Untergrenze \u03B1:",
							  Utilities.long2string(model.getAlpha()),
							  "Wertebereich-Obergrenze \u03B2:",
							  Utilities.long2string(model.getBeta()),
							  "Maximale Lückengröße t:",
							  Utilities.int2string(model.getT()),
							  "Offset:",
							  Utilities.int2string(model.getOffset()) };
		
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		
		// The scroll pane lets the table scroll when the frame is too small to show it fully.
		add(new JScrollPane(tabPanel));
	}
}
