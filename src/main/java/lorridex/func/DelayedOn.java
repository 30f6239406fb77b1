package lorridex.func;

/**
 * is used to switch on a real function of one variable
 * with delay
 */
public class DelayedOn extends OneParameterFunction {
	/** delay time */
    protected double delayTime = 10.0;
    /** current time */
    protected double time = 0.0;
    /** the value returned before the delay time is reached */
    protected double nullValue = 0.0;
    
	/** generates an empty function */
	public  DelayedOn() {
		super(-1);
	}

	/** evaluates the real function that is switched on */
	public double evaluate(double u) {
		// At time equal to delayTime the input u is already passed through; only earlier times
		// yield nullValue.
		if (time < delayTime) return nullValue;
		return u;
	}

	//############################################################
	//
	// definition of user-visible parameters
	// +internal parameter to be triggered if changes occur
	//
	//############################################################
	
	public double getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(double delayTime) {
		this.delayTime = delayTime;
	}

	public double getNullValue() {
		return nullValue;
	}

	public void setNullValue(double nullValue) {
		this.nullValue = nullValue;
	}
	
	public double getTime() {
		return time;
	}

	/**
	 * time is read on every evaluate call, so the new value applies to the next evaluation. No
	 * setter in this class calls trigger().
	 */
	public void setTime(double time) {
		this.time = time;
	}
}
