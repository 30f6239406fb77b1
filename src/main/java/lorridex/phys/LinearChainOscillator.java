package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Matrix;

/**
 * Masses in a row joined by springs and dampers. setMatrices turns the three vectors into the
 * matrices m, c and b.
 */
public class LinearChainOscillator extends GenericCoupledSprings {

	protected DVector mVec, cVec, bVec;

	public LinearChainOscillator() {
		super();
		mVec = new DVector(1.0, 1.0, 1.0);
		cVec = new DVector(1.0, 1.0, 1.0, 1.0);
		bVec = new DVector(0.0, 0.0, 0.0, 0.0);
		setMatrices();
	}

	public DVector getMasses() {
		return mVec;
	}

	public void setMasses(DVector v) {
		// A vector with no entries is ignored and the old masses are kept. Springs and dampers
		// need at least two entries.
		if (v.getDimension() >= 1) {
			mVec = v;
			setMatrices();
		}
	}

	public void setMass(int i, double m) {
		// Changes the stored vector in place, then rebuilds all matrices.
		DVector v = getMasses();
		v.set(i, m);
		setMasses(v);
	}

	public DVector getSpringStiffnesses() {
		return cVec;
	}

	public void setSpringStiffnesses(DVector v) {
		if (v.getDimension() >= 2) {
			cVec = v;
			setMatrices();
		}
	}

	public void setSpringStiffness(int i, double c) {
		DVector v = getSpringStiffnesses();
		v.set(i, c);
		setSpringStiffnesses(v);
	}

	public DVector getDamperCoefficients() {
		return bVec;
	}

	public void setDamperCoefficients(DVector v) {
		if (v.getDimension() >= 2) {
			bVec = v;
			setMatrices();
		}
	}

	public void setDamperCoefficient(int i, double b) {
		DVector v = getDamperCoefficients();
		v.set(i, b);
		setDamperCoefficients(v);
	}

	protected void setMatrices() {

		// n masses need n+1 springs and n+1 dampers. The dimension of the
		// problem is limited by the shortest of the three vectors.

		int n, i;
		n = mVec.getDimension();
		// The defaults give n = min(3, 4-1, 4-1) = 3. With 5 springs and 3 masses, n stays 3.
		if (cVec.getDimension() <= n) {
			n = cVec.getDimension() - 1;
		}
		if (bVec.getDimension() <= n) {
			n = bVec.getDimension() - 1;
		}

		m = new Matrix(n, n); // instantiation needed when n changes during run
								// time
		c = new Matrix(n, n);
		b = new Matrix(n, n);

		for (i = 0; i < n; i++) {
			m.set(i, i, mVec.get(i)); // Mass matrix
		}
		setChainMat(c, cVec, n); // c has dimension n!
		setChainMat(b, bVec, n); // b has dimension n!

		// X0 is replaced by a new DVector(n) only when n changes, so otherwise its values are
		// kept.
		if (n != getX0().getDimension()) {
			setX0(new DVector(n));
		}

		inform();

	}

	// Creates "chain-like" damper and stiffness matrices
	protected void setChainMat(Matrix m, DVector v, int n) {

		// The following creates a matrix with dimension n x n with the following
		// structure:
		// v0+v1 -v1 0 0 0
		// -v1 v1+v2 -v2 0 0
		// 0 -v2 v2+v3 -v3 0
		// 0 0 -v3 v3+v4 -v4
		// 0 0 0 -v4 v4+v5
		// For this, we need n+1 elements of the vector v.

		int i;
		// For n = 3 the loop runs only for i = 1. The last row then gets -v2 and v2 + v3.
		m.set(0, 0, v.get(0) + v.get(1));
		if (n > 1) m.set(0, 1, -v.get(1));

		for (i = 1; i < n - 1; i++) {
			m.set(i, i - 1, -v.get(i));
			m.set(i, i, v.get(i) + v.get(i + 1));
			m.set(i, i + 1, -v.get(i + 1));
		}
		if (n > 1) m.set(n - 1, n - 2, -v.get(n - 1));
		m.set(n - 1, n - 1, v.get(n - 1) + v.get(n));
	}

} // LinearChainOscillator
