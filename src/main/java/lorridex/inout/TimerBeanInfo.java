package lorridex.inout;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The BeanInfo class for the <code>Timer</code> class explicitly gives all
 * the necessary information for the BeanBox to the bean <code>Timer</code>.
 */
public class TimerBeanInfo extends SimpleBeanInfo {

	/* property index constants */
	private static final int PROPERTY_bordered = 0;
	/**
	 * Each constant is a slot in the array from getPdescriptor, so the values must stay unique and
	 * below its length of 7.
	 */
	private static final int PROPERTY_delay = 1;
	private static final int PROPERTY_explanation = 2;
	private static final int PROPERTY_startTime = 3;
	private static final int PROPERTY_stopTime = 4;
	private static final int PROPERTY_time = 5;		
	private static final int PROPERTY_timeIncrement = 6;

	/* event index constants */
	private static final int EVENT_timerListener = 0;
	private static final int EVENT_timerStopListener = 1;

	/* default property and event indices */
	private static final int defaultPropertyIndex = -1; 
	private static final int defaultEventIndex = -1;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.inout.Timer.class, null);
			return beanDescriptor;
	}

	/**
	 * Returns the PropertyDescriptor of the properties bound to this Bean. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */
	private static PropertyDescriptor[] getPdescriptor(){
		// The size must equal the number of PROPERTY_ constants; unassigned slots stay null.
		PropertyDescriptor[] properties = new PropertyDescriptor[7];

		// A failing descriptor prints its trace, and the array is returned with the remaining
		// slots null.
		try {
			// -- appearance --

			// Defines if the TimerBean will be displayed with a border
			properties[PROPERTY_bordered] = new PropertyDescriptor("bordered", lorridex.inout.Timer.class, "isBordered", "setBordered");

			// -- operational --

			// The pause between two calculation steps issued by the timer
			properties[PROPERTY_delay] = new PropertyDescriptor("delay", lorridex.inout.Timer.class, "getDelay", "setDelay");

			// The explanation text shown together with the slider in the timer.
			properties[PROPERTY_explanation] = new PropertyDescriptor("explanation", lorridex.inout.Timer.class, "getExplanation", "setExplanation");

			// The start time of the Timer.
			properties[PROPERTY_startTime] = new PropertyDescriptor("startTime", lorridex.inout.Timer.class, "getStartTime", "setStartTime");

			// The stop time of the Timer.
			properties[PROPERTY_stopTime] = new PropertyDescriptor("stopTime", lorridex.inout.Timer.class, "getStopTime", "setStopTime");

			// The current time of the timer (hidden property)
			properties[PROPERTY_time] = new PropertyDescriptor("time", lorridex.inout.Timer.class, "getTime", null);
			// time has no setter, so it is read-only. It is also hidden from the property sheet.
			properties[PROPERTY_time].setHidden(true);
			
			// The time increment for each calculation step.
			properties[PROPERTY_timeIncrement] = new PropertyDescriptor("timeIncrement", lorridex.inout.Timer.class, "getTimeIncrement", "setTimeIncrement");

		} catch(IntrospectionException e) {
			e.printStackTrace();
		}

		return properties;
	}

	// EventSet array
	/**
	 * Returns the EvenSetDescriptor of the event sets fired by this bean. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

		try {
			// The names "nextStep" and "restart" must match methods of TimerListener; otherwise
			// this throws and the slot stays null.
			eventSets[EVENT_timerListener] = new EventSetDescriptor(lorridex.inout.Timer.class, 
												"timerListener", 
												lorridex.event.TimerListener.class, 
												new String[] {"nextStep", "restart"}, 
												"addTimerListener", 
												"removeTimerListener");
			// "stop" must name a method of TimerStopListener.
			eventSets[EVENT_timerStopListener] = new EventSetDescriptor(lorridex.inout.Timer.class, 
												"timerStopListener", 
												lorridex.event.TimerStopListener.class, 
												new String[] {"stop"}, 
												"addTimerStopListener", 
												"removeTimerStopListener");
									  
		}
		catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

	// Method array 
	/**
	 * Returns the MethodDescriptor of the Bean's methods. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */ 

	private static MethodDescriptor[] getMdescriptor(){
		// An empty array, unlike null, declares that no methods are exposed.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}

	/**
	 * Images are cached statically after the first load and shared by all instances.
	 */
	private static java.awt.Image iconColor16 = null;
	private static java.awt.Image iconColor32 = null;
	private static java.awt.Image iconMono16 = null;
	private static java.awt.Image iconMono32 = null;
	private static String iconNameC16 = "/lorridex/resources/Timer16.gif";
	/**
	 * Only the colour icons have files, so both mono kinds return null.
	 */
	private static String iconNameC32 = "/lorridex/resources/Timer32.gif";
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	//  BeanDescriptor methods
	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

	//  Property methods
	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

	//  Event methods
	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

	//  Method methods
	public MethodDescriptor[] getMethodDescriptors(){
		return getMdescriptor();
	}

	//  Determination of the index number of the default property and event
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	//  Icons
	public java.awt.Image getIcon(int iconKind){
		java.awt.Image image = null;
		// Unknown kinds return null. A failed load leaves the cache null, so the next call tries
		// again.
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16 :
				if (iconNameC16 != null) {
					if (iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					image = iconColor16;
				}
				break;
			case BeanInfo.ICON_COLOR_32x32 :
				if (iconNameC32 != null) {
					if (iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					image = iconColor32;
				}
				break;
			case BeanInfo.ICON_MONO_16x16 :
				if (iconNameM16 != null) {
					if (iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					image = iconMono16;
				}
				break;
			case BeanInfo.ICON_MONO_32x32 :
				if (iconNameM32 != null) {
					if (iconMono32 == null)
						iconMono32 = loadImage(iconNameM32);
					image = iconMono32;
				}
				break;
		}
		return image;
	}
}
