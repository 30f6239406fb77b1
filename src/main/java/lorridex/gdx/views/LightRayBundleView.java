package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.gdx.inout.ScreenWorldTrafo;
import lorridex.math.Maths;
import lorridex.model.Point2dVector;
import lorridex.phys.LightRayBundle;

/**
 * Shows a LightRayBundle using a FunctionView object to display the individual rays.
 */
public class LightRayBundleView extends View
{
 protected LightRayBundle model;
 
 protected boolean[] showRays;
 
 protected FunctionView rayView;
 
 public LightRayBundleView()
 {
  rayView=new FunctionView();
  rayView.setLineColor(new Color(0.0f,0.384f,0.804f,1.0f));
 }
 
 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  if (model==null) return;
   
  // These are the bounds of the visible world window, so trafo must be set before painting.
  double xmax=trafo.getMaxWorld().get(0);
  double xmin=trafo.getMinWorld().get(0);
  double ymax=trafo.getMaxWorld().get(1);
  double ymin=trafo.getMinWorld().get(1);
  
  int nRays=model.getNRays();
  for (int i=0; i<nRays; i++)
  {
   // When showRays is set, it needs at least nRays entries.
   if (showRays!=null)
   {
    // do not display rays with index i that should not be displayed
    if (!showRays[i]) continue;   
   }
   
   // enlarge the point vector so that the ray will be plotted
   // to the edge of the view window 
   Point2dVector points = model.getRay(i).getPoints().copy();
   double alpha = model.getRay(i).getAngle();
   
   // only extend rays that have an angle (rays w/o materials have none)
   if (!Double.isNaN(alpha))
   {
    double xl=model.getRay(i).getLastPoint().get(0);
    double yl=model.getRay(i).getLastPoint().get(1);
    
    double xn, yn;
    
    // A vertical ray has no finite tangent, so it is run straight to the top or bottom edge.
    if (Maths.isEqual(Math.abs(alpha), Math.PI/2))
    {
     xn=xl;
     if (alpha>0) yn=ymax; else yn=ymin;
    }
    else
    {
     // An |alpha| over PI/2 means the ray points left. Example: from (0,0) with alpha=0.1 and
     // xmax=10, the end point is (10, 10*tan(0.1)), about (10, 1.003).
     if (Math.abs(alpha)>Math.PI/2) xn=xmin; else xn=xmax;
     yn=yl+(xn-xl)*Math.tan(alpha);
    }
    
    // The end point goes into the vector returned by copy(), not into the ray's own point vector.
    points.addPoint(xn,yn);
   }
   // One FunctionView is reused for every ray, so its model is replaced before each draw.
   rayView.setModel(points);
   rayView.paintLayer(sr);
  }
 }

 /**
  * @return the model
  */
 public LightRayBundle getModel()
 {
  return model;
 }

 /**
  * @param model the model to set
  */
 public void setModel(LightRayBundle model)
 {
  this.model=model;
  update();
 }

 /**
  * @return the lineColor
  */
 public Color getLineColor()
 {
  return rayView.getLineColor();
 }

 /**
  * @param lineColor the lineColor to set
  */
 public void setLineColor(Color lineColor)
 {
  this.rayView.setLineColor(lineColor);
  update();
 }

 /**
  * @return the showRays
  */
 public boolean[] getShowRays()
 {
  return showRays;
 }

 /**
  * @param showRays the showRays to set
  */
 public void setShowRays(boolean[] showRays)
 {
  this.showRays=showRays;
  update();
 }
 
 @Override
 public void setTrafo(ScreenWorldTrafo trafo)
 {
  super.setTrafo(trafo);
  rayView.setTrafo(trafo);
 }

}
