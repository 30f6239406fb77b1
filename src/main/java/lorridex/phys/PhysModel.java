package lorridex.phys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.TriggerSupport;

/**
 * This is the base for models that notify TriggerListeners. Subclasses call trigger() after a
 * state change.
 */
public class PhysModel implements Serializable {

	/** Support for triggers */
	protected transient TriggerSupport trigSup = new TriggerSupport();

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		trigSup = new TriggerSupport();
	}

	/**
	 * Add a TriggerListener
	 */
	public synchronized void addTriggerListener(TriggerListener l) {
		trigSup.addTriggerListener(l);
	}

	/**
	 * Remove a TriggerListener
	 */
	public synchronized void removeTriggerListener(TriggerListener l) {
		trigSup.removeTriggerListener(l);
	}

	/**
	 * Notify all listeners when the trigger event occurs.
	 */
	public void fireTriggerEvent(TriggerEvent e) {
		trigSup.fireTriggerEvent(e);
	}


	/**
	 * Fire a trigger event for Beans
	 */

	public void trigger() {
		fireTriggerEvent(new TriggerEvent(this));
	}
}
