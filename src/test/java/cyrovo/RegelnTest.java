/*
 * Checks the rules beneath the analyses. These are merging classes with small expected counts, the
 * chi-square value and its tail probability, input checks in dialogs, the length range of
 * automatic analyses and drawing a histogram with counts in the millions. Dialog checks copy the
 * red labels and the OK state into two fields and then cancel.
 */
package cyrovo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

import cyrovo.util.HistogrammPanel;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;

/** Die Regeln, auf denen die Analysen und Dialoge ruhen. */
public class RegelnTest extends TestHilfe {

	@Test
	public void kleineKlassenZusammenfassen() {
		// With minimum 5, 2 + 3 reaches 5 and closes the first class; 6 reaches it alone, but the
		// leftover 1 cannot, so it joins the 6 to give 7. Counts and probabilities add the same
		// way: 3 and 7, 0.5 and 0.5.
		VerteilungModel v = VerteilungModel.kleineKlassenZusammenfassen(new double[] { 2, 3, 6, 1 },
				new double[] { 0.2, 0.3, 0.4, 0.1 }, new int[] { 1, 2, 3, 4 }, 5);
		assertArrayEquals(new double[] { 5, 7 }, v.getErwartungswerte(), 1e-9);
		assertArrayEquals(new double[] { 0.5, 0.5 }, v.getWahrscheinlichkeiten(), 1e-9);
		assertArrayEquals(new int[] { 3, 7 }, v.getCount());
		assertArrayEquals(new int[] { 2, 2 }, v.getAnzahlZusammengefassterKlassen());

		// Erreicht keine Klasse das Minimum, bleibt eine einzige.
		v = VerteilungModel.kleineKlassenZusammenfassen(new double[] { 1, 1 }, new double[] { 0.5, 0.5 },
				new int[] { 2, 0 }, 5);
		assertArrayEquals(new int[] { 2 }, v.getCount());
	}

	@Test
	public void chiQuadrat() {
		// Counts 10 and 6 against 8 give V = 1, the bit frequency case of FensterTest; the second
		// case is the gap test, with probabilities of 0.25 times powers of 0.75 and the remainder.
		assertEquals(1.0, ChiQuadratTest.berechneV(new int[] { 10, 6 }, 16), 1e-9);
		assertEquals(0.7037, ChiQuadratTest.berechneV(new int[] { 1, 1, 1, 1 },
				new double[] { 0.25, 0.1875, 0.140625, 0.421875 }, 4), 1e-4);
		// 3.841 and 18.307 are the 5% critical values for 1 and 10 degrees of freedom.
		assertEquals(0.05, ChiQuadratTest.chisquare(1, 3.841), 1e-4);
		assertEquals(0.05, ChiQuadratTest.chisquare(10, 18.307), 1e-4);
		// With nearly 2^30 degrees of freedom and V at that mean, the tail is about one half, so
		// very large degrees of freedom must still compute.
		assertEquals(0.5, ChiQuadratTest.chisquare((1 << 30) - 1, (1 << 30) - 1), 1e-3);
		// Zero degrees of freedom and V = 0 take the early branch and give exactly 1.
		assertEquals(1.0, ChiQuadratTest.chisquare(0, 0), 0);
	}

	/**
	 * pruefen sets these on the event thread, and the tests read them after menue has returned.
	 */
	private String meldung;
	private boolean okAktiv;

	/** Füllt die Felder, merkt sich Fehlermeldung und OK-Zustand und bricht ab. */
	private Consumer<Dialog> pruefen(String... felder) {
		// Only visible red labels count toward the message, and the OK state is read before
		// cancelling, so no input is applied.
		return d -> {
			eingabe(felder).accept(d);
			meldung = "";
			for (JLabel l : alle(d, JLabel.class))
				if (l.isShowing() && Color.RED.equals(l.getForeground())) meldung += l.getText();
			okAktiv = knopf(d, "OK").isEnabled();
			knopf(d, "Abbrechen").doClick();
		};
	}

	@Test
	public void eingabenPruefen() throws Exception {
		// An empty second field makes the input invalid, which shows the message, disables OK and
		// creates no sequence.
		menue(f, "Bitfolge", "Linearer Kongruenzgenerator", "Linearer Kongruenzgenerator", pruefen("100", ""));
		assertEquals("Länge, Modul, Faktor, Inkrement und Startwert müssen natürliche Zahlen sein!", meldung);
		assertFalse(okAktiv);
		assertNull(f.getBitfolge());

		setzeBitfolge(f, "0110");
		menue(f, "Analyse", "Run-Test...", "Run-Test", pruefen("8", "0"));
		assertEquals("Die maximale Runlänge muss positiv sein!", meldung);
		menue(f, "Analyse", "Run-Test...", "Run-Test", pruefen("8", "15", "8"));
		assertEquals("Der Offset muss zwischen 0 und m-1 liegen!", meldung);
		// Both invalid run-test inputs end in cancelling, so no tab besides the sequence tab
		// appears.
		assertEquals(1, f.getTabs().getTabCount());
	}

