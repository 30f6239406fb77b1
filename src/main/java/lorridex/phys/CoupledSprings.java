/*
 * Lets m, c and b of the generic coupled system be replaced directly; each setter stores its
 * matrix and then calls inform().
 */
package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Matrix;

/**
 * Coupled spring-mass system given directly by its mass matrix m, stiffness
 * matrix c and damping matrix b (see GenericCoupledSprings for the equation).
 * A change takes effect at once, from the current state.
 */
public class CoupledSprings extends GenericCoupledSprings {

	/**
	 * Sets the mass matrix; a new dimension resets the initial state to zero.
	 * m must be invertible, and c and b must have the same dimension.
	 */
	public void setM(Matrix m) {
		this.m = m;
		int n = m.getColumnDimension();
		// Only a change in the number of columns resets the initial state; setC and setB never do.
		if (n != getX0().getDimension()) {
			setX0(new DVector(n));
		}
		inform();
	}

	public void setC(Matrix c) {
		this.c = c;
		inform();
	}

	public void setB(Matrix b) {
		this.b = b;
		inform();
	}
}
