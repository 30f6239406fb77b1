package lorridex.func;

import lorridex.math.DVector;
import lorridex.math.Polynomial;
import lorridex.model.Point2dVector;

/**
 * Bean representing a function which takes an x- and a y-DVector
 * as its input (originating from whatever source in the program),
 * fits a polynomial of degree d (given by setDegree())
 * and offers the polynomial coefficients as output (i.e. getPolynomial() 
 * returns a Polynomial object.
 * 
 */
public class PolynomialFitFunction extends GenericVectorFunction {
// properties: degree (of the fitting polynomial)

	protected int degree = 3;

	public PolynomialFitFunction() {
		super(2,1,3);
		// 2 input vectors: xcoords, ycoords; 1 output vector
	}

	/** Fit polynomial of deg. degree.
	  We need at least degree+1 points; if the fit fails,
	  the output is an empty vector. */
	@Override
	protected void compute() {
		// calculate fitting polynomial
		try {
			// Any RuntimeException from the fit is caught, and the output becomes a zero-length
			// vector instead of propagating.
			outputValues[0]=Polynomial.computeFitPolynomial(inputValues[0],inputValues[1],degree).getCoeff();
		} catch (RuntimeException exc) {
			outputValues[0]=new DVector(0);
		}
	}

	/** Get the degree of the fit polynomial */
	public int getDegree() { return degree; }

	/** Set the degree of the fit polynomial. This will cause
	 * a change in the function's output vector size. */
	public void setDegree(int d) { 
		// The degree is not validated. trigger() recomputes right away, whatever the autoTriggered
		// setting.
		degree=d; 
		trigger();
	}

	public void setXCoordinates(DVector v) {
		setInputVector(0,v);
	}

	public void setYCoordinates(DVector v) {
		setInputVector(1,v);
	}

	/**
	 * x is set before y, and p must not be null.
	 */
	public void setPoints(Point2dVector p) {
		setInputVector(0,p.getXCoords());
		setInputVector(1,p.getYCoords());
	}

	public Polynomial getPolynomial() {
		// After a failed fit this Polynomial is built from the empty output vector.
		return new Polynomial(getOutputVector());
	}

}
