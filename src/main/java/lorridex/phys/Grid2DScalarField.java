package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Interpolator2D;

//------------------------------------------------------------------------------
/**
 * Abstract class for scalar fields on a rectangular grid of equidistand points.
 */
public abstract class Grid2DScalarField extends lorridex.model.ScalarField
                                        implements lorridex.model.GridWithBoundary {
    //
    //+++++classvar++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //
    /**
     * Maximum number of gridpoints in x- and y-direction.
     */
    protected static final int NMAX = 10000;
    //
    //+++++instanvar++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //
    protected Interpolator2D interp;
    //------------------------------------------------------------------------------
    /**
     * Field values at gridpoints.
     */
    protected double[][] val;
    //------------------------------------------------------------------------------
    /**
     * Number of gridpoints in x- and y-direction.
     */
    protected int nx=10, ny=10;
    //------------------------------------------------------------------------------
    /**
     * x and y-values of leftmost and rightmost grid points.
     */
    protected double xMin=-1, xMax=1, yMin=-1, yMax=1;
    //------------------------------------------------------------------------------
    /**
     * Extra gridpoints in x- and y-direction that are not visible (boundary).
     */
    protected int bwX=1, bwY=1;
    //------------------------------------------------------------------------------
    /**
     * Flag: square grid?
     */
    protected boolean square=false;
    //------------------------------------------------------------------------------
    /**
     * Allocate value grid and create interpolator accordingly.
     */
    protected void setupGrid() {
        // For a square grid, ny follows from the x spacing so both spacings match. For x in
        // [-1,1], nx=10 and bwX=1, dx is 2/7; a y range of 2 then gives 7 intervals, plus 2
        // boundary rows, plus 1, so ny=10. A result of 0 or less (NaN rounds to 0) or above NMAX
        // falls back to ny=nx.
        if (square) {
            ny=(int)Math.round((yMax-yMin)/getDX())+bwY*2+1;
            if (ny<=0 || ny>NMAX) ny=nx;
        }
        // The array is reused when its size is unchanged, so old values survive; only computeGrid
        // writes new ones. The first index is the row (y), the second the column (x).
        if (val==null || val[0].length!=nx || val.length!=ny) val=new double[ny][nx];
        // The interpolator is rebuilt every time because it is bound to this array and to the
        // current ranges.
        interp=new Interpolator2D(val,bwX,bwY,xMin,xMax,yMin,yMax);
    } // protected void setupGrid()
    //------------------------------------------------------------------------------
    /**
     * Set up grid and initialize gridpoint values.
     */
    protected void initGrid() {
        setupGrid();
        computeGrid();
    }
    //------------------------------------------------------------------------------
    /**
     * Abstract method for computing the grid (to be implemented by subclass).
     */
    protected abstract void computeGrid();
    //------------------------------------------------------------------------------
    /**
     * Update grid and send formal trigger to registered listeners.
     */
    protected void updateGrid() {
        computeGrid();
        trigger();
    }
    //+++++access+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //------------------------------------------------------------------------------
    /**
     * Interpolated field value at the position given by v.
     */
    public double getScalarValue(DVector v) {
        return interp.getValue(v.x(), v.y());
    }
    //------------------------------------------------------------------------------
    public int getGridSizeX() {
        return nx;
    }
    //------------------------------------------------------------------------------
    public void setGridSizeX(int n) {
        // Only reallocates; values are not recomputed here, unlike initGrid.
        nx=n;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public int getGridSizeY() {
        return ny;
    }
    //------------------------------------------------------------------------------
    public void setGridSizeY(int m) {
        // Ignored while square, since ny is then derived from nx and the ranges.
        if (!square) {
            ny=m;
            setupGrid();
            trigger();
        }
    }
    //------------------------------------------------------------------------------
    public double getXMin() {
        return xMin;
    }
    //------------------------------------------------------------------------------
    public void setXMin(double x) {
        xMin=x;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public double getXMax() {
        return xMax;
    }
    //------------------------------------------------------------------------------
    public void setXMax(double x) {
        xMax=x;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public double getYMin() {
        return yMin;
    }
    //------------------------------------------------------------------------------
    public void setYMin(double y) {
        yMin=y;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public double getYMax() {
        return yMax;
    }
    //------------------------------------------------------------------------------
    public void setYMax(double y) {
        yMax=y;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public DVector getMinWorld() {
        return new DVector(xMin, yMin);
    }
    //------------------------------------------------------------------------------
    public DVector getMaxWorld() {
        return new DVector(xMax, yMax);
    }
    //------------------------------------------------------------------------------
    public int getBoundaryWidthX() {
        return bwX;
    }
    //------------------------------------------------------------------------------
    public void setBoundaryWidthX(int bw) {
        bwX=bw;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    public int getBoundaryWidthY() {
        return bwY;
    }
    //------------------------------------------------------------------------------
    public void setBoundaryWidthY(int bw) {
        bwY=bw;
        setupGrid();
        trigger();
    }
    //------------------------------------------------------------------------------
    /**
     * Array of all gridpoint values, including the boundary.
     */
    public double[][] getGrid() {
        // This is the live array, so writes change the field directly. It is replaced whenever
        // setupGrid reallocates.
        return val;
    }
    //------------------------------------------------------------------------------
    /**
     * Convert value v representing some point in world coordinates to a
     * grid index, indicating the gridpoint that is closest to this position.
     */
    public java.awt.Point getIndex(DVector v) {
        return new java.awt.Point(getIndexForX(v.x()), getIndexForY(v.y()));
    }
    //------------------------------------------------------------------------------
    /**
     * Convert x-value to x-index. If x is not within the grid range, -1 will be
     * returned.
     */
    public int getIndexForX(double x) {
        // Visible points run from bwX to nx-bwX-1. With nx=10 and bwX=1, x=xMin maps to 1 and
        // x=xMax to 8. Anything rounding into a boundary column or beyond gives -1.
        int px=(int)Math.round((x-xMin)/(xMax-xMin)*(nx-bwX*2-1)+bwX);
        if (px<bwX || px>=nx-bwX) px=-1;
        return px;
    }
    //------------------------------------------------------------------------------
    /**
     * Convert y-value to y-index. If y is not within the grid range, -1 will be
     * returned.
     */
    public int getIndexForY(double y) {
        // The y axis is flipped: yMax maps to row bwY and yMin to row ny-bwY-1.
        int py=(int)Math.round((y-yMax)/(yMin-yMax)*(ny-bwY*2-1)+bwY);
        if (py<bwY || py>=ny-bwY) py=-1;
        return py;
    }
    //------------------------------------------------------------------------------
    /**
     * Convert index i,j to x-value and y-value, represented by a DVector. If
     * index i or j is not within the grid range, the corresponding coordinate
     * will be NaN.
     */
    public DVector getWorldFromIndex(int i, int j) {
        double x, y;
        // Inverse of getIndexForX and getIndexForY on visible points. Boundary or out-of-range
        // indices give NaN for that coordinate.
        if (i<bwX || i>nx-bwX-1) x=Double.NaN; else x=xMin+(i-bwX)*getDX();
        if (j<bwY || j>ny-bwY-1) y=Double.NaN; else y=yMax-(j-bwY)*getDY();
        return new DVector(x,y);
    }
    //------------------------------------------------------------------------------
    protected double getDX() {
        // Spacing between visible points. This needs nx > 2*bwX+1; otherwise the divisor is zero
        // or negative.
        return (xMax-xMin)/(nx-bwX*2-1);
    }
    //------------------------------------------------------------------------------
    protected double getDY() {
        return (yMax-yMin)/(ny-bwY*2-1);
    }
    //------------------------------------------------------------------------------
    public boolean isSquare() {
        return square;
    }
    //------------------------------------------------------------------------------
    public void setSquare(boolean b) {
        // Switching on recomputes ny at once. Switching off keeps the derived ny.
        this.square=b;
        setupGrid();
        trigger();
    }
}
