/*
 * Renders a GridWithBoundary as an indexed-color image whose pixels are grid cells, with the
 * boundary cells cropped off unless showBoundary is set. doLayout rebuilds the shared image, its
 * byte buffer and gridTrafo from the current grid, in that order. paintLayer draws the image
 * either stretched over the whole screen or through gridTrafo. Setters that change the model or
 * the value mapping call update, which reruns doLayout only when the screen has a positive area.
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;
import java.io.Serializable;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.model.GridWithBoundary;

/**
 * Shows a gridded map using colors.
 * The color table can be changed overwriting the
 * initialization method of field <code>colors</code>.
 */
public class GridView extends View implements Serializable {

  /**
   * Supplies the index color model for each new image; setColors does not call update, so a new
   * table shows only after the next createImage.
   */
  protected ColorTable colors = new ColorTable();
  protected double minVal = -1.0;
  protected double maxVal = 1.0;
  protected boolean infiniteScale = false;
  protected double scale = 1.0;
  protected GridWithBoundary field;
  protected BufferedImage image;
  protected DataBufferByte buffer;
  protected AffineTransform gridTrafo;
  /**
   * When true, paintLayer stretches the image to fill the screen; when false it draws through
   * gridTrafo. setBlowUp does not call update, so the change shows at the next paint.
   */
  protected boolean blowUp = true;
  protected boolean showBoundary = false;

  // constructor
  public GridView() {
  }

  public void doLayout() {
    Point dim = trafo.getMaxScreen();
    int size = dim.x * dim.y;

    // createImage must run before calcImageBuffer, because the buffer written there is taken from
    // the new image's raster.
    if (size > 0) {
      createImage();
      calcImageBuffer();
      createGridTrafo(dim);
    }
  }

  public void paintLayer(Graphics2D g2) {
    if (field != null) { // draw grid image to screen

      if (blowUp) {
        Point dim = trafo.getMaxScreen();
        int nx = field.getGridSizeX();
        int ny = field.getGridSizeY();
        int bwX = field.getBoundaryWidthX(); // boundary width
        int bwY = field.getBoundaryWidthY();

        if (!showBoundary) {
          nx -= 2 * bwX;
          ny -= 2 * bwY;
        } 

        Point nGrid = new Point(nx, ny);
        AffineTransform at = trafo.getInverseAffineTransform();
        // Maps grid pixels to screen pixels: a 200x100 screen and a 50x30 grid with a hidden
        // boundary of width 5 give a 40x20 image, scaled by 5 in both directions.
        at.scale((double) dim.x / (double) nGrid.x,
          (double) dim.y / (double) nGrid.y);
        g2.drawImage(image, at, myParent);
        if (showBoundary) {
          Rectangle2D boundary = new Rectangle2D.Double(bwX, bwY,
             nx - 2 * bwX, ny - 2 * bwY);
          g2.draw(at.createTransformedShape(boundary));
        }
      } else {
        g2.drawImage(image, gridTrafo, myParent);
      }
    }
  }

  public double getMaxVal() {
    return maxVal;
  }

  public void setMaxVal(double max) {
    maxVal = max;
    update();
  }

  public double getMinVal() {
    return minVal;
  }

  public void setMinVal(double min) {
    minVal = min;
    update();
  }

  public GridWithBoundary getModel() {
    return field;
  }

  public void setModel(GridWithBoundary model) {
    field = model;
    update();
  }

