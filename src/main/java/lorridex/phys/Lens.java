/*
 * Models a thick spherical lens on the x-axis at position pos, with surface radii r1 and r2,
 * thickness d, height limit h and refractive index n. The geometry getters derive the curvature
 * centres and surface edge x-positions from those fields. extend uses them through findHitPoint to
 * find where a traced ray next meets a surface, refracts it with
 * OpticalSurface.getRefractionAngle, and passes it to propagate. Separately, the principal planes
 * and focal length give a paraxial model, which getImage uses to turn an ObjectLightSource into an
 * image source with rays.
 */
package lorridex.phys;

import java.io.Serializable;

import lorridex.math.Circle2D;
import lorridex.math.DVector;
import lorridex.math.LineSegment2D;
import lorridex.math.Maths;
import lorridex.math.Ray2D;
import lorridex.model.Point2dVector;

public class Lens extends ImagingElement implements Serializable {

	protected double r1 = 10;
	protected double r2 = -10;
	protected double d = 5;
	protected double h = 5;

	protected double n = 1.459;

	/**
	 * Constructor for Lens.
	 */
	public Lens() {
		super();
	}

	/**
	 * Convex needs r1 > 0 and r2 < 0, and concave needs the opposite signs. A lens with equal
	 * radius signs is neither, and the geometry getters then fall into their non-convex branches.
	 */
	public boolean isConvex() {
		return (r1 > 0 && r2 < 0);
	}

	public boolean isConcave() {
		return (r1 < 0 && r2 > 0);
	}

	public double getRadius1() {
		return r1;
	}

	public void setRadius1(double r1) {
		this.r1 = r1;
		trigger();
	}

	public double getRadius2() {
		return r2;
	}

	public void setRadius2(double r2) {
		this.r2 = r2;
		trigger();
	}

	public double getThickness() {
		return d;
	}

	public void setThickness(double dneu) {
		d = dneu;
		// For a convex lens the thickness is capped at twice the smaller radius. The accuracy
		// margin is subtracted even below the cap: with r1=10 and r2=-10, setThickness(30) gives
		// 20 minus the accuracy, and setThickness(5) gives 5 minus the accuracy.
		if (isConvex()) {
			d = Math.min(d, 2 * Math.min(r1, -r2)) - Maths.getAccuracy();
		}
		trigger();
	}

	/**
	 * For a convex lens the usable height is where the two spheres meet. With the defaults, centre
	 * 1 lies 7.5 right of pos, so hMax=sqrt(100-56.25)=6.61, and h=5 is kept. If centre 1 lies
	 * left of pos, the limit becomes the smaller radius instead.
	 */
	public double getHeight() {
		double hOut = h;
		if (isConvex()) {
			double x1 = getCurvatureCenter1() - pos;
			double hMax = Math.sqrt(r1 * r1 - x1 * x1);
			if (x1 < 0) {
				hMax = Math.min(r1, -r2);
			}
			hOut = Math.min(hOut, hMax);
		} else if (isConcave()) {
			hOut = Math.min(hOut, Math.min(-r1, r2));
		}
		return hOut;
	}

	public double getMaxHeight() {
		return h;
	}

	public void setMaxHeight(double hNew) {
		h = hNew;
		trigger();
	}

	public double getIndexOfRefraction() {
		return n;
	}

	public void setIndexOfRefraction(double indexOfRefraction) {
		n = indexOfRefraction;
		trigger();
	}

	/**
	 * In the convex case the offsets make the centres r1-r2-d apart. That puts the vertices
	 * exactly d apart and makes both spheres intersect at x=pos. With the defaults the centres are
	 * pos+7.5 and pos-7.5, and the vertices are pos-2.5 and pos+2.5. Otherwise each vertex sits at
	 * pos minus or plus d/2.
	 */
	public double getCurvatureCenter1() {
		return isConvex()
			? 0.5
				* (r1 - r2 - d - (r2 * r2 - r1 * r1) / (r1 - r2 - d))
				+ pos
			: r1 - d * 0.5 + pos;
	}

	public double getCurvatureCenter2() {
		return isConvex()
			? -0.5
				* (r1 - r2 - d + (r2 * r2 - r1 * r1) / (r1 - r2 - d))
				+ pos
			: r2 + 0.5 * d + pos;
	}

	public double getLeftEdge1() {
		if (isConvex()) {
			return getCurvatureCenter1() - r1;
		} else {
			double h = getHeight();
			return getCurvatureCenter1() + Math.sqrt(r1 * r1 - h * h);
		}
	}

	/**
	 * If h is above the height where the spheres meet, the arc ends at their intersection, x=pos.
	 * Otherwise it ends at height h.
	 */
	public double getRightEdge1() {
		if (isConvex()) {
			if (Maths.isStrictlyPositive(h - getHeight())) {
				return pos;
			} else {
				return getCurvatureCenter1() - Math.sqrt(r1 * r1 - h * h);
			}
		} else {
			return -d / 2 + pos;
		}
	}

