/*
 * Builds an analysis layout in a vertical split. The top half places the given info component
 * beside a chi-square view made from the chi-square model. The bottom half places a titled,
 * scrolling table over the table model above the given histogram component. The class is abstract
 * and does not implement schreibe itself, so each subclass must supply the text output.
 */
package cyrovo.util;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import cyrovo.schnittstellen.TableModelMitTextSchreiber;
import cyrovo.schnittstellen.TextSchreiber;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;
import cyrovo.util.chiquadrat.ChiQuadratTestView;

/**
 * Klasse für eine Standard-AnalyseView mit Infos, Chi-Quadrat-Test, Ergebnistabelle und Histogramm.
 * 
 * 
 */

public abstract class StandardAnalyseView extends JSplitPane implements TextSchreiber
{
	protected TableModelMitTextSchreiber tableModel;
	protected ChiQuadratTestModel chiQuadratTestModel;

	public StandardAnalyseView(TableModelMitTextSchreiber tableModel, ChiQuadratTestModel chiQuadratTestModel,
			Component infoView, Component histogrammView)
	{
		// The true flag turns on continuous layout, so both halves redraw while the divider is
		// dragged.
		super(JSplitPane.VERTICAL_SPLIT, true);
		this.tableModel = tableModel;
		this.chiQuadratTestModel = chiQuadratTestModel;

		JTable tabelle = new JTable(tableModel);
		ChiQuadratTestView chiQuadratTestView = new ChiQuadratTestView(chiQuadratTestModel);

		JSplitPane obererSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, infoView, chiQuadratTestView);
		// Weight 0.5 splits any extra width equally between the info and chi-square views.
		obererSplitPane.setResizeWeight(0.5);

		setTopComponent(obererSplitPane);

		// Tabelleinfos ist ein JPanel-Objekt mit einer Überschrift und einer scrollenden Tabelle darin
		RahmenUndUeberschrift tabellePanel = new RahmenUndUeberschrift("Analyse-Ergebnisse", new JScrollPane(tabelle));
		// Bevorzugte Grösse auf die Mindestgrösse setzen
		tabellePanel.setPreferredSize(tabellePanel.getMinimumSize());
		JSplitPane histogrammSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, tabellePanel, histogrammView);
		// Weight 1 gives all extra height to the table panel, and the histogram keeps its size.
		histogrammSplit.setResizeWeight(1);
		setBottomComponent(histogrammSplit);
	}
}
