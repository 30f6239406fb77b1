package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import lorridex.phys.GlassPlane;

/**
 * Darstellung einer Glasplatte.
 * @see lorridex.phys.GlassPlane
 */
public class GlassPlaneView extends View{
  /** Die darzustellende Model-Komponente. */
  protected GlassPlane model;
  /** Farbe der Glasplatte */
  protected Color planeColor=Color.WHITE;
  /**
   * Liefere die Farbe der Glasplatte.
   * @return Glasplattenfarbe
   */
  public Color getPlaneColor(){
    return planeColor;
  }
  /**
   * Liefere die Model-Komponente.
   * @return Model-Komponente.
   */
  public GlassPlane getModel(){
    return model;
  }
  /**
   * Setze die Model-Komponente.
   * @param model Model-Komponente
   */
  public void setModel(GlassPlane model){
    this.model=model;
    update();
  }
  /**
   * Setze die Farbe der Glasplatte.
   * @param planeColor Glasfarbe.
   */
  public void setPlaneColor(Color planeColor){
    this.planeColor=planeColor;
  }

  @Override
  public void paintLayer(Graphics2D g2){
    // Without a model nothing is drawn.
    if(model==null)
      return;
    Line2D l1,l2;
    Rectangle2D rect;
    // Along its length the plate spans the whole visible world range. Its thickness is
    // model.getWidth(), centred on getPosition(). For example, position 1.0 and width 0.4 give
    // edges at 0.8 and 1.2.
    if(model.isHorizontal()==true){
      // Horizontale Platte
      double xmax=trafo.getMaxWorld().get(0);
      double xmin=trafo.getMinWorld().get(0);
      double yu=model.getPosition()-model.getWidth()/2;
      double yo=model.getPosition()+model.getWidth()/2;
      l1=new Line2D.Double(xmin,yu,xmax,yu);
      l2=new Line2D.Double(xmin,yo,xmax,yo);
      rect=new Rectangle2D.Double(xmin,yu,xmax-xmin,yo-yu);
    }else{
      // Vertikale Platte
      double ymax=trafo.getMaxWorld().get(1);
      double ymin=trafo.getMinWorld().get(1);
      double xl=model.getPosition()-model.getWidth()/2;
      double xr=model.getPosition()+model.getWidth()/2;
      l1=new Line2D.Double(xl,ymin,xl,ymax);
      l2=new Line2D.Double(xr,ymin,xr,ymax);
      rect=new Rectangle2D.Double(xl,ymin,xr-xl,ymax-ymin);
    }
    // Zeichne Glasplatte
    g2.setColor(planeColor);
    g2.fill(rect);
    g2.setColor(Color.black);
    g2.draw(l1);
    g2.draw(l2);
  }// paintLayer()
}
