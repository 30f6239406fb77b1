package lorridex.func;

import java.io.Serializable;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

/**
 * A function that merges its inputs into the output vector.
 * The order of the output vector is the same as in the input vector.
 * Input can be provided as single values or as vectors that are placed
 * at a given position of the input.
 */
@SuppressWarnings("serial")
public class Multiplexer extends GenericNdFunction implements Serializable
{
	/** states of the input values */
	protected StateCombiner states;
    /** flag to indicate whether to wait until all inputs have been set before
     *  triggering (true) or to trigger on every incoming value (false) */
    protected boolean collectInput;

    /**
     * Creates a multiplexer which takes the input from two inputs 
     */
    public Multiplexer()
    {
    	this(2);
    }
    
    /**
     * Creates a multiplexer which takes the input from several inputs 
     * @param nIn number of inputs
     */
    public Multiplexer(int nIn)
    {
    	// Input and output both have length nIn, and one state entry is kept per input position.
    	super(nIn, nIn);
    	states = new StateCombiner(nIn);
    	collectInput = true;
    }
    
    /**
     * The multiplexer only combines its inputs, so this
     * simply returns a copy of the input vector.
     */
    @Override
    protected DVector computeFunction(DVector in)
    {
            // The output is taken straight from the input, so the output order matches the input
            // order.
            return in.copy();
    }

    /**
	 * Combine the inputs into the output vector and triggers
	 * a <code>VectorEvent</code>
	 * @see GenericNdFunction#trigger()
	 */
	@Override
	public void trigger()
	{
		// Compute first so the event carries the freshly filled outputValues.
		compute();
		fireVectorEvent(new VectorEvent(this, outputValues));
	}

	@Override
	public void setInputLength(int size) {
		// Resizing replaces both the input vector and the state tracker, so values and flags
		// received earlier are lost.
		inputValues = new DVector(size);
		setOutputLength(size);
		states = new StateCombiner(size);
	}

	@Override
	public void setInputValues(int index, double val) {
		inputValues.set(index, val);
		states.setState(index);
		if(autoTriggered) {
			// With collectInput, return until every position has been set, and after firing reset
			// so the next round waits for a full set again. Without it, every value triggers at
			// once and states are never reset.
			if(collectInput && !states.getCombinedState()) return;
			trigger();
			if(collectInput) states.reset();
		}
	}

	/**
	 * Sets the values for a multiplexer based on a vector
	 * @param index position where to set the components
	 * @param v vector of incoming values
	 */
	public void setInputValueFromVector(int index, DVector v) {
		// Components go to positions index to index + dimension - 1. For example, index 2 with a
		// 3-component vector fills 2, 3 and 4. They must fit within the input length.
		for(int i = 0; i < v.getDimension(); ++i) {
			inputValues.set(index + i, v.get(i));
			states.setState(index + i);
		}
		// Triggers at most once per vector, after all of its components are stored.
		if(autoTriggered) {
			if(collectInput && !states.getCombinedState()) return;
			trigger();
			if(collectInput) states.reset();
		}
	}
    
    public boolean isCollectInput()
    {
        return collectInput;
    }

    public void setCollectInput(boolean b)
    {
        collectInput = b;
    }
}
