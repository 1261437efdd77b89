/*
 * Shows the generator parameters as a two-column table, together with the recurrence filled in
 * with the chosen numbers. Both are stacked in a vertical box inside a scroll pane under the
 * inherited heading.
 */
package cyrovo.generatoren.congruential;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

// Klasse zum Anzeigen der Parameter des linearen Kongruenzgenerators
public class LinearCongruentialGeneratorView extends RahmenUndUeberschrift
{
  private static final long serialVersionUID = -6402599388390185962L;

  public LinearCongruentialGeneratorView(long m, long a, long c, long x0, int bitProIter)
  {
    super("Linearer Kongruenzgenerator");
    
    Box box = Box.createVerticalBox();
    
    // Infos anzeigen
    String[] tabInfos =
    {
      "Modul m:", Utilities.long2string(m),
      "Faktor a:", Utilities.long2string(a),
      "Inkrement c:", Utilities.long2string(c),
      "Startwert X(0):", Utilities.long2string(x0),
      "Bit pro Iteration:", Utilities.int2string(bitProIter)
    };
    // The array alternates label and value, so five pairs give ten entries. The values are
    // formatted through Utilities, while the formula below inserts the raw numbers.
    TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
    tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    box.add(tabPanel);
    
    // Formel anzeigen
    JPanel formelPanel = new JPanel(new BorderLayout());
    formelPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    JLabel formelLabel = new JLabel("<html><i>X<sub>n+1</sub></i> = (" + a
      + " &times; <i>X<sub>n</sub></i> + " + c + ") mod " + m + "</html>");
    formelLabel.setHorizontalAlignment(SwingConstants.CENTER);
    formelPanel.add(formelLabel);
    box.add(formelPanel);
    
    // Only the scroll pane is added, so the table and the formula scroll together.
    add(new JScrollPane(box));
  }
}
