package lorridex.phys;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;

/**
 * A 2D Schroedinger potential consisting of an arbitrary wall
 * at a fixed value.
 */

public class Wall2DPotential extends Schroedinger2DPotential {

  /**
   * The WaveWall object that defines the walls position.
   */
  protected WaveWall wall;

  /**
   * The value of this potential within and at the wall
   */
  protected double val = 10e9;

  /**
   * Constructor
   */
  public Wall2DPotential() {
    super();
  }

  /**
   * Get wall object.
   */
  public WaveWall getWall() {
    return wall;
  }


  /**
   * Set a new wall(e.g. from another ripple tank object)
   */
  public void setWall ( WaveWall w ) {
    // A null wall is ignored, and the current wall is kept.
    if ( w != null ) {
      wall = w;
      computeGrid();
      if ( field != null )
        field.computeCachedMatrices();
      // Each call registers one more listener on the given wall. The listener refills the grid
      // whenever that wall changes.
      wall.addTriggerListener ( new TriggerListener() {
        public void sourceChanged ( TriggerEvent evt ) {
          computeGrid();
          if ( field != null )
            field.computeCachedMatrices();
        }
      } );
    }
  }

  /**
   * Get the wall potential value.
   */
  public double getWallValue() {
    return val;
  }


  /**
   * Set the wall potential value.
   */
  public void setWallValue ( double v ) {
    val = v;
    computeGrid();
    if ( field != null )
      field.computeCachedMatrices();
  }

  /**
   * Compute the grid from current parameters.
   */
  protected void computeGrid() {

    // This does nothing until the field, the grid and the wall are all set.
    if ( field == null || grid == null || wall == null ) return;

    /* Get the wall grid, setting up the wall first if needed */
    double[][] wallGrid = wall.getGrid();
    if ( wallGrid == null ) {
      // A wall that has no grid yet is first set up on this potential's field.
      wall.setup ( field );
      wallGrid = wall.getGrid();
    }

    int nx = field.getGridSizeX();
    int ny = field.getGridSizeY();
    int bwX = field.getBoundaryWidthX();
    int bwY = field.getBoundaryWidthY();

    /* Now fill in the grid */
    for ( int ix = bwX; ix < ( nx - bwX ); ++ix ) {
      // Only cells outside the boundary zones are written, so boundary cells keep their earlier
      // values.
      for ( int iy = bwY; iy < ( ny - bwY ); ++iy ) {
        // Only cells equal to exactly 1 count as wall. They get val, which is 1.0e10 by default
        // (10e9 = 10 x 10^9); every other cell gets 0.
        if ( wallGrid[iy][ix] == 1 )
          grid[iy][ix] = val;
        else
          grid[iy][ix] = 0;
      }
    }
  }

  /** Compute scalar value. Always zero, since the potential
    * is given by the wall grid alone.
    * @param x The absolute x coordinate of the point.
    * @param y The absolute y coordinate of the point.
    * @return The value of the potential
    */
  protected double getScalarValue ( double x, double y ) {
    return 0.;
  }


}
