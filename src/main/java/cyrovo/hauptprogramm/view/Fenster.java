package cyrovo.hauptprogramm.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import cyrovo.analyse.bitzaehl.BitZaehlenSchnittstelle;
import cyrovo.analyse.coupon.CouponTestInfoModel;
import cyrovo.analyse.coupon.CouponTestSchnittstelle;
import cyrovo.analyse.folgevongleichenbits.FolgeVonGleichenBitsTestInfoModel;
import cyrovo.analyse.folgevongleichenbits.FolgeVonGleichenBitsTestSchnittstelle;
import cyrovo.analyse.frequency.FrequencyTestInfoModel;
import cyrovo.analyse.frequency.FrequencyTestSchnittstelle;
import cyrovo.analyse.gap.GapTestInfoModel;
import cyrovo.analyse.gap.GapTestSchnittstelle;
import cyrovo.analyse.permutation.PermutationTestInfoModel;
import cyrovo.analyse.permutation.PermutationTestSchnittstelle;
import cyrovo.analyse.poker.PokerTestInfoModel;
import cyrovo.analyse.poker.PokerTestSchnittstelle;
import cyrovo.analyse.run.RunTestInfoModel;
import cyrovo.analyse.run.RunTestSchnittstelle;
import cyrovo.generatoren.congruential.LinearCongruentialGeneratorSchnittstelle;
import cyrovo.generatoren.ofb.OFBGeneratorSchnittstelle;
import cyrovo.generatoren.schieberegister.SchieberegisterGeneratorSchnittstelle;
import cyrovo.hauptprogramm.controller.AboutDialogActionListener;
import cyrovo.hauptprogramm.controller.AlleAnalyseErgebnisseSpeichernActionListener;
import cyrovo.hauptprogramm.controller.AlleAnalysenSetupActionListener;
import cyrovo.hauptprogramm.controller.AlleTabsSchliessenActionListener;
import cyrovo.hauptprogramm.controller.AnalyseActionListener;
import cyrovo.hauptprogramm.controller.AnalyseErgebnisSpeichernActionListener;
import cyrovo.hauptprogramm.controller.AutomatischeAnalysenActionListener;
import cyrovo.hauptprogramm.controller.BitfolgeLadenActionListener;
import cyrovo.hauptprogramm.controller.BitfolgeSpeichernActionListener;
import cyrovo.hauptprogramm.controller.BitorderAendernActionListener;
import cyrovo.hauptprogramm.controller.HilfeActionListener;
import cyrovo.hauptprogramm.controller.MinErwartungswertSetzenActionListener;
import cyrovo.hauptprogramm.controller.ProgrammBeendenActionListener;
import cyrovo.hauptprogramm.controller.TabSchliessenActionListener;
import cyrovo.hauptprogramm.controller.TabSelectionChangeListener;
import cyrovo.hauptprogramm.controller.TabWiederOeffnenActionListener;
import cyrovo.hauptprogramm.controller.TabbedPaneMitSchliessenButtonsMouseListener;
import cyrovo.hauptprogramm.model.AnalysenListe;
import cyrovo.hauptprogramm.model.AutomatischeAnalyse;
import cyrovo.hauptprogramm.model.BitFolgeModel;
import cyrovo.hauptprogramm.model.ListeAutomatischerAnalysen;
import cyrovo.icons.Icons;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.schnittstellen.GeneratorSchnittstelle;

/**
 * Main window. It owns the bit sequence model, the registered generators and analyses, and the
 * menus. Tab 0 of the tabbed pane is always the Bitfolge tab and can never be closed; every tab
 * after it holds one analysis result or error.
 */
public class Fenster extends JFrame {

	private static final long serialVersionUID = -2971984008208823322L;

	/*
	 * Icons
	 */
	// TestErgebnisse in den Tabs
	public final static Icon INAKTIVES_TESTERGEBNIS_ICON = new KreisIcon(
			Color.GRAY);
	/**
	 * Tab states are recognised by comparing icons with ==, so tabs must use these shared
	 * instances. A new KreisIcon of the same colour would match none of the checks below.
	 */
	public final static Icon AKTIVES_TESTERGEBNIS_ICON = new KreisIcon(
			Color.GREEN);
	// Fehler
	public final static Icon AKTIVER_FEHLER_ICON = new KreisIcon(Color.RED);
	/**
	 * This is a separate instance from INAKTIVES_TESTERGEBNIS_ICON even though both are grey. The
	 * identity is what lets tabSelectionChanged tell a stale result tab (still savable) from a
	 * stale error tab (not savable).
	 */
	public final static Icon INAKTIVER_FEHLER_ICON = new KreisIcon(Color.GRAY);

