package lorridex.phys;

import lorridex.math.Complex;
import lorridex.model.Complex2DFunction;
import lorridex.model.ComplexGridWithBoundary;

/**
 * Base class for all scalar fields with real and imaginary part.<br>
 * The data is stored in two dimensional grids - val and valI for the real and imaginary part 
 * respectively. The methods getGridReal() and getGridImag() return the real and imaginary 
 * grids respectively. getGrid() is provided for compatibility reasons and corresponds to 
 * getGridReal(). <br>  
 * Before using the getComplexValue(double , double ) method described in grid2d interface
 *  the field must be initialiyed with a grid by using the setGrid() method described in 
 * Grid2DScalarField.<br>
 * A grid with a boundary can be specified by setting the boundaryWidthX (boundaryWidth Y) 
 * property of this class to an integer value different than 0. When this is the case the 
 * real and imaginary part of the grid will have a border where the values are always 0. The
 * width of the border in ponts is boundaryWidthX (boundaryWidth Y) if the field according 
 * to the first (second) grid direction.
 */
public abstract class ComplexGrid2DScalarField extends Grid2DScalarField implements Complex2DFunction, ComplexGridWithBoundary {
	/**
	 * Indexed as valI[y][x], with the same ny by nx shape as val.
	 */
	protected double[][] valI; //imaginary part of grid data

	/** 
	 * Extends setupGrid() in super class to initialize the imaginary part of the grid
	 * according to the number of points in the grid.
	 * @see lorridex.phys.Grid2DScalarField#setupGrid()
	 */
	protected void setupGrid() {
		super.setupGrid();
		// super.setupGrid runs first so that nx and ny are current. The array is replaced only
		// when its shape differs; otherwise old values are kept.
		if (valI == null || valI[0].length != nx || valI.length != ny) {
			valI = new double[ny][nx];
		}
	}
    /**
	 * Returns the real part val of the grid.
	 * @return double[][] the grid data
	 */
	public double[][] getGridReal(){
		return val;
	}
	/**
	 * Returns the imaginary part valI of the grid.
	 * @return double[][] the grid data
	 */
	public double[][] getGridImag(){
		return valI;
	}
	/**
	 * Method is provided for compatibility reasons and returns the same as getGridReal().
	 * @return double[][] the grid data
	 */
	public double[][] getGrid(){
		return getGridReal();
	}
	/**
	 * Returns the value at (x,y) as a complex number. For this wor to work properly the field
	 * must be initialized with the real and imaginary grids.
	 * @param x double the x-param 
	 * @param y double the y-param 
	 * @return lorridex.math.Complex
	 * @see lorridex.model.Complex2DFunction#getComplexValue(double, double)
	 */
	public Complex getComplexValue(double x,double y){
		// interp is expected to be bound to val. It is switched to valI for the imaginary part and
		// switched back, so later real-valued lookups still read val.
		double re = interp.getValue(x,y);
		interp.setGrid(valI);
		double im = interp.getValue(x,y);
		interp.setGrid(val);
		return new Complex(re,im);	
	}

    
    /**
     * Returns the value of the integral /int |psi(x,y)|^2 dx dy.
     */
    public double getTotalNorm() {
    	double n=0.0;
    	// Only interior points are summed and the boundary strips are skipped. For example, nx =
    	// 10 with bwX = 2 sums columns 2 to 7.
    	for(int i=bwX;i<nx-bwX;i++)
		for(int j=bwY;j<ny-bwY;j++){
			n+=val[j][i]*val[j][i];
			n+=valI[j][i]*valI[j][i];
		}
		
	    // Multiplying the sum of |psi|^2 by the cell area dx*dy approximates the integral.
	    return getDX()*n*getDY();
 	}
    	
	/**
	 * Method is provided for compatibility reasons and does nothing at all.
	 */
	public void restart(){}

}
