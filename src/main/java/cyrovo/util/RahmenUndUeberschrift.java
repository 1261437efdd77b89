package cyrovo.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Klasse für Rahmen, die farbig sind und einen Text in der oberen Zeile enthalten,
 * der dann wiederum auf einem farbigen Hintergrund steht.
 * 
 * 
 */

public class RahmenUndUeberschrift extends JPanel
{
	private static final long serialVersionUID = 6134595781112050249L;

	/**Erstellt einen RahmenUndUeberschrift, dem nachher Component eingefügt werden können.
	 *
	 * @param ueberschrift Der Text der Ueberschrift.
	 */
	public RahmenUndUeberschrift(String ueberschrift)
	{
		setLayout(new BorderLayout());

		JLabel ueberschriftLabel = new JLabel(ueberschrift);

		// The blue shows through the 2 pixel empty border and behind the header label, forming the
		// coloured frame. The white text contrasts with it.
		setBackground(Color.BLUE);
		ueberschriftLabel.setForeground(Color.WHITE);

		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		add("North", ueberschriftLabel);
	}

	/** Erstellt einen RahmenUndUeberschrift mit eigenem Component
	 *
	 * @param ueberschrift Der Text der Ueberschrift.
	 * @param inhalt Das Component, das eingefügt wird.
	 */
	public RahmenUndUeberschrift(String ueberschrift, Component inhalt)
	{
		this(ueberschrift);
		// Centre takes all the remaining space, and the heading stays in North.
		add("Center", inhalt);
	}
}
