package cyrovo.analyse.bitzaehl;

import java.io.IOException;
import java.io.Writer;

import cyrovo.schnittstellen.TextSchreiber;
import cyrovo.util.Utilities;

/** Enthaelt die Anzahl der Bits insgesamt, die Anzahl der 0- und 1-Bits und deren Anteil
    an der Anzahl insgesamt.<br>
    <br>
    ({@link BitZaehlenSchnittstelle})*/
public class BitZaehlModel implements TextSchreiber {
	private int anzahlBits;
	private int anzahlEinsen;
	private int anzahlNullen;
	private float anteilEinsen;
	private float anteilNullen;

	/** Konstruktor von {@link BitZaehlModel}, indem die Werte uebergeben werden. */
	public BitZaehlModel(int anzahlBits, int anzahlEinsen, int anzahlNullen,
						 float anteilEinsen, float anteilNullen) {
		this.anzahlBits = anzahlBits;
		this.anzahlEinsen = anzahlEinsen;
		this.anzahlNullen = anzahlNullen;
		this.anteilEinsen = anteilEinsen;
		this.anteilNullen = anteilNullen;
	}
	/** @return Gibt den Anteil der Einsen an der Anzahl insgesamt zurueck. */
	public float getAnteilEinsen() { return anteilEinsen; }
	/** @return Gibt den Anteil der Nullen an der Anzahl insgesamt zurueck. */
	public float getAnteilNullen() { return anteilNullen; }
	/** @return Gibt die Anzahl der Bits insgesamt zurueck. */
	public int getAnzahlBits() { return anzahlBits; }
	/** @return Gibt die Anzahl der Einsen zurueck. */
	public int getAnzahlEinsen() { return anzahlEinsen; }
	/** @return Gibt die Anzahl der Nullen zurueck. */
	public int getAnzahlNullen() { return anzahlNullen; }

	/** Schreibt das Ergebnis dieser Analyse-Klasse auf eine {@link Writer}, damit es in einer Datei
	    gespeichert werden kann oder Ausgedruckt werden kann. */
	public void schreibe(Writer writer) throws IOException {
		// Half of all bits are expected per value, kept as a double so that an odd total shows,
		// e.g., 1001 bits as 500.5.
		String erwartetesVorkommen = Utilities.double2string(anzahlBits/2.0);
		// The %9s and %10s widths right-align the values under the header columns.
		writer.write(
				" Bit- | Vorkommen | erwartetes "+Utilities.NEWLINE+
				" Wert | in Folge  | Vorkommen  "+Utilities.NEWLINE+
				"------+-----------+------------"+Utilities.NEWLINE+
				String.format("    0 | %9s | %10s %n"+
							  "    1 | %9s | %10s %n",
							  Utilities.int2string(anzahlNullen),
							  erwartetesVorkommen,
							  Utilities.int2string(anzahlEinsen),
							  erwartetesVorkommen));
	}
}
