package cyrovo.analyse.permutation;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Zeigt in einer View-Komponente die Parameter des Permutationstestes in einer Tabelle übersichtlich an.
 * Diese Komponente erbt von RahmenUndUeberschrift und besitzt deshalb einen
 * Rahmen mit der Überschrift "Test-Parameter".
 * In der Mitte befindet sich eine Tabelle mit den Parametern.
 * 
 */
public class PermutationTestInfoView extends RahmenUndUeberschrift
{
	private static final long serialVersionUID = 8608823178782437347L;

	/**
	 * Konstruiert aus den Parametern, die in model enthalten sind eine Tabelle, die diese Parameter anzeigt.
	 * Der Übersicht halber wird diese Tabelle in einer ScrollPane verpackt.
	 * Der Konstruktor dieser Klasse muss schließlich lediglich den Rahmen und die
	 * Überschrift zeichnen und darunter dann die Tabelle.
	 * @param model das InfoModell, das die Parameter enthält
	 */
	public PermutationTestInfoView(PermutationTestInfoModel model)
	{
		//Konstruktor der Mutterklasse aufrufen
		super("Test-Parameter");

		//Informationen sammeln
		String[] tabInfos = new String[] {"Vektorgröße m:", Utilities.int2string(model.getM()),
				"Tupelgröße t:", Utilities.int2string(model.getT()),
				"Offset:", Utilities.int2string(model.getOffset())};
	
		//Tabelle erzeugen
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		// The 5-pixel empty border on every side keeps the table off the titled frame. The table
		// lists only m, t and offset as label/value pairs; the merge setting is not shown here.
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		
		//Tabelle anzeigen
		add(new JScrollPane(tabPanel));
	}
}
