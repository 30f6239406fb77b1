package lorridex.inout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Class ScreenWorldTrafo realizes a linear affine transformation between a
 * 2D screen (s,t) coordinate system and a 2D world (x,y) coordinate system.
 * Screen coordinates are indicated by (s,t)
 * and world coordinates by (x,y), or by a 2-vector v.
 * The transformation has 2 modes: Unconstrained (with differing scales for
 * (s,t) and (x,y) is both axes), and constrained (with equal scales on both
 * axes). The screen coordinates are fixed and defined as (maxScreen.x,
 * maxScreen.y), while the world coordinates can change at will. The world
 * coordinates consider the y axis to be upwards (unlike
 * the screen coordinates).
 * The maximal screen coordinates are typically the size of their parent
 * Panel; the parent Panel class must make its maximum size available to the
 * transform so that it can constrain the scales.
 */
public class ScreenWorldTrafo implements Serializable {

	/** A Point that contains the maximum screen coordinates.  */
	protected Point maxScreen = new Point(100,100);

	/** A DVector that contains the minimum world coordinates.  */
	protected DVector minWorld;

	/** A DVector that contains the maximum world coordinates.  */
	protected DVector maxWorld;

	/** Indicates whether the scales are to be constrained. */
	protected boolean constrained;

	/** Indicates whether the x and y axis are exchanged, for rotations by pi/2.
	 * If true, the x pixel axis corresponds to the world y axis, and the
	 * y pixel axis to the world x axis.
	 */
	protected boolean xyExchanged;

	/** Saves the current scaling factor in the x direction.  */
  	protected double xScale;

