package lorridex.func;

import lorridex.math.DVector;

/**
 * Abstract base class for function bean with one input value and one output vector.
 *
 */
public abstract class Generic1dFunction extends GenericNdFunction {
  
	/** 
	 * constructor creates evaluated vector with dimension 2.
	 */
  public Generic1dFunction() {
    this(2);
  }
  
	/** 
	 * creates Generic1dFunction with output vector Dimension nOut.
	 * @param nOut the number of vector-components.
	 */
  public Generic1dFunction(int nOut) {
    super(1,nOut);
  }
  
  public void setInputLength(int size) {
  	// The requested size is ignored; the input always stays one-dimensional because
  	// computeFunction reads only component 0.
  	super.setInputLength(1);
  }
  
  public void setInputValue( double in ) {
    // Goes through setInputValues, so it recomputes and fires when autoTriggered.
    setInputValues(0, in);
  }
  
  protected double getInputValue(){
  	return getInputValues(0);
  }
  
  protected DVector computeFunction(DVector in) {
    
    return computeFunction( in.get(0));
  }
   /**
	 * computes and returns the actual value for the output vector.
	 * @param arg number of real type
	 * 
	 * @return the computed evaluated vector.
	 */
  public abstract DVector computeFunction(double arg);
  	
}
