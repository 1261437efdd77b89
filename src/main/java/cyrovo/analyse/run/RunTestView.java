package cyrovo.analyse.run;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Zeigt die Daten des RunTests an
 *
 */
public class RunTestView extends StandardAnalyseView {
	
	private static final long serialVersionUID = -5088758703853781268L;
	/**
	 * Wird beim Speichern benötigt.
	 */
	private RunTestInfoModel infoModel;

	/**
	 * Konstruktor
	 * 
	 * @param tableModel tableModel
	 * @param chiQuadratTestModel Chi-Quadrat-Test Model
	 * @param infoModel Info model
	 * @param histogrammView histogrammView
	 */
	public RunTestView(RunTestTableModel tableModel,
			ChiQuadratTestModel chiQuadratTestModel,
			RunTestInfoModel infoModel, HistogrammView histogrammView) {
		super(tableModel, chiQuadratTestModel, new RunTestInfoView(infoModel),
				histogrammView);

		// Kept for schreibe, because the superclass receives the parameters only as a view.
		this.infoModel = infoModel;
	}

	@Override
	public void schreibe(final Writer writer) throws IOException {
		// Writes the parameters, then n (the number of counted runs) under the label "Anzahl
		// untersuchter Runs", then the table and the chi-square result. Whether classes were
		// merged is not written.
		writer.write(
				" Run-Test " + Utilities.NEWLINE + "----------" + Utilities.NEWLINE
				+ Utilities.NEWLINE
				+ "Vektorgröße m:              " + Utilities.int2string(infoModel.getM())
				+ Utilities.NEWLINE
				+ "Maximale Runlänge t:        " + Utilities.long2string(infoModel.getT())
				+ Utilities.NEWLINE
				+ "Untersuchte Runs:           " + (infoModel.isAbsteigend() ? "absteigende Runs" : "aufsteigende Runs")
				+ Utilities.NEWLINE
				+ "Offset:                     " + Utilities.int2string(infoModel.getOffset())
				+ Utilities.NEWLINE
				+ "Anzahl untersuchter Runs:   " + Utilities.int2string(chiQuadratTestModel.getN())
				+ Utilities.NEWLINE
				+ Utilities.NEWLINE);

		tableModel.schreibe(writer);
		writer.write(Utilities.NEWLINE + chiQuadratTestModel.toString());
	}
}