	private BitfolgeView cyroVoView;
	private JTabbedPane tabs;
	private JMenuItem speichernMenuItem;
	private JMenu analyseMenu;
	private JMenuItem bitorderMenuItem;
	private JSplitPane bitfolgeSplitPane;
	private JMenuItem tabWiederOeffnenMenuItem;
	private JMenuItem analyseErgebnisSpeichernMenuItem;
	private JMenuItem analyseErgebnisseSpeichernMenuItem;
	private JMenuItem tabSchliessenMenuItem;
	private JMenuItem alleTabsSchliessenMenuItem;
	private JMenu bitfolgeMenu;
	private HilfeFenster hilfeFenster;

	/**
	 * Only one closed tab is kept for reopening. Closing another tab overwrites it, and
	 * alleTabsSchliessen clears it.
	 */
	private Component zuletztGeschlossenerTab;
	private String zuletztGeschlossenerTabUeberschrift;
	private Icon zuletztGeschlossenerTabIcon;

	private BitFolgeModel bitfolgeModel;
	private ArrayList<GeneratorSchnittstelle> generatorListe;
	private AnalysenListe analysenListe;
	private ListeAutomatischerAnalysen listeAutomatischerAnalysen;

	private double minErwartungswert;

	/**
	 * Must run after analysenInit, since each entry looks up its analysis in analysenListe by
	 * class. The boundary pairs of the repeated tests meet without gap or overlap: coupon
	 * 10000–39999 and then from 40000, permutation 10000–99999 and then from 100000. Keep them
	 * adjacent when changing one boundary.
	 */
	public ListeAutomatischerAnalysen createDefaultListeAutomatischerAnalysen() {
		ListeAutomatischerAnalysen liste = new ListeAutomatischerAnalysen();
		// Bit counting takes no info model, so null is passed.
		liste.add(new AutomatischeAnalyse(0, 0, null, analysenListe
				.getByClass(BitZaehlenSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(0, 0, new FrequencyTestInfoModel(8,
				0, true), analysenListe
				.getByClass(FrequencyTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(0, 0, new GapTestInfoModel(8, 0, 100,
				15, 0, true), analysenListe
				.getByClass(GapTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(0, 0, new PokerTestInfoModel(3, 5, 0,
				true), analysenListe.getByClass(PokerTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(10000, 39999,
				new CouponTestInfoModel(2, 25, 0, true), analysenListe
						.getByClass(CouponTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(40000, 0, new CouponTestInfoModel(3,
				50, 0, true), analysenListe
				.getByClass(CouponTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(10000, 99999,
				new PermutationTestInfoModel(16, 4, 0, true), analysenListe
						.getByClass(PermutationTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(100000, 0,
				new PermutationTestInfoModel(16, 5, 0, true), analysenListe
						.getByClass(PermutationTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(0, 0,
				new FolgeVonGleichenBitsTestInfoModel(8, 2, true),
				analysenListe.getByClass(FolgeVonGleichenBitsTestSchnittstelle.class)));
		liste.add(new AutomatischeAnalyse(1000, 0, new RunTestInfoModel(8,
				10,true,0,true), analysenListe
				.getByClass(RunTestSchnittstelle.class)));
		// Differs from the previous entry only in the third constructor argument, so both variants
		// of the run test are part of the default list.
		liste.add(new AutomatischeAnalyse(1000, 0, new RunTestInfoModel(8,
				10,false,0,true), analysenListe
				.getByClass(RunTestSchnittstelle.class)));
		return liste;
	}

	/**
	 * Meldet alle Generatoren an.
	 */
	private void generatorenInit() {
		// Erzeugt die Generatoren und meldet diese an.
		addGenerator(new LinearCongruentialGeneratorSchnittstelle(this));
		// Generator items are appended to bitfolgeMenu after its separator, so this must run after
		// that menu is built.
		addGenerator(new SchieberegisterGeneratorSchnittstelle(this));
		addGenerator(new OFBGeneratorSchnittstelle(this));

	}

	/**
	 * Meldet alle Analysen an.
	 */
	private void analysenInit() {
		// The order of the calls is the order of the entries in the Analyse menu. addAnalyse adds
		// to analyseMenu, so that menu must exist first.
		addAnalyse(new BitZaehlenSchnittstelle(this));
		addAnalyse(new FrequencyTestSchnittstelle(this));
		addAnalyse(new GapTestSchnittstelle(this));
		addAnalyse(new PokerTestSchnittstelle(this));
		addAnalyse(new CouponTestSchnittstelle(this));
		addAnalyse(new PermutationTestSchnittstelle(this));
		addAnalyse(new FolgeVonGleichenBitsTestSchnittstelle(this));
		addAnalyse(new RunTestSchnittstelle(this));
	}

	/**
	 * 
	 * @return Gibt den minimalen Erwartungswert zurück, der einzelne Testläufe
	 *         in die Berechnung des chi²-Wertes einfließen lässt.
	 */
	public double getMinErwartungswert() {
		return minErwartungswert;
	}

	/**
	 * Setzt den minimalen Erwartungswert, der einzelne Testläufe in die
	 * Berechnung des chi²-Wertes einfließen lässt.
	 * 
	 * @param minErwartungswert
	 *            neuer minimaler Erwartungswert
	 */
	public void setMinErwartungswert(double minErwartungswert) {
		this.minErwartungswert = minErwartungswert;
	}

	/**
	 * Öffnet das Hilfefenster.
	 */
	public void zeigeHilfe() {
		this.hilfeFenster.setVisible(true);
	}

	/**
	 * Construction order matters: menus must exist before generators and analyses register into
	 * them. The default automatic list needs the registered analyses. The help window gets both
	 * lists only after they are filled.
	 */
	public Fenster() {
		// Initialisierung
		super("Zufallsfolgen-Analyse");

		// Programmicon
		try {
			URL url = Icons.class.getResource("programmicon.gif");
			// If the icon cannot be read, the window keeps the platform default icon.
			setIconImage(ImageIO.read(url));
		} catch (IOException e) {
		}

		// Default minimum expected value used for the chi² calculation.
		minErwartungswert = 5;
		analysenListe = new AnalysenListe();
		generatorListe = new ArrayList<GeneratorSchnittstelle>();
		bitfolgeModel = new BitFolgeModel();

		// Fenstergröße
		setSize(750, 550);
		// Fenster wird geschlossen
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Menü-Leiste wird erzeugt
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);

		// Datei-Menü wird angelegt
		JMenu dateiMenu = new JMenu("Datei");
		dateiMenu.setMnemonic(KeyEvent.VK_D);
		dateiMenu.setToolTipText("Dateioperationen");
		menubar.add(dateiMenu);

		JMenuItem oeffnenMenuItem = new JMenuItem("Bitfolge öffnen...",
				KeyEvent.VK_F);
		oeffnenMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_MASK));
		oeffnenMenuItem.addActionListener(new BitfolgeLadenActionListener(this));
		dateiMenu.add(oeffnenMenuItem);

		speichernMenuItem = new JMenuItem("Bitfolge speichern...", KeyEvent.VK_S);
		speichernMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK));
		speichernMenuItem
				.addActionListener(new BitfolgeSpeichernActionListener(this));
		// Disabled until a first bit sequence exists; ersteBitfolgeErstellt enables it.
		speichernMenuItem.setEnabled(false);
		dateiMenu.add(speichernMenuItem);

		dateiMenu.addSeparator();

		analyseErgebnisSpeichernMenuItem = new JMenuItem(
				"Einzelnes Ergebnis speichern...", KeyEvent.VK_E);
		analyseErgebnisSpeichernMenuItem
				.setToolTipText("Speichert das Analyse-Ergebnis in einer Textdatei");
		analyseErgebnisSpeichernMenuItem
				.addActionListener(new AnalyseErgebnisSpeichernActionListener(
						this));
		analyseErgebnisSpeichernMenuItem.setEnabled(false);
		dateiMenu.add(analyseErgebnisSpeichernMenuItem);

		analyseErgebnisseSpeichernMenuItem = new JMenuItem(
				"Alle aktuellen Ergebnisse speichern...", KeyEvent.VK_A);
		analyseErgebnisseSpeichernMenuItem
				.setToolTipText("Speichert alle geöffneten Analyse-Ergebnisse mit einem grünen Icon");
		analyseErgebnisseSpeichernMenuItem.setEnabled(false);
		analyseErgebnisseSpeichernMenuItem
				.addActionListener(new AlleAnalyseErgebnisseSpeichernActionListener(
						this));
		dateiMenu.add(analyseErgebnisseSpeichernMenuItem);

		dateiMenu.addSeparator();

		JMenuItem programmBeendenMenuItem = new JMenuItem("Programm Beenden",
				KeyEvent.VK_B);
		programmBeendenMenuItem
				.addActionListener(new ProgrammBeendenActionListener());
		dateiMenu.add(programmBeendenMenuItem);

		// Menü Bitfolge wird angelegt
		bitfolgeMenu = new JMenu("Bitfolge");
		bitfolgeMenu.setMnemonic(KeyEvent.VK_B);
		bitfolgeMenu.setToolTipText("Bearbeitung der zu untersuchenden Bitfolge");
		menubar.add(bitfolgeMenu);

		bitorderMenuItem = new JMenuItem("Wörter spiegeln...", KeyEvent.VK_W);
		bitorderMenuItem
				.addActionListener(new BitorderAendernActionListener(this));
		bitorderMenuItem.setToolTipText("Spiegelt die Bits einzelner Worte");
		bitorderMenuItem.setEnabled(false);
		bitfolgeMenu.add(bitorderMenuItem);

		bitfolgeMenu.addSeparator();

		// Generatoren werden initialisiert
		generatorenInit();

		// Menü Analyse wird angelegt
		analyseMenu = new JMenu("Analyse");
		analyseMenu.setMnemonic(KeyEvent.VK_A);
		analyseMenu
				.setToolTipText("Verschiedene Analyseverfahren die auf die Bitfolge angewandt werden können");
		// The whole Analyse menu stays disabled until the first bit sequence exists. This also
		// guarantees that no analysis tab can be added before tab 0.
		analyseMenu.setEnabled(false);
		menubar.add(analyseMenu);

		JMenuItem alleAnalysenMenuItem = new JMenuItem("Automatischer Ablauf",
				KeyEvent.VK_A);
		alleAnalysenMenuItem
				.setToolTipText("Führt mehrere Analysen mit Standardwerten durch");
		alleAnalysenMenuItem
				.addActionListener(new AutomatischeAnalysenActionListener(this));
		analyseMenu.add(alleAnalysenMenuItem);

		analyseMenu.addSeparator();

		// Analysen werden initialisiert
		analysenInit();

		// Tabs-Menü wird angelegt
		JMenu tabMenu = new JMenu("Tabs");
		tabMenu.setMnemonic(KeyEvent.VK_T);
		menubar.add(tabMenu);

		tabSchliessenMenuItem = new JMenuItem("Derzeit gewählter Tab schließen",
				KeyEvent.VK_S);
		tabSchliessenMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_W, InputEvent.CTRL_MASK));
		tabSchliessenMenuItem
				.addActionListener(new TabSchliessenActionListener(this));
		tabSchliessenMenuItem.setEnabled(false);
		tabMenu.add(tabSchliessenMenuItem);

		alleTabsSchliessenMenuItem = new JMenuItem(
				"Alle Analyse-Tabs schließen", KeyEvent.VK_A);
		alleTabsSchliessenMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_W, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
		alleTabsSchliessenMenuItem
				.addActionListener(new AlleTabsSchliessenActionListener(this));
		alleTabsSchliessenMenuItem.setEnabled(false);
		tabMenu.add(alleTabsSchliessenMenuItem);

		tabMenu.addSeparator();

		tabWiederOeffnenMenuItem = new JMenuItem(
				"Zuletzt geschlossener Tab wieder öffnen", KeyEvent.VK_Z);
		tabWiederOeffnenMenuItem.setEnabled(false);
		tabWiederOeffnenMenuItem
				.addActionListener(new TabWiederOeffnenActionListener(this));
		tabMenu.add(tabWiederOeffnenMenuItem);

		// Extra-Menü wird angelegt
		JMenu extraMenu = new JMenu("Extras");
		extraMenu.setMnemonic(KeyEvent.VK_E);
		extraMenu
				.setToolTipText("Spezielle Einstellungen");
		menubar.add(extraMenu);

		JMenuItem standardWerteMenuItem = new JMenuItem(
				"Standard-Analysen ändern...", KeyEvent.VK_S);
		standardWerteMenuItem.addActionListener(new AlleAnalysenSetupActionListener(this));
		extraMenu.add(standardWerteMenuItem);
		
		JMenuItem mindestErwartungswertMenuItem = new JMenuItem(
				"Mindest-Erwartungswert setzen...", KeyEvent.VK_M);
		mindestErwartungswertMenuItem.addActionListener(new MinErwartungswertSetzenActionListener(this));
		extraMenu.add(mindestErwartungswertMenuItem);

		// Hilfe-Menü wird angelegt
		JMenu hilfeMenu = new JMenu("Hilfe");
		hilfeMenu.setMnemonic(KeyEvent.VK_H);
		menubar.add(hilfeMenu);

		JMenuItem hilfeThemenMenuItem = new JMenuItem("Hilfethemen",
				KeyEvent.VK_H);
		hilfeThemenMenuItem.addActionListener(new HilfeActionListener(this));
		hilfeMenu.add(hilfeThemenMenuItem);

		hilfeMenu.addSeparator();

		JMenuItem infoMenuItem = new JMenuItem("Info", KeyEvent.VK_I);
		infoMenuItem.addActionListener(new AboutDialogActionListener(this));
		hilfeMenu.add(infoMenuItem);

		// TabbedPane wird erzeugt
		tabs = new JTabbedPane();
		TabbedPaneMitSchliessenButtonsUI ui = new TabbedPaneMitSchliessenButtonsUI();
		tabs.setUI(ui);
		tabs.addMouseListener(new TabbedPaneMitSchliessenButtonsMouseListener(
				tabs, ui, this));
		tabs.addChangeListener(new TabSelectionChangeListener(this));
		this.add(tabs, BorderLayout.CENTER);

		// Defaultwerte für die Liste automatischer Analysen festlegen
		listeAutomatischerAnalysen = createDefaultListeAutomatischerAnalysen();

		// Hilfefenster wird erstellt
		hilfeFenster = new HilfeFenster(analysenListe, generatorListe);

		// Das Fenster wird maximiert angezeigt
		setExtendedState(Frame.MAXIMIZED_BOTH);
		setVisible(true);
	}

	/**
	 * Meldet einen Generator an.
	 */
	public void addGenerator(GeneratorSchnittstelle generator) {
		// The generator itself is the menu item's ActionListener.
		JMenuItem menuItem = new JMenuItem(generator.getName(), generator
				.getKey());
		menuItem.setToolTipText(generator.getToolTipText());
		menuItem.addActionListener(generator);
		bitfolgeMenu.add(menuItem);
		generatorListe.add(generator);
	}

	/**
	 * Meldet eine Analyse an.
	 */
	public void addAnalyse(AnalyseSchnittstelle analyse) {
		// Falls die Analyse Parameter besitzt, wird ein "..." in die
		// Beschriftung eingefügt.
		String beschriftung;
		// Analyses that take parameters get "..." in their label, marking that a dialog follows.
		if (analyse.hasParameter())
			beschriftung = analyse.getName() + "...";
		else
			beschriftung = analyse.getName();

		// Neuen MenuItem erzeugen mit Name, Nummer, ToolTipText und
		// ActionListener
		JMenuItem menuItem = new JMenuItem(beschriftung, analyse.getKey());
		menuItem.setToolTipText(analyse.getToolTipText());
		menuItem.addActionListener(new AnalyseActionListener(analyse, this));

		// Analyse wird in die Liste aufgenommen
		analysenListe.addAnalyse(analyse);
		// Eintrag wird im Analysen-Menü vorgenommen
		analyseMenu.add(menuItem);
	}

	/**
	 * Eine neue Bitfolge wird gesetzt.
	 * 
	 * @param bitfolge
	 *            Eine neue Bitfolge
	 */
	public void setBitfolge(boolean[] bitfolge) {
		// The first-time setup runs only while the model still holds no sequence. It must come
		// before bitfolgeChanged, because cyroVoView is null until ersteBitfolgeErstellt
		// creates it.
		if (bitfolgeModel.getBitfolge() == null) {
			// Es muss eine andere Oberfläche mit der Bitfolge angezeigt werden
			ersteBitfolgeErstellt();
		}

		// Das Model wird aktualisiert
		bitfolgeModel.setBitfolge(bitfolge);
		// Die View wird aktualisiert
		cyroVoView.bitfolgeChanged();
		// Damit an der Bitfolge veränderte Daten nach einer neuen Bitfolge
		// nicht mehr gespeichert werden können, werden die Tabs zurückgesetzt
		tabsZuruecksetzen();
	}

	/**
	 * Gibt die aktuelle Bitfolge zurück.
	 * 
	 * @return Ein Array von booleans, bei der für jedes Bit das entsprechende
	 *         Element des Arrays gesetzt ist.
	 */
	public boolean[] getBitfolge() {
		return bitfolgeModel.getBitfolge();
	}

	/**
	 * Setzt die Tabs zurück:
	 * <ul>
	 * <li>Setzt alle grünen und roten Icons von Tabs (Analyseergebnissen) auf grau</li>
	 * <li>Deaktiviert "Alle aktuellen Ergebnisse speichern..."</li>
	 * </ul>
	 * Diese Methode wird aufgerufen, wenn eine neue Bitfolge erzeugt wird, da
	 * die geänderten Daten dann nicht im Nachhinein abgespeichert werden
	 * können, da sie nicht zur Bitfolge passen.
	 */
	public void tabsZuruecksetzen() {
		int anzahlTabs = tabs.getTabCount();
		// Starts at 1 so the Bitfolge tab is skipped. Green becomes grey and red becomes the grey
		// error icon; icons that are already grey stay as they are.
		for (int i = 1; i < anzahlTabs; i++) {
			// Tab = i
			if (tabs.getIconAt(i) == AKTIVES_TESTERGEBNIS_ICON)
				tabs.setIconAt(i, INAKTIVES_TESTERGEBNIS_ICON);
			else if (tabs.getIconAt(i) == AKTIVER_FEHLER_ICON)
				tabs.setIconAt(i, INAKTIVER_FEHLER_ICON);
		}
		
		// The stored closed tab is greyed too. Otherwise reopening it would offer results from the
		// old sequence for saving.
		if (zuletztGeschlossenerTab != null) {
			// Icons in zuletztGeschlossenerTab sollen auch auf grau gesetzt werden
			if (zuletztGeschlossenerTabIcon == AKTIVES_TESTERGEBNIS_ICON)
				zuletztGeschlossenerTabIcon = INAKTIVES_TESTERGEBNIS_ICON;
			else if (zuletztGeschlossenerTabIcon == AKTIVER_FEHLER_ICON)
				zuletztGeschlossenerTabIcon = INAKTIVER_FEHLER_ICON;
		}

		// Needs tab 0 to exist, which setBitfolge ensures before calling this.
		tabs.setSelectedIndex(0);
		// MenuItem "Alle aktuellen Ergebnisse speichern..." wird deaktiviert
		analyseErgebnisseSpeichernMenuItem.setEnabled(false);
	}

	/**
	 * Fügt einen Tab mit dem angegebenen Component hinzu, in welchem dieses
	 * Component dargestellt wird.
	 * 
	 * @param ueberschrift
	 *            Überschrift des Tabs
	 * @param inhalt
	 *            Component das dargestellt werden soll
	 */
	public void addTab(String ueberschrift, Component inhalt) {
		// The title is stored with the three trailing spaces. tabWiederOeffnen reuses the title
		// read back from the pane, so it is not padded again.
		tabs.addTab(ueberschrift + "   ", AKTIVES_TESTERGEBNIS_ICON, inhalt);
		tabs.setSelectedIndex(tabs.getTabCount() - 1);
		// MenuItem "Alle aktuellen Ergebnisse speichern..." wird aktiviert
		analyseErgebnisseSpeichernMenuItem.setEnabled(true);
		alleTabsSchliessenMenuItem.setEnabled(true);
	}

	/**
	 * Fügt einen Tab mit dem angegebenen Component hinzu, in welchem dieses
	 * Component dargestellt wird. Der Tab bekommt das Fehler-Icon.
	 * 
	 * @param ueberschrift
	 *            Überschrift des Tabs
	 * @param inhalt
	 *            Component das dargestellt werden soll
	 */
	public void addErrorTab(String ueberschrift, Component inhalt) {
		// Error tabs do not enable "Alle aktuellen Ergebnisse speichern...", because only green
		// icons count for that item.
		tabs.addTab(ueberschrift + "   ", AKTIVER_FEHLER_ICON, inhalt);
		tabs.setSelectedIndex(tabs.getTabCount() - 1);
		alleTabsSchliessenMenuItem.setEnabled(true);
	}

	/**
	 * 
	 * @return Selektiertes Component des Haupttabbedpanes
	 */
	public Component getSelectedComponent() {
		return tabs.getSelectedComponent();
	}

	/**
	 * 
	 * @return Index des ausgewählten Tabs des Haupttabbedpanes
	 */
	public int getSelectedIndex() {
		return tabs.getSelectedIndex();
	}

	/**
	 * Das momentan geöffnete Tab wird geschlossen falls es kein erster (nicht
	 * schließbarer Tab) ist.
	 */
	public void tabSchliessen() {
		int i = tabs.getSelectedIndex();
		// Index 0 (Bitfolge tab) and -1 (no selection) are ignored.
		if (i > 0)
			tabSchliessen(i);
	}

	public void tabSchliessen(int i) {
		if (i > 0) {
			// Tab i ist nicht der erste (nicht schließbare Tab)
			zuletztGeschlossenerTab = tabs.getComponent(i);
			zuletztGeschlossenerTabUeberschrift = tabs.getTitleAt(i);
			zuletztGeschlossenerTabIcon = tabs.getIconAt(i);
			tabWiederOeffnenMenuItem.setEnabled(true);
			tabs.remove(i);
			updateAnalyseErgebnisseSpeichernMenuItem();
			// Only the Bitfolge tab is left, so there is nothing more to close.
			if (tabs.getTabCount() == 1)
				alleTabsSchliessenMenuItem.setEnabled(false);
		}
	}

	/**
	 * Soll aufgerufen werden, wenn sich die Auswahl der Tabs ändert. Das
	 * "Schließen Tab"-MenuItem "Analyseergebnis speichern..." wird aktiviert
	 * oder deaktiviert.
	 */
	public void tabSelectionChanged() {
		int i = tabs.getSelectedIndex();
		// When getSelectedIndex is -1 (no tab at all), neither branch runs and both items keep
		// their state.
		if (i == 0) {
			analyseErgebnisSpeichernMenuItem.setEnabled(false);
			tabSchliessenMenuItem.setEnabled(false);
		} else if (i > 0) {
			// Tab i ist kein Bitfolgen-Tab
			tabSchliessenMenuItem.setEnabled(true);
			// Both green and grey result tabs can be saved singly. Error tabs, red or grey,
			// cannot.
			if (tabs.getIconAt(i) == AKTIVES_TESTERGEBNIS_ICON
					|| tabs.getIconAt(i) == INAKTIVES_TESTERGEBNIS_ICON)
				analyseErgebnisSpeichernMenuItem.setEnabled(true);
			else
				// entsprechende Schaltflächen werden deaktiviert
				analyseErgebnisSpeichernMenuItem.setEnabled(false);
		}
	}

	/**
	 * Schließt alle Tabs außer dem ersten mit der Bitfolge. Danach kann kein
	 * Tab wieder geöffnet werden.
	 */
	public void alleTabsSchliessen() {
		// Selecting tab 0 first keeps the selection on the Bitfolge tab while the others are
		// removed.
		tabs.setSelectedIndex(0);
		// Removing from the end downward keeps the indices of the tabs not yet removed unchanged.
		for (int i = tabs.getTabCount() - 1; i > 0; i--)
			tabs.remove(i);

		zuletztGeschlossenerTab = null;
		zuletztGeschlossenerTabUeberschrift = null;
		zuletztGeschlossenerTabIcon = null;

		tabWiederOeffnenMenuItem.setEnabled(false);
		analyseErgebnisseSpeichernMenuItem.setEnabled(false);
		alleTabsSchliessenMenuItem.setEnabled(false);
	}

	/**
	 * Der zuletzt geschlossene Tab wird wieder geöffnet.
	 */
	public void tabWiederOeffnen() {
		// Relies on a stored tab, which only the enabled state of tabWiederOeffnenMenuItem
		// guarantees. The tab is appended at the end, not at its old position.
		tabs.addTab(zuletztGeschlossenerTabUeberschrift,
				zuletztGeschlossenerTabIcon, zuletztGeschlossenerTab);
		tabs.setSelectedIndex(tabs.getTabCount() - 1);

		zuletztGeschlossenerTab = null;
		zuletztGeschlossenerTabUeberschrift = null;
		zuletztGeschlossenerTabIcon = null;

		// Der Tab darf nicht mehr zum Öffnen angeboten werden
		tabWiederOeffnenMenuItem.setEnabled(false);
		updateAnalyseErgebnisseSpeichernMenuItem();
		alleTabsSchliessenMenuItem.setEnabled(true);
	}

	/**
	 * Wird ausgeführt, wenn die Bitfolge das erste mal gefüllt wurde. Dadurch
	 * wird eine andere Oberfläche angezeigt, um die Bitfolge nutzen zu können.
	 */
	public void ersteBitfolgeErstellt() {
		cyroVoView = new BitfolgeView(bitfolgeModel, this);
		// The preferred size is set to the minimum so the split pane's initial layout gives the
		// view no more than its minimum height. The top part is empty (null) until
		// setGeneratorView sets it.
		cyroVoView.setPreferredSize(cyroVoView.getMinimumSize());
		// Ein JSplitPane wird erzeugt und als View für das Bitfolgen-Tab gesetzt
		bitfolgeSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, null,
				cyroVoView);
		// A String constraint becomes the tab title. As the first tab ever added it gets index 0,
		// which all tab methods treat as the non-closable Bitfolge tab.
		tabs.add(bitfolgeSplitPane, "Bitfolge");

		// MenuItems aktivieren
		speichernMenuItem.setEnabled(true);
		analyseMenu.setEnabled(true);
		bitorderMenuItem.setEnabled(true);
	}

	/**
	 * Setzt eine neue View im Bitfolgen-Tab im oberen Bereich.
	 * 
	 * @param view
	 *            Das neue Component für den oberen Bereich
	 */
	public void setGeneratorView(Component view) {
		// bitfolgeSplitPane is null until ersteBitfolgeErstellt has run, so this requires a first
		// bit sequence.
		bitfolgeSplitPane.setTopComponent(view);
	}

	/**
	 * Prüft alle geöffneten Tabs und aktiviert das MenuItem
	 * "Alle aktuellen Ergebnisse speichern...", wenn ein Tab ein grünes Icon
	 * besitzt, sonst wird es deaktiviert.
	 */
	public void updateAnalyseErgebnisseSpeichernMenuItem() {
		// Stops at the first green tab. Grey result tabs belong to an earlier sequence and do not
		// count.
		for (int i = 1; i < tabs.getTabCount(); i++) {
			// Tab Nr. i
			if (tabs.getIconAt(i) == AKTIVES_TESTERGEBNIS_ICON) {
				analyseErgebnisseSpeichernMenuItem.setEnabled(true);
				return;
			}
		}
		analyseErgebnisseSpeichernMenuItem.setEnabled(false);
	}

	public AnalysenListe getAnalysenListe() {
		return analysenListe;
	}

	/**
	 * @return {@link Fenster#listeAutomatischerAnalysen}
	 */
	public ListeAutomatischerAnalysen getListeAutomatischerAnalysen() {
		return listeAutomatischerAnalysen;
	}

	/**
	 * @param listeAutomatischerAnalysen
	 *            {@link Fenster#listeAutomatischerAnalysen}
	 */
	public void setListeAutomatischerAnalysen(
			ListeAutomatischerAnalysen listeAutomatischerAnalysen) {
		this.listeAutomatischerAnalysen = listeAutomatischerAnalysen;
	}
	
	public JTabbedPane getTabs() {
		return tabs;
	}

	public ArrayList<GeneratorSchnittstelle> getGeneratorListe() {
		return generatorListe;
	}
}
