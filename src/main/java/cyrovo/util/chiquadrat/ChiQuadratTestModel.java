/*
 * Holds one chi-square test result (element count n, class count k, degrees of freedom ny and
 * statistic V) and derives the acceptance level p once, at construction; toString prints V and p
 * as two lines.
 */
package cyrovo.util.chiquadrat;

import cyrovo.util.Utilities;

/**
 * Das ChiQuadratTestModel speichert die Informationen bzw. Einzelergebnisse des Tests. Zusätzlich bietet es eine toString()-Methode an.
 */
public class ChiQuadratTestModel
{

	private int n;
	private int ny;
	private int k;
	private double grossV;
	private double p;


	public ChiQuadratTestModel(int n, int k, double grossV)
	{
		// Degrees of freedom default to k - 1, so 10 classes give 9 and a single class gives 0.
		this(n, k - 1, k, grossV);
	}


	public ChiQuadratTestModel(int n, int ny, int k, double grossV)
	{
		this.n = n;
		this.k = k;
		this.grossV = grossV;
		this.ny = ny;
		// Double.equals treats NaN as equal to itself, so an undefined V is caught here and p is
		// set to 0 rather than passed to chisquare.
		if (Utilities.NOT_A_NUMBER.equals(grossV))
		{
			p = 0;
		}
		else
		{
			p = ChiQuadratTest.chisquare(ny, grossV);
		}
	}


	public double getGrossV()
	{
		return grossV;
	}


	public int getK()
	{
		return k;
	}


	public int getN()
	{
		return n;
	}


	public int getNy()
	{
		return ny;
	}


	public double getP()
	{
		return p;
	}


	@Override
	public String toString()
	{
		return "Chi-Quadrat-Wert V: " + Utilities.double2string(grossV) + Utilities.NEWLINE + "Akzeptanzlevel p:   "
		                + Utilities.double2prozent(p) + Utilities.NEWLINE;
	}
}
