/*
 * Simulates coupled masses by giving the SolveODEFunction base an ODE whose state vector holds
 * displacements in its first half and velocities in its second. The ODE and getAccelerations both
 * compute a = (f − v·B − x·C)·M⁻¹ with DVector.times. The inner ODE reads the live matrices and
 * force function at each evaluation, so changes made through the setters or the returned matrices
 * reach later steps.
 */
package lorridex.phys;

import lorridex.func.Generic1dFunction;
import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.Matrix;
import lorridex.math.ODE;

public class GenericCoupledSprings extends SolveODEFunction {
	
	protected Matrix m;
	protected Matrix c;
	protected Matrix b;
	protected Generic1dFunction externalForceFunction;
	
	public GenericCoupledSprings() {
		super();
		m = Matrix.identity(3, 3);
		c = new Matrix(new double[] {2, -1, 0, -1, 2, -1, 0, -1, 2}, 3);
		b = new Matrix(3, 3);
		// m must be set before this line, because the ODE constructor sizes its initial vector as
		// twice m's column count (six for these defaults).
		setOde(new CoupledSpringsODE());
		externalForceFunction = null;
		restart();
	}
	
	public Matrix getM() {
		return m;
	}
	
	public Matrix getC() {
		return c;
	}
	
	public Matrix getB() {
		return b;
	}
	
	public DVector getX0() {
		DVector xv0 = getInitialValues();
		return xv0.getDVector(0, xv0.getDimension() /2 - 1);
	}
	
	/**
	 * When the stored initial vector is not exactly twice x0's length, a new vector of length 2n
	 * replaces it and the old velocities are dropped; otherwise only the first half is
	 * overwritten.
	 */
	public void setX0(DVector x0) {
		DVector xv0 = getInitialValues();
		int n = x0.getDimension();
		if (xv0.getDimension() != n*2) {
			xv0 = new DVector(n*2);
		}
		xv0.setDVector(0, n-1, x0);
		setInitialValues(xv0);
	}
	
	public DVector getV0() {
		DVector xv0 = getInitialValues();
		int vStart = xv0.getDimension() / 2;
		return xv0.getDVector(vStart, xv0.getDimension() - 1);
	}
	
	public void setV0(DVector v0) {
		DVector xv0 = getInitialValues();
		int n = v0.getDimension();
		if (xv0.getDimension() != n*2) {
			xv0 = new DVector(n*2);
		}
		xv0.setDVector(n, n*2-1, v0);
		setInitialValues(xv0);
	}
	
	public Generic1dFunction getExternalForceFunction() {
		return externalForceFunction;
	}

	public void setExternalForceFunction(Generic1dFunction externalForceFunction) {
		this.externalForceFunction = externalForceFunction;
	}
	
	public DVector getDisplacements() {
		DVector xv = getOutputVector();
		return xv.getDVector(0, xv.getDimension() / 2 - 1);
	}
	
	public DVector getVelocities() {
		DVector xv = getOutputVector();
		int dim = xv.getDimension() / 2;
		return xv.getDVector(dim, dim*2 - 1);
	}
	
	public DVector getAccelerations() {
		DVector xv = getOutputVector();
		int dim = xv.getDimension() / 2;
		DVector x = xv.getDVector(0, dim - 1);
		DVector v = xv.getDVector(dim, dim*2 - 1);
		DVector f;
		DVector a;
		
		if (externalForceFunction != null) {
			// The force is taken at the current solver time, so it matches the time of the output
			// state.
			f = externalForceFunction.computeFunction(getTime());
		}
		else {
			f = new DVector(dim);
		}

		a = f.copy();
		a.minusEquals(v.times(b));
		a.minusEquals(x.times(c));
		// Example with the defaults: x = (1, 0, 0), v = 0 and no force give x·C = (2, −1, 0), so
		// the result is (−2, 1, 0).
		return a.times(m.inverse());
	}
	
	class CoupledSpringsODE extends ODE {
		
		public CoupledSpringsODE() {
			super(new DVector(m.getColumnDimension() * 2), 0);
		}
		
		public DVector f(DVector xv, double t) {
			int dim = xv.getDimension() / 2;
			DVector a = new DVector(dim * 2);
			DVector f;
			
			if (externalForceFunction != null) {
				f = externalForceFunction.computeFunction(t);
			}
			else {
				f = new DVector(dim);
			}
			
			DVector x = xv.getDVector(0, dim - 1);
			DVector v = xv.getDVector(dim, dim*2 - 1);
			
			// The derivative of the displacements is the velocity half of the state.
			a.setDVector(0, dim - 1, v);
			
			DVector dv = f.minus(v.times(b));
			dv.minusEquals(x.times(c));
			dv = dv.times(m.inverse());
			a.setDVector(dim, dim*2 - 1, dv);
			
			return a;
		}
	}
}
