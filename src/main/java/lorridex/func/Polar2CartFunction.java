/*
 * Converts a polar pair held in input slots 0 (radius) and 1 (angle) into cartesian x and y in
 * output slots 0 and 1; setR and setPhi write the inputs, and getX and getY read the outputs.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * 
 * Converts polar coordinates <code>(r,phi)</code> to cartesian coordinates
 * <code>(x,y)</code>.
 * 
 *
 */
public class Polar2CartFunction extends GenericNdFunction 
        implements Serializable {

    /**
     * Constructor Polar2CartFunction.
     */
    public Polar2CartFunction() {
        super(2, 2);
    }

    protected DVector computeFunction(DVector in) {
        DVector out = new DVector(2);
        double r = in.get(0);
        double phi = in.get(1);

        // The angle is in radians, as Math.cos and Math.sin expect; for example r=2 and phi=π/2
        // give x≈0 and y=2.
        out.set(0, Math.cos(phi) * r); // x
        out.set(1, Math.sin(phi) * r); // y

        return out;
    }

    public double getX() {
        return getOutputValues(0);
    }

    public double getY() {
        return getOutputValues(1);
    }

    public void setR(double val) {
        setInputValues(0, val);
    }

    public void setPhi(double val) {
        setInputValues(1, val);
    }
} // End Class Definition //
