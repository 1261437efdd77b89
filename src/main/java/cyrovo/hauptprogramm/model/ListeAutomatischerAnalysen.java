package cyrovo.hauptprogramm.model;

import java.util.ArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Liste der Analysen, die mit der Funktion <i>Folge zuf&auml;llig generieren</i>
 * automatisch durchgef&uuml;hrt werden sollen
 *
 */
public class ListeAutomatischerAnalysen implements ListModel{

  private ArrayList<AutomatischeAnalyse> analysen;
  private ArrayList<ListDataListener> listener;

  public ListeAutomatischerAnalysen(){
    analysen = new ArrayList<AutomatischeAnalyse>();
    listener = new ArrayList<ListDataListener>();
  }

  public ListeAutomatischerAnalysen(ArrayList<AutomatischeAnalyse> analysen){
    // The given list is used directly, not copied, so later changes to it show up here.
    this.analysen = analysen;
    listener = new ArrayList<ListDataListener>();
  }

  public int getSize() {
    return analysen.size();
  }

  public AutomatischeAnalyse getElementAt(int index) {
    return analysen.get(index);
  }

  public void addListDataListener(ListDataListener datenListener) {
    listener.add(datenListener);
  }

  public void removeListDataListener(ListDataListener datenListener) {
    listener.remove(datenListener);
  }

  /**
   * F&uuml;gt eine Analyse hinzu
   */
  public void add(AutomatischeAnalyse neueAnalyse){
    int position = analysen.size();
    analysen.add(neueAnalyse);
    // One event per added entry, for the single new index at the old end.
    for(ListDataListener l:listener)
      l.intervalAdded(new ListDataEvent(this,ListDataEvent.INTERVAL_ADDED,position,position));
  }

  /**
   * Entfernt Eintr&auml;ge mit den angegebenen Indizes
   */
  public void removeItems(int[] indices){
    int alteLaenge = analysen.size();
    for(int i=indices.length-1;i>=0;i--)
      // vom hinteren Ende zur Mitte löschen
      analysen.remove(indices[i]);
    // Alle hinter der ersten gelöschten Komponente gelegenen neu setzen
    for(ListDataListener l:listener)
      l.contentsChanged(new ListDataEvent(this,ListDataEvent.CONTENTS_CHANGED,indices[0],alteLaenge-1));
  }

  /**
   * Erzeugt eine oberflächlich kopierte Version dieser Liste
   */
  public ListeAutomatischerAnalysen getOberflaechlicheKopie(){
    ArrayList<AutomatischeAnalyse> analysenKopie = new ArrayList<AutomatischeAnalyse>();
    for(AutomatischeAnalyse analyse:analysen)
      analysenKopie.add(analyse);
    return new ListeAutomatischerAnalysen(analysenKopie);
  }
}
