package lorridex.event;

import java.util.EventObject;

/** A simple NextStepEvent. See the class TimerListener for more information. */

public class NextStepEvent extends EventObject {

  /**
   *  Contains information about the new time at which the calculation has progressed to.
   */
  protected double time;

  /** Event Constructor. No information included*/
  public NextStepEvent(Object source) {
    // With no time given, getValue returns 0.
    super(source);
  }

  /** Event Constructor. Contains Information about the new time.*/
  public NextStepEvent(Object source, double time) {
    super(source);
    this.time=time;
  }

  /** returns the time from the event.*/
  public double getValue() {
    return time;
  }
  
} // End NextStepEvent
