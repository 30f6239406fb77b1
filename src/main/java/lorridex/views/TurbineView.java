package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.func.ScalingFunction;
import lorridex.math.DVector;

/**
 * Displays a compressor/turbin setup.
 */
public class TurbineView extends View implements Serializable {
  /**
   * Component 0 is the temperature and component 1 the phase; both are read on every paint.
   */
  protected DVector model = new DVector(300, 0);
  protected ScalingFunction scaler = new ScalingFunction();
  protected ColorTable colorTable;

  /**
   * Creates an empty TurbineView.
   */
  public TurbineView() {
    super();
    // Maps temperatures from 200 to 3000 onto 0 to 255 on a logarithmic scale. getColor rounds the
    // result and uses it as the color table index.
    scaler.setXMin(200);
    scaler.setXMax(3000);
    scaler.setYMin(0);
    scaler.setYMax(255);
    scaler.setLogarithmic(true);
    colorTable = new HeatColorTable();
  }

  public void paintLayer(Graphics2D g) {
    // The rounded phase modulo 4 selects which of the four parts is filled: 0 the compressor, 1
    // the heater at (0, 1), 2 the turbine, 3 the heater at (0, -1). Phase 5.4 rounds to 5 and
    // activates the heater at (0, 1). A negative phase gives a negative remainder, so no part is
    // filled.
    int phase = (int) Math.round(model.get(1));
    // draw stuff
    drawCompressorV(g, new DVector(-1, 0), 0.6, phase % 4 == 0);
    drawHeaterH(g, new DVector(0, 1), 0.8, phase % 4 == 1);
    drawTurbineV(g, new DVector(1, 0), 0.55, phase % 4 == 2);
    drawHeaterH(g, new DVector(0, -1), 0.8, phase % 4 == 3);
  }

  /**
   * Gets the model of the view. The first component is used to set the fill
   * color of the active part (temperature). The second component is used to
   * indicate the phase of this process.
   * 
   * @return a DVector containing the temperature with the 0-index and the phase
   *         with the 1-index
   */
  public DVector getModel() {
    return model;
  }

  /**
   * Sets the model of the view. The first component is used to set the fill
   * color of the active part (temperature). The second component is used to
   * indicate the phase of this process.
   * 
   * @param v
   *            a DVector containing the temperature with the 0-index and the
   *            phase with the 1-index
   */
  public void setModel(DVector v) {
    model = v;
    update();
  }

  /**
   * Sets the phase of the view.
   * 
   * @param v
   *            the phase
   */
  public void setPhase(double v) {
    // Changes the stored vector in place. Because setModel keeps the caller's vector, that caller
    // sees the change as well.
    model.set(1, v);
    update();
  }

  /**
   * Sets the temperature of the view.
   * 
   * @param t
   *            the temperature
   */
  public void setTemperature(double t) {
    model.set(0, t);
    update();
  }

  /**
   * Minimum value of the temperature range. Used for the colormapping.
   */
  public double getTMin() {
    return scaler.getXMin();
  }

  /**
   * Sets the minimum temperature, the temperatures is mapped to a color.
   * 
   * @param tMin
   *            The minimum temperature.
   */
  public void setTMin(double tMin) {
    scaler.setXMin(tMin);
    update();
  }

  /**
   * Maximum value of the temperature range. Used for the colormapping.
   */
  public double getTMax() {
    return scaler.getXMax();
  }

  /**
   * Sets the temperature, the temperatures higher than this are all mapped to
   * the same color.
   * 
   * @param tMax
   *            The maximum temperature.
   */
  public void setTMax(double tMax) {
    scaler.setXMax(tMax);
    update();
  }

  /**
   * Draws about the origin after translating by v, then translates back, so the graphics state is
   * restored for the next part.
   */
  protected void drawCompressorV(Graphics2D g, DVector v, double l, boolean active) {
    // translate
    g.translate(v.x(), v.y());
    // params
    double r = 0.4;
    // Blade angles of 10 and 30 degrees, converted to radians.
    double phi1 = 10.0 / 180 * Math.PI;
    double phi2 = 30.0 / 180 * Math.PI;
    // create points
    Point2D p0a = new Point2D.Double(-r, r);
    Point2D p0c = new Point2D.Double(0, 0);
    // Both blade lines run between points on the circle, measured from the vertical axis, and
    // slant in opposite directions.
    Point2D p1 = new Point2D.Double(Math.sin(phi1) * r, Math.cos(phi1) * r);
    Point2D p2 = new Point2D.Double(Math.sin(phi2) * r, -r * Math.cos(phi2));
    Point2D p3 = new Point2D.Double(-r * Math.sin(phi1), Math.cos(phi1) * r);
    Point2D p4 = new Point2D.Double(-r * Math.sin(phi2), -r * Math.cos(phi2));
    // the segments
    Ellipse2D.Double c = new Ellipse2D.Double();
    c.setFrameFromCenter(p0c, p0a);
    double eps = 0.008;
    // The fill disc is 0.008 larger in radius than the outline, so the filled area reaches under
    // and beyond the stroke.
    Point2D p0b = new Point2D.Double(-r - eps, r + eps);
    Ellipse2D.Double cf = new Ellipse2D.Double();
    cf.setFrameFromCenter(p0c, p0b);
    // draw circle
    if (active) {
      // Fill first, then switch back to black so that the outline and lines drawn afterwards show
      // on top in black.
      g.setColor(getColor());
      g.fill(cf);
      g.setColor(Color.BLACK);
    }
    g.draw(c);
    // draw the pieces
    Line2D.Double l1 = new Line2D.Double(p1, p2);
    Line2D.Double l2 = new Line2D.Double(p3, p4);
    g.draw(l1);
    g.draw(l2);
    // the tubes
    Line2D.Double la = new Line2D.Double(0, r + l, 0, r);
    Line2D.Double lb = new Line2D.Double(0, -r - l, 0, -r);
    g.draw(la);
    g.draw(lb);
    // untranslate
    g.translate(-v.x(), -v.y());
  }

