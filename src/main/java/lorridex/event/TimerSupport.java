package lorridex.event;

import java.util.Vector;

/** A simple support class for TimerEvents.*/
public class TimerSupport {

  /** List of listeners*/
  protected Vector<TimerListener> listeners=new Vector<>();

  /** Add a listener that wants to listen to NextStepEvents and RestartEvents*/
  synchronized public void addTimerListener (TimerListener sl) {listeners.addElement(sl);}

  /** remove a listener that wants to listen to NextStepEvents and RestartEvents*/
  synchronized public void removeTimerListener (TimerListener sl) {listeners.removeElement(sl);}

  /**
   * Send a NextStepEvent event to all listeners.
   */
  public void fireNextStepEvent(NextStepEvent e) {
    Vector listenersCopy;
    synchronized (this) {
      // Listeners are copied under the lock and called outside it. A listener may add or remove
      // listeners during dispatch, and those changes affect only later events.
      listenersCopy = (Vector) listeners.clone();
    }

    for (int i=0; i<listenersCopy.size(); i++)
      ((TimerListener) listenersCopy.elementAt(i)).nextStep(e);
  } // end fireNextStepEvent
  
  /**
   * Send a RestartEvent event to all listeners.
   */
  public void fireRestartEvent(RestartEvent e) {
    Vector listenersCopy;
    synchronized (this) {
      // Uses the same copy-then-call pattern as fireNextStepEvent, so registering during a restart
      // affects only later events.
      listenersCopy = (Vector) listeners.clone();
    }

    for (int i=0; i<listenersCopy.size(); i++)
      ((TimerListener) listenersCopy.elementAt(i)).restart(e);
  } // end fireRestartEvent

  
  
} // End TimerSupport
