/*
 * Holds the optical elements, kept sorted by position, and the light sources, and traces each
 * source's rays through the elements. A ray is advanced by recursion that tracks the index of the
 * element immediately to its left. The ray is handed to the next element in its direction of
 * travel until it runs off either end, is stopped with a NaN angle, or reaches the point limit.
 * Adding an element re-sorts the list and retraces all sources; adding a source traces only that
 * one.
 */
package lorridex.phys;

import java.util.Collections;
import java.util.Vector;

import lorridex.math.DVector;
import lorridex.math.Maths;

// Questa classe deve:
//	- contenere tutti gli elementi ottici e le sorgenti su di esso;
//	- implementare l'algoritmo di propagazione.
public class OpticalBench {
	protected Vector<OpticalElement> opticalElements;
	protected Vector<LightSource> lightSources;

	public OpticalBench() {
		opticalElements = new Vector<OpticalElement>();
		lightSources = new Vector<LightSource>();
	}

	protected void propagate(LightRay lr) {
		propagate(lr, getLeftElement(lr));
	}
	/**
	 * elN is the index of the nearest element left of the ray's end, or -1 when there is none. A
	 * right-going ray next meets elN+1 and a left-going one meets elN. After the element acts, a
	 * ray still going right has elN+1 on its left, while one turned back still has elN there.
	 */
	protected void propagate(LightRay lr, int elN) {
		OpticalElement el;

		if (!Double.isNaN(lr.getAngle())) {
			if (lr.getNPoints() == LightRay.getMaxPoints()) {
				// oltre un certo numero di riflessioni interrompo il raggio
				lr.setAngle(Double.NaN);
			} else {
				// calcolo l'eventuale intersezione con l'elemento successivo
				if (lr.isRightGoing()) {
					if (elN != opticalElements.size()-1) {
						el = opticalElements.get(elN+1);
						el.propagate(lr);
						if (lr.isRightGoing()) {
							propagate(lr, elN+1);
						} else {
							propagate(lr, elN);
						}
					}
				} else {
					if (elN != -1) {
						el = opticalElements.get(elN);
						el.propagate(lr);
						if (lr.isRightGoing()) {
							propagate(lr, elN);
						} else {
							propagate(lr, elN-1);
						}
					}
				}
			}
		}
	}
	/**
	 * Relies on the list being sorted. It scans until an element is not strictly left of the ray's
	 * last x, then returns the index before it. Example: with positions 0, 5, 10, x=7 gives 1, and
	 * x below 0 gives -1.
	 */
	protected int getLeftElement(LightRay lr) {
		OpticalElement el;
		DVector endPoint = lr.getLastPoint();
		double xr = endPoint.x();
		int i;

		for (i = 0; i < opticalElements.size(); i++) {
			el = opticalElements.get(i);
			if (!Maths.isStrictlyPositive(xr - el.getPosition())) {
				break;
			}
		}
		return i-1;
	}

	protected void update(LightSource ls) {
		LightRayBundle beam = ls.getNewRays();
		for (int i = 0; i < beam.getNRays(); i++) {
			propagate(beam.getRay(i));
		}
	}
	protected void updateAll() {
		for (int i = 0; i < lightSources.size(); i++) {
			update(lightSources.get(i));
		}
	}

	public void addLightSource(LightSource ls) {
		// A source that is already present is not added again, but its rays are still retraced.
		if (!lightSources.contains(ls)) {
			lightSources.add(ls);
		}
		update(ls);
	}
	public void addOpticalElement(OpticalElement el) {
		if (!opticalElements.contains(el)) {
			opticalElements.add(el);
		}
		// Sorting through OpticalElement.compareTo keeps the index arithmetic in propagate valid.
		Collections.sort(opticalElements);
		updateAll();
	}
}
