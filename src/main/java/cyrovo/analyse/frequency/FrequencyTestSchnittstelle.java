/*
 * Connects the vector frequency test to the main window: it supplies the menu name, key, tooltip
 * and help file, and opens the parameter dialog. testDurchfuehren reads the window's bit sequence
 * from the given offset and splits it into non-overlapping vectors of length m. It counts each
 * vector value, sets the same expected count for every value, and optionally merges small classes.
 * It then computes the chi-square statistic and adds either a result tab or an error tab to the
 * window.
 */
package cyrovo.analyse.frequency;

import java.awt.event.KeyEvent;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.AnalyseFehlerComponent;
import cyrovo.util.HistogrammView;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Schnittstelle für Häufigkeitstest für Vektoren zum Herstellen der
 * Abhängigkeiten zwischen dem Test und dem Hauptprogramm
 */
public class FrequencyTestSchnittstelle implements AnalyseSchnittstelle {

    private Fenster fenster;

    public FrequencyTestSchnittstelle(Fenster fenster) {
        this.fenster = fenster;
    }

    @Override
    public String getName() {
        return "Häufigkeit von Vektoren";
    }

    @Override
    public int getKey() {
        return KeyEvent.VK_V;
    }

    @Override
    public String getToolTipText() {
        return "Häufigkeitstest für Vektoren vorgegebener Längen und ent"
                + "sprechende Verschiebungen";
    }

    @Override
    public boolean hasParameter() {
        return true;
    }

    @Override
    public FrequencyTestDialog showDialog() {
        return new FrequencyTestDialog(fenster);
    }

    @Override
    public void testDurchfuehren(Object infoModelObject) {
        FrequencyTestInfoModel infoModel = (FrequencyTestInfoModel) infoModelObject;
        int vektorlaenge = infoModel.getM();
        int offset = infoModel.getOffset();
        // There are 2^m possible vector values, e.g. m=3 gives 8 classes; the dialog accepts m
        // only up to 30.
        int anzahlMoeglicheWerte = 1 << vektorlaenge;
        boolean[] bitfolge = fenster.getBitfolge();
        // Integer division drops an incomplete vector at the end: 20 bits, offset 2, m=8 gives
        // 18/8 = 2 vectors, and the last 2 bits are ignored.
        int vektoranzahl = (bitfolge.length - offset) / vektorlaenge;

        // With no complete vector there is nothing to count, and every expected count would be
        // zero, so only an error tab is shown.
        if (vektoranzahl == 0) {
            fenster.addErrorTab(getName(), new AnalyseFehlerComponent(
                    new FrequencyTestInfoView(infoModel),
                    "Test nicht möglich, da kein einziger vollständiger "
                    + "Vektor zustande kommt!"));
            return;
        }

        // Anzahlen bestimmen und entsprechend einsortieren
        int[] count = new int[anzahlMoeglicheWerte];
        for (int vektorNr = 0; vektorNr < vektoranzahl; vektorNr++) {
            int vektorWert = 0;

            // Bits are read most significant first, so the bits 1,0,1 give the value 5, which
            // serves directly as the index into count.
            for (int bit = 0; bit < vektorlaenge; bit++) {
                vektorWert <<= 1;
                if (bitfolge[vektorNr * vektorlaenge + bit + offset]) {
                    vektorWert++;
                }
            }

            count[vektorWert]++;
        }

        // Erwartungswerte und Wahrscheinlichkeiten für Chi-Quadrat-Test
        double erwartungswert = (double) vektoranzahl / anzahlMoeglicheWerte;
        // For n vectors each value has the expected count n/2^m, e.g. 16 vectors with m=3 give 2.0
        // per class.
        double wahrscheinlichkeit = 1.0 / anzahlMoeglicheWerte;
        double[] erwartungswerte = new double[count.length];
        double[] wahrscheinlichkeiten = new double[count.length];
        for (int i = 0; i < count.length; i++) {
            erwartungswerte[i] = erwartungswert;
            wahrscheinlichkeiten[i] = wahrscheinlichkeit;
        }

        // Komponenten erzeugen
        HistogrammView histogrammView = new HistogrammView(
                count, erwartungswerte, 0,
                "" + (count.length - 1), "Vektor-Wert");
        String[] klassenBezeichnungen;
        double grossV;

        // The histogram was built from the unmerged counts, so it still shows every value; only
        // the table and the chi-square test use merged classes.
        if (infoModel.isKlassenZusammenfassen()) { // mit Zusammenfassen kleiner Klassen
            // Kleine Klassen zusammenfassen
            VerteilungModel verteilungModel = VerteilungModel.kleineKlassenZusammenfassen(
                    erwartungswerte, wahrscheinlichkeiten, count,
                    fenster.getMinErwartungswert());
            // The arrays are replaced by the merged ones, which can be shorter than 2^m.
            erwartungswerte = verteilungModel.getErwartungswerte();
            wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
            count = verteilungModel.getCount();

            // Klassenbezeichnungen generieren
            int[] anzahlZusammengefassterKlassen = verteilungModel.getAnzahlZusammengefassterKlassen();
            klassenBezeichnungen = new String[count.length];
            // Merged classes cover consecutive values, so labels are built from a running start:
            // group sizes [1,3,1] give "0", "1 - 3" and "4".
            int beschriftungsanfang = 0;
            for (int i = 0; i < klassenBezeichnungen.length; i++) {
                if (anzahlZusammengefassterKlassen[i] == 1) {
                    klassenBezeichnungen[i] = beschriftungsanfang + "";
                } else {
                    klassenBezeichnungen[i] = beschriftungsanfang + " - "
                            + (beschriftungsanfang + anzahlZusammengefassterKlassen[i] - 1);
                }
                beschriftungsanfang += anzahlZusammengefassterKlassen[i];
            }

            // Merged classes can hold different numbers of values, so the class probabilities are
            // passed along with the counts.
            grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, vektoranzahl);
        } else { // ohne Zusammenfassen kleiner Klassen
            // Klassenbezeichnungen generieren
            klassenBezeichnungen = new String[count.length];
            for (int i = 0; i < klassenBezeichnungen.length; i++) {
                klassenBezeichnungen[i] = i + "";
            }

            grossV = ChiQuadratTest.berechneV(count, vektoranzahl);
        }
        // count.length is the number of classes after any merging.
        ChiQuadratTestModel chiQuadratTestModel = new ChiQuadratTestModel(vektoranzahl, count.length, grossV);
        FrequencyTestTableModel tableModel = new FrequencyTestTableModel(
                count, erwartungswerte, klassenBezeichnungen);
        FrequencyTestView frequencyTestView = new FrequencyTestView(
                tableModel, chiQuadratTestModel, infoModel, histogrammView);

        fenster.addTab("Häufigkeit von Vektoren", frequencyTestView);
    }

    @Override
    public String getHilfeDatei() {
        return "frequencytest.html";
    }
}
