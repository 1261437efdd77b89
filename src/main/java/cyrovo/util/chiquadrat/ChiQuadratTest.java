package cyrovo.util.chiquadrat;

import java.util.Arrays;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;

/**
 * Berechnet den Chi-Quadrat-Wert V einer Verteilung und die Wahrscheinlichkeit, mit der eine Zufallsfolge einen
 * größeren Wert ergibt.
 */
public class ChiQuadratTest
{

	/**
	 * Berechnet V für count.length gleich wahrscheinliche Klassen.
	 *
	 * @param count Anzahl der Treffer pro Klasse
	 * @param n Anzahl aller untersuchten Elemente
	 * @return Chi-Quadrat-Wert V
	 */
	public static double berechneV(int[] count, int n)
	{
		double[] wahrscheinlichkeiten = new double[count.length];
		Arrays.fill(wahrscheinlichkeiten, 1.0 / count.length);
		return berechneV(count, wahrscheinlichkeiten, n);
	}


	/**
	 * Berechnet V, wobei für Klasse i n * wahrscheinlichkeiten[i] Treffer erwartet werden.
	 *
	 * @param count Anzahl der Treffer pro Klasse
	 * @param wahrscheinlichkeiten Wahrscheinlichkeit jeder Klasse
	 * @param n Anzahl aller untersuchten Elemente
	 * @return Chi-Quadrat-Wert V
	 */
	public static double berechneV(int[] count, double[] wahrscheinlichkeiten, int n)
	{
		double grossV = 0;
		for (int i = 0; i < count.length; i++)
		{
			double erwartungswert = n * wahrscheinlichkeiten[i];
			grossV += (count[i] - erwartungswert) * (count[i] - erwartungswert) / erwartungswert;
		}
		return grossV;
	}


	/**
	 * Liefert die Wahrscheinlichkeit, dass eine Chi-Quadrat-verteilte Größe mit ny Freiheitsgraden mindestens V ist.
	 *
	 * @param ny Anzahl der Freiheitsgrade
	 * @param grossV Chi-Quadrat-Wert V
	 * @return Wahrscheinlichkeit p zwischen 0 und 1
	 */
	public static double chisquare(int ny, double grossV)
	{
		// Ohne Freiheitsgrade ist die Größe immer 0.
		if (ny < 1) return grossV > 0 ? 0 : 1;
		return 1 - new ChiSquaredDistribution(ny).cumulativeProbability(grossV);
	}
}
