/*
 * Integrates Duffing's equation by rewriting it as a first-order system with state [x, v] and
 * passing an inner ODE to the inherited solver. The inner class reads the outer coefficients and
 * force function on every evaluation, so setters only store values. Each coefficient setter then
 * calls restart.
 */
package lorridex.phys;

import java.io.Serializable;

import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.model.Real1DFunction;

/**
 * Double precision solver for Duffing's equation:<br>
 * d<sup>2</sup>x/dt<sup>2</sup> = -&lambda;*dx/dt - &mu;*x - &nu;*x<sup>3</sup> + F(t)
 */
public class DuffingOscillator extends SolveODEFunction implements Serializable {

    protected double lambda, mu, nu;

    /**
     * Null means undriven: f then uses a force of 0. Unlike the coefficient setters, its setter
     * does not call restart.
     */
    protected Real1DFunction externalForceFunction;

    public DuffingOscillator() {
        lambda = 1;
        mu = 1;
        nu = 1;

        setOde ( new DuffingODE () );
        externalForceFunction = null;
        restart ();
    }

    public double getMu() {
        return mu;
    }

    public void setMu ( final double mu ) {
        this.mu = mu;
        restart ();
    }

    public double getNu() {
        return nu;
    }

    public void setNu ( final double nu ) {
        this.nu = nu;
        restart ();
    }

    public double getLambda() {
        return lambda;
    }

    public void setLambda ( final double lambda ) {
        this.lambda = lambda;
        restart ();
    }

    public double getX0() {
        return getInitialValue ( 0 );
    }

    /**
     * Index 0 of the initial state is position and index 1 is velocity, the same order f uses.
     */
    public void setX0 ( final double x0 ) {
        setInitialValue ( 0, x0 );
    }

    public double getV0() {
        return getInitialValue ( 1 );
    }

    public void setV0 ( final double v0 ) {
        setInitialValue ( 1, v0 );
    }

    public Real1DFunction getExternalForceFunction() {
        return externalForceFunction;
    }

    public void setExternalForceFunction ( final Real1DFunction externalForceFunction ) {
        this.externalForceFunction = externalForceFunction;
    }

    // Output value function:
    public double getX() {
        return getOutputValues ( 0 );
    }

    public double getV() {
        return getOutputValues ( 1 );
    }

    /**
     * A non-static inner class, so f sees the current outer fields on every call.
     */
    class DuffingODE extends lorridex.math.ODE {
        public DuffingODE() {
            super ( new DVector ( 1.0,0.0 ), 0.0 );
        }

        @Override
        public DVector f ( final DVector x, final double t ) {
            DVector result = new DVector ( 2 );
            double force;
            if ( externalForceFunction != null ) force = externalForceFunction.evaluate ( t );
            else force = 0.0;

            double xa = x.get ( 0 );
            double xb = x.get ( 1 );

            result.set ( 0, xb );
            result.set ( 1, -lambda * xb - mu * xa - nu * xa * xa * xa + force );

            return result;
        }

    }
}
