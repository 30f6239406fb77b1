package lorridex.math;

/**
* Complex numbers vector class.
*/
public class CVector implements Cloneable {

/** Real part of the complex vector. */
protected DVector re;
/** Imaginary part of the complex vector. */
protected DVector im;

/**
* Creates vectors of initial dimension n.
* @param n, dimension of this new vector
*/
public CVector (int n) {
  re = new DVector (n);
  im = new DVector (n);
}

/**
* Creates a CVector from two DVector for the real and imaginary parts.
* @param re real part
* @param im imaginary part
*/
public CVector (DVector re, DVector im) {
  // Both vectors are stored by reference, and their lengths are not compared; getDimension reports
  // re's length only.
  this.re = re;
  this.im = im;
}

/**
* Creates a CVector from two double arrays for the real and imaginary parts.
* @param r real part
* @param i imaginary part
*/
public CVector (double[] r, double[] i) {
  this (new DVector (r), new DVector (i));
}

/**
* Creates a CVector from a real array. Imaginary part is set to zero.
* @param re real part
*/
public CVector (double[] re) {
  this.re = new DVector (re);
  this.im = new DVector (re.length);
}

/**
* Creates a CVector from a real vector. Imaginary part is set to zero.
* @param re real part
*/
public CVector (DVector re) {
  this.re = re;
  // The zero imaginary part is sized to match re.
  this.im = new DVector (re.getDimension());
}

/** Gets the element in the specified index. */
public Complex get (int i) {
  return new Complex (re.get(i), im.get(i));
}

/** Sets value of z in the specified index. */
public void set (int i, Complex z) {
  re.set (i, z.real());
  im.set (i, z.imag());
}

/** Gets the number of dimensions. */
public int getDimension () {
  return re.getDimension();
}

/** Gets the vector of real elements. */
public DVector getReal () {
  return re;
}

/**
* Sets the real part of the vector to a new real value.
* Will not be affected if the dimensions of the vectors don't match!
* To change the dimension of the vector, set a new CVector.
*/
public void setReal (DVector re) {
  // A dimension mismatch is silently ignored, with no exception.
  if (re.getDimension() == this.re.getDimension())
    this.re = re;
}

/** Gets the vector of imaginary elements. */
public DVector getImag () {
  return im;
}

/**
* Set the imaginary part of the vector to a new imaginary value.
* Will not be affected if the dimensions of the vectors don't match!
* To change the dimension of the vector, set a new CVector.
*/
public void setImag (DVector im) {
  if (im.getDimension() == this.im.getDimension())
    this.im = im;
}

/** Gets the vector of absolute values. */
public DVector getAbs () {
  int n = re.getDimension();
  double[] r = new double[n];
  for (int i=0; i<n; i++) r[i] = Complex.abs(get (i));
  return new DVector (r);
}

/**
* Sets the absolute values of the vector elements, keeping their phases.
* Will not be affected if the dimensions of the vectors don't match!
* To change the dimension of the vector, set a new CVector.
*/
public void setAbs (DVector r) {
  int n = re.getDimension();
  if (r.getDimension() != n)
    return;
  // Phases are taken before any element is overwritten, so each new value uses its original phase.
  DVector phase = this.getPhase();
  for (int i=0; i<n; i++) set (i, Complex.createFromPolar (r.get(i), phase.get(i)));
}

/** Gets the vector of phases. */
public DVector getPhase () {
  int n = re.getDimension();
  double[] phi = new double[n];
  for (int i=0; i<n; i++) phi[i] = Complex.argument (get (i));
  return new DVector (phi);
}

/**
* Sets the phases of the vector elements, keeping their absolute values.
* Will not be affected if the dimensions of the vectors don't match!
* To change the dimension of the vector, set a new CVector.
*/
public void setPhase (DVector phi) {
  int n = re.getDimension();
  if (phi.getDimension() != n)
    return;
  // Magnitudes are taken before the loop rewrites elements.
  DVector r = this.getAbs();
  for (int i=0; i<n; i++) set (i, Complex.createFromPolar (r.get(i), phi.get(i)));
}

/** Gets the Euclidean norm of the vector. */
public double norm () {
  // Combines the two part norms, so real norm 3 and imaginary norm 4 give 5.
  return Math.hypot (re.norm(), im.norm());
}

/** Destructive timesEquals. */
public CVector timesEquals (double s) {  
  re.timesEquals(s);
  im.timesEquals(s);
  return this;
}

/** String representation of the complex vector. */
@Override
public String toString () {
  String result = "[";
  int n = re.getDimension();
  // The last element is appended after the loop so that no trailing comma is written.
  for (int i=0; i<n-1; i++) result += get(i).toString() + ",";
  return result + get(n-1).toString() + "]";
}

/**
* String representation of the complex vector.
* @param prec , number of precise digits
* @param withNewline , flag to add a newline('\n') or not.
*/
public String toString (int prec, boolean withNewline){
  String result = "[";
  int n = re.getDimension();
  for (int i=0; i<n-1; i++) {
    result += get(i).toString(prec) + ",";
    // A newline follows each comma, never the last element.
    if(withNewline) result += "\n";
  }
  return result + get(n-1).toString(prec) + "]";
}

// End of class CVector
}
