/*
 * Light source that emits four rays from the top of the object, with angles taken from a reference
 * imaging element: along the axis toward it, through or away from its focal point, at its centre,
 * and at a freely set angle. Changing the angle or the reference element stores the value and
 * calls trigger.
 */
package lorridex.phys;

import lorridex.math.DVector;

public class ObjectLightSource extends LightSource {
	ImagingElement refElement;
	protected double angle = 0;

	public ObjectLightSource() {
		trigger();
	}

	protected void computeRays() {
		// With no reference element, rays is left as it was.
		if (refElement != null) {
			rays = new LightRayBundle();
			DVector angles = getStartAngles();
			for (int i = 0; i < 4; i++) {
				rays.addRay(new LightRay(pos, height, angles.get(i)));
			}
		}
	}

	public double getAngle() {
		return angle;
	}
	public void setAngle(double angle) {
		this.angle = angle;
		trigger();
	}

	public ImagingElement getRefElement() {
		return refElement;
	}
	public void setRefElement(ImagingElement el) {
		refElement = el;
		trigger();
	}

	public DVector getStartAngles() {
		DVector alpha;
		if (refElement == null) {
			alpha = null;
		} else {
			double f = refElement.getFocalPoints().getPoint(0).get(0);
			double c = refElement.getPosition();
			double al0 = (pos < c) ? 0 : Math.PI;
			double al1 = Math.atan2(-height, f-pos);
			// Adds PI when pos lies strictly between the focal point and the element. Example:
			// c=0, f=-2, pos=-1, height=1 makes atan2(-1,-1)=-3PI/4 become PI/4, the line from the
			// focal point through the source top.
			if ((c-pos)*(pos-f) > 0) {
				al1 += Math.PI;
				if (al1 > Math.PI) {
					al1 -= 2*Math.PI;
				}
			}
			// Aims at the element's centre on the axis; for c=0, pos=-1, height=1 this is -PI/4.
			double al2 = Math.atan2(-height, c-pos);
			alpha = new DVector(al0, al1, al2, angle);
		}
		return alpha;
	}
}
