package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * View-Klasse f&uuml;r den Duffing-Oszillator.
 */
public class DuffingView extends RestartableView{
  /** L&auml;nge des Balkens */
  protected double l=0.9;
  /** Gesamtbreite einschlie&szlig;lich Magneten. */
  protected double w=1.5;
  /** Entfernung der Magneten vom Balkenende */
  protected double mx=0.5;
  /** Entfernung des Magneten vom Boden */
  protected double my=-1.0;
  /** Breite eines Magneten */
  protected double mw=0.15;
  /** Skalierungsfaktor f&uuml;r <code>q[0]</code>. */
  protected double sx=0.3;
  /** Skalierungsfaktor f&uuml;r die von den Magneten erzeugte Kraft.*/
  protected double sf=0.1;
  /** Farbe des Balkens. Standardwert: schwarz */
  protected Color colBar=Color.BLACK;
  /** Farbe der Magneten. Standardwert: rot */
  protected Color colMag=Color.RED;

  /**
   * Everything is drawn in world coordinates. The top boundary is at y=0 and the magnet floor is
   * at y=my, both spanning -w/2..w/2. The bar hangs from the origin down to y=-l. The model must
   * hold at least two values: index 0 is the displacement and index 1 is the force.
   */
  @Override
  public void paintLayer(Graphics2D g){
    Line2D line=new Line2D.Double();
    // Obere Begrenzung
    line.setLine(-w/2,0.0,w/2,0);
    g.draw(line);
    // Magnetboden
    line.setLine(-w/2,my,w/2,my);
    g.draw(line);
    // Der Balken
    double q0=sx*model.get(0);
    // The first control point lies straight below the origin, so the bar leaves the clamp
    // vertically. With l=0.9, sx=0.3 and q[0]=1 we get q0=0.3. The control points are then
    // (0,-0.3) and (0.15,-0.6), and the tip is at (0.3,-0.9).
    CubicCurve2D bar=new CubicCurve2D.Double(
        0,0, 0,-l/3, q0/2,-2*l/3, q0,-l);
    g.setColor(colBar);
    g.draw(bar);
    // Die Magneten
    double dx=sf*model.get(1);
    // The magnets are centred on x=+mx and x=-mx and span y from my to my+mw. With mx=0.5, mw=0.15
    // and dx=0, mag1 covers x from 0.425 to 0.575.
    Rectangle2D mag1=new Rectangle2D.Double(
        mx-0.5*mw-dx,my,mw,mw);
    Rectangle2D mag2=new Rectangle2D.Double(
        -mx-0.5*mw-dx,my,mw,mw);
    g.setColor(colMag);
    g.fill(mag1);
    g.fill(mag2);
  }
  /**
   * Liefere die L&auml;nge des Balkens. Standardwert: 0.9.
   * @return Balkenl&auml;nge
   */
  public double getBarLength(){
    return l;
  }
  /**
   * Setze die Balkenl&auml;nge.
   * @param l L&auml;nge des Balkens.
   */
  public void setBarLength(double l){
    // Every setter stores its value unchecked and calls update() so the view is redrawn. Zero or
    // negative sizes are drawn as given.
    this.l=l;
    update();
  }
  /**
   * Liefere die Gesamtbreite.
   * @return Gesamtbreite
   */
  public double getTotalWidth(){
    return w;
  }
  /**
   * Setze die Gesamtbreite einschlie&szlig;lich Magneten.
   * @param w Gesamtbreite
   */
  public void setTotalWidth(double w){
    this.w=w;
    update();
  }
  /**
   * Liefere die Entfernung der Magneten vom Balkenende.
   * @return Entfernung der Magneten vom Balkenende.
   */
  public double getMagnetPositionX(){
    return mx;
  }
  /**
   * Setze die Entfernung der Magneten vom Balkenende.
   * @param mx Entfernung der Magneten vom Balkenende.
   */
  public void setMagnetPositionX(double mx){
    this.mx=mx;
    update();
  }
  /**
   * Liefere die Magnetpostion.
   * @return Magnetpostion
   */
  public double getMagnetPositionY(){
    return my;
  }
  /**
   * Setze die Magnetposition.
   * @param my Magnetpostion.
   */
  public void setMagnetPositionY(double my){
    this.my=my;
    update();
  }
  /**
   * Liefere die Magnetbreite.
   * @return Breite eines Magneten.
   */
  public double getMagnetWidth(){
    return mw;
  }
  /**
   * Setze die Magnetbreite.
   * @param mw Breite eines Magneten.
   */
  public void setMagnetWidth(double mw){
    this.mw=mw;
    update();
  }
  /**
   * Liefere den Skalierungsfaktor f&uuml;r <code>q[0]</code>.
   * @return Skalierungsfaktor
   */
  public double getXScale(){
    return sx;
  }
  /**
   * Setze den Skalierungsfaktor f&uuml;r <code>q[0]</code>.
   * @param sx Skalierungsfaktor f&uuml;r <code>q[0]</code>
   */
  public void setXScale(double sx){
    this.sx=sx;
    update();
  }
  /**
   * Liefere den Skalierungsfaktor f&uuml;r die Magnetkraft.
   * @return Skalierungsfaktor
   */
  public double getFScale(){
    return sf;
  }
  /**
   * Setze den Skalierungsfaktor f&uuml;r die Magnetkraft.
   * @param sf Skalierungsfaktor f&uuml;r Magnetkraft.
   */
  public void setFScale(double sf){
    this.sf=sf;
    update();
  }
  /**
   * Liefere die Balkenfarbe.
   * @return Balkenfarbe
   */
  public Color getBarColor(){
    return colBar;
  }
  /**
   * Setze die Balkenfarbe.
   * @param colBar Balkenfarbe
   */
  public void setBarColor(Color colBar){
    this.colBar=colBar;
    update();
  }
  /**
   * Liefere die Magnetfarbe.
   * @return Magnetfarbe
   */
  public Color getMagnetColor(){
    return colMag;
  }
  /**
   * Setze die Magnetfarbe
   * @param colMag Magnetfarbe
   */
  public void setMagnetColor(Color colMag){
    this.colMag=colMag;
    update();
  }
  /**
   * Setze Position des Balkens.
   * @param x Position des Balkens.
   */
  public void setDisplacement(double x){
    // Writes straight into model slot 0, which paintLayer scales by sx. setForce does the same
    // with slot 1 and sf.
    model.set(0,x);
    update();
  }
  /**
   * Setze Magnetkraft.
   * @param f Magnetkraft.
   */
  public void setForce(double f){
    model.set(1,f);
    update();
  }
}
