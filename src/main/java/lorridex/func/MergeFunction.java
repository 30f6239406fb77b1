package lorridex.func;

import lorridex.math.DVector;

/**
 * A function that merges two vectors.
 */
 public class MergeFunction extends GenericVectorFunction {

  // use first vector otherwise use second vector
  protected boolean[] useFirstVector;

  /**
   * Constructs a MergeFunction
   */
  public MergeFunction() {
    super(2, 1, -1);
    setCombineMode(true);
    // A single true flag makes every output element come from the first input.
    useFirstVector= new boolean[]{ true };
  }

  /**
   * Computes the output vector.
   */
  protected void compute() {
    // Does nothing until an output vector exists. Both inputs must be at least as long as the
    // output, and the flags array must not be empty, or the modulo divides by zero.
    if ((outputValues != null) && (outputValues[0] != null)) {
        int n=outputValues[0].getDimension();
        // Example: flags {true,false} and n = 5 take elements from the first, second, first,
        // second and first input.
        for(int i=0; i<n; i++) {
            // the selection flags are repeated cyclically over the output elements
            if( useFirstVector[ i % useFirstVector.length ]) {
                outputValues[0].set(i, inputValues[0].get(i));
            }
            else {
                outputValues[0].set(i, inputValues[1].get(i));
            }
        }
    }
  }

  public boolean getUseFirstVector(int index) {
      return useFirstVector[index];
  }

  public boolean[] getUseFirstVector() {
      // Returns the stored array itself, so writes through it change the result but send no
      // inform.
      return useFirstVector;
  }

  public void setUseFirstVector(int index, boolean val) {
      // Does not grow the array; index must be below its length.
      useFirstVector[index] = val;
      inform();
  }

  public void setUseFirstVector(boolean[] val) {
      // Keeps the caller's array, not a copy.
      this.useFirstVector = val;
      inform();
  }

  // a positive value selects the first vector
  public void setUseFirstVectorFromDouble(int index, double val) {
      // Zero, negative values and NaN select the second vector.
      setUseFirstVector(index, (val>0));
  }

  // sets the selection flags from the boolean form of a vector
  public void setUseFirstVectorFromDVector(DVector v) {
      setUseFirstVector(v.toBoolean());
  }

  public void setFirstVector(DVector v) {
      setInputVector(0,v);
  }

  public void setSecondVector(DVector v) {
      setInputVector(1,v);
  }

}
