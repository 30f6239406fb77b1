package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.math.DVector;

/**
 * Graphical view to a pendulum.
 * 
 * The model is a DVector with 0 -> pendulum angle, 1 -> force on mass.
 *  
 */
public class PendulumView extends RestartableView implements Serializable {

	// -------- fields --------
	
	protected DVector center;                // position of the rotational center (x, y)
	protected double length;                 // length of pendulum

	protected SingleMassView mass;           // represents pendulum at display
	protected SingleVectorView force;      // represents force on mass at display
	
	/**
	 * This object is reused for the mass position on every paint instead of being allocated each
	 * time.
	 */
	protected DVector mPos;
 	protected boolean showArrow; 
 
	// -------- methods --------
	
	// constructor
	public PendulumView() {
		// Index 0 is the angle in radians and index 1 is the force. initialValues is a separate
		// DVector with the same layout.
		model = new DVector(0.5, 0.5);  // initial value of model: angle and force
		initialValues = new DVector(0.5, 0.5);
		// default values of properties:
		center = new DVector(2); 
		mass = new SingleMassView();
		force = new SingleVectorView();
		mass.setSquare(false);           // mass is circle
		length = 0.6;
		showArrow = false;               // arrow is invisible
		// setBallRadius does not call update(), so it can run here before the view is fully set
		// up.
		setBallRadius(0.07);
		mPos = new DVector(2);
	}
	
	/**
	 * @see lorridex.views.View#paintLayer(java.awt.Graphics2D)
	 */
	public void paintLayer(Graphics2D g) {
		double phi = model.get(0);
        	Line2D.Double line = new Line2D.Double();
		// The angle is measured from the vertical through the center. phi = 0 puts the mass at
		// (center.x, center.y - length). With phi = 0.5 and length 0.6, the mass is at center +
		// (0.288, -0.527).
		mPos.set(0, center.get(0)+length*Math.sin(phi));
		mPos.set(1, center.get(1)-length*Math.cos(phi));
        	line.setLine(center.x(), center.y(), mPos.x(), mPos.y());
        	g.draw(line);
		mass.setPosition(mPos);
		mass.paintLayer(g);
		if(showArrow) {
			force.setPosition(mPos);
			// The force arrow is drawn along the pendulum angle, starting at the mass.
			force.setAngle(phi);
			force.setValue(model.get(1));
			force.paintLayer(g);
		}
	}
	
	/**
	 * Sets the angle of the pendulum.
	 */	
	public void setAngle(double phi) {
		model.set(0, phi);
		update();
	}
	
	/**
	 * Sets the force with which the pendulum mass is accelerated.
	 */	
	public void setForce(double f) {
		model.set(1, f);
		update();
	}
	
	/**
	 * Get the pendulum length.
	 */	
	public double getLength() {
		return(length);
	}
	
	/**
	 * Set the pendulum length.
	 */	
	public void setLength(double length) {
		this.length = length;
		update();
	}
	
	/**
	 * Get the radius of the pendulum mass.
	 */	
	public double getBallRadius() {
		return mass.getMassHeight()/2;
	}
	
	/**
	 * Set the radius of the pendulum mass.
	 */	
	public void setBallRadius(double ballRadius) {
		// Width and height are both set to the diameter, but getBallRadius reads only the height.
		mass.setMassHeight(2*ballRadius);
		mass.setMassWidth(2*ballRadius);
	}
	
	public DVector getCenter() {
		return(center);
	}
	
	public void setCenter(DVector center) {
		this.center = center;
		update();
	}

	/**
	 * Get the color of the arrow representing the force.
	 */	
	public Color getArrowColor() {
		return(force.getArrowColor());
	}
	
	/**
	 * Set the color of the arrow representing the force.
	 */	
	public void setArrowColor(Color arrowColor) {
		force.setArrowColor(arrowColor);
	}

	/**
	 * Get the scale of the force arrow.
	 */	
	public double getArrowScale() {
		return(force.getArrowScale());
	}
	
	/**
	 * Set the arrow scale.
	 */	
	public void setArrowScale(double arrowScale) {
		force.setArrowScale(arrowScale);
	}
	
	/**
	 * Get the length of the tip of the force arrow.
	 */	
	public double getArrowTipLength() {
		return(force.getArrowTipLength());	
	}
	
	/**
	 * Set the length of the tip of the force arrow.
	 */	
	public void setArrowTipLength(double arrowTipLength) {
		force.setArrowTipLength(arrowTipLength);	
	}
	
	/** Get the width of the tip of arrows.
	 */	
	public double getArrowTipWidth() {
		return(force.getArrowTipWidth());	
	}
	
	/**
	 * Set the width of the tip of arrows.
	 */	
	public void setArrowTipWidth(double arrowTipWidth)  {
		force.setArrowTipWidth(arrowTipWidth);	
	}

	/**
	 * Returns true if the force arrow is drawn.
	 */	
	public boolean isShowArrow() {
		return(showArrow);
	}
	
	/**
	 * Set whether to show the arrow representing the force.
	 */	
	public void setShowArrow(boolean showArrow) {
		this.showArrow = showArrow;
		update();
	}

	/**
	 * Sets the trafo for this view.
	 * Constrains the trafo, calls the super method and passes the trafo to the sub views.
	 * @param trafo  trafo for this view
	 * @see lorridex.views.View#setTrafo(ScreenWorldTrafo)
	 */
	public void setTrafo(ScreenWorldTrafo trafo) {
		// The caller's trafo is switched to constrained before use. The same object is then handed
		// to the mass and the force views so all three draw with one mapping.
		trafo.setConstrained(true);
		super.setTrafo(trafo);
		mass.setTrafo(trafo);
        force.setTrafo(trafo);		
	}

}
