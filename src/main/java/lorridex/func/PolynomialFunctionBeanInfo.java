/*
 * Describes PolynomialFunction to JavaBeans introspection so that a builder can edit its
 * polynomial with a dedicated editor. Only autoTriggered and polynomial stay visible, and
 * polynomial is bound to PolynomialEditor. The scalar and vector inputs are hidden and write-only,
 * while the matching outputs are hidden and read-only. Two event sets, TriggerListener and
 * VectorListener, plus trigger() as the one published method, let the bean be wired into a data
 * flow, and a single 16x16 colour icon is loaded lazily and cached statically.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.PolynomialEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

public class PolynomialFunctionBeanInfo extends SimpleBeanInfo {

	// Bean descriptor//GEN-FIRST:BeanDescriptor
	private static BeanDescriptor getBdescriptor() {
		// Passing null as the customizer class means no customizer panel is offered, so the
		// property sheet is the only editing surface.
		BeanDescriptor beanDescriptor = new BeanDescriptor(PolynomialFunction.class, null); //GEN-HEADEREND:BeanDescriptor

// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	} //GEN-LAST:BeanDescriptor

	// Property identifiers//GEN-FIRST:Properties
	private static final int PROPERTY_autoTriggered = 0;
	/**
	 * These indices must stay unique and run from 0 to 5, matching the array length below.
	 */
	private static final int PROPERTY_inputValue = 1;
	private static final int PROPERTY_inputVector = 2;
	private static final int PROPERTY_outputValue = 3;
	private static final int PROPERTY_outputVector = 4;
	private static final int PROPERTY_polynomial = 5;

	// Property array 
	private static PropertyDescriptor[] getPdescriptor() {
		// Six slots, one per PROPERTY_ constant; a new property needs both a constant and a larger
		// array.
		PropertyDescriptor[] properties = new PropertyDescriptor[6];
	
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", PolynomialFunction.class, "isAutoTriggered", "setAutoTriggered");
			// inputValue and inputVector have null read methods, so they can be set but never read
			// back through these descriptors.
			properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", PolynomialFunction.class, null, "setInputValue");
			properties[PROPERTY_inputValue].setHidden(true); 
			properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", PolynomialFunction.class, null, "setInputVector");
			properties[PROPERTY_inputVector].setHidden(true); 
			// outputValue and outputVector are read-only and hidden, so they can be bound as
			// outputs but are not shown for editing.
			properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", PolynomialFunction.class, "getOutputValue", null);
			properties[PROPERTY_outputValue].setHidden(true); 
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", PolynomialFunction.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden(true); 
			// setPolynomial calls inform() after storing the new polynomial, so a change made in
			// the editor reaches the bean's listeners.
			properties[PROPERTY_polynomial] = new PropertyDescriptor("polynomial", PolynomialFunction.class, "getPolynomial", "setPolynomial");
			// Binding PolynomialEditor here makes builders use it for this property, regardless of
			// any editor registered for the Polynomial type.
			properties[PROPERTY_polynomial].setPropertyEditorClass(PolynomialEditor.class);
		} catch (IntrospectionException e) {
			// Failure of any descriptor leaves it and every later descriptor null, and the partly
			// filled array is still returned.
			e.printStackTrace();
		}//GEN-HEADEREND:Properties
	
// Here you can add code for customizing the properties array.
	
		return properties;
	}//GEN-LAST:Properties

	// EventSet identifiers//GEN-FIRST:Events
	private static final int EVENT_triggerListener = 0;
	/**
	 * Each constant is an event set's position in the array of two.
	 */
	private static final int EVENT_vectorListener = 1;

	// EventSet array
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
	
		try {
			// The bean must have addTriggerListener and removeTriggerListener taking a
			// TriggerListener, or introspection fails and the second set is never built.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(PolynomialFunction.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(PolynomialFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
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
			// Any exception, such as a missing public no-argument trigger(), is caught without a
			// trace and leaves the slot null.
			methods[METHOD_trigger0] = new MethodDescriptor(PolynomialFunction.class.getMethod("trigger", new Class[] {})); 
			methods[METHOD_trigger0].setDisplayName ( "" );
		} catch (Exception e) {}//GEN-HEADEREND:Methods
	
// Here you can add code for customizing the methods array.
	
		return methods;
	}//GEN-LAST:Methods

	/**
	 * -1 marks that no property and, on the next line, no event is the default.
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
	 * These image caches are static, so a loaded icon is shared across every instance of this
	 * BeanInfo.
	 */
	private static Image iconColor16 = null;//GEN-BEGIN:Icons
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * The leading slash resolves the path from the classpath root; the other three names are null,
	 * so those icon kinds return null.
	 */
	private static String iconNameC16 = "/lorridex/resources/PolynomialFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;//GEN-END:Icons

	@Override
	public Image getIcon(int iconKind) {
		Image img = null;//GEN-FIRST:Images

		// An image is loaded on first request and reused afterwards; a null result is not cached,
		// so the next call tries again, and unrecognised kinds return null.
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
