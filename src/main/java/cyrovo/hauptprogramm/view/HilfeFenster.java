package cyrovo.hauptprogramm.view;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import cyrovo.hauptprogramm.model.AnalysenListe;
import cyrovo.hauptprogramm.model.HilfeSeite;
import cyrovo.icons.Icons;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.schnittstellen.GeneratorSchnittstelle;

/**
 * Realisiert das Hauptfenster der Hilfe.
 */
public class HilfeFenster extends JFrame implements TreeSelectionListener {
    //Für Serialisierung
    private static final long serialVersionUID = 5059432594891286095L;

    //Bearbeitungsbereich
    private JEditorPane htmlPane;

    /**
     * Konstruktor
     * @param analysenListe der Analysen, für die eine Hilfe angezeigt werden soll
     * @param generatorListe der Generatoren, für die eine Hilfe angezeigt werden soll
     */
    public HilfeFenster(AnalysenListe analysenListe, ArrayList<GeneratorSchnittstelle> generatorListe) {
        //Fenster
        super ("Hilfe");
        /*
         * Einträge in der linken TreeView
         */
        //Wurzel
        DefaultMutableTreeNode wurzel = new DefaultMutableTreeNode("Hilfethemen");
        //Bereich
        DefaultMutableTreeNode grundlagenNode = new DefaultMutableTreeNode("Hauptprogramm");
        // Nodes appear in the order they are added, so this fixed section always comes first,
        // above Generatoren and Analysen.
        wurzel.add(grundlagenNode);
        //Grundlagen-Themen
        //Einführung
        grundlagenNode.add(new DefaultMutableTreeNode(new HilfeSeite("Einführung","einfuehrung.html")));
        //Programmoberfläche
        grundlagenNode.add(new DefaultMutableTreeNode(new HilfeSeite("Programmoberfläche","oberflaeche.html")));
        //Bitfolgen
        grundlagenNode.add(new DefaultMutableTreeNode(new HilfeSeite("Bitfolgen erzeugen, ändern, speichern","bitfolgen.html")));
        //Analysen
        grundlagenNode.add(new DefaultMutableTreeNode(new HilfeSeite("Analysen durchführen","analysen.html")));
        grundlagenNode.add(new DefaultMutableTreeNode(new HilfeSeite("Chi-Quadrat-Test","chiquadrattest.html")));
        //Generatoren
        DefaultMutableTreeNode generatorenNode = new DefaultMutableTreeNode("Generatoren");
        // This section is added even when no generator has a help file. It then is an empty leaf
        // holding a String, and valueChanged ignores it.
        wurzel.add(generatorenNode);
        //alle bekannten Generatoren durchsuchen
        for (GeneratorSchnittstelle generator : generatorListe) {
            //gibt es eine Hilfedatei?
            String dateiname = generator.getHilfeDatei();
            // Generators without a help file get no entry. The remaining entries keep the order of
            // generatorListe.
            if (dateiname != null) {
                //ja
                generatorenNode.add(new DefaultMutableTreeNode(new HilfeSeite(generator.getName(),dateiname)));
            }
        }
        //Analysen
        DefaultMutableTreeNode analysenNode = new DefaultMutableTreeNode("Analysen");
        wurzel.add(analysenNode);
        //alle bekannten Analysen durchsuchen
        for (AnalyseSchnittstelle analyse : analysenListe) {
            //gibt es eine Hilfedatei?
            String dateiname = analyse.getHilfeDatei();
            // Same rule as for generators: no help file, no entry, and list order is kept.
            if (dateiname != null) {
                //ja
                analysenNode.add(new DefaultMutableTreeNode(new HilfeSeite(analyse.getName(),dateiname)));
            }
        }
        //Linke Treeview
        JTree tree = new JTree(wurzel);
        //Auswahl
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        //Auf Auswahl reagieren
        tree.addTreeSelectionListener(this);
        //Cell-Renderer
        DefaultTreeCellRenderer cellRenderer = new DefaultTreeCellRenderer();
        // getResource resolves the name relative to the package of Icons, so the gif files must
        // lie next to that class.
        URL url = Icons.class.getResource("hilfe-openbook.gif");
        Icon openIcon = new ImageIcon(url);
        //setzen
        cellRenderer.setOpenIcon(openIcon); 
        url = Icons.class.getResource("hilfe-book.gif");
        Icon closedIcon = new ImageIcon(url);
        //setzen
        cellRenderer.setClosedIcon(closedIcon);
        url = Icons.class.getResource("hilfe-leaf.gif");
        Icon leafIcon = new ImageIcon(url);
        //setzen
        cellRenderer.setLeafIcon(leafIcon);
        //setzen
        tree.setCellRenderer(cellRenderer);
        //Rechter Bereich
        //Bearbeitungsbereich
        htmlPane = new JEditorPane();
        //Kann nicht bearbeitet werden
        htmlPane.setEditable(false);
        // Long help pages scroll inside this pane, while the tree keeps its own scroll pane.
        JScrollPane rechteScrollPane = new JScrollPane(htmlPane);
        //Vertikale Leiste immer anzeigen
        rechteScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        //Trennbereich
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(tree), rechteScrollPane);
        //Standardmäßig 25 % Treeview
        splitPane.setResizeWeight(0.25);
        // The one-touch arrows let the user collapse the tree completely or restore it.
        splitPane.setOneTouchExpandable(true);
        add(splitPane);
        //Position
        setLocation(8, 50);
        //Größe
        setSize(784, 500);
    }

    /**
     * Reagiert auf Auswahl in der Treeview
     * @param e zugehöriges Ereignis
     */
    public void valueChanged(TreeSelectionEvent e) {
        //den Knoten des Pfades auswählen
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
        // Section nodes carry a String, not a HilfeSeite. The check below therefore skips them
        // even when an empty section is a leaf.
        if (node == null) {
            //trifft eigentlich nie zu
            return;
        }
        //Blatt mit Hilfeseite? (leere Bereiche sind ebenfalls Blätter)
        if (node.isLeaf() && node.getUserObject() instanceof HilfeSeite) {
            //ja, Objekt hinter dem Knoten auswählen
            HilfeSeite hilfeSeite = (HilfeSeite) node.getUserObject();
            //die Hilfeseite anzeigen
            zeigeSeite(hilfeSeite.getUrl());
        }
    }

    /**
     * Zeigt die Hilfeseite an, die in URL gespeichert ist
     * @param url URL der Hilfeseite
     */
    private void zeigeSeite(URL url) {
        // A failed load is only printed. The pane keeps showing the previous page.
        try {
            if (url != null) {
                //Seite setzen
                htmlPane.setPage(url);
            } else {
                //Fehlermeldung
                htmlPane.setText("Hilfe nicht verfügbar!");
            }
        } catch (IOException e) {
            //URL ungültig
            System.err.println("ungültige URL: " + url);
        }
    }
}
