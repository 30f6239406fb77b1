package lorridex.func;

import lorridex.math.DVector;
import lorridex.model.Real1DFunction;

/**
 * A vector-valued function whose components are given by actual
 * other 1-d functions.
 * 
 */
public class CombineScalarsFunction extends Generic1dFunction {
  /** The array of functions giving the components */
  protected Real1DFunction[] function;


  /**
   * Starts with three empty component slots.
   */
  public CombineScalarsFunction() {
    function = new Real1DFunction[3];
  }

  public int getSize() {
    return function.length;
  }

  /**
   * Replaces every slot with null, which drops all functions added earlier. A negative n throws
   * NegativeArraySizeException.
   */
  public void setSize(int n) {
    function = new Real1DFunction[n];
    inform();
  }

  public DVector computeFunction(double t) {
    int n = function.length;
    DVector result = new DVector(n);
    for (int i = 0; i < n; i++) {
      // Components with no function keep whatever value a new DVector holds.
      if (function[i] != null) {
        result.set(i, function[i].evaluate(t));
      }
    }
    return result;
  }
  
  /**
   * i must lie in 0..getSize()-1. A later setSize discards this function.
   */
  public void addFunction(int i, Real1DFunction f) {
    function[i] = f;
    inform();
  }
  
}
