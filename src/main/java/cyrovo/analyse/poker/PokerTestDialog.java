/*
 * Collects the Poker-Test parameters m, k and offset in three text fields and re-checks all of
 * them on every document change. It reports the first broken rule through setFehler, or clears the
 * error with removeFehler. getInfoModel packs the last parsed values and the class-merging flag
 * into a PokerTestInfoModel.
 */
package cyrovo.analyse.poker;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardAnalyseDialog;

/**
 * Unterklasse von AnalyseDialog zur Eingabe der Parameter für den Poker-Test
 */
public class PokerTestDialog extends StandardAnalyseDialog {
  
  private static final long serialVersionUID = -605292096092417507L;
  
  private JTextField vektorLaengeTextField, tupelGroesseTextField, offsetTextField;
  /**
   * Defaults are m=3, k=5 and offset 0; these are shown first and are what getInfoModel returns if
   * no field is edited.
   */
  private int vektorLaenge = 3, tupelGroesse, offset;

  public PokerTestDialog(Frame owner) {
    super(owner, "Poker-Test");

    vektorLaengeTextField = new JTextField(String.valueOf(vektorLaenge));
    addEingabefeld("Vektorlänge m:", vektorLaengeTextField);

    tupelGroesse = 5;
    tupelGroesseTextField = new JTextField(String.valueOf(tupelGroesse));
    addEingabefeld("Tupelgröße k:", tupelGroesseTextField);
    
    offset = 0;
    offsetTextField = new JTextField(String.valueOf(offset));
    offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn übersprungen werden");
    addEingabefeld("Offset:", offsetTextField);
    
    setInfoBox("pokertest.html");

    // Made visible only after every field and the info box have been added.
    setVisible(true);
  }
  
  public PokerTestInfoModel getInfoModel() {
    return new PokerTestInfoModel(vektorLaenge, tupelGroesse, offset, isKlassenZusammenfassen());
  }

  @Override
  public void changedUpdate(DocumentEvent event) {
    try {
      vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
      tupelGroesse = Integer.parseInt(tupelGroesseTextField.getText());
      offset = Integer.parseInt(offsetTextField.getText());
      
      if (vektorLaenge < 1) {
        setFehler("Die Vektorlänge muss positiv sein!");
        return;
      }
      else if (vektorLaenge > 30) {
        setFehler("Die Vektorlänge darf 30 Bit nicht überschreiten!");
        return;
      }
      if (tupelGroesse < 1) {
        setFehler("Die Tupelgröße muss positiv sein!");
        return;
      }
      // The offset is bounded by m: with m=3, only 0, 1 or 2 pass.
      if (offset < 0 || offset >= vektorLaenge) {
        setFehler("Der Offset muss zwischen 0 und m-1 liegen!");
        return;
      }
      removeFehler();
    }
    catch (NumberFormatException exc) {
      setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
    }
  }
}
