package lorridex.phys;

import lorridex.math.DVector;
import lorridex.math.Maths;
import lorridex.model.Point2dVector;

/**
 * A ray is the polyline of points it has passed, plus the direction of its last leg.
 */
public class LightRay {
	protected Point2dVector points; // a line is defined by a set of points
	protected double angle; // the angle of the outgoing ray
	protected static int maxPoints = 100; // the maximal number of points of a ray
	protected double wavelength;

	public LightRay(double startX, double startY, double phi) // constructor
	{
		points = new Point2dVector();
		this.points.addPoint(startX, startY);
		this.angle = phi;
		// maxPoints is static and shared by all rays; it defaults to 100 and is changed via
		// setMaxPoints.
		wavelength = 6e-07;
	}

	public LightRay(DVector pos, double phi) {
		this(pos.get(0), pos.get(1), phi);

	}

	public Point2dVector getPoints() {
		return points;
	}

	public int getNPoints() {
		return points.size();
	}

	public boolean addPoint(double x, double y) {
		boolean retval;
		// A NaN angle marks a finished ray. It is set once the point count reaches maxPoints, and
		// from then on points are refused.
		if (Double.isNaN(angle)) {
			retval = false; // Adding points is not allowed in this case
		} else {
			this.points.addPoint(x, y); // add another line point
			if (points.size() == maxPoints) {
				angle = Double.NaN; // stop ray computation
			}
			retval = true;
		}
		return retval;
	}

	public boolean addPoint(DVector p) {
		return addPoint(p.x(), p.y());
	}

	/**
	 * This needs at least one point, which both constructors add.
	 */
	public DVector getLastPoint() {
		return points.getPoint(points.size() - 1);
	}

	public double getAngle() {
		return angle;
	}

	public void setAngle(double phi) {
		// Maps any angle into [-pi, pi). For example, 3*pi/2 and -pi/2 are both stored as -pi/2.
		double m = phi - 2 * Math.PI * Math.floor(phi / (2 * Math.PI));
		this.angle = m < Math.PI ? m : m - 2 * Math.PI;

	}

	public static int getMaxPoints() {
		return maxPoints;
	}

	public static void setMaxPoints(int max) {
		LightRay.maxPoints = max;
	}

	public double getWavelength() {
		return wavelength;
	}

	public void setWavelength(double wavelength) {
		this.wavelength = wavelength;
	}

	public boolean isRightGoing() {
		return Maths.isStrictlyPositive(Math.PI / 2 - Math.abs(angle));

	}

	public boolean isLeftGoing() {
		return Maths.isStrictlyPositive(Math.abs(angle) - Math.PI / 2);
	}

}
