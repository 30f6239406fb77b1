package lorridex.func;

import lorridex.math.DVector;
import lorridex.model.Real2DFunction;

/**
* A function which takes a 2D scalar field and computes a 1D scalar function
* being a section of the field along oblique line. This 1D scalar function is represented
* as 2D vector function, i.e. x and y values of the function graph are output. 
*/


public class ObliqueCutFunction extends GenericVectorFunction {

	protected Real2DFunction field = null; // the original field
	
	/// coordinates of line's center:
	protected DVector center = new DVector (2);
	
	/// line's length:
	protected double length = Math.sqrt (2.) * 2.;
	
	/// rotation angle
	protected double alpha = Math.PI / 4.;
	
	public ObliqueCutFunction() {
		super (0, 2, 100);
	}

	/**
	 * Samples the field at n evenly spaced points along the line. Output 0 holds the position s
	 * along the line, from -length/2 to +length/2. Output 1 holds the field value there. At least
	 * two points are needed, since every step divides by n - 1.
	 */
	protected void compute() {
		// Without a field the outputs keep their previous contents.
		if (field != null) {
			int n = getNPoints ();
			// The start point is the center moved back half a length along direction alpha. With
			// length 2*sqrt(2) and alpha pi/4 the offset is (-1, -1), so the line ends at center +
			// (1, 1).
			double x = center.x() - Math.cos (alpha) * length / 2.;
			double y = center.y() - Math.sin (alpha) * length / 2.;
			
			double s = -length/2;
			double dx = length * Math.cos (alpha) / (n - 1);
			double dy = length *  Math.sin (alpha) / (n - 1);
			double ds = length / (n - 1);

			// x, y and s advance by steps rather than being recomputed, so the last point reaches
			// the far end only up to rounding.
			for (int i = 0; i < n; i++) {
				outputValues [0].set (i, s);
				outputValues [1].set (i, field.getScalarValue (x, y));
				s += ds;
				x += dx;
				y += dy;
			}
		}
	}
	
	/**
	 * Returns angle of section as measured from x axis.
	 */
	public double getAlpha() {
		return alpha;
	}

	/* Set angle of section as measured from x axis.
	 * @param al
	 */
	public void setAlpha(double al) {
		alpha = al;
		trigger();
	}

	/**
	 * Gets center point of the maximal section line inside sample.
	 * @return the center
	 */
	public DVector getCenter() {
		return center;
	}

	/**
	 * Sets center point of the maximal section line inside sample.
	 */
	public void setCenter(DVector p) {
		// The given vector is kept by reference, not copied.
		this.center = p;
		trigger();
	}

	/**
	 * Returns length of section line.
	 * @return the length
	 */
	public double getLength() {
		return length;
	}

	/**
	 * Sets length of section line.
	 * @param l the length to set
	 */
	public void setLength(double l) {
		this.length = l;
		trigger();
	}
	
	/**
	 * Returns the number of points in the function graph.
	 */
	public int getNPoints() {
		return getOutputLength(0);
	}

	/**
	 * Sets the number of points in the function graph.
	 */
	public void setNPoints(int nPoints) {
		setAllOutputLengths (nPoints);
	}
	
	/**
	 * Returns X member of output vector
	 */
	
	public DVector getXVector () {
		return outputValues [0];
	}

	/**
	 * Returns Y member of output vector
	 */
	
	public DVector getYVector () {
		return outputValues [1];
	} 

	/**
	 * @return input real scalar field of type
	 * {@link Real2DFunction}.
	 */
	public Real2DFunction getScalarField () {
		return field;
	}
	
	/**
	 * Sets scalar field of type {@link Real2DFunction}
	 * @param f
	 */
	public void setScalarField (Real2DFunction f) {
		field = f;
		trigger();
	}

}
