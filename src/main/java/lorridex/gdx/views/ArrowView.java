package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;

/**
 * Shows an arrow that can be used to represent an object.
 */
public class ArrowView extends View
{
 // the arrow is represented by a 7-point polygon
 protected float[] points;
 
 protected Color arrowColor=Color.RED;
 
 /**
  * The arrow length in world units.
  */
 protected double arrowLength=1;
 /**
  * The arrow width in world units.
  */
 protected double arrowWidth=0.3;
 /**
  * The arrow head length as a fraction of the arrow length.
  */
 protected double arrowHeadLength=0.3;
 /**
  * The arrow head width as a multiple of the arrow width.
  */
 protected double arrowHeadWidth=2;
 
 /**
  * The x-coordinate where the arrow base is located, in world units.
  */
 protected double x=0.0;
 /**
  * The y-coordinate where the arrow base is located, in world units.
  */
 protected double y=0.0;
 /**
  * The direction angle, 90° is "upwards".
  */
 protected double alpha=0.0;
 
 /**
  * Builds the shape on the first paint if no setter has run yet. After that the setters keep
  * points current, so the polygon is not rebuilt here.
  */
 @Override
 public void paintLayer(ShapeRenderer sr)
 {
  if (points==null)
  {
   computeShape();
  }
  
  sr.begin(ShapeRenderer.ShapeType.Filled);
  sr.setColor(arrowColor);
  sr.polygon(points);
  sr.end();
 }

 /**
  * Compute the polygon points for the arrow shape
  * and its x-coordinate, y-coordinate and direction
  * (angle alpha).
  */
 protected void computeShape()
 {
  // the arrow polygon has 7 points:
  // 0: upper base point, 1: upper head point, 2: upper tip point
  // 3: arrow tip point (center)
  // 4: lower tip point, 5: lower head point, 6: lower base point
  float x1=(float)((1.0-arrowHeadLength)*arrowLength);
  // With the defaults (length 1, head 0.3, width 0.3, head width 2): x1=0.7, x2=1, y1=0.15,
  // y2=0.3. The head therefore spans x 0.7 to 1 and is 0.6 wide.
  float x2=(float)arrowLength;
  float y1=(float)(0.5*arrowWidth);
  float y2=(float)(arrowHeadWidth*y1);
  
  // arrow to the right (i.e. along the x-axis)
  points=new float[14];
  points[0 ]=0;                points[1 ]=y1;
  points[2 ]=x1;               points[3 ]=y1;
  points[4 ]=x1;               points[5 ]=y2;
  points[6 ]=x2;               points[7 ]=0;
  points[8 ]=x1;               points[9 ]=-y2;
  points[10]=x1;               points[11]=-y1;
  points[12]=0;                points[13]=-y1;
  
  // now rotate and translate by alpha, x and y
  float cosa=(float)Math.cos(alpha);
  // alpha goes straight into cos and sin, so it is taken in radians, and PI/2 points up.
  float sina=(float)Math.sin(alpha);
  
  for (int i=0; i<7; i++)
  {
   // The old x is saved because the next line overwrites points[2*i] before y is computed from it.
   float x_old=points[2*i];
   
   // Each point is first rotated about the base point (0,0), then translated to (x, y).
   points[2*i]=points[2*i]*cosa-points[2*i+1]*sina+(float)this.x;
   points[2*i+1]=x_old*sina+points[2*i+1]*cosa+(float)this.y;
  }
  
  // Every geometry setter ends here, so each one rebuilds all 7 points and requests a repaint.
  update();
 }

 /**
  * @return the arrow length
  */
 public double getArrowLength()
 {
  return arrowLength;
 }

 /**
  * @param arrowLength: the arrow length to set
  */
 public void setArrowLength(double arrowLength)
 {
  this.arrowLength=arrowLength;
  computeShape();
 }

 /**
  * @return the arrow color
  */
 public Color getArrowColor()
 {
  return arrowColor;
 }

 /**
  * @param arrowColor the arrow color to set
  */
 public void setArrowColor(Color arrowColor)
 {
  // The color does not affect the geometry, so only a repaint is requested.
  this.arrowColor=arrowColor;
  update();
 }

 /**
  * @return the arrowWidth
  */
 public double getArrowWidth()
 {
  return this.arrowWidth;
 }

 /**
  * @param val: the arrow width to set
  */
 public void setArrowWidth(double val)
 {
  this.arrowWidth=val;
  computeShape();
 }

 /**
  * @return the arrow head length as a fraction of the arrow length.
  */
 public double getArrowHeadLength()
 {
  return this.arrowHeadLength;
 }

 /**
  * @param arrowHeadLength the arrow head length to set
  */
 public void setArrowHeadLength(double arrowHeadLength)
 {
  this.arrowHeadLength=arrowHeadLength;
  computeShape();
 }

 /**
  * @return the arrow head width as a multiple of the arrow width.
  */
 public double getArrowHeadWidth()
 {
  return this.arrowHeadWidth;
 }

 /**
  * @param arrowHeadWidth the arrow head width to set
  */
 public void setArrowHeadWidth(double arrowHeadWidth)
 {
  this.arrowHeadWidth=arrowHeadWidth;
  computeShape();
 }

 /**
  * @return x
  */
 public double getX()
 {
  return x;
 }

 /**
  * @param x: the base point x-coordinate to set
  */
 public void setX(double x)
 {
  this.x=x;
  computeShape();
 }

 /**
  * @return the base point y-coordinate
  */
 public double getY()
 {
  return y;
 }

 /**
  * @param y: the base point y-coordinate to set
  */
 public void setY(double y)
 {
  this.y=y;
  computeShape();
 }

 /**
  * @return the direction in radians, angle 0 is to the right (x-axis).
  */
 public double getDirection()
 {
  return alpha;
 }

 /**
  * @param direction: the direction to set in radians, angle 0 is to the right (x-axis)
  */
 public void setDirection(double direction)
 {
  this.alpha=direction;
  computeShape();
 }
}
