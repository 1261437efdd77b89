package cyrovo.schnittstellen;

/**
 * Ein AnalyseDialog wird vom AnalyseAlgorithmus nach der Ermittlung der Dialoginformation (also z.B. der Genauigkeit
 * einer Ausgabe) bezogen. Da jeder AnalyseAlgorithmus einen eigenen Dialog hat, dessen Informationen niemand anderes
 * interessiert, weiss der AnalyseAlgorithmus auch, was der AnalyseDialog für Dialoginformationen liefern wird.
 * Keiner der anderen Algorithmen sollte ResultatObjekte auspacken können, ausser derjenige, der sie generiert hat.
 * 
 * 
 */
public interface AnalyseDialog
{
/**
 * Liefert true, wenn im Dialog der OK-Knopf gedrückt wurde, false sonst.
 */
	public boolean isOkGedrueckt();
/**
 * Liefert die Informationen als Objekt.
 */
	public Object getInfoModel();
}
