/*
 * Shows m, k and offset as a two-column table in a scroll pane under the heading "Test-Parameter";
 * the model's class-merging flag is not displayed.
 */
package cyrovo.analyse.poker;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * View, zur tabellarischen Anzeige von Vektorgröße, Tupelgröße und Offset
 */
public class PokerTestInfoView extends RahmenUndUeberschrift {
  
  private static final long serialVersionUID = 2282000225558085331L;

  public PokerTestInfoView(PokerTestInfoModel model) {
    super("Test-Parameter");

    // Labels and values alternate in one flat array, so each label is directly followed by its
    // formatted number.
    String[] tabInfos = new String[] {
      "Vektorgröße m:", Utilities.int2string(model.getM()),
      "Tupelgröße k:", Utilities.int2string(model.getK()),
      "Offset:", Utilities.int2string(model.getOffset())
    };
    TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
    tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    add(new JScrollPane(tabPanel));
  }
}
