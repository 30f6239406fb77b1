package lorridex.phys;

import java.lang.reflect.Array;

import lorridex.math.DVector;
import lorridex.model.GridWithBoundary;

/**
 * A model describing a two-dimensional medium with boundaries.
 * The medium may have internal structure contributing to the
 * propagation process.
 */

public abstract class WaveMedium extends PhysModel implements GridWithBoundary {

  /**
   * The 2D scalar field the medium lives in. The field
   * describes the location of the model in the (absolute)
   * world coordinate system and provides the grid dimensions
   * and boundary widths.
   */
  protected Grid2DScalarField field = null;

  /**
   * The grid representing the structure of the WaveMedium.
   *
   * Implementations compute the grid in setGrid.
   */
  protected double[][] grid;

  /**
   * Default constructor
   */
  public WaveMedium() {
    // The field is still null here, so this call does nothing, and the grid stays null until setup
    // receives a non-null field.
    setup ( field );
  }

  /**
   * Set the medium into a scalar field.
   * @param f The scalar (computational) field.
   */
  public void setup ( Grid2DScalarField f ) {
    // A null field is ignored, and the previous field and grid are kept.
    if ( f != null ) {
      field = f;
      int nx = field.getGridSizeX();
      int ny = field.getGridSizeY();
      // The grid is reallocated only when the field's size differs. Otherwise the same array is
      // reused and overwritten by setGrid.
      if ( grid == null || grid[0].length != ( nx ) || grid.length != ( ny ) ) {
        // Rows index y and columns index x, as grid[iy][ix]. For example, nx = 100 and ny = 50
        // give 50 rows of 100 cells.
        int[] dims = {ny, nx};
        grid = ( double[][] ) Array.newInstance ( double.class, dims );
      }
      setGrid();
    }
  }

  /**
   * Initialize grid.
   */
  protected void initGrid() {

    // This requires the field and grid to be set. It clears every cell, including the boundary
    // zones.
    int nx = field.getGridSizeX();
    int ny = field.getGridSizeY();

    for ( int i=0; i<nx; i++ ) {
      for ( int j=0; j<ny; j++ ) {
        grid[j][i] = 0;
      }
    }
    return;
  }

  /**
   * Get grid data.
   */
  public double[][] getGrid() {
    return grid;
  }

  /**
   * The grids horizontal boundary width.
   */
  public int getBoundaryWidthX() {
    // These size getters return 0 before a field is set.
    return field != null ? field.getBoundaryWidthX() : 0;
  }

  /**
   * The grids vertical boundary width.
   */
  public int getBoundaryWidthY() {
    return field != null ? field.getBoundaryWidthY() : 0;
  }

  /**
   * The grids horizontal size. The size of the grid in direction
   * of the x axis including boundary zones.
   */
  public int getGridSizeX() {
    return field != null ? field.getGridSizeX() : 0;
  }

  /**
   * The grids vertical size. The size of the grid in direction
   * of the y axis including boundary zones.
   */
  public int getGridSizeY() {
    return field != null ? field.getGridSizeY() : 0;
  }

  /**
   * The minimum of the (rectangular) world coordinates.
   */
  public DVector getMinWorld() {
    // Unlike the size getters, this requires a field to be set.
    return field.getMinWorld();
  }

  /**
   * The maximum of the (rectangular) world coordinates.
   */
  public DVector getMaxWorld() {
    return field.getMaxWorld();
  }

  /**
   * Set the grid representing the structure of the medium.
   * Implementation specific.
   */
  protected abstract void setGrid();

}
