/*
 * Collects the nodes as arrays sorted by x and leaves evaluation to subclasses, which rely on that
 * order for searching and for the divided differences.
 */
package lorridex.math;

import java.util.Arrays;
import java.util.Comparator;

import lorridex.model.Point2dVector;

/**
* Base of the interpolators through a set of points, which it holds sorted by x.
*/
public abstract class Interpolator1D {

/** The x values of the nodes, ascending. */
protected double[] x;
/** The y values of the nodes. */
protected double[] y;

/** Takes the nodes from the points, sorted by x; x and y beyond their common length are left out. */
protected Interpolator1D (Point2dVector points) {
  double[] px = points.getXCoords().getArray(), py = points.getYCoords().getArray();
  // Only the common length of the x and y coordinates is used, so any surplus values are dropped.
  Integer[] idx = new Integer[Math.min (px.length, py.length)];
  for (int i=0; i<idx.length; i++) idx[i] = i;
  // An index sort keeps each y with its x. The object sort is stable, so equal x values keep their
  // input order.
  Arrays.sort (idx, Comparator.comparingDouble (i -> px[i]));
  x = new double[idx.length];
  y = new double[idx.length];
  for (int i=0; i<idx.length; i++) {x[i] = px[idx[i]]; y[i] = py[idx[i]];}
}

/** Returns the interpolated value at x. */
public abstract double evaluate (double x);

// End of class Interpolator1D
}
