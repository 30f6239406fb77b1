package lorridex.math;

/**
* 2D segment of a Circle object.
* The circle is actually the circle (or the arc) in the xy plane.
* To specify an arc, set the lower an upper x-bounds.
* <b>Warning</b>: xl and xr must be chosen within [center-radius, center+radius].
*/
public class Circle2D {

/** Center of the circle. */
protected DVector c;
/** Radius of the circle. */
protected double r;   // radius
/** Lower x_bound of the arc. c.x() - 2r by default (whole circle). */
protected double xl;   // lower x-bound of the arc
/** Upper x_bound of the arc. c.x() + 2r by default (whole circle). */
protected double xr;   // upper x-bound of the arc

public Circle2D (DVector c, double r) {
  this.c = c;
  this.r = r;
  // Bounds 2r away from the center lie outside any hit x in [c.x-r, c.x+r], so by default the
  // whole circle passes the bound test.
  xl = c.x() - 2*r;  // by default beyond the circle, i.e. the whole circle
  xr = c.x() + 2*r;
}

public Circle2D (DVector c, double r, double xl, double xr) {
  // The bounds are set after this(c, r) so they replace the defaults.
  this (c, r);
  setSegmentBounds (xl, xr);
}

/** Sets the lower and upper x-bounds of the arc. */
public void setSegmentBounds (double xl, double xr) {
  this.xl = xl;
  this.xr = xr;
}

// Methods for the intersection between the segment and a ray.

/**
* Method returning the normal vector to the circle surface, at a given point.
* @param p point of the surface (from which the normal is oriented).
*/
public DVector getNormal (DVector p) {
  DVector n = p.minus(c);
  // Unit vector from the center toward p; p at the center gives a zero norm and NaN components.
  n.timesEquals(1/n.norm());
  return n;
}

/**
* Aux. method intersecting a Ray and the circle
* (not necessarily the real segment).
* @return the vector (L1, L2) of the two ray parameters at which the ray
*  r = r_0 + L*dir hits the circle, L1 &lt;= L2; NaN components if no hit.
*/
protected DVector getRayHitParameterAux (Ray2D ray) {
  double sa = Math.sin(ray.getAngle());
  double ca = Math.cos(ray.getAngle());
  DVector p = ray.getStartPoint();
  // a, b and discri are the constants of the 2D quadratic problem solved hereafter
  double a = ((p.x()-c.x())*ca + p.y()*sa);
  double b = Maths.sqr(p.x()-c.x()) + Maths.sqr(p.y()) - r*r;
  double discri = a*a - b;
  DVector vector;
  // A zero discriminant (a tangent ray) yields l1 == l2.
  if (discri < 0)  // no intersection
      vector = new DVector (Double.NaN, Double.NaN);
  else {
    double l1 = -a - Math.sqrt(discri);   // 2 pts hit by the ray, in L-par. units
    double l2 = -a + Math.sqrt(discri);
    vector = new DVector (l1,l2);
  }
  return vector;
}

/**
* 1st method returning the ray parameter L (i.e. minimal and positive)
* for which the ray hits the curled surface (this possibility cannot be ruled
* out here).
* @return ray hit parameter L, NaN if no hit
*/
public double getRayHitParameter (Ray2D ray) {
  DVector l = getRayHitParameterAux (ray);
  // The nearer root l1 wins when positive; otherwise l2, as for a start inside the circle, where
  // l1 lies behind. Neither positive gives NaN.
  return Maths.isStrictlyPositive (l.get(0))? l.get(0) :
         Maths.isStrictlyPositive (l.get(1))? l.get(1) : Double.NaN;
}

/**
* 1st method returning the point at which the ray goes through the surface
* (this possibility cannot be ruled out here).
* @return point p hit by ray (@ L units), NaN [x y] if no hit
*/
public DVector getRayHitPoint (Ray2D ray) {
  double l = getRayHitParameter (ray);
  return Double.isNaN(l)? new DVector (Double.NaN, Double.NaN) : ray.getPointAtParameter (l);
}

/**
* 2nd method returning the ray parameter L (i.e. minimal and positive)
* for which the ray hits the circle segment.
* @return hitting ray parameter L for which the light ray goes through the
*  surface properly, otherwise NaN.
*/
public double getSegmentRayHitParameter (Ray2D ray) {
  DVector l = getRayHitParameterAux (ray);
  double l1 = l.get(0);
  double l2 = l.get(1);
  double px = ray.getStartPoint().x();
  double ca = Math.cos (ray.getAngle());
  double xh;
  // Each candidate is kept only if its hit x lies within [xl, xr], bounds included. A near hit
  // outside the arc falls through to the far one.
  if (Maths.isStrictlyPositive (l1)) {
    xh = px + l1*ca;
    if (xh>=xl && xh<=xr)
      return l1;
  }
  if (Maths.isStrictlyPositive (l2)) {
    xh = px + l2*ca;
    if (xh>=xl && xh<=xr)
      return l2;
  }
  return Double.NaN;
}

/**
* Method returning the segment point at which the ray goes through the surface.
* @return point p hit by ray (@ ray-parameter units), NaN if no hit
*/
public DVector getSegmentRayHitPoint (Ray2D ray) {
  double l = getSegmentRayHitParameter (ray);
  return Double.isNaN(l)? new DVector (Double.NaN, Double.NaN) : ray.getPointAtParameter (l);
}

}
