package lorridex.event;

import java.util.EventListener;

/**
 *  This listener is meant to listen to switch events, be they simple or complex.
 */

public interface SwitchListener extends EventListener {

  /** Method called by SwitchEvents*/
  public void valueChanged(SwitchEvent e);
  
} // End SwitchListener
