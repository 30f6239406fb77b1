package lorridex.func;

import lorridex.math.DVector;

/** 
 * Function for computing the vector sum of several vector values.
 * The unlimited amount of values can be summed with an unlimited amount of these components which are
 * chained together through public connections.
 * @see lorridex.model.VectorFunction
 */
public class SumVectorFunction extends lorridex.func.GenericVectorFunction {

	/** Standard Constructor */
	public SumVectorFunction() {
		super( 2, 1, -1 );
	};

	/** Compute function and store result in output vector.
	Starts from a zero vector and adds all input vectors to it. */
	protected void compute() {
		// setOutput should have been called with the correct size
		if( outputValues[0].getDimension() > 0 )
			outputValues[0] = new DVector( outputValues[0].getDimension() );
		// The loop adds into outputValues[0] in place. It therefore relies on the zero reset
		// above, or earlier sums would carry over. The reset only happens when the dimension is
		// above 0.
		for( int i = 0; i < inputValues.length; i++ ) {
			outputValues[0].plusEquals( inputValues[i] );
		}
	}
}
