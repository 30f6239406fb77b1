package lorridex.phys;

import java.awt.Point;

import lorridex.math.Bessel;
import lorridex.math.DVector;

/**
 * Initial modes of round membranes with fixed border.
 *
 */
public class CircularModeWaveSource extends InitializingWaveSource
{
	protected int m = 2;	// mode number phi
	protected int k = 3;	// radial mode number
	protected DVector vc = new DVector(0,0);	// center
	protected double r0  = 1;	// border radius
	protected double a   = 1;	// amplitude
/**
 * Set the initial membrane displacement on the grid of the tank.
 */
	protected void setGrid( lorridex.phys.RippleTank tank )
	{
		double[][] grid = tank.getGrid();
		int sx = tank.getGridSizeX();
		int sy = tank.getGridSizeY();
			// The indices in grid are swapped, so it is
			// grid[ordinate][abscissa].
		Point pc = tank.getIndex(vc);
		// The radius is converted to grid cells, measured along x from the centre index.
		int pr0 = tank.getIndexForX(vc.x()+r0)-pc.x;
		double mu = Bessel.besselJZero(m,k);
		// Scaling by mu/pr0 maps the radius pr0 onto mu, so J_m runs from argument 0 at the centre
		// to mu at the border.
		double laRoot = mu/pr0;
		for( int x = 0; x < sx; x++ )
			for( int y = 0; y < sy; y++ )
			{
				double r = Math.hypot(x-pc.x,y-pc.y);
				// Cells outside the disk are left unchanged.
				if( r > pr0 )continue;
				double phi = Math.atan2(y-pc.y,x-pc.x);
				grid[y][x] = a*Math.cos(m*phi)*Bessel.jn(m,laRoot*r);
			}
	}

	public int getModeNumberPhi()
	{
		return m;
	}

	/**
	 * The setters only store values and trigger nothing. New settings take effect at the next
	 * setGrid.
	 */
	public void setModeNumberPhi( int m )
	{
		this.m = m;
	}

	public int getModeNumberR()
	{
		return k;
	}

	public void setModeNumberR( int k )
	{
		this.k = k;
	}

	public DVector getCenter()
	{
		return vc;
	}

	public void setCenter( DVector v )
	{
		// The vector is stored by reference, so later changes to it move the centre for the next
		// setGrid.
		vc = v;
	}

	public double getRadius()
	{
		return r0;
	}

	public void setRadius( double r )
	{
		r0 = r;
	}

	public double getAmplitude()
	{
		return a;
	}

	public void setAmplitude( double aNew )
	{
		a = aNew;
	}
}
