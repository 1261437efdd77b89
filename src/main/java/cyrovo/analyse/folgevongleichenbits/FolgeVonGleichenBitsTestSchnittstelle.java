/*
 * Registers the run-length test and runs it on the window's bit sequence. testDurchfuehren counts
 * closed runs per length into m classes and compares them with geometric expected values. It can
 * merge small classes, then builds histogram, table and chi-square models for a result tab. If no
 * run was counted, it adds an error tab instead.
 */
package cyrovo.analyse.folgevongleichenbits;

import java.awt.event.KeyEvent;

import cyrovo.hauptprogramm.view.Fenster;
import cyrovo.schnittstellen.AnalyseSchnittstelle;
import cyrovo.util.AnalyseFehlerComponent;
import cyrovo.util.HistogrammView;
import cyrovo.util.VerteilungModel;
import cyrovo.util.chiquadrat.ChiQuadratTest;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

public class FolgeVonGleichenBitsTestSchnittstelle implements AnalyseSchnittstelle {
	
	private Fenster fenster;

	public FolgeVonGleichenBitsTestSchnittstelle(Fenster fenster) {
		this.fenster = fenster;
	}
	
	public String getName() {
		return "Folgen von gleichen Bits";
	}

	public int getKey() {
		return KeyEvent.VK_F;
	}

	public String getToolTipText() {
		return "Untersucht die Anzahl direkt aufeinander folgender 0- oder 1-Bits";
	}

	// Es ist ein Dialog für die Parameter notwendig
	public boolean hasParameter() {
		return true;
	}
	
	public FolgeVonGleichenBitsTestDialog showDialog() {
		return new FolgeVonGleichenBitsTestDialog(fenster);
	}

