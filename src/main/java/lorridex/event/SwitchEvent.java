package lorridex.event;

import java.util.EventObject;

/**
 *  A SwitchEvent signals a change of state or trigger of a Switch bean.
 *  The getValue function returns the number contained in the event. The
 *  function getState can be used to access the state that can be
 *  true or false.
 */
public class SwitchEvent extends EventObject {

  protected int number;
  protected boolean state;
  protected boolean exclusive;

  /** Event Constructor. An empty trigger event is defined. State is assumed true. */
  public SwitchEvent(Object source) {
    // A bare trigger carries number 0 and state true, and is not exclusive.
    this(source, 0, true, false);
  }

  /** Event Constructor. An standard event with number and state.*/
  public SwitchEvent(Object source, int number, boolean state) {
    // Events built this way are never exclusive, so MultiSwitch handles them like any other bean.
    this(source, number, state, false);
  }

  /** Event Constructor. An exclusive event has only meaning for MultiSwitch*/
  public SwitchEvent(Object source, int number, boolean state, boolean exclusive) {
    super(source);
    this.number=number;
    this.state=state;
    this.exclusive=exclusive;
  }

  /** returns the number contained in the event*/
  public int getValue() {
    return number;
  }

  /** returns the state of the switch where the event comes from*/
  public boolean getState() {
    return state;
  }

  /**
   *  returns true if the event is exclusive. An exclusive event has only
   *  meaning for MultiSwitch. Other beans may ignore it.
   */
  public boolean isExclusive() {
    return exclusive;
  }
  
} // End SwitchEvent
