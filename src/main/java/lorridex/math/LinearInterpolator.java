/*
 * Evaluates a piecewise linear function by binary search over the sorted nodes and clamps the
 * result to the end values outside the node range.
 */
package lorridex.math;

import java.util.Arrays;

import lorridex.model.Point2dVector;

/**
* Piecewise linear interpolation; outside the nodes the end values are kept,
* as PiecewiseLinearFunction does.
*/
public class LinearInterpolator extends Interpolator1D {

public LinearInterpolator (Point2dVector points) {
  super (points);
}

@Override
public double evaluate (double xx) {
  int i = Arrays.binarySearch (x, xx);
  if (i >= 0) return y[i];
  i = -i - 1;   // index of the first node beyond xx
  if (i == 0) return y[0];
  if (i == x.length) return y[i-1];
  // With nodes (0,0) and (2,4), xx=0.5 gives 0 + 4/2*0.5 = 1.
  return y[i-1] + (y[i] - y[i-1]) / (x[i] - x[i-1]) * (xx - x[i-1]);
}

// End of class LinearInterpolator
}
