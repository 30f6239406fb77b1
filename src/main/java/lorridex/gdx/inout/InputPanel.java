/*
 * Fills its own bounds with the skin color "input" by a clipped glClear, then lets PhysicsPanel
 * draw the children and the border on top.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** 
 * Derived class from PhysicsPanel for input functionality. 
 */
public class InputPanel extends PhysicsPanel {
    protected Color bgColor;
	
    public InputPanel(Skin skin) {
        super(skin);
        bgColor = skin.getColor("input");
    }

	@Override
	public void draw (Batch batch, float parentAlpha) {
		// glClear honours the scissor set by clipBegin, so only this panel's rectangle is cleared;
		// an empty area skips the clear.
		if (clipBegin(getX(), getY(), getWidth(), getHeight())) {
			Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			clipEnd();
		}
		super.draw(batch, parentAlpha);
	}

}
