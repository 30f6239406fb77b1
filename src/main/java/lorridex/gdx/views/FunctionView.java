package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.math.DVector;
import lorridex.model.Point2dVector;

/**
 * A simple 2D line plot of a function given by x and y coordinate vectors.
 */
public class FunctionView extends View
{
 protected float[] points;
 
 protected DVector x, y;
 
 protected Color lineColor=Color.BLACK;

 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  // Null vectors draw nothing.
  if(x==null || y==null) return;
  
  sr.begin(ShapeRenderer.ShapeType.Line);
  sr.setColor(lineColor);
  // A polyline needs at least two points (4 floats). Shorter data is skipped, but begin/end stay
  // paired.
  if (points.length>=4) sr.polyline(points);
  sr.end();  
 }

 /**
  * @return the x coordinate vector
  */
 public DVector getModelX()
 {
  return x;
 }

 /**
  * @return the y coordinate vector
  */
 public DVector getModelY()
 {
  return y;
 }
 
 public void setModel(Point2dVector model)
 {
  this.x=model.getXCoords();
  this.y=model.getYCoords();
  // The points are rebuilt before the repaint request so the next paint sees the new data.
  computePoints();
  update();
 }
 
 public void setModel(DVector x, DVector y)
 {
  this.x=x;
  this.y=y;
  computePoints();
  update();
 }
 
 /**
  * @param v the x coordinate vector to set
  */
 public void setXVector(DVector v)
 {
  x=v;
  computePoints();
 }
 
 /**
  * @param v the y coordinate vector to set
  */
 public void setYVector(DVector v)
 {
  y=v;
  computePoints();
  update();
 }

 /**
  * @return the lineColor
  */
 public Color getLineColor()
 {
  return lineColor;
 }
 
 /**
  * @param lineColor the lineColor to set
  */
 public void setLineColor(Color lineColor)
 {
  this.lineColor=lineColor;
  update();
 }
 
 /**
  * Converts the double x and y vectors to a float[] array.
  */
 protected void computePoints()
 {
  // Nothing is computed while either vector is null. The count comes from x, so y must have at
  // least as many entries.
  if(x==null || y==null) return;
  double[] xPoints=x.getArray();
  double[] yPoints=y.getArray();
  
  int n=xPoints.length;
  points=new float[2*n];
  
  for (int i=0; i<n; i++)
  {
   points[2*i]=(float)xPoints[i];
   points[2*i+1]=(float)yPoints[i];
  }
 }
}
