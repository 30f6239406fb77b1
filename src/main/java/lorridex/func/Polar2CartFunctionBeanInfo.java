/*
 * Describes Polar2CartFunction to JavaBeans introspection with explicit descriptors instead of
 * reflection-based discovery. Each public getter delegates to a private static factory that builds
 * a fresh array on every call, so a caller that edits the result does not affect later callers. Of
 * the seven properties only autoTriggered stays visible; the vector properties, the polar inputs
 * and the Cartesian outputs are all hidden. The bean offers one VectorListener event set and
 * publishes trigger() as its only method, and its one icon is loaded lazily into static fields.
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

public class Polar2CartFunctionBeanInfo extends SimpleBeanInfo {

	// Bean descriptor//GEN-FIRST:BeanDescriptor
	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means builder tools get no custom customizer panel and fall back
		// to the property sheet.
		BeanDescriptor beanDescriptor = new BeanDescriptor(Polar2CartFunction.class, null); //GEN-HEADEREND:BeanDescriptor

// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	} //GEN-LAST:BeanDescriptor

	// Property identifiers//GEN-FIRST:Properties
	private static final int PROPERTY_autoTriggered = 0;
	/**
	 * Each constant is a slot in the properties array, so the values must stay distinct and cover
	 * 0 to length-1; a gap leaves a null slot, and a repeat overwrites an earlier descriptor.
	 */
	private static final int PROPERTY_inputVector = 1;
	private static final int PROPERTY_outputVector = 2;
	private static final int PROPERTY_phi = 3;
	private static final int PROPERTY_r = 4;
	private static final int PROPERTY_x = 5;
	private static final int PROPERTY_y = 6;

	// Property array 
	private static PropertyDescriptor[] getPdescriptor() {
		// The length 7 must match the seven PROPERTY_ constants.
		PropertyDescriptor[] properties = new PropertyDescriptor[7];
	
		try {
			// autoTriggered is the one descriptor not marked hidden, so it is the only property a
			// property sheet offers for editing.
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", Polar2CartFunction.class, "isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", Polar2CartFunction.class, "getInputVector", "setInputVector");
			properties[PROPERTY_inputVector].setHidden(true); 
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", Polar2CartFunction.class, "getOutputVector", "setOutputVector");
			properties[PROPERTY_outputVector].setHidden(true); 
			// A null read-method name makes phi, and r below, write-only; x and y are the reverse,
			// read-only with a null write method.
			properties[PROPERTY_phi] = new PropertyDescriptor("phi", Polar2CartFunction.class, null, "setPhi");
			properties[PROPERTY_phi].setHidden(true); 
			properties[PROPERTY_r] = new PropertyDescriptor("r", Polar2CartFunction.class, null, "setR");
			properties[PROPERTY_r].setHidden(true); 
			properties[PROPERTY_x] = new PropertyDescriptor("x", Polar2CartFunction.class, "getX", null);
			properties[PROPERTY_x].setHidden(true); 
			properties[PROPERTY_y] = new PropertyDescriptor("y", Polar2CartFunction.class, "getY", null);
			properties[PROPERTY_y].setHidden(true); 
		} catch (IntrospectionException e) {
			// A failing descriptor skips every later assignment, so that slot and all after it
			// stay null in the array that is still returned.
			e.printStackTrace();
		}//GEN-HEADEREND:Properties
	
// Here you can add code for customizing the properties array.
	
		return properties;
	}//GEN-LAST:Properties

	// EventSet identifiers//GEN-FIRST:Events
	private static final int EVENT_vectorListener = 0;

	// EventSet array
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
	
		try {
			// addVectorListener and removeVectorListener must exist on the bean and take a
			// VectorListener, whose valueChanged is the only listener method listed.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(Polar2CartFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}//GEN-HEADEREND:Events
	
// Here you can add code for customizing the event sets array.
	
		return eventSets;
	}//GEN-LAST:Events

	// Method identifiers//GEN-FIRST:Methods
	private static final int METHOD_trigger0 = 0;

	// Method array 
	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] methods = new MethodDescriptor[1];
	
		try {
			// Any exception, such as a missing public no-argument trigger(), is silently swallowed
			// and leaves methods[0] null.
			methods[METHOD_trigger0] = new MethodDescriptor(Polar2CartFunction.class.getMethod("trigger", new Class[] {})); 
			methods[METHOD_trigger0].setDisplayName ( "" );
		} catch (Exception e) {}//GEN-HEADEREND:Methods
	
// Here you can add code for customizing the methods array.
	
		return methods;
	}//GEN-LAST:Methods

	/**
	 * -1 means no default property; the next line does the same for events.
	 */
	private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
	private static final int defaultEventIndex = -1;//GEN-END:Idx


	//GEN-FIRST:Superclass

	// Here you can add code for customizing the Superclass BeanInfo.

	//GEN-LAST:Superclass
	@Override
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	@Override
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	@Override
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * The images are static, so once loaded they are shared by every instance of this BeanInfo.
	 */
	private static Image iconColor16 = null;//GEN-BEGIN:Icons
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the colour 16x16 kind has a path, and the leading slash resolves it from the classpath
	 * root; the other three kinds always yield null.
	 */
	private static String iconNameC16 = "/lorridex/resources/Polar2CartFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;//GEN-END:Icons

	@Override
	public Image getIcon(int iconKind) {
		Image img = null;//GEN-FIRST:Images

		// Each case loads its image at most once and then reuses the cache; if loadImage returns
		// null, the load is retried on the next call, and an unknown iconKind returns null.
		switch (iconKind) {
		case ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null)
					iconColor16 = loadImage ( iconNameC16 );
				img = iconColor16;
			}
			break;
		case ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null)
					iconColor32 = loadImage ( iconNameC32 );
				img = iconColor32;
			}
			break;
		case ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null)
					iconMono16 = loadImage ( iconNameM16 );
				img = iconMono16;
			}
			break;
		case ICON_MONO_32x32:
			if (iconNameM32 != null) {
				if (iconMono32 == null)
					iconMono32 = loadImage ( iconNameM32 );
				img = iconMono32;
			}
			break;
		}//GEN-LAST:Images

		return img;
	}

}
