/*
 * Supplies JavaBeans metadata for SumVectorFunction, covering four properties, one vectorListener
 * event set and two method descriptors. The method descriptors are the no-argument trigger and the
 * two-argument setInputVector, which is appended after the fixed-size trigger array is built. As
 * in the other builders, each getter constructs fresh descriptor arrays from private static
 * helpers keyed by the constants at the end. Icons are cached in static fields after their first
 * load.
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
import lorridex.math.DVector;

/**
@see lorridex.func.SumVectorFunction
*/
public class SumVectorFunctionBeanInfo extends SimpleBeanInfo {

	/** Override */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.SumVectorFunction.class, null);
		return beanDescriptor;
	}
	/** Override */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}
	private static PropertyDescriptor[] getPdescriptor() {
		// Four slots, matching PROPERTY_ indices 0 to 3.
		PropertyDescriptor[] properties = new PropertyDescriptor[4];
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.SumVectorFunction.class, "isAutoTriggered", "setAutoTriggered");
			// Reads combineMode through an "is" accessor, so the introspector expects
			// isCombineMode to exist exactly as named alongside setCombineMode.
			properties[PROPERTY_combineMode] = new PropertyDescriptor("combineMode", lorridex.func.SumVectorFunction.class, "isCombineMode", "setCombineMode");
			// The property name NInput keeps its capitalisation, and its accessors must be
			// getNInput and setNInput.
			properties[PROPERTY_NInput] = new PropertyDescriptor("NInput", lorridex.func.SumVectorFunction.class, "getNInput", "setNInput" );
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.SumVectorFunction.class, "getOutputVector", null);
			// The read-only outputVector is hidden from the property sheet.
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
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.SumVectorFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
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
		// Sized for the trigger descriptor alone; the array is enlarged below because Java arrays
		// cannot grow in place.
		MethodDescriptor[] methods = new MethodDescriptor[1];
		try{
			methods[ METHOD_trigger0 ] = new MethodDescriptor( lorridex.func.SumVectorFunction.class.getMethod("trigger", new Class[] {}));
			methods[ METHOD_trigger0 ].setDisplayName("");
		} catch(Exception e) { }

		// append a descriptor for the indexed input setter
		int len0 = methods.length;
		// For example, len0 is 1, so methodsNew has 2 slots: the trigger descriptor is copied to
		// index 0, and index 1 is left for setInputVector.
		MethodDescriptor[] methodsNew = new MethodDescriptor[ len0+1 ];
		for( int i = 0; i < len0; i++ )
			methodsNew[i] = methods[i];
		methods = methodsNew;

		try{
			// Integer.TYPE selects a primitive int first parameter; getMethod needs the exact
			// parameter types, so a method declared with Integer would not match. If the lookup
			// fails, index 1 stays null.
			methods[len0] = new MethodDescriptor( lorridex.func.SumVectorFunction.class.getMethod("setInputVector", new Class[] { Integer.TYPE, DVector.class } ) );
			methods[len0].setDisplayName("");
		} catch(Exception e) { }
		// The returned array holds two entries even when one or both lookups failed.
		return methods;
	}

	/** Override */
	public java.awt.Image getIcon(int iconKind) {
		// Stays null for any iconKind not handled below.
		Image image=null;
		switch ( iconKind )
		{
		case ICON_COLOR_16x16:
			if ( iconNameC16 == null  )  return null;
			else {
				// Loads on first request via the class's resource lookup and caches the image for
				// later calls.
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
	 * Neither a default property nor a default event set is chosen.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_combineMode = 1;
	private static final int PROPERTY_NInput = 2;
	private static final int PROPERTY_outputVector = 3;
	private static final int METHOD_trigger0 = 0;
	private static final int EVENT_vectorListener = 0;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the colour 16x16 path is set, so the remaining icon kinds always yield null.
	 */
	private static String iconNameC16 = "/lorridex/resources/SumVectorFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
}
