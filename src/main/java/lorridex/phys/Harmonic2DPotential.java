package lorridex.phys;

/**
 * Implements a two-dimensional isotropic harmonic potential V(x,y) = me*om^2*(x^2+y^2)/2 for an electron.
 */
 public class Harmonic2DPotential extends Schroedinger2DPotential {

    // Properties

     protected double me = Constants.ME;    // mass of an electron [kg]
     protected double om = 1.0e14;           // characteristic frequency of the oscillator [s^-1]

    // constructor
    public Harmonic2DPotential() {
        super();
    }
    /**
     * Compute potential V(x,y).
     *
     * @param   x  x-coordinate [m]
     * @param   y  y-coordinate [m]
     * returns the potential value [J].
     */
    public double getScalarValue(double x, double y) {
        // V = me*om^2*(x^2+y^2)/2; with om = 1e14 at r = 1 nm this gives about 4.55e-21 J.
        return 0.5*me*om*om*(x*x+y*y);
    }

    /*
     * Some getters and setters of readWrite-Properties in alphabetical order
     */

    /**
     * The characteristic angular frequency of the oscillator.
     */
    public void setOmega(double om) {
        this.om = om;
        // The grid and then the cached field matrices, which depend on V, are rebuilt after om
        // changes; without a field there is nothing to rebuild.
        computeGrid();
        if (field != null)
            field.computeCachedMatrices();
    }
    public double getOmega() { return om; }
}
