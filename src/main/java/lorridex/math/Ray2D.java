/*
 * Models a half-line by its start point and angle. getPointAtParameter maps a distance L to the
 * point that far along the unit direction, which Parabola2D uses to turn a root into a hit point.
 */
package lorridex.math;

/**
* Ray r(L) = start + L*(cos(angle), sin(angle)), L &gt;= 0, in the xy plane.
* The direction is a unit vector, so L is the distance from the start point.
*/
public class Ray2D {

/** The start point. */
protected DVector start;
/** The angle of the direction, in radians from the x axis. */
protected double angle;

/**
* Creates a ray; the start point is stored, not copied, and never changed.
* @param start start point
* @param angle direction in radians from the x axis
*/
public Ray2D (DVector start, double angle) {
  this.start = start;
  this.angle = angle;
}

/** Gets the angle of the direction in radians. */
public double getAngle () {
  return angle;
}

/** Gets the start point. */
public DVector getStartPoint () {
  return start;
}

/** Returns the new point start + L*dir. */
public DVector getPointAtParameter (double L) {
  // For start (1, 0), angle PI/2 and L = 2, the result is about (1, 2).
  return new DVector (start.x() + L*Math.cos (angle), start.y() + L*Math.sin (angle));
}

// End of class Ray2D
}
