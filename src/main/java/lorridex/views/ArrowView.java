/*
 * Draws one filled arrow. paintLayer builds the outline along +x from the length, width and head
 * sizes, rotates it about the origin by the direction, moves it to (x, 0) and fills it in the
 * arrow colour. Every setter stores its value and calls update().
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * A filled arrow in world coordinates, its base at (x, 0), pointing in direction (radians,
 * PI/2 is up). A negative length points it the other way.
 */
public class ArrowView extends View {

	protected Color arrowColor = Color.RED;
	protected double arrowLength = 1.0;
	protected double arrowWidth = 0.3;
	// Head length as a fraction of the arrow length, head width as a multiple of the arrow width.
	protected double arrowHeadLength = 0.3;
	protected double arrowHeadWidth = 2.0;
	protected double x = 0.0;
	protected double alpha = 0.0;

	public ArrowView() {
	}

	/**
	 * Fills the 7-point arrow built along +x, rotated by the direction about the base and moved
	 * to (x, 0).
	 */
	public void paintLayer(Graphics2D g) {
		// With the defaults x1 = 0.7, x2 = 1, y1 = 0.15 and y2 = 0.3: a shaft 0.7 long and 0.3
		// wide, then a head 0.6 wide.
		float x1 = (float) ((1.0 - arrowHeadLength) * arrowLength);
		float x2 = (float) arrowLength;
		float y1 = (float) (0.5 * arrowWidth);
		float y2 = (float) (arrowHeadWidth * y1);
		GeneralPath arrow = new GeneralPath();
		arrow.moveTo(0f, y1);
		arrow.lineTo(x1, y1);
		arrow.lineTo(x1, y2);
		arrow.lineTo(x2, 0f);
		arrow.lineTo(x1, -y2);
		arrow.lineTo(x1, -y1);
		arrow.lineTo(0f, -y1);
		arrow.closePath();
		AffineTransform at = AffineTransform.getTranslateInstance(x, 0.0);
		// rotate is appended to the translation, so points are rotated first and then moved, which
		// turns the arrow about its base.
		at.rotate(alpha);
		Color oldColor = g.getColor();
		g.setColor(arrowColor);
		g.fill(at.createTransformedShape(arrow));
		// The old colour is restored so later layers draw as before.
		g.setColor(oldColor);
	}

	public void setX(double x) {
		this.x = x;
		update();
	}

	public void setArrowLength(double arrowLength) {
		this.arrowLength = arrowLength;
		update();
	}

	public void setDirection(double direction) {
		alpha = direction;
		update();
	}

	public Color getArrowColor() {
		return arrowColor;
	}

	public void setArrowColor(Color arrowColor) {
		this.arrowColor = arrowColor;
		update();
	}

	public double getArrowWidth() {
		return arrowWidth;
	}

	public void setArrowWidth(double arrowWidth) {
		this.arrowWidth = arrowWidth;
		update();
	}
}
