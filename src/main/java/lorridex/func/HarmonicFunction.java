/*
 * Stores four cosine parameters; each setter stores its value and then calls inform, which
 * recomputes and fires a trigger event to listeners.
 */
package lorridex.func;

/**
 * Bean implementing a 1D harmonic function.
 * Functionvalue = a*cos(omega*x+alpha)+offset.
 * 
 */

public class HarmonicFunction extends OneParameterFunction
{
	protected double a = 1;
	protected double omega = 1;
	protected double alpha = 0;
	protected double offset = 0;
	
	public double getAmplitude()
	{
		return a;
	}

	public void setAmplitude( double a )
	{
		this.a = a;
		// The field is assigned before inform so the recompute sees the new value.
		inform();
	}

	public double getAlpha()
	{
		return alpha;
	}

	public void setAlpha( double alpha )
	{
		this.alpha = alpha;
		inform();
	}

	public double getOmega()
	{
		return omega;
	}
	
	public void setOmega( double omega )
	{
		this.omega = omega;
		inform();
	}
	public double getOffset()
	{
		return offset;
	}

	public void setOffset( double offset )
	{
		this.offset = offset;
		inform();
	}
	
	/**
	 * Evaluate the harmonic function at t.
	 */
	public double evaluate( double t )
	{
		// With the defaults and t=0 this gives 1*cos(0)+0 = 1.
		double x = a*Math.cos(omega*t+alpha)+offset;
		return x;
	}
}
