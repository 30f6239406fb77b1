/*
 * Keeps LightRay objects in insertion order and hands them back by zero-based index.
 */
package lorridex.phys;

import java.util.Vector;

public class LightRayBundle {
	protected Vector<LightRay> rays;

	public LightRayBundle() {
		rays = new Vector<LightRay>(5);
	}

	public LightRay getRay(int n) {
		return rays.get(n);
	}

	public void addRay(LightRay r) {
		rays.add(r);
	}

	public int getNRays() {
		return rays.size();
	}
}
