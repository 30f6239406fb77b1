/*
 * Specializes the generic coupled system to two masses set by scalar coefficients. Every setter
 * stores its coefficient and calls setMatrices, which rebuilds all three 2x2 matrices, keeps a
 * two-element initial state and calls inform().
 */
package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Matrix;

/**
 * Two coupled masses: M·x'' + B·x' + C·x = 0 with M = diag(m1, m2) and the
 * symmetric matrices C = [[c11, c12], [c12, c22]] and B = [[b11, b12], [b12, b22]].
 * The state is [x1, x2, v1, v2].
 */
public class TwoSprings extends GenericCoupledSprings {

	protected double m1 = 1, m2 = 1;
	protected double c11 = 2, c12 = -1, c22 = 2;
	protected double b11 = 0, b12 = 0, b22 = 0;

	public TwoSprings() {
		super();
		setMatrices();
	}

	/**
	 * Rebuilds m, c and b from the coefficients.
	 */
	protected void setMatrices() {
		m = new Matrix(new double[] {m1, 0, 0, m2}, 2);
		// Because c and b are symmetric, the result is the same whichever way the array fills the
		// matrix. The default c, [[2, -1], [-1, 2]], with unit masses has eigenvalues 1 and 3, the
		// squared mode frequencies.
		c = new Matrix(new double[] {c11, c12, c12, c22}, 2);
		b = new Matrix(new double[] {b11, b12, b12, b22}, 2);
		// The initial state is kept when it already has two elements.
		if (getX0().getDimension() != 2) {
			setX0(new DVector(2));
		}
		inform();
	}

	public double getM1() {
		return m1;
	}

	public void setM1(double m1) {
		this.m1 = m1;
		setMatrices();
	}

	public double getM2() {
		return m2;
	}

	public void setM2(double m2) {
		this.m2 = m2;
		setMatrices();
	}

	public double getC11() {
		return c11;
	}

	public void setC11(double c11) {
		this.c11 = c11;
		setMatrices();
	}

	public double getC12() {
		return c12;
	}

	public void setC12(double c12) {
		this.c12 = c12;
		setMatrices();
	}

	public double getC22() {
		return c22;
	}

	public void setC22(double c22) {
		this.c22 = c22;
		setMatrices();
	}

	public double getB11() {
		return b11;
	}

	public void setB11(double b11) {
		this.b11 = b11;
		setMatrices();
	}

	public double getB12() {
		return b12;
	}

	public void setB12(double b12) {
		this.b12 = b12;
		setMatrices();
	}

	public double getB22() {
		return b22;
	}

	public void setB22(double b22) {
		this.b22 = b22;
		setMatrices();
	}
}
