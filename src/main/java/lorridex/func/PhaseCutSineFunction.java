package lorridex.func;

import java.io.Serializable;

import lorridex.model.PeriodicFunctionWithParameter;

/**
 * 
 * Function-generator for a phase-cut sine function; period, amplitude,
 * phase and cut phase can be set.
 * 
 * In order to change the value of the period, you must invoke
 * <code>setPeriod()</code> (property <i>period</i>). If the value of the
 * period is changed, the values of other variables (input and output) are not
 * rescaled! If this behaviour is not desired, the application software should
 * take care.
 * 
 * This is a JavaBeans-compatible class.
 *
 */
public class PhaseCutSineFunction extends OneParameterFunction 
        implements Serializable, PeriodicFunctionWithParameter {
    /**
     * The default cut of pi/2 keeps the first quarter of every period at zero output.
     */
    protected double cutPhase = Math.PI / 2;
    protected double T = 2 * Math.PI;
    protected double A = 1.0;
    protected double phase = 0.0;

    /**
     * Constructor PhaseCutSineFunction.
     */
    public PhaseCutSineFunction() {
        super(-1);
    }

    /**
     * Gets the full cut phase value which determines how phase-cut the function
     * is.
     * 
     * @return full cut phase
     * 
     */
    public double getCutPhase() {
        return cutPhase;
    }

    /**
     * Sets the full cut phase value which determines how phase-cut the function
     * is.
     * 
     * @param phase
     *            new full cut phase
     * 
     */
    public void setCutPhase(final double phase) {
        this.cutPhase = phase;
    }

    /**
     * {@inheritDoc}
     */
    public double getPeriod() {
        return T;
    }

    /**
     * {@inheritDoc}
     */
    public void setPeriod(double period) {
        T = period;
    }

    /**
     * {@inheritDoc}
     */
    public double getParameter() {
        // The parameter is the cut phase as a fraction of a full cycle, so a cut phase of pi/2
        // reads as 0.25.
        return cutPhase / (2 * Math.PI);
    }

    /**
     * {@inheritDoc}
     */
    public void setParameter(final double par) {
        // This is the inverse of getParameter: a parameter of 0.5 gives a cut phase of pi, which
        // blanks the first half of each period.
        cutPhase = 2 * par * Math.PI;
    }

    /**
     * 
     * Gets the amplitude of the function.
     */
    public double getAmplitude() {
        return A;
    }

    /**
     * 
     * Sets the amplitude of the function.
     */
    public void setAmplitude(double amplitude) {
        this.A = amplitude;
    }

    /**
     * 
     * Gets the phase of the function.
     */
    public double getPhase() {
        return phase;
    }

    /**
     * 
     * Sets the phase of the function.
     */
    public void setPhase(double phase) {
        this.phase = phase;
    }

    /**
     * 
     * Computes the function (phase-cut sine) for input argument <code>t</code>.
     */
    public double evaluate(double t) {
        // Math.floor also maps negative inputs into [0,T): with T = 2*pi, t = -1 becomes 2*pi - 1.
        t = t - T * Math.floor(t / T); // t in [0,T)
        double x = 0.0;
        // The output is zero before the cut point. The test uses the wrapped time, so the phase
        // offset does not move the cut. With T = 4 and cutPhase = pi, the cut lies at t = 2.
        if (t >= cutPhase * T / (2 * Math.PI)) {
            x = A * Math.sin(2 * Math.PI * t / T + phase);
        }
        return x;
    }

} // End Class Definition //
