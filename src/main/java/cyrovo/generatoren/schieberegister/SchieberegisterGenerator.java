package cyrovo.generatoren.schieberegister;

/**
 * Dieses Objekt stellt ein Schieberegister dar, welches ein neues Bit in die Folge
 * anf&uuml;gen kann.
 */
public class SchieberegisterGenerator {
	
	/**
	 * Used as a ring buffer. startposition marks the logical start and moves back one slot per
	 * output bit.
	 */
	private boolean[] register;
	private int[] rueckkopplungen;
	private int startposition;

	// Anmerkung: Eine Bitfolge wird vom Generator stets invers in diesem boolean-Array dargestellt
	// um die Codierung f&auml;r Java zu realiseren!

	/**
	 * Der Konstruktor f&uuml;r diesen Generator. Der Generator wird mit der &uuml;bergebenen
	 * Bitfolge initialisiert und kann sich mithilfe der angegebenen R&uuml;ckkopplungspositionen
	 * neue Bits zusammenbauen. Die Datenstrukturen sind beim Aufrufen referenziert.
	 * 
	 * @param register die Bitfolge, aus der das Schieberegister bestehen soll
	 * @param rueckkopplungen eine Liste mit Positionen, die zusammengez&auml;hlt ein neues Bit ergeben
	 */
	public SchieberegisterGenerator(boolean[] register, int[] rueckkopplungen) {
		this.register = register;
		this.rueckkopplungen = rueckkopplungen;
		startposition = 0;
	}

	@Override
	public SchieberegisterGenerator clone() {
		SchieberegisterGenerator kopie = new SchieberegisterGenerator((boolean[]) register.clone(), (int[]) rueckkopplungen.clone());
		// Die Kopie setzt die Folge an derselben Stelle fort.
		kopie.startposition = startposition;
		return kopie;
	}
	
	/**
	 * Liefert das n&auml;chste Bit aus der Folge und zieht dann ein neues Bit berechnet aus den
	 * vorangegangenen Bits in die Folge mit auf.
	 * 
	 * @return das n&auml;chste Bit aus der Cyrovo
	 */
	public boolean getBit() {
		// With length 4 and startposition 0, this call returns register[3], stores the XOR of the
		// feedback bits in register[3] and sets startposition to 3. Feedback positions are offsets
		// from startposition and must be non-negative, because a negative remainder would give a
		// negative index. With no feedback positions every new bit is false.
		int letztePosition = startposition - 1;
		if(letztePosition < 0)
			letztePosition += register.length;

		boolean zurueckzugeben = register[letztePosition];
		boolean neuesBit = false;
		for(int position: rueckkopplungen)
			neuesBit ^= register[(position + startposition) % register.length];
		
		startposition = letztePosition;
		register[startposition] = neuesBit;
		
		return zurueckzugeben;
	}
	
}
