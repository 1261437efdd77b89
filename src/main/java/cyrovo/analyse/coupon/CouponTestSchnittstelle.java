/*
 * Cuts the bit sequence into m-bit numbers from the offset and ends a segment as soon as all 2^m
 * values have appeared. Segment lengths are counted in the classes d to t-1 plus one class for t
 * and longer. Expected counts come from a row recursion scaled by the number of segments, are
 * optionally merged, and feed the chi-square test shown in a new tab.
 */
package cyrovo.analyse.coupon;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.AnalyseFehlerComponent;
import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/** Führt den Coupon-Collector's-Test an dieser Bitfolge durch.<br>
    <br>
    ({@link Fenster}, {@link AnalyseSchnittstelle})*/
public class CouponTestSchnittstelle implements AnalyseSchnittstelle {
	private Fenster fenster;

	/** Konstruktor von {@link CouponTestSchnittstelle}, indem das zugehoerige Fenster uebergeben wird. */
	public CouponTestSchnittstelle(Fenster fenster) {
		this.fenster = fenster;
	}

	public void testDurchfuehren(Object infoModelObject) {
		CouponTestInfoModel infoModel = (CouponTestInfoModel)infoModelObject;
		int m = infoModel.getM();
		int t = infoModel.getT();
		// d is the number of distinct m-bit values; count has one slot per length d..t-1 plus a
		// last one for >= t, which needs t >= d.
		int d = 1<<m;
		int[] zahlenfolge = Utilities.bitfolge2intfolge(fenster.getBitfolge(), m, infoModel.getOffset());
		int[] count = new int[t-d+1];
		boolean[] occurs = new boolean[d];
		// q counts distinct values in the current segment, r its length so far, and s the finished
		// segments.
		int q = 0, r = 0, s = 0;

		// Gehe Zahlenfolge durch
		for (int zahl : zahlenfolge) {
			r++;
			// Diese Zahl ist noch nicht vorgekommen
			if (!occurs[zahl]) {
				occurs[zahl] = true;
				q++;
				// Alle 2^m-Zahlen wurden gefunden
				if (q == d) {
					// With d=4 and t=6, a length of 5 goes to count[1] and lengths of 6 or more go
					// to count[2]; the reset below starts the next segment, and a trailing
					// incomplete segment is never counted.
					s++;
					if (r < t)
						count[r-d]++;
					else
						count[t-d]++;
					q = 0;
					r = 0;
					for(int i = 0; i < d; i++)
						occurs[i] = false;
				}
			}
		}
		// Bei manchen Parametern kommen keine vollstaendigen Tupel-Folgen zustande.
		if (s == 0) {
			// With no segment every expected value would be zero, so an error tab is shown
			// instead.
			fenster.addErrorTab(getName(),
								new AnalyseFehlerComponent(
									new CouponTestInfoView(infoModel),
									"Test nicht möglich, da kein einziger "+
									"vollständiger Tupel zustande kommt!"));
			return;
		}

		// erwartungswerte berechnen
		//   zuerst die E_{j;s}
		double[] matrixZeile = new double[t];
		// The row is updated in place d-1 times, and alterWertVorherigeSpalte keeps the old
		// left-neighbour value before it is overwritten; for d=2 and t=3 the row goes from [1,0,0]
		// to [0,0.5,0.25], and entry r-1 is the probability of length exactly r, here 0.5 for r=2.
		matrixZeile[0] = Utilities.fakultaet(d-1);
		for (int spalte = 1; spalte < t; spalte++)
			matrixZeile[spalte] = 0;
		for (int zeile = 1; zeile < d; zeile++) {
			double alterWertVorherigeSpalte = matrixZeile[0];
			matrixZeile[0] = 0;
			for (int spalte = 1; spalte < t; spalte++) {
				double alterWertDieseSpalte = matrixZeile[spalte];
				matrixZeile[spalte] =
					alterWertVorherigeSpalte/d+
					zeile*matrixZeile[spalte-1]/d;
				alterWertVorherigeSpalte = alterWertDieseSpalte;
			}
		}
		double[] wahrscheinlichkeiten = new double[t-d+1];
		for (r = d; r < t; r++)
			wahrscheinlichkeiten[r-d] = matrixZeile[r-1];
		// One more pass with factor 1 gives [0,0,0.25] for d=2 and t=3, and 1-0.25*2=0.5 is the
		// chance of length >= 3.
		double alterWertVorherigeSpalte = matrixZeile[0];
		matrixZeile[0] = 0;
		for (int spalte = 1; spalte < t; spalte++) {
			double alterWertDieseSpalte = matrixZeile[spalte];
			matrixZeile[spalte] = alterWertVorherigeSpalte/d+matrixZeile[spalte-1];
			alterWertVorherigeSpalte = alterWertDieseSpalte;
		}
		wahrscheinlichkeiten[t-d] = 1.0-matrixZeile[t-1]*d;
		double[] erwartungswerte = new double[wahrscheinlichkeiten.length];

		//  dann E_{ges} berechnen
		for (int i = 0; i < erwartungswerte.length; i++)
			erwartungswerte[i] = wahrscheinlichkeiten[i]*s;

		// Histogramm erstellen
		HistogrammView histogrammView =
			new HistogrammView(count, erwartungswerte, d,
							   ">="+(d+count.length-1), "Tupel-Länge");

		// Bei zu kleinem Erwartungswert Klassen zusammenfassen
		String[] klassenBezeichnungen;
		// Merged class sizes [1,3,…] with d=4 give the labels "4", "5 - 7" and ">= 8".
		if (infoModel.isKlassenZusammenfassen()) {
			VerteilungModel verteilungModel =
				VerteilungModel.kleineKlassenZusammenfassen(
					erwartungswerte, wahrscheinlichkeiten, count, fenster.getMinErwartungswert());
			erwartungswerte = verteilungModel.getErwartungswerte();
			wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
			count = verteilungModel.getCount();
			int[] anzahlZusammengefassterKlassen = verteilungModel.getAnzahlZusammengefassterKlassen();
			// Klassenbezeichnungen erstellen
			klassenBezeichnungen = new String[count.length];
			int beschriftungsanfang = d;
			for (int i = 0; i < klassenBezeichnungen.length-1; i++) {
				// Einzelne Klasse oder Bereich zusammengefasster Klassen
				if (anzahlZusammengefassterKlassen[i] == 1)
					klassenBezeichnungen[i] = beschriftungsanfang+"";
				else
					klassenBezeichnungen[i] =
						beschriftungsanfang+" - "+
						(beschriftungsanfang+anzahlZusammengefassterKlassen[i]-1);
				// Beschriftungsanfang der naechsten Klassen festlegen
				beschriftungsanfang += anzahlZusammengefassterKlassen[i];
			}
			// Klassenbezeichnung fuer die letzte Klasse
			klassenBezeichnungen[klassenBezeichnungen.length-1] =
				">= "+beschriftungsanfang;
		}
		else {
			// Klassenbezeichnungen ohne Zusammenfassen erstellen
			klassenBezeichnungen = new String[t-d+1];
			for (int i = 0; i < klassenBezeichnungen.length-1; i++)
				klassenBezeichnungen[i] = (i+d)+"";
			klassenBezeichnungen[klassenBezeichnungen.length-1] =
				">= "+(d+klassenBezeichnungen.length-1);
		}

		// Table erstellen
		CouponTestTableModel tableModel =
			new CouponTestTableModel(count, erwartungswerte, klassenBezeichnungen);

		// On an IllegalArgumentException the stack trace is printed and a message dialog appears;
		// no tab is added.
		try {
			// Chi-Quadrat-Test durchfuehren
			double grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, s);
			ChiQuadratTestModel chiQuadratModel =
				new ChiQuadratTestModel(s, count.length, grossV);

			StandardAnalyseView couponTestView =
				new CouponTestView(tableModel, chiQuadratModel, infoModel, histogrammView);
			// View anzeigen
			fenster.addTab(getName(), couponTestView);
		} catch (IllegalArgumentException exc) {
			System.err.println(exc.toString());
			for (StackTraceElement ste : exc.getStackTrace()) {
				System.err.println(ste.toString());
			}
			JOptionPane.showMessageDialog(
				fenster,
				"Chi-Quadrat-Berechnung konnte aufgrund eines Überlaufs nicht durchgeführt werden.\n"+
				"("+exc.getMessage()+")",
				"Fehler bei "+getName(),
				JOptionPane.ERROR_MESSAGE);
		}
	}
	public AnalyseDialog showDialog() {
		return new CouponTestDialog(fenster);
	}
	public String getName() {
		return "Coupon-Collector's-Test";
	}
	public boolean hasParameter() {
		return true;
	}
	public int getKey() {
		return KeyEvent.VK_C;
	}
	public String getToolTipText() {
		return "Zählt nötige Tupelgröße, damit alle möglichen Vektoren mindestens einmal vorkommen";
	}
	public String getHilfeDatei() {
		return "coupontest.html";
	}
}
