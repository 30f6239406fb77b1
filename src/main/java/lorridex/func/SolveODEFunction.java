/*
 * Integrates the ODE from the current state and time to each requested time, so every call
 * continues where the last one stopped and a smaller time integrates backwards. setOde and the
 * initial-value setters reset the state. stepSize carries the adapted step from one call into the
 * next. Each step computes seven stages, estimates the error from them, and then either accepts
 * the step or retries it at a smaller size, growing or shrinking the next step.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.math.ODE;

/**
 * Function bean that solves an ODE: the input value is the time, the output vector is the
 * whole ODE state at that time. setTime(t) integrates from the current time to t with the
 * Dormand-Prince 5(4) pair, whose step size is controlled so that the estimated local error
 * stays within absoluteTolerance in every component.
 */
public class SolveODEFunction extends Generic1dFunction implements Serializable {

	/** Butcher tableau of Dormand-Prince; row 6 is also the 5th-order solution. */
	protected static final double[][] TABLEAU = {{},
		{1/5.},
		{3/40., 9/40.},
		{44/45., -56/15., 32/9.},
		{19372/6561., -25360/2187., 64448/6561., -212/729.},
		{9017/3168., -355/33., 46732/5247., 49/176., -5103/18656.},
		{35/384., 0, 500/1113., 125/192., -2187/6784., 11/84.}};
	/**
	 * Stage s is evaluated at time + NODES[s]*h. The last two nodes are both 1 because stage 6 is
	 * f at the new point, which is reused as stage 0 of the next step.
	 */
	protected static final double[] NODES = {0, 1/5., 3/10., 4/5., 8/9., 1, 1};
	/** Difference of the 5th- and 4th-order weights: the local error estimate. */
	protected static final double[] ERROR_WEIGHTS = {71/57600., 0, -71/16695., 71/1920., -17253/339200., 22/525., -1/40.};

	protected ODE ode;
	/** Initial state, the solver's own copy. */
	protected DVector initialValues = new DVector(0);
	protected double initialTime;
	/** Current state and its time. */
	protected DVector state = new DVector(0);
	protected double time;
	/**
	 * The error is not scaled by the size of the state, so large state components get no extra
	 * allowance.
	 */
	protected double absoluteTolerance = 1e-8;
	protected boolean throwStepsizeTooSmall = false;
	/** Step size to try next; 0 means the whole interval. */
	protected double stepSize;

	public SolveODEFunction() {
		super(0);
	}

	/**
	 * Sets the ODE. Its initial state and time become the initial values, and the current state
	 * goes back to them; f is not called.
	 */
	public void setOde(ODE ode) {
		this.ode = ode;
		initialValues = ode.getInitialState().copy();
		initialTime = ode.getInitialTime();
		reset();
	}

	/** Sets the state and time back to the initial ones, without an event. */
	protected void reset() {
		// A zero step size makes the next integration first try the whole interval in one step.
		state = initialValues.copy();
		time = initialTime;
		stepSize = 0;
		// The input and output are set directly, so they show the reset state without computing.
		inputValues.set(0, time);
		outputValues = state.copy();
	}

	/** Goes back to the initial values, then recomputes and fires a VectorEvent. */
	public void restart() {
		reset();
		trigger();
	}

	public double getInitialValue(int i) {
		return initialValues.get(i);
	}

	/** Sets component i of the initial state and restarts. */
	public void setInitialValue(int i, double v) {
		initialValues.set(i, v);
		restart();
	}

	public DVector getInitialValues() {
		return initialValues;
	}

	/** Sets a copy of x0 as the initial state (the length may change) and restarts. */
	public void setInitialValues(DVector x0) {
		initialValues = x0.copy();
		restart();
	}

	/** Gets the time of the current state. */
	public double getTime() {
		return time;
	}

	/** Integrates to the time t; fires a VectorEvent when autoTriggered. */
	public void setTime(double t) {
		setInputValue(t);
	}

	public double getAbsoluteTolerance() {
		return absoluteTolerance;
	}

	public void setAbsoluteTolerance(double tol) {
		absoluteTolerance = tol;
	}

