/*
 * Turns clicks on a scene2d panel into world positions: the click listener maps the actor-local
 * point through the shared ScreenWorldTrafo, stores the result and passes it to every registered
 * VectorListener through VectorSupport. The setters change the trafo's world bounds or scale
 * constraint and then invalidate the panel, so the change takes effect on the next layout pass.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.event.VectorSupport;
import lorridex.math.DVector;

/**
 * A panel with a screen-world transformation. A click records its world position and fires a
 * VectorEvent with it.
 */
public class Screen extends PhysicsPanel {
	/**
	 * Keeps the listeners added by addVectorListener and delivers each fired event to them.
	 */
	protected VectorSupport vecSup = new VectorSupport();
	/** Screen world transformation, set up by the subclass's layout. */
	protected ScreenWorldTrafo trafo = new ScreenWorldTrafo();
	/** Position of the last click, in world coordinates. */
	protected DVector clickedPosition = new DVector(2);

	public Screen(Skin skin) {
		super(skin);
		// A Table only passes touches to its children, and the screen has none.
		setTouchable(Touchable.enabled);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// x and y are local to this actor with y upwards, matching the trafo's t axis;
				// transform returns a new vector, so a vector obtained earlier from
				// getClickedPosition keeps its old value.
				clickedPosition = trafo.transform(new Vector2(x, y));
				fireVectorEvent(new VectorEvent(Screen.this, clickedPosition));
			}
		});
	}

	/**
	 * Sets the right-hand side of the world.
	 */
	public void setMaxX(double xMax) {
		trafo.setMaxX(xMax);
		// Without invalidating, the new bounds would only show after some unrelated layout.
		invalidate();
	}

	/**
	 * Sets the left-hand side of the world.
	 */
	public void setMinX(double xMin) {
		trafo.setMinX(xMin);
		invalidate();
	}

	/**
	 * Whether both axes have the same scale; the y bounds follow the x bounds.
	 */
	public void setEqualScales(boolean equalScales) {
		trafo.setConstrained(equalScales);
		invalidate();
	}

	/**
	 * Returns the position of the last click in world coordinates.
	 */
	public DVector getClickedPosition() {
		return clickedPosition;
	}

	public synchronized void addVectorListener(VectorListener listener) {
		vecSup.addVectorListener(listener);
	}

	public void fireVectorEvent(VectorEvent e) {
		vecSup.fireVectorEvent(e);
	}
}
