package lorridex.phys;

import lorridex.math.DVector;

/**
 *
 * Gaussian grid initializer in polar coordinates.
 * Gauss function in r and in phi, times a circular part
 * so we can have non-zero angular momentum.
 *
 */
public class PolarGaussianGridInitializer extends ComplexGridInitializer
{
    protected double r0     = 1.0;
    protected double phi0   = 0.0;
    protected double dr     = 0.1;
    protected double dphi   = 0.5;
    protected double lz     = 0.0;

    /**
     * set grid values according to the parameters
     */
    public void setGrid() {
	// Without a field there is no grid to fill, so this returns quietly.
	if( field == null ) return;
	double [][] gridR = field.getGridReal();
	double [][] gridI = field.getGridImag();
	int nx = field.getGridSizeX();
	int ny = field.getGridSizeY();
	int bwX = field.getBoundaryWidthX();
	int bwY = field.getBoundaryWidthY();
	// Boundary cells are cleared here, and the loops below fill only the interior.
	clearBoundaries();

	for(int i=bwX;i<nx-bwX;i++) {
	    for(int j=bwY;j<ny-bwY;j++) {
	    	DVector x = field.getWorldFromIndex( i,j );
	    	double r = Math.hypot( x.x(), x.y() );
	    	// atan2 returns phi in [-pi, pi].
	    	double phi = Math.atan2( x.y(), x.x() ); 
	    	// rs and phis are divided by dr and dphi, so both widths must be non-zero to give
	    	// finite values.
	    	double rs = (r-r0)/dr;
	    	// The angular offset is wrapped into [-pi, pi] so the Gaussian stays centred on phi0
	    	// across the branch cut. For example, phi=3.0 and phi0=-3.0 give 6.0, which wraps to
	    	// about -0.28.
	    	double phis = Math.IEEEremainder(phi-phi0, 2*Math.PI)/dphi;
	    	double xr = Math.exp( -0.5*rs*rs ) * Math.exp( -0.5*phis*phis );
	    	// phase lz*phi/hbar, hbar in SI units
	    	double xphi = lz / Constants.HBAR * phi;
	    	// With lz equal to hbar (1.05457168e-34), xphi equals phi, which gives one full phase
	    	// turn around the origin.
	    	gridR[j][i] = Math.cos(xphi)*xr;
	    	gridI[j][i] = Math.sin(xphi)*xr;
	    }
	}
	// The field is normalized after it is filled, so the amplitudes above need only be relative.
	normalizeField();
    }

    /**
     * Setter for property r0.
     * @param r New value of property r0.
     *
     */
    public void setR0( double r ) {
	r0 = r;
	// Each setter rebuilds the field immediately through updateField.
	updateField();
    }

    /**
     * Getter for property r0.
     * @return Value of property r0.
     *
     */
    public double getR0() {
	return r0;
    }

    /**
     * Setter for property phi0.
     * @param phi New value of property phi0.
     *
     */
    public void setPhi0( double phi ) {
	phi0 = phi;
	updateField();
    }

    /**
     * Getter for property phi0.
     * @return Value of property phi0.
     *
     */
    public double getPhi0() {
	return phi0;
    }

    /**
     * Setter for property dr.
     * @param drNew New value of property dr.
     *
     */
    public void setRadialWidth( double drNew ) {
	dr = drNew;
	updateField();
    }

    /**
     * Getter for property dr.
     * @return Value of property dr.
     *
     */
    public double getRadialWidth() {
	return dr;
    }

    /**
     * Setter for property dphi.
     * @param dphiNew New value of property dphi.
     *
     */
    public void setAngularWidth( double dphiNew ) {
	dphi = dphiNew;
	updateField();
    }

    /**
     * Getter for property dphi.
     * @return Value of property dphi.
     *
     */
    public double getAngularWidth() {
	return dphi;
    }

    /**
     * Setter for property Lz. This gives a phase exp(i lz phi/hbar).
     * @param lz New value of property Lz.
     *
     */
    public void setLz(double lz) {
	this.lz = lz;
	updateField();
    }

    /**
     * Getter for property Lz.
     * @return Value of property Lz.
     *
     */
    public double getLz() {
	return lz;
    }
}
