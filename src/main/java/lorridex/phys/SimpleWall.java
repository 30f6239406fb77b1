/*
 * Draws a straight wall on the wave grid: after initGrid, either the whole row at the index for
 * pos (horizontal) or the whole column at that index is set to 1, then listeners are triggered.
 * Both setters store their value and rebuild the grid at once.
 */
package lorridex.phys;

/**
 *
 *
 *   JavaBean implementing a simple rectangular Schroedinger-wave impenetrable wall.
 */



public class SimpleWall extends lorridex.phys.WaveWall
{

  protected boolean horizontal;
  protected double pos;

  //______________ Constructors __________________

  public SimpleWall()
  {
     horizontal = false;
     pos = 0.;
  }

  /**
  *   Sets the grid (boundary).
  */
  protected void setGrid()
  {
      // Without a field or grid the setters only store the value and nothing is drawn or
      // triggered.
      if (field==null || grid==null) return;

      initGrid();

      // set ones along line
      if (horizontal)
      {
         int y = field.getIndexForY(pos);
         for (int i=0; i<field.getGridSizeX(); i++)
         {
            grid[y][i]=1.;
         }
      }
      else
      {
         int x = field.getIndexForX(pos);
         for (int i=0; i<field.getGridSizeY(); i++)
         {
            grid[i][x]=1.;
         }
      }
      trigger();
  }


  public boolean isHorizontal()
  {
     return horizontal;
  }

  public void setHorizontal(boolean h)
  {
     horizontal = h;
     setGrid();
  }

  public double getPosition()
  {
     return pos;
  }


  public void setPosition(double p)
  {
     pos=p;
     setGrid();
  }


}
