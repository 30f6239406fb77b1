package lorridex.phys;

import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.math.Maths;
import lorridex.model.Point2dVector;

/**
 * <p>
 * This class models an ideal, mathematically thin lens. It is
 * inherited from <code>Lens</code> and extends it by functions
 * for obtaining or setting the focal length and for obtaining the image of an object.
 * </p><p>
 * Light rays are propagated through the lens by bending them at the lens plane
 * so that they pass through (or appear to come from) the image point that the
 * thin-lens equation gives for their starting point. Both principal planes
 * coincide with the lens position.
 * </p>
 */

public class ThinLens extends Lens implements Serializable {


    // --------------------------------------------------------------------
    // --- properties
    // --------------------------------------------------------------------

    /**
     * Simple method to get the focal length of this lens.
     */
    @Override
    public double getFocalLength() {
        // Thin-lens lensmaker's equation. Example: n = 1.5, r1 = 10, r2 = -10 gives 1/(0.5 * 0.2)
        // = 10. Equal radii make the denominator zero and the result infinite.
        return 1 / ((n - 1) * (1 / r1 - 1 / r2));
    }

    /**
     * Sets the focal length by adjusting the index of refraction. If the
     * resulting index would be less than 1, both radii of curvature are
     * negated first and the index is computed again.
     */
    public void setFocalLength(double f) {
        // This is getFocalLength solved for n. Example: f = 10, r1 = 10, r2 = -10 gives 1/(0.2 *
        // 10) + 1 = 1.5.
        double nNew = 1 / ((1 / r1 - 1 / r2) * f) + 1;
        if (Maths.isStrictlyPositive(1 - nNew)) /* that means n < 1 */ {
            // turn lens
            r1 = -r1;
            r2 = -r2;
            nNew = 1 / ((1 / r1 - 1 / r2) * f) + 1;
        }
        n = nNew;
        trigger();
    }

    @Override
    public Point2dVector getFocalPoints() {
        Point2dVector point = new Point2dVector();
        double fp = getFocalLength();
        // The front focal point comes first, then the back one; e.g. pos = 0, f = 10 gives x = -10
        // and x = 10.
        point.addPoint(pos - fp, 0);
        point.addPoint(pos + fp, 0);
        return point;
    }

    // --------------------------------------------------------------------
    // --- methods
    // --------------------------------------------------------------------
    
    /**
     * Gets this lens' image of light emitted by <code>src</code>. The image
     * is a light source at the image point whose rays run to the points where
     * the source's rays hit the lens.
     */
    @Override
    public LightSource getImage(ObjectLightSource src) {
        // light source that represents image
        GenericLightSource image = new GenericLightSource();

        // container for the image's light rays
        LightRayBundle rays = new LightRayBundle();

        // general useful data
        DVector srcPos = src.getCoords();
        DVector imgPos = getImagePoint(srcPos);
        image.setCoords(imgPos);

        int nRays = src.getRays().getNRays();
        DVector angles = src.getStartAngles();
        for (int i = 0; i < nRays; i++) {
            // There is one image ray per source ray, in the same order, each starting at the image
            // point with its angle left as NaN. Such a ray refuses addPoint, so its lens point goes
            // straight into its point list.
            LightRay ray = new LightRay(imgPos, Double.NaN);
            double yS = getHittingHeight(srcPos, angles.get(i));
            // An image ray whose source ray misses the lens keeps only the image point.
            if (Math.abs(yS) <= getHeight()) {
                ray.getPoints().addPoint(pos, yS);
            }
            rays.addRay(ray);
        }
        image.setRays(rays);

        return image;
    }

    /**
     * Gets the image point an object point would project. Both principal
     * planes are taken to be at <code>pos</code>, so object and image distances
     * are computed with respect to <code>pos</code>.
     */
    @Override
    protected DVector getImagePoint(DVector p) {
        // decide whether real or imaginary image point
        double a = p.x() - pos;
        double fp = getFocalLength();
        if (a > 0) {
            // For an object right of the lens, the sign of f is flipped so that light travelling
            // leftwards is imaged the same way.
            fp = -fp;
        }
        // Thin-lens equation with distances measured from pos. Example: pos = 0, f = 10, p = (-30,
        // 2) gives a = -30, ap = 1/(0.1 - 1/30) = 15 and y = 2 * 15 / -30 = -1: a real, inverted
        // image half as tall. An object at a = -f gives an infinite ap.
        double ap = 1 / ((1 / fp) + (1 / a));
        // calculate y coordinate image point
        return new DVector(pos + ap, p.y() * ap / a);
    }

    /**
     * Computes the height relative to the lens axis where a ray starting at
     * <code>p</code> with the given angle would hit the lens plane.
     */
    @Override
    protected double getHittingHeight(DVector p, double angle) {
        // Straight line from p to the plane x = pos. Example: p = (-30, 2) with tan(angle) = 0.1
        // gives 2 + 30 * 0.1 = 5.
        return p.y() + (pos - p.x()) * Math.tan(angle);
    }

    /**
     * Gets the direction of a ray from <code>pStart</code> after it has been
     * refracted at height <code>yHit</code> on the lens plane. If the image
     * point lies at infinity, the direction of the ray through the lens
     * center is used.
     */
    protected double getApproximateRefractionAngle(DVector pStart, double yHit) {
        double beta;

        // get image point of the starting point
        DVector pImg = getImagePoint(pStart);

        if (Double.isInfinite(pImg.x())) {
            // With the image at infinity, outgoing rays run parallel to the ray from pStart
            // through the lens centre (pos, 0).
            beta = Math.atan(pStart.y() / (pStart.x() - pos));
        } else {
            // Slope of the line through the hit point and the image point. Example: hit height 5,
            // image (15, -1), pos = 0 gives atan(6 / -15) = atan(-0.4).
            beta = Math.atan((yHit - pImg.y()) / (pos - pImg.x()));
        }

        if (pStart.x() > pos) {
            // atan returns angles in (-pi/2, pi/2), which point rightwards; subtracting pi
            // reverses the direction for rays that start right of the lens.
            beta -= Math.PI;
        }

        return beta;
    }

    /**
     * Extends a light ray's last point to the lens plane and sets its
     * refracted direction. The ray is only extended if it hits the lens.
     */
    @Override
    protected void extend(LightRay ray) {
        if (!rayIsDeparting(ray)) {
            DVector pLast = ray.getLastPoint();
            double al = ray.getAngle();
            // A ray hitting exactly at the edge height still passes. A ray beyond it is left
            // unchanged, keeping its last point and angle.
            double y1 = getHittingHeight(pLast, al);
            // check if ray hits edges
            if (!(Math.abs(y1) > getHeight())) {
                // extend ray
                ray.addPoint(pos, y1);
                // The angle is derived from pLast, the point before extension, because the image
                // point belongs to where the ray came from.
                ray.setAngle(getApproximateRefractionAngle(pLast, y1));
            }
        }
    }


    @Override
    public double getFirstPrincipalPlane() {
        return pos;
    }

    @Override
    public double getSecondPrincipalPlane() {
        return pos;
    }
}