  protected void calcImageBuffer() {
    if (buffer != null && field != null) {

      int nx = field.getGridSizeX();
      int ny = field.getGridSizeY();
      int bx = field.getBoundaryWidthX();
      int by = field.getBoundaryWidthY();

      double[][] grid = getGrid();
      
    int smin, smax, tmin, tmax;

      // These bounds select the cells that appear in the image. The index s - smin + (smax - smin)
      // * (t - tmin) stores them row by row, using the same width that createImage gave the image,
      // and grid is read as grid[t][s].
      if (showBoundary) { smin = 0; } else { smin = bx; }
      if (showBoundary) { smax = nx; } else { smax = nx-bx; }
      if (showBoundary) { tmin = 0; } else { tmin = by; }
      if (showBoundary) { tmax = ny; } else { tmax = ny-by; }

      if (infiniteScale) {
        for (int s = smin; s < smax; s++) {
          for (int t = tmin; t < tmax; t++) {
            // atan maps any value into (-1, 1), so no value is clipped; a value equal to scale
            // gives index round(191.25) = 191.
            double val = (2.0 / Math.PI) * Math.atan(grid[t][s] / scale);

            buffer.setElem(s - smin + (smax - smin) * (t-tmin),
                (byte) Math.round(255.0 * (1.0 + val) / 2.0));
          }
        }
      } else {
        int s, t;
        double val;

        for (s = smin; s < smax; s++) {
          for (t = tmin; t < tmax; t++) {
            // Linear mapping of minVal..maxVal onto 0..255, clamped at both ends; with the
            // defaults -1 and 1, a value of 0 gives round(127.5) = 128. The byte cast keeps the
            // low eight bits, so an index above 127 still selects an entry in the upper half of
            // the color table.
            val = Math.round(255.0 * (grid[t][s] - minVal) /
              (maxVal - minVal));
            buffer.setElem(s - smin + (smax - smin) * (t-tmin),
                (byte) Math.max(0, Math.min(255, val)));
          }
        }
      }
    }
  }
/**
 * calls the getGrid method of the field model
 */
  protected double[][] getGrid() {
    return field.getGrid();
  }
/**
 * Create new image with given color map
 */
  protected void createImage() {

    if ((field != null) && (field.getGrid() != null)) {

      int nx = field.getGridSizeX();
      int ny = field.getGridSizeY();
      if (!showBoundary) {
        nx -= 2*field.getBoundaryWidthX();
        ny -= 2*field.getBoundaryWidthY();
      } 

      image = new BufferedImage(nx, ny,
          BufferedImage.TYPE_BYTE_INDEXED, colors.getTable());

      WritableRaster raster = image.getRaster();
      buffer = (DataBufferByte) raster.getDataBuffer();

    }
  }

  protected void createGridTrafo(Point dim) {

    if ((field != null) && (field.getGrid() != null)) {

      int nx = field.getGridSizeX();
      int ny = field.getGridSizeY();
      if (!showBoundary) {
        nx -= 2*field.getBoundaryWidthX();
        ny -= 2*field.getBoundaryWidthY();
      }

      Point nGrid = new Point(nx, ny);
      // Built with the grid size as its screen extent and the field's world extent, so that its
      // inverse transform places the image when blowUp is off.
      ScreenWorldTrafo swt = new ScreenWorldTrafo();
          swt.setMaxWorld(field.getMaxWorld());
          swt.setMinWorld(field.getMinWorld());
          swt.setMaxScreen(nGrid);
          gridTrafo = swt.getInverseAffineTransform();
    }
  }

  public void update() {
    Point dim = trafo.getMaxScreen();

    // Skips all work, including the superclass update, while the screen size has zero area.
    if (dim.x * dim.y > 0) {
      doLayout();
      super.update();
    }
  }

  public boolean isShowBoundary() {
    return showBoundary;
  }

  public void setShowBoundary(boolean showBoundary) {
    this.showBoundary = showBoundary;
    update();
  }

  public boolean isInfiniteScale() {
    return infiniteScale;
  }

  public void setInfiniteScale(boolean infiniteScale) {
    this.infiniteScale = infiniteScale;
    update();
  }

  public double getScale() {
    return scale;
  }

  public void setScale(double scale) {
    this.scale = scale;
    update();
  }

  public ColorTable getColors() {
    return colors;
  }

  public void setColors(ColorTable colors) {
    this.colors = colors;
  }

  public boolean isBlowUp() {
    return blowUp;
  }

  public void setBlowUp(boolean b) {
    blowUp = b;
  }

}
