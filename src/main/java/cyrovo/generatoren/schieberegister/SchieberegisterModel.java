package cyrovo.generatoren.schieberegister;

/**
 * Klasse, in der die Schieberegisterwerte gehalten werden.
 */
public class SchieberegisterModel
{

	// Rückkopplungswerte vor die einzelnen Positionen
	private boolean[] rueckkopplungen;
	// Bitbelegung vor die einzelnen Positionen
	private boolean[] bitbelegung;
	// Dialog (nötig für die Eventweiterleitung)
	private SchieberegisterGeneratorDialog2 dialog;
	
	/**
	 * Vorgegebene Rückkopplungen je Registerlänge
	 * (Index = Registerlänge - 1).
	 */
    public static final long[] RUECKKOPPLUNGEN = new long[] {
            1L,						// 0
            3L,						// 1
            3L,						// 2
            3L,						// 3
            5L,						// 4
            3L,						// 5
            3L,						// 6
            29L			,			// 7
            17L			,			// 8
            9L			,			// 9
            5L			,			// 10
            2369L		,			// 11
            5633L		,			// 12
            10753L		,			// 13
            3L			,			// 14
            4107L		,			// 15
            9L			,			// 16
            129L		,			// 17
            401409L		,			// 18
            9L			,			// 19
            5L			,			// 20
            3L			,			// 21
            33L			,			// 22
            135L		,			// 23
            9L			,			// 24
            51380225L	,			// 25
            104857601L	,			// 26
            9L			,			// 27
            5L			,			// 28
            620756993L	,			// 29
            9L			,			// 30
            3221226497L	,			// 31
            8193L		,			// 32
            12884902017L,			// 33
            5L			,			// 34
            2049L		,			// 35
            133143986177L,			// 36
            150323855361L,			// 37
            17L			,			// 38
            2621445L	,			// 39
            9L			,			// 40
            12582915L	,			// 41
            99L			,			// 42
            201326595L	,			// 43
            27L			,			// 44
            3145731L	,			// 45
            33L			,			// 46
            402653187L	,			// 47
            513L		,			// 48
            201326595L	,			// 49
            98307L		,			// 50
            9L			,			// 51
            98307L		,			// 52
            206158430211L,			// 53
            16777217L	,			// 54
            6291459L	,			// 55
            129L		,			// 56
            524289L		,			// 57
            6291459L	,			// 58
            3L			,			// 59
            98307L		,			// 60
            216172782113783811L,	// 61
            3L			,			// 62
    };
    

    /**
     * laenge must lie between 1 and 63, because the preset table is indexed with laenge - 1. The
     * start state has only the rightmost bit set, i.e. value 1, so the register never starts at
     * all zeros. The dialog is stored last; setRueckkopplungen does not notify it.
     */
    public SchieberegisterModel(int laenge, SchieberegisterGeneratorDialog2 dialog)
    {
    	rueckkopplungen = new boolean[laenge];
    	bitbelegung = new boolean[laenge];
    	// Am rechten Rand ist eine 1 vorgegeben
    	bitbelegung[laenge - 1] = true;
    	// Vorgabe der Rückkopplungen
    	setRueckkopplungen(RUECKKOPPLUNGEN[laenge - 1]);
    	// Dialog merken
    	this.dialog = dialog;
    }
    
    /**
     * Methode, um die Rückkopplungswerte zu setzen.
     * 
     * @param wert Rückkopplungen, die gesetzt werden sollen
     */
	public void setRueckkopplungen(long wert)
	{
		// The last array index takes the least significant bit, e.g. 5 with length 4 gives false,
		// true, false, true. Bits beyond the length are dropped. Only non-negative values yield
		// their binary digits, which the dialog's range check ensures.
		for (int pos = rueckkopplungen.length - 1; pos >= 0; --pos) {
			rueckkopplungen[pos] = wert % 2L > 0L;
			wert /= 2L;
		}
	}
	
	/**
     * Methode, um die Bitbelegungswerte zu setzen.
     * 
     * @param wert Bitvorbelegung, die gesetzt werden soll
     */
	public void setBelegung(long wert)
	{
		for (int pos = bitbelegung.length - 1; pos >= 0; --pos) {
			bitbelegung[pos] = wert % 2L > 0L;
			wert /= 2L;
		}
	}
	
	/**
	 * Umschalten der Rückkopplungen an der gegebenen Position.
	 * 
	 * @param pos Position in der die Rückkopplung geändert werden soll
	 */
	public void toggleRueckkopplung(int pos)
	{
		// Every toggle notifies the dialog, which rewrites its text fields from the model.
		rueckkopplungen[pos] = !rueckkopplungen[pos];
		dialog.rueckkopplungChanged();
	}
	
	/**
	 * Umschalten der Bitbelegung an der gegebenen Position.
	 * 
	 * @param pos Position in der die Bitbelegung
	 * 				geändert werden soll
	 */
	public void toggleBitbelegung(int pos)
	{
		bitbelegung[pos] = !bitbelegung[pos];
		dialog.bitbelegungChanged();
	}
	
	/**
	 * Abfrage, ob eine Rückkopplung an der gegebenen Position existiert.
	 * 
	 * @param pos Position, die abgefragt wird
	 * @return true, wenn eine Rückkopplung vorhanden ist,
	 * 			false, ansonsten
	 */
	public boolean getRueckkopplung(int pos)
	{
		return rueckkopplungen[pos];
	}
	
	/**
	 * Abfrage der Anzahl der vorhandenen Rückkopplungen.
	 * 
	 * @return Anzahl der Rückkopplungen
	 */
	public int getAnzahlRueckkopplungen()
	{
		int count = 0;
		for (boolean b : rueckkopplungen) {
			if (b) {
				++count;
			}
		}
		return count;
	}
	
	/**
	 * Abfrage, ob eine Bitvorbelegung an der gegebenen Position existiert.
	 * 
	 * @param pos Position, die abgefragt wird
	 * @return true, wenn eine Bitvorbelegung vorhanden ist,
	 * 			false, ansonsten
	 */
	public boolean getBitbelegung(int pos)
	{
		return bitbelegung[pos];
	}
	
	/**
	 * Abfrage der Länge des Schieberegisters.
	 * 
	 * @return Länge des Schieberegisters
	 */
	public int getLaenge()
	{
		return rueckkopplungen.length;
	}
	
	/**
	 * Bitbelegung, die an das Schieberegister übergeben werden kann.
	 * 
	 * @return Bitbelegung
	 */
	public boolean[] getBitbelegungen()
	{
		// Returns the model's own array, so later changes through either side are seen by both.
		return bitbelegung;
	}
	
	/**
	 * Methode, um die Rückkopplungswerte als long darzustellen.
	 * 
	 * @return Rückkopplungswert als long
	 */
	public long rueckkopplungen2long()
	{
		// Inverse of setRueckkopplungen: the first array element becomes the most significant bit.
		// With at most 63 positions the result never turns negative.
		long wert = 0L;
		for (boolean b : rueckkopplungen) {
			wert <<= 1;
			if (b) {
				++wert;
			}
		}
		return wert;
	}
	
	/**
	 * Methode, um die Bitbelegungswerte als long darzustellen.
	 * 
	 * @return Bitbelegung als long
	 */
	public long belegung2long()
	{
		long wert = 0L;
		for (boolean b : bitbelegung) {
			wert <<= 1;
			if (b) {
				++wert;
			}
		}
		return wert;
	}
}
