package lorridex.model;

/**
 * A real function of one real variable.
 */
public interface Real1DFunction {

  /**
   * Gets the function value at t.
   */
  public double evaluate(double t);

}
