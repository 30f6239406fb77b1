package lorridex.phys;

/**
 *
 * <p>Interface class for thermodynamical applets.</p>
 * <p>Methods are defined for state control.</p>
 */
public abstract class ThermodynamicSystem extends PhysModel {

    //data members
    /**
     * If set to {@code true}, the control methods invoke the trigger mechanism automatically
     * after their manipulations. Otherwise it must be called from outside by the applet (container).
     */
    protected boolean autoTriggered;

    //______________ Constructors __________________


    public ThermodynamicSystem() {
        // Triggering is on by default, so every state change notifies listeners at once.
        autoTriggered = true;
    }


    //______________ Methods __________________


    public boolean isAutoTriggered() {
        return autoTriggered;
    }

    /**
     * Enables or disables automatic triggering of {@link #trigger()}
     * by the state control methods of this instance.
     */
    public void setAutoTriggered(boolean autoTriggered) {
        // Changing this flag does not itself fire a trigger.
        this.autoTriggered = autoTriggered;
    }

    /**
     * Calls the {@link #trigger()} method if and only if
     * the member variable {@code autoTriggered} is {@code true}.
     */
    protected void tryTrigger() {
        // When automatic triggering is off, the caller must call trigger after its changes, or
        // listeners never see them.
        if (autoTriggered) {
            trigger();
        }
    }

    /**
     * Changes the external state parameters of the instance and
     * performs internal recalculations.
     *
     * @param var   identifies the state variable
     */
    public abstract void changeState(double delta, ThermodynamicStateVariable var, double value);

    /**
     * Returns a scalar value of the requested state variable.
     *
     * @param var type of quantity to be returned
     * @return value
     */
    public abstract double getStateValue(ThermodynamicStateVariable var);

    /**
     * Sets state variables and performs internal recalculation.
     */
    public abstract void setState(double p1, double p2);

    /**
     * Resets the system to its initial conditions.
     */
    public abstract void restart();
}