	/** Saves the current scaling factor in the y direction.  */
  	protected double yScale;

/**
 * Default constructors sets the maximum screen units to 100 and the maximum
 * world coordinates to 1.0 at the edges of each axis.
 */
	 public ScreenWorldTrafo(){
	   minWorld = new DVector(new double [] {-1.0, -1.0});
	   maxWorld = new DVector(new double [] {1.0, 1.0});
	   constrained = false;
	   xyExchanged = false;
	   // Starts unconstrained at the 100 by 100 default screen size, with both scales 0.02.
	   setScales();
	}


/**
 * Constructor that initializes the world coordinates and transform scales.
 * The minimal world coordinate of the x axis
 * corresponds to 0, and the maximum value of x to maxScreen.x. Same for y coordinates.
 * @param xMin left bound of the world in units.
 * @param yMin lower bound of the world in units.
 * @param xMax right bound of the world in units.
 * @param yMax upper bound of the world in units.
 */
   public ScreenWorldTrafo(double xMin,double yMin,
		double xMax,double yMax) {
	  // initialization of world coordinates in each axis.
	  minWorld = new DVector(new double [] {xMin, yMin});
	  maxWorld = new DVector(new double [] {xMax, yMax});
	  constrained = false;
	  xyExchanged = false;
	  setScales();
   }


/**
 * If the scales are constrained, the y world bounds are multiplied by
 * xScale/yScale so that the y axis uses the same scale as the x axis.
 */
	protected void equalizeScales(){
	  if (constrained){
		// Multiplying both y bounds by xScale/yScale scales the y range about world zero until its
		// scale equals xScale. For example, at 200 by 100 pixels with both ranges -1..1: xScale
		// 0.01, yScale 0.02, factor 0.5, so y becomes -0.5..0.5 and yScale 0.01. Equal y bounds
		// make yScale zero and the factor infinite.
		DVector factor = new DVector(1.0, xScale/yScale);
		maxWorld.arrayTimesEquals(factor);
		minWorld.arrayTimesEquals(factor);
		yScale = xScale;
	  }
	}

/**
 * The function returns the scaling factor between the x direction and the y
 * direction, which may differ in a drastic way
 * @return double : the relative scaling factor between y and x direction
 */
	public double getRelativeScaling(){
	  // The ratio of y to x world units per pixel. It is exactly 1 after equalizeScales in
	  // constrained mode.
	  return yScale/xScale;
	}

/**
 * The function returns the current scaling factor in the x direction.
 * @return double : scale, i.e. number of world units/number of pixels.
 */
	public double getScalingX(){
	  return xScale;
	}

/**
 * The function returns the current scaling factor in the y direction.
 * @return double : scale, i.e. number of world units/number of pixels.
 */
	public double getScalingY(){
	  return yScale;
	}

/**
 * Method inquires maximum screen coordinates.
 * @return the maximum pixel units, as a Point.
 */
	public Point getMaxScreen() {
	  // The live Point is returned. Writing to it changes the size without recomputing the scales.
	  return maxScreen;
	}


/**
 * Sets the maximum screen coordinates to the width and height of the Panel
 * in which the screen sits. If a non-positive number of pixels is passed for
 * one of the axes, the maxScreen field of the object remains unchanged.
 * @param dimension a Point, whose coordinates are the number of pixels of the
 * screen along each axis.
 */
    public void setMaxScreen(Point dimension) {

      // A zero or negative size, as from an early layout of an empty panel, is ignored, so
      // setScales never divides by zero through this path.
      if (dimension.x>0 && dimension.y>0){
		// The coordinates are copied into the existing Point rather than keeping the caller's
		// object.
		maxScreen.x = dimension.x;
		maxScreen.y = dimension.y ;
		setScales();
      }
    }

/**
 * Sets the maximum screen coordinates to the size of the Panel
 * in which the screen sits.
 * @param dimension a Dimension, whose coordinates are the number of pixels of the
 * screen along each axis.
 */
    public void setMaxScreen(Dimension dimension) {
		setMaxScreen(new Point(dimension.width, dimension.height));
	}

/**
 * Method inquires maximum world coordinate in x and y direction.
 * @return a 2-vector of the  maximum world coordinates.
 */
   public DVector getMaxWorld() {
	  // The live vector is returned. Setting its components bypasses setScales, so the scales go
	  // stale.
	  return maxWorld;
   }

/**
 * Sets the maximum world coordinates to the vectorial given value
 * @param v A 2-dimensional vector with the maximum x and y world units.
 */
    public void setMaxWorld(DVector v)  {
      maxWorld = v.copy();
      setScales();
   }

/**
 * Method inquires minimum world coordinate in x and y direction.
 * @return a 2-vector of the  minimum world coordinates.
 */
   public DVector getMinWorld() {
	  return minWorld;
   }

/**
 * Sets the minimum world coordinates to the vectorial given value
 * @param v A 2-dimensional vector with the minimum x and y world units.
 */
    public void setMinWorld(DVector v)  {
      minWorld = v.copy();
      setScales();
   }

/**
 * Utility method which tells whether the scales are set to be equal. This means
 * that the scaling factors in the x and in the y direction must be equal, yet
 * may vary with time. If false, no guarantee is given to the equality.
 */
	public boolean isConstrained(){
      return constrained;
    }

/**
 * Method sets the value whether the scales will be constrained to be equal, or
 * not (default). It also sets y and x to be on the same scale.
 * @param b : boolean : indicates whether the x and y scales must be equalized
 */
	public void setConstrained(boolean b){
      constrained = b;
      // Turning the constraint off leaves the already equalized y bounds in place. Only later
      // bound changes stop being adjusted.
      equalizeScales();
    }

/**
 * Method indicates whether x and y should be exchanged, in views such as a
 * top view of a turntable.
 * @return true if x and y are exchanged.
 */
	public boolean isXyExchanged(){
      return xyExchanged;
    }

/**
 * Method sets the value whether the x and y should be flipped. Note that if
 * y is up, the view may be rotated compared to the preferred view of the user.
 * It is up to the preferences of the user to decide whether or not flipping must
 * be done, which depends on the preferred view.
 */
	public void setXyExchanged(boolean b){
      xyExchanged = b;
    }

/**
 * The method sets the scales for coordinate transformation, which are colinear
 * with the pixel units of each axis. The scale for the x axis is
 * (maxWorld.get(0)-minWorld.get(0))/maxScreen.x, while for the y axis
 * it is (maxWorld.get(1)-minWorld.get(1))/maxScreen.y.
 * If the scales are marked as constrained, the y scale is then set equal to
 * the x scale (see equalizeScales).
 */
    protected void setScales(){
       // Finds the new pixel units for length in the world coordinates,
       //i.e., how many world units correspond to a pixel unit.
       // Sets the scales by dividing the number of pixels into the
       // actual world range.
       xScale = (maxWorld.get(0)-minWorld.get(0))/maxScreen.x;
       // Scales are world units per pixel: x from -1 to 1 over 100 pixels gives 0.02. Max below
       // min gives a negative scale and a mirrored axis, and a zero pixel count makes the scale
       // infinite. Both scales must be set before equalizeScales, which reads them.
       yScale = (maxWorld.get(1)-minWorld.get(1))/maxScreen.y;
       equalizeScales();
   }

/**
 * Method computes screen coordinates from world coordinates,
 * by applying the
 * affine transformation s = (v.x-minWorld.x)/xScale and
 * t = (maxWorld.y-v.y)/yScale. The coordinates need not  belong to
 * the maximum ranges defined by maxScreen and the transformation does
 * not crop values to stay within range.
 * @param v a 2-dimensional vector with the world coordinates.
 * @return a Point, whose coordinates are the screen coordinates. If the
 * non-transformed world coordinates are out of range or on the lower bound,
 * the point will be out of range or on the lower screen bound. The transform
 * never checks whether the values are out of range.
 */
	public Point inverseTransform(DVector v) {
	   // With x and y both -1..1 over 100 by 100 pixels, world (0, 0.5) gives s = 50 and t = 25,
	   // because t grows downward. xyExchanged is used only by the AffineTransform methods, not
	   // here or in transform.
	   int s = (int) Math.round((v.get(0)-minWorld.get(0))/xScale);
	   int t = (int) Math.round((maxWorld.get(1)-v.get(1))/yScale);
	   return new Point(s, t);
    }

/**
 * Converts an array of 2-dimensional vectors corresponding to
 * world coordinates into screen coordinates. See
 * inverseTransform(DVector v).
 * @param v a DVector array, where each cell is a vector
 * representing a point.
 * @return a Point array, where each cell is a Point defined
 * by the coordinates of the corresponding DVector.
 * @see inverseTransform(DVector v)
 */
	public Point[] inverseTransform(DVector[] v) {
      Point[] p = new Point[v.length];
	  for (int i=0; i<v.length; i++){
		p[i] = inverseTransform(v[i]);
	  }
	  return p;
    }

/**
 * Method computes world coordinates (as a 2-coordinate vector)
 * from screen coordinates
 * (s,t), where s and t are integers, based on the following affine
 * transformation: v = (s*xScale+minWorld.x, maxWorld.y-t*yScale).
 * This is the inverse of the method above. The coordinates need not belong to
 * the maximum ranges defined by maxScreen and the transformation does not crop
 * values to stay within range.
 * @param p a Point defined by a s-screen pixels
 * coordinates (integers), corresponding to horizontal axis,
 * and a t-screen pixels coordinates (integers), corresponding
 * to the vertical axis.
 * @return a vector, whose coordinates are the x and y world
 * coordinates in the range.
 */
	public DVector transform(Point p) {
	   // With the same setup, pixel (50, 25) gives world (0, 0.5).
	   double x = xScale*p.x+minWorld.get(0);
	   double y = maxWorld.get(1)-yScale*p.y;
	   return new DVector(new double [] {x, y});
    }

/**
 * Converts an array of Points corresponding to screen coordinates into world
 * coordinates. See
 * transform(Point p).
 * @param p a Point array, where each cell is a Point representing the pixel
 * coordinates of a point.
 * @return a DVector array, where each cell is a DVector defined
 * by the x and y world coordinates with the corresponding pixel coordinate.
 */
	public DVector[] transform(Point[] p) {
      DVector[] v = new DVector[p.length];
	  for (int i=0; i<p.length; i++){
	    v[i] = transform(p[i]);
	  }
      return v;
    }

/**
 * Method returns screen horizontal coordinate (s) from world horizontal
 * coordinate (x), by applying the
 * affine transformation s = (x-minWorld.x)/xScale.
 * @param x x-coordinate in world coordinates.
 * @return s horizontal screen coordinate.
 */
	public int getS(double x) {
	   int s = (int) Math.round((x-minWorld.get(0))/xScale);
	   return s;
    }

/**
 * Method returns screen vertical coordinate (t) from world vertical
 * coordinate (y), by applying the
 * affine transformation t = (maxWorld.y-y)/yScale.
 * @param y y-coordinate in world coordinates.
 * @return t vertical screen coordinate.
 */
	public int getT(double y) {
	   int t = (int) Math.round((maxWorld.get(1)-y)/yScale);
	   return t;
    }


/**
 * Right bound of the x-scale in world units.
 * @return right bound in world units
 */
	public double getMaxX() {
		return maxWorld.get(0);
	}

/**
 * Set the right-hand side of the world and update the scales.
 * @param xMax right bound in world units
 */
	public void setMaxX(double xMax) {
		// Each single-bound setter recomputes both scales, so in constrained mode setting an x
		// bound also rescales the y bounds.
		maxWorld.set(0, xMax);
		setScales();
	}

/**
 * Left bound of the x-scale in world units.
 * @return left bound in world units
 */
	public double getMinX() {
		return minWorld.get(0);
	}

/**
 * Set the left-hand side of the world and update the scales.
 * @param xMin left bound in world units
 */
	public void setMinX(double xMin) {
		minWorld.set(0, xMin);
		setScales();
	}

/**
 * Upper bound of the y-scale in world units.
 * @return upper bound in world units
 */
	public double getMaxY() {
		return maxWorld.get(1);
	}

/**
 * Set the upper bound of the world and update the scales.
 * @param yMax upper bound in world units
 */
	public void setMaxY(double yMax) {
		maxWorld.set(1,yMax);
		setScales();
	}

/**
 * Lower bound of the y-scale in world units.
 * @return lower bound in world units
 */
	public double getMinY() {
		return minWorld.get(1);
	}

/**
 * Set the lower bound of the world and update the scales.
 * @param yMin lower bound in world units
 */
	public void setMinY(double yMin) {
		minWorld.set(1,yMin);
		setScales();
	}

/**
 * Right bound of the x pixels in the screen.
 * @return right bound in pixels
 */
	public int getMaxS() {
		return maxScreen.x;
	}

/**
 * Set the number of pixels in the x direction on the screen, and changes the
 * scales appropriately. Side-effect update are made.
 * @param sMax right bound in pixels
 */
	public void setMaxS(int sMax) {
		// Unlike setMaxScreen, this accepts any value, and setScales divides by it.
		maxScreen.x = sMax;
		setScales();
	}

/**
 * Upper bound of the t pixels in the screen.
 * @return upper bound in pixels
 */
	public int getMaxT() {
		return maxScreen.y;
	}

/**
 * Set the number of pixels in the y direction on the screen, and changes the
 * scales appropriately. Side-effect update are made.
 * @param tMax uppper bound in pixels
 */
	public void setMaxT(int tMax) {
		maxScreen.y = tMax;
		setScales();
	}

/**
 * Method returns an AffineTransform that converts world coordinates into
 * pixel coordinates. It does not change the trafo object which it is called upon.
 * @return an AffineTransform which is the transformation world -> pixel.
 * @see #getInverseAffineTransform()
 */
	public AffineTransform getAffineTransform(){
	  AffineTransform at;
	  if (xyExchanged) {
			// The six arguments are m00, m10, m01, m11, m02, m12. Unswapped, this gives s = (x -
			// minX)/xScale and t = (maxY - y)/yScale, as getS and getT do without rounding.
			// Swapped, s is computed from world y with yScale and the maxY offset, and t from
			// world x with xScale and the minX offset.
			at = new AffineTransform(0.0            ,1.0/xScale,
			                        -1.0/yScale    ,0.0,
									maxWorld.y()/yScale, -minWorld.x()/xScale);
	  } else at = new AffineTransform(1.0/xScale,0.0,
									0.0,-1.0/yScale,
									-minWorld.x()/xScale, maxWorld.y()/yScale);
	  return at;
	}

/**
 * The method returns the inverse AffineTransform that converts pixel
 * coordinates into world coordinates.
 * @see #getAffineTransform()
 * @return an AffineTransform that converts screen [maxScreen.x, maxScreen.y]
 * range to the world coordinates [x,y] of the object.
 */
	public AffineTransform getInverseAffineTransform(){
	  AffineTransform at = AffineTransform.getScaleInstance(xScale,-yScale);
	  AffineTransform at1 = AffineTransform.getTranslateInstance(minWorld.x(), maxWorld.y());
	  if (xyExchanged) {
	    // The swap acts on the pixel coordinates before they are scaled.
	    AffineTransform at2 = new AffineTransform(0.0,1.0,1.0,0.0,0.0,0.0); // (s,t) -> (t,s)
		at.concatenate(at2);
      }
      // concatenate makes its argument apply first. A pixel is scaled (and swapped, if set) and
      // then shifted, giving x = s*xScale + minX and y = maxY - t*yScale when not swapped.
      at1.concatenate(at);
	  return at1;
	}

}
