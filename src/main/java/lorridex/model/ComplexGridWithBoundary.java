package lorridex.model;

/**
 * A grid with boundary holding complex values as a real and an imaginary grid.
 */
public interface ComplexGridWithBoundary extends GridWithBoundary {

  /** Gets the real parts, shaped as getGrid(). */
  public double[][] getGridReal();

  /** Gets the imaginary parts, shaped as getGrid(). */
  public double[][] getGridImag();

}
