/*
 * Describes VectorSlider to bean introspection and visual builders with explicit descriptors
 * instead of reflection. Each PROPERTY_ constant is the slot of one property in a fifteen-slot
 * array, so a new property needs a constant, a larger array and a descriptor. One event set
 * exposes property change listeners, no methods are listed, and only a 16-pixel color icon has a
 * resource name. The descriptor arrays are built anew on each call, while loaded icons are cached
 * in static fields.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;

public class VectorSliderBeanInfo extends SimpleBeanInfo {
	/**
	 * -1 tells introspection there is no default property or event.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	private static final int EVENT_propertyChangeListener = 0;

	private static final int PROPERTY_activeIndex = 0;
	private static final int PROPERTY_columns = 1;
	private static final int PROPERTY_count = 2;
	private static final int PROPERTY_description = 3;
	private static final int PROPERTY_descriptionIcon = 4;
	private static final int PROPERTY_fireContinuously = 5;
	private static final int PROPERTY_initialValues = 6;
	private static final int PROPERTY_inverted = 7;
	private static final int PROPERTY_logarithmic = 8;
	private static final int PROPERTY_maximum = 9;
	private static final int PROPERTY_minimum = 10;
	private static final int PROPERTY_precision = 11;
	private static final int PROPERTY_unit = 12;
	private static final int PROPERTY_value = 13;
	private static final int PROPERTY_vertical = 14;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	private static String iconNameC16 = "/lorridex/resources/VectorSlider16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(VectorSlider.class,
		null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		// The size must equal the number of PROPERTY_ constants, 0 to 14.
		PropertyDescriptor[] properties = new PropertyDescriptor[15];

		try {
			// Accessor names are given explicitly, which lets the boolean inverted property use
			// getInverted instead of an is-prefixed reader.
			properties[PROPERTY_activeIndex] = new PropertyDescriptor(
					"activeIndex", VectorSlider.class, "getActiveIndex", "setActiveIndex");
			properties[PROPERTY_columns] = new PropertyDescriptor("columns",
					VectorSlider.class, "getColumns", "setColumns");
			properties[PROPERTY_count] = new PropertyDescriptor("count",
					VectorSlider.class, "getCount", "setCount");
			properties[PROPERTY_description] = new PropertyDescriptor(
					"description", VectorSlider.class, "getDescription", "setDescription");
			properties[PROPERTY_descriptionIcon] = new PropertyDescriptor(
					"descriptionIcon", VectorSlider.class, "getDescriptionIcon",
					"setDescriptionIcon");
			properties[PROPERTY_fireContinuously] = new PropertyDescriptor(
					"fireContinuously", VectorSlider.class, "isFireContinuously",
					"setFireContinuously");
			properties[PROPERTY_initialValues] = new PropertyDescriptor(
					"initialValues", VectorSlider.class, "getInitialValues",
					"setInitialValues");
			// The vector-valued initialValues gets DVectorEditor as its editor.
			properties[PROPERTY_initialValues]
					.setPropertyEditorClass(DVectorEditor.class);
			properties[PROPERTY_inverted] = new PropertyDescriptor(
					"inverted", VectorSlider.class, "getInverted", "setInverted");
			properties[PROPERTY_logarithmic] = new PropertyDescriptor(
					"logarithmic", VectorSlider.class, "isLogarithmic", "setLogarithmic");
			properties[PROPERTY_maximum] = new PropertyDescriptor("maximum",
					VectorSlider.class, "getMaximum", "setMaximum");
			properties[PROPERTY_minimum] = new PropertyDescriptor("minimum",
					VectorSlider.class, "getMinimum", "setMinimum");
			properties[PROPERTY_precision] = new PropertyDescriptor("precision",
					VectorSlider.class, "getPrecision", "setPrecision");
			properties[PROPERTY_unit] = new PropertyDescriptor("unit",
					VectorSlider.class, "getUnit", "setUnit");
			properties[PROPERTY_value] = new PropertyDescriptor("value",
					VectorSlider.class, "getValue", "setValue");
			// value is hidden, so a property sheet offers initialValues for setting the vector.
			properties[PROPERTY_value].setHidden(true);
			properties[PROPERTY_vertical] = new PropertyDescriptor(
					"vertical", VectorSlider.class, "isVertical", "setVertical");
		} catch (IntrospectionException e) {
			// If a descriptor fails, the trace is printed and that slot and every later one stay
			// null in the returned array.
			e.printStackTrace();
		}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
			// propertyChange is the listener type's only method; addPropertyChangeListener and
			// removePropertyChangeListener register listeners for the "value" events VectorSlider
			// fires.
			eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor(
					VectorSlider.class, "propertyChangeListener",
					PropertyChangeListener.class,
					new String[]{"propertyChange"}, "addPropertyChangeListener",
					"removePropertyChangeListener");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor() {
		// An empty array, unlike null, makes introspection list no methods instead of falling back
		// to reflection.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}

	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * Each icon kind is loaded on first request and cached in a static field; a kind with no
	 * resource name returns null, and a failed load leaves the cache null so the next call tries
	 * again.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image image = null;
		switch (iconKind) {
			case ICON_COLOR_16x16:
				if (iconNameC16 != null) {
					if (iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					image = iconColor16;
				}
				break;
			case ICON_COLOR_32x32:
				if (iconNameC32 != null) {
					if (iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					image = iconColor32;
				}
				break;
			case ICON_MONO_16x16:
				if (iconNameM16 != null) {
					if (iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					image = iconMono16;
				}
				break;
			case ICON_MONO_32x32:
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
