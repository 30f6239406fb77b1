package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Visualisation of easy figures in 2d worlds
 * currently: lines, polygons, rectangle, ovals, arc, string
 */
public class SimpleFigureView extends View implements Serializable {
	/** figure types */
	public static final int LINE = 0;

	public static final int TWOLINES = 1;

	public static final int THREELINES = 2;

	public static final int TRIANGLE = 3;

	public static final int QUADRANGLE = 4;

	public static final int RECTANGLE = 5;

	public static final int OVAL = 6;

	public static final int CENTEREDOVAL = 7;

	public static final int ARC = 8;

	public static final int STRING = 9;

	/**
	 * The figure type defaults to QUADRANGLE. Values outside 0..9 draw nothing.
	 */
	protected int figureType = QUADRANGLE;

	protected Color color = Color.black;

	protected boolean filled = false;

	/**
	 * Defaults are the corners of the unit square. Several figures read only p1 and p2.
	 */
	protected DVector p1 = new DVector(0.0,0.0);

	protected DVector p2 = new DVector(0.0,1.0);

	protected DVector p3 = new DVector(1.0,0.0);

	protected DVector p4 = new DVector(1.0,1.0);

	protected String string = "juhu";

	/**
	 * Angle in radians, as Graphics2D.rotate expects, unlike arcAngle, which is in degrees.
	 */
	protected double angle = 0.0;

	protected int arcAngle = 90; // arcAngle 0..360 (degree)



	/** layer-paint. */
	public void paintLayer(Graphics2D g2)
	{
		g2.setColor(color);
		
		// Every figure type is rotated about the midpoint of p1 and p2, even figures that also use
		// p3 and p4.
		g2.rotate(angle,(this.p2.x()+this.p1.x())/2.0, (this.p2.y()+this.p1.y())/2.0 );
		
		switch(this.figureType){
		case SimpleFigureView.LINE : drawLine(g2);
		break;
		case SimpleFigureView.TWOLINES : drawTwoLines(g2);
		break;
		case SimpleFigureView.THREELINES : drawThreeLines(g2);
		break;
		case SimpleFigureView.TRIANGLE : drawTriangle(g2);
		break;
		case SimpleFigureView.QUADRANGLE : drawQuadrangle(g2);
		break;
		case SimpleFigureView.RECTANGLE : drawRectangle(g2);
		break;
		case SimpleFigureView.OVAL : drawOval(g2);
		break;
		case SimpleFigureView.CENTEREDOVAL : drawCenteredOval(g2);
		break;
		case SimpleFigureView.ARC : drawArc(g2);
		break;
		case SimpleFigureView.STRING : drawString(g2);
		break;

		default :
			break;
        }
        
		// rotate adds to the current transform, so it must be undone about the same centre.
		// Otherwise later layers are drawn rotated.
		g2.rotate(-angle,(this.p2.x()+this.p1.x())/2.0, (this.p2.y()+this.p1.y())/2.0 );
	}

	/** getter figureType. */
	public int getFigureType()
	{
		return figureType;
	}

	/** setter figureType. */
	public void setFigureType(int figureType)
	{
		this.figureType = figureType;
		update();
	}

	/** getter color. */
	public Color getColor()
	{
		return color;
	}

	/** setter color. */
	public void setColor(Color color)
	{
		this.color = color;
		update();
	}

	/** getter filled. */
	public boolean isFilled()
	{
		return filled;
	}

	/** setter filled. */
	public void setFilled(boolean filled)
	{
		this.filled = filled;
		update();
	}

	/** getter p1. */
	public DVector getP1()
	{
		return this.p1;
	}

	/** setter p1. */
	public void setP1(DVector p1)
	{
		this.p1=p1;
		update();
	}

	/** getter p2. */
	public DVector getP2()
	{
		return this.p2;
	}

	/** setter p2. */
	public void setP2(DVector p2)
	{
		this.p2=p2;
		update();
	}

	/** getter p3. */
	public DVector getP3()
	{
		return this.p3;
	}

	/** setter p3. */
	public void setP3(DVector p3)
	{
		this.p3=p3;
		update();
	}

	/** getter p4. */
	public DVector getP4()
	{
		return this.p4;
	}

	/** setter p4. */
	public void setP4(DVector p4)
	{
		this.p4=p4;
		update();
	}

	/** getter string. */
	public String getString()
	{
		return string;
	}

	/** setter string. */
	public void setString(String string)
	{
		this.string = string;
		update();
	}



	/** getter angle. */
	public double getAngle()
	{
		return this.angle;
	}

	/** setter angle. */
	public void setAngle(double angle)
	{
		this.angle=angle;
		update();
	}

	/** getter arcAngle. */
	public int getArcAngle()
	{
		return this.arcAngle;
	}

	/** setter arcAngle. */
	public void setArcAngle(int arcAngle)
	{
		this.arcAngle=arcAngle;
		update();
	}



	/** draw a line (short form for twoLines(p1,p2)) */
	protected void drawLine(Graphics2D g)
	{
		Line2D l =  new Line2D.Double(p1.get(0), p1.get(1),  p2.get(0), p2.get(1));
		g.draw(l);
	}

