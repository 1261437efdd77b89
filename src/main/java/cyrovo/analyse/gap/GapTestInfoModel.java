package cyrovo.analyse.gap;

/**
 * Fungiert als Datenklasse für die wichtigsten Parameter des Gap-Tests; wird mit
 * aktuellen Daten gefüllt und an die View (GapTestView) übergeben, die diese
 * Daten anzeigt.
 * 
 * 
 */
public class GapTestInfoModel {
	private int m;
	private long alpha;
	private long beta;
	private int t;
	private int offset;
	private boolean klassenZusammenfassen;
		
	/**
	 * Erzeugt ein neues InfoModel mit den angegebenen Parametern
	 * @param m Vektorlänge
	 * @param alpha Wertebereich-Minimum
	 * @param beta Wertebereich-Maximum
	 * @param t Maximale Lückengröße
	 * @param offset Offset (Anzahl der zu Beginn übersprungenen Bits)
	 * @param klassenZusammenfassen Gibt an, ob Klassen mit zu wenig Vorkommen
	 * zusammengefasst werden 
	 */
	public GapTestInfoModel(int m, long alpha, long beta, int t, int offset, boolean klassenZusammenfassen) {
		this.m = m;
		this.alpha = alpha;
		this.beta = beta;
		this.t = t;
		this.offset = offset;
		this.klassenZusammenfassen = klassenZusammenfassen;
	}
	
	public long getAlpha() {
		return alpha;
	}
	
	public long getBeta() {
		return beta;
	}
	
	public int getM() {
		return m;
	}
	
	public int getT() {
		return t;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public boolean isKlassenZusammenfassen() {
		return klassenZusammenfassen;
	}
	
	public String toString() {
		// The offset is printed only when it is greater than 0, so for example "m=8; α=0; β=100;
		// t=15; ohne Zusammenfassen".
		return "m=" + m + "; \u03B1=" + alpha + "; \u03B2=" + beta + "; t=" + t +
		   (offset > 0 ? "; Offset=" + offset : "") + (klassenZusammenfassen ? "; mit Zusammenfassen" : "; ohne Zusammenfassen");
	}
}
