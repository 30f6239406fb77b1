package lorridex.phys;

import lorridex.event.TriggerListener;

/**
 * Base class for sources of two-dimensional waves.
 *
 * Subclasses implement different types of sources
 * by stirring a ripple tank.
 */

public abstract class WaveSource extends PhysModel {

  /**
   * Default constructor
   */
  public WaveSource() {
  }

  /**
   * trigger fires at once, so a newly added listener does not have to wait for the next change.
   */
  public synchronized void addTriggerListener ( TriggerListener l ) {
    super.addTriggerListener(l);
    // if a new listener has appeared, we immediately fire an event
    trigger();
  }

  public abstract void stirTank(RippleTank tank, double time);
}
