package lorridex.event;

import java.util.EventListener;

/**
 *  This listener is meant to listen to StopEvents coming from a TimerPanel.
 */

public interface TimerStopListener extends EventListener {
  /** method called by StopEvents*/
  public void stop(StopEvent e);
  
} // End TimerStopListener
