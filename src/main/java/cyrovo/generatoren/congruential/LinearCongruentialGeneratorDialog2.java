/*
 * Asks how many bits of each generator state X(n) go into the bit sequence and, when m is not a
 * power of two, which of three extraction methods to use. The constructor derives the bit width of
 * m, a default bit count and a recommended method from m alone, builds the input field, the
 * optional radio buttons and an HTML explanation, then shows the dialog. changedUpdate checks the
 * bit count against 1..anzahlBitsX and relabels and enables the radio buttons to match. The
 * generator interface then reads the three getters.
 */
package cyrovo.generatoren.congruential;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;
import cyrovo.util.Utilities;

public class LinearCongruentialGeneratorDialog2 extends StandardDialog
{
  private static final long serialVersionUID = 7639297984922262408L;
  private JTextField bitsProIterationTextField;
  private JRadioButton radioButton1;
  private JRadioButton radioButton2;
  private JRadioButton radioButton3;
  /**
   * anzahlBitsX is the usable width of X(n). bitsProIteration is replaced by every successful
   * parse of the text field, even one that is out of range.
   */
  private int anzahlBitsX, bitsProIteration;

  /*
   * Legt fest, wie viele Bits von Xn pro Iteration in die Cyrovo übernommen werden.
   * Ist m keine Zweierpotenz, kann zusätzlich zwischen drei Methoden gewählt werden:
   * 
   * 1) Die höchstwertigen Bits von Xn nehmen.
   * 2) Die Bits über die Formel Xn / m * 2^Anzahl_hinzuzufügender_Bits berechnen.
   * 3) Das MSB überspringen und die darauf folgenden Bits nehmen.
   *    Dies ist sinnvoll, wenn das MSB überwiegend den Wert 0 hat.
   * 
   * Ist m eine Zweierpotenz, werden die höchstwertigen Bits genommen.
   */
  
  public LinearCongruentialGeneratorDialog2(Frame owner, long modul)
  {
    super(owner, "Linearer Kongruenzgenerator");
    
    // The inherited box is emptied and re-added at NORTH so that the info pane can take CENTER.
    box.removeAll();
    box.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(box, BorderLayout.NORTH);
    
    // Anzahl Bits bei m
    anzahlBitsX = 0;
    // Counts the binary digits of modul. For m = 100 the loop sees 100, 50, 25, 12, 6, 3, 1 and
    // yields 7; for m = 65536 it yields 17.
    for (long hilf = modul; hilf > 0; hilf /= 2)
      anzahlBitsX++;
    
    // Bestimmen der Anzahl Bits pro Iteration
    boolean mIstZweierpotenz = Math.pow(2.0, anzahlBitsX-1) == modul && anzahlBitsX > 1;
    double wahrscheinlichkeitMSB0 = 0.5;
    // For a power of two, the top counted digit is never set in any X(n) < m, so the width drops
    // by one and half of it is suggested: m = 65536 gives 16 bits and 8 per iteration. m = 1 fails
    // the anzahlBitsX > 1 test and takes the other branch.
    if (mIstZweierpotenz)
    {
      anzahlBitsX--;
      bitsProIteration = anzahlBitsX / 2;
    }
    else
    {
      // Wahrscheinlichkeit dafür, dass das msb von Xi 0 ist.
      wahrscheinlichkeitMSB0 = Math.pow(2, anzahlBitsX-1) / modul;
      // 2^(anzahlBitsX-1)/m is the share of values 0..m-1 whose top bit is 0, and above 0.55 the
      // top bit is left out by default. For m = 100 this is 64/100 = 0.64, giving 6 bits; for m =
      // 120 it is about 0.53, giving all 7.
      if (wahrscheinlichkeitMSB0 > .55) bitsProIteration = anzahlBitsX - 1;
      else bitsProIteration = anzahlBitsX;
    }
    // Covers m = 1, where anzahlBitsX is 1, the share is 1 and the branch above yields 0.
    if (bitsProIteration == 0) bitsProIteration = 1;
    
    // Text-Textfeld mit der Bitanzahl
    JPanel beschriftungsPanel = new JPanel(new BorderLayout());
    beschriftungsPanel.add(
      new JLabel("<html>Wie viele Bits sollen der Cyrovo pro Iteration hinzugefügt werden? " +
        "(Bei m=" + Utilities.long2string(modul) + " maximal " + anzahlBitsX + " Bits)</html>"));
    box.add(beschriftungsPanel);
    bitsProIterationTextField = new JTextField(bitsProIteration+"");
    // Registers this dialog for document events on the bit-count field, which is the field
    // changedUpdate parses.
    bitsProIterationTextField.getDocument().addDocumentListener(this);
    box.add(bitsProIterationTextField);

    // The radio buttons exist only when m is not a power of two; elsewhere, radioButton1 == null
    // marks that case.
    if (!mIstZweierpotenz)
    {
      box.add(Box.createRigidArea(new Dimension(10, 10)));
      
      ButtonGroup buttonGroup = new ButtonGroup();
      
      beschriftungsPanel = new JPanel(new BorderLayout());
      beschriftungsPanel.add(new JLabel("<html>Da m keine Zweierpotenz ist, gibt es verschiedene Methoden um die Bits " +
        "für die Cyrovo zu wählen. Welche soll angewandt werden?</html>"));
      box.add(beschriftungsPanel);
      
      // erster Radiobutton: Die n HÖCHSTWERTIGEN Bits NEHMEN
      radioButton1 = new JRadioButton("Die " + bitsProIteration + " höchstwertigen Bits von X(n) nehmen");
      buttonGroup.add(radioButton1);
      beschriftungsPanel = new JPanel(new BorderLayout());
      beschriftungsPanel.add(radioButton1);
      box.add(beschriftungsPanel);
      
      // zweiter Radiobutton: X(i) / MODUL * 2^n
      radioButton2 =
        new JRadioButton("<html>Verwenden der Formel X<sub>n</sub> / m * 2<sup>" +
        bitsProIteration + "</sup></html>");
      buttonGroup.add(radioButton2);
      beschriftungsPanel = new JPanel(new BorderLayout());
      beschriftungsPanel.add(radioButton2);
      box.add(beschriftungsPanel);
      
      // HÖCHSTWERTIGES Bit ÜBERSPRINGEN, dann die folgenden n Bits nehmen
      radioButton3 = new JRadioButton("MSB überspringen und die " + bitsProIteration + " folgenden Bits nehmen");
      buttonGroup.add(radioButton3);
      beschriftungsPanel = new JPanel(new BorderLayout());
      beschriftungsPanel.add(radioButton3);
      box.add(beschriftungsPanel);

      // Radiobutton mit der Auswahl vorbereiten
      if (wahrscheinlichkeitMSB0 > .55) radioButton3.setSelected(true);
      else
      {
        // When all bits are suggested, skipping the MSB would leave fewer than bitsProIteration
        // bits below it, so method 3 starts disabled.
        radioButton1.setSelected(true);
        radioButton3.setEnabled(false);
      }
    }
    
    // Info anzeigen
    JEditorPane editorPane =
      new JEditorPane("text/html", 
        "<html>" +
        "<head><title>Info</title></head>" +
        "<body style=\"margin:5px\"><h1 style=\"margin:0px\">Info</h1><hr><br>Je nach Modul sind " +
        "einige Bits der erzeugten Zufallszahlen nicht zuf&auml;llig genug. Vor allem bei <i>m</i> = " +
        "2<sup>x</sup> trifft dies auf die niederwertigen Bits zu. Bei <i>m</i> &#8800; " +
        "2<sup>x</sup> ist hingegen das MSB oft nicht gleichverteilt genug (besitzt &uuml;berwiegend " +
        "den Bitwert 0)."  +
        (mIstZweierpotenz ?
          "<br><br>Da " + Utilities.long2string(modul) + " eine Zweierpotenz ist, wird empfohlen" +
          " einige der niederwertigsten Bits nicht mit zu &uuml;bernehmen" :
          "<br><br>Da " + Utilities.long2string(modul) + " keine Zweierpotenz ist" +
          (wahrscheinlichkeitMSB0 > 0.55 ?
            " und das MSB nur in ca. " + Utilities.double2prozent(1-wahrscheinlichkeitMSB0) +
            " aller F&auml;lle 1 ist, wird empfohlen das MSB nicht mit zu" +
            " übernehmen." :
            ", das MSB aber trotzdem in ca. " + Utilities.double2prozent(1-wahrscheinlichkeitMSB0) +
            " aller F&auml;lle 1 ist, wird empfohlen alle Bits zu übernehmen."))
        + "</body></html>");
    // The text gives 1 minus the share as the chance that the MSB is 1, for example about 36% for
    // m = 100.
    editorPane.setEditable(false);
    JScrollPane editorScrollPane = new JScrollPane(editorPane);
    // The caret is set to 0 so that the scroll pane opens at the top of the text.
    editorPane.setCaretPosition(0);
    editorScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    add(editorScrollPane, BorderLayout.CENTER);
    
    setVisible(true);
  }

