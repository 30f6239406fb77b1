package lorridex.model;

import lorridex.math.Complex;

/**
 * A complex function of two real variables, such as a complex wave function in the plane.
 */
public interface Complex2DFunction {

  /**
   * Gets the complex value at the world point (x, y).
   */
  public Complex getComplexValue(double x, double y);

}
