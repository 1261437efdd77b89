/*
 * Builds a bit sequence with a linear congruential generator when its action is performed.
 * actionPerformed runs two dialogs in order, first the parameters and then the bit selection built
 * from the chosen m, and stops if either is not confirmed. It then steps X(n+1) = (a·X(n) + c) mod
 * m, copies bits of each X(n) into a boolean array, and hands the array and a parameter view to
 * the window. The other methods return fixed name, key, tooltip and help-file values.
 */
package cyrovo.generatoren.congruential;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigInteger;

import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.GeneratorSchnittstelle;

// Schnittstelle für den linearen Kongruenzgenerator
public class LinearCongruentialGeneratorSchnittstelle implements GeneratorSchnittstelle
{
  private Fenster fenster;
  
  public LinearCongruentialGeneratorSchnittstelle(Fenster fenster)
  {
    this.fenster = fenster;
  }
  
  // Cyrovo mit linearem Kongruenzgenerator erzeugen
  public void actionPerformed(ActionEvent e)
  {
    // mit dem Benutzer die Generatorparameter festlegen
    LinearCongruentialGeneratorDialog dialog = new LinearCongruentialGeneratorDialog(fenster);
    if (!dialog.isOkGedrueckt()) return;
    int laenge = dialog.getFolgenLaenge();
    long m = dialog.getModul();
    long a = dialog.getFaktor();
    long c = dialog.getInkrement();
    long x0 = dialog.getStartWert();
    // xn holds the current state as a long for the bit tests and is set from xn_BI after each
    // step.
    long xn = x0;
    
    // Auswahlmodus für Bits
    LinearCongruentialGeneratorDialog2 dialog2 = new LinearCongruentialGeneratorDialog2(fenster, m);
    if (!dialog2.isOkGedrueckt()) return;
    int anzahlBitsProIteration = dialog2.getBitsProIteration();
    int anzahlBitsX = dialog2.getAnzahlBitsX();
    int auswahlModus = dialog2.getAuswahlModus();

    try
    {
      // Bitfolge erzeugen
      boolean[] bitFolge = new boolean[laenge];

      // Used only by mode 2 to scale X(n)/m into a k-bit integer.
      double zweiHochAnzahlBits = Math.pow(2, anzahlBitsProIteration);
      
      // Bei großen Modulen kann a * Xn den long-Bereich überschreiten,
      // deshalb wird mit BigInteger gerechnet.
      // Passt die Folgenlänge nicht zur Bitanzahl pro Iteration, endet die
      // letzte Iteration mit einer ArrayIndexOutOfBoundsException.
      try
      {
        BigInteger m_BI = BigInteger.valueOf(m);
        BigInteger a_BI = BigInteger.valueOf(a);
        BigInteger c_BI = BigInteger.valueOf(c);
        BigInteger xn_BI = BigInteger.valueOf(xn);
  
        // bitweise Array-Belegung
        switch (auswahlModus)
        {
          case 1: // die n höchstwertigen Bits der Zahl
            // Each pass writes k = anzahlBitsProIteration bits of the current X(n), most
            // significant first, then advances the state, so X(0) supplies the first bits. With m
            // = 65536 and k = 8, bits 15 down to 8 are taken.
            for (int bitNr = 0; bitNr < laenge; bitNr += anzahlBitsProIteration)
            {
              for (int i = 0; i < anzahlBitsProIteration; i++)
                bitFolge[bitNr+i] = (xn & (1L << (anzahlBitsX-1-i))) > 0;
              xn_BI = a_BI.multiply(xn_BI).add(c_BI).mod(m_BI);
              xn = xn_BI.longValue();
            }
            break;
          case 2: // Xn / m * 2^bitsPro
            for (int bitNr = 0; bitNr < laenge; bitNr += anzahlBitsProIteration)
            {
              // Truncating scale into 0..2^k-1: X(n) = 50, m = 100 and k = 6 give 50/100·64 = 32,
              // written as 100000.
              long neueBitsInt = (long)(((double)xn)/m*zweiHochAnzahlBits);
              for (int i = 0; i < anzahlBitsProIteration; i++)
                bitFolge[bitNr+i] = (neueBitsInt & (1L << (anzahlBitsProIteration-1-i))) > 0;
              xn_BI = a_BI.multiply(xn_BI).add(c_BI).mod(m_BI);
              xn = xn_BI.longValue();
            }
            break;
          case 3: // oberstes Bit nicht nehmen, die bitsPro folgenden verwenden
            for (int bitNr = 0; bitNr < laenge; bitNr += anzahlBitsProIteration)
            {
              // Starts one position below the top bit: for a 7-bit width and k = 6 this reads bits
              // 5 down to 0.
              for (int i = 0; i < anzahlBitsProIteration; i++)
                bitFolge[bitNr+i] = (xn & (1L << (anzahlBitsX-2-i))) > 0;
              xn_BI = a_BI.multiply(xn_BI).add(c_BI).mod(m_BI);
              xn = xn_BI.longValue();
            }
            break;
        }
      }
      catch (ArrayIndexOutOfBoundsException exc) {}
      
      // Bitfolge an das Fenster geben
      fenster.setBitfolge(bitFolge);
      
      // Ausgabe der Generatorparameter einstellen
      fenster.setGeneratorView(new LinearCongruentialGeneratorView(m, a, c, x0, anzahlBitsProIteration));
    }
    catch (OutOfMemoryError err)
    {
      // Shows the error's message; if allocating the array of laenge entries fails, nothing
      // reaches the window.
      JOptionPane.showMessageDialog(fenster, new StringBuilder("Nicht genügend Speicher!\n(").append(err.getMessage()).append(")").toString(),
        "Fehler beim Erstellen", JOptionPane.ERROR_MESSAGE);
    }
  }

  public String getName()
  {
    return "Linearer Kongruenzgenerator";
  }

  public int getKey()
  {
    return KeyEvent.VK_L;
  }

  public String getToolTipText()
  {
    return "Linear Congruential Method";
  }
  
  public String getHilfeDatei()
  {
    return "kongruenzgenerator.html";
  }
}
