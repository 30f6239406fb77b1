package lorridex.phys;

import lorridex.func.Generic1dFunction;
import lorridex.math.DVector;

/**
 * Computes the time-dependent excitation of a linear oscillator chain as a result of a harmonic basement excitation
 * ((uhat, omega, alpha, system).
 *
 */
public class HarmonicBaseExcitation extends Generic1dFunction {

    // Properties
    protected LinearChainOscillator system;           // linear chain, whose first mass is excited.
    protected double uhat  = 1.0;                     // amplitude of excitation of the first mass.
    protected double omega = 1.0;                     // angular frequency of forced excitation [1/s].
    protected double alpha = 0.0;                     // phase constant of forced excitation [rad].

    // constructor
    public HarmonicBaseExcitation() {
        // The output length is 2, but computeFunction fills only component 0.
        super(2);
    }

    /**
     * Compute the value of the scalar function F(E) at the time t.
     *
     * @param   t  the time [s].
     * returns a DVector whose first component is F(E), or NaN without a system.
     */
    public DVector computeFunction(double t) {
        DVector result = new DVector(getOutputLength());

        if (system != null) {
            double c1 = system.getSpringStiffnesses().get(0);
            double b1 = system.getDamperCoefficients().get(0);
            // The force passed through the first spring and damper is c1*u + b1*u'; its amplitude
            // is uhat*sqrt(c1^2 + b1^2*omega^2). With uhat = 1, c1 = 100, b1 = 10 and omega = 10,
            // FEhat = 100*sqrt(2), about 141.4.
            double FEhat = uhat*Math.sqrt(c1*c1 + b1*b1*omega*omega);
            // The damper adds a phase lead of atan(omega*b1/c1); the values above give pi/4.
            double psi = Math.atan(omega*b1/c1) + alpha;
            double FE = FEhat * Math.cos(omega*t + psi);
            result.set(0,FE);
        } else {
            // NaN signals that no chain is set yet.
            result.set(0,Double.NaN);
        }
        return result;
    }

    /**
     * Getter method for basementExcitation.
     */
    public double getBasementExcitation() {
        // use inputValue from superclass Generic1dFunction.
        return uhat * Math.cos(omega * getInputValue() + alpha);
    }

    /**
     * Getter method for basementVelocity.
     */
    public double getBasementVelocity() {
        // use inputValue from superclass Generic1dFunction.
        return -uhat * omega * Math.sin(omega * getInputValue() + alpha);
    }

    /*
     * Some getters and setters of readWrite-Properties in alphabetical order
     */
    public LinearChainOscillator getSystem() { return system; }
    /**
     * Every setter calls inform() so that dependents see the change.
     */
    public void setSystem(LinearChainOscillator s) {
        system = s;
        inform();
    }
    public double getAmplitude() { return uhat; }
    public void setAmplitude (double a) {
        this.uhat = a;
        inform();
    }
    public double getPhase() { return alpha; }
    public void setPhase (double alpha) {
        this.alpha = alpha;
        inform();
    }
    public double getOmega() { return omega; }
    public void setOmega (double omega) {
        this.omega = omega;
        inform();
    }

    // Synonym for setInputValue.
    public void setTime(double t) { setInputValue(t); }
}
