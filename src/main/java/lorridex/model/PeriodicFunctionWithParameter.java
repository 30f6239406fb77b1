package lorridex.model;

import lorridex.math.DVector;

/**
 * A periodic function whose shape depends on one dimensionless parameter,
 * evaluated element by element on an input vector.
 */
public interface PeriodicFunctionWithParameter extends Real1DFunction {

  /** Sets the period. */
  public void setPeriod(double period);

  /** Gets the shape parameter. */
  public double getParameter();

  /** Sets the shape parameter. */
  public void setParameter(double p);

  /** Sets the input values t_i; the output then holds f(t_i). */
  public void setInputVector(DVector v);

  /** Gets the function values of the input vector. */
  public DVector getOutputVector();

}