	public void testDurchfuehren(Object infoModelObject) {
		FolgeVonGleichenBitsTestInfoModel infoModel= (FolgeVonGleichenBitsTestInfoModel) infoModelObject;

		int maximaleRunLaenge = infoModel.getM();
		boolean[] bitfolge = fenster.getBitfolge();
		int[] count= new int[maximaleRunLaenge];
		int n= 0;

		int modus= infoModel.getModus();
		
		// Mode 2 counts runs of either bit value; it reads bitfolge[0], so the sequence must not
		// be empty.
		if (modus == 2)
		{
			// Vorkommen der Runs aller Längen in count vermerken
			boolean altesBit= bitfolge[0];
			int runLaenge= 0;
			for (boolean bit: bitfolge)
			{
				// A run ends only at a bit change, so the run still open at the end of the
				// sequence is not counted. Example with m = 2 and bits 0 0 1 0 0 0: the change to
				// 1 records length 2 in count[1], and the change back records length 1 in
				// count[0]. The last three zeros stay uncounted, giving n = 2.
				if (bit != altesBit) // letzter Run zuende
				{
					// wenn die Run-Länge die maximale Run-Länge überschreitet,
					// wird der Run der letzten Klasse zugeordnet
					if (runLaenge > maximaleRunLaenge)
						runLaenge= maximaleRunLaenge;
					
					count[runLaenge-1]++;
					// Set to 1, not 0, because the current bit already starts the next run.
					runLaenge= 1;
					n++;
				}
				else
					// Bit an aktuellen Run anfuegen
					runLaenge++;
				
				altesBit= bit;
			}
		}
		else
		{
			// Vorkommen der Einsen-Runs in count vermerken
			// Vorgehen fuer 0-Runs analog
			final boolean untersuchterBitwert= (modus == 1);
			final boolean nichtUntersuchterBitwert= !untersuchterBitwert;
			// Starting from the other bit value means no run counts as open before the first bit.
			boolean altesBit= nichtUntersuchterBitwert;
			int runLaenge= 0;
			for (boolean bit: bitfolge)
			{
				// Example for mode 1 with bits 1 1 0 1 0: the first 0 closes a run of length 2 and
				// the second 0 closes a run of length 1; a zero that follows a zero closes
				// nothing.
				if (bit == untersuchterBitwert)
						runLaenge++;
				else if (altesBit == untersuchterBitwert) // letzter Run zuende
				{
					// wenn die Run-Länge die maximale Run-Länge überschreitet, 
					// wird der Run der letzten Klasse zugeordnet
					if (runLaenge > maximaleRunLaenge)
						runLaenge= maximaleRunLaenge;
					
					count[runLaenge-1]++;
					runLaenge= 0;
					n++;
				}
				altesBit= bit;
			}
		}
		
		// Without any counted run there are no observations for the chi-square test.
		if (n == 0)
		{
			fenster.addErrorTab(this.getName(), 
				new AnalyseFehlerComponent(
					new FolgeVonGleichenBitsTestInfoView(infoModel),
					"Test nicht möglich, da kein einziger Run in der Folge vorkommt!"));
			return;
		}

		// Erwartungswerte fuer einzelne Run-Laengen
		double[] wahrscheinlichkeiten= new double[maximaleRunLaenge];
		double[] erwartungswerte= new double[maximaleRunLaenge];
		
		double p= 0.5;
		int i;
		// Run length i+1 gets probability 1/2^(i+1). The last class, which holds every run of
		// length m or more, copies the value of class m-1, so all m probabilities add up to 1; for
		// m = 3 they are 0.5, 0.25, 0.25. Index m-2 needs m >= 2, which the dialog's input check
		// requires.
		for (i= 0; i < maximaleRunLaenge-1; i++)
		{
			wahrscheinlichkeiten[i]= p;
			erwartungswerte[i]= p * n;
			p/= 2;
		}
		// fuer die Run-Laenge >= maximaleRunLaenge:
		// P = 1/2 * 1/2^(maximaleRunLaenge - 2) = 1/2^(maximaleRunLaenge-1)
		wahrscheinlichkeiten[maximaleRunLaenge-1]= wahrscheinlichkeiten[maximaleRunLaenge-2];
		erwartungswerte[maximaleRunLaenge-1]= erwartungswerte[maximaleRunLaenge-2];
		
		String letzterKlassenname;
		switch (modus)
		{
			case 0: letzterKlassenname= "Anzahl 0-Bits"; break;
			case 1: letzterKlassenname= "Anzahl 1-Bits"; break;
			default: letzterKlassenname= "Anzahl gleicher Bits"; break;
		}
		
		// Built from the unmerged classes, so the histogram shows all m lengths, with the last one
		// labelled ">=m".
		HistogrammView histogrammView= new HistogrammView(
			count,
			erwartungswerte,
			1,
			new StringBuilder(">=")
				.append(count.length)
				.toString(),
			letzterKlassenname);

		String[] klassenBezeichnungen;
		if (infoModel.isKlassenZusammenfassen())
		{
			VerteilungModel verteilungModel= VerteilungModel.kleineKlassenZusammenfassen(
				erwartungswerte, wahrscheinlichkeiten, count, this.fenster.getMinErwartungswert());
			erwartungswerte= verteilungModel.getErwartungswerte();
			wahrscheinlichkeiten= verteilungModel.getWahrscheinlichkeiten();
			count= verteilungModel.getCount();

			// Each entry gives how many original lengths a merged class spans. Labels follow a
			// running start length: spans 1, 1, 2 give "1", "2", "3 - 4", and the final class
			// becomes ">= 5" whatever its own span.
			int[] anzahlZusammengefassterKlassen= verteilungModel.getAnzahlZusammengefassterKlassen();
			klassenBezeichnungen= new String[count.length];
			int beschriftungsanfang= 1;
			for (i= 0; i < klassenBezeichnungen.length - 1; i++)
			{
				if (anzahlZusammengefassterKlassen[i] == 1)
					klassenBezeichnungen[i]= new StringBuilder(String.valueOf(beschriftungsanfang)).toString();
				else
					klassenBezeichnungen[i]= new StringBuilder(String.valueOf(beschriftungsanfang))
						.append(" - ")
						.append(beschriftungsanfang + anzahlZusammengefassterKlassen[i] - 1)
						.toString();
				beschriftungsanfang+= anzahlZusammengefassterKlassen[i];
			}
			klassenBezeichnungen[klassenBezeichnungen.length-1]= new StringBuilder(">= ")
					.append(beschriftungsanfang)
					.toString();
		}
		else
		{
			klassenBezeichnungen= new String[count.length];
			for (i= 0; i < klassenBezeichnungen.length - 1; i++)
				klassenBezeichnungen[i]= new StringBuilder().append(i+1).toString();
			klassenBezeichnungen[klassenBezeichnungen.length-1]= new StringBuilder(">= ")
				.append(klassenBezeichnungen.length)
				.toString();
		}

		FolgeVonGleichenBitsTestTableModel tableModel= new FolgeVonGleichenBitsTestTableModel(
			count,
			erwartungswerte,
			klassenBezeichnungen,
			modus);

		// V uses the possibly merged counts and probabilities, while n stays the total number of
		// runs.
		double grossV= ChiQuadratTest.berechneV(count, wahrscheinlichkeiten, n);
		ChiQuadratTestModel chiQuadratTestModel= new ChiQuadratTestModel(
				n,
				count.length,
				grossV);
		FolgeVonGleichenBitsTestView folgeVonGleichenBitsTestView= new FolgeVonGleichenBitsTestView(
			tableModel, chiQuadratTestModel, infoModel, histogrammView);
		fenster.addTab(this.getName(), folgeVonGleichenBitsTestView);
	}
	
	public String getHilfeDatei() {
		return "folgevongleichenbits.html";
	}

}
