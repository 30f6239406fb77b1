/*
 * Describes VectorTextField to bean introspection with explicit descriptors: nine properties at
 * the slots named by the PROPERTY_ constants, no event sets, no methods, and a 16-pixel color
 * icon. description and unit are indexed properties backed by overloaded array and per-index
 * accessors. value gets DVectorEditor and, unlike VectorSlider's, stays visible in property
 * sheets.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;

public class VectorTextFieldBeanInfo extends SimpleBeanInfo {
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * Slot indices into the nine-entry property array; a new property needs a constant and a
	 * larger array.
	 */
	private static final int PROPERTY_bordered = 0;
	private static final int PROPERTY_columns = 1;
	private static final int PROPERTY_description = 2;
	private static final int PROPERTY_dimension = 3;
	private static final int PROPERTY_horizontal = 4;
	private static final int PROPERTY_padding = 5;
	private static final int PROPERTY_precision = 6;
	private static final int PROPERTY_unit = 7;
	private static final int PROPERTY_value = 8;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	private static String iconNameC16 = "/lorridex/resources/VectorTextField16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(VectorTextField.class,
		null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor[] properties = new PropertyDescriptor[9];

		try {
			// bordered is read and written through isBordered and setBordered, which
			// VectorTextField inherits rather than declares.
			properties[PROPERTY_bordered] = new PropertyDescriptor("bordered",
					VectorTextField.class, "isBordered", "setBordered");
			properties[PROPERTY_columns] = new PropertyDescriptor("columns",
					VectorTextField.class, "getColumns", "setColumns");
			// The same names serve for both accessor pairs: the array forms take or return
			// String[] and the indexed forms add an int index.
			properties[PROPERTY_description] = new IndexedPropertyDescriptor(
					"description", VectorTextField.class, "getDescription", "setDescription",
					"getDescription", "setDescription");
			properties[PROPERTY_dimension] = new PropertyDescriptor("dimension",
					VectorTextField.class, "getDimension", "setDimension");
			properties[PROPERTY_horizontal] = new PropertyDescriptor("horizontal",
					VectorTextField.class, "isHorizontal", "setHorizontal");
			properties[PROPERTY_padding] = new PropertyDescriptor("padding",
					VectorTextField.class, "getPadding", "setPadding");
			properties[PROPERTY_precision] = new PropertyDescriptor("precision",
					VectorTextField.class, "getPrecision", "setPrecision");
			properties[PROPERTY_unit] = new IndexedPropertyDescriptor("unit",
					VectorTextField.class, "getUnit", "setUnit", "getUnit", "setUnit");
			properties[PROPERTY_value] = new PropertyDescriptor("value",
					VectorTextField.class, "getValue", "setValue");
			properties[PROPERTY_value]
					.setPropertyEditorClass(DVectorEditor.class);
		} catch (IntrospectionException e) {
		}

		// An IntrospectionException is dropped without a trace, leaving the failed slot and every
		// later one null in this array.
		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		// An empty array lists no event sets, so introspection reports none for this bean.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[0];

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor() {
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

	/**
	 * -1 means there is no default property or event.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * Icons load on first request and are cached in static fields; only the color 16-pixel kind
	 * has a resource name, so the others return null.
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
