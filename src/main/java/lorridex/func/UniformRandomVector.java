package lorridex.func;

/** 
 * Random vector where each component is uniformly distributed.
 * Can be used for pure noise signal or as input for random walk, for example.
 * A uniform distribution between min (inclusive) and max (exclusive) is used.
 */
public class UniformRandomVector extends lorridex.func.RandomVector {

/* Default constructor produces new vector on input trigger */
	public UniformRandomVector() {
		super();
		// minVal and maxVal already set to defaults
		compute();
	}
	
	/** Property min, inclusive */
	public double getMinVal() {
		return minVal;
	}
	public void setMinVal(double minVal) {
		// Each setter calls trigger(), so changing both bounds produces two new vectors.
		this.minVal = minVal;
		trigger();
	}

	/** Property max, exclusive */
	public double getMaxVal() {
		return maxVal;
	}
	public void setMaxVal(double maxVal) {
		this.maxVal = maxVal;
		trigger();
	}

	/** Evaluates the random function value for each component of the new vector */
	public double evaluate(double inputVal) {
		// nextDouble lies in [0,1), so each component lies in [minVal, maxVal). For example,
		// minVal 2 and maxVal 5 give values in [2,5). If minVal exceeds maxVal, the range is
		// (maxVal, minVal]. Equal bounds always return minVal.
		return minVal + (maxVal-minVal) * rng.nextDouble();
	}

	/** Minimum random value, inclusive */
	protected double minVal = 0.0;
	
	/** Maximum random value, exclusive */
	protected double maxVal = 1.0;
}
