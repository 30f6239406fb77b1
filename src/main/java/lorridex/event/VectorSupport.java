package lorridex.event;

import java.util.Vector;

/** A simple support class for VectorEvents.*/
public class VectorSupport
{
    /** List of listeners*/
    protected Vector<VectorListener> listeners=new Vector<>();

    /** Add a listener that wants to listen to vector events*/
    synchronized public void addVectorListener (VectorListener sl) {listeners.addElement(sl);}

    /** remove a listener that wants to listen to vector events*/
    synchronized public void removeVectorListener (VectorListener sl) {listeners.removeElement(sl);}

    /**
     * Send a vector event to all listeners.
     */
    public void fireVectorEvent(VectorEvent e) {
        Vector listenersCopy;
        // Listeners are copied under the lock and called outside it. A listener may add or remove
        // listeners during dispatch, and those changes affect only later events.
        synchronized (this) {listenersCopy = (Vector) listeners.clone();}
        for (int i=0; i<listenersCopy.size(); i++) ((VectorListener) listenersCopy.elementAt(i)).valueChanged(e);
    } // end fireVectorEvent

}