	/** draw two lines from p1 to p2 and p3 to p4 */
	protected void drawTwoLines(Graphics2D g)
	{
		Line2D l1 = new Line2D.Double(p1.get(0), p1.get(1),  p2.get(0), p2.get(1));
		Line2D l2 = new Line2D.Double(p3.get(0), p3.get(1),  p4.get(0), p4.get(1));
		g.draw(l1);
		g.draw(l2);
	}

	/** draw three lines p1-p2, p2-p3, p3-p4 */
	protected void drawThreeLines(Graphics2D g)
	{
		GeneralPath pline = new GeneralPath();
		// GeneralPath takes floats here, so coordinates lose double precision.
		pline.moveTo((float)p1.get(0), (float)p1.get(1));
        pline.lineTo((float)p2.get(0), (float)p2.get(1));
		pline.lineTo((float)p3.get(0), (float)p3.get(1));
		pline.lineTo((float)p4.get(0), (float)p4.get(1));
		g.draw(pline);
	}

	/** draw a triangle with the corners p1, p2 and p3 */
	protected void drawTriangle(Graphics2D g)
	{
		GeneralPath pline = new GeneralPath();
        pline.moveTo((float)p1.get(0), (float)p1.get(1));
        pline.lineTo((float)p2.get(0), (float)p2.get(1));
		pline.lineTo((float)p3.get(0), (float)p3.get(1));
		pline.closePath();
		// filled applies only to the closed figures. Lines and the three-line path are always
		// drawn as outlines.
		if (filled)
			g.fill(pline);
		else
			g.draw(pline);
	}

	/** draw a quadrangle with the corners p1, p2, p3 and p4 */
	protected void drawQuadrangle(Graphics2D g)
	{
		GeneralPath pline = new GeneralPath();
        pline.moveTo((float)p1.get(0), (float)p1.get(1));
        pline.lineTo((float)p2.get(0), (float)p2.get(1));
		pline.lineTo((float)p3.get(0), (float)p3.get(1));
		pline.lineTo((float)p4.get(0), (float)p4.get(1));
        pline.closePath();
		if (filled)
			g.fill(pline);
		else
			g.draw(pline);
	}

	/** draw a rectangle from p1 to p2 */
	protected void drawRectangle(Graphics2D g)
	{
		// The corner is always p1, and the absolute differences give its size. With p1 = (2,2) and
		// p2 = (0,0), the rectangle spans (2,2) to (4,4).
		Rectangle2D rect =
				new Rectangle2D.Double(
					p1.get(0),
					p1.get(1),
					Math.abs(p2.get(0) - p1.get(0)),
					Math.abs(p2.get(1) - p1.get(1)));
		if (filled)
			g.fill(rect);
		else
			g.draw(rect);
	}

	/** draw an arc */
	protected void drawArc(Graphics2D g)
	{
		// The arc starts at angle 0 and sweeps -arcAngle degrees. Type 0 is Arc2D.OPEN. Its frame
		// is built the same way as the rectangle's.
		Arc2D arc =
				new Arc2D.Double(
					p1.get(0),
					p1.get(1),
					Math.abs(p2.get(0) - p1.get(0)),
					Math.abs(p2.get(1) - p1.get(1)), 0.0, -arcAngle, 0);
		if (filled)
			g.fill(arc);
		else
			g.draw(arc);
	}

	/** draw an oval borderline between p1 and p2 */
	protected void drawOval(Graphics2D g)
	{
		// The frame starts at p1, as in drawRectangle. The sign of p2 - p1 does not move it.
		Ellipse2D elli =
				new Ellipse2D.Double(
					p1.get(0),
					p1.get(1),
					Math.abs(p2.get(0) - p1.get(0)),
					Math.abs(p2.get(1) - p1.get(1)));
		if (filled)
			g.fill(elli);
		else
			g.draw(elli); 
	}

	/** draw an oval of center p1 and radius p2 */
	protected void drawCenteredOval(Graphics2D g)
	{
		
		Ellipse2D elli = new Ellipse2D.Double();
		// p2 holds the radii, not a point. With p1 = (1,1) and p2 = (2,0.5), the frame is 4 wide
		// and 1 high.
		elli.setFrameFromCenter(p1.get(0), p1.get(1), p1.get(0)+p2.get(0), p1.get(1)+p2.get(1));
		
		if (filled)
			g.fill(elli);
		else
			g.draw(elli);
	}

	/** draw a string scaled into the box from p1 to p2 */
	protected void drawString(Graphics2D g)
	{
		AffineTransform oldTrafo = g.getTransform();
		// The bounds come from the current font and transform, before the translate and scale
		// below.
		Rectangle2D bounds=g.getFontMetrics().getStringBounds(string,g);
		// This maps the text bounds onto the box. An empty string has zero width, which makes sx
		// infinite.
		double sx=Math.abs(p2.get(0)-p1.get(0))/bounds.getWidth();
		double sy=Math.abs(p2.get(1)-p1.get(1))/bounds.getHeight();
		// Affin-transformation is inverse by essence, but x-component of
		// the letters is still good
		g.translate(p1.get(0),p1.get(1)); // transformation of coordinates
		g.scale(sx,-sy); // inversion mirrors the letters
		// After the translate, the origin is p1, so the text baseline starts at p1.
		g.drawString(string,0.0f,0.0f);
		g.setTransform(oldTrafo); // restore old trafo
	}
}
