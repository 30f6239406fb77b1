/*
 * Exposes TrapezoidFunction to JavaBeans introspection and builder tools. It declares nine
 * properties: write-only input properties and read-only output properties are hidden, while
 * offset, period, pulseWidth, scale and autoTriggered stay editable. It also declares two listener
 * event sets and the trigger method. Each public getter delegates to a private static builder that
 * returns a newly built array, using the index constants declared last so each descriptor lands in
 * its own slot. Icon images are loaded lazily and shared through static fields.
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
@see lorridex.func.TrapezoidFunction
*/
public class TrapezoidFunctionBeanInfo extends SimpleBeanInfo {

	/** Override */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}
	private static BeanDescriptor getBdescriptor() {
		// No customizer class is supplied, so tools build a generic editor from the property
		// descriptors.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.TrapezoidFunction.class, null);
		return beanDescriptor;
	}
	/** Override */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}
	private static PropertyDescriptor[] getPdescriptor() {
		// Nine slots for PROPERTY_ constants 0 through 8; adding a property means growing this
		// array and adding a new distinct index.
		PropertyDescriptor[] properties = new PropertyDescriptor[9];
		try {
			// Each descriptor binds a property name to accessor methods found by reflection on
			// TrapezoidFunction. A missing method raises IntrospectionException, which abandons
			// the remaining assignments and leaves their slots null.
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.TrapezoidFunction.class, "isAutoTriggered", "setAutoTriggered");
			// A null read method makes inputValue write-only: tools can feed values into it but
			// never read it back, and hiding it keeps it off the editor.
			properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", lorridex.func.TrapezoidFunction.class, null, "setInputValue");
			properties[PROPERTY_inputValue].setHidden( true );
			properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.TrapezoidFunction.class, null, "setInputVector");
			properties[PROPERTY_inputVector].setHidden( true );
			properties[PROPERTY_offset] = new PropertyDescriptor("offset", lorridex.func.TrapezoidFunction.class, "getOffset", "setOffset");
			// The outputs have getters only, so they are read-only, and hiding them leaves the
			// editor showing just the tunable parameters.
			properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", lorridex.func.TrapezoidFunction.class, "getOutputValue", null);
			properties[PROPERTY_outputValue].setHidden( true );
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.TrapezoidFunction.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden( true );
			// Editing period or pulseWidth goes through TrapezoidFunction's overrides, which
			// rebuild the corner points. setPulseWidth keeps only the fractional part of any value
			// other than 1, so an entered 1.25 is stored as 0.25, while 1 stays 1.
			properties[PROPERTY_period] = new PropertyDescriptor("period", lorridex.func.TrapezoidFunction.class, "getPeriod", "setPeriod");
			properties[PROPERTY_pulseWidth] = new PropertyDescriptor("pulseWidth", lorridex.func.TrapezoidFunction.class, "getPulseWidth", "setPulseWidth");
			properties[PROPERTY_scale] = new PropertyDescriptor("scale", lorridex.func.TrapezoidFunction.class, "getScale", "setScale");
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
		// Two event sets, at indices 0 and 1 as given by the EVENT_ constants.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
		try {
			// triggerListener delivers sourceChanged notifications and vectorListener delivers
			// valueChanged ones; each needs matching add and remove methods on TrapezoidFunction.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.TrapezoidFunction.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.TrapezoidFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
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
			// Only a public trigger taking no arguments qualifies; if it is absent, the exception
			// is swallowed and slot 0 remains null.
			methods[ METHOD_trigger0 ] = new MethodDescriptor( lorridex.func.TrapezoidFunction.class.getMethod("trigger", new Class[] {}));
			methods[ METHOD_trigger0 ].setDisplayName("");
		} catch(Exception e) { }
		return methods;
	}

	/** Override */
	public java.awt.Image getIcon(int iconKind) {
		// Returned unchanged, as null, when iconKind matches none of the cases.
		Image image=null;
		switch ( iconKind )
		{
		case ICON_COLOR_16x16:
			if ( iconNameC16 == null  )  return null;
			else {
				// The first request loads the image from the classpath relative to this class;
				// later requests reuse the cached copy, and a null result is retried next time.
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
	 * -1 marks that no property and no event set is the default.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;
	/**
	 * Each index locates a descriptor in the property array and must be unique and below its
	 * length of 9.
	 */
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_inputValue = 1;
	private static final int PROPERTY_inputVector = 2;
	private static final int PROPERTY_offset = 3;
	private static final int PROPERTY_outputValue = 4;
	private static final int PROPERTY_outputVector = 5;
	private static final int PROPERTY_period = 6;
	private static final int PROPERTY_pulseWidth = 7;
	private static final int PROPERTY_scale = 8;
	private static final int METHOD_trigger0 = 0;
	private static final int EVENT_triggerListener = 0;
	private static final int EVENT_vectorListener = 1;

	/**
	 * Static cache, so every instance of this BeanInfo shares the same loaded images.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the colour 16x16 icon is provided; the other three kinds return null without a load
	 * attempt.
	 */
	private static String iconNameC16 = "/lorridex/resources/TrapezoidFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
}
