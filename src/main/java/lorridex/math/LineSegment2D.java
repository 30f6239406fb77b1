/*
 * Intersects a ray, given by its start point and angle, with a segment by solving a 2x2 system
 * with cross products.
 */
package lorridex.math;

/**
* Line segment between two points in the xy plane; the order of the end points does not matter.
*/
public class LineSegment2D {

/** The end points. */
protected DVector p1, p2;

public LineSegment2D (DVector p1, DVector p2) {
  this.p1 = p1;
  this.p2 = p2;
}

/**
* Gets the ray parameter L at which the ray crosses the segment, end points included.
* @return L, or NaN for a miss, a parallel ray or an L that is not strictly positive
*/
public double getRayHitParameter (Ray2D ray) {
  double dx = Math.cos (ray.getAngle()), dy = Math.sin (ray.getAngle());
  double ex = p2.x() - p1.x(), ey = p2.y() - p1.y();
  double wx = p1.x() - ray.getStartPoint().x(), wy = p1.y() - ray.getStartPoint().y();
  // start + L*d = p1 + s*e, solved with cross products
  double den = dx*ey - dy*ex;
  // By Cramer's rule, L = cross(w,e)/cross(d,e) and s = cross(w,d)/cross(d,e).
  double L = (wx*ey - wy*ex) / den;
  double s = (wx*dy - wy*dx) / den;
  // For a parallel ray, den is 0, so s becomes infinite or NaN and fails the range test, which
  // yields NaN.
  return (s >= 0 && s <= 1 && Maths.isStrictlyPositive (L))? L : Double.NaN;
}

// End of class LineSegment2D
}
