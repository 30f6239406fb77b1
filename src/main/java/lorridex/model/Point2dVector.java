/*
 * Keeps points as two parallel coordinate arrays, copied on construction and on every read of a
 * coordinate vector. addPoint grows both arrays by one. copy builds a new instance through the
 * copying constructor and carries over the active index, while getPoint and setPoint move single
 * points as two-element vectors.
 */
package lorridex.model;

import java.util.Arrays;

import lorridex.math.DVector;

/**
 * An ordered list of points in the plane, one of which may be the active (highlighted) point.
 * It uses no AWT, so the libGDX views can share it.
 */
public class Point2dVector implements java.io.Serializable {

  /** The coordinates of the points; point i is (x[i], y[i]). */
  protected double[] x, y;

  /** Index of the active point; negative means none. */
  protected int activePoint = -1;

  /**
   * Creates an empty vector.
   */
  public Point2dVector() {
    this(0);
  }

  /**
   * Creates n points at the origin.
   */
  public Point2dVector(int n) {
    x = new double[n];
    y = new double[n];
  }

  /**
   * Creates the points (x[i], y[i]); the arrays are copied and must have the same length.
   */
  public Point2dVector(double[] x, double[] y) {
    this.x = x.clone();
    this.y = y.clone();
  }

  /**
   * Creates the points (x.get(i), y.get(i)); the vectors are copied.
   */
  public Point2dVector(DVector x, DVector y) {
    this(x.getArray(), y.getArray());
  }

  /** Gets the number of points. */
  public int size() {
    return x.length;
  }

  /** Gets a copy of the x coordinates. */
  public DVector getXCoords() {
    return new DVector(x.clone());
  }

  /** Gets a copy of the y coordinates. */
  public DVector getYCoords() {
    return new DVector(y.clone());
  }

  /** Gets point i as the new vector (x, y). */
  public DVector getPoint(int i) {
    return new DVector(x[i], y[i]);
  }

  /** Sets point i to the first two elements of p. */
  public void setPoint(int i, DVector p) {
    // Elements of p beyond index 1 are ignored.
    x[i] = p.get(0);
    y[i] = p.get(1);
  }

  /** Appends the point (px, py). */
  public void addPoint(double px, double py) {
    int n = x.length;
    // Both arrays are copied into new ones a single element longer, so each call costs time linear
    // in the size; the active index is left as it was.
    x = Arrays.copyOf(x, n + 1);
    y = Arrays.copyOf(y, n + 1);
    x[n] = px;
    y[n] = py;
  }

  /** Gets the index of the active point; negative means none. */
  public int getActivePoint() {
    return activePoint;
  }

  /** Returns an independent copy. */
  public Point2dVector copy() {
    // The constructor clones x and y, so later changes to either object do not reach the other.
    Point2dVector c = new Point2dVector(x, y);
    c.activePoint = activePoint;
    return c;
  }

}
