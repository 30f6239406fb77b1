package lorridex.math;

import lorridex.model.IndexRange;

/**
* Complex number matrices.
* Provides a simple complex matrix class which does not support linear algebra
* algorithms.
*/
public class CMatrix {

/** Real part of the matrix. */
protected double[][] re;
/** Imaginary part of the matrix. */
protected double[][] im;
/** The number of lines (row dimension). */
protected int m;
/** The number of columns (column dimension). */
protected int n;

/**
* Constructs a MxN complex matrix with all components equal to 0.
* @param m number of rows
* @param n number of columns
*/
public CMatrix (int m, int n) {  
  // Java zero-fills new double arrays, so both parts start at 0 with no fill loop.
  re = new double[m][n]; //0.
  im = new double[m][n];
  this.m = m;
  this.n = n;
}
  
/**
* Constructs a complex matrix from 2 matrices (real and imaginary).
* @param re real matrix
* @param im imaginary matrix
*/
public CMatrix (Matrix re, Matrix im) {
  this.re = re.getArray ();
  this.im = im.getArray ();
  m = this.re.length;
  // The dimensions come from re alone, so im is expected to have the same shape; a zero-row array
  // throws ArrayIndexOutOfBoundsException here.
  n = this.re[0].length;
}

/**
* Constructs a complex matrix from 2 arrays (real and imaginary).
* <b>WARNING : the arrays are stored, not copied</b>, which means that one
* should take care of side-effects when modifying one of the constructing arrays.
* @param re real array
* @param im imaginary array
*/
public CMatrix (double[][] re, double[][] im) {
  this.re = re;
  this.im = im;
  m = this.re.length;
  // The dimensions come from re alone, so im must match it; a zero-row array throws
  // ArrayIndexOutOfBoundsException on re[0].
  n = this.re[0].length;
}

/**
* Constructs a complex matrix from a real array; the imaginary part is zero.
* <b>WARNING : the array is stored, not copied</b>, which means that one
* should take care of side-effects when modifying the constructing array.
* @param re real array
*/
public CMatrix (double[][] re) {
  this.re = re;
  m = this.re.length;
  n = this.re[0].length;
  // The imaginary part is a fresh zero array shaped like re, so it is never shared with the
  // caller.
  im = new double[m][n]; 
}

/**
* Constructs a MxN complex matrix from a complex (each component equal to c)
* @param m number of rows
* @param n number of columns
* @param c complex to propagate to all component
*/
public CMatrix (int m, int n, Complex c) {  
  re = new double[m][n]; 
  im = new double[m][n];
  this.m = m;
  this.n = n;
  double cRe = c.real ();
  double cIm = c.imag ();
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      re[i][j] = cRe;
      im[i][j] = cIm;
    }
}

/**
* Constructs a complex matrix from 2 (real and imaginary) arrays and the number
* of lines.
* Note that n is deduced from m and the length of the real array (which must
* be a multiple of m).
* <b>WARNING : array components are copied, not stored; thus there is no
* side-effect concern</b>.
* @param m number of rows
* @param re real array
* @param im imaginary array
* @throws IllegalArgumentException if m==0 and re.length != 0 or
*  m!=0 and re.length not multiple of m
*/
public CMatrix (double[] re, double[] im, int m) {
  this.m = m;
  // The m==0 guard avoids a division by zero; n is then 0, and the check below passes only for an
  // empty array.
  n = (m==0)? 0 : re.length/m;
  // Integer division truncates, so a leftover is caught here. For example, length 5 with m=2 gives
  // n=2, and 4 != 5 throws.
  if (n*m != re.length)
    throw new IllegalArgumentException ("Array length must be a multiple of m.");
  this.re = new double[m][n]; 
  this.im = new double[m][n];
  // The input is read column by column: element (i,j) sits at j*m+i. For example, m=2 and
  // re={1,2,3,4} give rows [1,3] and [2,4]. The im length is not checked; a shorter im throws
  // ArrayIndexOutOfBoundsException.
  for (int i=0 ; i<m ; i++)
    for (int j=0; j<n; j++) {
      this.re[i][j] = re[j*m + i];
      this.im[i][j] = im[j*m + i];
    }
}

/**
* Returns the number of columns.
* @return the number of columns
*/
public int getColumnDimension () {
  return n;
}

/**
* Returns the number of rows.
* @return the number of rows
*/
public int getRowDimension () {
  return m;
}

