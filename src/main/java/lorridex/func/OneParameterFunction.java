/*
 * Applies one scalar function element by element: compute evaluates each entry of the single input
 * vector and stores the result at the same index of the single output vector, while setInputValue
 * and getOutputValue wrap one number as a one-element vector.
 */
package lorridex.func;

import lorridex.math.DVector;
import lorridex.model.Real1DFunction;

/**
 * For one-dimensional scalar functions 
 *
 */
public abstract class OneParameterFunction extends GenericVectorFunction implements Real1DFunction {

	/* (non-Javadoc)
	 * @see lorridex.model.Real1DFunction#evaluate(double)
	 */
	public abstract double evaluate(double t);
	
	public OneParameterFunction() {
		this (-1);
	}
	
	public OneParameterFunction (int len) {
		super (1, 1, len);
	}
	
	protected void compute() {
		// With no input vector set, nothing is evaluated and the output keeps its previous values.
		if (inputValues != null && inputValues[0] != null) {
			for (int i=0; i<inputValues[0].getDimension(); i++) {
				double res = evaluate (inputValues[0].get(i));
				outputValues[0].set(i,res);
			}
		}
	}
	
	public double getOutputValue() {
		return getOutputVector().get(0);
	}
	
	public void setInputValue(double t) {
		setInputVector(new DVector(t));
	}


}
