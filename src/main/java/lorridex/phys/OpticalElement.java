/*
 * Base for elements placed at a position on the optical axis that act on passing rays. Subclasses
 * supply extend, which computes the intersection and updates the ray. Elements order themselves by
 * position so that a bench can keep them sorted.
 */
package lorridex.phys;

import lorridex.math.Maths;

public abstract class OpticalElement extends PhysModel implements Comparable<OpticalElement> {
	protected double pos;

	public OpticalElement() {
		pos = 0;
	}

	// Position
	public double getPosition() {
		return pos;
	}

	public void setPosition(double pos) {
		this.pos = pos;
		trigger();
	}

	// Propagation methods
	public void propagate(LightRay lr) {
		// The NaN angle is the same marker the bench checks before tracing further.
		if (lr.getNPoints() == LightRay.getMaxPoints()) {
			// oltre un certo numero di riflessioni interrompo il raggio
			lr.setAngle(Double.NaN);
		} else {
			// Calcolo l'eventuale intersezione con questo elemento
			extend(lr);
		}
	}

	public void propagate(LightRayBundle beam) {
		for (int i = 0; i < beam.getNRays(); i++)
			propagate(beam.getRay(i));
	}

	protected abstract void extend(LightRay ray);

	protected boolean rayIsDeparting(LightRay lr) {
		double lastX = lr.getLastPoint().get(0);
		double aAngle = lr.getAngle();

		// True when the ray's end lies on one side of the element and its angle points further to
		// that side. Example: an end at pos-1 with angle PI (leftward) is departing.
		return ((lastX < pos) && (Math.abs(aAngle) > Math.PI/2)) || ((lastX > pos) && (Math.abs(aAngle) < Math.PI/2));
	}

	//Comparable interface
	public int compareTo(OpticalElement el) {
		double fr = pos - el.pos;

		// Differences that Maths.isStrictlyPositive rejects in both directions compare as 0, so
		// such elements count as equal in sorting.
		return Maths.isStrictlyPositive(fr) ? 1 : (Maths.isStrictlyPositive(-fr) ? -1 : 0);
	}
}
