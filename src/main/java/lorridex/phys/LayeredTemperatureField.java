/*
 * Computes the steady temperature profile across three stacked layers of thickness d1, d2, d3 and
 * conductivity lambda1..3, held between an outside temperature t0 and t3, on a grid nx points wide
 * and two identical rows high. Each setter stores its value, reruns initGrid and then calls
 * trigger. setupGrid derives the flux phi, the interface temperatures t1 and t2, and the boundary
 * indices i1..i4, then calls computeGrid to fill the values.
 */
package lorridex.phys;

/**
 * Object for calculating a temperature field of 3 layers.
 * 
 */
public class LayeredTemperatureField extends Grid2DScalarField {

	protected int i1, i2, i3, i4;
	protected double phi, t1, t2;
	protected double d1, d2, d3;
	protected double lambda1, lambda2, lambda3;
	protected double t0, t3;

	/**
	 * Constructor for the LayeredTemperatureField object
	 */
	public LayeredTemperatureField() {
		super();
		// The x range spans the three layers (0 to 0.25 with the defaults) plus a 0.2 margin on
		// the left and a 0.4 margin on the right.
		nx = 400;
		ny = 2;
		xMin = -0.2;
		xMax = 0.65;
		yMin = -1.0;
		yMax = 1.0;
		bwX = 0;
		bwY = 0;
		d1 = 0.1;
		d2 = 0.05;
		d3 = 0.1;
		lambda1 = 0.6;
		lambda2 = 0.026;
		lambda3 = 0.6;
		t0 = 293;
		t3 = 273;
		initGrid();
	}

	protected void setupGrid() {
		super.setupGrid();
		// The layers add in series as d/lambda. With the defaults the sum is
		// 0.1667+1.9231+0.1667=2.2564, so phi=(273-293)/2.2564=-8.864, t1=293-1.477=291.52 and
		// t2=291.52-17.05=274.48. The last layer then drops by another 1.477 and ends at t3.
		phi = (t3 - t0) / (d1 / lambda1 + d2 / lambda2 + d3 / lambda3);
		t1 = t0 + phi * d1 / lambda1;
		t2 = t1 + phi * d2 / lambda2;
		i1 = getIndexForX(0);
		i2 = getIndexForX(d1);
		i3 = getIndexForX(d1 + d2);
		i4 = getIndexForX(d1 + d2 + d3);
		// The base class's bound and size setters call only setupGrid, so the values follow here.
		computeGrid();
	}

	/**
	 * The sign is flipped so the value is positive when t0 is above t3, for example 8.864 with the
	 * defaults.
	 */
	public double getPhi() {
		return -phi;
	}

	public double getD1() {
		return d1;
	}

	public void setD1(double d) {
		d1 = d;
		initGrid();
		trigger();
	}

	public double getD2() {
		return d2;
	}

	public void setD2(double d) {
		d2 = d;
		initGrid();
		trigger();
	}

	public double getD3() {
		return d3;
	}

	public void setD3(double d) {
		d3 = d;
		initGrid();
		trigger();
	}

	public double getLambda1() {
		return lambda1;
	}

	public void setLambda1(double l) {
		lambda1 = l;
		initGrid();
		trigger();
	}

	public double getLambda2() {
		return lambda2;
	}

	public void setLambda2(double l) {
		lambda2 = l;
		initGrid();
		trigger();
	}

	public double getLambda3() {
		return lambda3;
	}

	public void setLambda3(double l) {
		lambda3 = l;
		initGrid();
		trigger();
	}

	public double getT0() {
		return t0;
	}

	public void setT0(double t0) {
		this.t0 = t0;
		initGrid();
		trigger();
	}

	public double getT3() {
		return t3;
	}

	public void setT3(double t3) {
		this.t3 = t3;
		initGrid();
		trigger();
	}

	/**
	 * Both rows get the same value: t0 left of i1, a linear ramp inside each layer between its
	 * boundary temperatures, and t3 from i4 on. If a layer maps to no grid points (equal indices),
	 * its loop is skipped, so the division in that ramp never runs with a zero denominator.
	 */
	protected void computeGrid() {
		int i;
		double t;
		for (i = 0; i < i1; i++) {
			val[0][i] = t0;
			val[1][i] = t0;
		}
		for (i = i1; i < i2; i++) {
			t = t0 + (i - i1) * (t1 - t0) / (i2 - i1);
			val[0][i] = t;
			val[1][i] = t;
		}
		for (i = i2; i < i3; i++) {
			t = t1 + (i - i2) * (t2 - t1) / (i3 - i2);
			val[0][i] = t;
			val[1][i] = t;
		}
		for (i = i3; i < i4; i++) {
			t = t2 + (i - i3) * (t3 - t2) / (i4 - i3);
			val[0][i] = t;
			val[1][i] = t;
		}
		for (i = i4; i < nx; i++) {
			val[0][i] = t3;
			val[1][i] = t3;
		}
	}

}
