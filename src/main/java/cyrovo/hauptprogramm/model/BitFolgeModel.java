package cyrovo.hauptprogramm.model;

/**
 * Model zum Zugriff auf die angezeigte Bitfolge, falls Bezug genommen werden
 * soll auf die durch Zufall erzeugten Zahlen
 *
 */
public class BitFolgeModel {

  private boolean[] bitfolge;

  /**
   * Liefert die angezeigte Bitfolge zur&uuml;ck
   */
  public boolean[] getBitfolge(){
    // Returns the stored array itself, not a copy. It is null until setBitfolge is called.
    return bitfolge;
  }

  /**
   * Speichert die neue Bitfolge
   */
  public void setBitfolge(boolean[] bitfolge){
    this.bitfolge=bitfolge;
  }
}
