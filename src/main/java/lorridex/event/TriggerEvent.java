package lorridex.event;

import java.util.EventObject;

/** 
 *  A simple TriggerEvent. See the TriggerListener and TriggerSupport
 *  class for more information. TriggerEvents are intended to
 *  inform other objects that another object may have changed
 */

public class TriggerEvent extends EventObject {

  public TriggerEvent(Object source) {
    // The event carries nothing but its source.
    super(source);
  }
  
} // End TriggerEvent
