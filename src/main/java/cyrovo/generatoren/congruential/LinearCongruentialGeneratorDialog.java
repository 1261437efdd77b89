/*
 * Collects the parameters of a linear congruential generator and the length of the bit sequence in
 * bits: modulus, multiplier, increment and seed, each starting from a fixed default. The
 * constructor fills one text field per value and then shows the dialog. changedUpdate reparses all
 * fields into the int/long fields and checks their ranges, and the getters return whatever those
 * fields last received. The generator interface reads these getters right after constructing the
 * dialog.
 */
package cyrovo.generatoren.congruential;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardDialog;

// Dialog um die Parameter für den linearen Kongruenzgenerator zu erfragen
public class LinearCongruentialGeneratorDialog extends StandardDialog
{
  private static final long serialVersionUID = -2903457850344731984L;
  private JTextField folgenLaengeTextField;
  private JTextField modulTextField;
  private JTextField faktorTextField;
  private JTextField inkrementTextField;
  private JTextField startWertTextField;
  private int folgenLaenge = 100000;
  private long modul;
  private long faktor;
  private long inkrement;
  private long startWert;

  public LinearCongruentialGeneratorDialog(Frame owner)
  {
    super(owner, "Linearer Kongruenzgenerator");
    
    // Beschriftung, TxtFld für Folgenlänge
    folgenLaengeTextField = new JTextField(folgenLaenge+"");
    addEingabefeld("Länge der Cyrovo (in Bits):", folgenLaengeTextField);

    // Beschriftung, TxtFld für Modulus
    modul = 65536;
    // The defaults already satisfy the checks in changedUpdate: 25117, 28795 and 34565 all lie in
    // 0..65535 for m = 65536.
    modulTextField = new JTextField(modul+"");
    addEingabefeld("Modul (m):", modulTextField);

    // Beschriftung, TxtFld für Faktor a
    faktor = 25117;
    faktorTextField = new JTextField(faktor+"");
    addEingabefeld("Faktor (a):", faktorTextField);

    // Beschriftung, TxtFld für Inkrement c
    inkrement = 28795;
    inkrementTextField = new JTextField(inkrement+"");
    addEingabefeld("Inkrement (c):", inkrementTextField);

    // Beschriftung, TxtFld für Startwert X0
    startWert = 34565;
    startWertTextField = new JTextField(startWert+"");
    addEingabefeld("Startwert (X(0)):", startWertTextField);
    
    setInfoBox("kongruenzgenerator.html");
    setVisible(true);
  }
  
  public void changedUpdate(DocumentEvent e)
  {
    try
    {
      // All five fields are parsed before any range check. If a later parse throws, the values
      // parsed before it are already stored, while the rest keep their previous values.
      folgenLaenge = Integer.parseInt(folgenLaengeTextField.getText());
      modul = Long.parseLong(modulTextField.getText());
      faktor = Long.parseLong(faktorTextField.getText());
      inkrement = Long.parseLong(inkrementTextField.getText());
      startWert = Long.parseLong(startWertTextField.getText());
      
      // The checks run in order and only the first failing rule is reported. a, c and X(0) are
      // checked against the freshly parsed m, so m = 100 rejects a = 100 but accepts a = 99.
      if (folgenLaenge < 1)
        setFehler("Die Folgenlänge muss positiv sein!");
      else if (modul < 1)
        setFehler("Der Modul muss positiv sein!");
      else if ((faktor < 0) || (faktor >= modul))
        setFehler("Der Faktor muss im Bereich 0 <= a < m liegen!");
      else if ((inkrement < 0) || (inkrement >= modul))
        setFehler("Das Inkrement muss im Bereich 0 <= c < m liegen!");
      else if ((startWert < 0) || (startWert >= modul))
        setFehler("Der Startwert muss im Bereich 0 <= X(0) < m liegen!");
      else
        removeFehler();
    }
    catch (NumberFormatException exc)
    {
      setFehler("Länge, Modul, Faktor, Inkrement und Startwert müssen natürliche Zahlen sein!");
    }
  }

  public int getFolgenLaenge()
  {
    return folgenLaenge;
  }

  public long getFaktor()
  {
    return faktor;
  }

  public long getInkrement()
  {
    return inkrement;
  }

  public long getModul()
  {
    return modul;
  }
  
  public long getStartWert()
  {
    return startWert;
  }
}