	public boolean isThrowStepsizeTooSmall() {
		return throwStepsizeTooSmall;
	}

	/**
	 * When true, a step that would have to be smaller than the minimum step throws an
	 * ArithmeticException; when false it is taken at the minimum size.
	 */
	public void setThrowStepsizeTooSmall(boolean b) {
		throwStepsizeTooSmall = b;
	}

	/** Integrates to the time t and returns the state; before setOde the output stays as it is. */
	public DVector computeFunction(double t) {
		// Before setOde there is no ODE to integrate, so the last output is returned unchanged.
		if (ode == null)
			return outputValues;
		integrate(t);
		return state.copy();
	}

	/**
	 * Advances state and time to tEnd (also backwards). The minimum step is a millionth of the
	 * interval; a NaN error estimate (a state that has blown up) cannot steer the step, so such
	 * steps are taken.
	 */
	protected void integrate(double tEnd) {
		// An equal time returns at once, without calling f; otherwise the minimum span below would
		// be 0.
		if (tEnd == time)
			return;
		double dir = Math.signum(tEnd - time);
		// Integrating from 0 to 10 gives a minimum span of 1e-5.
		double hMinSpan = 1e-6 * Math.abs(tEnd - time);
		double hTry = (stepSize > 0) ? stepSize : Math.abs(tEnd - time);
		DVector[] k = new DVector[7];
		k[0] = ode.f(state, time);
		while (time != tEnd) {
			// The 4-ulp floor keeps time + h different from time even where time is large.
			double hMin = Math.max(hMinSpan, 4 * Math.ulp(time));
			boolean last = hTry >= Math.abs(tEnd - time);
			// On the last step h is exactly the remaining distance. Otherwise h has magnitude at
			// least hMin and the sign of the direction.
			double h = last ? tEnd - time : dir * Math.max(hTry, hMin);
			DVector y = null;
			// Each stage is state + h * sum of TABLEAU[s][j]*k[j]. Since row 6 equals the
			// 5th-order weights, y ends as the 5th-order solution.
			for (int s = 1; s < 7; s++) {
				y = state.copy();
				for (int j = 0; j < s; j++)
					if (TABLEAU[s][j] != 0) y.plusEquals(k[j].times(h * TABLEAU[s][j]));
				k[s] = ode.f(y, time + NODES[s] * h);
			}
			double err = 0;
			// err is the largest |h * sum of ERROR_WEIGHTS[j]*k[j]| over the components. Math.max
			// passes NaN through, so a single NaN component makes err NaN.
			for (int i = 0; i < y.getDimension(); i++) {
				double e = 0;
				for (int j = 0; j < 7; j++) e += ERROR_WEIGHTS[j] * k[j].get(i);
				err = Math.max(err, Math.abs(h * e));
			}
			boolean blownUp = Double.isNaN(err), small = Math.abs(h) <= hMin;
			if (small && err > absoluteTolerance && throwStepsizeTooSmall)
				throw new ArithmeticException("Step size too small at t = " + time);
			boolean accept = err <= absoluteTolerance || small || blownUp;
			if (accept) {
				// Setting time to tEnd on the last step, rather than adding h, keeps rounding from
				// leaving time just short of tEnd and looping again.
				time = last ? tEnd : time + h;
				state = y;
				// k[6] is f at the accepted point, so the next step needs no new call for its
				// start. A rejected step leaves both state and k[0] unchanged.
				k[0] = k[6];
			}
			if (!(accept && last)) {
				// The factor is 0.9*(tol/err)^(1/5), clamped to [0.2, 5]. With err = 32*tol it is
				// 0.45; with err = 0 it is infinite and clamps to 5.
				double fac = blownUp ? 5 : 0.9 * Math.pow(absoluteTolerance / err, 0.2);
				hTry = Math.abs(h) * Math.min(5, Math.max(0.2, fac));
			}
		}
		// After the final accepted step hTry is left as it was, so the next call starts from the
		// adapted step rather than the shortened last one.
		stepSize = hTry;
	}
}
