package lorridex.func;

import lorridex.math.DVector;
import lorridex.model.Real2DFunction;

/**
 * A (moving) point detector. Allows to retrieve the value of a 2D function at
 * the position of a moving point. The desired movement is specified by the user
 * by specifying an initial position and a velocity.
 *
 */
public class PointDetector extends Generic1dFunction {
    /**
     * 2-dim function representing a field, such as a temperature field.
     */
    protected Real2DFunction field;

    /**
     * Initial position, used after restart.
     */
    protected DVector pos0 = new DVector(0.0, 0.0);

    /**
     * Actual position of point detector.
     */
    protected DVector pos = new DVector(0.0, 0.0);

    /**
     * Velocity vector.
     */
    protected DVector v = new DVector(0.0, 0.0);

    /**
     * Time of the last position update.
     */
    protected double tLast = 0.0;

    /**
     * Constructor for PointDetector.
     */
    public PointDetector() {
        super(1);
    }

    /**
     * Gets the initial position of the point detector; after <code>restart</code>,
     * the point detector will be at its initial position.
     *
     * @return vector specifying the initial position
     */
    public DVector getInitialPosition() {
        return pos0;
    }

    /**
     * Sets the initial position of the point detector; after <code>restart</code>,
     * the point detector will be at its initial position.
     *
     * @param p
     *            vector specifying the initial position
     */
    public void setInitialPosition(DVector p) {
        this.pos0 = p;
        // The current position is a copy, so moving the detector leaves pos0 unchanged. Setting
        // the initial position also moves the detector there at once.
        pos = pos0.copy();
        inform();
    }

    /**
     * Sets the initial X-position of the point detector; after <code>restart</code>,
     * the point detector will be at its initial position.
     * 
     * @param x
     *            new X-position
     */
    public void setInitialPositionX(double x) {
        // A new vector is built instead of changing one component, so the current position is
        // reset and listeners are informed, as in setInitialPosition.
        setInitialPosition(new DVector(x, getInitialPosition().y()));
    }

    /**
     * Sets the initial Y-position of the point detector; after <code>restart</code>,
     * the point detector will be at its initial position.
     * 
     * @param y
     *            new Y-position
     */
    public void setInitialPositionY(double y) {
        setInitialPosition(new DVector(getInitialPosition().x(), y));
    }

    /**
     * Gets the current position (internal 2-dim vector).
     *
     * @return values of internal 2-dim position vector.
     */
    public DVector getPosition() {
        // The internal vector itself is returned, not a copy.
        return pos;
    }

    /**
     * Gets the 2-dim function used to determine the real value.
     *
     * @return Returns the field.
     */
    public Real2DFunction getField() {
        return field;
    }

    /**
     * Sets the 2-dim function used to determine the real value.
     *
     * @param f
     *            The field to set.
     */
    public void setField(Real2DFunction f) {
        field = f;
        inform();
    }

    /**
     * Gets the velocity vector used for simulation.
     *
     * @return velocity vector
     */
    public DVector getVelocity() {
        return v;
    }

    /**
     * Sets the velocity vector used for simulation.
     *
     * @param v
     *            velocity vector
     */
    public void setVelocity(DVector v) {
        // The given vector is stored as is. setVelocityX and setVelocityY later modify that same
        // object.
        this.v = v;
        inform();
    }

    /**
     * Sets the X-component of the velocity vector used for simulation.
     * 
     * @param vx
     *            X-component
     */
    public void setVelocityX(double vx) {
        // This changes the component in place and, unlike setVelocity, does not call inform.
        v.set(0, vx);
    }

    /**
     * Sets the Y-component of the velocity vector used for simulation.
     * 
     * @param vy
     *            Y-component
     */
    public void setVelocityY(double vy) {
        v.set(1, vy);
    }

    public DVector computeFunction(double t) {
        DVector ret;

        // Without a field the output is NaN and neither position nor tLast changes. The first step
        // after a field is set therefore covers all the time since tLast.
        if (field != null) { // do not compute if no 2-dim field is defined
            // The step is v times the elapsed time: v = (1, 2), tLast = 0 and t = 0.5 move the
            // detector by (0.5, 1). A smaller t moves it backwards.
            pos = pos.plus(v.times(t - tLast));
            double val = field.getScalarValue(pos.x(), pos.y());
            tLast = t;
            ret = new DVector(val);
        } else {
            ret = new DVector(Double.NaN);
        }

        return ret;
    }

    /**
     * Brings back the point detector to its initial position.
     *
     */
    public void restart() {
        pos = pos0.copy();
        // tLast is reset before the input is set to 0, so a step computed at time 0 moves the
        // detector by zero.
        tLast = 0.0;
        setInputValue(0.0);
    }

    /**
     * Sets the time, and calculates the corresponding output value.
     * It also advances the position of the point detector, according to its
     * velocity, and the elapsed time. Note that you can integrate in arbitrary
     * time steps! The new time need not be larger than the previous one, but
     * in this case the result is undefined, and a negative time step is used.
     * 
     * @param t
     *            new time value.
     */
    public void setTime(double t) {
        setInputValue(t);
    }
    
} // End Class Definition //
