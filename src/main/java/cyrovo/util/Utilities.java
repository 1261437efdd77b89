package cyrovo.util;

import java.text.DecimalFormat;

/**
 * Verschiedene allgemeine Objekte und Methoden werden zusammengefasst.
 */
public class Utilities
{

	/**
	 * Groups digits in threes and keeps at most two decimals, rounding half-even. Separators
	 * follow the default locale, so 1234567.891 gives "1,234,567.89" in an English locale.
	 */
	private static DecimalFormat decimalFormat  = new DecimalFormat("###,###,##0.##"); //Zahlenformat mit Tausendertrennzeichen
																						//und hoechstens zwei
																						//Nachkommastellen
	private static DecimalFormat prozentFormat  = new DecimalFormat("##0.##%");
	/**
	 * Boxed so that equals() can be used. Double.equals treats NaN as equal to NaN, while == with
	 * a NaN is always false.
	 */
	public static final Double NOT_A_NUMBER     = new Double(Double.NaN);
	public static final String NEWLINE          = System.getProperty("line.separator");
	/**
	 * Indexed by a nibble value from 0 to 15.
	 */
	public static final String[] HEXZIFFERN     =
	{
		"0",
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"A",
		"B",
		"C",
		"D",
		"E",
		"F"
	};
	public static final String HTML_HEAD        = "<html>" + "<head><title>Info</title></head>" + "<body style=\"margin:5px\">" + "<h1 style=\"margin:0px\">Info</h1><hr><br>";


	/**
	 * Diese Methode wandelt eine Zahl des primitiven Datentyps <tt>double</tt> in einen String um.
	 *
	 * @param zahl
	 *            eine Zahl des primitiven Datentyps <tt>double</tt>
	 * @return ein String, der die angegebene Zahl sinnvoll darstellt
	 */
	public static String double2string(double zahl)
	{
		// zahl is autoboxed here, because a plain comparison with Double.NaN would never match.
		if (NOT_A_NUMBER.equals(zahl)) { return "nicht definiert"; }
		return decimalFormat.format(zahl);
	}


	/**
	 * Diese Methode wandelt eine Zahl des primitiven Datentyps <tt>int</tt> in einen String um.
	 *
	 * @param zahl
	 *            eine Zahl des primitiven Datentyps <tt>int</tt>
	 * @return ein String, der die angegebene Zahl sinnvoll darstellt
	 */
	public static String int2string(int zahl)
	{
		return decimalFormat.format(zahl);
	}


	/**
	 * Diese Methode wandelt eine Zahl des primitiven Datentyps <tt>long</tt> in einen String um.
	 *
	 * @param zahl
	 *            eine Zahl des primitiven Datentyps <tt>long</tt>
	 * @return ein String, der die angegebene Zahl sinnvoll darstellt
	 */
	public static String long2string(long zahl)
	{
		return decimalFormat.format(zahl);
	}


	/**
	 * Die Methode gibt einen Prozentwert als String zurück. Bspw. ergibt die Eingabe 0.534 für zahl den String: 53,4%.
	 *
	 * @param zahl
	 *            Zahl des Datentyps <tt>double</tt>, deren Zahl als Prozentzahl ausgegeben werden soll
	 * @return ein String, der die Zahl als Prozentwert darstellt
	 */
	public static String double2prozent(double zahl)
	{
		return prozentFormat.format(zahl);
	}


	/**
	 * Diese Methode wandelt einen bool'schen Vektor in ein long-Array um. Bspw. werden bei einem bool'schen Vektor von
	 * der Länge 64 und einer vorgesehenen Vektorlänge von 16 Bits 64 / 16 = 4 long-Werte ausgegeben, wobei die 16
	 * niedrigwertigsten Bits des ersten Eintrags die Bits 0-15 des bool'schen Vektors, die 16 niedrigwertigsten Bits
	 * des zweiten Eintrags die Bits 16-31 etc. darstellen.
	 *
	 * @param bitfolge
	 *            bool'scher Vektor (ab Index offset; alle weiteren Indizes werden durch Faktoren von vektorLaenge geteilt)
	 * @param vektorLaenge
	 *            Anzahl Bits, die in einem long-Wert dargestellt werden sollen
	 * @param offset
	 *            Index des ersten zu verwendenden Bits
	 * @return long-Array, das den bool'schen Vektor beinhaltet
	 */
	public static long[] bitfolge2longfolge(boolean[] bitfolge, int vektorLaenge, int offset)
	{
		// Leftover bits that do not fill a whole group are dropped, so 70 bits with offset 2 and
		// length 16 give 4 values. A vektorLaenge of 0 throws ArithmeticException.
		int vektorAnzahl = (bitfolge.length - offset) / vektorLaenge;
		long[] zahlenfolge = new long[vektorAnzahl];

		for (int vektorNr = 0; vektorNr < vektorAnzahl; vektorNr++)
		{
			long vektorWert = 0;
			//schleife fuer eine Vektorfolge
			for (int bit = 0; bit < vektorLaenge; bit++)
			{
				// Shifting before adding makes the first bit of each group the most significant
				// one, so bits 1,0,1,1 with length 4 give 11. Above 64 bits, the earliest bits are
				// shifted out.
				vektorWert <<= 1;
				if (bitfolge[vektorNr * vektorLaenge + bit + offset]) vektorWert += 1;
			}
			zahlenfolge[vektorNr] = vektorWert;
		}
		return zahlenfolge;
	}


