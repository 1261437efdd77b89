package cyrovo.analyse.poker;

/**
 * Model zum Speichern der wichtigsten Daten dieser Analysemethode, die auch in der View angezeigt werden
 */
public class PokerTestInfoModel {
  
  private int m, k, offset;
  private boolean klassenZusammenfassen;

  public PokerTestInfoModel(int m, int k, int offset, boolean klassenZusammenfassen) {
    this.m = m;
    this.k = k;
    this.offset = offset;
    this.klassenZusammenfassen = klassenZusammenfassen;
  }

  /**
   * gibt die Vektorgröße zurück
   */
  public int getM() {
    return m;
  }

  /**
   * gibt die Tupelgröße zurück
   */
  public int getK() {
    return k;
  }
  
  /**
   * gibt den Offset zurück
   */
  public int getOffset() {
    return offset;
  }

  /**
   * gibt zurück, ob die kleinen Klassen zusammengefasst werden sollen
   */
  public boolean isKlassenZusammenfassen() {
    return klassenZusammenfassen;
  }

  @Override
  public String toString() {
    // The offset appears only when it is non-zero, e.g. "m=3; k=5; ohne Zusammenfassen".
    return "m=" + m + "; k=" + k + (offset > 0 ? "; Offset=" + offset : "") + (klassenZusammenfassen ? "; mit Zusammenfassen" : "; ohne Zusammenfassen");
  }
}
