/*
 * GenericNdFunction that copies chosen input components into its output, in the order the index
 * array lists them. By default it passes on components 0 and 1.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Picks components of the input vector: output k is the input component
 * <code>index[k]</code> (0-based), or NaN if there is no such component.
 */
public class Selector extends GenericNdFunction implements Serializable {

	/** indices of the selected input components, in output order */
	protected int[] index = {0, 1};

	public int[] getIndex() {
		return index;
	}

	/**
	 * Sets the indices; the output length follows their number.
	 */
	public void setIndex(int[] index) {
		this.index = index;
		// The array is stored, not copied, so later writes into the caller's array change the
		// selection without adjusting the output length or recomputing.
		setOutputLength(index.length);
		if (autoTriggered)
			trigger();
	}

	protected DVector computeFunction(DVector in) {
		DVector out = new DVector(index.length);
		for (int k = 0; k < index.length; k++) {
			int i = index[k];
			// With index {2, 0} and input (a, b, c) the output is (c, a); an index of 5 or -1
			// gives NaN for that slot.
			out.set(k, i >= 0 && i < in.getDimension() ? in.get(i) : Double.NaN);
		}
		return out;
	}
}
