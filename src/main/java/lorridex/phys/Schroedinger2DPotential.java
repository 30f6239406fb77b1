package lorridex.phys;

/**
 *
 * <p>Abstract class available as JavaBean. Represents a real-valued two-dimensional
 * potential (depending on space only) for the Schr\"odinger equation.</p>
 *
 * <p>The <i>getScalarValue</i> method returns the potential function at a space point
 * and must be implemented by the extending subclass.</p>
 *
 * @see Schroedinger2D
 */
public abstract class Schroedinger2DPotential extends lorridex.phys.PhysModel
   implements lorridex.model.GridWithBoundary
{

   /**
    * Rows are indexed by y and columns by x, so a value is read as grid[iy][ix].
    */
   protected double[][] grid;
   protected Schroedinger2D field;

   public Schroedinger2DPotential()
   {
      super();
   }

   /**
   *   Sets up the low-level variables. This is called before the trigger.
   */
   public void setup(Schroedinger2D f)
   {
      // With a null argument nothing changes and no trigger is fired.
      if (f != null)
      {
         field=f;
         // The order matters: computeGrid returns early while grid is null, and trigger runs last
         // so listeners see filled values.
         createGrid();
         computeGrid();
         trigger();
      }
   }

   /**
   *   Creates the grid array. It is instantiated only if necessary
   *   (e.g. if the grid size has changed).
   */
   protected void createGrid()
   {
      if (field != null)
      {
         int nx = field.getGridSizeX();
         int ny = field.getGridSizeY();
         // The array is reused when the size is unchanged, so cells not rewritten keep their
         // earlier values.
         if (grid == null || grid[0].length != nx || grid.length != ny)
            grid = new double[ny][nx];
      }
   }

   /**
   *
   *   Calculates potential function over grid.<br>
   *   Method of this type is called frequently by the simulation engine.
   *   Therefore it has to run as fast as possible.
   *
   */
   protected void computeGrid()
   {
      if (field == null || grid == null) return;
      final int nx = field.getGridSizeX();
      final int ny = field.getGridSizeY();
      final int bwX = field.getBoundaryWidthX();
      final int bwY = field.getBoundaryWidthY();
      final double xMin = field.getMinWorld().x();
      final double yMax = field.getMaxWorld().y();
      final double dx = field.getDX();
      final double dy = field.getDY();

      // Boundary cells are never written here. With nx=10 and bwX=2 only ix 2..7 are filled, and
      // ix=2 maps to xMin.
      for (int ix = bwX; ix < nx-bwX; ix++)
         for (int iy = bwY; iy < ny-bwY; iy++)
         {
            double Vxy = getScalarValue(xMin+(ix-bwX)*dx,
               yMax-(iy-bwY)*dy);
            grid[iy][ix] = Vxy;
         }
   }

   /**
   *   Implements the physics. Returns the value of the potential function
   *   at the given space point. This is implemented by all concrete
   *   instances of this abstract class.
   */
   protected abstract double getScalarValue(double x, double y);

   /**
     Returns the grid of this field.
   */
   public double [][] getGrid()
   {
      return grid;
   }


   //******** informations about the coordinate system ********


   public int getBoundaryWidthX()
   {
      // These return 0 or null until setup has been given a field.
      return field!=null?field.getBoundaryWidthX():0;
   }

    public int getBoundaryWidthY()
    {
        return field!=null?field.getBoundaryWidthY():0;
    }


   public int getGridSizeX()
   {
      return field!=null?field.getGridSizeX():0;
   }

   public int getGridSizeY()
   {
      return field!=null?field.getGridSizeY():0;
   }

   public lorridex.math.DVector getMinWorld()
   {
       return field!=null?field.getMinWorld():null;
   }

   public lorridex.math.DVector getMaxWorld()
   {
       return field!=null?field.getMaxWorld():null;
   }


}
