package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;

/**
 * This is a Bean Information class for a bean describing a real function 
 * of one variable switched on with delay.
 */
public class DelayedOnBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Icons are cached in static fields and shared by all instances once loaded.
	 */
	private static Image	iconColor16 	= null;
	private static Image	iconColor32 	= null;
	private static Image	iconMono16 		= null;
	private static Image	iconMono32 		= null;
	/**
	 * Only the 16x16 color icon has a path; requests for the other kinds return null.
	 */
	private static String	iconNameC16 	= "/lorridex/resources/DelayedOn16.gif";
	private static String	iconNameC32 	= null;
	private static String	iconNameM16 	= null;
	private static String	iconNameM32 	= null;
	private static final int	defaultPropertyIndex	= -1;
	private static final int	defaultEventIndex	= -1;
	

	/**
	 * The only event set is vectorListener, so the array built by getEdescriptor has length 1.
	 */
	private static final int EVENT_vectorListener	= 0;

	/**
	 * PROPERTY_ constants follow the alphabetical order of the names. Each must be a distinct
	 * index below the length of 7 used in getPdescriptor.
	 */
	private static final int PROPERTY_time	= 6;
	private static final int PROPERTY_outputVector	= 5;
	private static final int PROPERTY_outputValue	= 4;
	private static final int PROPERTY_nullValue	= 3;
	private static final int PROPERTY_inputVector	= 2;
	private static final int PROPERTY_delayTime	= 1;
	private static final int PROPERTY_autoTriggered	= 0;

	// This method returns a BeanDescriptor object that identifies
	// attributes of our bean.
	private static BeanDescriptor getBdescriptor(){
		// A null customizer class means no customizer is offered for this bean.
		BeanDescriptor beanDescriptor = new BeanDescriptor(DelayedOn.class, null);
		return beanDescriptor;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor eventSets[] = new EventSetDescriptor[1];
		// If the constructor throws, the trace is printed and the returned array holds null in its
		// only slot.
		try {
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(DelayedOn.class, "vectorListener", VectorListener.class, new String[] {"valueChanged", }, "addVectorListener", "removeVectorListener");
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
		return eventSets;
	}

	private static PropertyDescriptor[] getPdescriptor(){
		PropertyDescriptor properties[] = new PropertyDescriptor[7];

		// An exception part way through leaves every later property slot null in the returned
		// array.
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", DelayedOn.class, "isAutoTriggered", "setAutoTriggered" );
			properties[PROPERTY_delayTime] = new PropertyDescriptor("delayTime", DelayedOn.class, "getDelayTime", "setDelayTime" );
			// inputVector has no getter, so it is write-only. It is hidden from the property
			// sheet.
			properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", DelayedOn.class, null, "setInputVector" );
			properties[PROPERTY_inputVector].setHidden(true);
			properties[PROPERTY_nullValue] = new PropertyDescriptor("nullValue", DelayedOn.class, "getNullValue", "setNullValue" );
			// outputValue and outputVector have no setters, so they are read-only. They are hidden
			// because they are results.
			properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", DelayedOn.class, "getOutputValue", null );
			properties[PROPERTY_outputValue].setHidden(true);
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", DelayedOn.class, "getOutputVector", null );
			properties[PROPERTY_outputVector].setHidden(true);
			properties[PROPERTY_time] = new PropertyDescriptor("time", DelayedOn.class, "getTime", "setTime" );
			// time is hidden from the property sheet, so only code can change it, through setTime.
			properties[PROPERTY_time].setHidden(true);
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
		return properties;
	}

	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor mdescriptor[] = new MethodDescriptor[1];
		// Any lookup failure is swallowed, leaving the single slot null.
		try {
			// The literal 0 is the only slot of this one-element array. getMethod also finds
			// trigger when it is inherited as a public method.
			mdescriptor[0] = new MethodDescriptor(DelayedOn.class.getMethod("trigger",new Class[] {}));
			mdescriptor[0].setDisplayName("");
		} catch(Exception ex) {}
		return mdescriptor;
	}

	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 *
	 * @return BeanDescriptor describing the editable
	 * properties of this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 *
	 * @return  An array of EventSetDescriptors describing the kinds of 
	 * events fired by this bean. May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 * <p>
	 * If a property is indexed, then its entry in the result array will
	 * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
	 * A client of getPropertyDescriptors can use "instanceof" to check
	 * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 *
	 * @return An array of MethodDescriptors describing the methods 
	 * implemented by this bean.  May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	/**
	 * A bean may have a "default" property that is the property that will
	 * mostly commonly be initially chosen for update by human's who are
	 * customizing the bean.
	 * @return  Index of default property in the PropertyDescriptor array
	 * 		returned by getPropertyDescriptors.
	 * <P>	Returns -1 if there is no default property.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	/**
	 * A bean may have a "default" event that is the event that will
	 * mostly commonly be used by human's when using the bean. 
	 * @return Index of default event in the EventSetDescriptor array
	 *		returned by getEventSetDescriptors.
	 * <P>	Returns -1 if there is no default event.
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * This method returns an image object that can be used to
	 * represent the bean in toolboxes, toolbars, etc.   Icon images
	 * will typically be GIFs, but may in future include other formats.
	 * <p>
	 * Beans aren't required to provide icons and may return null from
	 * this method.
	 * <p>
	 * There are four possible flavors of icons (16x16 color, 
	 * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
	 * support a single icon we recommend supporting 16x16 color.
	 * <p>
	 * We recommend that icons have a "transparent" background
	 * so they can be rendered onto an existing background.
	 *
	 * @param  iconKind  The kind of icon requested.  This should be
	 *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
	 *    ICON_MONO_16x16, or ICON_MONO_32x32.
	 * @return  An image object representing the requested icon.  May
	 *    return null if no suitable icon is available.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image result = null;
		// An iconKind matching none of the cases returns null.
		switch(iconKind){
			case ICON_COLOR_16x16 :
				if(iconNameC16 != null) {
					// loadImage returns null for an unreadable resource. The cache then stays null
					// and the next call retries.
					if(iconColor16 == null) iconColor16 = loadImage(iconNameC16);
					result = iconColor16;
				}
			break;
			case ICON_COLOR_32x32 :
				if(iconNameC32 != null) {
					if(iconColor32 == null) iconColor32 = loadImage(iconNameC32);
					result = iconColor32;
				}
			break;
			case ICON_MONO_16x16 :
				if(iconNameM16 != null) {
					if(iconMono16 == null) iconMono16 = loadImage(iconNameM16);
					result = iconMono16;
				}
			break;
			case ICON_MONO_32x32 :
				if(iconNameM32 != null) {
					if(iconMono32 == null) iconMono32 = loadImage(iconNameM32);
					result = iconMono32;
				}
			break;
		}
		return result;
	}

}
