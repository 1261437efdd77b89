/*
 * Stacks a given component above a centred red message label in a vertical split pane, so an error
 * text appears beneath an existing info view.
 */
package cyrovo.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Diese Klasse zeigt unter der Info-Ansicht einer Analyse eine rote Fehlermeldung an.
 * 
 * 
 */
public class AnalyseFehlerComponent extends JSplitPane {

	private static final long serialVersionUID = 4946127911938387993L;

	public AnalyseFehlerComponent(Component analyseInfoView, String fehlermeldung) {

		JLabel label = new JLabel(fehlermeldung);
		label.setForeground(Color.RED);
		label.setHorizontalAlignment(JLabel.CENTER);

		setOrientation(JSplitPane.VERTICAL_SPLIT);
		setTopComponent(analyseInfoView);
		// The scroll pane lets a long message be scrolled rather than cut off.
		setBottomComponent(new JScrollPane(label));
	}

}
