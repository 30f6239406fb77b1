package lorridex.phys;

import lorridex.func.GenericNdFunction;
import lorridex.math.DVector;

/**
 * Force on the block at basement end.
 *
 */
public class BasementForce extends GenericNdFunction
{
	protected LinearChainOscillator system;
	protected HarmonicBaseExcitation exciter;

	protected DVector computeFunction(DVector f)
	{
		// With either reference unset, no force is computed and null is returned.
		if( system == null || exciter == null )return null;

		double cf0 = system.getSpringStiffnesses().get(0);
		double cg0 = system.getDamperCoefficients() .get(0);
		  // The state vector holds positions in its first half and velocities in its second. For
		  // dimension 6, n is 3, so the first block's velocity is f[3].
		  int  n   = f.getDimension()/2;
		double x0  = f.get(0);
		double xd0 = f.get(n);
		double x0b = exciter.getBasementExcitation();
		double xdb = exciter.getBasementVelocity();
		// The force uses the first spring and damper on the difference to the basement motion. For
		// example, (0.1−0.0)·100 + (0.5−0.2)·2 = 10.6.
		return new DVector( (x0-x0b)*cf0 + (xd0-xdb)*cg0 );
	}

/**
 * Getter for property system.
 * @return Value of property system.
 */
    public LinearChainOscillator getSystem()
    {
        return this.system;
    }

/**
 * Setter for property system.
 * @param system New value of property system.
 */
    public void setSystem( LinearChainOscillator system )
    {
        this.system = system;
		// inform() runs after the assignment, so the new system is in place before anything is
		// notified.
		inform();
    }

/**
 * Getter for property exciter.
 * @return Value of property exciter.
 */
    public HarmonicBaseExcitation getExciter()
    {
        return this.exciter;
    }

/**
 * Setter for property exciter.
 * @param exciter New value of property exciter.
 */
    public void setExciter( HarmonicBaseExcitation exciter )
    {
        this.exciter = exciter;
		inform();
    }
}
