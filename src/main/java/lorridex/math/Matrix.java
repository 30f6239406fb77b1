/*
 * Represents a dense matrix as an array of row arrays, with Gauss-Jordan inversion and a bracketed
 * text form. The text form delegates each row to DVector: toString wraps rows in DVector, and
 * valueOf parses each row with DVector.valueOf and adopts the resulting arrays directly. The
 * column count n is tracked separately, so a matrix with zero rows keeps its width.
 */
package lorridex.math;

/**
* Dense real m x n matrix, stored by rows.
* Its text form is <code>[[a,b],[c,d]]</code>, one DVector text per row.
*/
public class Matrix {

/** The elements, a[row][column]. */
protected double[][] a;
/** The number of rows. */
protected int m;
/** The number of columns, kept apart from a so that it survives m==0. */
protected int n;

/**
* Constructs an m x n matrix of zeros.
* @param m number of rows
* @param n number of columns
*/
public Matrix (int m, int n) {
  this.m = m;
  this.n = n;
  a = new double[m][n];
}

/**
* Constructs an m x n matrix with every element equal to s.
* @param m number of rows
* @param n number of columns
* @param s value of each element
*/
public Matrix (int m, int n, double s) {
  this (m, n);
  for (double[] row : a) java.util.Arrays.fill (row, s);
}

/**
* Constructs a matrix from an array packed by columns: element (i,j) is vals[j*m+i].
* @param vals the elements, column after column
* @param m number of rows
* @throws IllegalArgumentException if the length of vals is not a multiple of m
*/
public Matrix (double[] vals, int m) {
  // The m==0 guard avoids dividing by zero. For a vals array of length 6 and m=2, n is 3, and
  // element (1,2) is vals[5].
  this (m, (m==0)? 0 : vals.length/m);
  if (n*m != vals.length)
    throw new IllegalArgumentException ("Array length must be a multiple of m.");
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) a[i][j] = vals[j*m + i];
}

/** Returns an m x n matrix with ones on the diagonal and zeros elsewhere. */
public static Matrix identity (int m, int n) {
  Matrix result = new Matrix (m, n);
  // For a non-square shape, only the first min(m,n) diagonal entries are set.
  for (int i=0; i<Math.min (m, n); i++) result.a[i][i] = 1;
  return result;
}

/** Gets the number of rows. */
public int getRowDimension () {
  return m;
}

/** Gets the number of columns. */
public int getColumnDimension () {
  return n;
}

/** Gets the element (i,j). */
public double get (int i, int j) {
  return a[i][j];
}

/** Sets the element (i,j). */
public void set (int i, int j, double value) {
  a[i][j] = value;
}

/**
* Gets the elements as rows.
* <b>WARNING : the array is the matrix's own, not a copy</b>.
*/
public double[][] getArray () {
  return a;
}

/** Returns a copy of the column j. */
public DVector getColumnVector (int j) {
  DVector v = new DVector (m);
  for (int i=0; i<m; i++) v.set (i, a[i][j]);
  return v;
}

/**
* Returns the inverse of this square matrix (Gauss-Jordan with partial pivoting).
* This matrix is left unchanged.
* @throws ArithmeticException if the matrix is singular
*/
public Matrix inverse () {
  // Working on row copies leaves this matrix unchanged. result starts as the identity and receives
  // the same row operations, so it ends as the inverse.
  double[][] b = new double[m][];
  for (int i=0; i<m; i++) b[i] = a[i].clone ();
  Matrix result = identity (m, m);
  double[][] x = result.a;
  for (int k=0; k<m; k++) {
    int p = k;
    // Partial pivoting picks the row with the largest |b[i][k]| at or below k.
    for (int i=k+1; i<m; i++) if (Math.abs (b[i][k]) > Math.abs (b[p][k])) p = i;
    // Only an exact zero pivot counts as singular; near-singular input still proceeds.
    if (b[p][k] == 0)
      throw new ArithmeticException ("Matrix is singular.");
    // Swaps the row references in both b and x, so that both keep the same row order.
    double[] t = b[p]; b[p] = b[k]; b[k] = t;
    t = x[p]; x[p] = x[k]; x[k] = t;
    double piv = b[k][k];
    // Scales the pivot row so that b[k][k] becomes 1.
    for (int j=0; j<m; j++) {b[k][j] /= piv; x[k][j] /= piv;}
    for (int i=0; i<m; i++) {
      double f = b[i][k];
      if (i == k || f == 0) continue;
      // Clears column k from every other row, both above and below the pivot; that is what makes
      // this Gauss-Jordan elimination.
      for (int j=0; j<m; j++) {b[i][j] -= f*b[k][j]; x[i][j] -= f*x[k][j];}
    }
  }
  return result;
}

/**
* Parses the text form <code>[[a,b],[c,d]]</code> that toString gives.
* @throws IllegalArgumentException on bad text or rows of different lengths
*/
public static Matrix valueOf (String s) {
  String t = s.trim ();
  if (!t.startsWith ("[") || !t.endsWith ("]"))
    throw new IllegalArgumentException ("Not a matrix: " + s);
  t = t.substring (1, t.length()-1).trim ();
  // The input "[]" yields a 0 x 0 matrix.
  if (t.isEmpty ()) return new Matrix (0, 0);
  if (!t.startsWith ("[") || !t.endsWith ("]"))
    throw new IllegalArgumentException ("Not a matrix: " + s);
  // For "[[1,2],[3,4]]", the text left after removing the outer brackets is "1,2],[3,4", which
  // splits into "1,2" and "3,4". The limit -1 keeps empty trailing rows.
  String[] rows = t.substring (1, t.length()-1).split ("\\]\\s*,\\s*\\[", -1);
  // The constructor's zero-length rows are replaced by the parsed arrays, which are adopted
  // without copying.
  Matrix result = new Matrix (rows.length, 0);
  for (int i=0; i<rows.length; i++) {
    result.a[i] = DVector.valueOf (rows[i]).getArray ();
    if (result.a[i].length != result.a[0].length)
      throw new IllegalArgumentException ("Rows of different lengths: " + s);
  }
  // n is set here because the constructor set it to 0.
  result.n = result.a[0].length;
  return result;
}

/** String representation <code>[[a,b],[c,d]]</code>, one line. */
@Override
public String toString () {
  String result = "[";
  // Each row array is wrapped in a DVector without being copied, only to reuse DVector's text
  // form.
  for (int i=0; i<m; i++) result += (i>0 ? "," : "") + new DVector (a[i]);
  return result + "]";
}

// End of class Matrix
}
