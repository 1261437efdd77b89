/*
 * Shows the result of the run test in the analysis view and writes it as a plain-text report. The
 * constructor passes the table, chi-square and histogram models to StandardAnalyseView with an
 * info panel built from the parameters. schreibe prints m, the examined bit value and the number
 * of runs, then the inherited table model's text table and the chi-square result.
 */
package cyrovo.analyse.folgevongleichenbits;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

public class FolgeVonGleichenBitsTestView extends StandardAnalyseView {
	
	private static final long serialVersionUID = -7906127829515239074L;

	/**
	 * Needed by schreibe; the run count comes from the chi-square model instead.
	 */
	private FolgeVonGleichenBitsTestInfoModel infoModel;
	
	/**
	 * Konstruiert eine FolgeVonGleichenBitsTestView-Instanz aus uebergebener FolgeVonGleichenBitsTestTableModel- und
	 * FolgeVonGleichenBitsTestInfoModel-Instanz und generiert auch ein FolgeVonGleichenBitsTestInfoView
	 * passend zu den Parametern.
	 */
	public FolgeVonGleichenBitsTestView(
		FolgeVonGleichenBitsTestTableModel tableModel,
		ChiQuadratTestModel chiQuadratTestModel,
		FolgeVonGleichenBitsTestInfoModel infoModel,
		HistogrammView histogrammView) 
	{
		super (
			tableModel,
			chiQuadratTestModel,
			new FolgeVonGleichenBitsTestInfoView(infoModel),
			histogrammView);
		this.infoModel = infoModel;
	}

	public void schreibe(Writer out) throws IOException {
		// MODUS_BEZEICHNUNG is indexed by modus, so only modes 0 to 2 can be written.
		out.write(new StringBuilder(" Folgen von gleichen Bits ")
			.append(Utilities.NEWLINE)
			.append("--------------------------")
			.append(Utilities.NEWLINE)
			.append(Utilities.NEWLINE)
			.append("Maximale Run-Größe m:     ")
			.append(Utilities.int2string(infoModel.getM()))
			.append(Utilities.NEWLINE)
			.append("Untersuchter Bitwert:     ")
			.append(FolgeVonGleichenBitsTestInfoView.MODUS_BEZEICHNUNG[infoModel.getModus()])
			.append(Utilities.NEWLINE)
			.append("Anzahl untersuchter Runs: ")
			.append(Utilities.int2string(chiQuadratTestModel.getN()))
			.append(Utilities.NEWLINE)
			.append(Utilities.NEWLINE)
			.toString());
		tableModel.schreibe(out);
		out.write(new StringBuilder(String.valueOf(Utilities.NEWLINE)).append(chiQuadratTestModel.toString()).toString());
	}

}
