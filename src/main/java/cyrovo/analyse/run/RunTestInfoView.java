/*
 * Shows the run-test parameters held in a RunTestInfoModel as a scrollable table of labels and
 * values under the heading "Test-Parameter".
 */
package cyrovo.analyse.run;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Anzeige von Informationen über Parameter des RunTests
 *
 */
public class RunTestInfoView extends RahmenUndUeberschrift {
	
	private static final long serialVersionUID = -2475472187693339190L;

	/**
	 * Konstruktor
	 * 
	 * @param model Model mit den anzuzeigenden Informationen
	 */
	public RunTestInfoView(RunTestInfoModel model) {
		super("Test-Parameter");

		// Entries alternate between a label and its value, giving four pairs in this order: m, t,
		// run direction and offset.
		String[] tabInfos = new String[8];
		tabInfos[0] = "Vektorgröße m:";
		tabInfos[1] = Utilities.int2string(model.getM());
		tabInfos[2] = "Maximale Rungröße t:";
		tabInfos[3] = Utilities.int2string(model.getT());
		tabInfos[4] = "Untersuchte Runs:";
		// A true flag means descending runs were examined; otherwise ascending runs.
		tabInfos[5] = model.isAbsteigend() ? "absteigende Runs" : "aufsteigende Runs";
		tabInfos[6] = "Offset:";
		tabInfos[7] = Utilities.int2string(model.getOffset());

		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// The scroll pane lets the table scroll when the view is smaller than the table.
		add(new JScrollPane(tabPanel));
	}
}
