/*
 * Runs each analysis from the Analyse menu on a short bit string whose counts can be traced by
 * hand. It compares the whitespace-collapsed result text with the expected rows, each given as
 * class, count and expected count, followed by V and p. The helper analyse sets the sequence,
 * fills the dialog and reads the selected tab; the remaining tests cover the error tab, the
 * automatic run, editing its list and the minimum expected value.
 */
package cyrovo;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Dialog;
import java.util.function.Consumer;

import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.util.AnalyseFehlerComponent;

/** Jede Analyse einmal auf einer Folge mit bekannten Anzahlen, der automatische Ablauf und seine Einstellungen. */
public class AnalysenTest extends TestHilfe {

	/**
	 * Left alone, this option merges classes with an expected count of 2 (see
	 * mindestErwartungswertBestimmtZusammenfassen); clicking it here keeps every class of these
	 * short strings in its own row.
	 */
	private static final String ZUSAMMENFASSEN = "Klassen mit geringem Erwartungswert zusammenfassen";

	private String analyse(String bits, String name, String titel, String... felder) throws Exception {
		setzeBitfolge(f, bits);
		menue(f, "Analyse", name + "...", titel, eingabe(felder, ZUSAMMENFASSEN, "OK"));
		return ergebnis(f);
	}

	@Test
	public void haeufigkeitVonVektoren() throws Exception {
		// Pairs 00 01 10 11 00 give values 0, 1, 2, 3, 0, so counts 2, 1, 1, 1 against 5 / 4 =
		// 1.25 each; V = (0.75² + 3 * 0.25²) / 1.25 = 0.6, and with three degrees of freedom p =
		// 89.64%.
		String e = analyse("0001101100", "Häufigkeit von Vektoren", "Häufigkeit von Vektoren", "2", "0");
		assertTrue(e, e.contains("0 | 2 | 1.25 1 | 1 | 1.25 2 | 1 | 1.25 3 | 1 | 1.25 Chi-Quadrat-Wert V: 0.6 Akzeptanzlevel p: 89.64%"));
	}

	@Test
	public void gapTest() throws Exception {
		// Werte 0 1 0 2 3 0 1 1 1 1 0, Treffer ist 0: Lücken 0, 1, 2, 4
		String e = analyse("0001001011000101010100", "Gap-Test", "Gap-Test", "2", "0", "1", "3", "0");
		// The expected counts are 4 gaps times 0.25, 0.1875, 0.140625 and the remainder 0.421875,
		// each step three quarters of the one before; V = 0.25²/0.75 + 0.4375²/0.5625 +
		// 0.6875²/1.6875 ≈ 0.7037, the same figure RegelnTest checks directly.
		assertTrue(e, e.contains("0 | 1 | 1 1 | 1 | 0.75 2 | 1 | 0.56 >= 3 | 1 | 1.69 Chi-Quadrat-Wert V: 0.7 "));
	}

	@Test
	public void pokerTest() throws Exception {
		// Tupel 00 01 10 11 00: drei mit einem, zwei mit zwei verschiedenen Werten
		String e = analyse("0001101100", "Poker-Test", "Poker-Test", "1", "2", "0");
		// Both classes have probability one half over five tuples, so 2.5 each; V = 2 * 0.5² / 2.5
		// = 0.2, and p = 65.47% at one degree of freedom.
		assertTrue(e, e.contains("1 | 3 | 2.5 2 | 2 | 2.5 Chi-Quadrat-Wert V: 0.2 Akzeptanzlevel p: 65.47%"));
	}

	@Test
	public void couponTest() throws Exception {
		// Abschnitte 01, 001, 1110, 10, 01 bis beide Werte vorkamen
		String e = analyse("0100111101001", "Coupon-Collector's-Test", "Coupon-Collector's-Test", "1", "3", "0");
		assertTrue(e, e.contains("2 | 3 | 2.5 >= 3 | 2 | 2.5 Chi-Quadrat-Wert V: 0.2 "));
	}

	@Test
	public void permutationTest() throws Exception {
		// Tupel (1,2) (3,0) (0,1) (2,2) (1,3)
		String e = analyse("01101100000110100111", "Permutation-Test", "Permutation-Test", "2", "2", "0");
		assertTrue(e, e.contains("0 | 2 | 2.5 1 | 3 | 2.5 Chi-Quadrat-Wert V: 0.2 "));
	}

	@Test
	public void folgenVonGleichenBits() throws Exception {
		// Runs 00, 1, 0, 111, 000; die letzte 1 endet nicht
		String e = analyse("00101110001", "Folgen von gleichen Bits", "Folge von gleichen Bits", "3");
		// Run lengths 2, 1, 1, 3, 3 fill classes 1, 2 and >= 3 with 2, 1 and 2, against expected
		// counts 2.5, 1.25 and 1.25, which halve with each length; V = 0.1 + 0.05 + 0.45 = 0.6,
		// and p = 74.08% at two degrees of freedom.
		assertTrue(e, e.contains("1 | 2 | 2.5 2 | 1 | 1.25 >= 3 | 2 | 1.25 Chi-Quadrat-Wert V: 0.6 Akzeptanzlevel p: 74.08%"));

		// ein zweiter Lauf mit anderem Modus lässt die Spaltenüberschrift des ersten stehen
		menue(f, "Analyse", "Folgen von gleichen Bits...", "Folge von gleichen Bits", eingabe(felder("3"), "1-Bits", "OK"));
		// Tab 0 holds the bit sequence, so index 1 is the first analysis tab; it must keep its
		// column title after the second run has opened a tab of its own.
		JTable erste = alle((Container) f.getTabs().getComponentAt(1), JTable.class).get(0);
		assertEquals("Anzahl gleicher Bits", erste.getModel().getColumnName(0));
	}

