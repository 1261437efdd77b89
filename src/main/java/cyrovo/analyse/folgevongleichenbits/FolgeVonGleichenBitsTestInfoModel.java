/*
 * Holds the parameters of the run test as the dialog sets them: the maximum run length m, the bit
 * mode (0 only 0-bits, 1 only 1-bits, 2 both) and whether classes with small expected values are
 * merged.
 */
package cyrovo.analyse.folgevongleichenbits;

public class FolgeVonGleichenBitsTestInfoModel {

	private int m;
	private int modus;
	private boolean klassenZusammenfassen;

	public FolgeVonGleichenBitsTestInfoModel(int m, int modus, boolean klassenZusammenfassen) {
		this.m = m;
		this.modus = modus;
		this.klassenZusammenfassen = klassenZusammenfassen;
	}

	public int getM() {
		return m;
	}

	public int getModus()
	{
		return modus;
	}
	
	public boolean isKlassenZusammenfassen() {
		return klassenZusammenfassen;
	}

	@Override
	public String toString() {
		// Mode 2, or any other value, adds no mode text.
		String modusString;
		switch (modus)
		{
			case 0: modusString= "; nur 0-Bits"; break;
			case 1: modusString= "; nur 1-Bits"; break;
			default: modusString= ""; break;
		}
		
		return new StringBuilder("m=")
			.append(m)
			.append(modusString)
			.append(klassenZusammenfassen ? "; mit Zusammenfassen" : "; ohne Zusammenfassen")
			.toString();
	}
}
