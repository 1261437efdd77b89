package cyrovo.schnittstellen;

import java.io.IOException;
import java.io.Writer;

/**Schnittstelle für Lsgn, die sich als Text ausgeben können.
 *
 * 
 */

public interface TextSchreiber
{
	/** Lsg in den übergebenen Writer drucken.
	 * 
	 * @param out  Medium, wo sich die Lsg hineinkopieren kann.
	 * @throws IOException  Falls dabei etwas schief läuft.
	 */
	public void schreibe(Writer out) throws IOException;
}
