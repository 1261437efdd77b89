package cyrovo.analyse.bitzaehl;

import java.awt.event.KeyEvent;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/** Zählt die Anzahl an Nullen und Einsen in der Bitfolge und gibt deren Anteil zurück.<br>
    <br>
    ({@link Fenster}, {@link AnalyseSchnittstelle})*/
public class BitZaehlenSchnittstelle implements AnalyseSchnittstelle {
	Fenster fenster;

	/** Konstruktor von {@link BitZaehlenSchnittstelle}, indem das zugehoerige Fenster uebergeben wird. */
	public BitZaehlenSchnittstelle(Fenster fenster) {
		this.fenster = fenster;
	}

	/**
	 * infoModel is ignored; this test has no parameters, so hasParameter() is false and
	 * showDialog() returns null.
	 */
	public void testDurchfuehren(Object infoModel) {
		boolean[] bitfolge = fenster.getBitfolge();
		int anzahlEinsen = 0, anzahlNullen;
		// Bits abzaehlen
		for (boolean bit : bitfolge) {
			if (bit)
				anzahlEinsen++;
		}
		// Every bit is either 0 or 1, so the zeros need not be counted separately.
		anzahlNullen = bitfolge.length-anzahlEinsen;
		// Analyse-Model erstellen
		BitZaehlModel bitZaehlModel =
			new BitZaehlModel(bitfolge.length, anzahlEinsen, anzahlNullen,
							  (float)anzahlEinsen/(float)bitfolge.length,
							  (float)anzahlNullen/(float)bitfolge.length);
		// Chi-Quadrat-Test durchfuehren
		int[] count = new int[] { anzahlNullen, anzahlEinsen };
		double grossV = ChiQuadratTest.berechneV(count, bitfolge.length);
		ChiQuadratTestModel chiQuadratTestModel = new ChiQuadratTestModel(bitfolge.length, 2, grossV);
		// View erstellen und anzeigen
		fenster.addTab("Häufigkeit von Bits", new BitZaehlView(bitZaehlModel, chiQuadratTestModel));
	}
	public AnalyseDialog showDialog() { return null; }
	public String getName() { return "Häufigkeit von Bits"; }
	public boolean hasParameter() { return false; }
	public int getKey() { return KeyEvent.VK_B; }
	public String getToolTipText() { return "Zählt Vorkommen von Einsen und Nullen in der Bitfolge"; }
	public String getHilfeDatei() { return "bitzaehltest.html"; }
}
