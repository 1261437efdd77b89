package cyrovo.analyse.frequency;

/**
 * Enthaelt Informationen über die Optionen, mit denen der Häufigkeitstest für
 * Vektoren ausgeführt werden soll
 */
public class FrequencyTestInfoModel {
    /**
     * Die Länge der untersuchten Vektoren
     */
    private int m;

    /**
     * Der Offset in der Cyrovo
     */
    private int offset;

    /**
     * Zeigt an, ob beim Chi-Quadrat-Test alle Klassen mit zu geringer
     * erwarteter Besatzungsstärke zusammengefasst werden sollen
     */
    private boolean klassenZusammenfassen;

    /**
     * Konstruktor, erzeugt ein Objekt der Klasse FrequencyTestInfoModel mit
     * den übergebenen Parametern
     *
     * @param m Die Länge der untersuchten Vektoren
     * @param offset Der Offset in der Cyrovo
     * @param klassenZusammenfassen Zeigt an, ob beim Chi-Quadrat-Test alle
     *         Klassen mit zu geringer erwarteter Besatzungsstärke
     *         zusammengefasst werden sollen
     */
    public FrequencyTestInfoModel(int m, int offset, boolean klassenZusammenfassen) {
        this.m = m;
        this.offset = offset;
        this.klassenZusammenfassen = klassenZusammenfassen;
    }

    /**
     * Liefert die Länge der untersuchten Vektoren
     *
     * @return Die Länge der untersuchten Vektoren
     */
    public int getM() {
        return m;
    }

    /**
     * Liefert den Offset in der Cyrovo
     *
     * @return Der Offset in der Cyrovo
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Read by the test to decide whether the Chi-Quadrat-Test merges classes whose expected
     * frequency is too small.
     */
    public boolean isKlassenZusammenfassen() {
        return klassenZusammenfassen;
    }

    /**
     * Liefert eine textuelle Repräsentation des Objekts
     *
     * @return eine textuelle Repräsentation des Objekts
     */
    @Override
    public String toString() {
        // The offset is left out when it is 0, but the merge flag is always shown. For example,
        // m=8, offset 0 and merging gives "m=8; mit Zusammenfassen".
        return "m=" + m
                + (offset > 0 ? "; Offset=" + offset : "")
                + (klassenZusammenfassen ? "; mit Zusammenfassen" : "; ohne Zusammenfassen");
    }
}
