/*
 * Square wave of period T: evaluate folds t into one period and compares the result with
 * pulseWidth*T.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.model.PeriodicFunctionWithParameter;

/**
 * Periodic square wave: +1 during the first fraction p (the parameter) of each
 * period, -1 for the rest.
 */
public class SquareFunction extends OneParameterFunction
		implements Serializable, PeriodicFunctionWithParameter {

	/** fraction of the period with the high value, 0&lt;=p&lt;=1 */
	protected double pulseWidth = 0.5;
	protected double T = 2 * Math.PI;

	public SquareFunction() {
		super(-1);
	}

	public void setPeriod(double period) {
		T = period;
	}

	public double getParameter() {
		return pulseWidth;
	}

	/**
	 * Keeps only the fractional part, except for exactly 1.
	 */
	public void setParameter(double p) {
		// 1.25 becomes 0.25, -0.25 becomes 0.75, and 2 becomes 0 (never high). Exactly 1 is kept,
		// giving a wave that is always high.
		pulseWidth = (p != 1.0) ? p - Math.floor(p) : p;
	}

	public double evaluate(double t) {
		// Using floor maps negative t into [0, T) as well: with T = 2*pi, t = -1 gives a = 2*pi -
		// 1.
		double a = t - T * Math.floor(t / T);
		return a < pulseWidth * T ? 1.0 : -1.0;
	}
}
