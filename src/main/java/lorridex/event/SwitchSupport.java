package lorridex.event;

import java.util.Vector;

/** A simple support class for SwitchEvents.*/
public class SwitchSupport {
  

  /** List of listeners*/
  protected Vector<SwitchListener> listeners=new Vector<>();

  /** Add a listener that wants to listen to switch events*/
  synchronized public void addSwitchListener (SwitchListener sl) {listeners.addElement(sl);}

  /** remove a listener that wants to listen to switch events*/
  synchronized public void removeSwitchListener (SwitchListener sl) {listeners.removeElement(sl);}

  /**
   * Send a switch event to all listeners.
   */
  public void fireSwitchEvent(SwitchEvent e) {
    Vector listenersCopy;
    synchronized (this) {
      // Listeners are copied under the lock and called outside it. A listener may add or remove
      // listeners during dispatch, and those changes affect only later events.
      listenersCopy = (Vector) listeners.clone();
    }

    for (int i=0; i<listenersCopy.size(); i++)
      ((SwitchListener) listenersCopy.elementAt(i)).valueChanged(e);
  } // end fireSwitchEvent
  
} // End SwitchSupport