/**
* Sets the <code>(i,j)</code>-th entry to a complex number.
* @param i the row index
* @param j the column index
* @param c the new value of the <code>(i,j)</code>-th entry
* @throws ArrayIndexOutOfBoundsException if <code>(i,j)</code> is outside the
* matrix dimensions
*/
public void set (int i, int j, Complex c) {  
  re[i][j] = c.real ();
  im[i][j] = c.imag ();
}

/**
* Sets the <code>(i,j)</code>-th entry to be equal to a real number.
* @param i the row index
* @param j the column index
* @param r the new value of the <code>(i,j)</code>-th entry
* @throws ArrayIndexOutOfBoundsException if <code>(i,j)</code> is outside the
* matrix dimensions
*/
public void set (int i, int j, double r) {  
  re[i][j] = r;
  im[i][j] = 0.;
}

/**
* Returns the <code>(i,j)</code>-th entry.
* @param i the row index
* @param j the column index
* @return the <code>(i,j)</code>-th entry as a complex
* @throws ArrayIndexOutOfBoundsException if <code>(i,j)</code> is outside the
* matrix dimensions
*/
public Complex get (int i, int j) {
  return new Complex (re[i][j], im[i][j]);
}

/**
* Extracts the <code>col</code>-th column as a <code>CVector</code>.
* @param col column number
* @return a vector with the same elements as the <code>col</code>-th column.
*/
public CVector getColumnVector (int col) {
  DVector vRe = new DVector (m);
  DVector vIm = new DVector (m);
  // Values are copied, so the returned vector does not track later changes to the matrix.
  for (int i=0; i<m; i++) {vRe.set (i, re[i][col]); vIm.set (i, im[i][col]);}
  return new CVector (vRe, vIm);
}

/**
* Replaces the <code>col</code>-th column with the vector <code>colVec</code>.
* @param col column number
* @param colVec vector to put as column. <b>Its dimension must be equal to the
* number of lines</b>.
*/
public void setColumnVector (int col, CVector colVec) {
  double[] vRe = colVec.getReal ().getArray ();
  double[] vIm = colVec.getImag ().getArray ();
  // Only the first m vector components are read; a longer vector's tail is ignored and a shorter
  // one throws ArrayIndexOutOfBoundsException.
  for (int i=0; i<m; i++) {re[i][col] = vRe[i]; im[i][col] = vIm[i];}
}

/**
* Extracts the <code>row</code>-th row as a <code>CVector</code>.
* @param row row number
* @return a vector with the same elements as the <code>row</code>-th row.
*/
public CVector getRowVector (int row) {  
  DVector vRe = new DVector (n);
  DVector vIm = new DVector (n);
  for (int i=0; i<n; i++) {vRe.set (i, re[row][i]); vIm.set (i, im[row][i]);}
  return new CVector (vRe, vIm);
}

/**
* Replaces the <code>row</code>-th row with the vector <code>rowVec</code>.
* @param row row number
* @param rowVec vector to put as row. <b>Its dimension must be equal to the
* number of columns</b>.
*/
public void setRowVector (int row, CVector rowVec) {
  double[] vRe = rowVec.getReal ().getArray ();
  double[] vIm = rowVec.getImag ().getArray ();
  // Only the first n components are read; a shorter vector throws ArrayIndexOutOfBoundsException.
  for (int i=0; i<n; i++) {re[row][i] = vRe[i]; im[row][i] = vIm[i];}
}

/**
* Matrix norm The Frobenius norm.
* @return sqrt of sum of squares of all elements.
*/
public double normF () {
  double f = 0.;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // Chaining hypot gives sqrt of the running sum of squares without squaring large entries.
      // For example, a single 3+4i gives hypot(0,3)=3, then hypot(3,4)=5.
      f = Math.hypot (f, re[i][j]);
      f = Math.hypot (f, im[i][j]);
    }
  return f;
}

/**
* Creates and returns a copy of the matrix plus a matrix<br>.
* <code>result = C + B</code>
* @param B the matrix to be added.
* <b>B must have the same column and row dimensions</b>.
* @return result of the summation.
*/
public CMatrix plus (CMatrix B) {  
  // The loop bounds come from this matrix, so a larger B has its extra entries ignored and a
  // smaller B throws ArrayIndexOutOfBoundsException.
  CMatrix X = new CMatrix (m, n);
  for (int i=0; i<m;i++)
    for (int j=0; j<n; j++) {
      X.re[i][j] = re[i][j] + B.re[i][j];
      X.im[i][j] = im[i][j] + B.im[i][j];
    }
  return X;
}

