package cyrovo.analyse.frequency;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Die View, die die Informationen über die Optionen, mit denen der Häufigkeits-
 * test für Vektoren ausgeführt wurde, anzeigt
 */
public class FrequencyTestInfoView extends RahmenUndUeberschrift {
    private static final long serialVersionUID = 383686396497309322L;

    /**
     * Konstruktor, erstellt die View
     *
     * @param model Model, aus dem die auszugebenden Informationen ersichtlich
     *         sind
     */
    public FrequencyTestInfoView(FrequencyTestInfoModel model) {
        super("Test-Parameter");

        // Label and value alternate in pairs. The merge flag is not listed here; only toString()
        // of the model includes it.
        String[] tabInfos = {"Vektorgröße m:",
                Utilities.int2string(model.getM()), "Offset:",
                Utilities.int2string(model.getOffset())};
        TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(
                tabInfos);
        // Five pixels of padding on every side inside the scroll pane.
        tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(new JScrollPane(tabPanel));
    }
}
