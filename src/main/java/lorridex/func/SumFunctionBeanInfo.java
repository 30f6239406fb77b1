/*
 * Gives JavaBeans tools the metadata for SumFunction: five properties, one vectorListener event
 * set and a trigger method. Three of the five properties are hidden. Every getter rebuilds its
 * descriptor array from scratch through a private static helper, indexed by the constants declared
 * at the bottom. Icon images are loaded lazily into static fields shared across instances.
 */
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
@see lorridex.func.SumFunction
*/
public class SumFunctionBeanInfo extends SimpleBeanInfo {

	/** Override */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}
	private static BeanDescriptor getBdescriptor() {
		// With no customizer class given, builder tools edit SumFunction only through the generic
		// property sheet.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.SumFunction.class, null);
		return beanDescriptor;
	}
	/** Override */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}
	private static PropertyDescriptor[] getPdescriptor() {
		// Five slots, one for each PROPERTY_ constant from 0 to 4; the two must be kept in step
		// when a property is added or removed.
		PropertyDescriptor[] properties = new PropertyDescriptor[5];
		try {
			// Accessor names are resolved reflectively against SumFunction. If any is missing,
			// IntrospectionException skips the remaining assignments, so those slots come back
			// null.
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.SumFunction.class, "isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_inputLength] = new PropertyDescriptor("inputLength", lorridex.func.SumFunction.class, "getInputLength", "setInputLength");
			// inputVector has both a getter and a setter yet is hidden, so it can be wired or read
			// programmatically but is not shown for direct editing.
			properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.SumFunction.class, "getInputVector", "setInputVector");
			properties[PROPERTY_inputVector].setHidden( true );
			// outputValue and outputVector get null write methods, which makes them read-only
			// results; both are also hidden.
			properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", lorridex.func.SumFunction.class, "getOutputValue", null);
			properties[PROPERTY_outputValue].setHidden( true );
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.SumFunction.class, "getOutputVector", null);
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
		// Only one event set is declared, so EVENT_vectorListener is 0.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
			// Listeners registered through addVectorListener receive valueChanged calls; the
			// remove method must also exist on SumFunction or the whole descriptor fails.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.SumFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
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
			// Looks up the public no-argument trigger method; any failure is silently absorbed,
			// leaving slot 0 null.
			methods[ METHOD_trigger0 ] = new MethodDescriptor( lorridex.func.SumFunction.class.getMethod("trigger", new Class[] {}));
			methods[ METHOD_trigger0 ].setDisplayName("");
		} catch(Exception e) { }
		return methods;
	}

	/** Override */
	public java.awt.Image getIcon(int iconKind) {
		Image image=null;
		switch ( iconKind )
		{
		case ICON_COLOR_16x16:
			// A null name short-circuits to null before touching the cache.
			if ( iconNameC16 == null  )  return null;
			else {
				// The image is fetched from the classpath once and reused; a failed fetch leaves
				// the field null and is retried next time.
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
	 * -1 signals that neither a default property nor a default event set is designated.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_inputLength = 1;
	private static final int PROPERTY_inputVector = 2;
	private static final int PROPERTY_outputValue = 3;
	private static final int PROPERTY_outputVector = 4;
	private static final int METHOD_trigger0 = 0;
	private static final int EVENT_vectorListener = 0;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Of the four icon kinds, only colour 16x16 has a resource name, so it is the only one ever
	 * loaded.
	 */
	private static String iconNameC16 = "/lorridex/resources/SumFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
}
