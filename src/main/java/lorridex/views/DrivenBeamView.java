/*
 * Draws the beam and the crank from the two model values. paintLayer works out the crank pin from
 * the wheel angle, then fills the beam as a rectangle centred at height d and draws the wheel
 * outline, the crank radius and the rod. Every setter stores its value, either in the model or in
 * a geometry field, and calls update to repaint.
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A horizontal beam driven by a crank wheel below it. The model is a DVector with 0 -> vertical
 * displacement of the beam, 1 -> angle of the wheel (radians). The wheel turns about
 * (0, -wheelDistance), and a rod joins its crank pin to the middle of the beam.
 */
public class DrivenBeamView extends RestartableView {

	protected double beamLength = 1.2;
	protected double beamHeight = 0.1;
	protected double wheelDistance = 0.6;
	protected double wheelRadius = 0.2;

	public DrivenBeamView() {
	}

	public void paintLayer(Graphics2D g) {
		double d = model.get(0);
		double phi = model.get(1);
		double cy = -wheelDistance;
		double px = wheelRadius * Math.cos(phi);
		// Crank pin position: with wheelRadius 0.2, wheelDistance 0.6 and phi = π/2, the pin lands
		// at (0, -0.4).
		double py = cy + wheelRadius * Math.sin(phi);
		g.fill(new Rectangle2D.Double(-beamLength / 2, d - beamHeight / 2, beamLength, beamHeight));
		g.draw(new Ellipse2D.Double(-wheelRadius, cy - wheelRadius, 2 * wheelRadius, 2 * wheelRadius));
		g.draw(new Line2D.Double(0.0, cy, px, py));
		// The rod ends at x = 0 on the beam's lower edge, d - beamHeight/2. Nothing here ties d to
		// phi, so the drawn rod length changes as the two values move independently.
		g.draw(new Line2D.Double(px, py, 0.0, d - beamHeight / 2));
	}

	public void setBeamDisplacement(double d) {
		model.set(0, d);
		update();
	}

	public void setWheelAngle(double phi) {
		model.set(1, phi);
		update();
	}

	public double getBeamLength() {
		return beamLength;
	}

	public void setBeamLength(double beamLength) {
		this.beamLength = beamLength;
		update();
	}

	public double getBeamHeight() {
		return beamHeight;
	}

	public void setBeamHeight(double beamHeight) {
		this.beamHeight = beamHeight;
		update();
	}

	public double getWheelDistance() {
		return wheelDistance;
	}

	public void setWheelDistance(double wheelDistance) {
		this.wheelDistance = wheelDistance;
		update();
	}

	public double getWheelRadius() {
		return wheelRadius;
	}

	public void setWheelRadius(double wheelRadius) {
		this.wheelRadius = wheelRadius;
		update();
	}
}
