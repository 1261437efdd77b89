/*
 * Checks the Bitfolge menu against bit strings that can be derived by hand. It covers word
 * mirroring and the linear congruential generator with both ways of turning numbers into bits. It
 * also covers the shift register generator, including a copy and a change of number base, and AES
 * in output feedback mode.
 */
package cyrovo;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.util.function.Consumer;

import javax.swing.JTextField;

import org.junit.Test;

import cyrovo.generatoren.schieberegister.SchieberegisterGenerator;


/** Die Generatoren und das Spiegeln von Wörtern im Menü Bitfolge. */
public class GeneratorenTest extends TestHilfe {

	@Test
	public void woerterSpiegeln() throws Exception {
		setzeBitfolge(f, "1000110011");
		// In words of four, 1000 becomes 0001 and 1100 becomes 0011; the last two bits, 11, read
		// the same either way.
		menue(f, "Bitfolge", "Wörter spiegeln...", "Wörter spiegeln", eingabe(felder("4"), "OK"));
		assertEquals("0001001111", text(f.getBitfolge()));
	}

	@Test
	public void kongruenzgenerator() throws Exception {
		// X: 7, 6, 1, 8, 11 bei m = 16, a = 5, c = 3; je 4 Bits
		menue(f, "Bitfolge", "Linearer Kongruenzgenerator",
				"Linearer Kongruenzgenerator", eingabe(felder("20", "16", "5", "3", "7"), "OK"),
				"Linearer Kongruenzgenerator", eingabe(felder("4"), "OK"));
		// Each value, starting with the seed 7, gives four bits: 0111 0110 0001 1000 1011.
		assertEquals("01110110000110001011", text(f.getBitfolge()));

		// X: 4, 3, 0, 1 bei m = 10, a = 3, c = 1; Formel X / m * 2^3
		menue(f, "Bitfolge", "Linearer Kongruenzgenerator",
				"Linearer Kongruenzgenerator", eingabe(felder("12", "10", "3", "1", "4"), "OK"),
				"Linearer Kongruenzgenerator", knopfMitText("Verwenden der Formel"));
		// The values 4, 3, 0, 1 times 8 / 10 give 3.2, 2.4, 0 and 0.8, which are cut to 3, 2, 0, 0
		// and written in three bits each: 011 010 000 000.
		assertEquals("011010000000", text(f.getBitfolge()));
	}

	private static Consumer<Dialog> knopfMitText(String anfang) {
		return d -> {
			// get throws if no radio button's text contains the prefix, which makes the step fail.
			alle(d, javax.swing.JRadioButton.class).stream().filter(b -> b.getText().contains(anfang)).findFirst().get()
					.doClick();
			knopf(d, "OK").doClick();
		};
	}

	@Test
	public void schieberegisterMitPeriode15() throws Exception {
		menue(f, "Bitfolge", "Generierung mittels Schieberegister",
				"Schieberegister erstellen", eingabe(felder("4"), "OK"),
				"Schieberegister erstellen", eingabe(felder("0011", "0001", "45"), "OK"));
		String folge = text(f.getBitfolge());
		// Equal blocks at 15 and 30, together with unequal shifts of 5 and 3, rule out every
		// proper divisor of 15 as the period, including 1.
		assertEquals(folge.substring(0, 15), folge.substring(15, 30));
		assertEquals(folge.substring(0, 15), folge.substring(30, 45));
		assertNotEquals(folge.substring(0, 5), folge.substring(5, 10));
		assertNotEquals(folge.substring(0, 3), folge.substring(3, 6));

		// eine Kopie nach dem ersten Bit setzt die Folge fort
		SchieberegisterGenerator generator = new SchieberegisterGenerator(bits("1100"), new int[] {0, 1});
		generator.getBit();
		// The copy is taken after one bit, so it must continue from the current state and not from
		// the seed.
		SchieberegisterGenerator kopie = generator.clone();
		for (int i = 0; i < 15; i++)
			assertEquals(generator.getBit(), kopie.getBit());
	}

	@Test
	public void basiswechselBehaeltVorbelegung() throws Exception {
		// The one-element array lets the lambda hand back the field text it reads on the event
		// thread.
		String[] vorbelegung = new String[1];
		menue(f, "Bitfolge", "Generierung mittels Schieberegister",
				"Schieberegister erstellen", eingabe(felder("16"), "OK"),
				"Schieberegister erstellen", (Consumer<Dialog>) d -> {
					eingabe(felder(null, "11", "16"), "hexadezimal").accept(d);
					vorbelegung[0] = alle(d, JTextField.class).get(1).getText();
					knopf(d, "OK").doClick();
				});
		// Switching to hexadecimal rewrites the binary fill 11 as 3.
		assertEquals("3", vorbelegung[0]);
		assertEquals("1100000000000000", text(f.getBitfolge()));
	}

	@Test
	public void aesImOutputFeedbackMode() throws Exception {
		// Schlüssel und IV 0: der erste Block ist AES_0(0) = 66E94BD4EF8A2C3B884CFA59CA342B2E
		menue(f, "Bitfolge", "AES im Output Feedback Mode",
				"AES im Output Feedback Mode", eingabe(felder("32"), "OK"));
		// These are the first 32 bits of that block, 66E94BD4, most significant bit first.
		assertEquals("01100110111010010100101111010100", text(f.getBitfolge()));
	}
}
