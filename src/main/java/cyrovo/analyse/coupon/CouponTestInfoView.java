package cyrovo.analyse.coupon;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/** Eine umrandete Komponente, welche eine {@link TabellarischeInfosPanel} enthält. In
    dieser werden die Parameter, mit welchen der Coupon-Collector-Test durchgeführt wurde,
    angezeigt.<br>
    <br>
    ({@link CouponTestSchnittstelle})*/
public class CouponTestInfoView extends RahmenUndUeberschrift {
	private static final long serialVersionUID = -3505104787517278244L;

	/** Erzeugt einen {@link CouponTestInfoView} indem das übergebene Modell dargestellt wird. */
	public CouponTestInfoView(CouponTestInfoModel model) {
		super("Test-Parameter");

		// Table-Infos vorbereiten
		String[] tabInfos = new String[] {
			"Vektorgröße m:", Utilities.int2string(model.getM()),
			"Max. Tupellänge t:", Utilities.int2string(model.getT()),
			"Offset:", Utilities.int2string(model.getOffset()) };

		// Komponenten erstellen/hinzufügen
		TabellarischeInfosPanel tabPanel = new TabellarischeInfosPanel(tabInfos);
		// The 5 px empty border keeps the table off the frame.
		tabPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		add(new JScrollPane(tabPanel));
	}
}
