package lorridex.event;

import java.util.Vector;

/** A simple support class for TimerStopEvents.*/
public class TimerStopSupport {

  /** List of listeners*/
  protected Vector<TimerStopListener> listeners=new Vector<>();

  /** Add a listener that wants to listen to StopEvents*/
  synchronized public void addTimerStopListener (TimerStopListener sl) {listeners.addElement(sl);}

  /** remove a listener that wants to listen to StopEvents*/
  synchronized public void removeTimerStopListener (TimerStopListener sl) {listeners.removeElement(sl);}

  /**
   * Send a StopEvent to all listeners.
   */
  public void fireStopEvent(StopEvent e) {
    Vector listenersCopy;
    synchronized (this) {
      // Listeners are copied under the lock and called outside it. A listener may add or remove
      // listeners during dispatch, and those changes affect only later events.
      listenersCopy = (Vector) listeners.clone();
    }

    for (int i=0; i<listenersCopy.size(); i++)
      ((TimerStopListener) listenersCopy.elementAt(i)).stop(e);
  } // end fireStopEvent
  
} // End TimerStopSupport
