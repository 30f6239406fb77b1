package lorridex.phys;

/**
 * Two dimensional rectangular box potential as function with
 * two input values and one output value.
 *
 */
public class Box2DPotential extends Schroedinger2DPotential
{
	/**
	 * The box is centred at (posx, posy) with full widths dx and dy. By default it spans x from
	 * 1.2e-9 to 2.0e-9 and y from −0.2e-9 to 0.2e-9.
	 */
	protected double V0   =  4e-20;
	protected double posx =  1.6e-9;
	protected double posy =  0;
	protected double dx   =    0.8e-9;
	protected double dy   =    0.4e-9;

/**
 * Compute the function value at a specific argument vector (x,y).
 */
	public double getScalarValue( double x, double y )
	{
		// Strict inequalities put points exactly on an edge outside the box, where they get 0. A
		// zero or negative width leaves no inside, so the potential is 0 everywhere.
		return (x > posx-dx/2 && x < posx+dx/2 && y > posy-dy/2 && y < posy+dy/2) ? V0 : 0;
	}

/**
 * Setter for property v0.
 * @param V0 New value of property v0.
 */
    public void setV0( double V0 )
    {
        this.V0 = V0;
		// The grid is rebuilt first, then the field's cached matrices, then trigger(), so each
		// step runs after the new value is in place. Without an attached field, the cache step is
		// skipped.
		computeGrid();
		if( field != null )field.computeCachedMatrices();
		trigger();
    }

/**
 * Getter for property v0.
 * @return Value of property v0.
 */
    public double getV0()
    {
        return this.V0;
    }

/**
 * Setter for property widthX.
 * @param dx New value of property widthX.
 */
    public void setWidthX( double dx )
    {
        this.dx = dx;
		computeGrid();
		if( field != null )field.computeCachedMatrices();
		trigger();
    }

/**
 * Getter for property widthX.
 * @return Value of property widthX.
 */
    public double getWidthX()
    {
        return this.dx;
    }

/**
 * Setter for property widthY.
 * @param dy New value of property widthY.
 */
    public void setWidthY( double dy )
    {
        this.dy = dy;
		computeGrid();
		if( field != null )field.computeCachedMatrices();
		trigger();
    }

/**
 * Getter for property widthY.
 * @return Value of property widthY.
 */
    public double getWidthY()
    {
        return this.dy;
    }

/**
 * Setter for property posX.
 * @param posx New value of property posX.
 */
    public void setPosX( double posx )
    {
        this.posx = posx;
		computeGrid();
		if( field != null )field.computeCachedMatrices();
		trigger();
    }

/**
 * Getter for property posX.
 * @return Value of property posX.
 */
    public double getPosX()
    {
        return this.posx;
    }

/**
 * Setter for property posY.
 * @param posy New value of property posY.
 */
    public void setPosY( double posy )
    {
        this.posy = posy;
		computeGrid();
		if( field != null )field.computeCachedMatrices();
		trigger();
    }

/**
 * Getter for property posY.
 * @return Value of property posY.
 */
    public double getPosY()
    {
        return this.posy;
    }

}
