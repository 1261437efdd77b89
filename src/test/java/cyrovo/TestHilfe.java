package cyrovo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.TextSchreiber;

/**
 * Startet für jeden Test das Hauptfenster und bedient das Programm: Menüpunkte auslösen und modale Dialoge von einem anderen Thread aus ausfüllen.
 */
public class TestHilfe {

	protected Fenster f;

	/** Erzeugt das Hauptfenster wie Main. */
	@Before
	public void starten() throws Exception {
		SwingUtilities.invokeAndWait(() -> f = new Fenster());
	}

	@After
	public void schliessen() {
		f.dispose();
	}

	/** Wandelt "0101..." in eine Bitfolge. */
	public static boolean[] bits(String text) {
		boolean[] bits = new boolean[text.length()];
		for (int i = 0; i < bits.length; i++)
			bits[i] = text.charAt(i) == '1';
		return bits;
	}

	public static String text(boolean[] bits) {
		StringBuilder s = new StringBuilder();
		for (boolean b : bits)
			s.append(b ? '1' : '0');
		return s.toString();
	}

	/** Setzt die Bitfolge, wie es ein Generator tut. */
	public static void setzeBitfolge(Fenster f, String bits) throws Exception {
		SwingUtilities.invokeAndWait(() -> f.setBitfolge(bits(bits)));
	}

	/** Wählt den Menüpunkt, siehe {@link #klick}. */
	public static void menue(Fenster f, String menue, String eintrag, Object... dialogSchritte) throws Exception {
		klick(menuePunkt(f, menue, eintrag), dialogSchritte);
	}

	/**
	 * Drückt den Knopf im Event-Thread. Vorher werden die Dialogschritte gestartet: abwechselnd der Titel eines Dialogs
	 * und die Aktion (Consumer&lt;Dialog&gt;), die in ihm ausgeführt wird.
	 */
	@SuppressWarnings("unchecked")
	public static void klick(AbstractButton knopf, Object... dialogSchritte) throws Exception {
		Thread bediener = new Thread(() -> {
			for (int i = 0; i < dialogSchritte.length; i += 2)
				schritt((String) dialogSchritte[i], (Consumer<Dialog>) dialogSchritte[i + 1]);
		});
		bediener.setDaemon(true);
		bediener.start();
		SwingUtilities.invokeAndWait(() -> knopf.doClick(0));
		bediener.join(10000);
	}

	public static JMenuItem menuePunkt(Fenster f, String menue, String eintrag) {
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
			JMenu m = f.getJMenuBar().getMenu(i);
			if (m.getText().equals(menue))
				for (Component c : m.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(eintrag)) return (JMenuItem) c;
		}
		throw new AssertionError("Menüpunkt fehlt: " + menue + " > " + eintrag);
	}

	/** Wartet auf den sichtbaren Dialog mit dem Titel, führt die Aktion aus und wartet auf ihr Ende oder einen neuen Dialog. */
	private static void schritt(String titel, Consumer<Dialog> aktion) {
		Dialog dialog = null;
		for (int versuch = 0; dialog == null && versuch < 500; versuch++) {
			for (Dialog d : sichtbareDialoge())
				if (d.getTitle().equals(titel)) dialog = d;
			if (dialog == null) warte();
		}
		if (dialog == null) throw new AssertionError("Dialog fehlt: " + titel);
		List<Dialog> vorher = sichtbareDialoge();
		CountDownLatch fertig = new CountDownLatch(1);
		Dialog d = dialog;
		SwingUtilities.invokeLater(() -> {
			aktion.accept(d);
			fertig.countDown();
		});
		for (int versuch = 0; fertig.getCount() > 0 && vorher.containsAll(sichtbareDialoge()) && versuch < 500; versuch++)
			warte();
	}

	private static List<Dialog> sichtbareDialoge() {
		List<Dialog> dialoge = new ArrayList<Dialog>();
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing()) dialoge.add((Dialog) w);
		return dialoge;
	}

	private static void warte() {
		try {
			TimeUnit.MILLISECONDS.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Dialogschritt: Textfelder der Reihe nach füllen (null lässt ein Feld stehen), dann Knöpfe drücken. */
	public static Consumer<Dialog> eingabe(String[] felder, String... knoepfe) {
		return d -> {
			List<JTextField> textfelder = alle(d, JTextField.class);
			for (int i = 0; i < felder.length; i++)
				if (felder[i] != null) textfelder.get(i).setText(felder[i]);
			for (String k : knoepfe)
				knopf(d, k).doClick();
		};
	}

	public static Consumer<Dialog> knoepfe(String... knoepfe) {
		return eingabe(new String[0], knoepfe);
	}

	public static String[] felder(String... felder) {
		return felder;
	}

	/** Dialogschritt für einen Dateidialog. */
	public static Consumer<Dialog> datei(File datei) {
		return d -> {
			JFileChooser chooser = alle(d, JFileChooser.class).get(0);
			chooser.setSelectedFile(datei);
			chooser.approveSelection();
		};
	}

	public static AbstractButton knopf(Container c, String text) {
		for (AbstractButton b : alle(c, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("Knopf fehlt: " + text);
	}

	public static <T> List<T> alle(Container c, Class<T> klasse) {
		List<T> liste = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (klasse.isInstance(k)) liste.add(klasse.cast(k));
			if (k instanceof Container) liste.addAll(alle((Container) k, klasse));
		}
		return liste;
	}

	/** Text des gewählten Tabs, wie er gespeichert wird, mit zusammengefassten Leerräumen. */
	public static String ergebnis(Fenster f) throws Exception {
		StringWriter w = new StringWriter();
		((TextSchreiber) f.getSelectedComponent()).schreibe(w);
		return w.toString().replaceAll("\\s+", " ");
	}
}
