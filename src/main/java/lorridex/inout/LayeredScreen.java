package lorridex.inout;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.Serializable;
import java.util.Collections;
import java.util.Vector;

import lorridex.views.View;

/** A screen with graphical objects in different layers, which can be activated and
 *  deactivated independently. It is suitable to display objects which must have
 *  a specific and quickly adjustable order and stacking, e.g. diagrams
 *  for different data sets.
 */

public class LayeredScreen extends Screen implements Serializable {
	  /** The layer contents */
	protected Vector<View> views = new Vector<View>();
	  /** The activity status of the different layers, boolean value in array for each layer */
	protected boolean[] viewActive = {true};       // all active


	 /** Lays out all active layers of the screen. */
	public void doLayout() {
		super.doLayout();
		int n = views.size();
		for (int i=0; i<n; i++) {
			// Activity flags repeat cyclically: with {true,false}, layers 0, 2 and 4 are laid out
			// and 1 and 3 are skipped. The array must not be empty while views exist.
			if (!viewActive[i%viewActive.length]) continue;
			views.get(i).doLayout();
		}
	};


	  /** Graphical layout of the screen, repaints only the active layers
	      @param g The graphics object */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		// The old transform is restored after the layers, so the painting that follows is not
		// affected by the screen transform.
		AffineTransform oldTrafo = g2.getTransform();
		// A width-0 stroke draws the thinnest line the device allows, whatever the scaling.
		g2.setStroke(new BasicStroke(0));
		g2.transform(trafo.getAffineTransform());

		int n = views.size();
		 for (int i=0; i<n; i++) {
		    if (!viewActive[i%viewActive.length]) continue;
			// Layers later in the sorted order paint over earlier ones.
			views.get(i).paintLayer(g2);
		}

	   	g2.setTransform(oldTrafo);
	};



	  /** Adds a view to the layered screen.
	      @param v The view to be added */
	public void addView(View v) {
		if (!views.contains(v)) {
			views.add(v);
			v.setTrafo(trafo);
			v.setParent(this);
		}
		// Sorting runs on every call, so adding a view can shift the indices of existing layers,
		// and with them which flag applies to each.
		Collections.sort(views);
		repaint();
	}

	  /** Looks, if a certain layer is active.
	      @param index Index of the layer
	      @return True if the layer is active */
	public boolean getViewActive (int index) {
		// Here the index is not wrapped, so it must be below the array length.
		return viewActive[index];
	};

	  /** Gets the complete array of activity states of all layers.
	      @return The array of states */
	public boolean[] getViewActive () {
		// Returns the stored array itself, not a copy.
		return viewActive;
	};

	  /** Sets the activity state of a specified layer, the other layers remain unchanged.
	      @param index Index of the specified layer
	      @param viewActive Activity state of the layer */
	public void setViewActive (int index, boolean viewActive) {
		int len = Math.max(index+1, views.size());
		if (this.viewActive.length < len) {
			// Spread the cyclic states over one entry per layer, so only the named layer changes.
			boolean[] states = new boolean[len];
			for (int i=0; i<len; i++) states[i] = this.viewActive[i%this.viewActive.length];
			this.viewActive = states;
		}
		this.viewActive[index] = viewActive;
		repaint();
	};


	  /** Sets the activity states of all layers according to a boolean array.
	          If the array has less entries than layers exist, the states are
		      repeated cyclically (layer index taken modulo the array length).
	      @param viewActive Boolean array for activity states of layers */
	public void setViewActive (boolean[] viewActive) {
		// The caller's array is kept, not copied.
		this.viewActive = viewActive;
		repaint();
	};
	
}
