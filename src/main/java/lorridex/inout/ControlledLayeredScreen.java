/*
 * Combines a LayeredScreen in the center with a ScreenControls strip below it and links them with
 * two listeners. A click on the screen copies the clicked position into the controls' text fields.
 * A scale change on the controls rescales the screen's x axis, its y axis, or both. Most other
 * methods forward a property straight to the screen or the controls, so that state lives there and
 * not here.
 */
package lorridex.inout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.math.DVector;
import lorridex.model.SizeAdjustable;
import lorridex.views.View;

/*
  Collects LayeredScreen and ScreenControls
*/
public class ControlledLayeredScreen extends PhysicsPanel implements SizeAdjustable {

    /* controls x-scales */
    protected boolean scaleX=false;
    /* controls y-scales */
    protected boolean scaleY=true;
    /* internally used LayeredScreen for the multi-layered display */
    protected LayeredScreen screen=new LayeredScreen();
    /* externally used ScreenControls for manipulating the displayed world */
    protected ScreenControls controls=new ScreenControls();

    /* constructor */
    public ControlledLayeredScreen() {
        // The field initializers have already created screen and controls, so these forwarding
        // calls reach live objects.
        setCrossCursor(true);
        setScreenOpaque(true);
        setScreenBackground(Color.WHITE);
        setLayout(new BorderLayout());
        add(screen, BorderLayout.CENTER);
        add(controls, BorderLayout.SOUTH);
        // listen to screen: display clicked position
        screen.addVectorListener(new VectorListener() {
            // Runs on each vector event from the screen and shows getClickedPosition() in the
            // controls.
            public void valueChanged(VectorEvent evt) {
                controls.setTextFields(screen.getClickedPosition());
            }
        });
        // listen to controls
        controls.addVectorListener(new VectorListener() {
            public void valueChanged(VectorEvent evt) {
                // The flags are read as each event arrives, so toggling scaleX or scaleY affects
                // only later scale changes. With the defaults, only the y axis follows the
                // controls.
                if(scaleX) screen.changeXScale(controls.getScaleChange());
                if(scaleY) screen.changeYScale(controls.getScaleChange());
            }
        });
    }

    public void doLayout() {
        // Lays out this panel first, then asks the screen to lay out its own contents.
        super.doLayout();
        screen.doLayout();
    }

    // control labels

    public void setScaleLabel(String s) {
        // The label texts are held by the controls; this class keeps no copy.
        controls.setScaleLabel(s);
    }

    public String getScaleLabel() {
        return controls.getScaleLabel();
    }

    public void setPositionLabel(String s) {
        controls.setPositionLabel(s);
    }

    public String getPositionLabel() {
        return controls.getPositionLabel();
    }

    public void setInitialScaleIndex(int newIndex) {
        controls.setInitialScaleIndex(newIndex);
    }

    public int getInitialScaleIndex() {
        return controls.getInitialScaleIndex();
    }

    // screen properties

    public boolean isCrossCursor() {
        // Cross cursor, axis limits, equal scales and the view list are all stored in the
        // LayeredScreen.
        return screen.isCrossCursor();
    }

    public void setCrossCursor(boolean crossCursor) {
        screen.setCrossCursor(crossCursor);
    }

    public double getMaxX() {
        return screen.getMaxX();
    }

    public void setMaxX(double xMax) {
        screen.setMaxX(xMax);
    }

    public double getMinX() {
        return screen.getMinX();
    }

    public void setMinX(double xMin) {
        screen.setMinX(xMin);
    }

    public double getMaxY() {
        return screen.getMaxY();
    }

    public void setMaxY(double yMax) {
        screen.setMaxY(yMax);
    }

    public double getMinY() {
        return screen.getMinY();
    }

    public void setMinY(double yMin) {
        screen.setMinY(yMin);
    }

    public boolean isEqualScales() {
        return screen.isEqualScales();
    }

    public void setEqualScales(boolean equalScales) {
        screen.setEqualScales(equalScales);
    }

    public void addView(View v) {
        screen.addView(v);
    }

    /**
     * The index selects a view in the screen's list; the array forms read or set every entry at
     * once.
     */
    public boolean getViewActive(int index) {
        return screen.getViewActive(index);
    }

    public boolean[] getViewActive() {
        return screen.getViewActive();
    }

    public void setViewActive(int index, boolean viewActive) {
        screen.setViewActive(index, viewActive);
    }

    public void setViewActive(boolean[] viewActive) {
        screen.setViewActive(viewActive);
    }

    // other properties

    public void setScreenBackground(Color col) {
        // Background and opacity apply to the inner screen, not to this panel or its controls.
        screen.setBackground(col);
    }

    public Color getScreenBackground() {
        return screen.getBackground();
    }

    public boolean isScreenOpaque() {
        return screen.isOpaque();
    }

    public void setScreenOpaque(boolean flag) {
        // Does nothing while screen is null.
        if(screen!=null) screen.setOpaque(flag);
    }

    // scale properties

    public boolean isScaleX() {
        return scaleX;
    }

    /**
     * The value is only stored; it takes effect at the next control event.
     */
    public void setScaleX(boolean scaleX) {
        this.scaleX=scaleX;
    }

    public boolean isScaleY() {
        return scaleY;
    }

    public void setScaleY(boolean scaleY) {
        this.scaleY=scaleY;
    }

    // actions for brokers

    public void doClick(Point p) {
        // Forwards a screen point to the screen as a click; getClickedPosition then reads the
        // position the screen holds.
        screen.doClick(p);
    }

    public DVector getClickedPosition() {
        return screen.getClickedPosition();
    }

}
