/*
 * Describes the Message bean to JavaBeans introspection and builder tools. Each public getter
 * calls a private static helper that builds a new descriptor array per call. Seven properties are
 * bound by accessor name, the bean exposes no events or methods, and only a 16x16 color icon is
 * supplied, loaded on first request and cached in a static field.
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

public class MessageBeanInfo extends SimpleBeanInfo {

	/**
	 * Slots in the array built by getPdescriptor, in alphabetical order; the array length must
	 * stay equal to their count.
	 */
	private static final int PROPERTY_bordered = 0;
	private static final int PROPERTY_columns = 1;
	private static final int PROPERTY_description = 2;
	private static final int PROPERTY_editable = 3;
	private static final int PROPERTY_message = 4;
	private static final int PROPERTY_rows = 5;
	private static final int PROPERTY_separation = 6;

	/**
	 * -1 tells introspection that there is no default event or property.
	 */
	private static final int defaultEventIndex = -1;
	private static final int defaultPropertyIndex = -1;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * The other three icon kinds have no path, so getIcon returns null for them.
	 */
	private static String iconNameC16 = "/lorridex/resources/Message16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.inout.Message.class , null );
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor(){
		PropertyDescriptor[] properties = new PropertyDescriptor[7];

		// A missing accessor throws IntrospectionException, which is only printed, so the failing
		// slot and all later slots stay null.
		try {
			properties[PROPERTY_bordered] = new PropertyDescriptor ( "bordered", lorridex.inout.Message.class, "isBordered", "setBordered" );
			// columns maps to getColumns and setColumns, which keep the cols field and the text
			// area's column count in step.
			properties[PROPERTY_columns] = new PropertyDescriptor ( "columns", lorridex.inout.Message.class, "getColumns", "setColumns" );
			properties[PROPERTY_description] = new PropertyDescriptor ( "description", lorridex.inout.Message.class, "getDescription", "setDescription" );
			// editable reads and sets the message area's own editable flag, so no field of Message
			// holds it.
			properties[PROPERTY_editable] = new PropertyDescriptor ( "editable", lorridex.inout.Message.class, "isEditable", "setEditable" );
			properties[PROPERTY_message] = new PropertyDescriptor ( "message", lorridex.inout.Message.class, "getMessage", "setMessage" );
			properties[PROPERTY_rows] = new PropertyDescriptor ( "rows", lorridex.inout.Message.class, "getRows", "setRows" );
			properties[PROPERTY_separation] = new PropertyDescriptor ( "separation", lorridex.inout.Message.class, "getSeparation", "setSeparation" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor(){
		// Zero-length arrays, unlike the null SimpleBeanInfo returns, tell introspection that
		// Message exposes no events or methods instead of letting it find them by reflection.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[0];

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor(){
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
	 * is retried on each later call; unknown kinds return null.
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
