package lorridex.func;

/**
 * Bean representing function f: R -> [-PI,PI)
 * which reduces its argument to a value lying between -PI and PI,
 * i.e. f(x) = x + k*2*PI, -PI <= f(x) < PI, k in Z, x in R
 * <p>
 * Note that the function expects angles to be measured in radians. 
 * 
 */

public class ReducePhaseFunction extends OneParameterFunction {

	protected double max=Math.PI;

	public ReducePhaseFunction() { super(-1); }

	@Override
	public double evaluate(double x) {
		// f lies in [0, 2π). For example, x = -1 gives floor(-0.159) = -1, so f ≈ 5.283; that is
		// at least π, so the result is ≈ -1.0.
		double f=x-(Math.floor(x/(2*Math.PI))*(2*Math.PI));
		// f lies in [0, 2pi); values at or above max are shifted down by one period
		return ((f>=max)? f-(Math.PI*2) : f);
	}

	/** Default is Math.PI */
	public double getMax() { return max; }

	public void setMax(double m) { 
		// Values outside [0, 2π) are ignored, but listeners are still informed. The result range
		// becomes [max-2π, max).
		if(0 <= m && m < 2*Math.PI) max=m;
		inform();
	}
}
