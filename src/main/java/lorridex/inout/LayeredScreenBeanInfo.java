/*
 * Describes the LayeredScreen bean to JavaBeans introspection and builder tools. Each public
 * getter calls a private static helper that builds a new descriptor array per call, filled at the
 * slots named by the index constants. It exposes twelve properties, a vector-listener event set
 * and the addView method, and supplies only a 16x16 color icon, loaded on first request and cached
 * in a static field.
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

public class LayeredScreenBeanInfo extends SimpleBeanInfo {

	private static final int EVENT_vectorListener = 0;

	private static final int METHOD_addView0 = 0;

	/**
	 * Slots in the array built by getPdescriptor, in alphabetical order; the array length must
	 * stay equal to the count of these constants.
	 */
	private static final int PROPERTY_background = 0;
	private static final int PROPERTY_bordered = 1;
	private static final int PROPERTY_clickedPosition = 2;
	private static final int PROPERTY_crossCursor = 3;
	private static final int PROPERTY_equalScales = 4;
	private static final int PROPERTY_maxX = 5;
	private static final int PROPERTY_maxY = 6;
	private static final int PROPERTY_minX = 7;
	private static final int PROPERTY_minY = 8;
	private static final int PROPERTY_opaque = 9;
	private static final int PROPERTY_viewActive = 10;
	private static final int PROPERTY_xyExchanged = 11;

	/**
	 * -1 tells introspection that the bean has no default event or property.
	 */
	private static final int defaultEventIndex = -1;
	private static final int defaultPropertyIndex = -1;

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only this icon has a path, so the other three kinds always come back null from getIcon.
	 */
	private static String iconNameC16 = "/lorridex/resources/LayeredScreen16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.inout.LayeredScreen.class , null );
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor(){
		// Twelve slots, one per PROPERTY_ constant.
		PropertyDescriptor[] properties = new PropertyDescriptor[12];

		// An IntrospectionException from a missing accessor is only printed, leaving the failing
		// slot and every later slot null.
		try {
			properties[PROPERTY_background] = new PropertyDescriptor ( "background", lorridex.inout.LayeredScreen.class, "getBackground", "setBackground" );
			properties[PROPERTY_bordered] = new PropertyDescriptor ( "bordered", lorridex.inout.LayeredScreen.class, "isBordered", "setBordered" );
			// A null setter name makes clickedPosition read-only, and it is hidden from property
			// sheets.
			properties[PROPERTY_clickedPosition] = new PropertyDescriptor ( "clickedPosition", lorridex.inout.LayeredScreen.class, "getClickedPosition", null );
			properties[PROPERTY_clickedPosition].setHidden ( true );
			properties[PROPERTY_crossCursor] = new PropertyDescriptor ( "crossCursor", lorridex.inout.LayeredScreen.class, "isCrossCursor", "setCrossCursor" );
			properties[PROPERTY_equalScales] = new PropertyDescriptor ( "equalScales", lorridex.inout.LayeredScreen.class, "isEqualScales", "setEqualScales" );
			properties[PROPERTY_maxX] = new PropertyDescriptor ( "maxX", lorridex.inout.LayeredScreen.class, "getMaxX", "setMaxX" );
			properties[PROPERTY_maxY] = new PropertyDescriptor ( "maxY", lorridex.inout.LayeredScreen.class, "getMaxY", "setMaxY" );
			properties[PROPERTY_minX] = new PropertyDescriptor ( "minX", lorridex.inout.LayeredScreen.class, "getMinX", "setMinX" );
			properties[PROPERTY_minY] = new PropertyDescriptor ( "minY", lorridex.inout.LayeredScreen.class, "getMinY", "setMinY" );
			properties[PROPERTY_opaque] = new PropertyDescriptor ( "opaque", lorridex.inout.LayeredScreen.class, "isOpaque", "setOpaque" );
			// LayeredScreen has both indexed and whole-array viewActive accessors; the getter
			// without arguments returns boolean[], so the matching one-argument setter taking
			// boolean[] is bound and the property is the whole state array.
			properties[PROPERTY_viewActive] = new PropertyDescriptor ( "viewActive", lorridex.inout.LayeredScreen.class, "getViewActive", "setViewActive" );
			// ArrayOfBooleanEditor edits that array; the screen applies a short array cyclically,
			// so one entry switches every layer.
			properties[PROPERTY_viewActive].setPropertyEditorClass(lorridex.editors.ArrayOfBooleanEditor.class);
			properties[PROPERTY_xyExchanged] = new PropertyDescriptor ( "xyExchanged", lorridex.inout.LayeredScreen.class, "isXyExchanged", "setXyExchanged" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {
			// The listener type is VectorListener with its valueChanged method, registered through
			// addVectorListener and removeVectorListener; a lookup failure leaves this only slot
			// null.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.inout.LayeredScreen.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"},  "addVectorListener", "removeVectorListener" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[1];

		try {
			// getMethod finds the public addView(View), which adds a view once, gives it the
			// screen's transform, sorts the layers and repaints.
			methods[METHOD_addView0] = new MethodDescriptor ( lorridex.inout.LayeredScreen.class.getMethod("addView", new Class[] {lorridex.views.View.class}));
			methods[METHOD_addView0].setDisplayName("");
		}
		catch( Exception e) {}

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
	 * Loads the requested icon on first use and caches it; loadImage yields null if the resource
	 * can't be read, so loading is retried next time, and an unknown kind returns null.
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
