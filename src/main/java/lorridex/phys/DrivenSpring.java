/*
 * Integrates a vertical driven spring through SolveODEFunction. The inner DrivenSpringODE turns
 * the state [x, v] and the time into [v, a], reading the outer parameters and force function at
 * each call. Setting m, b, c or g calls restart(). The initial values go to the solver's entries 0
 * and 1, and a new force function takes effect without a restart.
 */
package lorridex.phys;

import java.io.Serializable;

import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.ODE;
import lorridex.model.Real1DFunction;

/**
 * A mass m hanging on a spring (constant c) with damping b, under gravity g
 * and an external force F(t):
 * m·x'' = m·g - c·x - b·x' + F(t),
 * where x is the elongation of the spring, positive downwards.
 * The state is [x, v].
 */
public class DrivenSpring extends SolveODEFunction implements Serializable {

	protected double m, b, c, g;

	/** external force as a function of time; null means no force */
	protected Real1DFunction externalForceFunction;

	public DrivenSpring() {
		m = 1.0;
		b = 0.0;
		c = 10.0;
		g = 9.81;
		setOde(new DrivenSpringODE());
		externalForceFunction = null;
	}

	public double getM() {
		return m;
	}

	public void setM(double m) {
		this.m = m;
		restart();
	}

	public double getB() {
		return b;
	}

	public void setB(double b) {
		this.b = b;
		restart();
	}

	public double getC() {
		return c;
	}

	public void setC(double c) {
		this.c = c;
		restart();
	}

	public double getG() {
		return g;
	}

	public void setG(double g) {
		this.g = g;
		restart();
	}

	public double getX0() {
		return getInitialValue(0);
	}

	public void setX0(double x0) {
		setInitialValue(0, x0);
	}

	public double getV0() {
		return getInitialValue(1);
	}

	public void setV0(double v0) {
		setInitialValue(1, v0);
	}

	public Real1DFunction getExternalForceFunction() {
		return externalForceFunction;
	}

	public void setExternalForceFunction(Real1DFunction externalForceFunction) {
		this.externalForceFunction = externalForceFunction;
	}

	/**
	 * ODE on the state [x, v], starting at rest at x = 0, t = 0.
	 */
	class DrivenSpringODE extends ODE {
		public DrivenSpringODE() {
			super(new DVector(0.0, 0.0), 0.0);
		}

		public DVector f(DVector x, double t) {
			double force = externalForceFunction != null ? externalForceFunction.evaluate(t) : 0.0;
			// The acceleration is g + (F - c x - b v)/m, so m must be nonzero. With the defaults
			// the rest point is x = m g / c = 0.981, and at x = 0, v = 0 with no force the
			// acceleration is 9.81.
			return new DVector(x.get(1), g + (force - c * x.get(0) - b * x.get(1)) / m);
		}
	}
}
