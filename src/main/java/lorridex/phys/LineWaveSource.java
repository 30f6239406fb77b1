package lorridex.phys;

import java.awt.Point;

import lorridex.math.DVector;

/**
 * A wave source along the segment pos1 to pos2. phiDiff is the total phase change from the
 * in-phase start cell to the end cell.
 */
public class LineWaveSource extends WaveSource {
	protected DVector pos1, pos2;
	protected double a, om, phi;
	protected double phiDiff;
	protected boolean pulseWave;

	public LineWaveSource() {
		super();
		pos1 = new DVector(-1, 0);
		pos2 = new DVector(1, 0);
		a = 1;
		om = 1;
		phi = 0;
		phiDiff = 0;
		pulseWave = false;
	}

	public void stirTank(RippleTank tank, double t) {
		Point p1 = tank.getIndex(pos1);
		Point p2 = tank.getIndex(pos2);
		double[][] grid = tank.getGrid();
		// If any index coordinate is -1, no cell is written in this step.
		if (p1.x != -1 && p1.y != -1 && p2.x != -1 && p2.y != -1) {
			if (p1.x == p2.x && p1.y == p2.y) // Point-like wave source
			{
				if (pulseWave) {
					grid[p1.y][p1.x] = pulseFunction(t); // Test pulse: Gaussian
															// hump with
															// temporal width
															// phi
				} else {
					grid[p1.y][p1.x] = a * Math.cos(om * t + phi);
				}
			} else if (Math.abs(p1.y - p2.y) > Math.abs(p1.x - p2.x)) // Oblique
																		// or
																		// vertical
																		// linear
																		// wave
																		// source
			{
				// The loop runs along the longer axis, so each step hits one cell and the line has
				// no gaps. Here |dy| > |dx| >= 0, so yEnd - yStart is never zero.
				int yStart = Math.min(p1.y, p2.y); // x and y of start and end
													// point of line, xStart and
													// yStart in phase
				int yEnd = Math.max(p1.y, p2.y);
				int xStart;
				int xEnd;
				if (p1.y <= p2.y) {
					xStart = p1.x;
					xEnd = p2.x;
				} else {
					xStart = p2.x;
					xEnd = p1.x;
				}

				double dPhi = phiDiff / (yEnd - yStart); // phase difference per
															// grid cell
				for (int y = yStart; y <= yEnd; y++) {
					// Integer division truncates. From (0,0) to (3,6), y = 0..6 gives x =
					// 0,0,1,1,2,2,3.
					int x = xStart + (xEnd - xStart) * (y - yStart) / (yEnd - yStart);
					if (pulseWave) {
						grid[y][x] = pulseFunction(t); // Test pulse: Gaussian
														// hump with temporal
														// width phi
					} else {
						// The grid is indexed [y][x]. The cell at yEnd gets phase phi + phiDiff.
						grid[y][x] = a * Math.cos(om * t + phi + (y - yStart) * dPhi);
					}
				}
			} else // Mainly horizontal linear wave source
			{
				// Equal end points were handled above, so xEnd - xStart is at least 1 here.
				int xStart = Math.min(p1.x, p2.x); // x and y of start and end
													// point of line, xStart and
													// yStart in phase
				int xEnd = Math.max(p1.x, p2.x);
				int yStart;
				int yEnd;
				if (p1.x <= p2.x) {
					yStart = p1.y;
					yEnd = p2.y;
				} else {
					yStart = p2.y;
					yEnd = p1.y;
				}

				double dPhi = phiDiff / (xEnd - xStart); // phase difference per
															// grid cell
				for (int x = xStart; x <= xEnd; x++) {
					int y = yStart + (yEnd - yStart) * (x - xStart) / (xEnd - xStart);
					if (pulseWave) {
						grid[y][x] = pulseFunction(t); // Test pulse: Gaussian
														// hump with temporal
														// width phi
					} else {
						grid[y][x] = a * Math.cos(om * t + phi + (x - xStart) * dPhi);
					}
				}
			}
		}
	}

	public DVector getPosition1() {
		return pos1;
	}

	public void setPosition1(DVector p) {
		// Stores p itself, so later setPosition1X/Y calls change that same object.
		pos1 = p;
	}

	public DVector getPosition2() {
		return pos2;
	}

	public void setPosition2(DVector p) {
		pos2 = p;
	}

	public void setPosition1X(double x) {
		pos1.set(0, x);
	}

	public void setPosition1Y(double y) {
		pos1.set(1, y);
	}

	public void setPosition2X(double x) {
		pos2.set(0, x);
	}

	public void setPosition2Y(double y) {
		pos2.set(1, y);
	}

	public double getAmplitude() {
		return a;
	}

	public void setAmplitude(double a) {
		this.a = a;
	}

	public double getFrequency() {
		// om is the angular frequency, so setFrequency(1) stores 2*pi.
		return om / (2 * Math.PI);
	}

	public void setFrequency(double f) {
		om = 2 * Math.PI * f;
	}

	public double getPhase() {
		return phi;
	}

	public void setPhase(double p) {
		phi = p;
	}

	public double getPhaseDifference() {
		return phiDiff;
	}

	public void setPhaseDifference(double p) {
		phiDiff = p;
	}

	public boolean isPulseWave() {
		return pulseWave;
	}

	public void setPulseWave(boolean p) {
		pulseWave = p;
	}

	protected double pulseFunction(double t) {
		// t % period maps time into one period, so the hump peaks at mid-period: om = 1, t = pi
		// gives arg 0 and value a. Here phi acts as the width, not as a phase.
		double arg = (om * (t % (2 * Math.PI / om)) - Math.PI) / phi;
		return (a * Math.exp(-arg * arg));
	}

	// Derived properties. Not directly needed, but provided for convenience

	public double getLength() {
		return pos2.minus(pos1).norm();
	}

	/**
	 * The length, angle and center setters rebuild both end points, keeping the other two derived
	 * values.
	 */
	public void setLength(double l) {
		setLineGeometry(getCenter(), l, getAngle());
	}

	public double getAngle() {
		return Math.atan2(pos2.y() - pos1.y(), pos2.x() - pos1.x());
	}

	public void setAngle(double al) {
		setLineGeometry(getCenter(), getLength(), al);
	}

	public DVector getCenter() {
		return new DVector((pos1.x() + pos2.x()) / 2, (pos1.y() + pos2.y()) / 2);
	}

	public void setCenter(DVector p) {
		setLineGeometry(p, getLength(), getAngle());
	}

	public void setCenterX(double x) {
		setCenter(new DVector(x, (pos1.y() + pos2.y()) / 2));
	}

	public void setCenterY(double y) {
		setCenter(new DVector((pos1.x() + pos2.x()) / 2, y));
	}

	// Places the line with length l and angle al symmetrically around center p
	protected void setLineGeometry(DVector p, double l, double al) {
		// Center (0,0), l = 2 and al = 0 give pos1 (-1,0) and pos2 (1,0), the constructor
		// defaults.
		DVector v1 = new DVector(l / 2 * Math.cos(al), l / 2 * Math.sin(al));
		pos1 = p.minus(v1);
		pos2 = p.plus(v1);
	}

} // LineWaveSource
