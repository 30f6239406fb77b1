/*
 * Produces normally distributed samples by scaling and shifting the generator's standard Gaussian;
 * construction runs compute() once, and each parameter setter calls trigger().
 */
package lorridex.func;

/**
 * Generates pseudo-random normal ({@code Gaussian}) distributed values.
 */
public class NormalRandomVector extends RandomVector {
	protected double mean = 0.0;
    protected double standardDeviation = 1.0;

    public NormalRandomVector()
    {
    	compute();
    }
    
    /**
     * Generates a Gaussian distributed random variable
     */
	@Override
	public double evaluate(double t) {
		// Scales then shifts a standard normal draw: with standardDeviation 2 and mean 5, a draw
		// of 0.5 gives 6.
		return standardDeviation * rng.nextGaussian() + mean;
	}

    public double getMean()
    {
        return mean;
    }

    public void setMean(double mean)
    {
        this.mean = mean;
        trigger();
    }

    public double getStandardDeviation()
    {
        return standardDeviation;
    }

    public void setStandardDeviation(double standardDeviation)
    {
        this.standardDeviation = standardDeviation;
        trigger();
    }
}
