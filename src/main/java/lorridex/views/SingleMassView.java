/*
 * Draws one filled mass centred on the point held in the model vector: a rectangle when square is
 * true, otherwise an ellipse in the same bounding box. Width, height, shape and the x and y
 * coordinates are bean properties whose setters store the value and then call update().
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.math.DVector;

public class SingleMassView extends RestartableView implements Serializable{

	protected double mWidth = 0.4;
	protected double mHeight = 0.4;

	protected boolean square = true;
	
	public SingleMassView(){
		super();
	}

	public void paintLayer(Graphics2D g){

		if(square){
			Rectangle2D.Double mass = new Rectangle2D.Double();
			// Offsets by half the size so the shape is centred: a model at (1, 2) with the default
			// 0.4 by 0.4 gives a box from (0.8, 1.8) to (1.2, 2.2).
			mass.setRect(model.x() - mWidth/2., model.y() - mHeight/2., mWidth, mHeight );
			g.fill(mass);
		}else{
			Arc2D.Double mass = new Arc2D.Double();
			mass.setArc(model.x() - mWidth/2., model.y() - mHeight/2., mWidth, mHeight, 0., 360., Arc2D.CHORD);
			g.fill(mass);
		}

	}

	public double getMassWidth(){
		return mWidth;
	}

	public void setMassWidth(double mWidth){
		this.mWidth = mWidth;
		update();
	}

	public double getMassHeight(){
		return mHeight;
	}

	public void setMassHeight(double mHeight){
		this.mHeight = mHeight;
		update();
	}

	public DVector getPosition(){
		return getModel();
	}

	public void setPosition(DVector position){
		setModel( position );
	}

	public void setXPosition(double x){
		model.set(0, x);
		update();
	}

	public void setYPosition(double y){
		model.set(1, y);
		update();
	}

	public boolean isSquare(){
		return square;
	}

	public void setSquare(boolean square){
		this.square = square;
		update();
	}
}
