package lorridex.phys;

import lorridex.math.DVector;
import lorridex.model.Point2dVector;
import lorridex.model.VectorField;

/**
 * Provides an electrostatic field computed from an arbitrary number of point charges located on the x-y plane.
 */
public class ElectrostaticPointCharges extends VectorField{
    /**
     * charges entry i belongs to coordinate point i. The setters reject inputs whose size differs,
     * keeping both the same length.
     */
    protected DVector charges;
    protected Point2dVector coords;
    protected double chargeScale, distanceScale;
    protected boolean scalarfieldIsPotential;

    public ElectrostaticPointCharges() {
        super ( 2, 2 );
        // Default is a dipole: one elementary charge of each sign, at x = -1e-4 and x = +1e-4 on
        // the x axis.
        charges = new DVector ( Constants.E0, -Constants.E0 );
        coords = new Point2dVector ( new double[] { -1e-4, 1e-4 }, new double[] { 0.0, 0.0 } );
        chargeScale = 1.0;
        distanceScale = 1.0;
        scalarfieldIsPotential = false;
    }

    // VectorField interface implementations
    private static final double k = 8.987551787997911e9; // N*m^2/C^2

    /**
     * Returns the electric field in the point x (Coulomb's Law).
     *
     * @param x a 2-dimensional point [x,y] in Cartesian coordinates
     */
    @Override
    public DVector getVectorValue ( final DVector x ) {
        DVector result = new DVector ( 2 );
        for ( int i = 0; i < charges.getDimension (); i++ ) {
            // Stored coordinates are multiplied by distanceScale and charges by chargeScale, so
            // both tables can hold unscaled numbers.
            DVector ri = coords.getPoint ( i ).times ( distanceScale );
            DVector r = x.minus ( ri );
            double norm = r.norm ();
            // Adds q*r/|r|^3 for each charge. At a point exactly on a charge, norm is 0 and the
            // result is not finite. For example, q = 1e-10 C at distance (1, 0) m gives 1e-10
            // before k, and about 0.899 N/C after.
            r.timesEquals ( ( chargeScale * charges.get ( i ) ) / ( norm * norm * norm ) );
            result.plusEquals ( r );
        }

        // k is applied once after summing, rather than inside the loop.
        result.timesEquals ( k );

        return result;
    }

    /**
     * Returns the absolute value of the electric field in the point x, if "scalar field is potential"
     * property is set to false, else returns the scalar potential.
     *
     * @param x a 2-dimensional point [x,y] in Cartesian coordinates
     */
    @Override
    public double getScalarValue ( final DVector x ) {
        // Selected by the scalarfieldIsPotential property.
        if ( scalarfieldIsPotential ) return getPotential ( x );
        else return getAbsoluteValue ( x );
    }

    /**
     * Returns the absolute value of the electric field in the point x (Coulomb's Law).
     *
     * @param x a 2-dimensional point [x,y] in Cartesian coordinates
     */
    public double getAbsoluteValue ( final DVector x ) {
        return getVectorValue ( x ).norm ();
    }

    /**
     * Returns the scalar potential in the point x.
     *
     * @param x a 2-dimensional point [x,y] in Cartesian coordinates
     */
    public double getPotential ( final DVector x ) {
        double result = 0.0;
        for ( int i = 0; i < charges.getDimension (); i++ ) {
            DVector ri = coords.getPoint ( i ).times ( distanceScale );
            DVector r = x.minus ( ri );
            double norm = r.norm ();
            // As in the field sum, a point on a charge makes norm 0 and the term infinite.
            result += ( chargeScale * charges.get ( i ) ) / norm;
        }
        // eps0 == 8.8541878176e-12 F/m
        // k == 1/( 4 pi eps0 ) == 8.987551787997911e9 N*m^2/C^2
        // 4*pi*eps0 == 1.112650055975658e-10
        return result / 1.112650055975658e-10;
    }


    public DVector getCharges() {
        return charges;
    }

    public void setCharges ( final DVector q ) {
        // Check that the new charges vector has the same dimension as the point vector
        if ( q.getDimension () != charges.getDimension () ) return;
        charges = q;
        trigger ();
    }

    public double getCharge ( final int i ) {
        return charges.get ( i );
    }

    public void setCharge ( final int i, final double charge ) {
        // Check that charge-index is not out of bounds
        if ( i < 0 || i >= charges.getDimension () ) return;
        charges.set ( i, charge );
        trigger ();
    }

    public int getNCharges() {
        return charges.getDimension ();
    }

    public void setNCharges ( final int NCharges ) {
        // Replaces both charges and coordinates together, so their sizes stay equal. Every charge
        // is reset to 1e-10, discarding previous values.
        charges = DVector.createFilledDVector ( NCharges, 1e-10 );
        coords = new Point2dVector ( NCharges );
        trigger ();
    }

    public Point2dVector getCoordinates() {
        return coords;
    }

    public void setCoordinates ( final Point2dVector coordinates ) {
        // Check that the point vector has the same size as the charges vector
        if ( coordinates.size () != coords.size () ) return;
        coords = coordinates;
        trigger ();
    }

    public DVector getCoordinate ( final int i ) {
        return coords.getPoint ( i );
    }

    public void setCoordinate ( final int i, final DVector position ) {
        // Check that charge-index is not out of bounds
        if ( i < 0 || i >= coords.size () ) return;
        coords.setPoint ( i, position );
        trigger ();
    }

    public double getChargeScale() {
        return chargeScale;
    }

    public void setChargeScale ( final double chargeScale ) {
        this.chargeScale = chargeScale;
        trigger ();
    }

    public double getDistanceScale() {
        return distanceScale;
    }

    public void setDistanceScale ( final double distanceScale ) {
        this.distanceScale = distanceScale;
        trigger ();
    }

    public boolean getScalarfieldIsPotential() {
        return scalarfieldIsPotential;
    }

    /**
     * If <i>scalarfieldIsPotential</i> is true, then the scalar field output value of this object will be the
     * scalar <i>potential</i>, else the scalar output value will be the absolute value of the electric field.
     */
    public void setScalarfieldIsPotential ( final boolean scalarfieldIsPotential ) {
        this.scalarfieldIsPotential = scalarfieldIsPotential;
        trigger ();
    }

}
