package lorridex.phys;

import lorridex.math.DVector;

/**
 *
 * <p>This class implements a thick lens. The refraction is calculated individual
 *    for each ray, using the principal planes.
 *    All optical parameters to be set are actually set by the parent class.</p>
 */


public class ThickLens extends Lens implements java.io.Serializable {

    protected void extend(LightRay ray)
    {
        if (!rayIsDeparting(ray))
        {
            DVector pLast = ray.getLastPoint();

            double al=ray.getAngle();

            double y1 = getHittingHeight(pLast, al);
            // A ray that reaches the lens above +height or below -height passes on unchanged.
            if (Math.abs(y1)>getHeight()) return;

            // Both points use the same height, so between the principal planes the ray runs
            // parallel to the axis.
            ray.addPoint(getFirstPrincipalPlane(), y1);
            ray.addPoint(getSecondPrincipalPlane(), y1);
            ray.setAngle(getApproximateRefractionAngle(pLast, y1));
        }

    }

    protected double getApproximateRefractionAngle(DVector pStart, double yHit)
    {
        final DVector pImg = getImagePoint(pStart);
        double beta;
        // A source at the focus gives an infinite image, and the outgoing ray's slope is then
        // taken from the source position.
        if (Double.isInfinite(pImg.x()))
        {
            // inject parallel to lens axis
            beta = Math.atan(pStart.y()/(pStart.x()- getFirstPrincipalPlane()));
        }

        else
        {
            beta = Math.atan((yHit-pImg.y())/( getSecondPrincipalPlane()- pImg.x()));
        }

        // Subtracting PI reverses the direction of rays that start right of pos.
        if (pStart.x()>pos){
            // rays coming from the right must get angles in the range ]-PI, PI]
            beta-=Math.PI;
        }

        // A start point strictly between the two planes returns NaN, whatever was computed above.
        if ((pStart.x()>getFirstPrincipalPlane())&&(pStart.x()<getSecondPrincipalPlane())) {

            // start point between the principal planes: no defined angle
            beta=Double.NaN;

        }

        return beta;
    }

}
