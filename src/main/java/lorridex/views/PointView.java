/*
 * Draws 2D points as circles, each optionally crossed by two diagonals. The points come either
 * from a Point2dVector model or from two parallel coordinate vectors x and y, and paintLayer picks
 * the source from useTwoVectors. All points are drawn in pointColor; in the Point2dVector mode,
 * the active point is drawn again in activePointColor. Setters call update() so that a change is
 * redrawn.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.Point2dVector;

/**
 * Visualisierung einzelner Punkte im Modell.
 */
public class PointView extends View implements Serializable {
	/**
	 * Setting x and y through setModel(DVector, DVector) does not switch this flag; it must be set
	 * separately before those vectors are drawn.
	 */
	protected boolean useTwoVectors = false;
	protected boolean paintCross = true;
	
	protected Point2dVector points = new Point2dVector();
	/**
	 * x and y are read index by index; the length of x sets the count, so y must be at least as
	 * long.
	 */
	protected DVector x = new DVector(0);
	protected DVector y = new DVector(0);
	protected Color pointColor = Color.red;
	protected Color activePointColor = Color.green;
	/**
	 * r is the radius in world units along x; the vertical radius is derived from it on each draw.
	 */
	protected double r = 0.5;

	/** Zeichnet einen Punkt. */
	protected void drawPoint(Graphics2D g2, DVector v)
	{
		double x = v.get(0);
		double y = v.get(1);
		// 0.70710678119 is 1/√2, so the ends of the cross lie on the circle at 45°. For example, r
		// = 0.5 gives dx ≈ 0.354, and dx² + dx² = 0.25 = r².
		double dx = 0.70710678119 * r;
		double ry = r * trafo.getRelativeScaling();
		// dy is scaled the same way as ry, so the ends of the cross stay on the scaled ellipse.
		double dy = dx * trafo.getRelativeScaling();
		
		Ellipse2D circle = new Ellipse2D.Double(x - r, y - ry, 2 * r, 2 * ry);
		g2.draw(circle);
		
		if(paintCross)
		{
			Line2D l1 = new Line2D.Double(x - dx, y - dy, x + dx, y + dy);
			Line2D l2 = new Line2D.Double(x + dx, y - dy, x - dx, y + dy);
			
			g2.draw(l1);
			g2.draw(l2);
		}
	}

	/** Überschriebene layer-Malmethode. */
	public void paintLayer(Graphics2D g2)
	{
		if (useTwoVectors)
			paintLayerFromVectors(g2);
		else
			paintLayerFromPoints(g2);
	}

	/** Getter für pointColor. */
	public Color getPointColor()
	{
		return pointColor;
	}

	/** Setter für pointColor. */
	public void setPointColor(Color pointColor)
	{
		this.pointColor = pointColor;
		update();
	}
	
	public double getPointRadius()
	{
		return r;
	}

	public void setPointRadius(double r)
	{
		this.r = r;
		update();
	}

	/** Getter für points. */
	public Point2dVector getModel()
	{
		return points;
	}

	/** Setter für points. */
	public void setModel(Point2dVector model)
	{
		points = model;
		update();		
	}
	
	/** Setter für x und y. */
	public void setModel(DVector x, DVector y)
	{
		this.x = x;
		this.y = y;
		update();
	}

	/** Getter für activePointColor. */
	public Color getActivePointColor()
	{
		return activePointColor;
	}

	/** Setter für activePointColor. */
	public void setActivePointColor(Color activePointColor)
	{
		this.activePointColor = activePointColor;
		update();
	}

	/** Getter für useTwoVectors. */
	public boolean isUseTwoVectors()
	{
		return useTwoVectors;
	}

	/** Setter für useTwoVectors. */
	public void setUseTwoVectors(boolean useTwoVectors)
	{
		this.useTwoVectors = useTwoVectors;
		update();
		
	}

	/** Getter für paintCross. */
	public boolean isPaintCross()
	{
		return paintCross;
	}

	/** Setter für paintCross. */
	public void setPaintCross(boolean paintCross)
	{
		this.paintCross = paintCross;
		update();
	}

	protected void paintLayerFromPoints(Graphics2D g2)
	{
		// A null points model draws nothing.
		if (points != null)
		{
			g2.setColor(pointColor);
				
			for (int i = 0; i < points.size(); i++)
				drawPoint(g2, points.getPoint(i));

			// A negative index means there is no active point. Otherwise that point is drawn a
			// second time after the loop, so the active color lies over the normal one.
			int nActive = points.getActivePoint();
			if (nActive >= 0)
			{
				g2.setColor(activePointColor);
				drawPoint(g2, points.getPoint(nActive));
			}
		}
	}

	/** Zeichnet die Punkte aus den Vektoren x und y. */
	protected void paintLayerFromVectors(Graphics2D g2)
	{
		// If either vector is null, nothing is drawn.
		if (x != null && y != null)
		{
			g2.setColor(pointColor);
			
			// A two-component DVector is built for each index, because drawPoint reads components
			// 0 and 1.
			for(int i = 0; i < x.getDimension(); i++ )
				drawPoint(g2,new DVector(x.get(i),y.get(i)));
		}
	}
}
