package lorridex.func;

import java.util.Random;

import lorridex.model.Real1DFunction;

/** 
 * Bean representing a random variable (1D). It is implemented as a function 
 * without input vectors which returns a double vector as output which contains 
 * random numbers, the distribution of which is derived from the 
 * implementation of evaluate() (which is an abstract/un-implemented method 
 * here). The default seed value is 0. Setting randomize re-creates the
 * random number generator without a fixed seed.<br>
 * 
 */
public abstract class RandomVector extends GenericVectorFunction implements Real1DFunction {

	protected int seed = 0;
	protected boolean randomize = false;
	protected Random rng;

	public RandomVector() {
		super(0,1,100);
		// With the fixed seed 0, every new instance produces the same sequence until setSeed or
		// setRandomize replaces rng.
		rng=new Random(seed);
	}

	/** Get the current seed (0 by default) */
	public int getSeed() { return seed; }

	/** Is the random number generator initialised without a fixed seed? */
	public boolean isRandomize() { return randomize; }

	@Override
	public void setOutputSize(final int size) {
		super.setOutputSize(size);
		// Without autoTriggered, the resized vector is not refilled until the next trigger().
		if (autoTriggered) {trigger();}
	}

	/** Set random seed to random auto-initialisation. */
	public void setRandomize(boolean r) { randomize=r; rng=r ? new Random() : new Random(seed); }

	/** Set random seed to integer s. */
	public void setSeed(int s) { seed=s; rng=new Random(s); }

	@Override
	protected void compute() {
		final int size = getOutputSize();
		for(int i=0; i<size; i++) {
			// The argument is always 0, so each entry's variation must come from successive draws
			// on rng.
			outputValues[0].set(i,evaluate(0));
		}
	}

	public double getOutputValue() {
		return getOutputVector().get(0);
	}

	/** Any input value only triggers a new computation. */
	public void setInputValue(double t) {
		// t is ignored; only the call itself matters.
		trigger();
	}

	/** Compute the random value for parameter x.
	!!! Must not depend on the current time!!! */
	@Override
	public abstract double evaluate(double x);

}
