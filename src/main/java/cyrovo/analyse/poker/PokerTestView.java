/*
 * Presents the Poker-Test result through the standard analysis view and writes it as plain text.
 * schreibe first writes a header with m, k, offset and the number of examined tuples. It then lets
 * the table model write the frequency table and appends the chi-square summary.
 */
package cyrovo.analyse.poker;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * View für den Poker-Test
 */
public class PokerTestView extends StandardAnalyseView {

  private static final long serialVersionUID = 606895330314016555L;
  
  /**
   * Kept so that schreibe can print the parameters; the constructor also passes it to a new
   * PokerTestInfoView.
   */
  private PokerTestInfoModel infoModel;

  public PokerTestView(PokerTestTableModel tableModel, ChiQuadratTestModel chiQuadratTestModel,
      PokerTestInfoModel infoModel, HistogrammView histogrammView) {
    super(tableModel, chiQuadratTestModel, new PokerTestInfoView(infoModel), histogrammView);
    this.infoModel = infoModel;
  }

  public void schreibe(Writer writer) throws IOException {
    // The tuple count comes from the chi-square model, which testDurchfuehren builds from the
    // number of complete tuples.
    writer.write(new StringBuilder(" Poker-Test "+Utilities.NEWLINE+"------------").append(Utilities.NEWLINE).append(Utilities.NEWLINE)
                 .append("Vektorgröße m:             ").append(Utilities.int2string(infoModel.getM())).append(Utilities.NEWLINE)
                 .append("Tupelgröße k:              ").append(Utilities.int2string(infoModel.getK())).append(Utilities.NEWLINE)
                 .append("Offset:                    ").append(Utilities.int2string(infoModel.getOffset())).append(Utilities.NEWLINE)
                 .append("Anzahl untersuchter Tupel: ").append(Utilities.int2string(chiQuadratTestModel.getN())).append(Utilities.NEWLINE).append(Utilities.NEWLINE).toString());

    tableModel.schreibe(writer);
    writer.write(Utilities.NEWLINE + chiQuadratTestModel.toString());
  }
}
