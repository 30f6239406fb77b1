/*
 * Holds an immutable complex value as re + i*im, with instance arithmetic plus static functions.
 * Most of the static functions build their results through createFromPolar. The rounded text form
 * uses Maths.toString.
 */
package lorridex.math;

/**
* Immutable complex number. Every operation returns a new value.
*/
public class Complex {

/** The imaginary unit i. */
public static final Complex I = new Complex (0, 1);

/** Real part. */
protected final double re;
/** Imaginary part. */
protected final double im;

/** Creates re + i*im. */
public Complex (double re, double im) {
  this.re = re;
  this.im = im;
}

/** Creates a real number. */
public Complex (double re) {
  this (re, 0);
}

/** Gets the real part. */
public double real () {
  return re;
}

/** Gets the imaginary part. */
public double imag () {
  return im;
}

/** Returns this*s. */
public Complex times (double s) {
  return new Complex (re*s, im*s);
}

/** Returns a+z. */
public static Complex plus (double a, Complex z) {
  return new Complex (a + z.re, z.im);
}

/** Returns a/z. A zero z gives infinite or NaN parts. */
public static Complex over (double a, Complex z) {
  // Computes a/z as a*conj(z)/|z|^2, so only one division by the squared modulus is needed.
  double fac = a / (z.re*z.re + z.im*z.im);
  return new Complex (z.re*fac, -z.im*fac);
}

/** Returns |z|. */
public static double abs (Complex z) {
  return Math.hypot (z.re, z.im);
}

/** Returns the phase of z in (-pi, pi]. */
public static double argument (Complex z) {
  return Math.atan2 (z.im, z.re);
}

/** Returns r*(cos(phi) + i*sin(phi)). */
public static Complex createFromPolar (double r, double phi) {
  return new Complex (r*Math.cos (phi), r*Math.sin (phi));
}

/** Returns the principal square root of z. */
public static Complex sqrt (Complex z) {
  // Halving the principal phase keeps the result in the right half plane. For example, sqrt(-4)
  // has phase pi, giving 2*(cos(pi/2) + i sin(pi/2)), which is 2i up to a tiny rounding error in
  // the real part.
  return createFromPolar (Math.sqrt (abs (z)), argument (z)/2);
}

/** Returns e^z. */
public static Complex exp (Complex z) {
  // e^(a+ib) = e^a*(cos b + i sin b).
  return createFromPolar (Math.exp (z.re), z.im);
}

/** Returns cos(z). */
public static Complex cos (Complex z) {
  // Uses cos(a+ib) = cos a cosh b - i sin a sinh b.
  return new Complex (Math.cos (z.re)*Math.cosh (z.im), -Math.sin (z.re)*Math.sinh (z.im));
}

/** Returns sin(z). */
public static Complex sin (Complex z) {
  // Uses sin(a+ib) = sin a cosh b + i cos a sinh b.
  return new Complex (Math.sin (z.re)*Math.cosh (z.im), Math.cos (z.re)*Math.sinh (z.im));
}

/** String representation a+bi or a-bi. */
@Override
public String toString () {
  // The sign comes from the test im < 0, so an imaginary part of -0.0 prints as "+0.0i".
  return re + (im < 0 ? "-" : "+") + Math.abs (im) + "i";
}

/**
* String representation a+bi or a-bi, rounded.
* @param prec number of decimal places, as in Maths.toString
*/
public String toString (int prec) {
  return Maths.toString (re, prec) + (im < 0 ? "-" : "+") + Maths.toString (Math.abs (im), prec) + "i";
}

// End of class Complex
}