/**
* Adds a matrix to the current matrix.<br>
* <code>C = C + B</code>
* @param B the matrix to be added.
* <b>B must have the same column and row dimensions</b>.
* @return the current modified matrix.
*/
public CMatrix plusEquals (CMatrix B) {  
  for (int i=0; i<m;i++)
    for (int j=0; j<n; j++) {
      re[i][j] = re[i][j] + B.re[i][j];
      im[i][j] = im[i][j] + B.im[i][j];
    }
  return this;
}

/**
* Matrix multiplication The inner dimension of the matrices must agree.
* @param B CMatrix
* @return CMatrix product, X = C*B
* @throws IllegalArgumentException if the matrix dimensions are inconsistent
*/
public CMatrix times (CMatrix B) {  
  // Only the inner dimension is checked; the result is m x B.n.
  if (B.m != n)
    throw new IllegalArgumentException ("Matrix inner dimensions must agree.");
  CMatrix X = new CMatrix (m, B.n);
  for (int i=0; i<m; i++)
    for (int k=0; k<B.n; k++) {
      double s = 0.;
      double t = 0;
      for (int j=0; j<n; j++) {
        // (a+bi)(c+di) = (ac-bd) + (ad+bc)i, summed over j. For example, (1+i)(1+i) gives s=0,
        // t=2.
        s += re[i][j]*B.re[j][k] - im[i][j]*B.im[j][k];
        t += re[i][j]*B.im[j][k] + im[i][j]*B.re[j][k];
      }
      X.re[i][k] = s;
      X.im[i][k] = t;
    }  
  return X;
}

/**
* Multiply a matrix by a real scalar.
* @param s scalar
* @return CMatrix product, X = s*C
*/
public CMatrix times (double s) {  
  CMatrix X = new CMatrix (m, n);
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      X.re[i][j] = re[i][j] * s;
      X.im[i][j] = im[i][j] * s;
    }
  return X;
}

/**
* Multiply a matrix by a real scalar in place.
* @param s scalar
* @return same matrix modified, X = s*C
*/
public CMatrix timesEquals (double s) { 
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      re[i][j] = re[i][j] * s;
      im[i][j] = im[i][j] * s;
    }
  return this;
}

/**
* Multiply a matrix by a complex scalar.
* @param c complex scalar
* @return CMatrix product, X = c*C
*/
public CMatrix times (Complex c) {
  CMatrix X = new CMatrix (m, n);
  double s = c.real ();
  double t = c.imag ();
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      X.re[i][j] = re[i][j] * s - im[i][j] * t;
      X.im[i][j] = re[i][j] * t + im[i][j] * s;
    }
  return X;
}

/**
* Multiply a matrix by a complex scalar in place.
* @param c complex scalar
* @return same matrix modified, X = c*C
*/
public CMatrix timesEquals (Complex c) { 
  double s = c.real ();
  double t = c.imag ();
  double reTemp;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // The real result is held in reTemp because the next line still needs the old re[i][j];
      // writing re first would corrupt im.
      reTemp = re[i][j] * s - im[i][j] * t;
      im[i][j] = re[i][j] * t + im[i][j] * s;
      re[i][j] = reTemp;
    }
  return this;
}

/**
* Matrix termwise multiplication The dimensions of the matrices must agree.
* @param B CMatrix
* @return CMatrix product, <code>X[i,j] = C[i,j]*B[i,j])</code>
*/
public CMatrix arrayTimes (CMatrix B) {  
  CMatrix X = new CMatrix (m, n);
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      X.re[i][j] = re[i][j]*B.re[i][j] - im[i][j]*B.im[i][j];
      X.im[i][j] = re[i][j]*B.im[i][j] + im[i][j]*B.re[i][j];
    }
  return X;
}

/**
* Matrix termwise multiplication in place The dimensions of the matrices
* must agree.
* @param B CMatrix
* @return this CMatrix product, <code>C[i,j] *= B[i,j])</code>
*/
public CMatrix arrayTimesEquals (CMatrix B) { 
  double reTemp; 
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // The real result is held in reTemp because the imaginary update below still reads the old
      // re[i][j].
      reTemp = re[i][j]*B.re[i][j] - im[i][j]*B.im[i][j];
      im[i][j] = re[i][j]*B.im[i][j] + im[i][j]*B.re[i][j];
      re[i][j] = reTemp;
    }
  return this;
}

