/*
 * Static helpers that return the direction angle of a ray after reflection or refraction at a
 * surface with normal n, given the incoming direction in.
 */
package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Maths;

public class OpticalSurface {
	// Angolo del raggio riflesso rispetto alla normale n
	public static double getReflectionAngle(DVector in, DVector n) {
		DVector r;
		double alpha;

		// r = in - 2(in·n)n. Example: in=(1,0) and n=(-1,0) give r=(-1,0), an angle of PI.
		r = in.minus(n.times(in.times(n)).times(2));
		alpha = Math.atan2(r.y(), r.x());

		return alpha;
	}

	public static double getRefractionAngle(DVector in, DVector n, double n1, double n2) {
		DVector t, r;
		double cos1, cos2, p;
		double alpha;

		cos1 = in.times(n);
		if (Maths.isStrictlyPositive(cos1)) {
			p = n1/n2;
		} else {
			p = n1/n2;
			n.timesEquals(-1);
			cos1 = -cos1;
		}

		// A negative radicand makes sqrt return NaN. Example: p=1.5 and cos1=0.5 give 1-2.25*0.75,
		// which is below zero.
		cos2 = Math.sqrt(1-p*p*(1-cos1*cos1)) - p * cos1;

		// riflessione totale quando la radice non esiste
		if (Double.isNaN(cos2)) {
			r = in.minus(n.times(in.times(n)).times(2));
		} else {
			t = in.times(p);
			t.plusEquals(n.times(cos2));
			r = t;
		}
		alpha = Math.atan2(r.y(), r.x());

		return alpha;
	}
}
