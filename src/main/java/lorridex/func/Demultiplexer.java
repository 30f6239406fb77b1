package lorridex.func;

import java.io.Serializable;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

/** Been that routes its input values to different
 *  single outputs. In the easiest case, the input
 *  values are just relayed to the outputs in the
 *  same order as they ocurr.
 *    The demultiplexer can be used in conjunction with
 *  the hierarchical sub-Beens in order to arrange
 *  large output matrices in hierarchical sub-trees.
 *    A demultiplexer could also be interpreted as a
 *  empty matrix function, if this matrix function
 *  keeps no logical connection between the input
 *  values.
 */

public class Demultiplexer
    extends GenericNdFunction
    implements Serializable
{
    
//////////////////////////////////
// CONSTRUCTORS
    
    /** Constructs a demultiplxer with two inputs and two outputs.
     */
    
    public Demultiplexer()
    {
        // Default is two channels.
        this(2);
    }
    
    /** Constructs a demultiplxer with <code>nIn</code> inputs and
     *  outputs.
     *
     *  @param nIn the dimensionality of the inputs and outputs
     */
    
    public Demultiplexer( int nIn )
    {
        // Input and output counts start equal; setInputLength keeps them equal.
        super( nIn, nIn );
    }
    
//////////////////////////////////
// OTHER METHODS
    
    protected DVector computeFunction( DVector in )
    {
	// Identity mapping: output i takes input i, with no link between channels.
	return in.copy();
    }
    
    /** Propagates all inputs to the corresponding outputs.
     */
    
    public void trigger()
    {
	// Compute first so listeners get the outputs of the current inputs, not the previous ones.
	compute();
	fireVectorEvent( new VectorEvent( this, outputValues ));
    }
    
    /** Changes the number of in and output values of this beans.
     */
    
    public void setInputLength( int size )
    {
	// Replaces the input vector, so earlier input values are dropped; the output is then resized
	// to the same length.
	inputValues = new DVector( size );
	setOutputLength( size );
    }
    
    /** Sets a bean's single input value with a vector input and triggers
     *  beans with <code>autoTriggered</code> set to <code>true</code>
     */
    
    public void setInputValues( int index, double val )
    {
	// The index must lie within the current input length.
	inputValues.set( index, val );
	if( autoTriggered )
	    trigger();
    }
    
   
}
