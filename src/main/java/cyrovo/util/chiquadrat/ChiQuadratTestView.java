/*
 * Builds a scrollable panel for one ChiQuadratTestModel: a table of n, k, ν and V, followed by a
 * single column of verdict lines. Missing degrees of freedom or an undefined V each replace the
 * verdict with one explanatory message. Otherwise p is shown as two complementary percentages and
 * then graded into one of five coloured messages.
 */
package cyrovo.util.chiquadrat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import cyrovo.util.RahmenUndUeberschrift;
import cyrovo.util.TabellarischeInfosPanel;
import cyrovo.util.Utilities;

/**
 * Ausgabe der vom Test erstellten Daten (Klassenanzahl, Freiheitsgrade, großes V, Akzeptanzlevel) und deren Bewertung
 * anhand eines ChiQuadratTestModels
 */
public class ChiQuadratTestView extends RahmenUndUeberschrift
{

	private static final long serialVersionUID = 4047237419132748984L;

	/**
	 * Verdict colours: SCHLECHT for p above 0.99 or below 0.01, MITTEL for p above 0.95 or below
	 * 0.05, and GUT for everything in between.
	 */
	public static final Color SCHLECHT = new Color(223, 0, 0);
	public static final Color MITTEL = new Color(255, 127, 0);
	public static final Color GUT = new Color(0, 200, 0);


	public ChiQuadratTestView(ChiQuadratTestModel model)
	{
		super("Chi-Quadrat-Test");

		Box box = Box.createVerticalBox();
		box.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// Entries alternate between a label and its formatted value, in the order n, k, ν, V.
		String[] tabellarischeInfos =
		{
			"Untersuchte Elemente n:",
			Utilities.int2string(model.getN()),
			"Anzahl Klassen k:",
			Utilities.int2string(model.getK()),
			"Freiheitsgrade ν:",
			Utilities.int2string(model.getNy()),
			"Chi-Quadrat-Wert V:",
			Utilities.double2string(model.getGrossV())
		};
		TabellarischeInfosPanel tabellarischeInfosPanel = new TabellarischeInfosPanel(tabellarischeInfos);

		box.add(tabellarischeInfosPanel);
		{
			JPanel einspaltigeInfosPanel = new JPanel();
			// A row count of 0 lets the grid grow by one single-column row for each label added.
			einspaltigeInfosPanel.setLayout(new GridLayout(0, 1, 5, 5));

			box.add(Box.createRigidArea(new Dimension(10, 10)));
			box.add(einspaltigeInfosPanel);
			JLabel label;
			// Zero degrees of freedom is checked before V, so a model built with k = 1 shows only
			// this message even when V is defined.
			if (model.getNy() == 0)
			{
				label = new JLabel("Aufgrund mangelnder Freiheitsgrade kein sinnvoller Test möglich!");
				label.setHorizontalAlignment(SwingConstants.CENTER);
				einspaltigeInfosPanel.add(label);
			}
			else
				if (Utilities.NOT_A_NUMBER.equals(model.getGrossV()))
				{
					label = new JLabel("Aufgrund des nicht definierten V kein sinnvoller Test möglich!");
					label.setHorizontalAlignment(SwingConstants.CENTER);
					einspaltigeInfosPanel.add(label);
				}
				else
				{
					// p is read as the share of random sequences that deviate more than this one,
					// and 1 - p as the share that deviate less; for example, p = 0.3 prints 30%
					// and 70%.
					label = new JLabel("Bei ca. " + Utilities.double2prozent(model.getP()) + " aller möglichen Zufallsfolgen ist die Abweichung größer als bei" + " dieser");
					label.setHorizontalAlignment(SwingConstants.CENTER);
					einspaltigeInfosPanel.add(label);
					label = new JLabel("Bei ca. " + Utilities.double2prozent(1 - model.getP()) + " aller möglichen Zufallsfolgen ist die Abweichung kleiner als bei"
					                + " dieser");
					label.setHorizontalAlignment(SwingConstants.CENTER);
					einspaltigeInfosPanel.add(label);

					// The bounds are tested from the top down and the ranges do not overlap, so
					// exactly one message is chosen; for example, p = 0.97 gives the MITTEL "etwas
					// zu genau" text, and p = 0.5 passes.
					if (model.getP() > 0.99)
					{
						label = new JLabel("Die Folge erfüllt die Erwartungswerte zu genau!");
						label.setForeground(SCHLECHT);
					}
					else
						if (model.getP() > 0.95)
						{
							label = new JLabel("Die Folge erfüllt die Erwartungswerte etwas zu genau!");
							label.setForeground(MITTEL);
						}
						else
							if (model.getP() < 0.01)
							{
								label = new JLabel("Die Folge weicht zu stark von den Erwartungswerten ab!");
								label.setForeground(SCHLECHT);
							}
							else
								if (model.getP() < 0.05)
								{
									label = new JLabel("Die Folge weicht etwas zu stark von den Erwartungswerten ab!");
									label.setForeground(MITTEL);
								}
								else
								{
									label = new JLabel("Die Folge hat den Test bestanden!");
									label.setForeground(GUT);
								}
					label.setHorizontalAlignment(SwingConstants.CENTER);
					einspaltigeInfosPanel.add(label);
				}
		}

		// The whole box goes into the CENTER region inside a scroll pane, so content taller than
		// the view can still be reached.
		add(BorderLayout.CENTER, new JScrollPane(box));
	}
}
