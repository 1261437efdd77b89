package cyrovo.generatoren.ofb;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Die Ergebnis-Ansicht f&#252;r den OFB-Generator.
 */
public class OFBGeneratorView extends RahmenUndUeberschrift {

	private static final long serialVersionUID = 1142366350107402918L;

	/**
	 * Der Konstruktor f&#252;r diese Ansicht. &Uuml;bergeben wird der Schl&#252;ssel
	 * und der Initialisierungsvektor.
	 *
	 * @param schluessel der gew&auml;hlte AES-Schl&uuml;ssel
	 * @param iv der gew&auml;hlte OFB-Initialisierungsvektor
	 */
	public OFBGeneratorView(byte[] schluessel, byte[] iv) {
		super("AES im Output Feedback Mode");

		// Label/value pairs in display order. Key and IV are shown as hex strings converted from
		// the same arrays that were used for generation.
		String[] tabInfos = new String[] {
				"Schl\u00fcssel K:", Utilities.bytearray2hexstring(schluessel),
				"Initialisierungsvektor IV:", Utilities.bytearray2hexstring(iv)
		};
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		add(new JScrollPane(tabPanel));
	}
}
