package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * 
 * Defines a piecewise linear function (table look-up with interpolation).
 * 
 * The function is defined by a set of 2D points (x_i,y_i), i=0..n-1, where
 * y_i=y(xi).
 * 
 *
 */
public class PiecewiseLinearFunction extends OneParameterFunction 
        implements Serializable {
    /**
     * With the default tables, both points sit at x = 0, with y values 0 and 1.
     */
    protected DVector x = new DVector(0.0, 0.0);
    protected DVector y = new DVector(0.0, 1.0);
    protected double offset = 0.0;
    protected double scale = 1.0;

    /**
     * Constructor PiecewiseLinearFunction.
     */
    public PiecewiseLinearFunction() {
        super(-1);
    }

    /**
     * Gets x values.
     * 
     * @return DVector x with x values
     * 
     */
    public DVector getX() {
        return x;
    }

    /**
     * Sets x values.
     * 
     * @param x
     *            x values
     * 
     */
    public void setX(DVector x) {
        // The given vector is stored as is, not copied. x must be sorted ascending for the binary
        // search, and must have the same length as y.
        this.x = x;
    }

    /**
     * Gets y values.
     * 
     * @return DVector y with y values
     * 
     */
    public DVector getY() {
        return y;
    }

    /**
     * Sets y values.
     * 
     * @param y
     *            y values
     * 
     */
    public void setY(DVector y) {
        this.y = y;
    }

    /**
     * Gets the function offset; the term added to the function values (outputs)
     * after scaling is:
     * 
     * 
     * Y= scale * F(X) + offset
     * 
     * 
     * @return offset.
     * 
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Sets the function offset; the term added to the function values (outputs)
     * after scaling is:<br>
     * Y= scale * F(X) + offset.
     * 
     * @param offset
     *            function offset.
     * 
     */
    public void setOffset(double offset) {
        this.offset = offset;
    }

    /**
     * Gets the function scale; the factor multiplied to the function values
     * (outputs) is:
     * 
     * 
     * Y= scale * F(X) + offset
     * 
     * 
     * @return scale.
     * 
     */
    public double getScale() {
        return scale;
    }

    /**
     * Sets the function scale; the factor multiplied to the function values
     * (outputs) is:
     * 
     * 
     * Y= scale * F(X) + offset
     * 
     * 
     * @param scale
     *            new function scale
     * 
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    public double evaluate(double x) {
        double y;
        // A negative result encodes the insertion point as -(point) - 1, as decoded below.
        int i = this.x.binarySearch(x);
        if (i >= 0) { // x found in data
            // An exact match returns the table value, scaled and offset, without interpolating.
            y = scale * this.y.get(i) + offset;
        } else {
            // i is now the index of the first x greater than the input.
            i = -i - 1;
            // Inputs outside the table are clamped to the first or last y value; there is no
            // extrapolation.
            if (i == 0) { // smaller than first data point
                y = scale * this.y.get(0) + offset;
            } else if (i == this.x.getDimension()) {
                // larger than last data point
                y = scale * this.y.get(i - 1) + offset;
            } else { // interpolate linear
                double x1 = this.x.get(i - 1);
                double x2 = this.x.get(i);
                double y1 = this.y.get(i - 1);
                double y2 = this.y.get(i);
                // Example: x1 = 0, x2 = 2, y1 = 1, y2 = 5 and input 1 give 3 before scale and
                // offset. With scale 2 and offset 1, the result is 7.
                y = scale * (y1 + ((y2 - y1) / (x2 - x1)) * (x - x1)) + offset;
            }
        }
        return y;
    }
} // End Class Definition //
