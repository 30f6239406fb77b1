/*
 * Maps actor-local screen points to world points by a scale and offset per axis. Every setter of a
 * world bound or screen corner recomputes xScale and yScale as world extent over pixel extent. In
 * constrained mode equalizeScales then stretches the y world bounds so that y uses the x scale, so
 * the y bounds follow from the x bounds and the screen aspect. The world vectors are handed out
 * live, and a caller that changes them directly skips the scale update.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.math.Vector2;

import lorridex.math.DVector;

/**
 * Linear affine transformation between the screen coordinates (s,t) of an actor and the world
 * coordinates (x,y). Unlike the Swing trafo, t points upwards like y, and the screen has a
 * minimum corner as well. In constrained mode both axes have the same scale.
 */
public class ScreenWorldTrafo {
	/** Minimum screen corner in pixels. */
	protected Vector2 minScreen = new Vector2(0, 0);
	/** Maximum screen corner in pixels. */
	protected Vector2 maxScreen = new Vector2(100, 100);
	/** Minimum world coordinates. */
	protected DVector minWorld = new DVector(-1.0, -1.0);
	/** Maximum world coordinates. */
	protected DVector maxWorld = new DVector(1.0, 1.0);
	/** Whether both axes are held at the same scale. */
	protected boolean constrained = false;
	/** World units per pixel in x. */
	protected double xScale;
	/** World units per pixel in y. */
	protected double yScale;

	/**
	 * World -1..1 on both axes over 100 by 100 pixels.
	 */
	public ScreenWorldTrafo() {
		// With the defaults both scales are 2/100 = 0.02 world units per pixel.
		setScales();
	}

	/**
	 * Sets the maximum screen corner. A non-positive coordinate, as before the first layout,
	 * leaves the corner unchanged.
	 */
	public void setMaxScreen(Vector2 v) {
		// Sizes of zero or less are skipped, because with the default zero minimum corner they
		// would give an infinite or negative scale.
		if (v.x > 0 && v.y > 0) {
			maxScreen.set(v);
			setScales();
		}
	}

	/**
	 * Unlike setMaxScreen, any corner is accepted here.
	 */
	public void setMinScreen(Vector2 v) {
		minScreen.set(v);
		setScales();
	}

	public float getMaxS() {
		return maxScreen.x;
	}

	public float getMinS() {
		return minScreen.x;
	}

	public float getMaxT() {
		return maxScreen.y;
	}

	public float getMinT() {
		return minScreen.y;
	}

	/**
	 * Returns the live vector of the maximum world coordinates.
	 */
	public DVector getMaxWorld() {
		return maxWorld;
	}

	/**
	 * Returns the live vector of the minimum world coordinates.
	 */
	public DVector getMinWorld() {
		return minWorld;
	}

	public double getMaxX() {
		return maxWorld.get(0);
	}

	public void setMaxX(double xMax) {
		maxWorld.set(0, xMax);
		setScales();
	}

	public double getMinX() {
		return minWorld.get(0);
	}

	public void setMinX(double xMin) {
		minWorld.set(0, xMin);
		setScales();
	}

	public double getMaxY() {
		return maxWorld.get(1);
	}

	public double getMinY() {
		return minWorld.get(1);
	}

	/**
	 * Sets whether both axes keep the same scale; if so, the y bounds are rescaled at once.
	 */
	public void setConstrained(boolean b) {
		constrained = b;
		equalizeScales();
	}

	/**
	 * Ratio of the y to the x scale, 1 in constrained mode.
	 */
	public double getRelativeScaling() {
		// With world -1..1 on both axes over 200 by 100 pixels and no constraint, this is
		// 0.02/0.01 = 2.
		return yScale/xScale;
	}

	/**
	 * Converts screen coordinates into world coordinates.
	 * @param p screen point, t upwards
	 * @return the world point
	 */
	public DVector transform(Vector2 p) {
		// Example with the defaults: screen (50, 25) gives (-1 + 50*0.02, -1 + 25*0.02) = (0,
		// -0.5).
		return new DVector(minWorld.get(0) + (p.x-minScreen.x)*xScale,
				minWorld.get(1) + (p.y-minScreen.y)*yScale);
	}

	/**
	 * Computes the world units per pixel on both axes, then equalizes them if constrained.
	 */
	protected void setScales() {
		// Both scales are recomputed from the current bounds, so a y range stretched earlier by
		// equalizeScales is the starting point of the new y scale.
		xScale = (maxWorld.get(0)-minWorld.get(0))/(maxScreen.x-minScreen.x);
		yScale = (maxWorld.get(1)-minWorld.get(1))/(maxScreen.y-minScreen.y);
		equalizeScales();
	}

	/**
	 * In constrained mode the y bounds are multiplied by xScale/yScale, so that y gets the x
	 * scale.
	 */
	protected void equalizeScales() {
		// Repeated calls change nothing more: once yScale equals xScale the factor is 1.
		if (constrained) {
			// Example: world -1..1 over 200 by 100 pixels gives xScale 0.01 and yScale 0.02; the
			// factor 0.5 turns the y bounds into -0.5..0.5, so 100 pixels again span 100*0.01
			// world units.
			DVector factor = new DVector(1.0, xScale/yScale);
			maxWorld.arrayTimesEquals(factor);
			minWorld.arrayTimesEquals(factor);
			yScale = xScale;
		}
	}
}
