/*
 * Describes the IntegerTextSlider bean to JavaBeans introspection and builder tools. Each public
 * getter calls a private static helper that builds a fresh descriptor array on every call, filled
 * at the slots named by the index constants. The bean gets ten properties bound by accessor name,
 * one property-change event set and no methods. Only a 16x16 color icon is supplied, loaded on
 * first request and cached in a static field.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class IntegerTextSliderBeanInfo extends SimpleBeanInfo {

	private static final int EVENT_propertyChangeListener = 0;

	/**
	 * Slots in the array built by getPdescriptor, in alphabetical order; a new property needs a
	 * constant here and a larger array there.
	 */
	private static final int PROPERTY_columns = 0;
	private static final int PROPERTY_description = 1;
	private static final int PROPERTY_fireContinuously = 2;
	private static final int PROPERTY_inverted = 3;
	private static final int PROPERTY_logarithmic = 4;
	private static final int PROPERTY_model = 5;
	private static final int PROPERTY_precision = 6;
	private static final int PROPERTY_unit = 7;
	private static final int PROPERTY_value = 8;
	private static final int PROPERTY_valueAsInt = 9;

	/**
	 * -1 tells introspection that the bean has no default event or property.
	 */
	private static final int defaultEventIndex = -1;
	private static final int defaultPropertyIndex = -1;

	/**
	 * Icon caches shared by all instances; each stays null until getIcon first loads the matching
	 * resource.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the 16x16 color icon has a path, so getIcon returns null for the other three kinds; the
	 * leading slash makes the path absolute on the classpath.
	 */
	private static String iconNameC16 = "/lorridex/resources/IntegerTextSlider16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.inout.IntegerTextSlider.class , null );
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor(){
		// The length must match the ten PROPERTY_ constants.
		PropertyDescriptor[] properties = new PropertyDescriptor[10];

		// Each constructor looks up the named accessors on IntegerTextSlider and throws
		// IntrospectionException if one is missing; the catch only prints it, so the failing slot
		// and all later slots stay null in the returned array.
		try {
			properties[PROPERTY_columns] = new PropertyDescriptor ( "columns", lorridex.inout.IntegerTextSlider.class, "getColumns", "setColumns" );
			properties[PROPERTY_description] = new PropertyDescriptor ( "description", lorridex.inout.IntegerTextSlider.class, "getDescription", "setDescription" );
			properties[PROPERTY_fireContinuously] = new PropertyDescriptor ( "fireContinuously", lorridex.inout.IntegerTextSlider.class, "isFireContinuously", "setFireContinuously" );
			properties[PROPERTY_inverted] = new PropertyDescriptor ( "inverted", lorridex.inout.IntegerTextSlider.class, "getInverted", "setInverted" );
			properties[PROPERTY_logarithmic] = new PropertyDescriptor ( "logarithmic", lorridex.inout.IntegerTextSlider.class, "isLogarithmic", "setLogarithmic" );
			properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.inout.IntegerTextSlider.class, "getModel", "setModel" );
			// The model property is edited in builder tools through BoundedRealModelEditor instead
			// of a default editor.
			properties[PROPERTY_model].setPropertyEditorClass(lorridex.editors.BoundedRealModelEditor.class);
			properties[PROPERTY_precision] = new PropertyDescriptor ( "precision", lorridex.inout.IntegerTextSlider.class, "getPrecision", "setPrecision" );
			properties[PROPERTY_unit] = new PropertyDescriptor ( "unit", lorridex.inout.IntegerTextSlider.class, "getUnit", "setUnit" );
			properties[PROPERTY_value] = new PropertyDescriptor ( "value", lorridex.inout.IntegerTextSlider.class, "getValue", "setValue" );
			properties[PROPERTY_value].setHidden ( true );
			// A null setter name makes valueAsInt read-only; like value, it is hidden from
			// property sheets.
			properties[PROPERTY_valueAsInt] = new PropertyDescriptor ( "valueAsInt", lorridex.inout.IntegerTextSlider.class, "getValueAsInt", null );
			properties[PROPERTY_valueAsInt].setHidden ( true );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {
			// Binds PropertyChangeListener with its propertyChange method to the add and remove
			// registration methods; a lookup failure leaves this single slot null.
			eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor ( lorridex.inout.IntegerTextSlider.class, "propertyChangeListener", java.beans.PropertyChangeListener.class, new String[] {"propertyChange"},  "addPropertyChangeListener", "removePropertyChangeListener" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor(){
		// A zero-length array, unlike the null SimpleBeanInfo returns, tells introspection that no
		// methods are exposed instead of letting it find them by reflection.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}

	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

	public MethodDescriptor[] getMethodDescriptors(){
		return getMdescriptor();
	}

	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	/**
	 * loadImage yields null when the resource can't be read, so the cache stays null and loading
	 * is retried on the next call; an unknown kind matches no case and returns null.
	 */
	public Image getIcon(int iconKind) {
		Image image = null;
		switch (iconKind) {

			case BeanInfo.ICON_COLOR_16x16:
				if (iconNameC16 != null)  {
					if (iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					image = iconColor16;
				}
				break;

			case BeanInfo.ICON_COLOR_32x32:
				if (iconNameC32 != null)  {
					if (iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					image = iconColor32;
				}
				break;

			case BeanInfo.ICON_MONO_16x16:
				if (iconNameM16 != null)  {
					if (iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					image = iconMono16;
				}
				break;

			case BeanInfo.ICON_MONO_32x32:
				if (iconNameM32 != null)  {
					if (iconMono32 == null)
						iconMono32 = loadImage(iconNameM32);
					image = iconMono32;
				}
				break;
		}

		return image;
	}
}
