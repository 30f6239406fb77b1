package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.Point2dVector;

/**
 * View-Klasse f&uuml;r die Darstellung eines beliebigen
 * zweidimensionalen Linienzuges.<br>
 */
public class FunctionView extends View implements Serializable{

  protected DVector x;
  protected DVector y;
  protected Color lineColor=Color.black;

  @Override
  public void paintLayer(Graphics2D g2){
    // Nothing is drawn until both coordinate vectors are set.
    if(x==null || y==null)
      return;
    g2.setColor(lineColor);
    double[] xPoints=x.getArray();
    double[] yPoints=y.getArray();
    GeneralPath polyline=new GeneralPath();
    // The path starts at the first point, so x must hold at least one value. The loop runs over
    // x's length, so y must be at least as long as x. Coordinates are narrowed to float for
    // GeneralPath.
    polyline.moveTo((float) xPoints[0],
                    (float) yPoints[0]);
    for(int i=1; i<xPoints.length; i++){
      polyline.lineTo((float) xPoints[i],
                      (float) yPoints[i]);
    }
    g2.draw(polyline);
  }
  /**
   * Liefere x-Koordinaten des Vectors.
   *
   * @return Koordinaten.
   */
  public DVector getModelX(){return x;}
  /**
   * Liefere y-Koordinaten des Vectors.
   *
   * @return Koordinaten.
   */
  public DVector getModelY(){return y;}
  /**
   * Setze den Punktevektor.
   *
   * @param model Vektor mit den darzustellenden
   * Koordinaten.
   */
  public void setModel(Point2dVector model){
    // The point vector is split into separate x and y vectors, which paintLayer reads.
    x=model.getXCoords();
    y=model.getYCoords();
    update();
  }
  /**
   * Setze den Punktevektor.
   *
   * @param x x-Koordinaten des darzustellenden Vektors.
   * @param y y-Koordinaten des darzustellenden Vektors.
   */
  public void setModel(DVector x,DVector y){
    // x and y should have matching lengths, because paintLayer pairs them by index.
    this.x=x;
    this.y=y;
    update();
  }
  /**
   * Setze x-Koordinaten.
   * @param v Koordinaten
   */
  public void setXVector(DVector v){
    x=v;
  }
  /**
   * Setze y-Koordinaten.
   * @param v Koordinaten
   */
  public void setYVector(DVector v){
    y=v;
    update();
  }
  /**
   * Liefere die Kurvenfarbe.
   * @return Kurvenfarbe.
   */
  public Color getLineColor(){
    return lineColor;
  }
  /**
   * Setze die Kurvenfarbe.
   * @param lineColor Kurvenfarbe
   */
  public void setLineColor(Color lineColor){
    this.lineColor=lineColor;
    update();
  }
}
