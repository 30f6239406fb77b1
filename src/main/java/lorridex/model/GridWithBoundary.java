package lorridex.model;

import lorridex.math.DVector;

/**
 * A rectangular grid of values with extra boundary cells on each side.
 */
public interface GridWithBoundary {

  /** Gets the number of grid points in x direction, boundary included. */
  public int getGridSizeX();

  /** Gets the number of grid points in y direction, boundary included. */
  public int getGridSizeY();

  /** Gets the number of boundary cells on each side in x direction. */
  public int getBoundaryWidthX();

  /** Gets the number of boundary cells on each side in y direction. */
  public int getBoundaryWidthY();

  /**
   * Gets the values, indexed [y][x], boundary included; null before the grid is set up.
   */
  public double[][] getGrid();

  /** Gets the world point (xMin, yMin) of the visible interior. */
  public DVector getMinWorld();

  /** Gets the world point (xMax, yMax) of the visible interior. */
  public DVector getMaxWorld();

}
