package lorridex.func;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

/**
 * 
 * Bean base class for all function-models with N input values and 
 * M output values. 
 * <p>
 * This Bean only should be a storage place for the out- and input
 * values and a vector for the single outputs. 
 * It contains listeners and fires events to all registered 
 * listeners, but it does not perform any function operations. 
 * For this please have a look at <code>GenericFunction</code>. 
 */
public abstract class GenericNdFunction extends GenericFunction
{
	/** the N-dim. input vector.*/
	protected DVector inputValues;
	/** the M-dim. output vector.*/
	protected DVector outputValues;

	public GenericNdFunction() {
		// Default: two input values, two output values.
		this(2,2);
	}

	/** 
	 * creates a Generic N dimensional function with N input values and 
	 * M output values.
	 * 
	 * @param nIn
	 * @param nOut
	 */
	public GenericNdFunction( int nIn, int nOut )
	{
		inputValues = new DVector( nIn );
		outputValues = new DVector( nOut );
	}

	/**
	 * calculates the output values specified by the input values.
	 */
	protected void compute()
	{
		// The output vector is replaced by whatever computeFunction returns, so its dimension
		// comes from the subclass, not from setOutputLength.
		outputValues = computeFunction( inputValues );
	}

	/**
	 * calculates the output value specified by the input value
	 * and fires a vector event.
	 */
	public void trigger()
	{
		compute();
		// Unlike the base trigger, this event carries the freshly computed output vector.
		fireVectorEvent( new VectorEvent(this, outputValues) );
	}

	/**
	 * abstract computing (hook) method.
	 * Have a look at the Generic1dFunction for details of usage.
	 * 
	 * @param in Dvector.
	 * @return evaluated values.
	 */
	protected abstract DVector computeFunction( DVector in );

	/**
	 * the number of input values 
	 * 
	 * @return number of input values
	 */
	public int getInputLength(){
		return inputValues.getDimension();
	}
	public void setInputLength( int size ) {
		// Replaces the vector and discards all current input values; no recompute or event
		// follows.
		inputValues = new DVector(size);
	}

	/**
	 * the number of output values - the dimension of the output vector 
	 * @return the dimension of the output vector
	 */
	public int getOutputLength(){
		return outputValues.getDimension();
	}
	public void setOutputLength( int size ) {
		// The next compute replaces this vector anyway.
		outputValues = new DVector(size);
	}


	/**
	 * Get one single inputValue.
	 * @param index position in vector.
	 * @return single inputVaue
	 */
	public double getInputValues( int index )
	{
		return inputValues.get(index);
	}

	/**
	 * Replace the filters input vector with the vector
	 * constructed in the parameter <code>inputVector</code>.
	 * It will trigger an VectorEvent immediately if the filter
	 * is autoTriggered.
	 * 
	 * @param inputVector the input vector
	 */
	public void setInputVector( DVector inputVector )
	{
		// Stored by reference, not copied, so later changes by the caller show up in the next
		// compute.
		inputValues = inputVector;
		// The input vector has changed, recalculate
		if ( autoTriggered )
			trigger();
	}

	/** 
	 * @return the input vector.
	 */
	public DVector getInputVector(){
		return inputValues;
	}

	/**
	 * Set one single input value.
	 * It will trigger an VectorEvent immediately if the filter
	 * is autoTriggered.
	 * 
	 * @param index the index in the vector.
	 * @param val the value of the given index.
	 */
	public void setInputValues( int index, double val )
	{
		// index must lie within the input dimension set by the constructor or setInputLength.
		inputValues.set(index, val);
		if ( autoTriggered )
			trigger();
	}

	/**
	 * Set precisely one single input value.
	 * <code>setInputValues( ,)</code>
	 * @param inputValue
	 */
	public void singleInputValue(int index, double inputValue){
		setInputValues(index, inputValue);
	}
	/**
	 * return precisely one single output value.
	 * <code> getOutputValues( )</code>
	 * 
	 * @return output value of the given coordinate. 
	 */
	public double singleOutputValue(int coordinate){
		return getOutputValues( coordinate );
	}

	/**
	 * Get the filter output vector resulting from the last calculate.
	 * <p> 
	 * It is a <code>DVector</code> object containing the points of a
	 * of an arbitrary sampled output.
	 * 
	 * @return the full output vector since the last calculate.
	 */
	public DVector getOutputVector()
	{
		return outputValues;
	}
	/**
	 * Getting a single output value of a multioutput function.
	 * 
	 * @param index the single y-value
	 * @return the output value of the specified index
	 */
	public double getOutputValues( int index )
	{
		return outputValues.get(index);
	}

	/**
	 * Getting a single output value at the first index of the outputValues.
	 * The usage of a single output leads to this method but it should be
	 * used rather carefully, because it gives no information about the 
	 * expected output and it will loose other output-informations.
	 * <p>
	 * For a more accurate access of outputValues please fell free to 
	 * examine the <code>getOutputVector</code> Method.
	 * @return output value of the first coordinate. 
	 */
	public double getOutputValue(){
		// Only component 0; other outputs are ignored.
		return outputValues.get( 0 );
	}

	/**
	 * Replacing the output vector by a new DVector. 
	 * It doesn't produces a OutputEvent.
	 * @param v vector with same dimension the evaluation provides.
	 */
	public void setOutputVector( DVector v ) {
		// No event is fired, and the next compute overwrites this vector.
		outputValues = v;
	}

}
