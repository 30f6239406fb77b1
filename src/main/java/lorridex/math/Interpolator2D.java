/*
 * Samples a row-major grid with bilinear weights, after mapping world coordinates to fractional
 * grid indices and clamping them into the grid. The bound array can be swapped with setGrid,
 * provided its shape stays the same.
 */
package lorridex.math;

/**
* Bilinear interpolation on the grid of a Grid2DScalarField: val[row j][column i], with
* the visible columns bwX..nx-bwX-1 spanning [xMin, xMax] and the visible rows bwY..ny-bwY-1
* spanning [yMax, yMin] (y runs downwards). Points beyond the grid take the value at its edge.
*/
public class Interpolator2D {

/** The grid values, val[row][column]; bound by reference. */
protected double[][] val;
protected int bwX, bwY;
protected double xMin, xMax, yMin, yMax;

public Interpolator2D (double[][] val, int bwX, int bwY, double xMin, double xMax,
                       double yMin, double yMax) {
  this.val = val;
  this.bwX = bwX;
  this.bwY = bwY;
  this.xMin = xMin;
  this.xMax = xMax;
  this.yMin = yMin;
  this.yMax = yMax;
}

/** Binds the interpolator to another array of the same shape. */
public void setGrid (double[][] val) {
  this.val = val;
}

/** Gets the value interpolated at the world point (x, y). */
public double getValue (double x, double y) {
  int nx = val[0].length, ny = val.length;
  // Maps xMin to column bwX and xMax to column nx-bwX-1. For example, with nx=12, bwX=1, the range
  // [0,10] and x=5, the result is fi = 1 + 0.5*9 = 5.5.
  double fi = bwX + (x - xMin)/(xMax - xMin)*(nx - 2*bwX - 1);
  // Maps yMax to row bwY and yMin to the last visible row, so the rows run downwards.
  double fj = bwY + (y - yMax)/(yMin - yMax)*(ny - 2*bwY - 1);
  fi = Math.max (0, Math.min (fi, nx-1));
  fj = Math.max (0, Math.min (fj, ny-1));
  // Capping at nx-2 and ny-2 keeps i+1 and j+1 inside the grid. At the right edge, fi=nx-1 gives
  // i=nx-2 and wx=1. The grid needs at least 2 rows and 2 columns.
  int i = Math.min ((int)fi, nx-2), j = Math.min ((int)fj, ny-2);
  double wx = fi - i, wy = fj - j;
  return (1-wy)*((1-wx)*val[j][i] + wx*val[j][i+1]) + wy*((1-wx)*val[j+1][i] + wx*val[j+1][i+1]);
}

// End of class Interpolator2D
}
