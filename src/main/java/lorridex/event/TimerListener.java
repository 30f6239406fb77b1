package lorridex.event;

import java.util.EventListener;

/**
 *  This listener is meant to listen to next step and restart events that normally
 *  come from a timer panel.
 *  A NextStepEvent occurs when the time has progressed to a certain new value.
 *  Listeners should then move their calculation to the new time.
 *  A RestartEvent occurs when a new time has started. Listeners should then
 *  set their calculation to the time given in the event object.
 */
public interface TimerListener extends EventListener {
  /** The method called by NextStepEvents*/
  public void nextStep(NextStepEvent e);
  /** The method called by RestartEvents*/
  public void restart(RestartEvent e);
  
} // End TimerListener
