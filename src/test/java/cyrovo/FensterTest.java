package cyrovo;

import static cyrovo.TestHilfe.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cyrovo.hauptprogramm.view.BitfolgeLadenView;
import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.util.TabellarischeInfosPanel;

/** Start, Dateien, Anzeige der Bitfolge, Tabs, Speichern der Ergebnisse, Hilfe. */
public class FensterTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	private Fenster f;

	@Before
	public void starten() throws Exception {
		f = fenster();
	}

	@After
	public void schliessen() {
		f.dispose();
	}

	@Test
	public void startOhneBitfolge() throws Exception {
		assertEquals("Zufallsfolgen-Analyse", f.getTitle());
		String menues = "";
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++)
			menues += f.getJMenuBar().getMenu(i).getText() + " ";
		assertEquals("Datei Bitfolge Analyse Tabs Extras Hilfe ", menues);
		assertFalse(f.getJMenuBar().getMenu(2).isEnabled());
		assertFalse(menuePunkt(f, "Datei", "Bitfolge speichern...").isEnabled());
		setzeBitfolge(f, "01");
		assertTrue(f.getJMenuBar().getMenu(2).isEnabled());
		assertTrue(menuePunkt(f, "Datei", "Bitfolge speichern...").isEnabled());
	}

	@Test
	public void ladenZaehlenUndSpeichern() throws Exception {
		File datei = ordner.newFile("folge.bin");
		Files.write(datei.toPath(), new byte[] { (byte) 0xA0, 0x0F });
		menue(f, "Datei", "Bitfolge öffnen...", "Bitfolge öffnen", datei(datei));
		assertEquals("1010000000001111", text(f.getBitfolge()));
		JSplitPane bitfolgeTab = (JSplitPane) f.getTabs().getComponentAt(0);
		BitfolgeLadenView view = (BitfolgeLadenView) bitfolgeTab.getTopComponent();
		assertTrue(alle(view, javax.swing.JLabel.class).stream().anyMatch(l -> l.getText().equals(datei.toString())));

		menue(f, "Analyse", "Häufigkeit von Bits");
		assertSame(Fenster.AKTIVES_TESTERGEBNIS_ICON, f.getTabs().getIconAt(1));
		String ergebnis = ergebnis(f);
		assertTrue(ergebnis, ergebnis.contains("0 | 10 | 8 1 | 6 | 8"));
		assertTrue(ergebnis, ergebnis.contains("Chi-Quadrat-Wert V: 1 Akzeptanzlevel p: 31.73%"));

		setzeBitfolge(f, "1100000011");
		File ziel = new File(ordner.getRoot(), "neu.bin");
		menue(f, "Datei", "Bitfolge speichern...", "Bitfolge speichern", datei(ziel));
		assertArrayEquals(new byte[] { (byte) 0xC0, (byte) 0xC0 }, Files.readAllBytes(ziel.toPath()));
	}

	@Test
	public void anzeigeDerBitfolge() throws Exception {
		setzeBitfolge(f, "10100000000011111");
		JSplitPane bitfolgeTab = (JSplitPane) f.getTabs().getComponentAt(0);
		JTextArea textArea = alle(bitfolgeTab, JTextArea.class).get(0);
		SwingUtilities.invokeAndWait(() -> alle(bitfolgeTab, JCheckBox.class).get(0).doClick());
		assertEquals("10100000 00001111 1", textArea.getText());

		klick(knopf(bitfolgeTab, "Optionen"), "Anzeigeoptionen für Bitfolge", eingabe(felder("9", "8"), "hexadezimal", "OK"));
		assertEquals("0F ", textArea.getText());
		assertEquals("Bits 9 bis 16 anzeigen", alle(bitfolgeTab, JCheckBox.class).get(0).getText());
	}
}
