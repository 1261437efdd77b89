package cyrovo.analyse.gap;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Dient als Ansicht für den Gap-Test; stellt Tabelle, Chi-Quadrat-Ergebnis,
 * Parameter und Histogramm gesammelt dar.
 * Das Info-Model enthält alle Einstellungen des Gap-Tests nochmals.
 * 
 *
 */
public class GapTestView extends StandardAnalyseView {
	private static final long serialVersionUID = -5385959313769058382L;
	/**
	 * Kept here because the superclass only receives the InfoView built from it, and schreibe
	 * needs the raw parameter values.
	 */
	private GapTestInfoModel infoModel;
	
	/**
	 * Erzeugt die Ansicht, welche die Anzeige des Gap-Test-Tabs darstellt
	 * @param tableModel Das Model, das die Ergebnisse des Gap-Tests tabellarisch abbildet
	 * @param chiQuadratTestModel Das Model, das die Ergebnisse des Chi-Quadrat-Tests enthält
	 * @param infoModel Das globale Model, das die allgemeinen Parameter des Gap-Tests vermerkt
	 * @param histogrammView Eine vorgefertigte Ansicht, welche die Ergebnisse als Histogramm darlegt
	 */
	public GapTestView(GapTestTableModel tableModel, ChiQuadratTestModel chiQuadratTestModel, GapTestInfoModel infoModel, HistogrammView histogrammView) {
		super(tableModel, chiQuadratTestModel, new GapTestInfoView(infoModel), histogrammView);
		this.infoModel = infoModel;
	}
	
	/**
	 * Schreibt alle Daten in einem festen Format
	 */
	public void schreibe(Writer writer) throws IOException {
		// The output order is title, parameters, number of gaps, table and then the chi-square
		// result. tableModel and chiQuadratTestModel are inherited from StandardAnalyseView. The
		// labels are padded so the values start in the same column. The number of gaps is the n
		// passed to ChiQuadratTestModel.
		writer.write(" Gap-Test " + Utilities.NEWLINE +
			         "----------" + Utilities.NEWLINE +
			         Utilities.NEWLINE +
			         "Vektorgröße m:                    " + Utilities.int2string(infoModel.getM()) + Utilities.NEWLINE + 
			         "Wertebereich Untergrenze (alpha): " + Utilities.long2string(infoModel.getAlpha()) + Utilities.NEWLINE +
			         "Wertebereich Obergrenze (beta):   " + Utilities.long2string(infoModel.getBeta()) + Utilities.NEWLINE +
			         "Maximale Lückengröße t:           " + Utilities.long2string(infoModel.getT()) + Utilities.NEWLINE +
			         "Offset:                           " + Utilities.int2string(infoModel.getOffset()) + Utilities.NEWLINE +
				     "Anzahl untersuchter Lücken:       " + Utilities.int2string(chiQuadratTestModel.getN()) + Utilities.NEWLINE + Utilities.NEWLINE);
		
		tableModel.schreibe(writer);
		
		writer.write(Utilities.NEWLINE + chiQuadratTestModel.toString());
	}
}
