package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.math.DVector;
import lorridex.model.Point2dVector;

/**
 * A view that shows a point cloud, each point drawn as a circle.
 * Also shows an active point which is displayed in green by default.
 */
public class PointView extends View
{
 protected boolean useTwoVectors=false;
 protected boolean paintCross=true;
 
 protected Point2dVector points=new Point2dVector();
 /**
  * The vectors start empty, so vector mode draws nothing until setModel(x, y) is called.
  */
 protected DVector x=new DVector(0), y=new DVector(0);
 
 protected Color pointColor=Color.RED;
 protected Color activePointColor=Color.GREEN;

 /**
  * The point radius in world units.
  */
 protected double r=0.5;
 
 /**
  * v must hold at least two entries: x, then y.
  */
 protected void drawPoint(ShapeRenderer sr, DVector v)
 {
  // center of point x-coordinate
  float x=(float)v.get(0);
  // center of point y-coordinate
  float y=(float)v.get(1);

  // 1/sqrt(2), half edge length of the cross
  float dx=0.707106781f*(float)r;
  
  // x- and y-radius take scaling factor into account
  float rx=(float)r;
  // Only the y radius is scaled. With r=0.5 and a relative scaling of 2, the ellipse is 1.0 wide
  // and 2.0 high in world units.
  float ry=(float)(r*trafo.getRelativeScaling());
  sr.ellipse(x-rx,y-ry,2*rx,2*ry,32);
  
  // For r=0.5, dx is about 0.354.
  if (paintCross)
  {
   // now draw a cross inside that circle
   sr.x(x,y,dx);
  }
 }
 
 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  // A single Line batch covers all points, and the colors change inside it.
  sr.begin(ShapeRenderer.ShapeType.Line);
  
  // Only one source is drawn, either the Point2dVector or the x/y pair, never both.
  if(useTwoVectors)
   this.paintLayerFromVectors(sr);
  else
   this.paintLayerFromPoints(sr);
  
  sr.end();
 }

 /**
  * @return the color that is used for the points
  */
 public Color getPointColor()
 {
  return pointColor;
 }
 
 /**
  * @param pointColor the pointColor to set
  */
 public void setPointColor(Color pointColor)
 {
  this.pointColor=pointColor;
  update();
 }
 
 /**
  * @return the pointRadius
  */
 public double getPointRadius()
 {
  return r;
 }
 
 /**
  * @param r the pointRadius to set
  */
 public void setPointRadius(double r)
 {
  this.r=r;
  update();
 }
 
 /**
  * @return the points
  */
 public Point2dVector getModel()
 {
  return points;
 }

 /**
  * @param model the points to set
  */
 public void setModel(Point2dVector model)
 {
  this.points=model;
  update();
 }
 
 /**
  * @param x the x-coordinate vector to set
  * @param y the y-coordinate vector to set
  */
 public void setModel(DVector x, DVector y)
 {
  this.x=x;
  this.y=y;
  update();
 }

 /**
  * @return the activePointColor
  */
 public Color getActivePointColor()
 {
  return activePointColor;
 }

 /**
  * @param activePointColor the activePointColor to set
  */
 public void setActivePointColor(Color activePointColor)
 {
  this.activePointColor=activePointColor;
  update();
 }

 /**
  * @return the useTwoVectors
  */
 public boolean isUseTwoVectors()
 {
  return useTwoVectors;
 }

 /**
  * @param useTwoVectors the useTwoVectors to set
  */
 public void setUseTwoVectors(boolean useTwoVectors)
 {
  this.useTwoVectors=useTwoVectors;
  update();
 }

 /**
  * @return the paintCross
  */
 public boolean isPaintCross()
 {
  return paintCross;
 }

 /**
  * @param paintCross the paintCross to set
  */
 public void setPaintCross(boolean paintCross)
 {
  this.paintCross=paintCross;
  update();
 }

 protected void paintLayerFromPoints(ShapeRenderer sr)
 {
  // A null model draws nothing, and paintLayer still closes the batch.
  if(points==null) return;
  
  // now draw all points with that cross as a ellipse symbol
  sr.setColor(pointColor);
  for (int i=0; i<points.size(); i++)
  {
   drawPoint(sr,points.getPoint(i));
  }
  
  // draw the active point
  int nActive=points.getActivePoint();
  // A negative index means there is no active point. The active point is drawn a second time, on
  // top, in activePointColor.
  if (nActive>=0)
  {
   sr.setColor(activePointColor);
   drawPoint(sr, points.getPoint(nActive));
  }
 }
 
 protected void paintLayerFromVectors(ShapeRenderer sr)
 {
  if(x==null || y==null) return;
  
  // now draw all points in the point cloud as a ellipse symbol
  // with a cross in its center
  sr.setColor(pointColor);

  // The count comes from x, so y must have at least as many entries.
  for (int i=0; i<x.getDimension(); i++)
  {
   drawPoint(sr,new DVector(x.get(i),y.get(i)));
  }
 }
}
