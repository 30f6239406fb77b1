/*
 * Finds where a ray first meets a parabola segment that opens along x, and the unit normal there.
 * getSegmentRayHitPoint puts the ray into the parabola's equation and solves the quadratic in the
 * ray parameter. It keeps the nearer root ahead of the start point whose x lies within the bounds,
 * and getNormal then gives the direction at that point.
 */
package lorridex.math;

/**
* Segment of the parabola x = vertex.x + (y-vertex.y)^2/(2r) in the xy plane, bounded in x.
* r is the radius of curvature at the vertex; the focus lies at vertex.x + r/2.
* The hit conventions are those of Circle2D.
*/
public class Parabola2D {

/** The vertex. */
protected DVector v;
/** Radius of curvature at the vertex. */
protected double r;
/** Lower and upper x-bounds of the segment, both included. */
protected double xl, xr;

public Parabola2D (DVector vertex, double r, double xl, double xr) {
  v = vertex;
  this.r = r;
  this.xl = xl;
  this.xr = xr;
}

/**
* Gets the point where the ray hits the segment: the smallest strictly positive ray
* parameter whose x lies within [xl, xr].
* @return the hit point, (NaN, NaN) if there is none
*/
public DVector getSegmentRayHitPoint (Ray2D ray) {
  double s = Math.sin (ray.getAngle()), c = Math.cos (ray.getAngle());
  // u and q are the start point relative to the vertex, so the vertex acts as the origin of the
  // equation below.
  double u = ray.getStartPoint().y() - v.y(), q = ray.getStartPoint().x() - v.x();
  // (u + L s)^2 = 2r (q + L c), i.e. a L^2 + b L + cc = 0
  double a = s*s, b = 2*(u*s - r*c), cc = u*u - 2*r*q;
  double discri = b*b - 4*a*cc;
  if (discri >= 0) {
    // the stable pair of roots, also for a = 0 (ray along the axis)
    double w = -0.5*(b + (b < 0 ? -1 : 1)*Math.sqrt (discri));
    // Both roots come from w, as w/a and cc/w, which avoids subtracting two nearly equal numbers.
    double l1 = w/a, l2 = cc/w;
    // The smaller root is tried first, so the nearest valid hit wins; a root at or behind the
    // start, or outside [xl, xr], falls through to the other.
    for (double l : new double[] {Math.min (l1, l2), Math.max (l1, l2)}) {
      double xh = ray.getStartPoint().x() + l*c;
      if (Maths.isStrictlyPositive (l) && xh >= xl && xh <= xr)
        return ray.getPointAtParameter (l);
    }
  }
  return new DVector (Double.NaN, Double.NaN);
}

/** Gets the unit normal at the point p of the parabola. */
public DVector getNormal (DVector p) {
  // (1, -(y-v.y)/r) is the gradient of x - v.x - (y-v.y)^2/(2r); at the vertex it is (1, 0).
  DVector n = new DVector (1, -(p.y() - v.y())/r);
  return n.timesEquals (1/n.norm());
}

// End of class Parabola2D
}
