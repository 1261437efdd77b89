/*
 * Collects the Coupon-Collector parameters m, t and offset from text fields, checks them whenever
 * a field changes and hands them out as a CouponTestInfoModel. Error texts set here are shown by
 * the base dialog, and getInfoModel returns the values last stored by changedUpdate.
 */
package cyrovo.analyse.coupon;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import cyrovo.util.StandardAnalyseDialog;

/** Ein {@link JDialog}, um einen Coupon-Collector's-Test durchzuführen.<br>
    <br>
    ({@link CouponTestSchnittstelle})*/
public class CouponTestDialog extends StandardAnalyseDialog {
	private static final long serialVersionUID = -4675118633751786113L;
	private JTextField vektorLaengeTextField;
	private JTextField tupelGroesseTextField;
	private JTextField offsetTextField;
	/**
	 * The defaults are m=3, t=50 and offset 0; each field is filled from its default.
	 */
	private int vektorLaenge = 3;
	private int tupelGroesse;
	private int offset;

	/** Konstruktor von {@link CouponTestDialog}, indem das Parent erstellt wird. */
	public CouponTestDialog(Frame owner) {
		super(owner, "Coupon-Collector's-Test");

		// Festlegen, welche Felder angezeigt werden sollen
		vektorLaengeTextField = new JTextField(vektorLaenge+"");
		addEingabefeld("Vektorlänge m:", vektorLaengeTextField);

		tupelGroesse = 50;
		tupelGroesseTextField = new JTextField(tupelGroesse+"");
		addEingabefeld("Maximale Tupelgröße t:", tupelGroesseTextField);

		offset = 0;
		offsetTextField = new JTextField(offset+"");
		offsetTextField.setToolTipText("Anzahl an Bits, die zu Beginn übersprungen werden");
		addEingabefeld("Offset:", offsetTextField);

		// Sonstige Parameter
		setInfoBox("coupontest.html");
		// The dialog is shown only after all fields and the help file are set up.
		setVisible(true);
	}

	// Eingaben pruefen, sobald sich ein Feld aendert
	@Override
	public void changedUpdate(DocumentEvent event) {
		try {
			// The three fields are parsed in turn, so if a later one fails, the earlier ones
			// already hold their new values and getInfoModel returns that mix.
			vektorLaenge = Integer.parseInt(vektorLaengeTextField.getText());
			tupelGroesse = Integer.parseInt(tupelGroesseTextField.getText());
			offset = Integer.parseInt(offsetTextField.getText());
			// This is computed before the range checks but is only compared once m lies between 1
			// and 7, giving 2 to 128; for example m=3 needs t of at least 8, which the default 50
			// meets.
			int mindestTupelGroesse = 1<<vektorLaenge;
			// The checks run in order and only the first failing one is reported; the offset must
			// be below m.
			if (vektorLaenge < 1)
				setFehler("Die Vektorlänge muss positiv sein!");
			else if (vektorLaenge > 7)
				setFehler("Die Vektorlänge darf nicht größer als 7 sein!");
			else if (vektorLaenge > 30)
				setFehler("Die Vektorlänge darf 30 Bit nicht überschreiten!");
			else if (tupelGroesse < mindestTupelGroesse)
				setFehler("<html>Die Tupelgröße muss mindestens 2<sup>m</sup> betragen!</html>");
			else if (offset < 0 || offset >= vektorLaenge)
				setFehler("Der Offset muss zwischen 0 und m-1 liegen!");
			else
				removeFehler();
		} catch (NumberFormatException exc) {
			setFehler("Es müssen alle Felder mit natürlichen Zahlen befüllt werden!");
		}
	}

	/** @return Gibt die gewählten Testparameter als Objekt zurück. */
	public CouponTestInfoModel getInfoModel() {
		return new CouponTestInfoModel(vektorLaenge, tupelGroesse, offset, isKlassenZusammenfassen());
	}
}
