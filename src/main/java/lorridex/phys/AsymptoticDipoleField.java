package lorridex.phys;

import lorridex.math.DVector;
import lorridex.model.VectorField;

/**
 * Field of an asymptotic dipole situated in the origin.<P>
 *
 * The scalar field is either, as default, the absolute field value, or the
 * potential.<P>
 *
 * The potential is proportional to x/r^3, positive for positive x.
 *
 */
public class AsymptoticDipoleField
    extends VectorField
{
	/**
	 * False by default, so getScalarValue returns the field magnitude until
	 * setScalarfieldIsPotential(true) is called.
	 */
	protected boolean scalarfieldIsPotential;
	protected double dipoleMoment = 1;

	public AsymptoticDipoleField()
	{
		super(2,2);
	}

	/**
	 * Only components 0 and 1 of pos are read, and the result always has two components.
	 */
	public DVector getVectorValue( DVector pos )
	{
		double x = pos.get(0);
		double y = pos.get(1);
		double r = Math.hypot( x, y );
		double r2 = r*r;
		// The components are (2x²−y², 3xy)/r^5, scaled by dipoleMoment/(4πε0). At (1,0) this gives
		// (2,0); at (0,1) it gives (−1,0). At the origin r is 0 and the components become
		// non-finite.
		DVector result = new DVector( 2*x*x-y*y, 3*x*y );
		// 1.112650055975658e-10 is 4*pi*epsilon0
		result.timesEquals(dipoleMoment/(1.112650055975658e-10*r*r2*r2));
		return result;
	}

	public double getScalarValue( DVector pos )
	{
		return scalarfieldIsPotential ? getPotential(pos) : getAbsoluteValue(pos);
	}

	public double getAbsoluteValue( DVector pos )
	{
		return getVectorValue(pos).norm();
	}

	public double getPotential(DVector pos)
	{
		double x = pos.get(0);
		double r = pos.norm();
		double r3 = r*r*r;
		// This is (dipoleMoment/4πε0)·x/r³. At (1,0) it equals dipoleMoment/4πε0, and it changes
		// sign with x.
		double result = dipoleMoment/1.112650055975658e-10*(x/r3);
		return result;
	}

/**
 * Getter for property dipoleMoment.
 * @return Value of property dipoleMoment.
 */
    public double getDipoleMoment()
    {
        return this.dipoleMoment;
    }

/**
 * Setter for property dipoleMoment.
 * @param dipoleMoment New value of property dipoleMoment.
 */
    public void setDipoleMoment(double dipoleMoment)
    {
        this.dipoleMoment = dipoleMoment;
		// trigger() runs after the field is stored, so anything it reaches sees the new moment.
		trigger();
    }

/**
 * Getter for property scalarfieldIsPotential.
 * @return Value of property scalarfieldIsPotential.
 */
    public boolean getScalarfieldIsPotential()
    {
        return this.scalarfieldIsPotential;
    }

/**
 * Setter for property scalarfieldIsPotential.
 * @param scalarfieldIsPotential New value of property scalarfieldIsPotential.
 */
    public void setScalarfieldIsPotential(boolean scalarfieldIsPotential)
    {
        this.scalarfieldIsPotential = scalarfieldIsPotential;
		// This runs after the flag is stored, so reactions to trigger() use the new scalar mode.
		trigger();
    }
}
