/*
 * Draws an arrow with its tail at position, pointing at angle radians, whose length is arrowScale
 * times value. A unit arrow along the x axis is built, then scaled, rotated about its tail at the
 * origin and finally translated, so the tip strokes scale with the arrow. None of the setters
 * calls update().
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import lorridex.math.DVector;

public class SingleVectorView extends View implements Serializable{

	protected DVector position = new DVector(2);

	protected double value = 0.5;
	protected double angle = 0.;
	
	protected Color arrowColor = Color.red;
	protected double arrowTipWidth = 0.1;
	protected double arrowTipLength = 0.1;
	protected double arrowScale = 0.5;

	public SingleVectorView(){
		super();
	}

	public void  paintLayer(Graphics2D g){
		Color oldColor = g.getColor();
		g.setColor(arrowColor);

		GeneralPath arrow = new GeneralPath();
		arrow.moveTo(0.f, 0.f);
		arrow.lineTo(1.f, 0.f);
		// Each tip stroke runs from the point (1, 0) back to x = 1 - arrowTipWidth and out to y =
		// ±arrowTipLength, in units of the arrow's own length.
		arrow.lineTo((float)(1. - arrowTipWidth), (float)(-arrowTipLength));
		arrow.moveTo(1.f, 0.f);
		arrow.lineTo((float)(1. - arrowTipWidth), (float)(arrowTipLength));

		// The same factor on both axes keeps the shape: value 0.5 and scale 0.5 give a shaft 0.25
		// long; a negative value points the arrow the other way, and zero collapses it to a point.
		AffineTransform scale = AffineTransform.getScaleInstance(arrowScale * value, arrowScale * value);
		arrow.transform(scale); 

		AffineTransform rotate = AffineTransform.getRotateInstance(angle);
		arrow.transform(rotate);

		AffineTransform translate = AffineTransform.getTranslateInstance(position.x(), position.y());
		arrow.transform(translate);

		g.draw(arrow);

		g.setColor(oldColor);
	}

	public double getValue(){
		return value;
	}

	public void setValue(double value){
		this.value = value;
	}

	public double getAngle(){
		return angle;
	}

	public void setAngle(double angle){
		this.angle = angle;
	}

	public DVector getPosition(){
		return position;
	}

	public void setPosition(DVector position){
		this.position = position;
	}

	public Color getArrowColor(){
		return arrowColor;
	}

	public void setArrowColor(Color arrowColor){
		this.arrowColor = arrowColor;
	}

	public double getArrowScale(){
		return arrowScale;
	}

	public void setArrowScale(double arrowScale){
		this.arrowScale = arrowScale;
	}

	public double getArrowTipLength(){
		return arrowTipLength;
	}

	public void setArrowTipLength(double arrowTipLength){
		this.arrowTipLength = arrowTipLength;
	}

	public double getArrowTipWidth(){
		return arrowTipWidth;
	}

	public void setArrowTipWidth(double arrowTipWidth){
		this.arrowTipWidth = arrowTipWidth;
	}
}
