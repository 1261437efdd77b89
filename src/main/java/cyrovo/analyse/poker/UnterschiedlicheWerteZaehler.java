package cyrovo.analyse.poker;

import java.util.ArrayList;

/**
 * Datenstruktur, in der unterschiedliche Zahlen sortiert abgespeichert werden, um zu zählen, wie viele verschiedene Zahlen hinzugefügt wurden
 */
public class UnterschiedlicheWerteZaehler {
  
  /**
   * This list stays null until reset is called, so reset must come before the first add.
   */
  ArrayList<Integer> sortierteMenge;

  /**
   * löscht den Inhalt; bei der nächsten add-Funktion fängt das Zählen erneut bei 0 an
   */
  public void reset() {
    sortierteMenge = new ArrayList<Integer>();
  }

  /**
   * fügt wert hinzu, sofern noch nicht vorhanden
   */
  public void add(int wert) {
    // The list stays ascending and never holds a value twice.
    if (sortierteMenge.size() == 0) { // gerade erst auf 0 gesetzt
      sortierteMenge.add(wert);
    }
    else if (sortierteMenge.get(sortierteMenge.size() - 1) < wert) { // neue Zahl ist größer als alle bisherigen und wird hinten angehängt
      sortierteMenge.add(wert);
    }
    // falls nein:
    else {
      int sortierteMengePos = 0;
      // Only reached when wert is not larger than the last element, so the loop either inserts
      // wert before the first larger element or returns on an equal one.
      for (int elementInMenge : sortierteMenge) {
        if (elementInMenge > wert) {
          sortierteMenge.add(sortierteMengePos, wert);
          return;
        }
        if (elementInMenge == wert)
          return;
        sortierteMengePos++;
      }
    }
  }
  
  /**
   * gibt zurück, wie viele unterschiedliche Objekte bereits in der Menge sind
   */
  public int getAnzahl() {
    return sortierteMenge.size();
  }
}