  public int getBitsProIteration()
  {
    return bitsProIteration;
  }

  // @see cyrovo.util.StandardDialog#changedUpdate(javax.swing.event.DocumentEvent)
  public void changedUpdate(DocumentEvent e)
  {
    try
    {
      // The parsed value is stored before the range check, so getBitsProIteration also returns an
      // out-of-range entry.
      bitsProIteration = Integer.parseInt(bitsProIterationTextField.getText());
      if (bitsProIteration > 0 && bitsProIteration <= anzahlBitsX)
      {
        removeFehler();
        if (radioButton1 != null)
        {
          radioButton1.setText("Die " + bitsProIteration + " höchstwertigen Bits von X(n) nehmen");
          radioButton2.setText(
            "<html>Verwenden der Formel X<sub>n</sub> / m * 2<sup>" + bitsProIteration + "</sup></html>");
          radioButton3.setText("MSB überspringen und die " + bitsProIteration + " folgenden Bits nehmen");
          // When all anzahlBitsX bits are requested, no bits remain below the MSB for method 3. It
          // is therefore disabled, and a selection on it moves to method 1; for m = 100, entering
          // 7 does this.
          if (bitsProIteration == anzahlBitsX)
          {
            radioButton3.setEnabled(false);
            if (radioButton3.isSelected()) radioButton1.setSelected(true);
          }
          else radioButton3.setEnabled(true);
        }
      }
      else
        setFehler("Es können nur zwischen 1 und " + anzahlBitsX + " Bits hinzugefügt werden!");
    }
    catch (NumberFormatException exc)
    {
      setFehler("Es muss eine natürliche Zahl angegeben werden!");
    }
  }

  public int getAnzahlBitsX()
  {
    return anzahlBitsX;
  }
  
  // 1: die obersten anzahlBitsPro bits nehmen
  // 2: Xi/modul*2^anzahlBitsPro
  // 3: oberstes Bit überspringen, nächste anzahlBitsPro bits nehmen
  public int getAuswahlModus()
  {
    // Without radio buttons, that is when m is a power of two, the top bits are used.
    if (radioButton1 == null) return 1;
    if (radioButton2.isSelected()) return 2;
    else if (radioButton3.isSelected()) return 3;
    else return 1;
  }
}
