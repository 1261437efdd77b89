package cyrovo.analyse.run;

/**
 * Model für die Parameter des RunTests 
 *
 */
public class RunTestInfoModel {

	/**
	 * = m, die Länge eines Zahlenvektors
	 */
	private int m;
	/**
	 * = t, die maximale Länge eines Runs
	 */
	private int t;
	/**
	 * Absteigende Runs untersucht?
	 */
	private boolean absteigend;
	/**
	 * Offset
	 */
	private int offset;
	/**
	 * Wahr, wenn niedrige Erwartungswerte zusammengefasst werden sollen
	 */
	private boolean klassenZusammenfassen;

	/**
	 * Konstruktor 
	 * 
	 * @param m Länge eines Vektors
	 * @param t Maximale Rungröße
	 * @param absteigend Wahr, wenn absteigende Runs untersucht werden sollen
	 * @param offset Offset
	 * @param klassenZusammenfassen Wahr, wenn Klassen zusammengefasst werden sollen
	 */
	public RunTestInfoModel(final int m, final int t,
			final boolean absteigend, final int offset,
			final boolean klassenZusammenfassen) {
		
		// No range checks are done here; RunTestDialog checks the ranges. The fields are set only
		// in this constructor, so an instance never changes.
		this.m = m;
		this.t = t;
		this.absteigend = absteigend;
		this.offset = offset;
		this.klassenZusammenfassen = klassenZusammenfassen;
	}

	/**
	 * Gibt die Länge eines Vektors m zurück
	 * 
	 * @return Zahlenvektorlänge
	 */
	public int getM() {
		return m;
	}

	/**
	 * Gibt die maximale Runlänge zurück
	 * 
	 * @return Maximale Runlänge
	 */
	public int getT() {
		return t;
	}

	/**
	 * Gibt zurück, ob absteigende Runs untersucht werden
	 * 
	 * @return Wahr, wenn absteigende Runs untersucht werden
	 */
	public boolean isAbsteigend() {
		return absteigend;
	}

	/**
	 * Gibt den Offset zurück
	 * 
	 * @return Offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Gibt zurück, ob Klassen zusammengefasst werden sollen
	 * 
	 * @return Wahr, wenn Klassen zusammengefasst werden sollen
	 */
	public boolean isKlassenZusammenfassen() {
		return klassenZusammenfassen;
	}

	@Override
	public String toString() {
		// The offset is listed only when it is greater than 0. Example: "m=8; t=15; aufsteigende
		// Runs; mit Zusammenfassen".
		return "m=" + m + "; t=" + t + "; "
				+ (absteigend ? "absteigende Runs" : "aufsteigende Runs")
				+ (offset > 0 ? "; Offset=" + offset : "")
				+ (klassenZusammenfassen ? "; mit Zusammenfassen"
						: "; ohne Zusammenfassen");
	}
}