	@Test
	public void laengenbedingungDerAutomatischenAnalysen() throws Exception {
		String titel = "Anforderungen an die Bitfolge";
		menue(f, "Extras", "Standard-Analysen ändern...",
				"Automatisch durchgeführte Analysen", (Consumer<Dialog>) d -> {
					// This adds a second bit frequency entry; its requirements are first given a
					// maximum of 50 below the minimum of 100, which is rejected, then 0, which is
					// accepted.
					alle(d, JList.class).get(0).setSelectedIndex(0);
					knopf(d, "Hinzufügen").doClick();
				},
				titel, (Consumer<Dialog>) d -> {
					eingabe(felder("100", "50")).accept(d);
					meldung = alle(d, JLabel.class).stream().filter(JLabel::isShowing).map(JLabel::getText)
							.filter(t -> t.startsWith("Die Maximallänge")).findFirst().orElse("");
					okAktiv = knopf(d, "OK").isEnabled();
					eingabe(felder("100", "0"), "OK").accept(d);
				},
				"Automatisch durchgeführte Analysen", knoepfe("OK"));
		assertEquals("Die Maximallänge darf nicht kleiner als die Mindestlänge sein!", meldung);
		assertFalse(okAktiv);

		// The added entry runs only from 100 bits on, while the original runs at both lengths, so
		// 99 bits give one tab and 100 give two.
		assertEquals(1, bitzaehlungen(99));
		assertEquals(2, bitzaehlungen(100));
	}

	/** Führt den automatischen Ablauf auf einer Folge der Länge aus und zählt die Tabs der Bitzählung. */
	private int bitzaehlungen(int laenge) throws Exception {
		// The sequence is all false. Earlier tabs are closed so that only this run is counted, and
		// titles are matched by prefix because they carry trailing spaces.
		SwingUtilities.invokeAndWait(() -> f.setBitfolge(new boolean[laenge]));
		menue(f, "Tabs", "Alle Analyse-Tabs schließen");
		menue(f, "Analyse", "Automatischer Ablauf");
		int anzahl = 0;
		for (int i = 1; i < f.getTabs().getTabCount(); i++)
			if (f.getTabs().getTitleAt(i).startsWith("Häufigkeit von Bits")) anzahl++;
		return anzahl;
	}

	@Test(timeout = 60000)
	public void histogrammMitGrossenAnzahlen() throws Exception {
		// Alternating bits give 6,000,000 zeros and 6,000,000 ones for m = 1; that count times a
		// bar height near 400 pixels would exceed the int range of about 2.1 billion, so
		// full-height bars show the painting copes with it.
		boolean[] bits = new boolean[12000000];
		for (int i = 1; i < bits.length; i += 2)
			bits[i] = true;
		SwingUtilities.invokeAndWait(() -> f.setBitfolge(bits));
		menue(f, "Analyse", "Häufigkeit von Vektoren...", "Häufigkeit von Vektoren", eingabe(felder("1"), "OK"));
		HistogrammPanel histogramm = alle(f.getTabs(), HistogrammPanel.class).get(0);
		// The histogram is painted off screen into an image so its blue pixels can be counted.
		BufferedImage bild = new BufferedImage(700, 480, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			histogramm.setSize(700, 480);
			histogramm.paint(bild.getGraphics());
		});
		int blau = 0;
		for (int x = 0; x < 700; x++)
			for (int y = 0; y < 480; y++)
				if (bild.getRGB(x, y) == Color.BLUE.getRGB()) blau++;
		// zwei Balken von 75 Pixeln Breite und fast 400 Pixeln Höhe
		assertTrue("blaue Punkte: " + blau, blau > 2 * 75 * 350);

		// eine leere Messung und ein zu schmales Panel lassen sich zeichnen
		HistogrammPanel leer = new HistogrammPanel(new int[3], new double[3], 0, ">=2", "x");
		leer.setSize(700, 480);
		leer.paint(bild.getGraphics());
		HistogrammPanel schmal = new HistogrammPanel(new int[] {1, 2, 3}, new double[] {2, 2, 2}, 0, ">=2", "x");
		schmal.setSize(100, 300);
		schmal.paint(bild.getGraphics());
	}
}
