package cyrovo.analyse.frequency;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Die View für den Häufigkeitstest für Vektoren, mit dieser wird das
 * Ergebnisfenster des Tests angezeigt
 */
public class FrequencyTestView extends StandardAnalyseView {
    private static final long serialVersionUID = 5393114181899701018L;

    /**
     * Das Model, das die Optionen enthält, mit denen der Häufigkeitstest
     * durchgeführt wurde
     */
    private FrequencyTestInfoModel infoModel;

    /**
     * Konstruktor, erzeugt die View aus den übergebenen Parametern
     *
     * @param tableModel eine Tabelle, die die einzelnen Kennzahlen
     *         (Chi-Quadrat-Werte) enthält
     * @param chiQuadratTestModel Model, dass die Testgröße Vn und die Anzahl
     *         der Klassen (für Chi-Quadrat-Test) enthält
     * @param infoModel Model, das die Informationen über die Optionen, mit
     *         denen der Häufigkeitstest durchgeführt wird, enthält
     * @param histogrammView Die View des grafischen Ausgabeteils
     */
    public FrequencyTestView(
            FrequencyTestTableModel tableModel,
            ChiQuadratTestModel chiQuadratTestModel,
            FrequencyTestInfoModel infoModel,
            HistogrammView histogrammView) {
        super(tableModel, chiQuadratTestModel,
                new FrequencyTestInfoView(infoModel), histogrammView);

        // Kept because the superclass receives only the info view, and schreibe() needs m and the
        // offset.
        this.infoModel = infoModel;
    }

    @Override
    public void schreibe(Writer writer) throws IOException {
        // The labels are padded so that all values start in the same column. getN() is the number
        // of complete vectors that were examined.
        writer.write(" Häufigkeit von Vektoren " + Utilities.NEWLINE
                + "-------------------------" + Utilities.NEWLINE
                + Utilities.NEWLINE
                + "Vektorgröße m:                "
                + Utilities.int2string(infoModel.getM())
                + Utilities.NEWLINE
                + "Offset:                       "
                + Utilities.int2string(infoModel.getOffset())
                + Utilities.NEWLINE
                + "Anzahl untersuchter Vektoren: "
                + Utilities.int2string(chiQuadratTestModel.getN())
                + Utilities.NEWLINE + Utilities.NEWLINE);
        // The table follows the parameter block, and the Chi-Quadrat summary is written last,
        // after a blank line.
        tableModel.schreibe(writer);
        writer.write(String.valueOf(Utilities.NEWLINE) + chiQuadratTestModel.toString());
    }
}
