package cyrovo.util;

/**
 * Holds the expected values, probabilities, observed counts and merged-class counts per class. All
 * four arrays share one index.
 */
public class VerteilungModel
{

	private double[] erwartungswerte;
	private double[] wahrscheinlichkeiten;
	private int[] count;
	private int[] anzahlZusammengefassterKlassen;


	/**
	 * Stores the given arrays as they are, and the getters return those same arrays.
	 */
	public VerteilungModel(double[] erwartungswerte, double[] wahrscheinlichkeiten, int[] count, int[] anzahlZusammengefassterKlassen)
	{
		this.erwartungswerte = erwartungswerte;
		this.wahrscheinlichkeiten = wahrscheinlichkeiten;
		this.count = count;
		this.anzahlZusammengefassterKlassen = anzahlZusammengefassterKlassen;
	}


	/**
	 * Merges neighbouring classes from left to right until each one reaches mindestErwartungswert.
	 * Expected values {2, 3, 6, 1} with a minimum of 5 give {5, 7} with merge counts {2, 2},
	 * because the trailing 1 joins the last closed class. count and wahrscheinlichkeiten must be
	 * at least as long as erwartungswerte.
	 */
	public static VerteilungModel kleineKlassenZusammenfassen(double[] erwartungswerte, double[] wahrscheinlichkeiten, int[] count,
					double mindestErwartungswert)
	{

		// The extra slot lets iNeu advance and reset even after the last input class closes a
		// class.
		double[] neueErwartungswerte = new double[erwartungswerte.length + 1];
		double[] neueWahrscheinlichkeiten = new double[erwartungswerte.length + 1];
		int[] newCount = new int[erwartungswerte.length + 1];
		int[] anzahlZusammengefassterKlassen = new int[erwartungswerte.length + 1];
		int iNeu = 0;

		//Fange damit an, dass die 1. Klasse noch null Erwartungswerte hat,
		//da nun erst das 1. Array-Element aufgerufen wird
		neueErwartungswerte[0] = 0.0;
		neueWahrscheinlichkeiten[0] = 0.0;
		newCount[0] = 0;
		anzahlZusammengefassterKlassen[0] = 0;

		//Fasse ab nun Klassen zusammen, bis sie mindestens mindestErwartungswert Elemente erwarten lassen
		for (int i = 0; i < erwartungswerte.length; i++)
		{
			neueErwartungswerte[iNeu] += erwartungswerte[i];
			neueWahrscheinlichkeiten[iNeu] += wahrscheinlichkeiten[i];
			newCount[iNeu] += count[i];
			anzahlZusammengefassterKlassen[iNeu]++;
			if (neueErwartungswerte[iNeu] >= mindestErwartungswert)
			{
				iNeu++;
				//nur moeglich, weil die Ergebnis-Arrays ein Element mehr
				//als die Eingabe-Arrays haben
				neueErwartungswerte[iNeu] = 0.0;
				neueWahrscheinlichkeiten[iNeu] = 0.0;
				newCount[iNeu] = 0;
				anzahlZusammengefassterKlassen[iNeu] = 0;
			}
		}

		//Enthaelt die zuletzt begonnene, nicht vollstaendig "gefuellte" Klasse Eintraege:
		//Wurde noch keine Klasse abgeschlossen, wird sie als einzige Klasse verwendet,
		//ansonsten wird sie zur vorherigen Klasse hinzugefuegt
		if (neueErwartungswerte[iNeu] > 0)
			if (iNeu == 0) iNeu++;
			else
			{
				// This branch is reached only when at least one class was closed, so iNeu - 1 is a
				// valid index.
				neueErwartungswerte[iNeu - 1] += neueErwartungswerte[iNeu];
				neueWahrscheinlichkeiten[iNeu - 1] += neueWahrscheinlichkeiten[iNeu];
				newCount[iNeu - 1] += newCount[iNeu];
				anzahlZusammengefassterKlassen[iNeu - 1] += anzahlZusammengefassterKlassen[iNeu];
			}

		//Kopiere Arrays auf Arrays in benoetigter Groesse iNeu
		double[] endgueltigeErwartungswerte = new double[iNeu];
		double[] endgueltigeWahrscheinlichkeiten = new double[iNeu];
		int[] endgueltigeCount = new int[iNeu];
		int[] endgueltigeAnzahlZusammengefassterKlassen = new int[iNeu];

		for (int i = 0; i < iNeu; i++)
		{
			endgueltigeErwartungswerte[i] = neueErwartungswerte[i];
			endgueltigeWahrscheinlichkeiten[i] = neueWahrscheinlichkeiten[i];
			endgueltigeCount[i] = newCount[i];
			endgueltigeAnzahlZusammengefassterKlassen[i] = anzahlZusammengefassterKlassen[i];
		}

		return new VerteilungModel(endgueltigeErwartungswerte, endgueltigeWahrscheinlichkeiten, endgueltigeCount,
						endgueltigeAnzahlZusammengefassterKlassen);
	}


	/**
	 * Die Methode gibt die Anzahl zusammengefasster Klassen zurück, d.h. für jede Klasse wird im Array zurückgegeben,
	 * wie viele Klassen gleichen Intervalls zusammengelegt werden mussten, bis eine Klasse mit mindestens
	 * <tt>mindestErwartungswert</tt> Erwartungswerten/Elementen erreicht wurde.
	 * <p>
	 * Hinweis: Der Eintrag für diese Klasse kann kleiner sein.
	 *
	 * @return Array, wobei j-te Eintrag angibt, wie viele Klassen gleichen Intervalls für die j-te Klasse
	 *         zusammengefasst wurden
	 */
	public int[] getAnzahlZusammengefassterKlassen()
	{
		return anzahlZusammengefassterKlassen;
	}


	/**
	 * Die Methode gibt das Array mit für jede Klasse jeweils die Anzahl an Elementen zurück.
	 *
	 * @return Array mit für jede Klasse jeweils die Anzahl an Elementen
	 */
	public int[] getCount()
	{
		return count;
	}


	/**
	 * Die Methode gibt das Array mit für jede Klasse jeweils die Anzahl erwarteter Elemente bzw. der Erwartungswert zurück.
	 *
	 * @return Array mit für jede Klasse jeweils die Anzahl erwarteter Elemente bzw. der Erwartungswert
	 */
	public double[] getErwartungswerte()
	{
		return erwartungswerte;
	}


	/**
	 * Die Methode gibt für jede Klasse die Wahrscheinlichkeit zurück, dass ein Element zufällig in diese Klasse
	 * einsortiert wird.
	 *
	 * @return Array mit für jede Klasse die Wahrscheinlichkeit, dass ein Element zufällig in genau diese Klasse
	 *         einsortiert wird
	 */
	public double[] getWahrscheinlichkeiten()
	{
		return wahrscheinlichkeiten;
	}
}
