/*
 * Publishes LabelView's bean metadata: twelve properties, the trigger-listener event set and the
 * restart method. The private builders create fresh descriptor arrays whenever the public getters
 * are called. The model entry is an indexed property over the label strings. value and values are
 * hidden write-only entries whose setters turn numbers into label text. Icon images are loaded
 * once per kind into static fields, and only the colour 16x16 kind has a resource path to load.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

public class LabelViewBeanInfo extends SimpleBeanInfo {

	/**
	 * Path passed to loadImage; every other icon name is null, so getIcon answers those kinds with
	 * null.
	 */
	private static String iconNameC16  = "/lorridex/resources/LabelView16.gif";
	private static String iconNameC32  = null;
	private static String iconNameM16  = null;
	private static String iconNameM32  = null;

	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * Indices 0..11 follow the property names in alphabetical order and must match the array
	 * length of 12 created in getPdescriptor.
	 */
	private static final int PROPERTY_backgroundColor = 0;
	private static final int PROPERTY_depth = 1;
	private static final int PROPERTY_initialValues = 2;
	private static final int PROPERTY_marginLeft = 3;
	private static final int PROPERTY_marginRight = 4;
	private static final int PROPERTY_model = 5;
	private static final int PROPERTY_padding = 6;
	private static final int PROPERTY_position = 7;
	private static final int PROPERTY_precision = 8;
	private static final int PROPERTY_textColor = 9;
	private static final int PROPERTY_value = 10;
	private static final int PROPERTY_values = 11;

	private static final int EVENT_triggerListener = 0;

	private static final int METHOD_restart0 = 0;

	/**
	 * Static image caches shared across instances and filled lazily by getIcon.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.views.LabelView.class, null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor [] properties = new PropertyDescriptor[12];

		// One IntrospectionException ends the block: its trace is printed and the failing slot,
		// along with every slot after it, is returned as null.
		try {
			properties[PROPERTY_backgroundColor] = new PropertyDescriptor ( "backgroundColor", lorridex.views.LabelView.class, "getBackgroundColor", "setBackgroundColor" );
			properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.LabelView.class, "getDepth", "setDepth" );
			properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.LabelView.class, "getInitialValues", "setInitialValues" );
			properties[PROPERTY_marginLeft] = new PropertyDescriptor ( "marginLeft", lorridex.views.LabelView.class, "getMarginLeft", "setMarginLeft" );
			properties[PROPERTY_marginRight] = new PropertyDescriptor ( "marginRight", lorridex.views.LabelView.class, "getMarginRight", "setMarginRight" );
			// The indexed descriptor takes array read and write names followed by indexed read and
			// write names; all four resolve to overloads of getModel and setModel that differ only
			// in their parameters (String[] versus int index).
			properties[PROPERTY_model] = new IndexedPropertyDescriptor ( "model", lorridex.views.LabelView.class, "getModel", "setModel", "getModel", "setModel" );
			// Hidden so property sheets skip the raw string array; it is still reachable by
			// introspection.
			properties[PROPERTY_model].setHidden ( true );
			properties[PROPERTY_padding] = new PropertyDescriptor ( "padding", lorridex.views.LabelView.class, "getPadding", "setPadding" );
			properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.views.LabelView.class, "getPosition", "setPosition" );
			properties[PROPERTY_precision] = new PropertyDescriptor ( "precision", lorridex.views.LabelView.class, "getPrecision", "setPrecision" );
			properties[PROPERTY_textColor] = new PropertyDescriptor ( "textColor", lorridex.views.LabelView.class, "getTextColor", "setTextColor" );
			// With no read-method name, value is write-only; values below is built the same way,
			// and both are hidden.
			properties[PROPERTY_value] = new PropertyDescriptor ( "value", lorridex.views.LabelView.class, null, "setValue" );
			properties[PROPERTY_value].setHidden ( true );
			properties[PROPERTY_values] = new PropertyDescriptor ( "values", lorridex.views.LabelView.class, null, "setValues" );
			properties[PROPERTY_values].setHidden ( true );
		} catch(IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor [] eventSets = new EventSetDescriptor[1];
		try {
			// Registers triggerListener with sourceChanged as its only listener method and
			// addTriggerListener and removeTriggerListener as the methods to attach and detach
			// listeners.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.LabelView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		} catch(IntrospectionException e) {e.printStackTrace();}

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor [] methods = new MethodDescriptor[1];

		try {
			// restart must be a public no-argument method; if the lookup fails, the exception is
			// ignored and methods[0] stays null.
			methods[METHOD_restart0] = new MethodDescriptor ( lorridex.views.LabelView.class.getMethod("restart", new Class[]{}));
			// The display name is set to an empty string.
			methods[METHOD_restart0].setDisplayName ( "" );
		} catch(Exception e) {}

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

	@Override
	public Image getIcon(int iconKind) {
		Image image = null;
		switch ( iconKind ) {
		case BeanInfo.ICON_COLOR_16x16:
			if ( iconNameC16 == null )
				return null;
			else {
				// The image is loaded only while the cache is null, so later calls for this kind
				// return the same Image.
				if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
				return iconColor16;
			}
		case BeanInfo.ICON_COLOR_32x32:
			if ( iconNameC32 == null )
				return null;
			else {
				if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
				return iconColor32;
			}
		case BeanInfo.ICON_MONO_16x16:
			if ( iconNameM16 == null )
				return null;
			else {
				if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
				return iconMono16;
			}
		case BeanInfo.ICON_MONO_32x32:
			if ( iconNameM32 == null )
				return null;
			else {
				if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
				return iconMono32;
			}
		default:
			// Any kind other than the four BeanInfo constants reaches here and returns null.
			return image;
		}
	}
}
