/*
 * Holds a real polynomial as a coefficient vector with the highest power first, and evaluates,
 * fits and prints it. getDegree and getCoeff(i) index that vector from its end. apply runs
 * Horner's scheme over it in stored order, and computeFitPolynomial builds a new instance from a
 * least-squares solve.
 */
package lorridex.math;

/**
* Real polynomial p(x) = a_d x^d + ... + a_1 x + a_0.
* The coefficient vector and the array constructor hold the highest power first,
* while getCoeff(i) is the coefficient a_i of x^i.
*/
public class Polynomial {

/** The coefficients, highest power first. */
protected DVector coeff;
/** Decimal places of toString, as in Maths.toString; negative means unrounded. */
protected int precision = 4;

/** Creates the empty polynomial of degree -1. */
public Polynomial () {
  this (-1);
}

/** Creates the zero polynomial with degree+1 coefficients. */
public Polynomial (int degree) {
  coeff = new DVector (degree+1);
}

/** Creates a polynomial from its coefficients, highest power first; the vector is stored. */
public Polynomial (DVector coeff) {
  this.coeff = coeff;
}

/** Creates a polynomial from its coefficients, highest power first; the array is stored. */
public Polynomial (double[] coeff) {
  this (new DVector (coeff));
}

/** Gets the coefficients, highest power first. */
public DVector getCoeff () {
  return coeff;
}

/** Gets the coefficient of x^i. */
public double getCoeff (int i) {
  // Index degree-i maps a power onto the highest-first order: for [4,0,-2] the degree is 2, so
  // getCoeff(0) reads element 2, which is -2.
  return coeff.get (getDegree() - i);
}

/** Gets the formal degree, the number of coefficients minus one. */
public int getDegree () {
  return coeff.getDimension() - 1;
}

/** Sets the decimal places of toString; negative means unrounded. */
public void setPrecision (int digits) {
  precision = digits;
}

/** Returns p(x) by Horner's scheme; 0 for the empty polynomial. */
public double apply (double x) {
  double y = 0;
  // For [4,0,-2] at x=1, y goes 4, 4, 2, so p(1) = 2.
  for (double a : coeff.getArray()) y = y*x + a;
  return y;
}

/**
* Fits the polynomial of the given degree to the points (x_i, y_i) by least squares
* (normal equations).
* @throws IllegalArgumentException if the lengths differ or there are fewer than degree+1 points
* @throws ArithmeticException if the system is singular
*/
public static Polynomial computeFitPolynomial (DVector x, DVector y, int degree) {
  int np = x.getDimension();
  if (y.getDimension() != np || np < degree+1)
    throw new IllegalArgumentException ("Need degree+1 points with x and y of equal length.");
  Matrix a = new Matrix (np, degree+1);   // column j holds x^(degree-j)
  for (int i=0; i<np; i++)
    for (int j=degree, k=0; j>=0; j--, k++) a.a[i][j] = Math.pow (x.get(i), k);
  Matrix ata = new Matrix (degree+1, degree+1);
  // Row j of ata is column j of a times a, so ata is A^T A.
  for (int j=0; j<=degree; j++) ata.a[j] = a.getColumnVector (j).times (a).getArray();
  // y times a forms the row y^T A; multiplied by (A^T A)^-1, which is symmetric, it gives the
  // solution of the normal equations as a row.
  return new Polynomial (y.times (a).times (ata.inverse()));
}

/** Text such as <code>4*x^2 - 2</code>, zero terms left out. */
@Override
public String toString () {
  String result = "";
  int d = getDegree();
  for (int i=d; i>=0; i--) {
    double c = getCoeff (i);
    // Zero coefficients print nothing; if all are zero the result stays empty and becomes 0.
    if (c == 0) continue;
    // The sign is written apart from the magnitude: a leading negative term gets a bare -, and
    // later terms get - or + between spaces.
    result += (c < 0 ? (result.isEmpty() ? "-" : " - ") : (result.isEmpty() ? "" : " + "))
      + Maths.toString (Math.abs (c), precision) + (i > 1 ? "*x^" + i : i == 1 ? "*x" : "");
  }
  return result.isEmpty() ? "0" : result;
}

// End of class Polynomial
}
