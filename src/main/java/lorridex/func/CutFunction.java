package lorridex.func;

import lorridex.math.DVector;
import lorridex.model.Real2DFunction;

/**
 * is used to cut a 2D scalar function into a 1D one
 */
public class CutFunction extends GenericVectorFunction {

	/** x coordinate for start of output vector */
	protected double xMin = -1.0;
	/** x coordinate for end of output vector */
	protected double xMax = 1.0;
	/** y coordinate for constant y */
	protected double y = 0.0;
	/** flag indicating whether the vector is cut vertically */
	protected boolean vertical = false;
	/** input function */
	protected Real2DFunction field = null;
	
	/** generates x and y output vectors of 100 points */
	public  CutFunction() {
		super(0, 2, 100);
	}
	
	/** computes output vector */
	protected void compute() {
		if (field!=null) {	// still have to check that field still exists (else NullPointerException)
			// With the defaults xMin = -1, xMax = 1 and 100 points, dx = 2/99 ≈ 0.0202, so the
			// last x reaches xMax up to rounding. With one point, only xMin is written.
			int n = getNPoints();
			double dx = (xMax-xMin)/(n-1);
			double x = xMin;
			for (int i=0; i<n; i++) {
				outputValues[0].set(i,x);
				// A vertical cut holds the first argument at y and runs x along the second
				// argument.
				if (vertical) outputValues[1].set(i,field.getScalarValue(y,x));
				else outputValues[1].set(i,field.getScalarValue(x,y));
				x += dx;
			}
		}
	}

	//############################################################
	//
	// definition of user-visible parameters
	// +internal parameter to be triggered if changes occur
	//
	//############################################################
	
	public boolean isVertical() {
		return vertical;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
		trigger();
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
		trigger();
	}
	
	public double getXMin() {
		return xMin;
	}

	public void setXMin(double xMin) {
		this.xMin = xMin;
		trigger();
	}
	
	public double getXMax() {
		return xMax;
	}

	public void setXMax(double xMax) {
		this.xMax = xMax;
		trigger();
	}

	public int getNPoints() {
		return getOutputLength(0);
	}
	
	public void setNPoints(int nPoints) {
		// Resizes every output vector. Unlike the other setters here, this does not call
		// trigger().
		setAllOutputLengths(nPoints);
	}
	
	public DVector getXVector() {
		return outputValues[0];
	}
	
	public DVector getYVector() {
		return outputValues[1];
	}
	
	public Real2DFunction getScalarField() {
		return field;
	}
	
	public void setScalarField(Real2DFunction f) {
		field = f;
		trigger();
	}

}
