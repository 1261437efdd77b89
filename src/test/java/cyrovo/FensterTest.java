/*
 * Drives the main window through its menus. The tests cover the start state, loading and saving a
 * sequence as bytes, the display options of the sequence tab, closing and reopening tabs, which
 * tab saving acts on, the help window and the info text of each dialog. Each test works on the
 * window that TestHilfe creates and, for files, on a fresh temporary folder.
 */
package cyrovo;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cyrovo.hauptprogramm.model.HilfeSeite;
import cyrovo.hauptprogramm.view.BitfolgeLadenView;
import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.hauptprogramm.view.HilfeFenster;

/** Start, Dateien, Anzeige der Bitfolge, Tabs, Speichern der Ergebnisse, Hilfe. */
public class FensterTest extends TestHilfe {

	/**
	 * JUnit creates a new folder for each test and removes it afterwards, so file names can repeat
	 * between tests.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	@Test
	public void startOhneBitfolge() throws Exception {
		assertEquals("Zufallsfolgen-Analyse", f.getTitle());
		String menues = "";
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++)
			menues += f.getJMenuBar().getMenu(i).getText() + " ";
		assertEquals("Datei Bitfolge Analyse Tabs Extras Hilfe ", menues);
		// Menu index 2 is Analyse; it and saving the sequence stay disabled until a sequence
		// exists.
		assertFalse(f.getJMenuBar().getMenu(2).isEnabled());
		assertFalse(menuePunkt(f, "Datei", "Bitfolge speichern...").isEnabled());
		setzeBitfolge(f, "01");
		assertTrue(f.getJMenuBar().getMenu(2).isEnabled());
		assertTrue(menuePunkt(f, "Datei", "Bitfolge speichern...").isEnabled());
	}

	@Test
	public void ladenZaehlenUndSpeichern() throws Exception {
		File datei = ordner.newFile("folge.bin");
		// Bits are read most significant first: 0xA0 gives 10100000 and 0x0F gives 00001111.
		Files.write(datei.toPath(), new byte[] { (byte) 0xA0, 0x0F });
		menue(f, "Datei", "Bitfolge öffnen...", "Bitfolge öffnen", datei(datei));
		assertEquals("1010000000001111", text(f.getBitfolge()));
		JSplitPane bitfolgeTab = (JSplitPane) f.getTabs().getComponentAt(0);
		BitfolgeLadenView view = (BitfolgeLadenView) bitfolgeTab.getTopComponent();
		// The sequence tab is a split pane whose upper part shows the loaded path in a label.
		assertTrue(alle(view, javax.swing.JLabel.class).stream().anyMatch(l -> l.getText().equals(datei.toString())));

		menue(f, "Analyse", "Häufigkeit von Bits");
		assertSame(Fenster.AKTIVES_TESTERGEBNIS_ICON, f.getTabs().getIconAt(1));
		String ergebnis = ergebnis(f);
		// Ten zeros and six ones against 8 each give V = (4 + 4) / 8 = 1, and p = 31.73% at one
		// degree of freedom.
		assertTrue(ergebnis, ergebnis.contains("0 | 10 | 8 1 | 6 | 8"));
		assertTrue(ergebnis, ergebnis.contains("Chi-Quadrat-Wert V: 1 Akzeptanzlevel p: 31.73%"));

		setzeBitfolge(f, "1100000011");
		File ziel = new File(ordner.getRoot(), "neu.bin");
		menue(f, "Datei", "Bitfolge speichern...", "Bitfolge speichern", datei(ziel));
		// Ten bits fill two bytes: 11000000, then 11 padded with six zero bits at the low end, so
		// both bytes are 0xC0.
		assertArrayEquals(new byte[] { (byte) 0xC0, (byte) 0xC0 }, Files.readAllBytes(ziel.toPath()));
	}

	@Test
	public void anzeigeDerBitfolge() throws Exception {
		setzeBitfolge(f, "10100000000011111");
		JSplitPane bitfolgeTab = (JSplitPane) f.getTabs().getComponentAt(0);
		JTextArea textArea = alle(bitfolgeTab, JTextArea.class).get(0);
		// The click runs on the event thread; afterwards all 17 bits appear in groups of eight.
		SwingUtilities.invokeAndWait(() -> alle(bitfolgeTab, JCheckBox.class).get(0).doClick());
		assertEquals("10100000 00001111 1", textArea.getText());

		// The values 9 and 8 give the range 9 to 16, as the check box label confirms; those bits,
		// 00001111, show as 0F in hexadecimal.
		klick(knopf(bitfolgeTab, "Optionen"), "Anzeigeoptionen für Bitfolge", eingabe(felder("9", "8"), "hexadezimal", "OK"));
		assertEquals("0F ", textArea.getText());
		assertEquals("Bits 9 bis 16 anzeigen", alle(bitfolgeTab, JCheckBox.class).get(0).getText());
	}

	@Test
	public void tabsSchliessenUndWiederOeffnen() throws Exception {
		setzeBitfolge(f, "0110");
		menue(f, "Analyse", "Häufigkeit von Bits");
		menue(f, "Analyse", "Häufigkeit von Vektoren...", "Häufigkeit von Vektoren", eingabe(felder("1"), "OK"));
		JTabbedPane tabs = f.getTabs();
		// Tabs are 0 for the sequence, 1 for bit frequency and 2 for vector frequency; closing
		// index 1 leaves two.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
		menue(f, "Tabs", "Derzeit gewählter Tab schließen");
		assertEquals(2, tabs.getTabCount());
		menue(f, "Tabs", "Zuletzt geschlossener Tab wieder öffnen");
		// The reopened tab returns at the end, at index 2, with its padded title and its active
		// icon.
		assertEquals("Häufigkeit von Bits   ", tabs.getTitleAt(2));
		assertSame(Fenster.AKTIVES_TESTERGEBNIS_ICON, tabs.getIconAt(2));

		// A new sequence marks the remaining result tab as inactive, selects the sequence tab and
		// leaves no current result to save.
		setzeBitfolge(f, "0111");
		assertSame(Fenster.INAKTIVES_TESTERGEBNIS_ICON, tabs.getIconAt(1));
		assertEquals(0, tabs.getSelectedIndex());
		assertFalse(menuePunkt(f, "Datei", "Alle aktuellen Ergebnisse speichern...").isEnabled());

		menue(f, "Tabs", "Alle Analyse-Tabs schließen");
		assertEquals(1, tabs.getTabCount());
		// Closing all analysis tabs leaves only the sequence tab and nothing to reopen.
		assertFalse(menuePunkt(f, "Tabs", "Zuletzt geschlossener Tab wieder öffnen").isEnabled());
	}

	@Test
	public void speichernFolgtDemTabDerNachruecktNachSchliessen() throws Exception {
		setzeBitfolge(f, "0110");
		menue(f, "Analyse", "Häufigkeit von Bits");
		// Four bits are too few for this poker test, so tab 2 is an error tab; once tab 1 closes,
		// the error tab moves into the selection and single saving is disabled.
		menue(f, "Analyse", "Poker-Test...", "Poker-Test", eingabe(felder("3", "5"), "OK"));
		SwingUtilities.invokeAndWait(() -> f.getTabs().setSelectedIndex(1));
		menue(f, "Tabs", "Derzeit gewählter Tab schließen");
		assertSame(Fenster.AKTIVER_FEHLER_ICON, f.getTabs().getIconAt(f.getSelectedIndex()));
		assertFalse(menuePunkt(f, "Datei", "Einzelnes Ergebnis speichern...").isEnabled());

		// A result tab that moves into the selection the same way enables single saving again.
		menue(f, "Analyse", "Häufigkeit von Bits");
		SwingUtilities.invokeAndWait(() -> f.getTabs().setSelectedIndex(1));
		menue(f, "Tabs", "Derzeit gewählter Tab schließen");
		assertSame(Fenster.AKTIVES_TESTERGEBNIS_ICON, f.getTabs().getIconAt(f.getSelectedIndex()));
		assertTrue(menuePunkt(f, "Datei", "Einzelnes Ergebnis speichern...").isEnabled());
	}

	@Test
	public void ergebnisseSpeichern() throws Exception {
		// Tab 1 holds a result on the 4-bit sequence, tab 2 one on the 6-bit sequence and tab 3
		// the poker error.
		setzeBitfolge(f, "0110");
		menue(f, "Analyse", "Häufigkeit von Bits");
		setzeBitfolge(f, "011011");
		menue(f, "Analyse", "Häufigkeit von Bits");
		menue(f, "Analyse", "Poker-Test...", "Poker-Test", eingabe(felder("3", "5"), "OK"));

		SwingUtilities.invokeAndWait(() -> f.getTabs().setSelectedIndex(1));
		File einzeln = new File(ordner.getRoot(), "einzeln.txt");
		// The single file holds exactly the text of the selected tab, even though that result no
		// longer matches the current sequence.
		menue(f, "Datei", "Einzelnes Ergebnis speichern...", "Ergebnis speichern", datei(einzeln));
		String text = new String(Files.readAllBytes(einzeln.toPath()), "UTF-8").replaceAll("\\s+", " ");
		assertEquals(ergebnis(f), text);
		assertTrue(text.contains("Anzahl untersuchter Bits: 4 "));

		File alle = new File(ordner.getRoot(), "alle.txt");
		menue(f, "Datei", "Alle aktuellen Ergebnisse speichern...", "Ergebnisse speichern", datei(alle));
		text = new String(Files.readAllBytes(alle.toPath()), "UTF-8");
		// Saving all current results includes bit frequency only once, for the 6-bit sequence;
		// split yields one more piece than there are occurrences.
		assertEquals(text, 1, text.split("Häufigkeit von Bits").length - 1);
		assertTrue(text.contains("Anzahl untersuchter Bits: 6"));
	}

	@Test
	public void hilfeUndInfo() throws Exception {
		menue(f, "Hilfe", "Hilfethemen");
		// The help window is found among all showing windows, since the menu action does not
		// return it.
		HilfeFenster hilfe = (HilfeFenster) Arrays.stream(Window.getWindows())
				.filter(w -> w.isShowing() && w instanceof HilfeFenster).findFirst().get();
		// Every tree node that carries a help page is collected depth first, and each page must
		// have a URL.
		List<DefaultMutableTreeNode> seiten = Collections.list(((DefaultMutableTreeNode) alle(hilfe, JTree.class).get(0)
				.getModel().getRoot()).depthFirstEnumeration()).stream().map(k -> (DefaultMutableTreeNode) k)
				.filter(k -> k.getUserObject() instanceof HilfeSeite).collect(Collectors.toList());
		assertEquals(5 + 3 + 8, seiten.size());
		for (DefaultMutableTreeNode seite : seiten)
			assertNotNull(seite.toString(), ((HilfeSeite) seite.getUserObject()).getUrl());
		menue(f, "Hilfe", "Info", "Info", knoepfe("OK"));
	}

	@Test
	public void infoSeitenInDenDialogen() throws Exception {
		List<String> ohneInfo = new ArrayList<String>();
		// A dialog counts as lacking info when no editor pane holds more than ten characters;
		// every dialog is then cancelled, so nothing changes.
		Consumer<Dialog> info = d -> {
			if (alle(d, JEditorPane.class).stream().noneMatch(p -> p.getDocument().getLength() > 10)) ohneInfo.add(d.getTitle());
			knopf(d, "Abbrechen").doClick();
		};
		setzeBitfolge(f, "0110");
		menue(f, "Bitfolge", "Wörter spiegeln...", "Wörter spiegeln", info);
		menue(f, "Bitfolge", "Linearer Kongruenzgenerator", "Linearer Kongruenzgenerator", info);
		menue(f, "Bitfolge", "Generierung mittels Schieberegister", "Schieberegister erstellen", info);
		menue(f, "Bitfolge", "AES im Output Feedback Mode", "AES im Output Feedback Mode", info);
		menue(f, "Extras", "Mindest-Erwartungswert setzen...", "Mindest-Erwartungswert setzen", info);
		// Adding an analysis opens the requirements dialog, which the next step handles before the
		// list dialog itself is cancelled.
		menue(f, "Extras", "Standard-Analysen ändern...", "Automatisch durchgeführte Analysen", (Consumer<Dialog>) d -> {
			alle(d, JList.class).get(0).setSelectedIndex(0);
			knopf(d, "Hinzufügen").doClick();
			knopf(d, "Abbrechen").doClick();
		}, "Anforderungen an die Bitfolge", info);
		// The menu entry and the dialog title differ for Folgen von gleichen Bits, hence the
		// pairs.
		String[][] analysen = { { "Häufigkeit von Vektoren", "Häufigkeit von Vektoren" }, { "Gap-Test", "Gap-Test" },
				{ "Poker-Test", "Poker-Test" }, { "Coupon-Collector's-Test", "Coupon-Collector's-Test" },
				{ "Permutation-Test", "Permutation-Test" }, { "Folgen von gleichen Bits", "Folge von gleichen Bits" },
				{ "Run-Test", "Run-Test" } };
		for (String[] analyse : analysen)
			menue(f, "Analyse", analyse[0] + "...", analyse[1], info);
		// Comparing with an empty list puts the titles that lack info into the failure message.
		assertEquals(Collections.emptyList(), ohneInfo);
	}
}
