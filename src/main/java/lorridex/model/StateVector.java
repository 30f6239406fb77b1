/*
 * Stores one int state per element in an array that setNumberOfElements resizes and restart
 * zeroes; getStateCounts tallies how many elements are in each state.
 */
package lorridex.model;

import java.util.Arrays;

/**
 * A vector of small non-negative integer states, one per element, such as the states of particles.
 */
public class StateVector implements java.io.Serializable {

  /** The state of each element. */
  protected int[] states = new int[0];

  public int getNumberOfElements() {
    return states.length;
  }

  /**
   * Sets the number of elements; the states of kept elements stay, new elements are in state 0.
   */
  public void setNumberOfElements(int n) {
    states = Arrays.copyOf(states, n);
  }

  public int getState(int i) {
    return states[i];
  }

  public void setState(int i, int s) {
    states[i] = s;
  }

  /**
   * Gets the number of elements in each state: count[s] for s = 0..max(2, largest state).
   */
  public int[] getStateCounts() {
    // Starting at 3 keeps at least three counts: states [0, 4, 1] give 5 entries, [1, 1, 0, 0, 1].
    // A negative state throws ArrayIndexOutOfBoundsException.
    int n = 3;
    for (int s : states) n = Math.max(n, s + 1);
    int[] count = new int[n];
    for (int s : states) count[s]++;
    return count;
  }

  /**
   * Puts every element back into state 0.
   */
  public void restart() {
    Arrays.fill(states, 0);
  }

}
