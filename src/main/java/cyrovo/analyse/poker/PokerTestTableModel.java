package cyrovo.analyse.poker;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.StandardAnalyseTableModel;
import cyrovo.util.Utilities;

/**
 * TableModel der Tabelle, die die Analysedaten anzeigt.
 * Sie enthält die Anzahl unterschiedlicher Vektoren (rechnerisch: Anzahl unterschiedlicher Elemente) im Tupel
 * und wie oft diese Anzahl in der Bitfolge vorkommt. Dazu wird angezeigt, wie häufig sie erwartet würde, wenn
 * die Bitfolge tatsächlich zufällig wäre.
 */
public class PokerTestTableModel extends StandardAnalyseTableModel {
  
  public static final String[] SPALTEN_BESCHRIFTUNGEN = {"Anzahl verschiedener Vektoren im Tupel", "Vorkommen in Cyrovo", "Erwartetes Vorkommen", "Chi-Quadrat-Summand"};
  
  public PokerTestTableModel(int[] anzahlen, double[] erwartungswerte, String[] klassenBezeichnungen) {
    super(anzahlen, erwartungswerte, klassenBezeichnungen);
    // There are four column headings, but schreibe writes only the first three.
    spaltenBeschriftungen = SPALTEN_BESCHRIFTUNGEN;
  }

  public void schreibe(Writer writer) throws IOException {
    writer.write(new StringBuilder(" Verschiedene | Vorkommen | erwartetes ").append(Utilities.NEWLINE).append("   Vektoren   | in Folge  | Vorkommen  ").append(Utilities.NEWLINE).append("--------------+-----------+------------").append(Utilities.NEWLINE).toString());
    for (int i = 0; i < getRowCount(); i++) {
      // The widths 12, 9 and 10 match the header columns above.
      writer.write(String.format(" %12s | %9s | %10s %n", getValueAt(i, 0), getValueAt(i, 1), getValueAt(i, 2)));
    }
  }
}
