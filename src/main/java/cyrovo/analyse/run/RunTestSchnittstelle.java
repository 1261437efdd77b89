package cyrovo.analyse.run;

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
 * Schnittstelle zum Durchführen vom Run-Test
 * 
 *
 */
public class RunTestSchnittstelle implements AnalyseSchnittstelle {

	/**
	 * Fenster des Hauptprogramms
	 */
	private Fenster fenster;

	/**
	 * Konstruktor
	 * 
	 * @param fenster fenster
	 */
	public RunTestSchnittstelle(Fenster fenster) {
		this.fenster = fenster;
	}

	@Override
	public void testDurchfuehren(Object infoModelObject) {
		// InfoModel zuweisen
		RunTestInfoModel infoModel = (RunTestInfoModel) infoModelObject;

		// Getter für Parameter Vektorlänge m und Maximale Rungröße t vergeben
		int vektorLaenge = infoModel.getM();
		// t sets the number of classes. The last class collects every run of length t or more.
		int t = infoModel.getT();

		// Bitfolge (aus dem Hauptfenster) in Longfolge umwandeln.
		long[] zahlenfolge = Utilities.bitfolge2longfolge(fenster.getBitfolge(),
				vektorLaenge, infoModel.getOffset());

		// count zählt die Runs je Länge, die Länge des Arrays ist das gewählte t
		int[] count = new int[t];
		// Runlänge ist die Anzahl der aufeinanderfolgenden monoton
		// wachsenden/fallenden Zahlenwerte
		int runLaenge = 1;
		// n ist die Anzahl an Runs
		int n = 0;

		if (infoModel.isAbsteigend()) {
			// A run ends at the first value greater than its predecessor, and equal values extend
			// the run. The value that ends a run is dropped and the next run starts after it, so
			// consecutive runs share no value. Example: 5,3,4,1,0,2 gives two runs of length 2,
			// with 4 and 2 dropped. A run still open at the end is not counted.
			for (int i = 1; i < zahlenfolge.length; i++) {
				if (zahlenfolge[i] > zahlenfolge[i - 1]) {
					// runLaenge zählt die Zahlen in einem Block
					if (runLaenge > t) {
						// Longer runs are clamped into the last class, at index t-1.
						runLaenge = t;
					}
					// Intervall-Array wird hochgesetzt an entspr. Stelle
					count[runLaenge - 1]++;
					// Ein Run wurde gezählt
					n++;
					// Neuer Run beginnt mit Länge 1
					runLaenge = 1;
					// Der auf einen Run folgende Wert wird übersprungen
					i++;
				} else {
					runLaenge++;
				}
			}
			// Runs untersuchen, wenn aufsteigende Runs untersucht werden sollen:
		} else {
			// Same as above with the comparison reversed: a run ends at the first smaller value.
			for (int i = 1; i < zahlenfolge.length; i++) {
				if (zahlenfolge[i] < zahlenfolge[i - 1]) {
					// runLaenge zählt die Zahlen in einem Block
					if (runLaenge > t) {
						runLaenge = t;
					}
					// Intervall-Array wird hochgesetzt an entspr. Stelle
					count[runLaenge - 1]++;
					// Ein Run wurde gezählt
					n++;
					// Neuer Run beginnt mit Länge 1
					runLaenge = 1;
					// Der auf einen Run folgende Wert wird übersprungen
					i++;
				} else {
					runLaenge++;
				}
			}
		}

		// Falls dieser Test für die Zahlenfolge nicht genügt, da keine ganzen Runs vorhanden sind, wird
		// keine Histogramm-View erstellt
		if (n == 0) {
			// n is 0 when no run ever ends, for example with fewer than two values or a fully
			// monotone sequence.
			fenster.addErrorTab(getName(),
					new AnalyseFehlerComponent(
							new RunTestInfoView(infoModel),
							"Test nicht möglich, da kein einziger vollständiger Run zustande kommt!"));
			return;
		}

		// Triviale Schleife zur Erstellung des Wahrscheinlichkeitsarrays
		double[] wahrscheinlichkeiten = new double[t];
		// For r < t, P(r) = 1/r! - 1/(r+1)!, and the last class gets 1/t!, so all entries sum to
		// 1. For t = 3 this gives 1/2, 1/3 and 1/6. For t = 1 the loop is skipped and the single
		// class has probability 1.
		double rFakultaet = 1.0;
		for (runLaenge = 1; runLaenge < t; runLaenge++) {
			// rFakultaet holds r! as a double. Above 170! it becomes infinite and the resulting
			// probabilities become 0.
			rFakultaet *= runLaenge;
			wahrscheinlichkeiten[runLaenge - 1] = (1.0 / rFakultaet) - (1.0 / (rFakultaet * (runLaenge + 1)));
		}
		wahrscheinlichkeiten[t - 1] = 1.0 / (rFakultaet * t);
		// Schleife zur Erstellung der Erwartungswerte
		double[] erwartungswerte = new double[t];
		for (int i = 0; i < erwartungswerte.length; i++) {
			erwartungswerte[i] = wahrscheinlichkeiten[i] * n;
		}

		HistogrammView histogrammView;

		// Built from the unmerged counts, before count and erwartungswerte are replaced below.
		histogrammView = new HistogrammView(count, erwartungswerte, 1,
				">=" + count.length, "Runlänge");

		// Anzeigen des Tests
		String[] klassenBezeichnungen;
		if (infoModel.isKlassenZusammenfassen()) {
			// Run-Zählung mit zusammengefassten Klassen wird erzeugt:
			VerteilungModel verteilungModel = VerteilungModel
					.kleineKlassenZusammenfassen(erwartungswerte,
							wahrscheinlichkeiten, count,
							fenster.getMinErwartungswert());

			// Erwartungswerte und Häufigkeiten wieder in umbennantes Array laden
			erwartungswerte = verteilungModel.getErwartungswerte();
			// From here on, count and the probabilities may hold fewer classes, while n is still
			// the number of runs.
			wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
			count = verteilungModel.getCount();
			int[] anzahlZusammengefassterKlassen = verteilungModel
					.getAnzahlZusammengefassterKlassen();

			// Aus der Anzahl der jeweils zusammengefassten Klassen ergeben sich
			// durch Aufaddieren die Grenzen, mit denen die Klassen benannt werden.
			klassenBezeichnungen = new String[count.length];
			// Example: merged sizes 1,1,2,3 give the labels 1, 2, 3 - 4 and >= 5. The size of the
			// last class itself is not used.
			int beschriftungsanfang = 1;
			for (int i = 0; i < klassenBezeichnungen.length - 1; i++) {
				if (anzahlZusammengefassterKlassen[i] == 1) {
					// Wenn keine Zusammengefasst wird Klassenname nur die entsprechende Zahl
					klassenBezeichnungen[i] = (beschriftungsanfang) + "";
				} else {
					klassenBezeichnungen[i] = beschriftungsanfang
							+ " - "
							+ (beschriftungsanfang
									+ anzahlZusammengefassterKlassen[i] - 1);
				}
				// Den Anfangswert der nächsten Klasse zuweisen, um dann umbenennen zu können
				beschriftungsanfang += anzahlZusammengefassterKlassen[i];
			}
			// Die letzte Klasse muss immer am weitesten rechts stehen
			klassenBezeichnungen[klassenBezeichnungen.length - 1] = ">= "
					+ beschriftungsanfang;
		} else {
			// Ohne Zusammenfassung werden die mit Zahlen nummerierten Klassen einzeln beschriftet.
			klassenBezeichnungen = new String[count.length];
			for (int i = 0; i < klassenBezeichnungen.length - 1; i++) {
				// Gives the labels 1 to t-1, followed by >= t.
				klassenBezeichnungen[i] = (i + 1) + "";
			}
			// Die letzte Klasse muss immer am weitesten rechts stehen
			klassenBezeichnungen[klassenBezeichnungen.length - 1] = ">= "
					+ klassenBezeichnungen.length;
		}

		// TableModel erzeugen
		RunTestTableModel tableModel = new RunTestTableModel(count,
				erwartungswerte, klassenBezeichnungen);

		// Prüfgröße V des Chi-Quadrat-Tests berechnen
		double grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, n);

		// Eine Instanz des Chi-Quadrat-Models erzeugen
		ChiQuadratTestModel chiQuadratTestModel = new ChiQuadratTestModel(n,
				count.length, grossV);

		// View erzeugen. Diese übernimmt die Anzeige und Formatierung aller Ergebnisse.
		// Angezeigt werden tabelle, prüfgröße und v
		RunTestView runTestView = new RunTestView(tableModel,
				chiQuadratTestModel, infoModel, histogrammView);
		// Anzeigen in neuem Tab
		fenster.addTab(getName(), runTestView);
	}

	@Override
	public AnalyseDialog showDialog() {
		return new RunTestDialog(fenster);
	}

	@Override
	public String getName() {
		return "Run-Test";
	}

	@Override
	public boolean hasParameter() {
		return true;
	}

	@Override
	public int getKey() {
		return KeyEvent.VK_R;
	}

	@Override
	public String getToolTipText() {
		return "Untersucht die Anzahl aufeinander folgender monoton steigender oder fallender Werte";
	}

	@Override
	public String getHilfeDatei() {
		return "runtest.html";
	}
}
