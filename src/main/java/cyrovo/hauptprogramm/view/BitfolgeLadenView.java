package cyrovo.hauptprogramm.view;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;

/**
 * Ansicht für eine aus einer Datei geladene Bitfolge.
 */
public class BitfolgeLadenView extends RahmenUndUeberschrift {

	private static final long serialVersionUID = 2817374106393522481L;

	/**
	 * @param dateiname Pfad der geladenen Datei
	 */
	public BitfolgeLadenView(String dateiname) {
		super("Bitfolge aus Datei");

		String[] tabInfos = new String[] { "Datei:", dateiname };
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		add(new JScrollPane(tabPanel));
	}
}
