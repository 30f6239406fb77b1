package lorridex.gdx.views;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.TriggerSupport;
import lorridex.gdx.aux.ShapeRenderer;
import lorridex.gdx.inout.PhysicsPanel;
import lorridex.gdx.inout.ScreenWorldTrafo;

/**
 * The abstract class View is the common superclass of all visualization elements.
 *
 */
public abstract class View implements Comparable<View> {

    protected PhysicsPanel myParent;
    protected ScreenWorldTrafo trafo=new ScreenWorldTrafo();
    protected TriggerSupport trigSup=new TriggerSupport();
    /**
     * Default depth. A larger depth is drawn further back.
     */
    protected int depth=50;

    /**
     * Sets the PhysicsPanel to which this View is added.
     * @param parent PhysicsPanel to use
     */
    public void setParent(PhysicsPanel parent) {
        myParent=parent;
    }


    public void setTrafo(ScreenWorldTrafo trafo) {
        this.trafo=trafo;
    }


    /**
     * Returns depth of this View: larger depth means more back.
     * @return depth
     */
    public int getDepth() {
        return depth;
    }

    /**
     * Sets depth of this View: larger depth means more back.
     * @param d depth to set
     */
    public void setDepth(int d) {
        depth=d;
    }

    /**
     * This View needs an update.
     */
    public void update() {
        // Without a parent there is nothing to repaint, so this is a no-op.
        if(myParent!=null) myParent.invalidate();
    }

    // trigger mechanism

    /**
     * Registers a TriggerListener at this View.
     * @param l TriggerListener object
     */
    public synchronized void addTriggerListener(TriggerListener l) {
        trigSup.addTriggerListener(l);
        // A newly added listener receives an event immediately, without waiting for the next
        // trigger.
        trigger();
    }

    /**
     * Removes a TriggerListener from this View.
     * @param l TriggerListener object
     */
    public synchronized void removeTriggerListener(TriggerListener l) {
        trigSup.removeTriggerListener(l);
    }

    /**
     * Informs all TriggerListeners at this View about a TriggerEvent.
     * @param e to fire
     */
    protected void fireTriggerEvent(TriggerEvent e) {
        trigSup.fireTriggerEvent(e);
    }

    /**
     * Sends a TriggerEvent to all TriggerListeners from this View.
     */
    protected void trigger() {
        // The event source is this view.
        fireTriggerEvent(new TriggerEvent(this));
    }


    // comparable interface
    public int compareTo(View v) {
        // The order is reversed: a larger depth sorts first. Depths 10 and 50 sort as 50, 10, so
        // back views come before front views.
        return getDepth()<v.getDepth() ? 1 : getDepth()>v.getDepth() ? -1 : 0;
    }

    /**
     * Does nothing.
     */
    public void doLayout() { }

    /**
     * Paints this view on a graphics layer.
     * @param sr GDX ShapeRenderer
     */
    public abstract void paintLayer(ShapeRenderer sr);

}
