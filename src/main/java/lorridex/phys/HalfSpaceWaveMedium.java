package lorridex.phys;

/**
 * Wave medium with different wave velocity in the lower and upper part.
 */
public class HalfSpaceWaveMedium extends WaveMedium {
    //+++++foundation+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //------------------------------------------------------------------------------
    /**
     * Upper wave velocity [m/s].
     */
    protected double cUp=0.7;
    //------------------------------------------------------------------------------
    /**
     * Lower wave velocity [m/s].
     */
    protected double cLow=1.0;
    //------------------------------------------------------------------------------
    /**
     * Flag: Whether horizontal (true) or vertical (false).
     */
    protected boolean horizontal=false;
    //------------------------------------------------------------------------------
    /**
     * Position in the given direction.
     */
    protected double pos=0;
    //------------------------------------------------------------------------------
    /**
     * Initialize the wave field for the wave experiment.
     */
    protected void setGrid() {
        // Needs both the field and the grid. initGrid resets the grid before the halves are
        // filled.
        if (field==null || grid==null) return;
        initGrid();
        int xb, yb;
        if (horizontal) {
            // If pos lies outside the visible range, yb is -1: the first loop does nothing and the
            // whole grid takes cLow squared.
            yb=field.getIndexForY(pos);
            // The grid holds squared velocities; for example, cUp=0.7 stores 0.49. Row 0 is the top,
            // so rows before yb, boundary rows included, get cUp squared.
            for (int y=0; y<yb; y++) for (int x=0; x<field.getGridSizeX(); x++) grid[y][x]=cUp*cUp;
            for (int y=Math.max(yb, 0); y<field.getGridSizeY(); y++) for (int x=0; x<field.getGridSizeX(); x++) grid[y][x]=cLow*cLow;
        } else {
            // Columns before xb get cLow squared and the rest cUp squared. An off-grid pos gives
            // xb=-1, so every column gets cUp squared.
            xb=field.getIndexForX(pos);
            for (int x=0; x<xb; x++) for (int y=0; y<field.getGridSizeY(); y++) grid[y][x]=cLow*cLow;
            for (int x=Math.max(xb, 0); x<field.getGridSizeX(); x++) for (int y=0; y<field.getGridSizeY(); y++) grid[y][x]=cUp*cUp;
        }
        trigger();
        return;
    } // protected void setGrid ()
    //------------------------------------------------------------------------------
    public boolean isHorizontal() {
        return horizontal;
    }
    //------------------------------------------------------------------------------
    public void setHorizontal(boolean h) {
        horizontal=h;
        setGrid();
    }
    //------------------------------------------------------------------------------
    public double getPosition() {
        return pos;
    }
    //------------------------------------------------------------------------------
    public void setPosition(double p) {
        pos=p;
        setGrid();
    }
    //------------------------------------------------------------------------------
    public double getUpperVelocity() {
        return cUp;
    }
    //------------------------------------------------------------------------------
    public void setUpperVelocity(double c) {
        // No range check is made. Since only the square is stored, a negative velocity acts like
        // its positive value.
        cUp=c;
        setGrid();
    }
    //------------------------------------------------------------------------------
    public double getLowerVelocity() {
        return cLow;
    }
    //------------------------------------------------------------------------------
    public void setLowerVelocity(double c) {
        cLow=c;
        setGrid();
    }
    //------------------------------------------------------------------------------
}
