package lorridex.event;

import java.util.EventObject;

/** A simple StopEvent. See the class TimerStopListener for more information. */

public class StopEvent extends EventObject {

  /** The time contained in the event*/
  protected double stopTime;

  /** Event Constructor. No information included*/
  public StopEvent(Object source) {
    // With no time given, stopTime stays 0, and that is what getValue returns.
    super(source);
  }

  /** Event Constructor. Contains Information about the new time.*/
  public StopEvent(Object source, double time) {
    super(source);
    this.stopTime=time;
  }

  /** returns the time contained in the event*/
  public double getValue() {
    return stopTime;
  }
  
} // End StopEvent
