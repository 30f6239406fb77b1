package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * Displays a three color mixer made of three overlapping circles.
 */
public class ThreeColorMixerView extends View {
  /**
   * 1/sqrt(3), about 0.577. With it the three centers below sit on an equilateral triangle of side
   * 1 centered on the origin, each 0.577 from it.
   */
  protected final static double TRIFAC = 1 / Math.sqrt(3.0);

  protected Area[] areas;

  protected double r = 1;
  /**
   * One color per entry of areas, in the same order: the three single-circle parts, the three
   * two-circle overlaps, then the center where all three overlap.
   */
  protected Color cols[] = new Color[] { Color.BLUE, Color.BLUE, Color.BLUE,
      Color.ORANGE, Color.ORANGE, Color.ORANGE, Color.BLUE };

  public ThreeColorMixerView() {
    super();
    createShapes();
  }

  /**
   * Gets the radius of the three circles displayed.
   * 
   * @return the value of property radius.
   */
  public double getRadius() {
    return r;
  }

  /**
   * Sets the radius of the three circles displayed.
   * 
   * @param newR
   *            new value of property radius.
   */
  public void setRadius(double newR) {
    r = newR;
    createShapes();
    update();
  }

  /**
   * Sets the colors used to fill the seven areas of the mixer.
   * 
   * @param newCols
   *            an array of 7 color values.
   */
  public void setModel(Color[] newCols) {
    // The array is stored as given, not copied or checked. paintLayer reads indices 0 to 6, so
    // fewer than 7 entries throws there.
    cols = newCols;
    update();
  }

  public void paintLayer(Graphics2D g2) {
    for (int i = 0; i < 7; i++) {
      g2.setColor(cols[i]);
      g2.fill(areas[i]);
    }
  }

  protected void createShapes() {
    Point2D p1 = new Point2D.Double(-0.5, -0.5 * TRIFAC);
    Point2D p2 = new Point2D.Double(0.5, -0.5 * TRIFAC);
    Point2D p3 = new Point2D.Double(0, TRIFAC);
    // draw basic shapes
    Ellipse2D.Double c1 = new Ellipse2D.Double();
    Ellipse2D.Double c2 = new Ellipse2D.Double();
    Ellipse2D.Double c3 = new Ellipse2D.Double();
    // The frame corner at center + r gives a circle of radius r. Centers are 1 apart, so pairs
    // overlap only while r exceeds 0.5.
    c1.setFrameFromCenter(p1.getX(), p1.getY(), p1.getX() + r, p1.getY() + r);
    c2.setFrameFromCenter(p2.getX(), p2.getY(), p2.getX() + r, p2.getY() + r);
    c3.setFrameFromCenter(p3.getX(), p3.getY(), p3.getX() + r, p3.getY() + r);
    Area a1 = new Area(c1);
    Area a2 = new Area(c2);
    Area a3 = new Area(c3);
    Area a12 = new Area(c1);
    Area a23 = new Area(c2);
    Area a31 = new Area(c3);
    Area a123 = new Area(c3);
    // create the intersection areas
    a12.intersect(a2);
    a23.intersect(a3);
    a31.intersect(a1);
    // a12 is still the full c1/c2 overlap here, so a123 is the region common to all three circles.
    a123.intersect(a12);
    // reduce the circles
    a1.subtract(a12);
    a1.subtract(a31);
    a2.subtract(a12);
    a2.subtract(a23);
    a3.subtract(a23);
    a3.subtract(a31);
    // reduce the 2-color areas
    a12.subtract(a123);
    a23.subtract(a123);
    a31.subtract(a123);
    areas = new Area[] { a1, a2, a3, a12, a23, a31, a123 };
  }
}
