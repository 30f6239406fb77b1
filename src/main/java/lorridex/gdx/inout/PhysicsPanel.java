/*
 * A scene2d Table that draws its cells first and then, when bordered is set, stretches the skin's
 * "background" nine-patch over its full bounds. InputPanel and OutputPanel paint a background
 * color before calling draw here.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Basic UI element for panels. By default the panel draws a border
 * from the skin's background patch over its contents.
 */
public class PhysicsPanel extends Table {
    protected NinePatch background;
    protected boolean bordered;
    protected Skin mySkin;

    public PhysicsPanel(Skin skin) {
        background = skin.getPatch("background");
        bordered = true;
        mySkin = skin;
    }

    public boolean isBordered() {
        return bordered;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
        // Invalidating requests a new layout after the border is switched on or off.
        invalidate();
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        // Children are drawn first, so the border patch lies over them at the panel's position and
        // size.
        super.draw(batch, parentAlpha);
        if(bordered) {
            final float x = getX();
            final float y = getY();
            final float width = getWidth();
            final float height = getHeight();
            background.draw(batch, x, y, width, height);
        }
    }
}