	@Test
	public void runTest() throws Exception {
		// Werte 0 2 1 3 1 2 3 0 1: Runs 0 2 | 3 | 2 3, der beendende Wert wird übersprungen
		String e = analyse("001001110110110001", "Run-Test", "Run-Test", "2", "2", "0");
		assertTrue(e, e.contains("Anzahl untersuchter Runs: 3 "));
		assertTrue(e, e.contains("1 | 1 | 1.5 >= 2 | 2 | 1.5 Chi-Quadrat-Wert V: 0.33 Akzeptanzlevel p: 56.37%"));
	}

	@Test
	public void fehlerTabBeiZuKurzerFolge() throws Exception {
		// Eight bits are too few for this poker test, so an error tab replaces the result: it gets
		// the error icon, it is selected, and there is no single result to save.
		setzeBitfolge(f, "01010101");
		menue(f, "Analyse", "Poker-Test...", "Poker-Test", eingabe(felder("3", "5", "0"), "OK"));
		assertSame(Fenster.AKTIVER_FEHLER_ICON, f.getTabs().getIconAt(1));
		assertTrue(f.getSelectedComponent() instanceof AnalyseFehlerComponent);
		assertFalse(menuePunkt(f, "Datei", "Einzelnes Ergebnis speichern...").isEnabled());
	}

	@Test
	public void automatischerAblaufNachLaenge() throws Exception {
		// With 16 bits only these five default analyses produce a tab, in list order; the titles
		// are trimmed because tab titles carry trailing spaces.
		setzeBitfolge(f, "0110100110010110");
		menue(f, "Analyse", "Automatischer Ablauf");
		String titel = "";
		for (int i = 1; i < f.getTabs().getTabCount(); i++)
			titel += f.getTabs().getTitleAt(i).trim() + ", ";
		assertEquals("Häufigkeit von Bits, Häufigkeit von Vektoren, Gap-Test, Poker-Test, Folgen von gleichen Bits, ", titel);
	}

	@Test
	public void standardAnalysenAendern() throws Exception {
		String titel = "Automatisch durchgeführte Analysen";
		// The list dialog's title appears twice, so the third step finds it again after the
		// Gap-Test dialog and the requirements dialog have closed. Adding index 2 and removing
		// index 0 keeps the size at 11, with Gap-Test last at a minimum length of 100.
		menue(f, "Extras", "Standard-Analysen ändern...",
				titel, (Consumer<Dialog>) d -> {
					alle(d, JList.class).get(0).setSelectedIndex(2);
					knopf(d, "Hinzufügen").doClick();
				},
				"Gap-Test", knoepfe("OK"),
				"Anforderungen an die Bitfolge", eingabe(felder("100", "0"), "OK"),
				titel, (Consumer<Dialog>) d -> {
					alle(d, JList.class).get(1).setSelectedIndex(0);
					knopf(d, "Entfernen").doClick();
					knopf(d, "OK").doClick();
				});
		assertEquals(11, f.getListeAutomatischerAnalysen().getSize());
		assertEquals("Häufigkeit von Vektoren", f.getListeAutomatischerAnalysen().getElementAt(0).getAnalyse().getName());
		assertEquals("Gap-Test", f.getListeAutomatischerAnalysen().getElementAt(10).getAnalyse().getName());
		assertEquals(100, f.getListeAutomatischerAnalysen().getElementAt(10).getMindestLaenge());

		menue(f, "Extras", "Standard-Analysen ändern...", titel, knoepfe("Standard", "OK"));
		assertEquals("Häufigkeit von Bits", f.getListeAutomatischerAnalysen().getElementAt(0).getAnalyse().getName());
		assertEquals(11, f.getListeAutomatischerAnalysen().getSize());
	}

	@Test
	public void mindestErwartungswertBestimmtZusammenfassen() throws Exception {
		// m = 1 auf 4 Bits: je Klasse 2 erwartet
		setzeBitfolge(f, "0011");
		// With the default minimum, the two classes of expected count 2 merge into one row, 0 - 1.
		// After the minimum is set to 2 they stay apart, so a class whose expected count equals
		// the minimum is not merged.
		menue(f, "Analyse", "Häufigkeit von Vektoren...", "Häufigkeit von Vektoren", eingabe(felder("1"), "OK"));
		assertTrue(ergebnis(f).contains(" 0 - 1 | 4 | 4 "));
		menue(f, "Extras", "Mindest-Erwartungswert setzen...", "Mindest-Erwartungswert setzen", eingabe(felder("2"), "OK"));
		menue(f, "Analyse", "Häufigkeit von Vektoren...", "Häufigkeit von Vektoren", eingabe(felder("1"), "OK"));
		assertTrue(ergebnis(f).contains(" 0 | 2 | 2 1 | 2 | 2 "));
	}
}
