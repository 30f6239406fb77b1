/*
 * Builds a wall, one or more grid columns thick at x position pos, by writing 1 into the wave
 * grid, then clears n slit openings back to 0, placed symmetrically about y=0. Each setter that
 * accepts its value rebuilds the whole grid through setGrid, which ends by notifying trigger
 * listeners.
 */
package lorridex.phys;

/**
 * Diffraction grating or double slit wall.
 */
public class GratingWall extends WaveWall {
    //+++++foundation+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //------------------------------------------------------------------------------
    /**
     * Number of slits.
     */
    protected int n=2;
    //------------------------------------------------------------------------------
    /**
     * Slit width [m].
     */
    protected double d=0.4;
    //------------------------------------------------------------------------------
    /**
     * Slit spacing [m].
     */
    protected double g=0.8;
    //------------------------------------------------------------------------------
    /**
     * Position of the wall.
     */
    protected double pos=-0.9;
    //------------------------------------------------------------------------------
    /**
     * Wall thickness [gridpoints].
     */
    protected int thickness=1;
    //------------------------------------------------------------------------------
    /**
     * Initialize the wave field for the wave experiment.
     */
    protected void setGrid () {
        // Returns before initGrid when field or grid is missing, so a setter called before they
        // exist only stores its value.
        if (field==null || grid==null) return;
        initGrid();
        int nx=field.getGridSizeX();
        int ny=field.getGridSizeY();
        //wall over full thickness
        int px1=field.getIndexForX(pos);
        // A position outside the visible x range gives -1; setGrid then stops after initGrid, with
        // no wall drawn and no trigger sent.
        if (px1==-1) return;
        // Clamped to nx so a thick wall near the right edge stops at the last column.
        int px2=Math.min(px1+thickness,nx);
        for (int i=0; i<ny; i++) for(int px=px1; px<px2; px++) grid[i][px]=1;
        //slits
        for (int i=0; i<n; i++) {
            // Slit centres are g apart and centred on y=0: for n=2 and g=0.8 they are -0.4 and
            // 0.4, so with d=0.4 the openings span -0.6..-0.2 and 0.2..0.6.
            double y=g*(i-(n-1)/2.);
            int py1=field.getIndexForY(y-d/2);
            int py2=field.getIndexForY(d/2+y);
            // A slit with both edges off the grid is skipped. If only one edge is off, that edge
            // becomes the first or last row, so the opening runs to the grid edge.
            if (py1==-1 && py2==-1) continue;
            if (py2==-1) py2=0;
            if (py1==-1) py1=ny-1;
            // Clears rows py2 to py1-1, so py2 is taken as the smaller row index; row py1 itself
            // stays wall.
            for (int j=py2; j<py1; j++) for (int px=px1; px<px2; px++) grid[j][px]=0;
        }
        trigger();
    } // protected void setGrid ()
    //------------------------------------------------------------------------------
    public int getNumberOfSlits() {
        return n;
    }
    //------------------------------------------------------------------------------
    public void setNumberOfSlits(int n1) {
        // Zero is accepted and gives a solid wall with no openings; negative counts are ignored.
        if (n1>=0) {
            this.n=n1;
            setGrid();
        }
    }
    //------------------------------------------------------------------------------
    public double getSlitWidth() {
        return d;
    }
    //------------------------------------------------------------------------------
    public void setSlitWidth(double d1) {
        if (d1>0) {
            d=d1;
            setGrid();
        }
    }
    //------------------------------------------------------------------------------
    public int getThickness() {
        return thickness;
    }
    //------------------------------------------------------------------------------
    public void setThickness(int th) {
        if (th>0) {
            thickness=th;
            setGrid();
        }
    }
    //------------------------------------------------------------------------------
    public double getSpacing() {
        return g;
    }
    //------------------------------------------------------------------------------
    public void setSpacing(double g1) {
        if (g1>0) {
            g=g1;
            setGrid();
        }
    }
    //------------------------------------------------------------------------------
    public double getPosition() {
        return pos;
    }
    //------------------------------------------------------------------------------
    public void setPosition(double pos1) {
        // Any value is accepted; one off the grid makes setGrid stop before trigger.
        pos=pos1;
        setGrid();
    }
    //------------------------------------------------------------------------------
}
