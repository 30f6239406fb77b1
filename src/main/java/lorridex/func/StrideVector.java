/*
 * GenericVectorFunction whose single output is filled by compute. The constructor computes once,
 * setMinVal and setMaxVal always trigger, and setOutputSize triggers only when autoTriggered.
 */
package lorridex.func;

/**
 * Vector of equally spaced values from minVal to maxVal (both included),
 * e.g. as x axis for plots. It has no input vectors.
 */
public class StrideVector extends GenericVectorFunction {

	/** first value */
	protected double minVal = 0.0;
	/** last value */
	protected double maxVal = 1.0;

	public StrideVector() {
		super(0, 1, 100);
		// Fills the output at construction, so it holds values before any setter runs.
		compute();
	}

	public double getMinVal() {
		return minVal;
	}

	public void setMinVal(double minVal) {
		this.minVal = minVal;
		trigger();
	}

	public double getMaxVal() {
		return maxVal;
	}

	public void setMaxVal(double maxVal) {
		this.maxVal = maxVal;
		trigger();
	}

	@Override
	public void setOutputSize(int size) {
		super.setOutputSize(size);
		if (autoTriggered) trigger();
	}

	/**
	 * Fills the output: a single point is minVal.
	 */
	protected void compute() {
		int n = getOutputSize();
		// For 100 points from 0 to 1 the step is 1/99 and the last point is 99/99 = 1. One point
		// gives step 0 and just minVal; zero points fill nothing.
		double step = n > 1 ? (maxVal - minVal) / (n - 1) : 0;
		for (int i = 0; i < n; i++)
			outputValues[0].set(i, minVal + i * step);
	}
}
