/*
 * Tracks per input whether a value has arrived. Callers mark each input with setState as it
 * delivers, check getCombinedState, and call reset before waiting for the next round.
 */
package lorridex.func;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Records which of n inputs have delivered a value since construction or the
 * last reset, so that a function can wait until all of them have arrived.
 */
public class StateCombiner implements Serializable {

	/** delivery flag of each input */
	protected boolean[] state;

	/**
	 * @param n number of inputs (may be 0)
	 */
	public StateCombiner(int n) {
		state = new boolean[n];
	}

	/**
	 * Marks input i as delivered.
	 */
	public void setState(int i) {
		// i must lie in 0..n-1 or the array access throws; marking an input twice is the same as
		// marking it once.
		state[i] = true;
	}

	/**
	 * @return true if all inputs have delivered (always true without inputs)
	 */
	public boolean getCombinedState() {
		for (boolean s : state)
			if (!s) return false;
		return true;
	}

	/**
	 * Clears all flags.
	 */
	public void reset() {
		Arrays.fill(state, false);
	}
}
