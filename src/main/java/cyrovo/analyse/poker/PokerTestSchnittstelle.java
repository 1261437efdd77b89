/*
 * Connects the Poker-Test to the main window: showDialog opens the parameter dialog, and
 * testDurchfuehren takes the resulting PokerTestInfoModel. It splits the integer sequence built
 * from the window's bit sequence into tuples of k values, counts the distinct values in each tuple
 * and compares those counts with the expected distribution in a chi-square test. The result is
 * added as a tab holding a table, a histogram, the parameters and the test statistic; if not one
 * complete tuple exists, an error tab is added instead.
 */
package cyrovo.analyse.poker;

import java.awt.event.KeyEvent;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.AnalyseFehlerComponent;
import cyrovo.util.HistogrammView;
import cyrovo.util.Utilities;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Schnittstelle zwischen Hauptprogramm und Poker-Test
 */
public class PokerTestSchnittstelle implements AnalyseSchnittstelle {
  
  private Fenster fenster;

  public PokerTestSchnittstelle(Fenster fenster) {
    this.fenster = fenster;
  }

  public void testDurchfuehren(Object infoModelObject) {
    PokerTestInfoModel infoModel = (PokerTestInfoModel) infoModelObject;
    final int vektorLaenge = infoModel.getM();
    final int tupelGroesse = infoModel.getK();
    // d is the number of distinct m-bit vectors. A tuple of k vectors holds at most min(d, k)
    // distinct ones, which gives the class count; for example m=1 and k=5 give d=2 and 2 classes.
    final int d = 1 << vektorLaenge;
    final int anzahlKlassen = d < tupelGroesse ? d : tupelGroesse;

    final int[] zahlenfolge = Utilities.bitfolge2intfolge(fenster.getBitfolge(), vektorLaenge, infoModel.getOffset());

    // Integer division drops an incomplete last tuple: 23 numbers with k=5 give 4 tuples.
    final int gesamtanzahlUntersuchterTupel = zahlenfolge.length/tupelGroesse;
    if (gesamtanzahlUntersuchterTupel == 0) {
      fenster.addErrorTab(getName(), new AnalyseFehlerComponent(new PokerTestInfoView(infoModel),
          "Test nicht möglich, da kein einziger vollständiger Tupel zustande kommt!"));
      return;
    }
    
    // zähle, wie häufig bestimmte Anzahlen an verschiedenen Vektoren vorkommen
    int[] count = new int[anzahlKlassen];
    final UnterschiedlicheWerteZaehler unterschiedlicheWerteZaehler = new UnterschiedlicheWerteZaehler();
    
    int zahlenfolgeIndex = 0;
    try {
      // Runs until reading past the end of zahlenfolge throws, so a partly filled last tuple never
      // reaches the count increment.
      for(;;) {
        unterschiedlicheWerteZaehler.reset();
        for (int i = 0; i < tupelGroesse; i++) {
          unterschiedlicheWerteZaehler.add(zahlenfolge[zahlenfolgeIndex]);
          zahlenfolgeIndex++;
        }
        // After k ≥ 1 additions getAnzahl is at least 1, so a tuple with r distinct values is
        // counted at index r-1.
        count[unterschiedlicheWerteZaehler.getAnzahl() - 1]++;
      }
    }
    // Ende der Zahlenfolge erreicht; ein unvollständiges letztes Tupel wird nicht gezählt
    catch (ArrayIndexOutOfBoundsException exc) {
      // Erwartete Anzahlen pro Klasse: schrittweise Wahrscheinlichkeit, nach k Vektoren genau r verschiedene zu haben
      
    double[] matrixSpalte = new  double[anzahlKlassen+1];
    
    matrixSpalte[0] = 1;
    for(int zeile = 1; zeile<=anzahlKlassen; zeile++){
    	matrixSpalte[zeile] = 0;
    }
    // After step j, matrixSpalte[r] is the chance that j uniform draws from d vectors show exactly
    // r distinct ones: either a new vector appears (from r-1, chance (d-r+1)/d) or one repeats
    // (from r, chance r/d). Rows go top-down so matrixSpalte[zeile-1] still holds the previous
    // step, and index 0 becomes 0 because one draw always gives a distinct value. With d=2, k=2:
    // [1,0,0] becomes [0,1,0], then [0,0.5,0.5].
    for(int spalte = 1; spalte <= tupelGroesse; spalte++){
    	for(int zeile = anzahlKlassen; zeile>=1; zeile--){
    		matrixSpalte[zeile] = matrixSpalte[zeile-1]*(d-zeile+1)/d +
    							  zeile*matrixSpalte[zeile]/d;
    	}
    	matrixSpalte[0] = 0;
    }
    	
   double[] wahrscheinlichkeiten = new double[anzahlKlassen];
   for(int r = 1; r<=anzahlKlassen; r++){
	   wahrscheinlichkeiten[r-1] = matrixSpalte[r];
   }
   
   double[] erwartungswerte = new double[anzahlKlassen];
   for(int i=0; i<anzahlKlassen; i++){
	   // Expected count equals probability times tuple count, for example 0.5 · 4 = 2.
	   erwartungswerte[i] = wahrscheinlichkeiten[i] * gesamtanzahlUntersuchterTupel;
   }
      
      HistogrammView histogrammView = new HistogrammView(count, erwartungswerte, 1,
          new StringBuilder().append(count.length).toString(),
          "Anzahl verschiedener Vektoren im Tupel");
      
      String[] klassenBezeichnungen;
      if (infoModel.isKlassenZusammenfassen()) {
        VerteilungModel verteilungModel = VerteilungModel.kleineKlassenZusammenfassen(erwartungswerte, wahrscheinlichkeiten, count, fenster.getMinErwartungswert());
        erwartungswerte = verteilungModel.getErwartungswerte();
        wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
        count = verteilungModel.getCount();
        int[] anzahlZusammengefassterKlassen = verteilungModel.getAnzahlZusammengefassterKlassen();

        klassenBezeichnungen = new String[count.length];
        int beschriftungsanfang = 1;
        // Merged classes get a range of consecutive class numbers as their label: merge counts
        // [2,1,1] produce "1 - 2", "3" and "4".
        for (int i = 0; i < klassenBezeichnungen.length; i++) {
          if (anzahlZusammengefassterKlassen[i] == 1) {
            klassenBezeichnungen[i] = new StringBuilder(String.valueOf(beschriftungsanfang)).toString();
          }
          else {
            klassenBezeichnungen[i] = new StringBuilder(String.valueOf(beschriftungsanfang)).append(" - ").append(beschriftungsanfang + anzahlZusammengefassterKlassen[i] - 1).toString();
          }
          beschriftungsanfang += anzahlZusammengefassterKlassen[i];
        }
      }
      else {
        klassenBezeichnungen = new String[count.length];
        for (int i = 0; i < klassenBezeichnungen.length; i++) {
          klassenBezeichnungen[i] = new StringBuilder().append(i+1).toString();
        }
      }
      PokerTestTableModel tableModel = new PokerTestTableModel(count, erwartungswerte, klassenBezeichnungen);
      
      // Uses the possibly merged counts and probabilities, and the class count passed on is
      // count.length after any merging.
      double grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, gesamtanzahlUntersuchterTupel);
      ChiQuadratTestModel chiQuadratTestModel = new ChiQuadratTestModel(gesamtanzahlUntersuchterTupel, count.length, grossV);

      PokerTestView pokerTestView = new PokerTestView(tableModel, chiQuadratTestModel, infoModel, histogrammView);
      fenster.addTab("Poker-Test", pokerTestView);
    }
  }

  public AnalyseDialog showDialog() {
    return new PokerTestDialog(fenster);
  }

  public String getName() {
    return "Poker-Test";
  }

  public boolean hasParameter() {
    return true;
  }

  public int getKey() {
    return KeyEvent.VK_P;
  }

  public String getToolTipText() {
    return "Zählt Anzahl unterschiedlicher Vektoren innerhalb gleichgroßer Tupel";
  }

  public String getHilfeDatei() {
    return "pokertest.html";
  }

}
