package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Function for computing the (scalar) sum of several values.
 * The maximum input length is 2. An unlimited amount of values
 * can be summed with several of these components which are
 * chained together through public connections.<br>
 * Note a slightly more flexible component called SumVectorFunction
 * which allows to sum the elements of input vectors. */
public class SumFunction extends lorridex.func.GenericNdFunction implements Serializable {

/** Standard Constructor */
	public SumFunction(){
		// Two inputs and one output, matching the stated maximum input length of 2.
		super(2, 1);
	}

	/** Compute function and return output vector, from input vector. */
	protected DVector computeFunction( DVector v ) {
		// An empty input vector yields a sum of 0.
		double sum = 0;
		for( int i = 0; i < v.getDimension(); i++) {
			sum += v.get(i);
		}
		return new DVector( sum );
	}
}
