package lorridex.phys;

import lorridex.math.DVector;

/**
 * Initializes a ComplexGridField with a gaussian wave packet. 
 * 
 */
public class GaussianGridInitializer extends ComplexGridInitializer {

  protected DVector x0=new DVector(0,0);
  protected DVector v0=new DVector(0,0);
  protected double s=1;

  /* @see lorridex.phys.ComplexGridInitializer#setGrid() */
  public void setGrid() {
    if (field!=null) {
      double[][] gridR=field.getGridReal();
      double[][] gridI=field.getGridImag();
      int nx=field.getGridSizeX();
      int ny=field.getGridSizeY();
      int bwX=field.getBoundaryWidthX();
      int bwY=field.getBoundaryWidthY();
      // Boundary cells are cleared separately because the loop below only writes the interior,
      // with i in [bwX, nx-bwX) and j in [bwY, ny-bwY).
      clearBoundaries();
      for (int i=bwX; i<nx-bwX; i++)
        for (int j=bwY; j<ny-bwY; j++) {
          DVector x=field.getWorldFromIndex(i,j);
          // phase of the plane wave belonging to the mean velocity v0
          double phi=Constants.ME/Constants.HBAR*v0.times(x);
          // Offset from the centre in units of the width s, so s must be nonzero.
          DVector t=(x.minus(x0)).times(1/s);
          // Gaussian envelope. At distance s from x0 it is exp(-0.5), about 0.607.
          double r=Math.exp(-0.5*(t.times(t)));
          // Grids are indexed [j][i], row by y index first.
          gridR[j][i]=r*Math.cos(phi);
          gridI[j][i]=r*Math.sin(phi);
        }
      // Runs after every interior cell is filled, so the amplitude scale set above is only
      // relative.
      normalizeField();
    }
  }

  /**
   * @param x0 The x0 to set.
   */
  public void setX0(DVector x0) {
    this.x0=x0;
    updateField();
  }
  
  /**
   * @return Returns the x0.
   */
  public DVector getX0() {
    return x0;
  }
  
  /**
   * @param v0 The v0 to set.
   */
  public void setV0(DVector v0) {
    this.v0=v0;
    updateField();
  }
  
  /**
   * @return Returns the v0.
   */
  public DVector getV0() {
    return v0;
  }
  
  /**
   * @param sNew The width to set.
   */
  public void setWidth(double sNew) {
    this.s=sNew;
    updateField();
  }
  
  /**
   * @return Returns the width.
   */
  public double getWidth() {
    return s;
  }
}
