package lorridex.event;

import java.util.Vector;

/** A simple support class for TriggerEvents.*/
public class TriggerSupport {

  /** List of listeners*/
  protected Vector<TriggerListener> listeners = new Vector<>();

  /** Add a listener that wants to listen to Trigger events*/
  synchronized public void addTriggerListener (TriggerListener sl) {
    listeners.addElement(sl);
  }

  /** remove a listener that wants to listen to Trigger events*/
  synchronized public void removeTriggerListener (TriggerListener sl) {
    listeners.removeElement(sl);
  }

  /**
   * Send a Trigger event to all listeners.
   */
  public void fireTriggerEvent(TriggerEvent e) {
    Vector listenersCopy;
    synchronized (this) {
      // Listeners are copied under the lock and called outside it. A listener may add or remove
      // listeners during dispatch, and those changes affect only later events.
      listenersCopy = (Vector) listeners.clone();
    }

    for (int i=0; i<listenersCopy.size(); i++)
      ((TriggerListener) listenersCopy.elementAt(i)).sourceChanged(e);
  } // end fireTriggerEvent
  
} // End TriggerSupport