	public double getLeftEdge2() {
		if (isConvex()) {
			if (Maths.isStrictlyPositive(h - getHeight())) {
				return pos;
			} else {
				return getCurvatureCenter2() + Math.sqrt(r2 * r2 - h * h);
			}
		} else {
			return d / 2 + pos;
		}
	}

	public double getRightEdge2() {
		if (isConvex()) {
			return getCurvatureCenter2() - r2;
		} else {
			double h = getHeight();
			return getCurvatureCenter2() - Math.sqrt(r2 * r2 - h * h);
		}
	}

	/**
	 * Return codes from findHitPoint: 1 and 2 are the first and second sphere, and 3 and 4 are the
	 * flat top and bottom faces. For the spheres, the normal is flipped for one sign of radius. A
	 * positive dot product with the travel direction is treated as the ray leaving the glass, so
	 * nIn and nOut are swapped.
	 */
	protected void extend(LightRay ray) {
		DVector pLast = ray.getLastPoint();
		double al = ray.getAngle();

		int rc = 0;
		DVector pHit = new DVector(2);
		rc = findHitPoint(pLast, al, pHit);

		// Brechung
		DVector inVec = new DVector(Math.cos(al), Math.sin(al));
		DVector nVec = new DVector(2);
		double nIn = 1;
		double nOut = n;
		switch (rc) {
			case 0 : // kein Treffer
				// With no hit, the ray gets no new point and is not propagated again from here.
				return;
			case 1 : // Treffer an erster Kugelschale
				// Normalenvektor berechnen
				Circle2D circle =
					new Circle2D(new DVector(getCurvatureCenter1(), 0), r1);
				nVec = circle.getNormal(pHit);
				if (r1 < 0) {
					nVec.timesEquals(-1);
				}
				if (nVec.times(inVec) > 0) {
					nIn = n;
					nOut = 1;
				}
				break;
			case 2 : // Treffer an zweiter Kugelschale
				// Normalenvektor berechnen
				circle = new Circle2D(new DVector(getCurvatureCenter2(), 0), r2);
				nVec = circle.getNormal(pHit);
				if (r2 > 0) {
					nVec.timesEquals(-1);
				}
				if (nVec.times(inVec) > 0) {
					nIn = n;
					nOut = 1;
				}
				break;
			case 3 : // Treffer an der Oberseite
				nVec.set(1, 1);
				// The flat faces count as an exit when the ray travels toward them: upward for the
				// top face, downward for the bottom.
				if (al > 0) {
					nIn = n;
					nOut = 1;
				}
				break;
			case 4 : // Treffer an der Unterseite
				nVec.set(1, -1);
				if (al < 0) {
					nIn = n;
					nOut = 1;
				}
				break;
			default :
				throw new RuntimeException("illegal return code " + rc);
		}

		ray.addPoint(pHit);
		ray.setAngle(
			OpticalSurface.getRefractionAngle(inVec, nVec, nIn, nOut));
		// propagate is called only after the new point and angle are set, so the next search
		// starts from the hit point.
		propagate(ray);
	}

	/**
	 * Each surface reports a ray parameter, or NaN for a miss. The smallest parameter wins, and
	 * its surface number is returned. pHit is written only when something is hit.
	 */
	protected int findHitPoint(DVector p, double al, DVector pHit) {
		int rc = 0;
		DVector c1 = new DVector(getCurvatureCenter1(), 0);
		double xl1 = getLeftEdge1();
		double xr1 = getRightEdge1();
		Circle2D circle = new Circle2D(c1, r1, xl1, xr1);
		Ray2D lastRay = new Ray2D(p, al);
		double l = circle.getSegmentRayHitParameter(lastRay);
		if (!Double.isNaN(l)) {
			rc = 1;
		}

		DVector c2 = new DVector(getCurvatureCenter2(), 0);
		double xl2 = getLeftEdge2();
		double xr2 = getRightEdge2();
		Circle2D circle2 = new Circle2D(c2, r2, xl2, xr2);
		double lNew = circle2.getSegmentRayHitParameter(lastRay);
		if (!Double.isNaN(lNew) && (lNew < l || Double.isNaN(l))) {
			l = lNew;
			rc = 2;
		}

		// Flat rim faces are tested only when the lens is concave or the spheres reach height h.
		// For a convex lens they run between the inner arc edges; otherwise they run between the
		// outer edges.
		if (!isConcave() && Maths.isStrictlyPositive(h - getHeight())) {
			;
		} else {
			double xl;
			double xl2Temp;
			if (isConvex()) {
				xl = xr1;
			} else {
				xl = xl1;
			}
			if (isConvex()) {
				xl2Temp = xl2;
			} else {
				xl2Temp = xr2;
			}

			// Treffer an der Oberseite?
			LineSegment2D upperLine =
				new LineSegment2D(
					new DVector(xl, getHeight()),
					new DVector(xl2Temp, getHeight()));
			lNew = upperLine.getRayHitParameter(lastRay);
			if (!Double.isNaN(lNew) && (lNew < l || Double.isNaN(l))) {
				l = lNew;
				rc = 3;
			}

			// Treffer an der Unterseite?
			LineSegment2D lowerLine =
				new LineSegment2D(
					new DVector(xl, -getHeight()),
					new DVector(xl2Temp, -getHeight()));
			lNew = lowerLine.getRayHitParameter(lastRay);
			if (!Double.isNaN(lNew) && (lNew < l || Double.isNaN(l))) {
				l = lNew;
				rc = 4;
			}
		}

		if (rc != 0) {
			pHit.setDVector(0, 1, lastRay.getPointAtParameter(l));
		}
		return rc;
	}
	public double getFirstPrincipalPlane() {
		return isConvex()
			? getLeftEdge1() + getFirstPrincipalPlaneDistance()
			: getRightEdge1() + getFirstPrincipalPlaneDistance();

	}

