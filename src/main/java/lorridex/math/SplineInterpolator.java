/*
 * Builds a natural cubic spline through the points. The constructor solves once for the second
 * derivatives at the nodes, and evaluate finds the interval holding its argument and combines the
 * two end values with those derivatives.
 */
package lorridex.math;

import java.util.Arrays;

import lorridex.model.Point2dVector;

/**
* Natural cubic spline (zero second derivative at the end nodes);
* outside the nodes the end pieces are continued.
*/
public class SplineInterpolator extends Interpolator1D {

/** The second derivatives at the nodes. */
protected double[] m2;

public SplineInterpolator (Point2dVector points) {
  super (points);
  int n = x.length;
  m2 = new double[n];
  // tridiagonal system for the inner nodes, solved by elimination (Thomas algorithm)
  double[] c = new double[n], r = new double[n];
  for (int i=1; i<n-1; i++) {
    double h0 = x[i] - x[i-1], h1 = x[i+1] - x[i];
    double diag = 2*(h0 + h1) - h0*c[i-1];
    c[i] = h1 / diag;
    r[i] = (6*((y[i+1] - y[i])/h1 - (y[i] - y[i-1])/h0) - h0*r[i-1]) / diag;
  }
  // Back substitution; m2[0] and m2[n-1] stay 0, which is the natural end condition.
  for (int i=n-2; i>0; i--) m2[i] = r[i] - c[i]*m2[i+1];
}

@Override
public double evaluate (double xx) {
  int i = Arrays.binarySearch (x, xx);
  // binarySearch needs x in ascending order; a miss returns -(insertion point)-1, so this gives
  // the insertion point minus 1.
  if (i < 0) i = -i - 2;   // the node left of xx
  // Clamping to [0, n-2] makes points outside the nodes, and the last node itself, use an end
  // piece.
  i = Math.max (0, Math.min (i, x.length-2));
  double h = x[i+1] - x[i], a = (x[i+1] - xx)/h, b = (xx - x[i])/h;
  return a*y[i] + b*y[i+1] + ((a*a*a - a)*m2[i] + (b*b*b - b)*m2[i+1])*h*h/6;
}

// End of class SplineInterpolator
}
