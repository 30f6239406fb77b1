package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Maths;

/**
 * Subclasses fill the bundle in computeRays. Sources are ordered by position along the axis.
 */
public abstract class LightSource extends PhysModel implements Comparable {
	protected double pos; // position of light source along the axis
	protected double height; // height of light source above axis
	protected LightRayBundle rays; // bundle of outgoing rays

	public LightSource() {
		pos = 0;
		height = 0;
		rays = new LightRayBundle();
	}

	protected abstract void computeRays();

	public double getPosition() {
		return pos;
	}

	public void setPosition(double pos) {
		this.pos = pos;
		trigger();
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
		trigger();
	}

	public DVector getCoords() {
		return new DVector(pos, height);
	}

	public void setCoords(DVector p) {
		pos = p.get(0);
		height = p.get(1);
		trigger();
	}

	public LightRayBundle getRays() {
		return rays;
	}

	/**
	 * Recomputes before returning, unlike getRays, which returns the bundle from the last
	 * computation.
	 */
	public LightRayBundle getNewRays() {
		computeRays();
		return rays;
	}

	/**
	 * Rays are recomputed before the base class trigger runs.
	 */
	public void trigger() {
		computeRays();
		super.trigger();
	}

	// Comparison of different light sources is made along the axis
	public int compareTo(Object o) {
		// Positions that are neither strictly greater nor strictly smaller compare as 0.
		LightSource el = (LightSource) o;
		return Maths.isStrictlyPositive(pos - el.pos) ? 1 : Maths.isStrictlyPositive(el.pos - pos) ? -1
				: 0;
	}

} // LightSource
