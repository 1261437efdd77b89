/*
 * Lets the user edit which analyses run automatically for each randomly generated sequence. The
 * left list shows every available analysis, the right list a shallow copy of the main window's
 * automatic list, and adding goes through a parameter dialog (when the analysis has parameters)
 * and a length-condition dialog before an entry joins the copy. The dialog is modal and shown from
 * the constructor, so the caller continues only after OK, Abbrechen or closing; it then checks
 * isOkGedrueckt and, if true, takes the edited list from getListeAutomatischerAnalysen.
 */
package cyrovo.hauptprogramm.view;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import cyrovo.hauptprogramm.model.AutomatischeAnalyse;
import cyrovo.hauptprogramm.model.ListeAutomatischerAnalysen;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.RahmenUndUeberschrift;

/**
 * Dialog zum Hinzuf&uuml;gen der Analysen, welche die Anwendung automatisch
 * f&uuml;r jede zuf&auml;llig generierte Folge durchf&uuml;hren soll.
 */
public class AlleAnalysenDialog extends JDialog implements ActionListener,ListSelectionListener,MouseListener{

	private static final long serialVersionUID = 8504882001818548763L;
	private JButton okButton,hinzufuegenButton,entfernenButton;
	private JList linkeListe,rechteListe;
	private Fenster fenster;
	private ListeAutomatischerAnalysen listeAutomatischerAnalysen;
	/**
	 * Stays false unless OK was pressed, so cancelling or closing the window signals that the
	 * edited copy should be discarded.
	 */
	private boolean okGedrueckt;

	public AlleAnalysenDialog(Fenster fenster){
		super(fenster, "Automatisch durchgeführte Analysen", true);
		this.fenster = fenster;
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		
		// Linke Komponente
		linkeListe = new JList(fenster.getAnalysenListe());
		linkeListe.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		linkeListe.getSelectionModel().addListSelectionListener(this);
		linkeListe.addMouseListener(this);
		
		// Rechte Komponente
		listeAutomatischerAnalysen = fenster.getListeAutomatischerAnalysen().getOberflaechlicheKopie();
		rechteListe = new JList(listeAutomatischerAnalysen);
		// Unlike the left list, no single-selection mode is set, so several entries can be
		// selected and removed at once.
		rechteListe.getSelectionModel().addListSelectionListener(this);
		
		
		// Linke Komponente verpacken
		JPanel linkerPanel = new JPanel(new BorderLayout());
		linkerPanel.add(BorderLayout.CENTER,new JScrollPane(linkeListe));
		hinzufuegenButton = new JButton("Hinzufügen");
		// Both action buttons start disabled and are switched by valueChanged, so their handlers
		// find a selection when they run.
		hinzufuegenButton.setEnabled(false);
		hinzufuegenButton.addActionListener(this);
		linkerPanel.add(BorderLayout.SOUTH,hinzufuegenButton);
		// Rechte Komponente verpacken
		JPanel rechterPanel = new JPanel(new BorderLayout());
		rechterPanel.add(BorderLayout.CENTER,new JScrollPane(rechteListe));
		entfernenButton = new JButton("Entfernen");
		entfernenButton.setEnabled(false);
		entfernenButton.addActionListener(this);
		rechterPanel.add(BorderLayout.SOUTH,entfernenButton);
		// Beide Panels mit Titel versehen
		RahmenUndUeberschrift linkeKomponente = new RahmenUndUeberschrift("Neue Analyse", linkerPanel);
		RahmenUndUeberschrift rechteKomponente = new RahmenUndUeberschrift("Durchzuführende Analysen", rechterPanel);
		// Beide Panels trennen
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,linkeKomponente, rechteKomponente);
		// The left side gets 35 percent of any extra width when the dialog is resized.
		splitPane.setResizeWeight(0.35);
		cp.add(BorderLayout.CENTER, splitPane);
		
		// Buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.add(Box.createHorizontalGlue());
		add(buttonPanel,BorderLayout.SOUTH);

