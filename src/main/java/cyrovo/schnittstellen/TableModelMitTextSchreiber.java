package cyrovo.schnittstellen;

import javax.swing.table.TableModel;

/**
 * Diese Schnittstelle enthält das TableModel, zusätzlich eine Methode um die Daten als Text zu speichern.
 *
 * 
 */

public interface TableModelMitTextSchreiber extends TableModel, TextSchreiber
{
}
