package lorridex.func;

import lorridex.math.DVector;

/**
 * just a vector constant ; generates an ouput vector of length 3
 */
public class ConstantVector extends GenericVectorFunction {

	/** generates the vector (1, 2, 3) */
	public  ConstantVector() {
		super(0,1,3);
		outputValues[0] = new DVector(1.0, 2.0, 3.0);
	}

	/** gets the output vector 
	 * @return	the output vector
	 */
	public DVector getVector() {
		return outputValues[0];
	}

	/** sets the output vector 
	 * @param	v	new value of output vector
	 */
	public void setVector(DVector v) {
   		// Stores the given reference without copying it and without calling trigger().
   		outputValues[0] = v;
	}

	/** no actual computation is done here for this sort of bean */
	protected void compute() {
	}

}
