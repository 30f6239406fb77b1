/*
 * Holds a complex matrix whose storage survives resizing, so repeated element-wise work allocates
 * nothing. The usual order is resize, then setMatrix to gather strided elements from a CMatrix,
 * then the element-wise products and sums. Every loop covers this matrix's m*n, so its operands
 * must have at least that many elements.
 */
package lorridex.math;

import lorridex.model.IndexRange;

/**
* Complex m x n matrix in flat row-major arrays ((i,j) at n*i+j) that are reused
* when the matrix is resized, for fast in-place element-wise work.
*/
public class FastCMatrix {

/** The number of rows and columns. */
protected int m, n;
/** Real and imaginary parts, row-major; they may be longer than m*n. */
protected double[] re, im;

public FastCMatrix (int m, int n) {
  this.m = m;
  this.n = n;
  re = new double[m*n];
  im = new double[m*n];
}

/** Sets the size; the storage grows when needed and the contents are not kept. */
public void resize (int m, int n) {
  this.m = m;
  this.n = n;
  // The arrays are reallocated only when the matrix grows; on shrinking, the extra storage stays
  // unused.
  if (m*n > re.length) {
    re = new double[m*n];
    im = new double[m*n];
  }
}

/**
* Copies the elements of src picked by the index ranges:
* this(i1,j1) = src(rows.start + i1*rows.stride, cols.start + j1*cols.stride).
*/
public void setMatrix (IndexRange rows, IndexRange cols, CMatrix src) {
  // The number of elements copied comes from this matrix's own m and n, so resize must set the
  // target shape first. With a row start of 1 and a stride of 2, the source rows are 1, 3, 5, and
  // so on.
  for (int i1=0; i1<m; i1++) {
    int i = rows.getStart() + i1*rows.getStride();
    for (int j1=0; j1<n; j1++) {
      int j = cols.getStart() + j1*cols.getStride();
      re[n*i1 + j1] = src.re[i][j];
      im[n*i1 + j1] = src.im[i][j];
    }
  }
}

/** Sets this to a .* b, element by element. */
public void setArrayTimes (FastCMatrix a, FastCMatrix b) {
  for (int k=0; k<m*n; k++) {
    // Applies (a+bi)(c+di) = (ac-bd) + (ad+bc)i.
    re[k] = a.re[k]*b.re[k] - a.im[k]*b.im[k];
    im[k] = a.re[k]*b.im[k] + a.im[k]*b.re[k];
  }
}

/** Multiplies this by b, element by element. */
public FastCMatrix arrayTimesEquals (FastCMatrix b) {
  for (int k=0; k<m*n; k++) {
    // The new real part is held in a temporary because the imaginary update still needs the old
    // re[k].
    double reTemp = re[k]*b.re[k] - im[k]*b.im[k];
    im[k] = re[k]*b.im[k] + im[k]*b.re[k];
    re[k] = reTemp;
  }
  return this;
}

/** Multiplies this by c. */
public FastCMatrix timesEquals (Complex c) {
  double s = c.real (), t = c.imag ();
  for (int k=0; k<m*n; k++) {
    double reTemp = re[k]*s - im[k]*t;
    im[k] = re[k]*t + im[k]*s;
    re[k] = reTemp;
  }
  return this;
}

/** Adds b to this. */
public FastCMatrix plusEquals (FastCMatrix b) {
  for (int k=0; k<m*n; k++) {
    re[k] += b.re[k];
    im[k] += b.im[k];
  }
  return this;
}

// End of class FastCMatrix
}
