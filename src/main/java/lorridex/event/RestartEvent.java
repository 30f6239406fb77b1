package lorridex.event;

import java.util.EventObject;

/** A simple RestartEvent. See the class TimerListener for more information. */

public class RestartEvent extends EventObject {

  /**
   *  Contains information about the new starting time at which the calculation
   *  has now jumped to.
   */
  protected double startTime;

  /** Event Constructor. No information included*/
  public RestartEvent(Object source) {
    // With no time given, startTime stays 0, and that is what getValue returns.
    super(source);
  }

  /** Event Constructor. Contains Information about the new time.*/
  public RestartEvent(Object source, double time) {
    super(source);
    this.startTime=time;
  }

  /** returns the time contained in the event.*/
  public double getValue() {
    return startTime;
  }
  
}
