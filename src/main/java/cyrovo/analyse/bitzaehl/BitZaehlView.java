package cyrovo.analyse.bitzaehl;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import cyrovo.schnittstellen.TextSchreiber;
import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.Utilities;
import cyrovo.util.chiquadrat.ChiQuadratTestModel;
import cyrovo.util.chiquadrat.ChiQuadratTestView;

/** Ein {@link JSplitPane}, das das Resultat der Analyse zeigt.<br>
    <br>
    ({@link BitZaehlenSchnittstelle})*/
public class BitZaehlView extends JSplitPane implements TextSchreiber {
	private static final long serialVersionUID = -5401623387117467860L;
	private BitZaehlModel bitZaehlModel;
	private ChiQuadratTestModel chiQuadratTestModel;

	/** Konstruktor von {@link BitZaehlView}, indem die Daten uebergeben werden. */
	public BitZaehlView(BitZaehlModel bitZaehlModel, ChiQuadratTestModel chiQuadratTestModel) {
		// Vertical split with continuous layout: the chi-square table is on top and the diagram
		// below.
		super(JSplitPane.VERTICAL_SPLIT, true);

		this.bitZaehlModel = bitZaehlModel;
		this.chiQuadratTestModel = chiQuadratTestModel;

		// Diagramm
		BitZaehlDiagramm diagramm = new BitZaehlDiagramm(bitZaehlModel);

		// Table mit Chi-Quadrat-Daten
		ChiQuadratTestView chiQuadratTestView = new ChiQuadratTestView(chiQuadratTestModel);

		// Split-Pane befuellen
		setTopComponent(chiQuadratTestView);
		setBottomComponent(new RahmenUndUeberschrift("Diagramm", new JScrollPane(diagramm)));
	}

	/** Schreibt das Ergebnis dieser Analyse-Klasse auf eine {@link Writer}, damit es in einer Datei
	    gespeichert werden kann oder Ausgedruckt werden kann. */
	public void schreibe(Writer writer) throws IOException {
		// getN() is the number of bits here, because the test class builds the chi-square model
		// with bitfolge.length.
		writer.write(" Häufigkeit von Bits "+Utilities.NEWLINE+
					 "---------------------"+Utilities.NEWLINE+Utilities.NEWLINE+
					 "Anzahl untersuchter Bits: "+Utilities.int2string(chiQuadratTestModel.getN())+
					 Utilities.NEWLINE+Utilities.NEWLINE);
		// Output order is title, then the count table, then the chi-square result.
		bitZaehlModel.schreibe(writer);
		writer.write(Utilities.NEWLINE+chiQuadratTestModel.toString());
	}
}
