package cyrovo.analyse.permutation;

import java.awt.event.KeyEvent;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseDialog;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.AnalyseFehlerComponent;
import cyrovo.util.HistogrammView;
import cyrovo.util.Utilities;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Ermöglicht Interaktion zwischen Analyse und Hauptprogramm.
 * <br>
 * Kümmert sich um Dialog und Ergebnisanzeige
 *
 */
public class PermutationTestSchnittstelle implements AnalyseSchnittstelle
{
	/**
	 * Referenz auf das Fenster in dem das Resultat angezeigt werden soll
	 */
	private Fenster fenster;
	
	/**
	 * Erzeugt eine Schnittstelle. Benötigt dazu eine Referenz auf das Fenster,
	 * in dem die Ergebnisse angezeigt werden sollen.
	 * @param fenster Fenster für die Resultatsanzeige
	 */
	public PermutationTestSchnittstelle(Fenster fenster)
	{
		this.fenster = fenster;
	}
	
	/**
	 * Führt einen Permutationstest mit den Parametern aus, die in dem übergebenen
	 * Model gespeichert wurden. Wird die Methode mit irgendeinem anderen Objekt als
	 * einem PermutationsInfoModel aufgerufen, so verursacht dies einen Classcast-Fehler. 
	 * @param infoModelObject InfoModell mit den Testparametern
	 */
	public void testDurchfuehren(Object infoModelObject)
	{
		//Class-Cast auf das gewünschte Model
		PermutationTestInfoModel infoModel = (PermutationTestInfoModel)infoModelObject;
		
		//Parameter lesen
		int m = infoModel.getM();
		// The dialog limits t to 12, so k = t! is at most 479001600 and fits the int cast below;
		// 13! = 6227020800 would not.
		int t = infoModel.getT();
		
		//k = t! berechnen
		int k = (int) Utilities.fakultaet(t);

		//Bitstring als long-array lesen mit Laenge m
		long[] zahlenfolge = Utilities.bitfolge2longfolge(fenster.getBitfolge(), m, infoModel.getOffset());
		
		//Anzahl an t-Tupeln, die getestet werden
		int n = zahlenfolge.length/t;
		
		//Falls kein Test möglich, Fenster mit Warnung zurückgeben
		if(n == 0)
		{
			// n is 0 when fewer than t vectors of m bits remain after skipping the offset bits, so
			// no tuple can be ranked.
			fenster.addErrorTab(getName(), new AnalyseFehlerComponent(new PermutationTestInfoView(infoModel),
					"Test nicht möglich, da kein einziger vollständiger Tupel zustande kommt!"));
			// Returning here matters: count would have k slots but the expected values would all
			// be 0.
			return;
		}

		//Zaehler an t! (hängt von Tupelgröße ab und ist nicht konstant) Stellen anlegen
		int[] count = new int[k];
		
		//Haupt-Algorithmus
		//für jeden t-Tupel machen wir folgendes
		for(int j = 0; j < n; j++)
		{
			// f encodes the ordering of the tuple in mixed radix: each step picks the position s
			// of the largest of the first r values (0 <= s < r), so f ends in 0..t!-1. Example
			// t=3, values (5,9,2): r=3 gives s=1, f=1, tuple becomes (5,2,9); r=2 gives s=0,
			// f=2*1+0=2.
			int f = 0;
			
			//Nur bis r = 2, da sich f für r = 1 nicht mehr ändert
			for(int r = t; r > 1; r--)
			{
				//Suche nach dem Maximum
				int s = 0;
				// The comparison is strict, so for equal values the earliest position wins.
				long maxWert = 0;			
				for(int i = 0; i < r; i++)
					if(zahlenfolge[t*j+i] > maxWert)
					{
						maxWert = zahlenfolge[t*j+i];
						s = i;
					}
				
				//f Formel
				f = r*f + s;
				
				//maxWert mit letzter Stelle tauschen
				long hilf = zahlenfolge[t*j+s];
				// The tuple is rearranged in place in zahlenfolge; each tuple is read only in its
				// own iteration, so the later order does not matter.
				zahlenfolge[t*j+s] = zahlenfolge[t*j+r-1];
				zahlenfolge[t*j+r-1] = hilf;
			}
			// Always a valid index, because the largest possible f is t!-1.
			count[f]++;
		}

		//Erwartungswerte berechnen n * P,
		//wobei P = 1/k (konstant für alle Wahrscheinlichkeiten)
		double erwartungswert = ((double)n)/k;
		// Every one of the t! orderings is equally likely, so each class expects n/k tuples.
		// Example: t=3, n=600 gives k=6 and 100 per class.
		double wahrscheinlichkeit = 1.0/k; 
		double[] erwartungswerte = new double[count.length];
		double[] wahrscheinlichkeiten = new double[count.length];
		for(int i = 0; i < count.length; i++)
		{
			erwartungswerte[i] = erwartungswert;
			wahrscheinlichkeiten[i] = wahrscheinlichkeit;
		}

		//zuerst das Histogramm-View: es enthält noch die ursprünglichen Klassen.
  		HistogrammView histogrammView = new HistogrammView(count, erwartungswerte, 0, count.length - 1 + "",
  				"Permutations-Nummer");
  		
  		//Platzhalter für Klassenbezeichnungen
  		String[] klassenBezeichnungen;
  		
  		//Platzhalter für chiQuadratTestModel
  		ChiQuadratTestModel chiQuadratTestModel;

  		//Falls zusammengefasst werden soll, muss die Verteilung angepasst werden
		if(infoModel.isKlassenZusammenfassen())
		{
			//Klasseneinteilung, Wahrscheinlichkeitseinteilung und Count anpassen
			VerteilungModel verteilungModel = VerteilungModel.kleineKlassenZusammenfassen(erwartungswerte, 
					wahrscheinlichkeiten, count, fenster.getMinErwartungswert());
			
			//Hole modifiziertes Modell
			erwartungswerte = verteilungModel.getErwartungswerte();
			wahrscheinlichkeiten = verteilungModel.getWahrscheinlichkeiten();
			count = verteilungModel.getCount();
			// Entry i tells how many consecutive original classes ended up in merged class i; the
			// labels below depend on the merged classes being consecutive.
			int[] anzahlZusammengefassterKlassen = verteilungModel.getAnzahlZusammengefassterKlassen();
			
			//Klassenbezeichnungen sind für den PermutationstestTableModel wichtig. Die Klassenbezeichnung ist
			//ein String, der den Bereich angibt, aus dem dieses Element stammt. Wurden zum Beispiel die ersten
			//4 Klassen (mit nummer 0,1,2,3) zusammengefasst, so steht als Bezeichnung dann: 0-3
			klassenBezeichnungen = new String[count.length];
			
			//Anfang der Beschriftung
			int beschriftungsanfang = 0;
			
			// Example: counts {4, 1, 1} give labels "0 - 3", "4" and "5".
			for(int i = 0; i < klassenBezeichnungen.length; i++)
			{
				//Nur eine Klasse zusammengefasst?
				if(anzahlZusammengefassterKlassen[i] == 1)
					//Dann ist die Bezeichnung nur der Anfang (der dann gleich dem Ende ist)
					klassenBezeichnungen[i] = beschriftungsanfang + "";
				else //mehrere Klassen zusammengefasst
					klassenBezeichnungen[i] = beschriftungsanfang + " - " +
						(beschriftungsanfang + anzahlZusammengefassterKlassen[i] - 1);
					
				//Anfang hochsetzen
				beschriftungsanfang += anzahlZusammengefassterKlassen[i];
			}
			
			//Für die weitere Analyse wird das geanderte v gebraucht
			double grossV = ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, n);
			//Hole Modell für Chi-Quadrat-Test (n und k werden gleich benötigt und v geben wir gleich mit, damit
			//nicht nochmal gecheckt werden muss, ob zusammengefasst wurde oder nicht)
			chiQuadratTestModel = new ChiQuadratTestModel(n, count.length, grossV);
		}
		else
		{
			//Bei keiner Zusammenfassung einfacher durchzählen 0,1,2,3,4,...
			klassenBezeichnungen = new String[count.length];
			// Without merging, the label is the permutation number f itself.
			for(int i = 0; i < klassenBezeichnungen.length; i++)
				klassenBezeichnungen[i] = i + "";

			//Hole Modell für Chi-Quadrat-Test (v und k werden gleich benötigt)
			//v muss jetzt berechnet werden, da noch keine Zusammenfassung erfolgt ist
			double grossV = ChiQuadratTest.berechneV(count, n);
			// Here count.length still equals k, so k is passed directly.
			chiQuadratTestModel = new ChiQuadratTestModel(n, k, grossV);
		}
		
