/*
 * Builds Newton divided differences once and evaluates the interpolating polynomial by nested
 * multiplication.
 */
package lorridex.math;

import lorridex.model.Point2dVector;

/**
* The single polynomial through all nodes, in Newton's form with divided differences.
*/
public class NewtonInterpolator extends Interpolator1D {

/** The divided differences [y_0], [y_0,y_1], ... */
protected double[] d;

public NewtonInterpolator (Point2dVector points) {
  super (points);
  d = y.clone ();
  // Working from the top index down leaves d[i-1] at order k-1 when it is used. Two nodes with the
  // same x cause a division by zero.
  for (int k=1; k<d.length; k++)
    for (int i=d.length-1; i>=k; i--) d[i] = (d[i] - d[i-1]) / (x[i] - x[i-k]);
}

@Override
public double evaluate (double xx) {
  double p = 0;
  // Nested evaluation: p = d0 + (xx-x0)*(d1 + (xx-x1)*(...)).
  for (int i=d.length-1; i>=0; i--) p = p*(xx - x[i]) + d[i];
  return p;
}

// End of class NewtonInterpolator
}
