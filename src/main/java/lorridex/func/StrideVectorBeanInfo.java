/*
 * Describes StrideVector to JavaBeans introspection and bean builder tools: which properties,
 * listener event sets and methods it exposes, and which icon to show. Each public getter hands off
 * to a private static builder. That builder creates a new descriptor array on every call and
 * places each descriptor at the slot named by the index constants at the end of the class. Icons
 * are the exception: they are loaded once on first request and kept in static fields shared by
 * every instance.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

/**
@see lorridex.func.StrideVector
*/
public class StrideVectorBeanInfo extends SimpleBeanInfo {

	/** Override */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}
	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means tools offer no custom editor panel for StrideVector, only
		// a property sheet built from the property descriptors below.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.StrideVector.class, null);
		return beanDescriptor;
	}
	/** Override */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}
	private static PropertyDescriptor[] getPdescriptor() {
		// The length must equal the number of PROPERTY_ constants, five here with indices 0 to 4;
		// adding an index of 5 without growing the array would throw
		// ArrayIndexOutOfBoundsException.
		PropertyDescriptor[] properties = new PropertyDescriptor[5];
		// Each constructor finds the named getter and setter on StrideVector by reflection and
		// throws IntrospectionException if either is missing. The catch then leaves that slot and
		// every later slot null, but the partly filled array is still returned.
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.StrideVector.class, "isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_maxVal] = new PropertyDescriptor("maxVal", lorridex.func.StrideVector.class, "getMaxVal", "setMaxVal");
			properties[PROPERTY_minVal] = new PropertyDescriptor("minVal", lorridex.func.StrideVector.class, "getMinVal", "setMinVal");
			properties[PROPERTY_outputSize] = new PropertyDescriptor("outputSize", lorridex.func.StrideVector.class, "getOutputSize", "setOutputSize");
			// A null write method makes outputVector read-only, and marking it hidden keeps it off
			// the normal property sheet.
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.StrideVector.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden( true );
		} catch(IntrospectionException e) {e.printStackTrace();}
		return properties;
	}
	/** Override */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}
	/** Override */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
		try {
			// Each event set names the listener interface, the listener method that fires, and the
			// add and remove registration methods, which must exist on StrideVector with exactly
			// these names.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.StrideVector.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener]  = new EventSetDescriptor(lorridex.func.StrideVector.class, "vectorListener",  VectorListener.class,  new String[] {"valueChanged"},  "addVectorListener", "removeVectorListener");
		} catch(IntrospectionException e) {e.printStackTrace();}
		return eventSets;
	}
	/** Override */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}
	/** Override */
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[1];
		try{
			// getMethod matches only a public trigger method taking no arguments; if it cannot be
			// found, the exception is dropped and slot 0 stays null.
			methods[ METHOD_trigger0 ] = new MethodDescriptor( lorridex.func.StrideVector.class.getMethod("trigger", new Class[] {}));
			methods[ METHOD_trigger0 ].setDisplayName("");
		} catch(Exception e) { }
		return methods;
	}

	/** Override */
	public java.awt.Image getIcon(int iconKind) {
		// An iconKind matching none of the four cases leaves image null, so null is returned.
		Image image=null;
		switch ( iconKind )
		{
		case ICON_COLOR_16x16:
			if ( iconNameC16 == null  )  return null;
			else {
				// loadImage resolves the name as a resource relative to this class and yields null
				// when it is absent; the cache then stays null, and the load is tried again on the
				// next call.
				if( iconColor16 == null ) iconColor16 = loadImage( iconNameC16 );
				image = iconColor16;
			}
			break;
		case ICON_COLOR_32x32:
			if ( iconNameC32 == null )  return null;
			else{
				if( iconColor32 == null ) iconColor32 = loadImage( iconNameC32 );
				image = iconColor32;
			}
			break;
		case ICON_MONO_16x16:
			if ( iconNameM16 == null )  return null;
			else{
				if( iconMono16 == null ) iconMono16 = loadImage( iconNameM16 );
				image = iconMono16;
			}
			break;
		case ICON_MONO_32x32:
			if ( iconNameM32 == null )  return null;
			else{
				if( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
				image = iconMono32;
			}
			break;
		}
		return image;
	}

	/**
	 * An index of -1 tells introspection there is no default property; the event index below means
	 * the same for event sets.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_maxVal = 1;
	private static final int PROPERTY_minVal = 2;
	private static final int PROPERTY_outputSize = 3;
	private static final int PROPERTY_outputVector = 4;
	private static final int METHOD_trigger0 = 0;
	private static final int EVENT_triggerListener = 0;
	private static final int EVENT_vectorListener = 1;

	/**
	 * Static, so one loaded image serves every instance of this BeanInfo; each stays null until
	 * its first successful load.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the colour 16x16 icon has a resource path. The three null names make getIcon return
	 * null for those kinds without trying a load.
	 */
	private static String iconNameC16 = "/lorridex/resources/StrideVector16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
}
