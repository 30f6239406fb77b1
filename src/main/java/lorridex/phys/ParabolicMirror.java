/*
 * Parabolic mirror with its vertex at (pos, 0) and parameter r. extend finds where the ray's last
 * segment hits the arc between the edges, adds that point, and reflects the direction about the
 * surface normal. It then passes the ray back through propagate, so repeated hits continue until a
 * miss or the point limit.
 */
package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Parabola2D;
import lorridex.math.Ray2D;
import lorridex.model.Point2dVector;

public class ParabolicMirror extends OpticalElement {
	protected double r, h;

	public ParabolicMirror() {
		// Come default definisco una parabola con r = -5, cioè con
		// fuoco in pos - 2.5, e altezza 2.
		r = -5;
		h = 2;
	}

	protected void extend(LightRay lr) {
		DVector pLast, pHit, n, in;
		double al;

		pLast = lr.getLastPoint();
		al = lr.getAngle();

		Parabola2D par = new Parabola2D(new DVector(pos, 0), r, getLeftEdge(), getRightEdge());
		Ray2D endRay = new Ray2D(pLast, al);
		pHit = par.getSegmentRayHitPoint(endRay);

		// A NaN x marks a miss, and the ray is left unchanged for the next element.
		if (!Double.isNaN(pHit.x())) {
			lr.addPoint(pHit);
			in = new DVector(Math.cos(al), Math.sin(al));
			n = par.getNormal(pHit);
			lr.setAngle(OpticalSurface.getReflectionAngle(in, n));
			propagate(lr);
		}
	}

	public double getRadius() {
		return r;
	}
	public void setRadius(double r) {
		this.r = r;
		trigger();
	}

	public double getHeight() {
		return h;
	}
	public void setHeight(double h) {
		// Heights above |r| are ignored without calling trigger.
		if (h > Math.abs(r)) {
			// The height must not exceed |r|
		} else {
			this.h = h;
			trigger();
		}
	}

	public Point2dVector getFocalPoints() {
		Point2dVector fp = new Point2dVector();
		fp.addPoint(pos + r/2, 0);
		return fp;
	}

	protected double getLeftEdge() {
		// The edges span the arc's x extent. For r=-5 and h=2, h*h/(2r) is -0.4, so the left edge
		// is pos-0.4 and the right edge is pos.
		return (r > 0) ? pos : (pos + h*h/(2*r));
	}
	protected double getRightEdge() {
		return (r > 0) ? (pos + h*h/(2*r)) : pos;
	}
}
