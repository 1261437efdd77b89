package cyrovo.analyse.gap;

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
 * Erzeugt die Ansicht zum Gap-Test dann, wenn einer dieser Test angefordert wird.
 * 
 * 
 *
 */
public class GapTestSchnittstelle implements AnalyseSchnittstelle {
	private Fenster fenster;
	
	/**
	 * Erzeugt eine neue Schnittstelle zur Ansicht des Gap-Tests
	 * @param fenster Das Hauptfenster
	 */
	public GapTestSchnittstelle(Fenster fenster) {
		this.fenster = fenster;
	}
	
	/**
	 * Führt den Gap-Test mit den angegebenen Parametern aus und
	 * zeigt die Ergebnisse in einem neuen Tab dar.
	 * Besitzt die Folge keine einzige vollständige Lücke, kann der
	 * Test nicht durchgeführt werden; stattdessen wird ein Fehler-Tab
	 * angezeigt.
	 */
	public void testDurchfuehren(Object infoModelObject) {
		GapTestInfoModel infoModel = (GapTestInfoModel)infoModelObject;
		
		int vektorLaenge = infoModel.getM();
		long wertebereichMin = infoModel.getAlpha();
		long wertebereichMax = infoModel.getBeta();
		int t = infoModel.getT();
		
		// Turns the bit sequence into m-bit values, skipping offset bits at the start.
		long[] zahlenfolge = Utilities.bitfolge2longfolge(fenster.getBitfolge(), vektorLaenge, infoModel.getOffset());
		
		// Häufigkeiten der einzelnen Lückengrößen einlesen
		int[] count = new int[t + 1];
		
		int lueckenGroesse = 0;
		int gesamteLueckenAnzahl = 0;
		// A value in [α, β) closes a gap whose size is the number of values before it since the
		// last hit. Gaps longer than t go into count[t]. Trailing values after the last hit are
		// never counted. Example: α=0, β=100, values 150, 20, 200, 210, 50, 300 give gaps of size
		// 1 and 2, and the final 300 is ignored.
		for (long wert : zahlenfolge) {
			if (wert >= wertebereichMin && wert < wertebereichMax) {
				if (lueckenGroesse > t)
					count[t]++;
				else
					count[lueckenGroesse]++;
				gesamteLueckenAnzahl++;
				lueckenGroesse = 0;
			}
			else {
				lueckenGroesse++;
			}
		}
		
		// Without a single hit every count is 0, and the expected values and the chi-square
		// statistic would have no basis.
		if (gesamteLueckenAnzahl == 0) {
			fenster.addErrorTab(getName(), new AnalyseFehlerComponent(new GapTestInfoView(infoModel),
					                       "Test nicht möglich, da keine einzige vollständige Lücke zustande kommt!"));
			return;
		}
		
		
		// Erwartungswert jeder Klasse berechnen (gesamte Lückenzahl * relative Klassenhäufigkeit)
		long anzahlMoeglicherWerte = 1L << vektorLaenge;  // M = 2^vektorLaenge
		double[] erwartungswerte = new double[t + 1];
		
		// The cast to double avoids integer division. Example: m=8, α=0, β=100 gives p = 100/256 ≈
		// 0.39.
		double p = ((double)wertebereichMax - wertebereichMin) / anzahlMoeglicherWerte;		
		double einsMinusP = 1 - p;
		double[] wahrscheinlichkeiten = new double[t + 1];
		wahrscheinlichkeiten[0] = p;
		// Class i < t has probability p·(1−p)^i, and class t takes the tail (1−p)^t, so all
		// classes sum to 1. With t=0 the loop is skipped and the single class gets probability 1.
		for (int i = 1; i < t; i++)
			wahrscheinlichkeiten[i] = wahrscheinlichkeiten[i-1] * einsMinusP;
		wahrscheinlichkeiten[t] = Math.pow(einsMinusP, t);
	
		for (int i = 0; i <= t; i++)
			erwartungswerte[i] = wahrscheinlichkeiten[i] * gesamteLueckenAnzahl;
		
		// Erzeugt eine Ansicht, die die tatsächlichen Häufigkeiten mit den
		// Erwartungswerten in einem Histogramm darlegt
		HistogrammView histogrammView = new HistogrammView(count,
						                              erwartungswerte,
						                              0,
						                              ">=" + (count.length - 1),
						                              "Lückengröße");
		
		
		
		// Erzeugt das Table-Model, das die tatsächlichen Häufigkeiten,
		// die Erwartungswerte und die Chi-Quadrat-Summanden in einer
		// Tabelle dargelegen kann; horizontaler Rahmen entspricht
		// hierbei den Lückengrößen
		String[] klassenBezeichnungen;
		
		// Replaces expected values, probabilities and counts together so the three arrays stay
		// aligned. The number of classes may shrink.
		if (infoModel.isKlassenZusammenfassen()) {
			VerteilungModel verteilungModel = VerteilungModel.kleineKlassenZusammenfassen(erwartungswerte, wahrscheinlichkeiten, count, fenster.getMinErwartungswert());
			erwartungswerte = verteilungModel.getErwartungswerte();
			wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
			count = verteilungModel.getCount();
			
			int[] anzahlZusammengefassterKlassen = verteilungModel.getAnzahlZusammengefassterKlassen();
			
			klassenBezeichnungen = new String[count.length];
			
			int beschriftungsanfang = 0;
			
			// Labels each class from its run of merged gap sizes. Example: runs 1, 1, 3 give "0",
			// "1", "2 - 4". The last class always covers the tail, so its run length is not used.
			for (int i = 0; i < klassenBezeichnungen.length - 1; i++) {
				if (anzahlZusammengefassterKlassen[i] == 1)
					klassenBezeichnungen[i] = "" + beschriftungsanfang;
				else
					klassenBezeichnungen[i] = beschriftungsanfang + " - " + (beschriftungsanfang + anzahlZusammengefassterKlassen[i] - 1);
				beschriftungsanfang += anzahlZusammengefassterKlassen[i];
			}
			klassenBezeichnungen[klassenBezeichnungen.length - 1] = ">= " + beschriftungsanfang;
			
		}
		else {
			klassenBezeichnungen = new String[count.length];
			
			for (int i = 0; i < klassenBezeichnungen.length - 1; i++)
				klassenBezeichnungen[i] = i + "";
			klassenBezeichnungen[klassenBezeichnungen.length - 1] = ">= " + (klassenBezeichnungen.length - 1);
		}
		
		GapTestTableModel tableModel = new GapTestTableModel(count, erwartungswerte, klassenBezeichnungen);
		
		// Berechne chi-Quadrat
		double grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, gesamteLueckenAnzahl);		
		// Erzeugt das Model, das alle wichtigen Chi-Quadrat-Informationen enthält
		ChiQuadratTestModel chiQuadratTestModel = new ChiQuadratTestModel(
				                                        gesamteLueckenAnzahl,
				                                        count.length,
				                                        grossV);
			
		// Erzeugt die Ansicht, die diese beiden Modelle verwertet und
		// Histogramm, Tabelle und Ergebnis gesammelt darstellt	
		GapTestView gapTestView = new GapTestView(tableModel, chiQuadratTestModel, infoModel, histogrammView);
		// Erzeugt einen neuen Tab, der die Daten des Gap-Tests anzeigt
		fenster.addTab("Gap-Test", gapTestView);		
	}

	/**
	 * Erzeugt den Dialog, um Parameter für den Gap-Test festzulegen
	 */
	public AnalyseDialog showDialog() {
		return new GapTestDialog(fenster);
	}

	public String getName() {
		return "Gap-Test";
	}

	public boolean hasParameter() {
		return true;
	}

	public int getKey() {
		return KeyEvent.VK_G;
	}

	public String getToolTipText() {
		return "Untersucht Lücken zwischen zwei Werten aus bestimmtem Wertebereich";
	}

	public String getHilfeDatei() {
		return "gaptest.html";
	}
}