  protected void drawTurbineV(Graphics2D g, DVector v, double l, boolean active) {
    // translate
    g.translate(v.x(), v.y());
    // params
    double b = 0.4;
    double h1 = 0.6;
    double h2 = 1.2;
    // create points
    Point2D pc = new Point2D.Double(0, 0);
    Point2D p1 = new Point2D.Double(-b / 2, -h1 / 2);
    Point2D p2 = new Point2D.Double(-b / 2, h1 / 2);
    Point2D p3 = new Point2D.Double(b / 2, h2 / 2);
    Point2D p4 = new Point2D.Double(b / 2, -h2 / 2);
    // the shape
    GeneralPath poly = new GeneralPath();
    poly.moveTo((float) p1.getX(), (float) p1.getY());
    poly.lineTo((float) p2.getX(), (float) p2.getY());
    poly.lineTo((float) p3.getX(), (float) p3.getY());
    poly.lineTo((float) p4.getX(), (float) p4.getY());
    poly.closePath();
    // draw 
    if (active) {
      g.setColor(getColor());
      g.fill(poly);
      g.setColor(Color.BLACK);
    }
    g.draw(poly);
    // tubes
    double mid = (h1 + h2) / 4;
    Line2D.Double la = new Line2D.Double(0, mid + l, 0, mid);
    Line2D.Double lb = new Line2D.Double(0, -mid - l, 0, -mid);
    g.draw(la);
    g.draw(lb);
    g.translate(-v.x(), -v.y());
  }

  protected void drawHeaterH(Graphics2D g, DVector v, double l, boolean active) {
    //translate
    g.translate(v.x(), v.y());
    // params
    double a = 0.4;
    // create points
    Point2D pc = new Point2D.Double(0, 0);
    Point2D pe = new Point2D.Double(-a / 2, -a / 2);
    Point2D p1 = new Point2D.Double(-a / 2, 0);
    Point2D p2 = new Point2D.Double(0, a / 2);
    Point2D p3 = new Point2D.Double(a / 2, 0);
    Point2D p4 = new Point2D.Double(0, -a / 2);
    // shape
    Rectangle2D.Double r = new Rectangle2D.Double();
    // Square of side 0.4 centered on the origin, with pe as one corner.
    r.setFrameFromCenter(pc, pe);
    // draw
    if (active) {
      g.setColor(getColor());
      g.fill(r);
      g.setColor(Color.BLACK);
    }
    g.draw(r);
    // Three segments forming a zigzag through p1, p2, p4 and p3.
    Line2D.Double l1 = new Line2D.Double(p1, p2);
    Line2D.Double l2 = new Line2D.Double(p2, p4);
    Line2D.Double l3 = new Line2D.Double(p4, p3);
    g.draw(l1);
    g.draw(l2);
    g.draw(l3);
    // the tubes
    Line2D.Double la = new Line2D.Double(-a / 2, 0, -a / 2 - l, 0);
    Line2D.Double lb = new Line2D.Double(a / 2, 0, a / 2 + l, 0);
    g.draw(la);
    g.draw(lb);
    // untranslate
    g.translate(-v.x(), -v.y());
  }

  protected void drawHeaterV(Graphics2D g, DVector v, double l, boolean active) {
    final DVector nullVec = new DVector(2);
    // translate
    g.translate(v.x(), v.y());
    // rotate
    g.rotate(Math.PI / 2);
    // then draw
    drawHeaterH(g, nullVec, l, active);
    // unrotate and untranslate
    g.rotate(-Math.PI / 2);
    g.translate(-v.x(), -v.y());
  }

  protected Color getColor() {
    // The scaled temperature is rounded to an int index into the color table.
    int index = (int) Math.round(scaler.evaluate(model.get(0)));
    return colorTable.getColor(index);
  }
}
