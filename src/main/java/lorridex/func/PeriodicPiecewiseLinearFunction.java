package lorridex.func;

import java.io.Serializable;

/**
 * Piecewise linear function repeating with the given period; one period
 * is mapped onto the interval [0..1] of the underlying function.
 */
public class PeriodicPiecewiseLinearFunction extends PiecewiseLinearFunction implements Serializable {

	protected double period = 1;
	
	/* (non-Javadoc)
	 * @see lorridex.func.PiecewiseLinearFunction#evaluate(double)
	 */
	public double evaluate(double t) {
		// Reduces t to the fractional part of t / period, which lies in [0, 1). For example,
		// period 2 and t = -1 give d = -0.5, so 0.5 is evaluated. The period must be nonzero.
		double d = t / period;
		return super.evaluate(d - Math.floor(d));
	}

	/**
	 * @return Returns the period.
	 */
	public double getPeriod() {
		return period;
	}
	/**
	 * @param period The period to set.
	 */
	public void setPeriod(double period) {
		this.period = period;
	}
}
