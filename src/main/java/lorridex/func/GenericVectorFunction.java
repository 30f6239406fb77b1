package lorridex.func;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

/**
 * Bean base class for function-models with N input vectors and M output vectors. 
 * It enables you to combine states of more than one vectors in an 
 * <code>StateCombiner</code>.
 * <p>
 * Subclasses of this function bean should implement the
 * <code>compute</code> method to implement a non-trivial function
 * model.
 * 
 * @see StateCombiner
 */
public abstract class GenericVectorFunction extends GenericFunction
{
	/** the N input vectors.*/
	protected DVector[] inputValues;
	/** the M output vectors.*/
	protected DVector[] outputValues;
	/** length of each output vector; a negative value -k means the output
	 * takes the length of input vector k-1.*/
	protected int[] outputLength;
	/** if true, trigger only after all input vectors have been set */
	protected boolean combineMode;
	/** records which input vectors have been set */
	protected StateCombiner states;

	public GenericVectorFunction()
	{
		// Default: two input vectors, one output vector of length 100.
		this(2,1,100);
	}

	/**
	 * Create a <code>GenericVectorFunction</code> object with given input and
	 * output sizes.
	 * 
	 * @param nIn the number of input vectors
	 * @param nOut the number of output vectors
	 * @param len the size of the output vectors
	 */
	public GenericVectorFunction( int nIn, int nOut, int len )
	{
		inputValues = new DVector[ nIn ];
		outputValues = new DVector[ nOut ];
		// if positive the positive value gives the fixed length
		outputLength = new int[ nOut ];
		// if negative the input-vector corresponding to this negative value give
		// the length of the output vector
		for (int i=0; i<nOut; i++) setOutputLength(i,len);
		autoTriggered = true;
		combineMode = false;
		// delivers true if all inputs have delivered
		states = new StateCombiner(nIn);
	}

	/**
	 * Computes the outputs and fires a vector event, but only if all
	 * input vectors exist. Output vectors with negative length are
	 * recreated with the length of their input vector first.
	 */
	public void trigger()
	{
		
		for ( int i=0; i < inputValues.length; i++ ) {
			if ( inputValues[i] == null ) {
				// Returns silently, with no compute and no event, until every input slot has been
				// set.
				return; // Not all inputs exist
			}
		}
		// construct all output-vectors with negativ output-length
		for (int i = 0; i < outputValues.length; i++ ) {
			if (outputLength[i] < 0) { 
				// A length of -k takes the dimension of input k-1, so k must be between 1 and the
				// input count. With outputLength[i] = -1 and a 50-element input 0, output i
				// becomes a DVector of 50.
				int newSize = (inputValues[(-outputLength[i])-1]).getDimension();
				outputValues[i] =  new DVector( newSize );
			}
		}
		// calculate all outputs
		compute();
		fireVectorEvent( new VectorEvent( this, outputValues) );
	}
/** 
 * The number of input vectors.
 * @return nIn
 */
	public int getNInput(){
		return inputValues.length;
	}
	
	public void setNInput( int nIn ){
		inputValues = new DVector[nIn];
		// Resizing discards all inputs and the record of which were set.
		states = new StateCombiner( nIn );
	}
/**
 * the number of output vectors.
 * @return nOut
 */
	public int getNOutput(){
		return outputValues.length;
	}
	public void setNOutput( int nOut ){
		outputValues = new DVector[nOut];
		// Lengths reset to 0, while output vectors stay null until setOutputLength is called for
		// each index.
		outputLength = new int[nOut];
	}

	/**
	 * Get the length of the specified output vector.
	 * 
	 * @param i index of the vector-array
	 * @return the output length
	 */
	public int getOutputLength(int i) {
		return outputLength[i];
	}

	/**
	 * Get the length of the output-vectors.
	 * @return array containing length for each output vector.
	 */
	public int[] getOutputLength() {
		// Returns the internal array; writing to it changes stored lengths without recreating any
		// vector.
		return outputLength;
	}
	/**
	 * Set the length of the specified output vector.
	 * 
	 * @param i the index of the vector-array
	 * @param len the output length
	 */
	public void setOutputLength( int i, int len ) {
		outputLength[i] = len;
		// A negative len stores only the marker; the vector is created at the next trigger.
		if ( len >= 0 )
				outputValues[i] = new DVector( len );
	}
	/**
	 * Set the output lengths
	 * 
	 * @param len array containing length for each output vector.
	 */
	public void setOutputLength( int[] len ) {
		for (int i = 0; i < outputValues.length; i++ ) {
			setOutputLength(i, len[i]);
		}
	}
	/**
	 * Set the length of all output vectors.
	 * 
	 * @param len the output length
	 */
	public void setAllOutputLengths( int len ) {
		for (int i = 0; i < outputValues.length; i++ ) {
			setOutputLength(i, len);
		}
	}
	/**
	 * @param n the index of the input vector
	 * @param v the input vector
	 */
	public void setInputVector( int n, DVector v ) {
		inputValues[n] = v;
		states.setState( n );
		// if there is a combinatorial dependency trigger if all vectors have given input. 
		// But if there is no combinatorial dependency trigger if at least one input vector has given input.  
		if ( autoTriggered && ( !combineMode || states.getCombinedState() ) )	{
			// In combine mode this runs only once every input has been set since the last reset,
			// and the reset makes the next round wait for all inputs again; otherwise every call
			// triggers.
			trigger();
			if ( combineMode )
				states.reset();
		}
	}
	public void setAllInputVectors( DVector[] vecs ) {
		// Stores the array itself, so its length becomes the input count; states is neither
		// resized nor updated.
		inputValues = vecs;
		if ( autoTriggered )
			trigger();
	}
	public int getOutputSize(){ return getOutputLength( 0 );}
	public void setOutputSize( int len ){ setOutputLength(0,len);}
	public DVector getOutputVector(){return outputValues[0];}
	public void setInputVector( DVector v ){setInputVector( 0, v);}
	
	/**
	 * Getting a single output value of a multioutput function.
	 * 
	 * @param i the single y-value
	 * @return the output value of the specified index
	 */
	public double getOutputValues(int i)
	{
		// Reads component i of output vector 0, not output vector i.
		return (getOutputVector()).get(i);
	}
	public DVector getOutputVector(int i){
		return outputValues[i];
	}
	public DVector[] getAllOutputVectors(){
		return outputValues;
	}
	public boolean isCombineMode() {
		return combineMode;
	}

	public void setCombineMode(boolean b) {
		combineMode = b;
	}
}
