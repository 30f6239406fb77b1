package lorridex.inout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.event.VectorSupport;
import lorridex.math.DVector;
import lorridex.model.SizeAdjustable;

/**
 * This is an Bean that represents a screen of variable size.
 * At the moment, it is just a graphics object.
 * The class defines other objects than the screen panel itself
 * which belong to the screen, such as the screen-world transformation.
 *
 * This panel should never hide or compete with a border. If the
 * screen needs to be associated with a title, its corresponding
 * widget should define it.
 */

public class Screen extends PhysicsPanel implements Serializable, SizeAdjustable {

	/** Field of the vectorEvent, for the current cursor position. */
	protected transient VectorSupport vecSup = new VectorSupport();

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		vecSup = new VectorSupport();
	}

	/** Screen world transformation. */
	protected ScreenWorldTrafo trafo = new ScreenWorldTrafo(-1.0,-1.0,1.0,1.0);

	/** Position of click, in world coordinates. */
	protected DVector clickedPosition = new DVector(2);

	/** Whether a crosshair cursor is shown over the screen. */
	protected boolean crossCursor = false;

	/**
	 * The constructor creates a mouse listener that records the click.
	 */
	public Screen() {
		 // Until the first layout, the trafo maps the -1..1 world onto 100 by 100 pixels, which is
		 // 0.02 world units per pixel and matches getPreferredSize.
		 ClickListener clickListener = new ClickListener();
		 addMouseListener(clickListener);
	}

	/**
	* The method setup notifies the ScreenWorldTrafo what are the maximum
	* widths and heights of the laid out panel.
	*/
	public void doLayout() {
		super.doLayout();
		// The trafo derives its world-per-pixel scales from this size. Without this call it keeps
		// the 100 by 100 default, and clicks map to the wrong world point. setMaxScreen ignores a
		// zero width or height, so a collapsed panel keeps the previous scales.
		trafo.setMaxScreen(new Point(getSize().width,
		  getSize().height));

	}

	/**
	 * Paints the panel.
	 * @param g the graphics object
	 */
	public void paintComponent(Graphics g) {
	    super.paintComponent(g);
	}

	/**
	* Preferred size: a fixed size of 100 by 100 pixels.
	*/
   public Dimension getPreferredSize() {
      return new Dimension(100,100);
   }

	/**
	 * Right bound of the x-scale in world units.
	 * @return right bound in world units
	 */
	public double getMaxX() {
		return trafo.getMaxX();
	}

	/**
	 * Set the right-hand side of the world.
	 * @param xMax right bound in world units
	 */
	public void setMaxX(double xMax) {
		trafo.setMaxX(xMax);
		repaint();
	}

	/**
	 * Left bound of the x-scale in world units.
	 * @return left bound in world units
	 */
	public double getMinX() {
		return trafo.getMinX();
	}

	/**
	 * Set the left-hand side of the world.
	 * @param xMin left bound in world units
	 */
	public void setMinX(double xMin) {
		trafo.setMinX(xMin);
		repaint();
	}

	/**
	 * Upper bound of the y-scale in world units.
	 * @return upper bound in world units
	 */
	public double getMaxY() {
		// This reads the trafo's live bound vector and gives the same value as trafo.getMaxY.
		return trafo.getMaxWorld().get(1);
	}

	/**
	 * Set the upper bound of the world.
	 * @param yMax upper bound in world units
	 */
	public void setMaxY(double yMax) {
		trafo.setMaxY(yMax);
		repaint();
	}

	/**
	 * Lower bound of the y-scale in world units.
	 * @return lower bound in world units
	 */
	public double getMinY() {
		return trafo.getMinY();
	}

	/**
	 * Set the lower bound of the world.
	 * @param yMin lower bound in world units
	 */
	public void setMinY(double yMin) {
		trafo.setMinY(yMin);
		repaint();
	}

	/**
	 * Width of the screen in pixels.
	 * @return maximum x pixel
	 */
	public double getMaxS() {
		// The pixel count set at the last layout, widened to double.
		return trafo.getMaxS();
	}

	/**
	 * Height of the screen in pixels.
	 * @return maximum y pixel
	 */
	public double getMaxT() {
		return trafo.getMaxT();
	}

	/**
	 * Indicates whether the scales on both axes are equal. If yes, it allows
	 * for no distortions of the coordinate grid.
	 * @return true if the scales are held equal, false otherwise.
	 */
	public boolean isEqualScales(){
	  return trafo.isConstrained();
	}

	/**
	 * Indicate whether or not the scales of both axes should have equal scales.
	 * @param equalScales true if both scales must be equals, false otherwise.
	 */
	public void setEqualScales(boolean equalScales){
	  trafo.setConstrained(equalScales);
	  repaint();
	}

	/**
	 * Indicates whether the x and y coordinates need to be swapped.
	 * @return true if the coordinates are swapped, false otherwise.
	 */
	public boolean isXyExchanged(){
		return trafo.isXyExchanged();
	}

	/**
	 * Set the value of the xyExchanged and swaps axis.
	 * @param b the new value.
	 */
	public void setXyExchanged(boolean b){
	  trafo.setXyExchanged(b);
	}

	/**
	 * Returns the value of crossCursor.
	 */
	public boolean isCrossCursor() {
		return crossCursor;
	}

	/**
	 * Set the value of crossCursor and change the associated cursor icon.
	 */
	public void setCrossCursor(boolean crossCursor) {
		this.crossCursor = crossCursor;
		if (crossCursor) {
		  setCursor( new Cursor(Cursor.CROSSHAIR_CURSOR));
		} else {
		  setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
		}
		repaint();
	}

	/**
	 * Return the position where the mouse was last clicked. For the sake of
	 * generality, this has no side-effect (such as firing a VectorEvent).
	 * @return the DVector position in world coordinates where a click has been
	 * done.
	 */
	public DVector getClickedPosition() {
	  return clickedPosition;
	}

	/**
	 * See changeXScale(double).
	 * @param v vector whose first component is the floating ratio for which
	 * the new boundaries are set.
	 */
	public void changeXScale(DVector v){
	  changeXScale(v.get(0));
	}

	/**
	 * See changeYScale(double).
	 * @param v vector whose first component is the floating ratio for which
	 * the new boundaries are set.
	 */
	public void changeYScale(DVector v){
	  changeYScale(v.get(0));
	}

	/**
	 * Change the scale of the x axis. The old maximum and minimum values are
	 * multiplied by the ratio. The method does not
	 * verify whether the new scales overlap or not.
	 * @param d  The floating ratio for which the new boundaries are set.
	 */
	public void changeXScale(double d){
	  // Both bounds are multiplied about world zero, not about the centre. For example, x from
	  // -1..2 with d = 2 becomes -2..4. A negative d leaves max below min.
	  double max = getMaxX();
	  double min = getMinX();
	  max *= d;
	  min *= d;
	  // Each setter recomputes the scales. With equal scales set, every recompute also rescales
	  // the y bounds to match x, so changing x alters y too.
	  setMaxX(max);
	  setMinX(min);
	}

	/**
	 * Change the scale of the y axis. See changeXScale.
	 * @param d  The floating ratio for which the new boundaries are set.
	 */
	public void changeYScale(double d){
	  double max = getMaxY();
	  double min = getMinY();
	  max *= d;
	  min *= d;
	  setMaxY(max);
	  setMinY(min);
	}

	/**
	 * Change the scale of x and y axis simultaneously. The method is a
	 * convenience method which extracts the floating points from the vector and
	 * interprets the vector as following.
	 * - If the vector has one component, the scaling factors of both x and y axis
	 * are equal.
	 * - If the vector has two components, the zeroth one is the scaling ratio of
	 * the x axis and the first one that of the y axis.
	 * See also changeXScale and changeYScale.
	 * @param ratio  The floating ratios are extracted from the vector. See
	 * description of the method for the conventions.
	 */
	public void changeXYScale(DVector ratio){
	  double xRatio = ratio.get(0);
	  double yRatio;
	  // One component scales both axes alike. With two or more components, components 0 and 1 are
	  // used and any further ones are ignored.
	  if (ratio.getDimension() == 1) {
		  yRatio = ratio.get(0);
	  } else {
		  yRatio = ratio.get(1);
	  }
	  changeXScale(xRatio);
	  changeYScale(yRatio);
	}


	/**
	 * Translates into world coordinates a mouse position in screen
	 * coordinates. This calls the transformation trafo. The method is
	 * protected to ease overloading.
	 * @param point the point, in screen coordinates, clicked by the user.
	 * @return a DVector, in world coordinates, with the clicked position.
	 * @see ScreenWorldTrafo#transform(Point)
	 */
	protected DVector pointToWorld(Point point) {
	  return trafo.transform(point);
	}

	/**
	 * Method called to report position of click. Do not remove, as it allows
	 * eventual specialization in subclasses.
	 * @param clickPoint the location of the click in screen (integer)
	 * coordinates.
	 */
	public void doClick(Point clickPoint) {
	  // A new vector replaces the stored one, so vectors returned earlier by getClickedPosition
	  // keep their old values.
	  clickedPosition = pointToWorld(clickPoint);
	  fireVectorEvent(new VectorEvent(this, clickedPosition));
	}

	/**
	 * Registers a VectorListener to this object. Useful for communication between
	 * widgets and logic.
	 * @param listener the VectorListener to add.
	 */
	public synchronized void addVectorListener(VectorListener listener) {
		vecSup.addVectorListener(listener);
	}

	/**
	 * Removes a VectorListener from the list of listeners to this
	 * object.
	 * @param listener the VectorListener to remove.
	 */
	public synchronized void removeVectorListener(VectorListener listener) {
		vecSup.removeVectorListener(listener);
	}

	/**
	 * Fires a vector event to all registered listeners.
	 * @param e event to fire, usually with a field which is some DVector.
	 */
	public void fireVectorEvent(VectorEvent e) {
		vecSup.fireVectorEvent(e);
	}

   /**
    * Inner class that defines a listener for mouse clicks.
    */
   protected class ClickListener extends MouseAdapter{
       /**
	   * Method called when user clicks into the screen. Records the clicked
	   * position in world coordinates and fires a vector event.
	   * @param me the mouse event that caused the call.
	   */
       public void mouseClicked(MouseEvent me) {
           // This repeats the steps of doClick instead of calling it, so overriding doClick does
           // not change how mouse clicks are handled.
           clickedPosition = pointToWorld(me.getPoint());
		   fireVectorEvent(new VectorEvent(Screen.this, clickedPosition));
       }
   }

}
