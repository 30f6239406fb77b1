package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.PeriodicFunctionWithParameter;

/**
 * Trapezoidal periodic function with a period of 1 and a pulse width between 0 and 1. A value of 0 produces a
 * symmetric triangular function and a value of 1 gives a rectangular pulse with a width of 0.5.
 */
public class TrapezoidFunction extends lorridex.func.PeriodicPiecewiseLinearFunction 
	implements Serializable, PeriodicFunctionWithParameter {
	
	/** constructor */
	public TrapezoidFunction() {
		super();
		// Default pulse width of 0.5 gives corner points at 0.125, 0.375, 0.625 and 0.875.
		setPulseWidth(0.5);
	}

	/** Returns pulse width parameter. */
	public double getPulseWidth() {
		return pulseWidth;
	}
	
	/** Sets pulse width parameter. Values between 0 and 1.*/
	public void setPulseWidth( double p ) {
		// Drops the integer part so the width lies in [0,1), except that exactly 1 is kept. For
		// example, 1.25 becomes 0.25, -0.25 becomes 0.75, and 1 stays 1.
		pulseWidth = (p != 1) ? p - Math.floor(p) : p;
		setCornerPoints();
	}

	/** Overrides period. Period of the periodic trapezius signal pulse */
	public void setPeriod( double period) {
		super.setPeriod( period );
		// Rebuild the corners after the base period change so x and y reflect the current pulse
		// width.
		setCornerPoints();
	}	
	
	/** Sets values of corner points based on pulse width parameter. */
	protected void setCornerPoints() {
		double p = pulseWidth/4;
		// With p = pulseWidth/4, the rise ends at 0.5-p and the fall starts at 0.5+p. A width of 0
		// gives (0, 0.5, 0.5, 1), a triangle. A width of 1 gives (0.25, 0.25, 0.75, 0.75), a
		// rectangle 0.5 wide.
		x = new DVector( p, 0.5-p, 0.5+p, 1-p );
		y = new DVector( 0.0, 1.0, 1.0, 0.0 );
	}

	/** Needed by editor. */
	public double getParameter(){
		return getPulseWidth();
	}

	/** Needed by editor */
	public void setParameter( double p ){
		setPulseWidth( p );
	}
	
	protected double pulseWidth;
	
}
