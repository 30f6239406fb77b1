package lorridex.func;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.TriggerSupport;
import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.event.VectorSupport;

/**
 * Abstract base class for GenericNdFunction and GenericVectorFunction.
 * It contains trigger and vector listener-support.
 * 
 */
public abstract class GenericFunction
{
	/**
	 * Starts true, so input setters in subclasses recompute and fire at once unless this is
	 * switched off.
	 */
	protected boolean autoTriggered = true;
	/**
	 * transient: the listener registries are excluded from serialization.
	 */
	protected transient TriggerSupport trigSup = new TriggerSupport();
	protected transient VectorSupport vecSup = new VectorSupport();

	/** computes the output value and fires a vector event to all registered
	 * listeners.
	 */
	public void trigger()
	{
		// This event carries only the source; subclasses override to attach the computed vectors.
		compute();
		fireVectorEvent(new VectorEvent(this));
	}
	/** 
	 * computes the output and fires a trigger event to all
	 * registered listeners.
	 */
	public void inform()
	{
		// Compute runs before firing so listeners read up-to-date outputs.
		compute();
		fireTriggerEvent(new TriggerEvent(this));
	}
	public boolean isAutoTriggered()
	{
		return autoTriggered;
	}
	public void setAutoTriggered( boolean autoTriggered )
	{
		this.autoTriggered = autoTriggered;
	}
    
	/**
	 * Add a listener to the trigger event. The listener will immediately 
	 * receive a trigger event.
	 * 
	 * @param l the trigger listener to add
	 */
	public synchronized void addTriggerListener( TriggerListener l )
	{
		// The new listener is informed at once after a fresh compute; already registered listeners
		// receive this event too.
		trigSup.addTriggerListener(l);
		inform();
	}

	/**
	 * Remove a trigger listener.
	 * 
	 * @param l the trigger listener to remove
	 */
	public synchronized void removeTriggerListener( TriggerListener l )
	{
		trigSup.removeTriggerListener( l );
	}
    
	/**
	 * Forward a trigger event to all registered listeners.
	 * 
	 * @param e the trigger event to forward
	 */
	public void fireTriggerEvent( TriggerEvent e )
	{
		trigSup.fireTriggerEvent(e);
	}
    
	/**
	 * Add a listener to the vector event.
	 * 
	 * @param listener the vector listener to add
	 */
	public synchronized void addVectorListener(VectorListener listener)
	{
		vecSup.addVectorListener(listener);
	}

	/**
	 * Remove a vector listener.
	 * 
	 * @param listener the vector listener to remove
	 */
	public synchronized void removeVectorListener(VectorListener listener)
	{
		vecSup.removeVectorListener(listener);
	}
    
	/**
	 * Forward a vector event to all listeners.
	 * 
	 * @param e the vector event to forward
	 */
	public void fireVectorEvent(VectorEvent e)
	{
		vecSup.fireVectorEvent(e);
	}
	/**
	 * Compute the outputValue(s).
	 */
	protected abstract void compute();
}