		okButton = new JButton("OK");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		getRootPane().setDefaultButton(okButton);

		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));

		JButton abbrechenButton = new JButton("Abbrechen");
		abbrechenButton.addActionListener(this);
		buttonPanel.add(abbrechenButton);
		
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));

		JButton ruecksetzenButton = new JButton("Standard");
		ruecksetzenButton.addActionListener(this);
		buttonPanel.add(ruecksetzenButton);

		okGedrueckt = false;
		setSize(530,400);
		setLocationRelativeTo(fenster);
		setVisible(true);
	}

	/**
	 * Reagiert auf Ausw&auml;hlen einer anderen Analyse und passt den Zustand
	 * der Buttons an
	 */
	public void valueChanged(ListSelectionEvent e) {
		// The source is compared with the selection model, not the list, because the listener was
		// registered on each list's selection model.
		if(e.getSource() == linkeListe.getSelectionModel()){
			if(linkeListe.getSelectedIndex()>=0)
				hinzufuegenButton.setEnabled(true);
			else
				hinzufuegenButton.setEnabled(false);
		}
		else if(e.getSource() == rechteListe.getSelectionModel()){
			if(rechteListe.getSelectedIndex()>=0)
				entfernenButton.setEnabled(true);
			else
				entfernenButton.setEnabled(false);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Dispatches on the button label, which is a JButton's default action command, so renaming
		// a button requires changing the matching string here.
		String beschriftung = e.getActionCommand();
		if(beschriftung.equals("OK")){
			okGedrueckt = true;
			setVisible(false);
		}
		else if(beschriftung.equals("Hinzufügen")){
			AnalyseSchnittstelle schnittstelle = fenster.getAnalysenListe().getSchnittstelle(linkeListe.getSelectedIndex());
			analyseHinzufuegen(schnittstelle);
		}
		else if(beschriftung.equals("Entfernen")){
			int[] indices = rechteListe.getSelectedIndices();
			// Clearing the selection first keeps it from pointing at removed rows and, through
			// valueChanged, disables Entfernen.
			rechteListe.getSelectionModel().clearSelection();
			// getSelectedIndices returns ascending indices, which removeItems relies on by
			// deleting from the last one backwards; e.g. removing rows 1 and 3 deletes 3 first so
			// index 1 still refers to the intended entry.
			listeAutomatischerAnalysen.removeItems(indices);
		}
		else if(beschriftung.equals("Standard")){
			// The fresh default list replaces both the working copy and the view's model, so
			// earlier edits in this dialog are dropped.
			listeAutomatischerAnalysen = fenster.createDefaultListeAutomatischerAnalysen();
			rechteListe.setModel(listeAutomatischerAnalysen);
		}
		else
			setVisible(false);
	}
	
	/**
	 * Methode zum Hinzuf&uuml;gen einer Analyse
	 */
	public void analyseHinzufuegen(AnalyseSchnittstelle schnittstelle){
		// Analyses with parameters first get their own dialog; a cancel in that dialog or in the
		// condition dialog adds nothing.
		if(schnittstelle.hasParameter()){
			AnalyseDialog analyseDialog = schnittstelle.showDialog();
			if(analyseDialog.isOkGedrueckt()){
				Object infoModel = analyseDialog.getInfoModel();
				AnalyseBedingungDialog bedingungDialog = new AnalyseBedingungDialog(fenster);
				if(bedingungDialog.isOkGedrueckt()){
					AutomatischeAnalyse autoAnalyse = new AutomatischeAnalyse(
							bedingungDialog.getMindestLaenge(),
							bedingungDialog.getMaximalLaenge(),
							infoModel,
							schnittstelle);
					listeAutomatischerAnalysen.add(autoAnalyse);
				}
			}
		}
		else{
			AnalyseBedingungDialog bedingungDialog = new AnalyseBedingungDialog(fenster);
			if(bedingungDialog.isOkGedrueckt()){
				// Without parameters the entry gets a null info model, which
				// AutomatischeAnalyse.toString does not read for such analyses.
				AutomatischeAnalyse autoAnalyse = new AutomatischeAnalyse(
						bedingungDialog.getMindestLaenge(),
						bedingungDialog.getMaximalLaenge(),
						null,
						schnittstelle);
				listeAutomatischerAnalysen.add(autoAnalyse);
			}
		}
	}

	/**
	 * Doppelklick auf ein Element in der ersten Liste f&uuml;gt es hinzu
	 */
	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount()==2){
			// locationToIndex yields the nearest row, or -1 when the list is empty, which the
			// check below skips.
			int index = linkeListe.locationToIndex(e.getPoint());
			if(index>=0){
				AnalyseSchnittstelle schnittstelle = fenster.getAnalysenListe().getSchnittstelle(index);
				analyseHinzufuegen(schnittstelle);
			}
		}
	}

	/**
	 * Liefert true, wenn OK gedr&uuml;ckt wurde
	 */
	public boolean isOkGedrueckt() {
		return okGedrueckt;
	}
	
	/**
	 * Liefert die eingestellten Analysen
	 */
	public ListeAutomatischerAnalysen getListeAutomatischerAnalysen(){
		return listeAutomatischerAnalysen;
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

}
