/*
 * Renders a ScalarField by sampling it once per screen pixel, at that pixel's world position, and
 * writing a color-table index into an indexed image the size of the screen. doLayout creates the
 * image and fills it. update only refills the existing buffer, so after a change of screen size
 * doLayout has to run first. paintLayer draws the image through the inverse of the view transform.
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.ScalarField;

/**
 * Shows a scalar field map using colors.
 * The color table can defined by the
 * <code>ColorTable</code> property <code>colors</code>.
 */
public class ImageView extends View implements Serializable {

  protected ColorTable colors = new ColorTable();
  protected double minVal = -1.0;
  protected double maxVal = 1.0;
  protected boolean infiniteScale = false;
  protected double scale = 1.0;
  protected ScalarField field;
  /**
   * Transient, so after deserialization both stay null until doLayout recreates them;
   * calcImageBuffer does nothing while buffer is null.
   */
  protected transient BufferedImage image;
  protected transient DataBufferByte buffer;

  // constructor
  public ImageView() {
  }

  public void doLayout() {
    Point dim = trafo.getMaxScreen();
    int size = dim.x * dim.y;

    if (size > 0) {
      createImage();
      calcImageBuffer();
    }
  }

  public void paintLayer(Graphics2D g2) {
    g2.drawImage(image, trafo.getInverseAffineTransform(), myParent);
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

  public ScalarField getModel() {
    return field;
  }

  public void setModel(ScalarField model) {
    field = model;
    update();
  }

  protected void calcImageBuffer() {
    if (buffer != null && field != null) {
      Point dim = trafo.getMaxScreen();

      DVector minWorld = trafo.getMinWorld();
      DVector maxWorld = trafo.getMaxWorld();
      // Subtracting the position of pixel (0,0) from the world position of screen pixel (1,1)
      // gives the world step per pixel. Sampling starts at (minX, maxY) and adds these steps, so
      // each pixel gets the position that a linear transform would give it.
      DVector oneStep = trafo.transform(new Point(1,1));
      double minX = minWorld.get(0);
      double maxY = maxWorld.get(1);
      double decX = oneStep.get(0) - minX;
      double decY = oneStep.get(1) - maxY;


      if (infiniteScale) {
        double x = minX;
        for (int s = 0; s < dim.x; s++) {
          double y = maxY;
          for (int t = 0; t < dim.y; t++) {
            double val = field.getScalarValue(x, y);
            // atan maps any value into (-1, 1), so every value gets an index; a value equal to
            // scale gives round(191.25) = 191.
            val = (2.0 / Math.PI) * Math.atan(val / scale);
            buffer.setElem(dim.x * t + s, 
                           (byte) Math.round(255.0 * (1.0 + val) / 2.0));
            y += decY;
          }
          x += decX;
        }
      } else {
        double x = minX;
        for (int s = 0; s < dim.x; s++) {
          double y = maxY;
          for (int t = 0; t < dim.y; t++) {
            double val = field.getScalarValue(x, y);
            // With the defaults minVal -1 and maxVal 1, a value of 0.5 gives round(191.25) = 191;
            // values outside the range clamp to 0 or 255.
            long valIndex = Math.round(255.0 * (val - minVal) / 
                                      (maxVal - minVal));
            // The loops run column by column, but the index dim.x * t + s stores the pixels row by
            // row.
            buffer.setElem(dim.x * t + s, 
                           (byte) Math.max(0, Math.min(255, valIndex)));
            y += decY;
          }
          x += decX;
        }
      }
    }
  }

  protected void createImage() {
    Point dim = trafo.getMaxScreen();
    // Sized to the screen rather than the field and built from the current color table, so
    // setColors takes effect only here.
    image = new BufferedImage(dim.x, dim.y,
      BufferedImage.TYPE_BYTE_INDEXED, colors.getTable());

    WritableRaster raster = image.getRaster();
    buffer = (DataBufferByte) raster.getDataBuffer();
  }

  public void update() {
    Point dim = trafo.getMaxScreen();

    if (dim.x * dim.y > 0) {
      calcImageBuffer();
      super.update();
    }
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
}
