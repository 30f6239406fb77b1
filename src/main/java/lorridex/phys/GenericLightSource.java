/*
 * Holds a ray bundle set from outside: setRays stores it and calls trigger, and computeRays leaves
 * it untouched.
 */
package lorridex.phys;

/**
 * A light source whose rays are given from outside, e.g. the image an optical
 * element forms of another source.
 */
public class GenericLightSource extends LightSource {

	public void setRays(LightRayBundle rays) {
		this.rays = rays;
		trigger();
	}

	/**
	 * The rays are set from outside and kept as they are.
	 */
	protected void computeRays() {
	}
}
