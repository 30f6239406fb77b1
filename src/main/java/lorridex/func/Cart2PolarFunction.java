/*
 * Two-in, two-out GenericNdFunction: setX and setY write the input components, computeFunction
 * maps them, and getR and getPhi read the output components.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Converts cartesian coordinates <code>(x,y)</code> to polar coordinates
 * <code>(r,phi)</code>, phi in radians within (-pi, pi]; the inverse of
 * {@link Polar2CartFunction}.
 */
public class Cart2PolarFunction extends GenericNdFunction implements Serializable {

	public Cart2PolarFunction() {
		super(2, 2);
	}

	/**
	 * Input index 0 is x and index 1 is y; output index 0 is r and index 1 is phi.
	 */
	protected DVector computeFunction(DVector in) {
		double x = in.get(0);
		double y = in.get(1);
		// Worked values: (x, y) = (-1, 0) gives r = 1 and phi = pi; the origin gives (0, 0).
		// Math.hypot avoids the overflow that squaring very large x or y would cause.
		return new DVector(Math.hypot(x, y), Math.atan2(y, x));
	}

	public double getR() {
		return getOutputValues(0);
	}

	public double getPhi() {
		return getOutputValues(1);
	}

	public void setX(double val) {
		setInputValues(0, val);
	}

	public void setY(double val) {
		setInputValues(1, val);
	}
}
