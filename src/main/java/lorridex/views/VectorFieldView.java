/*
 * Draws a vector field as a grid of arrows over the area reported by the inherited trafo.
 * paintLayer spreads nGridX by nGridY sample points across that area, inset by padding, and asks
 * the VectorField model for the vector at each point. It scales each vector by vectorScale and
 * picks one rendering by its length: an arrow from drawArrow, a crossed circle from drawMarker
 * when the vector is too long, or a small filled rectangle when it is shorter than the x scaling.
 * Every setter stores its value and then calls update, so the parent container repaints with the
 * new setting.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import lorridex.math.DVector;
import lorridex.model.VectorField;

public class VectorFieldView extends View{
	protected VectorField vectorField;
	protected int nGridX = 5;
	protected int nGridY = 5;
	protected double padding = 0.05;
	protected Color arrowColor = Color.black;
	protected double vectorScale = 1.0;
	protected Color markerColor = Color.red;
	/**
	 * Vectors longer than this after scaling get no arrow; they get a marker only when showMarker
	 * is true, and otherwise nothing is drawn.
	 */
	protected double maxArLength = 2.0;
	protected boolean showMarker = false;


	/**
	 * Builds a unit arrow from the origin to (1,0) with two barbs 0.2 back and 0.2 to each side,
	 * scales it by the length of dp, turns it to dp's angle and moves it to p, so the tip lands at
	 * p+dp; for dp (3,4) the length is 5 and the barb offsets grow to 1.0 back and 1.0 sideways.
	 */
	protected void drawArrow(Graphics2D g, Point2D p, Point2D dp){

		double arrowTipWidth = 0.2;
		double arrowTipLength = 0.2;

		GeneralPath arrow1 = new GeneralPath();

		arrow1.moveTo(0f, 0f);
		arrow1.lineTo(1f, 0f);
		arrow1.lineTo(1f - (float)arrowTipLength, (float)arrowTipWidth);


		// moveTo lifts the pen back to the tip, so the second barb starts there instead of
		// continuing from the end of the first barb.
		arrow1.moveTo(1f, 0f);
		arrow1.lineTo(1f - (float)arrowTipLength, -(float)arrowTipWidth);


		double length = dp.distance(0., 0.);

		AffineTransform dimensioning = AffineTransform.getScaleInstance(length, length);
		arrow1.transform(dimensioning);

		dimensioning = AffineTransform.getRotateInstance(Math.atan2(dp.getY(),dp.getX()), 0,0);
		arrow1.transform(dimensioning);

		// Translation has to come last; applied before the rotation, the offset to p would itself
		// be swung around the origin.
		dimensioning = AffineTransform.getTranslateInstance(p.getX(),p.getY());
		arrow1.transform(dimensioning);

		g.setColor(this.arrowColor);
		g.draw(arrow1);

	}

	/**
	 * 0.70710678119 is cos 45°, so with equal radii the two cross lines end on the circle's
	 * diagonals; the vertical radius and cross offsets are both multiplied by the relative scaling
	 * so the cross stays inside the circle.
	 */
	protected void drawMarker(Graphics2D g, Point2D p){
		double x = p.getX();
		double y = p.getY();
		double r = 5.0*trafo.getScalingX();
		double dx = 0.70710678119*r;
		double ry = r*trafo.getRelativeScaling();
		double dy = dx*trafo.getRelativeScaling();
		
		Ellipse2D circle = new Ellipse2D.Double(x-r,y-ry,2.0*r,2.0*ry);
		Line2D l1 = new Line2D.Double(x-dx,y-dy,x+dx,y+dy);
		Line2D l2 = new Line2D.Double(x+dx,y-dy,x-dx,y+dy);

		g.setColor(markerColor);
		g.draw(circle);
		g.draw(l1);
		g.draw(l2);
	}


	public void paintLayer(Graphics2D g){
		if(vectorField != null){
			
			double maxX = trafo.getMaxX();
			double minX = trafo.getMinX();
			double maxY = trafo.getMaxY();
			double minY = trafo.getMinY();
			// Spacing spreads the points evenly from min+padding to max-padding; with minX 0, maxX
			// 10, padding 0.05 and nGridX 5, ds = 9.9/4 = 2.475, placing x at 0.05, 2.525, 5.0,
			// 7.475 and 9.95.
			double ds = (maxX-minX-2.0*padding)/(double)(nGridX-1);
			double dt = (maxY-minY-2.0*padding)/(double)(nGridY-1);
			
			
			// minLx serves both as the length below which no arrow is drawn and as the width of
			// the rectangle drawn instead.
			double minLx = trafo.getScalingX();
			double minLy = trafo.getScalingY();
			
			
			for(int i=0; i<nGridX; i++){
				for(int j=0; j<nGridY; j++){
					Point2D p = new Point2D.Double(i*ds+minX+padding,j*dt+minY+padding);
					DVector v = vectorField.getVectorValue(new DVector(p.getX(),p.getY()));
					v = v.times(vectorScale);
					double length = v.norm();
					// The too-long test runs first, so a vector above maxArLength never reaches
					// the short or arrow branches even when showMarker is false.
					if(length > maxArLength){
						if(showMarker){
							drawMarker(g,p);
						}
					}
					else if (length < minLx){
						// The rectangle has its corner at p rather than being centred on it, and
						// it is filled in whatever colour g currently holds, since this branch
						// sets none.
						Rectangle2D pix = new Rectangle2D.Double(p.getX(), p.getY(),minLx,minLy);
						g.fill(pix);
					}
					else{
						drawArrow(g,p,new Point2D.Double(v.x(),v.y()));
					}
				}
			}
			

			
		}
	}

	public VectorField getModel(){
		return vectorField;
	}
	
	public void setModel(VectorField model){
		this.vectorField = model;
		// update only asks the parent to repaint; with no parent set, the new model appears on the
		// next paint from elsewhere.
		update();
	}

	public int getNGridX(){
		return nGridX;
	}

	public void setNGridX(int nGridX){
		this.nGridX = nGridX;
		update();
	}

	public int getNGridY(){
		return nGridY;
	}

	public void setNGridY(int nGridY){
		this.nGridY = nGridY;
		update();
	}

	public double getPadding(){
		return padding;
	}

	public void setPadding(double padding){
		this.padding = padding;
		update();
	}

	public double getVectorScale(){
		return vectorScale;
	}

	public void setVectorScale(double vectorScale){
		this.vectorScale = vectorScale;
		update();
	}
	
	public boolean isShowMarker(){
		return showMarker;
	}
	
	public void setShowMarker(boolean showMarker){
		this.showMarker = showMarker;
		update();
	}
	
	public double getMaxArrowLength(){
		return maxArLength;
	}
	
	public void setMaxArrowLength(double max){
		this.maxArLength = max;
		update();
	}
	
	public Color getArrowColor(){
		return arrowColor;
	}
	
	public void setArrowColor(Color arrowColor){
		this.arrowColor = arrowColor;
		update();
	}
	
	public Color getMarkerColor(){
		return markerColor;
	}
	
	public void setMarkerColor(Color markerColor){
		this.markerColor = markerColor;
		update();
	}


}
