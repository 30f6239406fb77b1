package lorridex.gdx.inout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Collections;
import java.util.Vector;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.gdx.views.View;

/** 
 * Derived class from Screen for several views placed on top of another. 
 * 
 * @see Screen
 */
public class LayeredScreen extends Screen {
	protected Vector<View> views = new Vector<View>();
	/**
	 * Views wrap around the flags by index modulo length. With one flag, all views share it. With
	 * two flags, views 0..3 use flags 0,1,0,1.
	 */
	protected boolean[] viewActive = { true };
	protected ShapeRenderer renderer = new ShapeRenderer();
	protected Color bgColor;

	public LayeredScreen(Skin skin) {
		super(skin);
		bgColor = skin.getColor("object");
	}

	/**
	 * Adds the specified view to this screen.
	 */
	public void addView(View v) {
		// A view already present is not added or rebound again, but the list is still re-sorted by
		// the views' natural order.
		if (!views.contains(v)) {
			views.add(v);
			v.setTrafo(trafo);
			v.setParent(this);
		}
		Collections.sort(views);
		invalidate();
	}

	@Override
	public void layout () {
		// The parent's third child is taken as the output panel; its height shifts the projection.
		Actor outputPanel = getParent().getChildren().get(2);
		float hOut = outputPanel.getHeight();
		trafo.setMaxScreen(new Vector2(getWidth()-1, getHeight()-1));		
		trafo.setMinScreen(new Vector2(0, 0));
		Matrix4 mat = getProjectionMatrix(0, hOut);
		renderer.setProjectionMatrix(mat);
	}
	
	
	/**
	 * Returns a matrix that is used to project views located in the trafo
	 * coordinate system onto the screen.
	 * 
	 * @param m spatial reserve around the actor that is used for drawing
	 * @param hOut the current height of the output panel below this screen
	 */
	public Matrix4 getProjectionMatrix(float m, float hOut) {
		// get some variables
		float w0 =Gdx.graphics.getWidth();
		float h0 = Gdx.graphics.getHeight();
		float smax = trafo.getMaxS(); //the bounds of the actor
		float smin = trafo.getMinS();
		float tmax = trafo.getMaxT();
		float tmin = trafo.getMinT();
		float xmin = (float) trafo.getMinX(); //the bounds of the logical coordinates
		float xmax = (float) trafo.getMaxX();
		float ymin = (float) trafo.getMinY();
		float ymax = (float) trafo.getMaxY();

		// shift vertical bounds by the output panel height
		w0 -= 1; h0 -= 1;	
		// The actor's vertical bounds move up by the output panel height.
		tmin += hOut; tmax += hOut;
		
		// project onto distance between actor and screen's bounds
		float nx = smax-smin-2*m;
		// Stretches the logical range from the actor's bounds to the full window. With m=0, smin=0
		// and smax=w0, xlo=xmin and xhi=xmax. nx and ny must be nonzero.
		float xlo = ((smax-m)*xmin-(smin+m)*xmax)/nx;
		float xhi = ((w0-smin-m)*xmax-(w0-smax+m)*xmin)/nx;
		float ny = tmax-tmin-2*m;
		float ylo = ((tmax-m)*ymin-(tmin+m)*ymax)/ny;
		float yhi = ((h0-tmin-m)*ymax-(h0-tmax+m)*ymin)/ny;
		
		// set matrix
		return new Matrix4().setToOrtho2D(xlo, ylo, xhi-xlo, yhi-ylo);
	}
	
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The sprite batch is ended while the screen clears and paints with the shape renderer,
		// then restarted for later actors.
		batch.end();
		float h = getHeight();
		float w = getWidth();			
		Vector2 p0 = localToParentCoordinates(new Vector2(0, 0));
		float m = 0f; // spatial reserve around actor
		if (clipBegin(p0.x+m, p0.y+m, w-2*m, h-2*m)) {
			Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			for (int i = 0; i < views.size(); i++)
				if (viewActive[i%viewActive.length])
					views.get(i).paintLayer(renderer);
			clipEnd();
		}
		batch.begin();
	}
	
	public boolean getViewActive(int index) {
		return viewActive[index];
	}
	
	/**
	 * Returns the array of drawing active flags.
	 */
	public boolean[] getViewActive() {
		// Returns the stored array itself, so changes to it affect drawing.
		return viewActive;
	}
	
	public void setViewActive(int index, boolean viewActive) {
		// The index must be inside the current flag array.
		this.viewActive[index] = viewActive;
		invalidate();
	}
	
	/**
	 * This method can be called with an array of flags for each view.
	 */
	public void setViewActive(boolean[] viewActive) {
		// Keeps the given array rather than a copy.
		this.viewActive = viewActive;
		invalidate();
	}

}