	public double getSecondPrincipalPlane() {
		return isConvex()
			? getRightEdge2() + getSecondPrincipalPlaneDistance()
			: getLeftEdge2() + getSecondPrincipalPlaneDistance();
	}

	/**
	 * This is the thick-lens focal length. With the defaults, -145.9/(0.459*(-29.18+2.295)) gives
	 * 11.82.
	 */
	public double getFocalLength() {
		return n * r1 * r2 / ((n - 1) * (n * (r2 - r1) + (n - 1) * d));
	}

	public Point2dVector getFocalPoints() {
		Point2dVector point = new Point2dVector();
		double fp = getFocalLength();
		point.addPoint(getFirstPrincipalPlane() - fp, 0);
		point.addPoint(getSecondPrincipalPlane() + fp, 0);
		return point;
	}

	public LightSource getImage(ObjectLightSource src) {
		GenericLightSource image = new GenericLightSource();
		LightRayBundle rays = new LightRayBundle();
		DVector pos = src.getCoords();
		DVector p = getImagePoint(pos);
		image.setCoords(p);
		// For each start angle, the ray's height at the first principal plane decides whether it
		// passes through the lens aperture.
		int nRays = src.getRays().getNRays();
		DVector angles = src.getStartAngles();
		for (int i = 0; i < nRays; i++) {
			// Image rays start at the image point with an undefined angle. Only rays crossing the
			// first principal plane within the lens height get a second point, put straight into
			// the point list since the ray refuses addPoint.
			LightRay ray = new LightRay(p, Double.NaN);

			// Höhe des Strahls an der ersten Hauptebene
			double y = getHittingHeight(pos, angles.get(i));
			// Anhand von der Höhe kann gesehen werden ob Strahl 
			// die Linse an den Hauptebenen durchquert, falls ja
			// der abgehende Strahl gerade durch die zweite Hauptebene
			if (Math.abs(y) <= getHeight()) {
				ray.getPoints().addPoint(getSecondPrincipalPlane(), y);
			}
			rays.addRay(ray);
		}
		image.setRays(rays);
		return image;
	}

	protected double getPrincipalPlanesWidth() {
		return (r1 - r2 - d) * (n - 1) * d / (n * (r1 - r2) - (n - 1) * d);
	}

	/**
	 * With the defaults the shared denominator is 29.18-2.295=26.885. That puts the planes 1.86
	 * inside each vertex, at pos-0.64 and pos+0.64.
	 */
	protected double getFirstPrincipalPlaneDistance() {
		return r1 * d / (n * (r1 - r2) - (n - 1) * d);
	}

	protected double getSecondPrincipalPlaneDistance() {
		return r2 * d / (n * (r1 - r2) - (n - 1) * d);
	}

	/**
	 * The height is found by following a straight line at the given angle from p to the first
	 * principal plane.
	 */
	protected double getHittingHeight(DVector p, double angle) {
		return p.y() + (getFirstPrincipalPlane() - p.x()) * Math.tan(angle);
	}

	/**
	 * a is the object distance from the first principal plane, negative for an object on the left.
	 * The focal length is negated for an object on the right. With the defaults, a=-30 gives
	 * ap=1/(0.0846-0.0333)=19.5 and a height scale of ap/a=-0.65, an inverted image. a=0 gives a
	 * NaN height.
	 */
	protected DVector getImagePoint(DVector p) {
		double a = p.x() - getFirstPrincipalPlane();
		double fp = getFocalLength();
		if (a > 0) {
			fp = -fp;
		}
		// Linsenformel
		double ap = 1 / (1 / fp + 1 / a);
		return new DVector(getSecondPrincipalPlane() + ap, p.y() * ap / a);
	}
}
