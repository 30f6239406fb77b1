package lorridex.phys;

import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.ODE;

/**
 * Radioactive decays of consecutive nuclides, as a set of ODE (the
 * balance equations).
 */
public class RadioactiveDecayChain extends SolveODEFunction
{
	/**
	 * Half lifes of decaying nuclides.
	 */
	protected DVector tHalf;

	/**
	 * decay constants
	 */
	protected DVector lambda;

	/**
	 * Getter for property tHalf.
	 * @return Value of property tHalf.
	 */
	public DVector getTHalf()
	{
		return tHalf;
	}

	/**
	 * Setter for property tHalf.
	 * Recomputes the decay constants and restarts.
	 * @param tHalf New values of property tHalf.
	 */
	public void setTHalf( DVector tHalf )
	{
		this.tHalf = tHalf;
		int n = tHalf.getDimension();
		lambda = new DVector(n);
		// lambda = ln2 / tHalf. A half-life of ln2 gives lambda 1, and an infinite half-life gives
		// 0, which makes that nuclide stable.
		for( int i=0; i<n; i++) lambda.set( i, Math.log(2.0) / tHalf.get(i) );
		// New decay constants invalidate the current solution, so the solver restarts.
		restart();
	}

	/**
	 * Set a single t1/2 value.
	 */
	public void setTHalf( int i, double tH)
	{
		// The index must lie within the existing vectors. Unlike the whole-vector setter, this
		// does not restart.
		tHalf.set(i, tH);
		lambda.set( i, Math.log(2.0) / tH );
	}

	/**
	 * Initial population at t=0 for the 4 nuclides.
	 */
	protected DVector n0 = new DVector( 1000.0, 0.0, 0.0, 0.0 );

	/**
	 * Creates a RadioactiveDecayChain.
	 */
	public RadioactiveDecayChain()
	{
		setOde( new RadioactiveDecayChainODE() );
		double val = Math.log(2);
		// The last half-life is infinite, so the final nuclide never decays.
		setTHalf( new DVector( val, val,  val, Double.POSITIVE_INFINITY ));	// stable isotope
	}

	/**
	 * Setter for property initialValues.
	 * @param x0 New value of property initialValues.
	 */
	public void setInitialValues( DVector x0 )
	{
		super.setInitialValues(x0);
		// The vector is kept by reference and returned unchanged by getInitialValues.
		n0 = x0;
	}

	/**
	 * Getter for property initialValues.
	 * @return Value of property initialValues.
	 */
	public DVector getInitialValues()
	{
		return n0;
	}

	class RadioactiveDecayChainODE extends ODE
	{
		public RadioactiveDecayChainODE()
		{
			// Field initializers run before the constructor body, so n0 here is already the
			// default four-element vector.
			super( n0, 0.0 );
		}

		public DVector f( DVector x, double t)
		{
			int n = x.getDimension();
			DVector result = new DVector(n);
			// These are the balance equations. The first nuclide only decays, and each later one
			// gains lambda(i-1)*x(i-1) and loses lambda(i)*x(i).
			result.set( 0, -lambda.get(0) * x.get(0) );
			for( int i=1; i<n; i++)
				result.set( i, lambda.get(i-1) * x.get(i-1) - lambda.get(i) * x.get(i) );
            return result;
		}
	}
}
/*
	Local Variables:
	mode:java
	mode:font-lock
	mode:jde
	font-lock-global-modes: t
	End:
*/
