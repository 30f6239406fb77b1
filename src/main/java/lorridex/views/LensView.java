package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.phys.Lens;

/** LensView is used to display Lens object.
 * @see lorridex.phys.Lens
 */
public class LensView extends View implements Serializable {
	protected Lens model = new Lens();
	
	protected Color lineColor = Color.black;
	protected Color lensColor = Color.white;
	protected Color principalPlaneColor = new Color(128,128,255);

	protected boolean showPrincipalPlane = true;
	protected boolean showFocalPoints = false;
	
	/**
	 * focalView is painted directly inside paintLayer, so it is kept in step through setTrafo.
	 */
	protected PointView focalView = new PointView();

	/** LensView constructor calls super(). Initializes focalView.
	 */
	public LensView(){
		super();
		focalView.setPointRadius(0.2);
		focalView.setPointColor(Color.black);
	}
	
	/** Paint lens image.
	 */
	public void paintLayer(Graphics2D g){
		// A null lens draws nothing.
		if(model != null){
			double x0 = model.getPosition();
			double x1 = model.getCurvatureCenter1();
			double r1 = model.getRadius1();
			double x2 = model.getCurvatureCenter2();
			double r2 = model.getRadius2();
			double h = model.getHeight();
			
			Area area;

			if(model.isConvex()){
				Ellipse2D.Double arc1 = new Ellipse2D.Double();
				// setFrameFromCenter takes the absolute half-size, so a negative radius still
				// gives a circle of radius |r| around its centre on the axis.
				arc1.setFrameFromCenter(x1,0,x1+r1,r1);
				Ellipse2D.Double arc2 = new Ellipse2D.Double();
				arc2.setFrameFromCenter(x2,0,x2+r2,r2);
				area = new Area(arc1);
				area.intersect(new Area(arc2));
				
				Rectangle2D.Double frame = new Rectangle2D.Double();
				// With r1 = 5 and r2 = -3 the half-width is 10, wider than either disc, so this
				// frame only trims the lens to heights between -h and h.
				frame.setFrameFromCenter(x0,0,Math.max(2*r1,-2*r2)+x0,h);
				area.intersect(new Area(frame));
			}
			else { // concave
				model.getThickness();
				double b1 = model.getLeftEdge1();
				double b2 = model.getRightEdge2();
				
				Rectangle2D.Double rect = new Rectangle2D.Double();
				// The rectangle spans between the outer edges, and the two discs are cut out of
				// it.
				rect.setFrameFromDiagonal(b1,-h,b2,h);

				Ellipse2D.Double arc1 = new Ellipse2D.Double();
				arc1.setFrameFromCenter(x1,0,x1+r1,r1);
				Ellipse2D.Double arc2 = new Ellipse2D.Double();
				arc2.setFrameFromCenter(x2,0,x2+r2,r2);
				
				area = new Area(rect);
				area.subtract(new Area(arc1));
				area.subtract(new Area(arc2));

			}

			// The surface is filled first so that the principal planes and the outline are drawn
			// over it.
			g.setColor(lensColor);
			g.fill(area);

			if(showPrincipalPlane){
				g.setColor(principalPlaneColor);
				double xh1 = model.getFirstPrincipalPlane();
				double xh2 = model.getSecondPrincipalPlane();
				
				Line2D.Double l1 = new Line2D.Double(xh1,h,xh1,-h);
				Line2D.Double l2 = new Line2D.Double(xh2,h,xh2,-h);
				
				g.draw(l1);
				g.draw(l2);
			}

			// The outline is drawn after the planes so it stays visible where they cross it.
			g.setColor(lineColor);
			g.draw(area);

			if(showFocalPoints){
				// Focal points are read from the lens on each paint, so they follow changes to the
				// lens.
				focalView.setModel(model.getFocalPoints());
				focalView.paintLayer(g);
			}
		}
	}

	/** Get Lens model.
	 * @return Lens.
	 */
	public Lens getModel(){
		return model;
	}

	/** Set Lens model. 
	 * @param model Lens.
	 */
	public void setModel(Lens model){
		this.model = model;
		update();
	}

	/** Get color of lens lines.
	 * @return Line color.
	 */
	public Color getLineColor(){
		return lineColor;
	}

	/** Set color of lens lines.
	 * @param lineColor Line color.
	 */
	public void setLineColor(Color lineColor){
		this.lineColor = lineColor;
		update();
	}

	/** Get color of lens surface.
	 * @return Lens color.
	 */
	public Color getLensColor(){
		return lensColor;
	}

	/** Set color of lens surface.
	 * @param lensColor Lens color.
	 */
	public void setLensColor(Color lensColor){
		this.lensColor = lensColor;
		update();
	}

	/** Get color of principal planes.
	 * @return Color.
	 */
	public Color getPrincipalPlaneColor(){
		return principalPlaneColor;
	}

	/** Set color of principal planes.
	 * @param principalPlaneColor Principal planes color.
	 */
	public void setPrincipalPlaneColor(Color principalPlaneColor){
		this.principalPlaneColor = principalPlaneColor;
		update();
	}

	/** Get info whether focal points are displayed.
	 * @return Info.
	 */
	public boolean isShowFocalPoints(){
		return showFocalPoints;
	}

	/** Set info whether focal points are displayed.
	 * @param showFocalPoints Info.
	 */
	public void setShowFocalPoints(boolean showFocalPoints){
		this.showFocalPoints = showFocalPoints;
		update();
	}

	/** Get info whether principal planes are displayed.
	 * @return Info.
	 */
	public boolean isShowPrincipalPlane(){
		return showPrincipalPlane;
	}

	/** Set info whether principal planes are displayed.
	 * @param showPrincipalPlane Info.
	 */
	public void setShowPrincipalPlane(boolean showPrincipalPlane){
		this.showPrincipalPlane = showPrincipalPlane;
		update();
	}

	/** Get screen radius for focal points.
	 * @return Radius.
	 */
	public double getFocalPointRadius(){
		return focalView.getPointRadius();
	}

	/** Set screen radius for focal points.
	 * @param r Radius.
	 */
	public void setFocalPointRadius(double r){
		focalView.setPointRadius(r);
		update();
	}

	/** Set trafo and also set same trafo to focalView.
	 * @param trafo Coordinate transformation.
	 * @see lorridex.views.View#setTrafo(ScreenWorldTrafo)
	 */
	public void setTrafo(ScreenWorldTrafo trafo){
		// The focal points are drawn with the same transformation as the lens.
		super.setTrafo(trafo);
		focalView.setTrafo(trafo);
	}
}
