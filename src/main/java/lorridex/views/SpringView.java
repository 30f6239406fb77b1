/*
 * Draws a hanging spring, its mass and an optional force arrow from a two-component model. Drawing
 * y points up, so the downward-positive displacement is negated. paintLayer draws the spring from
 * the fixed point to the top face of the mass, then the mass, then the arrow. The accessors
 * forward to the three helper views and call update, so the helper settings are the only stored
 * copy.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

import lorridex.math.DVector;

/**
 * A mass hanging on a spring. The model is a DVector with 0 -> displacement of the mass below
 * y = 0 (positive downwards, as in DrivenSpring), 1 -> force on the mass (positive downwards).
 * The spring hangs from the fixed point (0, fixPosition).
 */
public class SpringView extends RestartableView implements Serializable {

	protected double fixPosition = 1.0;
	protected boolean showArrow = false;
	protected SingleSpringView spring = new SingleSpringView();
	protected SingleMassView mass = new SingleMassView();
	protected SingleVectorView force = new SingleVectorView();

	public SpringView() {
		spring.setSpringWidth(0.3);
		// the force arrow points down for a positive force
		force.setAngle(-Math.PI / 2);
	}

	public void paintLayer(Graphics2D g) {
		// A displacement of 0.5 puts the mass centre at y = -0.5.
		double y = -model.get(0);
		spring.setLeftPosition(new DVector(0.0, fixPosition));
		// The spring ends on the top face of the mass: with mass height 0.2 and displacement 0.5,
		// it ends at y = -0.4.
		spring.setRightPosition(new DVector(0.0, y + mass.getMassHeight() / 2));
		spring.paintLayer(g);
		// The mass is painted after the spring, so it is drawn over the spring's end.
		mass.setPosition(new DVector(0.0, y));
		mass.paintLayer(g);
		if (showArrow) {
			force.setPosition(new DVector(0.0, y));
			// The force goes to the arrow unscaled; setArrowScale is the only scaling this class
			// offers.
			force.setValue(model.get(1));
			force.paintLayer(g);
		}
	}

	public double getFixPosition() {
		return fixPosition;
	}

	public void setFixPosition(double fixPosition) {
		this.fixPosition = fixPosition;
		update();
	}

	public boolean isShowArrow() {
		return showArrow;
	}

	public void setShowArrow(boolean showArrow) {
		this.showArrow = showArrow;
		update();
	}

	// spring

	public double getStartLineLength() {
		// Each spring, mass and arrow accessor below reads or writes the helper directly, and each
		// setter follows with update.
		return spring.getStartLineLength();
	}

	public void setStartLineLength(double l) {
		spring.setStartLineLength(l);
		update();
	}

	public double getEndLineLength() {
		return spring.getEndLineLength();
	}

	public void setEndLineLength(double l) {
		spring.setEndLineLength(l);
		update();
	}

	public double getSpringWidth() {
		return spring.getSpringWidth();
	}

	public void setSpringWidth(double w) {
		spring.setSpringWidth(w);
		update();
	}

	public int getNTurns() {
		return spring.getNTurns();
	}

	public void setNTurns(int n) {
		spring.setNTurns(n);
		update();
	}

	// mass

	public double getMassWidth() {
		return mass.getMassWidth();
	}

	public void setMassWidth(double w) {
		mass.setMassWidth(w);
		update();
	}

	public double getMassHeight() {
		return mass.getMassHeight();
	}

	public void setMassHeight(double h) {
		mass.setMassHeight(h);
		update();
	}

	// force arrow

	public Color getArrowColor() {
		return force.getArrowColor();
	}

	public void setArrowColor(Color c) {
		force.setArrowColor(c);
		update();
	}

	public double getArrowScale() {
		return force.getArrowScale();
	}

	public void setArrowScale(double s) {
		force.setArrowScale(s);
		update();
	}

	public double getArrowTipLength() {
		return force.getArrowTipLength();
	}

	public void setArrowTipLength(double l) {
		force.setArrowTipLength(l);
		update();
	}

	public double getArrowTipWidth() {
		return force.getArrowTipWidth();
	}

	public void setArrowTipWidth(double w) {
		force.setArrowTipWidth(w);
		update();
	}
}
