package lorridex.func;

import lorridex.math.DVector;
import lorridex.math.Interpolator1D;
import lorridex.math.LinearInterpolator;
import lorridex.math.NewtonInterpolator;
import lorridex.math.SplineInterpolator;
import lorridex.model.Point2dVector;

/**
 * A function that interpolates a given data set.
 */
public class Interpolation1DFunction extends OneParameterFunction {

    /**
     * Values accepted by setInterpolatorType. Any other value builds a spline.
     */
    public static final int LINEAR_INTERPOLATOR = 0;
    public static final int POLYNOMIAL_INTERPOLATOR = 1;
    public static final int SPLINE_INTERPOLATOR = 2;

    /** Interpolator */
    protected Interpolator1D interpolator;

    // the data set to be interpolated
    /** X data set */
    protected DVector dataX = new DVector(1,2,3);

    /** Y data set */
    protected DVector dataY = new DVector(1,4,9);

    // the interpolator type
    protected int type = SPLINE_INTERPOLATOR;

    /**
     * Constructs an Interpolation1DFunction.
     */
    public Interpolation1DFunction() {
        // Built here so evaluate has an interpolator before any setter runs. The default points
        // are (1,1), (2,4) and (3,9).
        createInterpolator();
    }

    /**
     * Computes the function of x.
     */
    public double evaluate(double x) {
        return interpolator.evaluate(x);
    }

    /**
     * Returns the data X.
     */
    public DVector getDataX() {
        return dataX;
    }

    /**
     * Sets the data X.
     */
    public void setDataX(DVector x) {
        dataX = x;
        // Rebuilt before inform, so listeners notified afterwards evaluate against the new data.
        createInterpolator();
        inform();
    }

    /**
     * Returns the data Y.
     */
    public DVector getDataY() {
        return dataY;
    }

    /**
     * Sets the data Y.
     */
    public void setDataY(DVector y) {
        dataY = y;
        createInterpolator();
        inform();
    }

    /**
     * Returns interpolator's type
     */
    public int getInterpolatorType() {
        return type;
    }

    /**
     * Sets interpolator's type
     */
    public void setInterpolatorType(int t) {
        type = t;
        // The stored type is kept even when it matches no constant.
        createInterpolator();
        inform();
    }


    /**
     * Pairs dataX and dataY element by element. Each setter rebuilds from both vectors, so
     * changing both costs two rebuilds.
     */
    protected void createInterpolator() {
        Point2dVector points = new Point2dVector(dataX, dataY);
        switch(type) {
            case LINEAR_INTERPOLATOR:
                interpolator = new LinearInterpolator(points);
                break;
            case POLYNOMIAL_INTERPOLATOR:
                interpolator = new NewtonInterpolator(points);
                break;
            case SPLINE_INTERPOLATOR:
                interpolator = new SplineInterpolator(points);
                break;
            // An unknown type still gets a spline, while getInterpolatorType returns the unknown
            // value as stored.
            default:
                interpolator = new SplineInterpolator(points);
        }
    }

}