/**
* Matrix termwise division The dimensions of the matrices must agree.
* @param B CMatrix
* @return CMatrix quotient, <code>X[i,j] = C[i,j]/B[i,j])</code>
*/
public CMatrix arrayRightDivide (CMatrix B) {  
  CMatrix X = new CMatrix (m, n);
  double fac;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // Division multiplies by the conjugate over |B|^2. For example, (1+i)/(1-i) gives fac=0.5,
      // re=0, im=1. A zero B entry gives an infinite fac and Infinity/NaN entries, with no
      // exception.
      fac = 1. / (B.re[i][j]*B.re[i][j] + B.im[i][j]*B.im[i][j]);
      X.re[i][j] = (re[i][j]*B.re[i][j] + im[i][j]*B.im[i][j]) * fac;
      X.im[i][j] = (-re[i][j]*B.im[i][j] + im[i][j]*B.re[i][j]) * fac;
    }
  return X;
}

/**
* Matrix termwise division in place The dimensions of the matrices
* must agree.
* @param B CMatrix
* @return this CMatrix quotient, <code>C[i,j] /= B[i,j])</code>
*/
public CMatrix arrayRightDivideEquals (CMatrix B) { 
  double fac;
  double reTemp; 
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // Same conjugate formula as arrayRightDivide; reTemp keeps the old re[i][j] for the
      // imaginary update.
      fac = 1. / (B.re[i][j]*B.re[i][j] + B.im[i][j]*B.im[i][j]);
      reTemp = (re[i][j]*B.re[i][j] + im[i][j]*B.im[i][j]) * fac;
      im[i][j] = (-re[i][j]*B.im[i][j] + im[i][j]*B.re[i][j]) * fac;
      re[i][j] = reTemp;
    }
  return this;
}

/**
* Shift elements from a matrix: an element C_ij is shifted to
* X[p+i,q+j] if it stays within the matrix dimensions; elements shifted out
* are dropped and the freed places are 0. If p or q shifts everything out,
* a zero matrix is returned.
* @param p shift index for row dimension.
* @param q shift index for column dimension.
* @return shifted matrix.
*/
public CMatrix shift (int p, int q) {
  CMatrix B = new CMatrix (m, n);
  
  int i0In, i0Out, i1Out;
  // For 0<=p<m, output rows p..m-1 read source rows 0..m-1-p; for -m<p<0, output rows 0..m-1+p
  // read source rows -p..m-1. For example, m=4 and p=-1 fill rows 0..2 from rows 1..3.
  if (p >= 0   &  p < m) {
    i0In = 0;    i0Out = p;    i1Out = m-1;
  }
  else if (p < 0   &  p > -m) {
    i0In = -p;    i0Out = 0;   i1Out = m-1+p;
  }
  else return B; // nothing to be shifted
  
  int j0In, j0Out, j1Out;
  if (q >= 0   &  q < n) {
    j0In = 0;    j0Out = q;    j1Out = n-1;
  }
  else if (q < 0   &  q > -n) {
    j0In = -q;    j0Out = 0;   j1Out = n-1+q;
  }
  else return B; // nothing to be shifted
  
  for (int i=i0Out; i<=i1Out; i++)
    for (int j=j0Out; j<=j1Out; j++) {
      // The source index is the output index minus the shift (i0In-i0Out equals -p); the ranges
      // above keep it inside the matrix.
      B.re[i][j] = re[i+i0In-i0Out][j+j0In-j0Out];
      B.im[i][j] = im[i+i0In-i0Out][j+j0In-j0Out];
    }
  return B;
}

/** Takes the element-wise complex square root of this matrix in place. */
public CMatrix sqrt () {
  Complex z;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      // Unlike times or plus, sqrt, exp, cos and sin overwrite this matrix and return it, not a
      // copy.
      z = Complex.sqrt (new Complex (re[i][j], im[i][j]));
      re[i][j] = z.real ();
      im[i][j] = z.imag ();
    }
  return this;
}

/** Takes the element-wise complex exponential of this matrix in place. */
public CMatrix exp () {
  Complex z;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      z = Complex.exp (new Complex (re[i][j], im[i][j]));
      re[i][j] = z.real ();
      im[i][j] = z.imag ();
    }
  return this;
}

/** Takes the element-wise complex cosine of this matrix in place. */
public CMatrix cos () {
  Complex z;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      z = Complex.cos (new Complex (re[i][j], im[i][j]));
      re[i][j] = z.real ();
      im[i][j] = z.imag ();
    }
  return this;
}

/** Takes the element-wise complex sine of this matrix in place. */
public CMatrix sin () {
  Complex z;
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      z = Complex.sin (new Complex (re[i][j], im[i][j]));
      re[i][j] = z.real ();
      im[i][j] = z.imag ();
    }
  return this;
}

