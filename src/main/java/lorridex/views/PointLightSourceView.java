/*
 * Draws a point light source as its ray bundle, painted through an inner LightRayBundleView, with
 * a filled circle outlined in black on top. The circle is placed at the model's position and
 * height. setTrafo passes the screen/world transform on to the ray view, so the rays and the
 * circle use the same coordinates. Setting the model or the ray color calls update().
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import lorridex.inout.ScreenWorldTrafo;
import lorridex.phys.PointLightSource;

public class PointLightSourceView extends View
{
	protected PointLightSource model;
	/**
	 * This sub-view paints the rays and is reused on every paint, with its model replaced each
	 * time; its line color is exposed here as the rayColor property.
	 */
	protected LightRayBundleView raysView = new LightRayBundleView();
	protected Color sourceColor = new Color(255, 204, 0);
	protected double diameter = 0.5;

	/** Überschriebene layer-Malmethode. */
	public void paintLayer(Graphics2D g2)
	{
		// With no model set, nothing is drawn, not even the rays.
		if (model != null)
		{
			double x = model.getPosition();
			double y = model.getHeight();
			double r = diameter / 2.0;
			// Only the vertical radius is multiplied by the relative scaling. For example,
			// diameter 0.5 with scaling 2 gives r = 0.25 and ry = 0.5, so the ellipse is 0.5 wide
			// and 1.0 high.
			double ry = r * trafo.getRelativeScaling();
			Ellipse2D circle = new Ellipse2D.Double(x - r, y - ry, 2.0 * r, 2.0 * ry);

			// The rays are fetched from the model on each paint and drawn first, so the circle
			// filled afterwards covers them where they meet the source.
			raysView.setModel(model.getRays());
			raysView.paintLayer(g2);
			g2.setColor(sourceColor);
			g2.fill(circle);
			g2.setColor(Color.black);
			g2.draw(circle);
		}
	}

	/** Getter für rayColor */
	public Color getRayColor()
	{
		return raysView.getLineColor();
	}

	/** Setter für rayColor */
	public void setRayColor(Color lineColor)
	{
		raysView.setLineColor(lineColor);
		update();
	}

	/** Überschriebene Setter-Methode für trafo. */
	public void setTrafo(ScreenWorldTrafo trafo)
	{
		super.setTrafo(trafo);
		// Without this forwarding, the ray view would keep painting with its own transform.
		raysView.setTrafo(trafo);
	}

	/** Getter für sourceColor. */
	public Color getSourceColor()
	{
		return sourceColor;
	}

	/** Setter für sourceColor. */
	public void setSourceColor(Color sourceColor)
	{
		this.sourceColor = sourceColor;
	}

	public double getDiameter()
	{
		return diameter;
	}

	public void setDiameter(double diameter)
	{
		this.diameter = diameter;
	}

	public PointLightSource getModel()
	{
		return model;
	}

	public void setModel(PointLightSource model)
	{
		this.model = model;
		update();
	}
}