	/**
	 * Diese Methode wandelt einen bool'schen Vektor in ein int-Array um. Bspw. werden bei einem bool'schen Vektor von
	 * der Länge 32 und einer vorgesehenen Vektorlänge von 8 Bits 32 / 8 = 4 int-Werte ausgegeben, wobei die 8
	 * niedrigwertigsten Bits des ersten Eintrags die Bits 0-7 des bool'schen Vektors, die 8 niedrigwertigsten Bits des
	 * zweiten Eintrags die Bits 8-15 etc. darstellen.
	 *
	 * @param bitfolge
	 *            bool'scher Vektor (ab Index offset; alle weiteren Indizes werden durch Faktoren von vektorLaenge geteilt)
	 * @param vektorLaenge
	 *            Anzahl Bits, die in einem int-Wert dargestellt werden sollen
	 * @param offset
	 *            Index des ersten zu verwendenden Bits
	 * @return int-Array, das den bool'schen Vektor beinhaltet
	 */
	public static int[] bitfolge2intfolge(boolean[] bitfolge, int vektorLaenge, int offset)
	{
		int vektorAnzahl = (bitfolge.length - offset) / vektorLaenge;
		int[] zahlenfolge = new int[vektorAnzahl];

		for (int vektorNr = 0; vektorNr < vektorAnzahl; vektorNr++)
		{
			int vektorWert = 0;
			//schleife fuer eine Vektorfolge
			for (int bit = 0; bit < vektorLaenge; bit++)
			{
				// Same bit order as the long variant. Above 32 bits, the earliest bits are shifted
				// out.
				vektorWert <<= 1;
				if (bitfolge[vektorNr * vektorLaenge + bit + offset]) vektorWert += 1;
			}
			zahlenfolge[vektorNr] = vektorWert;
		}
		return zahlenfolge;
	}


	/**
	 * Diese Methode wandelt ein byte-Array in einen String um, der bei Konvertierung durch
	 * hexstring2bytearray() wieder das selbe byte-Array ergibt (Umkehrmethode).
	 *
	 * @param b
	 *            das zu konvertierende byte-Array
	 * @return der String, der das byte-Array in hexadezimaler Form darstellt
	 */
	public static String bytearray2hexstring(byte[] b)
	{
		String s = ""; //nimmt das Ergebnis (die hexadezimale Darstellung) auf
		for (int i = 0; i < b.length; i++)
		{
			// Every byte, including the last, is followed by a space. hexstring2bytearray skips
			// spaces, so it can read this output back.
			s += Utilities.byte2hexstring(b[i]) + " ";
		}
		return s;
	}


	/**
	 * Diese Methode wandelt einen hexadezimal geschriebenen String in ein byte-Array der Länge 16 um.
	 *
	 * @param hexstring
	 *            der zu konvertierende hexadezimal geschriebene String (Leerzeichen werden ignoriert)
	 * @return das byte-Array, welches die hexadezimale Zahl (Eingabe) darstellt, oder null, wenn ungültiger
	 *         Hexadezimalwert "eingegeben" wurde
	 */
	public static byte[] hexstring2bytearray(String hexstring)
	{
		int hexwert;
		// The array is fixed at 16 bytes, so at most 32 hex digits fit and more give null. A
		// shorter input leaves the trailing bytes 0.
		byte[] rueck = new byte[16];
		int bytePos = 0;
		for (int i = 0; i < hexstring.length(); i++)
		{
			char c = hexstring.charAt(i);
			if (c == ' ') continue;
			if (c >= '0' && c <= '9')
			{
				hexwert = c - '0';
			}
			else
				if (c >= 'a' && c <= 'f')
				{
					hexwert = c - 'a' + 10;
				}
				else
					if (c >= 'A' && c <= 'F')
					{
						hexwert = c - 'A' + 10;
					}
					else
					{
						return null;
					}

			if (bytePos / 2 >= rueck.length)
				return null;
			// Even digit positions set the high nibble and odd ones add the low nibble. With an
			// odd digit count, the last byte keeps a low nibble of 0.
			if (bytePos % 2 == 0)
			{
				// The cast wraps values of 128 and above. F gives 240, stored as -16, and adding a
				// low F then yields -1, which is 0xFF.
				rueck[bytePos / 2] = (byte) (hexwert * 16);
			}
			else
			{
				rueck[bytePos / 2] += hexwert;
			}
			bytePos++;
		}
		return rueck;
	}


	/**
	 * Diese Methode wandelt ein byte in eine hexadezimale Zahl um.
	 *
	 * @param b
	 *            das zu konvertierende byte
	 * @return der String, der die hexadezimale Zahl des byte darstellt
	 */
	public static String byte2hexstring(byte b)
	{
		int wert = b;
		// Maps the signed range to 0..255, so -1 becomes 255 and prints "FF".
		if (wert < 0) wert += 256;
		return HEXZIFFERN[wert >> 4] + HEXZIFFERN[wert % 16];
	}


	/**
	 * Die Funktion fakultaet() nimmt die Fakultät einer ganzen Zahl.
	 *
	 * @param zahl
	 *            die Fakultät zu dieser Zahl wird errechnet
	 * @return die Fakultät der ganzen Zahl <tt>zahl</tt>
	 */
	public static double fakultaet(int zahl)
	{
		// A double avoids the int overflow past 12!, but from 171! on the result is Infinity. Zero
		// and negative inputs give 1.
		double fakultaet = 1;

		for (int i = 2; i <= zahl; i++)
		{
			fakultaet *= i;
		}
		return fakultaet;
	}

}
