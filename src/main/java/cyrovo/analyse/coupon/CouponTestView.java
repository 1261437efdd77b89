/*
 * Shows the result of the coupon collector's test in the analysis view and writes it as a
 * plain-text report. The constructor hands the table, chi-square and histogram models to
 * StandardAnalyseView, together with an info panel built from the parameter model. schreibe then
 * uses the inherited tableModel and chiQuadratTestModel and the stored parameters to write the
 * header, the table and the chi-square result, in that order.
 */
package cyrovo.analyse.coupon;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

public class CouponTestView extends StandardAnalyseView {

	private static final long serialVersionUID = -2995656845418980913L;

	/**
	 * Kept only for schreibe, which prints m, t and the offset from it.
	 */
	private CouponTestInfoModel infoModel;

	/**
	 * Konstruiert eine CouponTestView-Instanz aus übergebener CouponTestTableModel- und CouponTestInfoModel-
	 * Instanz und generiert auch ein CouponTestInfoView passend zu den Parametern.
	 */
	public CouponTestView(CouponTestTableModel tableModel, ChiQuadratTestModel chiQuadratTestModel, CouponTestInfoModel infoModel, HistogrammView histogrammView) {
		super(tableModel, chiQuadratTestModel, new CouponTestInfoView(infoModel), histogrammView);
		this.infoModel = infoModel;
	}

	public void schreibe(Writer out) throws IOException {
		out.write(new StringBuilder(" Coupon-Collector's-Test ")
		.append(Utilities.NEWLINE)
		.append("-------------------------")
		.append(Utilities.NEWLINE)
		.append(Utilities.NEWLINE)
		.append("Vektorgröße m:             ")
		.append(Utilities.int2string(infoModel.getM()))
		.append(Utilities.NEWLINE)
		.append("Max. Tupellänge t:         ")
		.append(Utilities.int2string(infoModel.getT()))
		.append(Utilities.NEWLINE)
		.append("Offset:                    ")
		.append(Utilities.int2string(infoModel.getOffset()))
		.append(Utilities.NEWLINE)
		.append("Anzahl untersuchter Tupel: ")
		.append(Utilities.int2string(chiQuadratTestModel.getN()))
		.append(Utilities.NEWLINE)
		.append(Utilities.NEWLINE)
		.toString());
		tableModel.schreibe(out);

		// The chi-square summary follows the table after one blank line.
		out.write(new StringBuilder(String.valueOf(Utilities.NEWLINE)).append(chiQuadratTestModel.toString()).toString());
	}

}
