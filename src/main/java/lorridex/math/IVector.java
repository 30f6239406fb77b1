/*
 * Holds a small mutable integer vector with element access and a maximum.
 */
package lorridex.math;

import java.util.Arrays;

/**
* Vector of integers.
*/
public class IVector implements java.io.Serializable {

/** The elements of the vector. */
protected int[] v;

/**
* Creates a zero vector of dimension n.
* @param n dimension of this new vector
*/
public IVector (int n) {
  v = new int[n];
}

/**
* Creates the vector (a,b).
*/
public IVector (int a, int b) {
  // Builds a two-element vector, such as a pair of indices.
  v = new int[] {a, b};
}

/** Gets the element in the specified index. */
public int get (int i) {
  return v[i];
}

/** Sets the element in the specified index. */
public void set (int i, int value) {
  v[i] = value;
}

/** Gets the number of dimensions. */
public int getDimension () {
  return v.length;
}

/** Gets the largest element. */
public int max () {
  // getAsInt throws NoSuchElementException when the vector is empty.
  return Arrays.stream (v).max ().getAsInt ();
}

// End of class IVector
}
