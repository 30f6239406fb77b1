/*
 * Bends a light ray through a glass circle of radius r centred at (pos, 0). extend moves the ray
 * to where its last segment meets the circle, refracts it there and calls propagate again, so a
 * ray is bent once on entry and again on exit.
 */
package lorridex.phys;

import lorridex.math.Circle2D;
import lorridex.math.DVector;
import lorridex.math.Maths;
import lorridex.math.Ray2D;

public class GlassBall extends OpticalElement {
	
	protected double n = 1.459;
	protected double r = 5.0;
	
	protected void extend(LightRay ray) {
		DVector pLast = ray.getLastPoint();
		double al = ray.getAngle();
		
		Circle2D circle = new Circle2D(new DVector(pos, 0), r);
		Ray2D endRay = new Ray2D(pLast, al);
		DVector pHit = circle.getRayHitPoint(endRay);
		
		// A NaN hit point means the ray misses the circle, and the ray is left unchanged.
		if (!Double.isNaN(pHit.x())) {
			ray.addPoint(pHit);
			
			DVector inVec = new DVector(Math.cos(al), Math.sin(al));
			DVector nVec = circle.getNormal(pHit);
			
			// inside or outside?
			double ni = 1.0;
			double no = n;
			// A positive dot product with the normal swaps the indices, so the glass index becomes
			// the incoming side.
			if (Maths.isStrictlyPositive(inVec.times(nVec))) {
				ni = n;
				no = 1.0;
			}
			
			ray.setAngle(OpticalSurface.getRefractionAngle(inVec, nVec, ni, no));
			
			propagate(ray);
		}
		
	}
	
	public double getIndexOfRefraction() {
		return n;
	}

	public void setIndexOfRefraction(double n) {
		this.n = n;
		trigger();
	}
	
	public double getRadius() {
		return r;
	}

	public void setRadius(double r) {
		if (r > 0) {
			this.r = r;
			trigger();
		}
	}
	
}
