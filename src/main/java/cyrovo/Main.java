package cyrovo;

import cyrovo.hauptprogramm.view.Fenster;

/** Hauptklasse dieses Programmes. */
public class Main {
	/** Startet das Programm, indem {@link Fenster} erzeugt wird. */
	public static void main(String[] args) {
		// Creating the window is the whole start-up; the program continues from Fenster.
		new Fenster();
	}
}