		//Schließlich den PermutationstestResultTableModel erstellen
		PermutationTestTableModel tableModel = new PermutationTestTableModel(count, erwartungswerte, klassenBezeichnungen);

		//Erzeuge ResultPanel
  		PermutationTestView permutationTestView = new PermutationTestView(tableModel, chiQuadratTestModel, infoModel, histogrammView);
  		
  		//Erzeuge neuen Tab mit dem eigentlichen Resultat
  		fenster.addTab(getName(), permutationTestView);		
	}
	
	/**
	 * Weist das Fenster an einen Dialog anzuzeigen. Dieser Dialog ist der
	 * PermutationstestDialog.
	 */
	public AnalyseDialog showDialog()
	{
		// The dialog constructor makes itself visible.
		return new PermutationTestDialog(fenster);
	}
	
	/**
	 * Liefert den Namen der Analyse, die durch diese
	 * Schnittstelle behandelt wird.
	 * @return Analysename (Name soll eindeutig sein)
	 */
	public String getName()
	{
		// Used as the tab title for both the result tab and the error tab.
		return "Permutation-Test";
	}

	/**
	 * Liefert true: der Permutationstest benötigt Parameter
	 * @return true
	 */
	public boolean hasParameter()
	{
		return true;
	}

	/**
	 * Liefert Taste, um die Analyse zu aktivieren: P
	 */
	public int getKey()
	{
		return KeyEvent.VK_P;
	}

	/**
	 * Liefert Tooltiptext für die Analyse.
	 */
	public String getToolTipText()
	{
		return "Untersucht die Sortierung innerhalb von Tupeln";
	}
	
	/**
	 * Gibt Dateinamen an, in dem sich die Hilfe zu dieser Analyse befindet.
	 */
	public String getHilfeDatei()
	{
		return "permutationtest.html";
	}
}
