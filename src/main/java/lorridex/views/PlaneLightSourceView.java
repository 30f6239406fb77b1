package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.phys.PlaneLightSource;

/**
 * View for optical light source. It shows a semi circle and
 * the bundle of light rays of the source.
 *
 */
public class PlaneLightSourceView extends View {

    protected PlaneLightSource model;		// the model for this view, singular
    protected LightRayBundleView raysView;	// view for the bundle this source creates
    protected Color sourceColor;
    protected double scale;       // size of the source symbol relative to the source width

	public PlaneLightSourceView(){
		scale = 1.1;
		raysView = new LightRayBundleView();
		sourceColor = new Color(255, 204, 0);
	}

    /**
     * @see lorridex.views.View#paintLayer(java.awt.Graphics2D)
     */
    public void paintLayer(Graphics2D g2) {
		if(model != null) {
			double x = model.getPosition();
			double y = model.getHeight();
			// With width 2 and scale 1.1, the half axis rx is 1.1.
			double rx = scale * model.getWidth() / 2.0;		    // half axis
			double ry = rx * trafo.getRelativeScaling();        // factor for assuring non-distortion during scaling
			double alpha = model.getAngle();                    // rotation angle of the source
			// The symbol is the half ellipse spanning 90 to 270 degrees, closed by its chord.
			Shape arc = new Arc2D.Double(x-rx, y-ry, 2*rx, 2*ry, 90, 180, Arc2D.CHORD);
			// The symbol is rotated by alpha radians about the source position (x, y).
			AffineTransform rotator = AffineTransform.getRotateInstance(alpha, x, y);
			arc = rotator.createTransformedShape(arc);
			// The rays are painted first so the filled source symbol covers where they start.
			raysView.setModel(model.getRays());
			raysView.paintLayer(g2);
			g2.setColor(sourceColor);
			g2.fill(arc);
			g2.setColor(Color.black);
			g2.draw(arc);
		}
    }

    public Color getRayColor() {
		return(raysView.getLineColor());
	}
    
    public void setRayColor(Color lineColor) {
		raysView.setLineColor(lineColor);
		update();
	}
    
    /**
	 * Sets the trafo for this view and for the view of the ray bundle.
	 * @param trafo  trafo for this view
	 * @see lorridex.views.View#setTrafo(ScreenWorldTrafo)
	 */
	public void setTrafo(ScreenWorldTrafo trafo) {
		super.setTrafo(trafo);
		raysView.setTrafo(trafo);
	}

	public Color getSourceColor() {
		return sourceColor;
	}

	public void setSourceColor(Color sourceColor) {
		// No update() is called here, so the new colour appears on the next repaint.
		this.sourceColor = sourceColor;
	}
	
	public PlaneLightSource getModel() {
		return(model);
	}
	
	public void setModel(PlaneLightSource model) {
		this.model = model;
		update();
	}

}
