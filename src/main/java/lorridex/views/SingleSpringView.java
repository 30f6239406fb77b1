/*
 * Draws a spring between leftPosition and rightPosition, either as a zigzag when coiled or as a
 * single pink line. The zigzag has a straight lead of lBegin, nTurns teeth over the remaining
 * length and a straight tail of lEnd. It is built along the x axis from the left end, then rotated
 * to meet the right end, and the two axis-aligned helpers build the same zigzag on the line x = 0
 * or y = 0. Setters for turns, width and lead lengths call update(); the position and coiled
 * setters do not.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import lorridex.math.DVector;

public class SingleSpringView extends View implements Serializable{

	protected int nTurns = 5;
	protected double springWidth = 0.8;
	protected double lBegin = 0.1, lEnd=0.1;

	protected DVector leftPosition = new DVector(0., 0.);
	protected DVector rightPosition = new DVector(1., 0.);
	
	protected boolean coiled = true;
	
	public SingleSpringView(){
		super();
	}

	public void paintLayer(Graphics2D g){
		// A negative width hides the spring in both styles; zero still draws, with the teeth
		// flattened onto the axis.
		if(springWidth < 0.) return;

		if(coiled)
			drawCoiledSpring(g);
		else
			drawSimpleSpring(g);
	}

	public int getNTurns(){
		return nTurns;
	}

	public void setNTurns(int nTurns){
		this.nTurns = nTurns;
		update();
	}

	public double getSpringWidth(){
		return springWidth;
	} 

	public void setSpringWidth(double springWidth){
		this.springWidth = springWidth;
		update();
	}

	public double getStartLineLength(){
		return lBegin;
	}

	public void setStartLineLength(double lBegin){
		this.lBegin = lBegin;
		update();
	}
		 
	public double getEndLineLength(){
		return lEnd;
	}

	public void setEndLineLength(double lEnd){
		this.lEnd = lEnd;
		update();
	}

	public DVector getLeftPosition(){
		return leftPosition;
	}

	public void setLeftPosition(DVector position){
		leftPosition = position;
	}

	public DVector getRightPosition(){
		return rightPosition;
	}

	public void setRightPosition(DVector position){
		rightPosition = position;
	}

	public boolean isCoiled(){
		return coiled;
	}

	public void setCoiled(boolean b){
		coiled = b;
	}

	protected void drawHorizontalSpring(Graphics2D g, double left, double right){

		double x = 0.;	
		GeneralPath spring = new GeneralPath();
		spring.moveTo( (float)left, (float)x );
		spring.lineTo( (float)(left + lBegin), (float)x);

		// Space between the leads, shared equally by the turns: left 0, right 1 and leads of 0.1
		// give 0.8, so five turns are 0.16 wide each; with nTurns 0 the loop and its division are
		// skipped and only the straight lines are drawn.
		double length =  right - left - lBegin - lEnd;
		for(int i=0; i < nTurns; ++i){

			double start = left + lBegin + i * length/nTurns;
			double end = left + lBegin + (i+1) * length/nTurns;
			
			// Quarter points of the turn: start 0.1 and end 0.26 give 0.14 and 0.22, where the
			// path peaks at +springWidth/2 and dips to -springWidth/2 before returning to the
			// axis.
			double mid1 = (3. * start + end)/4.;
			double mid2 = (3. * end + start)/4.;
			spring.lineTo( (float)mid1, (float)(x + springWidth/2.) );
			spring.lineTo( (float)mid2, (float)(x - springWidth/2.) );
			spring.lineTo( (float)end, (float)x );
		}

		spring.lineTo( (float)(right), (float)x );

		g.draw(spring);
	}

	protected void drawVerticalSpring(Graphics2D g, double up, double down){

		double y = 0.;	
		GeneralPath spring = new GeneralPath();
		spring.moveTo((float)y, (float)up );
		spring.lineTo( (float)y, (float)(up - lBegin) );

		double length =  up - down - lBegin - lEnd;
		for(int i=0; i < nTurns; ++i){

			double start = up - lBegin - i * length/nTurns;
			double end = up - lBegin - (i+1) * length/nTurns;
			
			double mid1 = (3. * start + end)/4.;
			double mid2 = (3. * end + start)/4.;
			spring.lineTo( (float)(y - springWidth/2.), (float)mid1 );
			spring.lineTo( (float)(y + springWidth/2.), (float)mid2 );
			spring.lineTo( (float)y, (float)end);
		}

		spring.lineTo( (float)y, (float)(down) );

		g.draw(spring);
	}

	protected void drawSimpleSpring(Graphics2D g){

		// Saved and restored so the pink does not carry over to whatever is painted next with g.
		Color oldColor = g.getColor();
		g.setColor(Color.PINK);

		GeneralPath spring = new GeneralPath();
		spring.moveTo((float)leftPosition.x(),(float)leftPosition.y() );
		spring.lineTo( (float)rightPosition.x(), (float)rightPosition.y());
		g.draw(spring);

		g.setColor(oldColor);
	}

	protected void drawCoiledSpring(Graphics2D g){
		
		float lx = (float)leftPosition.x(); 
		float ly = (float)leftPosition.y();
		float rx = (float)rightPosition.x(); 
		float ry = (float)rightPosition.y();

		float lTotal = (float)Math.hypot(rx - lx, ry-ly);
		float lBeginF = (float)lBegin, lEndF = (float)lEnd; 

		// the spring is built horizontally from the left end, then rotated into place
		GeneralPath spring = new GeneralPath();
		spring.moveTo( lx, ly );
		spring.lineTo( (float)lBegin + lx, ly);

		float length =  lTotal - lBeginF - lEndF;
		for(int i=0; i < nTurns; ++i){

			float start = lx + lBeginF + (float)(i * length/nTurns);
			float end = lx + lBeginF + (float)(i+1) * length/nTurns;
			
			float mid1 = (3.f * start + end)/4.f;
			float mid2 = (3.f * end + start)/4.f;
			spring.lineTo( mid1, ly + (float)springWidth/2.f );
			spring.lineTo( mid2, ly - (float)springWidth/2.f );
			spring.lineTo( end, ly );
		}

		spring.lineTo( lx + lTotal, ly );

		// Left (0, 0) and right (3, 4) give lTotal 5, so the path runs out to (5, 0); rotating it
		// by atan2(4, 3), about 0.93 radians, about the left end lands the tail on (3, 4).
		double theta = Math.atan2(ry - ly, rx - lx);

		AffineTransform rot = AffineTransform.getRotateInstance(theta, (double)lx, (double)ly);
	
		g.draw(spring.createTransformedShape(rot));
	}

}
