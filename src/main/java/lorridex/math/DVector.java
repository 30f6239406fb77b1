/*
 * Wraps a double array as a mutable real vector. Arithmetic methods without the Equals suffix copy
 * the vector first and then apply the matching in-place method, so the actual loops live in the
 * xxxEquals forms. The text form written by toString is parsed back by valueOf, and Matrix builds
 * its own text form and parsing from these.
 */
package lorridex.math;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
* Real vector of doubles.
* Methods named <code>xxx</code> return a new vector, methods named
* <code>xxxEquals</code> change this vector and return it.
*/
public class DVector implements java.io.Serializable {

/** The elements of the vector. */
protected double[] v;

/**
* Creates a zero vector of dimension n.
* @param n dimension of this new vector
*/
public DVector (int n) {
  v = new double[n];
}

/**
* Creates a vector holding the given values.
* <b>WARNING : an array argument is stored, not copied</b>.
* @param values the elements
*/
public DVector (double... values) {
  // A varargs call builds a fresh array, but passing an existing array makes this vector share it
  // with the caller.
  v = values;
}

/**
* Creates a vector of dimension n with every element equal to value.
* @param n dimension
* @param value value of each element
*/
public static DVector createFilledDVector (int n, double value) {
  DVector result = new DVector (n);
  Arrays.fill (result.v, value);
  return result;
}

/** Gets the element in the specified index. */
public double get (int i) {
  return v[i];
}

/** Sets the element in the specified index. */
public void set (int i, double value) {
  v[i] = value;
}

/** Gets the number of dimensions. */
public int getDimension () {
  return v.length;
}

/** Gets the first element. */
public double x () {
  return v[0];
}

/** Gets the second element. */
public double y () {
  return v[1];
}

/**
* Gets the elements.
* <b>WARNING : the array is the vector's own, not a copy</b>.
*/
public double[] getArray () {
  return v;
}

/** Returns an independent copy of this vector. */
public DVector copy () {
  // clone copies the elements, so the copy and the original change independently.
  return new DVector (v.clone());
}

/**
* Gets the sub-vector of the elements from..to, both ends included.
* @param from first index
* @param to last index
*/
public DVector getDVector (int from, int to) {
  // copyOfRange excludes its end index, hence to+1. For example, from=1, to=3 yields three
  // elements.
  return new DVector (Arrays.copyOfRange (v, from, to+1));
}

/**
* Copies the elements of vec into the elements from..to of this vector, both ends included.
* @param from first index
* @param to last index
* @param vec the source of the elements
*/
public void setDVector (int from, int to, DVector vec) {
  // Copies to-from+1 elements from the start of vec, so vec must hold at least that many.
  System.arraycopy (vec.v, 0, v, from, to-from+1);
}

/** Returns this+b. */
public DVector plus (DVector b) {
  return copy().plusEquals (b);
}

/** Returns this-b. */
public DVector minus (DVector b) {
  return copy().minusEquals (b);
}

/** Adds b to this vector. */
public DVector plusEquals (DVector b) {
  // The loop runs over this vector's length, so b must be at least as long as this vector; the
  // same holds for every element-wise method here.
  for (int i=0; i<v.length; i++) v[i] += b.v[i];
  return this;
}

/** Subtracts b from this vector. */
public DVector minusEquals (DVector b) {
  for (int i=0; i<v.length; i++) v[i] -= b.v[i];
  return this;
}

/** Returns this*s. */
public DVector times (double s) {
  return copy().timesEquals (s);
}

/** Multiplies this vector by s. */
public DVector timesEquals (double s) {
  for (int i=0; i<v.length; i++) v[i] *= s;
  return this;
}

/** Returns the scalar product of this and b. */
public double times (DVector b) {
  double sum = 0;
  for (int i=0; i<v.length; i++) sum += v[i]*b.v[i];
  return sum;
}

/** Returns the row vector this times the matrix m. */
public DVector times (Matrix m) {
  double[][] a = m.getArray ();
  DVector result = new DVector (m.getColumnDimension ());
  // result[j] = sum over i of v[i]*a[i][j], so the matrix needs at least as many rows as this
  // vector has elements.
  for (int j=0; j<result.v.length; j++)
    for (int i=0; i<v.length; i++) result.v[j] += v[i]*a[i][j];
  return result;
}

/** Multiplies this vector element by element with b. */
public DVector arrayTimesEquals (DVector b) {
  for (int i=0; i<v.length; i++) v[i] *= b.v[i];
  return this;
}

/** Gets the Euclidean norm. */
public double norm () {
  double sum = 0;
  // Chaining hypot avoids overflow in the squares. For (3,4): hypot(0,3)=3, then hypot(3,4)=5.
  for (double d : v) sum = Math.hypot (sum, d);
  return sum;
}

/** Gets the largest element. */
public double max () {
  // getAsDouble throws NoSuchElementException when the vector is empty; the same applies to min.
  return Arrays.stream (v).max ().getAsDouble ();
}

/** Gets the smallest element. */
public double min () {
  return Arrays.stream (v).min ().getAsDouble ();
}

/**
* Searches key in the ascending elements, as java.util.Arrays.binarySearch does.
* @return the index of key, else -(insertion point)-1
*/
public int binarySearch (double key) {
  // The elements must be ascending. For [1,3,5], key 4 gives -3, because its insertion point is 2.
  return Arrays.binarySearch (v, key);
}

/** Returns true for each positive element. */
public boolean[] toBoolean () {
  boolean[] b = new boolean[v.length];
  for (int i=0; i<v.length; i++) b[i] = v[i] > 0;
  return b;
}

/**
* Parses the text form <code>[a,b,...]</code> that toString gives.
* @throws IllegalArgumentException (NumberFormatException) on bad text
*/
public static DVector valueOf (String s) {
  // Brackets, spaces, commas and semicolons are all delimiters, and empty tokens are skipped, so
  // "[]" yields a zero-length vector.
  StringTokenizer st = new StringTokenizer (s, "[] ,;");
  double[] values = new double[st.countTokens()];
  for (int i=0; i<values.length; i++) values[i] = Double.parseDouble (st.nextToken());
  return new DVector (values);
}

/** String representation <code>[a,b,...]</code> of the vector. */
@Override
public String toString () {
  String result = "[";
  // Each element is written with Double.toString, which valueOf reads back exactly.
  for (int i=0; i<v.length; i++) result += (i>0 ? "," : "") + v[i];
  return result + "]";
}

// End of class DVector
}
