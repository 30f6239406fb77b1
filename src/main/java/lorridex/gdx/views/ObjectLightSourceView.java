package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.gdx.inout.ScreenWorldTrafo;
import lorridex.phys.LightSource;

/**
 * Shows a light source, consisting of a light ray bundle and an arrow representing
 * the object.
 */
public class ObjectLightSourceView extends View
{
 protected LightSource model;
 
 protected LightRayBundleView raysView;
 
 protected ArrowView arrowView;
 
 public ObjectLightSourceView()
 {
  raysView=new LightRayBundleView();
  arrowView=new ArrowView();
  
  // This goes through the setter so the width is applied to the child arrow view.
  setArrowWidth(0.3);
 }

 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  if (model==null) return;
  
  // x-coordinate of object
  double x=model.getPosition();
  // height of object
  double y=model.getHeight();
  
  // draw arrow
  arrowView.setX(x);
  // The arrow's y keeps its default of 0, so the base sits on the axis at x. A negative height
  // gives a negative length, which puts the tip below the axis.
  arrowView.setArrowLength(y);
  arrowView.setDirection(Math.PI/2);
  // Each of the three setters above rebuilds the arrow shape, so it is recomputed three times per
  // paint.
  arrowView.paintLayer(sr);
  
  // draw ray bundle
  raysView.setModel(model.getRays());
  raysView.paintLayer(sr);
 }

 /**
  * @return the model
  */
 public LightSource getModel()
 {
  return model;
 }

 /**
  * @param model the model to set
  */
 public void setModel(LightSource model)
 {
  this.model=model;
  update();
 }
 
 /**
  * @return the objectColor
  */
 public Color getObjectColor()
 {
  return arrowView.getArrowColor();
 }
 
 /**
  * @param col the objectColor to set
  */
 public void setObjectColor(Color col)
 {
  arrowView.setArrowColor(col);
  update();
 }
 
 @Override
 public void setTrafo(ScreenWorldTrafo trafo)
 {
  super.setTrafo(trafo);
  // The children draw in world units, so they get the same trafo.
  raysView.setTrafo(trafo);
  arrowView.setTrafo(trafo);
 }

 
 /**
  * @return the showRays
  */
 public boolean[] getShowRays()
 {
  return raysView.getShowRays();
 }

 /**
  * @param showRays the showRays to set
  */
 public void setShowRays(boolean[] showRays)
 {
  raysView.setShowRays(showRays);
  update();
 }

 /**
  * @return the arrow width
  */
 public double getArrowWidth()
 {
  return arrowView.getArrowWidth();
 }

 /**
  * @param w sets the arrow width
  */
 public void setArrowWidth(double w)
 {
  arrowView.setArrowWidth(w);
  update();
 }

 /**
  * @return the ray color
  */
 public Color getRayColor()
 {
  return raysView.getLineColor();
 }

 /**
  * @param c set the ray color
  */
 public void setRayColor(Color c)
 {
  raysView.setLineColor(c);
  update();
 }
}
