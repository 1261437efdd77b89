package cyrovo.analyse.permutation;

/**
 * Das InfoModell besitzt genau die Parameter des Permutationstestes:
 * Vektorlänge m, Tupelgröße t und Offset. Zusätzlich wird gespeichert,
 * ob kleine Klassen zusammengefasst werden sollen.
 *
 */
public class PermutationTestInfoModel
{
	/**
	 * No range checks here; the dialog reports m outside 1..63, t outside 1..12 and offset outside
	 * 0..m-1.
	 */
	private int m, t, offset;
	private boolean klassenZusammenfassen;
	
	/**
	 * Ein PermutationsInfoModel besteht genau aus den beiden Parametern m
	 * (Vektorlänge) und t (Tupelgröße) des Permutationstestes,
	 * Offset und einem Bool-Wert, ob kleine Klassen zusammengefasst werden sollen.
	 * @param m Vektorlänge für den Permutationstest
	 * @param t Tupelgröße für den Permutationstest
	 * @param offset Offset für den Permutationstest
	 * @param klassenZusammenfassen speichert, ob kleine Klassen zusammengefasst werden sollen
	 */
	public PermutationTestInfoModel(int m, int t, int offset, boolean klassenZusammenfassen)
	{
		this.m = m;
		this.t = t;
		this.offset = offset;
		this.klassenZusammenfassen = klassenZusammenfassen;
	}

	/**
	 * Liefert die Vektorlänge m.
	 * @return Vektorlänge m
	 */
	public int getM()
	{
		return m;
	}

	/**
	 * Liefert die Tupelgröße t.
	 * @return Tupelgröße t
	 */
	public int getT()
	{
		return t;
	}

	/**
	 * Liefert den Offset.
	 * @return Offset
	 */
	public int getOffset()
	{
		return offset;
	}
	
	/**
	 * Gibt an, ob kleine Klassen zusammengefasst werden sollen
	 * @return true, falls kleine Klassen zusammengefasst werden sollen
	 */
	public boolean isKlassenZusammenfassen()
	{
		return klassenZusammenfassen;
	}
	
	/**
	 * Gibt die Parameter in einem String wie m=7; t=4 aus (Offset nur, falls offset > 0).
	 */
	@Override
	public String toString() 
	{
		// Example: m=16, t=5, offset 0, merging on gives "m=16; t=5; mit Zusammenfassen"; with
		// offset 3 it becomes "m=16; t=5; Offset=3; mit Zusammenfassen".
		return "m=" + m + "; t=" + t + (offset>0?("; Offset="+offset):"") + (klassenZusammenfassen?"; mit Zusammenfassen":"; ohne Zusammenfassen"); 
	}
}
