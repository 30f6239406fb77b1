/*
 * Describes LayeredTemperatureField to JavaBeans introspection: twelve editable or read-only
 * properties, the trigger and vector listener event sets, three callable methods, a bean
 * descriptor with no customizer, and a 16x16 color icon. Each getter builds fresh descriptor
 * arrays from the private static builders on every call. The index constants fix each descriptor's
 * slot in those arrays. Introspection failures are printed or silently dropped, and the affected
 * slots stay null.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.math.DVector;

public class LayeredTemperatureFieldBeanInfo extends SimpleBeanInfo {

	/**
	 * The JavaBeans convention reads -1 as no default property and no default event.
	 */
	private static final int defaultPropertyIndex = -1;

	private static final int defaultEventIndex = -1;

	private static final int PROPERTY_d1 = 0;

	private static final int PROPERTY_d2 = 1;

	private static final int PROPERTY_d3 = 2;

	private static final int PROPERTY_gridSizeX = 3;

	private static final int PROPERTY_lambda1 = 4;

	private static final int PROPERTY_lambda2 = 5;

	private static final int PROPERTY_lambda3 = 6;

	private static final int PROPERTY_lastScalarValue = 7;

	private static final int PROPERTY_t0 = 8;

	private static final int PROPERTY_t3 = 9;

	private static final int PROPERTY_XMax = 10;

	private static final int PROPERTY_XMin = 11;

	private static PropertyDescriptor[] getPdescriptor() {
		// The array size must be one more than the highest PROPERTY_ index. Adding a property
		// means adding a constant and growing this size together.
		PropertyDescriptor[] properties = new PropertyDescriptor[12];

		try {
			properties[PROPERTY_d1] = new PropertyDescriptor("d1",
					LayeredTemperatureField.class, "getD1", "setD1");
			properties[PROPERTY_d2] = new PropertyDescriptor("d2",
					LayeredTemperatureField.class, "getD2", "setD2");
			properties[PROPERTY_d3] = new PropertyDescriptor("d3",
					LayeredTemperatureField.class, "getD3", "setD3");
			properties[PROPERTY_gridSizeX] = new PropertyDescriptor(
					"gridSizeX", LayeredTemperatureField.class,
					"getGridSizeX", "setGridSizeX");
			properties[PROPERTY_lambda1] = new PropertyDescriptor("lambda1",
					LayeredTemperatureField.class, "getLambda1", "setLambda1");
			properties[PROPERTY_lambda2] = new PropertyDescriptor("lambda2",
					LayeredTemperatureField.class, "getLambda2", "setLambda2");
			properties[PROPERTY_lambda3] = new PropertyDescriptor("lambda3",
					LayeredTemperatureField.class, "getLambda3", "setLambda3");
			// Passing a null setter makes the property read-only. setHidden keeps it off builder
			// property sheets.
			properties[PROPERTY_lastScalarValue] = new PropertyDescriptor(
					"lastScalarValue", LayeredTemperatureField.class,
					"getLastScalarValue", null);
			properties[PROPERTY_lastScalarValue].setHidden(true);
			properties[PROPERTY_t0] = new PropertyDescriptor("t0",
					LayeredTemperatureField.class, "getT0", "setT0");
			properties[PROPERTY_t3] = new PropertyDescriptor("t3",
					LayeredTemperatureField.class, "getT3", "setT3");
			properties[PROPERTY_XMax] = new PropertyDescriptor("XMax",
					LayeredTemperatureField.class, "getXMax", "setXMax");
			properties[PROPERTY_XMin] = new PropertyDescriptor("XMin",
					LayeredTemperatureField.class, "getXMin", "setXMin");

		} catch (IntrospectionException e) {
			// An IntrospectionException, for example from a misspelled accessor name, stops the
			// try block. The entry being built and every entry after it stay null in the returned
			// array.
			e.printStackTrace();
		}

		return properties;
	}

	private static final int EVENT_triggerListener = 0;

	private static final int EVENT_vectorListener = 1;

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

		try {
			// Each listener method named here must exist on the listener interface, and the add
			// and remove methods must exist on LayeredTemperatureField with that listener type.
			// Otherwise the constructor throws.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(
					LayeredTemperatureField.class, "triggerListener",
					TriggerListener.class,
					new String[] { "sourceChanged" }, "addTriggerListener",
					"removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(
					LayeredTemperatureField.class, "vectorListener",
					VectorListener.class,
					new String[] { "valueChanged" }, "addVectorListener",
					"removeVectorListener");

		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

	private static final int METHOD_getScalarValue0 = 0;

	private static final int METHOD_sendScalarValue1 = 1;

	private static final int METHOD_trigger2 = 2;

	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] methods = new MethodDescriptor[3];

		try {
			// getMethod finds public methods only, matched by exact name and parameter types. The
			// empty display names leave these methods without visible labels.
			methods[METHOD_getScalarValue0] = new MethodDescriptor(
					LayeredTemperatureField.class.getMethod("getScalarValue",
							new Class[] { DVector.class }));
			methods[METHOD_getScalarValue0].setDisplayName("");
			methods[METHOD_sendScalarValue1] = new MethodDescriptor(
					LayeredTemperatureField.class.getMethod("sendScalarValue",
							new Class[] { DVector.class }));
			methods[METHOD_sendScalarValue1].setDisplayName("");
			methods[METHOD_trigger2] = new MethodDescriptor(
					LayeredTemperatureField.class.getMethod("trigger",
							new Class[] {}));
			methods[METHOD_trigger2].setDisplayName("");

		} catch (Exception e) {}

		// Any lookup failure is swallowed by the empty catch. The array is returned with null in
		// the slot that failed and in every slot after it.
		return methods;
	}

	private static BeanDescriptor getBdescriptor() {
		// The null second argument means no customizer class is registered.
		BeanDescriptor beanDescriptor = new BeanDescriptor(
				LayeredTemperatureField.class, null);

		return beanDescriptor;
	}

	/**
	 * Method getBeanDescriptor.
	 * 
	 * @return BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	/**
	 * Method getMethodDescriptors.
	 * 
	 * @return MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	/**
	 * Method getEventSetDescriptors.
	 * 
	 * @return EventSetDescriptor[]
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	/**
	 * Method getPropertyDescriptors.
	 * 
	 * @return PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	/**
	 * Method getDefaultPropertyIndex.
	 * 
	 * @return int
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	/**
	 * Method getDefaultEventIndex.
	 * 
	 * @return int
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	// Icon resources, loaded lazily; only the 16x16 color icon is provided.
	private static String iconNameC16 = "/lorridex/resources/LayeredTemperatureField16.gif";

	/**
	 * The other three names are null, so those icon kinds make getIcon return null.
	 */
	private static String iconNameC32 = null;

	private static String iconNameM16 = null;

	private static String iconNameM32 = null;

	private static Image iconColor16 = null;

	private static Image iconColor32 = null;

	private static Image iconMono16 = null;

	private static Image iconMono32 = null;

	/**
	 * Method getIcon.
	 * 
	 * @return Image
	 */
	public Image getIcon(int iconKind) {

		Image image = null;

		// Each image is loaded on first request through SimpleBeanInfo.loadImage and cached in a
		// static field. If loadImage returns null because the resource is missing, the cache stays
		// null and the load is tried again on the next call. Icon kinds not listed here return
		// null.
		switch (iconKind) {
			case ICON_COLOR_16x16:
				if (iconNameC16 != null) {
					if (iconColor16 == null) {
						iconColor16 = loadImage(iconNameC16);
					}
					image = iconColor16;
				}
				break;
			case ICON_COLOR_32x32:
				if (iconNameC32 != null) {
					if (iconColor32 == null) {
						iconColor32 = loadImage(iconNameC32);
					}
					image = iconColor32;
				}
				break;
			case ICON_MONO_16x16:
				if (iconNameM16 != null) {
					if (iconMono16 == null) {
						iconMono16 = loadImage(iconNameM16);
					}
					image = iconMono16;
				}
				break;
			case ICON_MONO_32x32:
				if (iconNameM32 != null) {
					if (iconMono32 == null) {
						iconMono32 = loadImage(iconNameM32);
					}
					image = iconMono32;
				}
				break;
		}

		return image;
	}
}
