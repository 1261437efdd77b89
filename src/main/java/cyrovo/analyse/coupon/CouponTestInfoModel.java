package cyrovo.analyse.coupon;

/** Beinhaltet die Parameter, mit welchen der Coupon-Collector-Test durchgeführt werden soll.
	{@link CouponTestDialog} erstellt diese Klasse mit den gewählten Parameter und
	{@link CouponTestSchnittstelle#testDurchfuehren(Object)} führt mit diesen den Test aus.<br>
	<br>
	({@link CouponTestSchnittstelle})*/
public class CouponTestInfoModel {
	/** Die Vektorlänge. */
	private int m;
	/** Die max. Tupellänge. */
	private int t;
	/** Der Offset. */
	private int offset;
	/** Soll es bei der Chi-Quadrat-Berechnung zum Klassen-Zusammenfassen kommen? */
	private boolean klassenZusammenfassen;

	/** Erzeugt ein Objekt, das die übergebenen Parameter enthält. */
	public CouponTestInfoModel(int m, int t, int offset, boolean klassenZusammenfassen) {
		this.m = m;
		this.t = t;
		this.offset = offset;
		this.klassenZusammenfassen = klassenZusammenfassen;
	}

	/** @return Gibt die Vektorlänge zurück. */
	public int getM() { return m; }
	/** @return Gibt die maximale Tupellänge zurück. */
	public int getT() { return t; }
	/** @return Gibt den Offset zurück. */
	public int getOffset() { return offset; }
	/** @return Gibt true oder false zurück, je nachdem, ob es bei der Chi-Quadrat-Berechnung zum Klassen-Zusammenfassen kommen soll. */
	public boolean isKlassenZusammenfassen() { return klassenZusammenfassen; }

	/** Gibt die Parameter als String zurück (zum Schreiben in eine Datei). */
	public String toString() {
		// The offset appears only when it is positive, e.g. "m=3; t=50; ohne Zusammenfassen".
		return "m="+m+"; t="+t+
			(offset > 0 ? "; Offset="+offset : "")+
			(klassenZusammenfassen ? "; mit Zusammenfassen" : "; ohne Zusammenfassen");
	}
}
