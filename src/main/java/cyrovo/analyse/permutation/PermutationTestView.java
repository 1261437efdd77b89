package cyrovo.analyse.permutation;

import java.io.IOException;
import java.io.Writer;

import cyrovo.util.HistogrammView;
import cyrovo.util.StandardAnalyseView;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;

/**
 * Diese Komponente zeigt die Resultate des Permutationstests an.
 * Sie spaltet sich in drei Teile auf:
 * Oben: Informationen ueber die Testparameter und am Ende die Anzahl der getesteten Tupel
 * Dann: die Tabelle mit der genauen Beschreibung der Tupelklassen
 * Unten: die Gesamtaussage ueber das Resultat des Tests
 * 
 */
public class PermutationTestView extends StandardAnalyseView
{
	/**
	 * Must stay unchanged for earlier serialized forms of this view to keep loading.
	 */
	private static final long serialVersionUID = -4350867277135471223L;
	
	/**
	 * Enthält Infos zum Permutationstest
	 */
	private PermutationTestInfoModel infoModel;
	
	/**
	 * Erzeugt einen PermutationstestView aus den Informationen, die ihm übergeben werden
	 * @param tableModel Tabelle mit den Klassen und den Beobachtungen und Erwartungen
	 * @param chiQuadratTestModel enthält Informationen zum Chi-Quadrat-Test
	 * @param infoModel enthält Informationen zum Permutationstest
	 * @param histogrammView View für das Histogramm 
	 */
	public PermutationTestView(PermutationTestTableModel tableModel,
			ChiQuadratTestModel chiQuadratTestModel, PermutationTestInfoModel infoModel,
			HistogrammView histogrammView)
	{
		//Konstruktor der Mutterklasse aufrufen
		super(tableModel, chiQuadratTestModel, new PermutationTestInfoView(infoModel), histogrammView);
		
		// Kept for schreibe, which needs m, t and offset; the superclass only receives the info
		// view. The file gets the parameters, the tuple count n from the chi-square model, then
		// the table, then the chi-square verdict, in that order.
		this.infoModel = infoModel;
	}
	
	/**
	 * Schreibe Resultat in eine Datei.
	 */
	public void schreibe(Writer writer) throws IOException
	{
		//Hier nur ein wenig Informationen
		writer.write(" Permutation-Test " + Utilities.NEWLINE +
				"------------------" + Utilities.NEWLINE +
				Utilities.NEWLINE +
				"Vektorgröße m:             " + Utilities.int2string(infoModel.getM()) + Utilities.NEWLINE +
				"Tupelgröße t:              " + Utilities.int2string(infoModel.getT()) + Utilities.NEWLINE +
				"Offset:                    " + Utilities.int2string(infoModel.getOffset()) + Utilities.NEWLINE +
				"Anzahl untersuchter Tupel: " + Utilities.int2string(chiQuadratTestModel.getN()) + Utilities.NEWLINE +
				Utilities.NEWLINE);
		
		//Dann Tabelle mit eigentlichen Informationen
		tableModel.schreibe(writer);
		
		//Das Fazit über die Zufälligkeit
		writer.write(Utilities.NEWLINE + chiQuadratTestModel.toString());
	}
}
