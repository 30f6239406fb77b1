/*
 * Models a glass slab of index n and thickness width, centred at pos. The slab lies between x =
 * pos ± width/2 or, when horizontal, between y = pos ± width/2, with index nl on the low side and
 * nr on the high side. Each call moves the ray to the next face in its direction, refracts or
 * totally reflects it there, and calls propagate again. So a ray crosses one boundary per call.
 */
package lorridex.phys;

import lorridex.math.DVector;

public class GlassPlane extends OpticalElement {
	
	protected double n = 1.459;
	protected double nl = 1.0;
	protected double nr = 1.0;
	protected double width = 0.5;
	protected boolean horizontal = false;
	
	public double getIndexOfRefraction() {
		return n;
	}

	public void setIndexOfRefraction(double n) {
		this.n = n;
		trigger();
	}
	
	public double getIndexOfRefractionLeft() {
		return nl;
	}

	public void setIndexOfRefractionLeft(double nl) {
		this.nl = nl;
		trigger();
	}
	
	public double getIndexOfRefractionRight() {
		return nr;
	}

	public void setIndexOfRefractionRight(double nr) {
		this.nr = nr;
		trigger();
	}
	
	public double getWidth() {
		return width;
	}
	
	public void setWidth(double width) {
		if (width >= 0) {
			this.width = width;
			trigger();			
		}
	}
	
	public boolean isHorizontal() {
		return horizontal;
	}
	
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		trigger();
	}
	
	protected void extend(LightRay ray) {
		if (horizontal) {
			propagateH(ray);
		}
		else {
			propagateV(ray);
		}
	}
	
	protected void propagateV(LightRay ray) {
		double x = ray.getLastPoint().get(0);
		double al = ray.getAngle();
		
		double x1 = pos - width/2;
		double x2 = pos + width/2;
		
		// Rays at exactly ±π/2 run parallel to the faces and are not extended. A ray already past
		// the far face in its direction is also left alone.
		if (Math.abs(al) < Math.PI/2) {
			//moving right
			if (x < x1) {
				//first plane
				propagateThroughPlaneV(ray, x1, nl, n);
				propagate(ray);
			}
			//we are inside the plate...
			else if (x < x2) {
				//next boundary
				propagateThroughPlaneV(ray, x2, n, nr);
				propagate(ray);
			}
		}
		else if (Math.abs(al) > Math.PI/2) {
			//moving left
			if (x > x2) {
				//further moving left
				propagateThroughPlaneV(ray, x2, nr, n);
				propagate(ray);
			}
			//we are inside the plate...
			else if (x > x1){
				//next boundary
				propagateThroughPlaneV(ray, x1, n, nl);
				propagate(ray);
			}
		}
	}
	
	protected void propagateH(LightRay ray) {
		double y = ray.getLastPoint().get(1);
		double al = ray.getAngle();
		
		double y1 = pos - width/2;
		double y2 = pos + width/2;
		
		if (al > 0) {
			//moving up
			if (y < y1) {
				//first plane
				propagateThroughPlaneH(ray, y1, nl, n);
				propagate(ray);
			}
			//we are inside the plate...
			else if (y < y2) {
				//next boundary
				propagateThroughPlaneH(ray, y2, n, nr);
				propagate(ray);
			}
		}
		else if (al < 0) {
			//moving down
			if (y > y2) {
				//further moving down
				propagateThroughPlaneH(ray, y2, nr, n);
				propagate(ray);
			}
			//we are inside the plate...
			else if (y > y1){
				//next boundary
				propagateThroughPlaneH(ray, y1, n, nl);
				propagate(ray);
			}
		}
	}
	
	protected void propagateThroughPlaneV(LightRay ray, double xs, double ni, double no) {
		DVector p = ray.getLastPoint();
		double al = ray.getAngle();
		double y1 = p.get(1) + (xs - p.get(0)) * Math.tan(al);
		
		ray.addPoint(xs, y1);
		
		// With zero width the boundary point is still added but the angle is kept, so the ray
		// crosses unbent.
		if (width != 0) {
			double sal1 = ni / no * Math.sin(al);
			double al1;
			
			// Example: a ray leaving the glass at π/4 with ni 1.459 and no 1.0 gives 1.459·0.707 ≈
			// 1.03, so it is mirrored to π − π/4 = 3π/4.
			if (Math.abs(sal1) > 1) {
				//total reflection, reflect
				ray.setAngle(Math.PI - al);
			}
			else {
				//travel on
				al1 = Math.asin(sal1);
				// asin only returns angles in [−π/2, π/2], so leftward rays are mapped back. For
				// al = 2π/3 with equal indices, asin(0.866) = π/3 and π − π/3 restores 2π/3.
				if (al > Math.PI/2) {
					al1 = Math.PI - al1;
				}
				if (al < -Math.PI/2) {
					al1 = -Math.PI - al1;
				}
				ray.setAngle(al1);
			}
		}
	}
	
	protected void propagateThroughPlaneH(LightRay ray, double ys, double ni, double no) {
		DVector p = ray.getLastPoint();
		double al = ray.getAngle();
		double x1 = p.get(0) + (ys - p.get(1)) / Math.tan(al);
		
		ray.addPoint(x1, ys);

		if (width != 0) {
			// Against a horizontal face the incidence angle is π/2 − al, whose sine is cos(al).
			// For al = π/3 with equal indices, π/2 − asin(0.5) gives π/3 again.
			double sal1 = ni / no * Math.cos(al);
			double al1;
			
			if (Math.abs(sal1) > 1) {
				//total reflection, reflect
				ray.setAngle(-al);
			}
			else {
				//travel on
				al1 = Math.PI/2 - Math.asin(sal1);
				if (al < 0) {
					al1 = -al1;
				}
				ray.setAngle(al1);
			}
		}
	}
	
}