/**
* Returns the range matrix corresponding to the index range objects.
* <b>Warning</b> : index ranges must only catch components within this matrix
* dimensions !!!
* @param idx row index range.
* @param idy column index range.
* @return range matrix corresponding to this part of the current matrix.
*/
public CMatrix getMatrix (IndexRange idx, IndexRange idy) {
  // The result size comes from getSize, while the loops walk start..end by stride. The stride sign
  // picks the loop comparison, so descending ranges need the >= test. i1 and j1 count output
  // positions.
  CMatrix B = new CMatrix (idx.getSize(), idy.getSize());
  if (idx.getStride() > 0)
    for (int i=idx.getStart(), i1=0; i<=idx.getEnd(); i+=idx.getStride(), i1++) {
      if (idy.getStride() > 0)
        for (int j=idy.getStart(), j1=0; j<=idy.getEnd(); j+=idy.getStride(), j1++) {
          B.re[i1][j1] = re[i][j];
          B.im[i1][j1] = im[i][j];
        }
      else
        for (int j=idy.getStart(), j1=0; j>=idy.getEnd(); j+=idy.getStride(), j1++) {
          B.re[i1][j1] = re[i][j];
          B.im[i1][j1] = im[i][j];
        }
    }
  else
    for (int i=idx.getStart(), i1=0; i>=idx.getEnd(); i+=idx.getStride(), i1++) {
      if (idy.getStride() > 0)
        for (int j=idy.getStart(), j1=0; j<=idy.getEnd(); j+=idy.getStride(), j1++) {
          B.re[i1][j1] = re[i][j];
          B.im[i1][j1] = im[i][j];
        }
      else
        for (int j=idy.getStart(), j1=0; j>=idy.getEnd(); j+=idy.getStride(), j1++) {
          B.re[i1][j1] = re[i][j];
          B.im[i1][j1] = im[i][j];
        }
    }
  return B;
}

/**
* Sets the sub-matrix corresponding to the index range objects to the
* content of a <code>FastCMatrix</code>.
* <b>Warning</b> : index ranges must only catch components within this matrix
* dimensions !!!
* @param idx row index range.
* @param idy column index range.
* @param X matrix which contents must be copied to this matrix.
*/
public void setSubMatrix (IndexRange idx, IndexRange idy, FastCMatrix X) {
  // Target indices are start + k*stride, so a negative stride writes backwards. The extent comes
  // from X's dimensions, not from the range ends.
  int idx0 = idx.getStart();   int idxs = idx.getStride();
  int idy0 = idy.getStart();   int idys = idy.getStride();
  int i, j;
  for (int i1=0; i1<X.m; i1++) {
    i = idx0 + i1*idxs;
    for (int j1=0; j1<X.n; j1++) {
      j = idy0 + j1*idys;
      // FastCMatrix is read as flat row-major storage: (i1,j1) sits at X.n*i1+j1. For example,
      // X.n=3 puts (1,2) at 5.
      re[i][j] = X.re[X.n*i1 + j1];
      im[i][j] = X.im[X.n*i1 + j1];
    }
  }
}

//------------------------------------------------------------------------------
// Accessors for direct use of the complex matrix
//------------------------------------------------------------------------------

/**
* Returns a reference to the 2D array of real part.
* <b>WARNING</b> : This method returns <b>not a copy</b> but a reference !!!
*/
public double[][] getRealArray () {
  // Writes through this array change the matrix itself.
  return re;
}

/**
* Returns a reference to the 2D array of imaginary part.
* <b>WARNING</b> : This method returns <b>not a copy</b> but a reference !!!
*/
public double[][] getImagArray () {
  return im;
}

/**
* Creates and returns a copy of the matrix.
* @return a matrix of the same dimensions with similar content.
*/
public CMatrix copy () {  
  // Element values are copied into new arrays, so the copy shares no storage with this matrix.
  CMatrix X = new CMatrix (m, n);
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      X.re[i][j] = re[i][j];
      X.im[i][j] = im[i][j];
    }
  return X;
}

/**
* Initializes the matrix with the content of a matrix of same dimensions.
* @param X matrix to be duplicated to the current matrix
*/
public void setMatrix (CMatrix X) {
  // The bounds come from this matrix; X must be at least as large in both dimensions.
  for (int i=0; i<m; i++)
    for (int j=0; j<n; j++) {
      re[i][j] = X.re[i][j];
      im[i][j] = X.im[i][j];
    }
}

}
