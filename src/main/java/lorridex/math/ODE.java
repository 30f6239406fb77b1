/*
 * Defines an initial value problem: subclasses supply the right-hand side f, and a solver starts
 * from the stored state and time.
 */
package lorridex.math;

/**
* Ordinary differential equation dx/dt = f(x, t) with its initial state x0 at time t0.
*/
public abstract class ODE implements java.io.Serializable {

/** The initial state; the caller's vector, so solvers work on copies. */
protected DVector initialState;
/** The initial time. */
protected double initialTime;

public ODE (DVector x0, double t0) {
  // x0 is kept by reference, so later changes to the caller's vector also change the initial
  // state.
  initialState = x0;
  initialTime = t0;
}

/** Gets the initial state x0. */
public DVector getInitialState () {
  return initialState;
}

/** Gets the initial time t0. */
public double getInitialTime () {
  return initialTime;
}

/** Returns the new vector dx/dt at the state x and the time t. */
public abstract DVector f (DVector x, double t);

// End of class ODE
}
