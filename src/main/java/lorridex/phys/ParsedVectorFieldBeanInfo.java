/*
 * Describes ParsedVectorField to JavaBeans introspection and builder tools: four properties, two
 * event sets, five public methods and one icon. The public BeanInfo getters delegate to private
 * static builders, which create new descriptor arrays on each call and put every descriptor in the
 * slot named by the index constants. Descriptors are resolved by reflection against
 * ParsedVectorField, so its accessor, listener and method names must match the strings used here.
 * Icons are loaded on first request and then kept in static fields.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.math.DVector;

public class ParsedVectorFieldBeanInfo extends SimpleBeanInfo {
	//-------- property index constants ---------
	private final static int PROPERTY_function = 0;
	/**
	 * Slot numbers into the four-element property array; they must stay distinct and below that
	 * length, or a descriptor is overwritten or the store throws ArrayIndexOutOfBoundsException.
	 */
	private final static int PROPERTY_lastScalarValue = 1;
	private final static int PROPERTY_lastVectorValue = 2;
	private final static int PROPERTY_spaceDimension = 3;

	//-------- event set index constants --------
	private final static int EVENT_triggerListener = 0;
	private final static int EVENT_vectorListener = 1;

	//-------- method index constants -----------
	private final static int METHOD_getScalarValue0 = 0;
	private final static int METHOD_getVectorValue1 = 1;
	private final static int METHOD_sendScalarValue2 = 2;
	private final static int METHOD_sendVectorValue3 = 3;
	private final static int METHOD_trigger4 = 4;

	//---------- default indices ----------------
	private final static int defaultPropertyIndex = -1;
	/**
	 * A value of -1 for both default indices reports that the bean has no default property and no
	 * default event.
	 */
	private final static int defaultEventIndex = -1;

	//------------ icon file names --------------
	private static String iconNameC16 = "/lorridex/resources/ParsedVectorField16.gif";
	/**
	 * Only the color 16x16 kind has a resource path, so getIcon returns null for the three other
	 * kinds.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	/**
	 * Static caches shared by every instance of this class; null means not loaded yet.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(ParsedVectorField.class, null);
		return beanDescriptor;
	}
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor[] properties = new PropertyDescriptor[4];
		try {
			// The PropertyDescriptor constructor looks up the named getter and setter on
			// ParsedVectorField and throws IntrospectionException if one is absent or their types
			// disagree.
			properties[PROPERTY_function] = new PropertyDescriptor("function", ParsedVectorField.class, "getFunction", "setFunction");
			// A null setter makes the property read-only; setHidden keeps it out of the normal
			// property view of builder tools.
			properties[PROPERTY_lastScalarValue] = new PropertyDescriptor("lastScalarValue", ParsedVectorField.class, "getLastScalarValue", null);
			properties[PROPERTY_lastScalarValue].setHidden(true);
			properties[PROPERTY_lastVectorValue] = new PropertyDescriptor("lastVectorValue", ParsedVectorField.class, "getLastVectorValue", null);
			properties[PROPERTY_lastVectorValue].setHidden(true);
			properties[PROPERTY_spaceDimension] = new PropertyDescriptor("spaceDimension", ParsedVectorField.class, "getSpaceDimension", "setSpaceDimension");
		} catch(IntrospectionException e) {e.printStackTrace();}
		// If a constructor throws, the trace is printed and the array comes back with that slot
		// and each later one still null.
		return properties;
	}
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
		try {
			// Gives the event set name, the listener interface, the listener method fired and the
			// names of the register and unregister methods on ParsedVectorField.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(ParsedVectorField.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(ParsedVectorField.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch(IntrospectionException e) {e.printStackTrace();}
		return eventSets;
	}
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[5];
		try {
			// getMethod finds only public methods, here the ones taking a single DVector argument;
			// trigger below takes none.
			methods[METHOD_getScalarValue0] = new MethodDescriptor(ParsedVectorField.class.getMethod("getScalarValue", new Class[] {DVector.class}));
			methods[METHOD_getScalarValue0].setDisplayName("");
			methods[METHOD_getVectorValue1] = new MethodDescriptor(ParsedVectorField.class.getMethod("getVectorValue", new Class[] {DVector.class}));
			methods[METHOD_getVectorValue1].setDisplayName("");
			methods[METHOD_sendScalarValue2] = new MethodDescriptor(ParsedVectorField.class.getMethod("sendScalarValue", new Class[] {DVector.class}));
			methods[METHOD_sendScalarValue2].setDisplayName("");
			methods[METHOD_sendVectorValue3] = new MethodDescriptor(ParsedVectorField.class.getMethod("sendVectorValue", new Class[] {DVector.class}));
			methods[METHOD_sendVectorValue3].setDisplayName("");
			methods[METHOD_trigger4] = new MethodDescriptor(ParsedVectorField.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger4].setDisplayName("");
		} catch(Exception e) {}
		// Any exception during lookup is dropped without a trace, leaving the failing slot and the
		// later ones null.
		return methods;
	}
	public BeanDescriptor getBeanDescriptor() {return getBdescriptor();}
	public PropertyDescriptor[] getPropertyDescriptors() {return getPdescriptor();}
	public EventSetDescriptor[] getEventSetDescriptors() {return getEdescriptor();}
	public MethodDescriptor[] getMethodDescriptors() {return getMdescriptor();}
	public int getDefaultPropertyIndex() {return defaultPropertyIndex;}
	public int getDefaultEventIndex() {return defaultEventIndex;}
	/**
	 * Loads each icon on the first request for its kind; a null result from loadImage leaves the
	 * cache empty, so the next call tries again.
	 */
	public Image getIcon(int iconKind){
		Image image = null;
		switch(iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				if(iconNameC16 != null) {
					if(iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					image = iconColor16;}
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if(iconNameC32 != null) {
					if(iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					image = iconColor32;}
				break;
			case BeanInfo.ICON_MONO_16x16:
				if(iconNameM16 != null) {
					if(iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					image = iconMono16;}
				break;
			case BeanInfo.ICON_MONO_32x32:
				if(iconNameM32 != null) {
					if(iconMono32 == null)
						iconMono32 = loadImage(iconNameM32);
					image = iconMono32;}
				break;}
		return image;}
}
