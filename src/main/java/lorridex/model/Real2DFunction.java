package lorridex.model;

/**
 * A real function of two real variables, such as a scalar field in the plane.
 */
public interface Real2DFunction {

  /**
   * Gets the function value at the world point (x, y).
   */
  public double getScalarValue(double x, double y);

}
