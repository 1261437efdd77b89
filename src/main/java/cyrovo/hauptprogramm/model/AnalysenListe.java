/*
 * Holds the registered analyses in insertion order and exposes them both as a Swing list model,
 * which shows each analysis by its name, and as an iterable of the analysis objects themselves. A
 * row index in a list view is the same index passed to getSchnittstelle, so callers map a selected
 * row back to its analysis.
 */
package cyrovo.hauptprogramm.model;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import cyrovo.schnittstellen.AnalyseSchnittstelle;

/**
 * Verwaltung der verf&uuml;gbaren Analysen
 *
 */
public class AnalysenListe implements ListModel, Iterable<AnalyseSchnittstelle>{

  private ArrayList<AnalyseSchnittstelle> analysen = new ArrayList<AnalyseSchnittstelle>();

  public void addAnalyse(AnalyseSchnittstelle analyse){
    analysen.add(analyse);
  }

  public int getSize() {
    return analysen.size();
  }

  public Object getElementAt(int index) {
    return analysen.get(index).getName();
  }

  public void addListDataListener(ListDataListener datenListener) {}
  public void removeListDataListener(ListDataListener datenListener) {}

  /**
   * Liefert die der AnalyseSchnittstelle zur angegebenen Klasse zur&uuml;ck
   */
  public AnalyseSchnittstelle getByClass(Class schnittstellenKlasse){
    for(AnalyseSchnittstelle analyse:analysen){
      // Compares the exact runtime class, so a subclass instance does not match; the method
      // returns null when no entry matches.
      if(analyse.getClass()==schnittstellenKlasse)
        return analyse;
    }
    return null;
  }

  public AnalyseSchnittstelle getSchnittstelle(int index){
    return analysen.get(index);
  }

  /**
   * Iterator f&uuml;r den Zugriff auf die verf&uuml;gbaren Analysen
   */
  public Iterator<AnalyseSchnittstelle> iterator() {
    return analysen.iterator();
  }

}
