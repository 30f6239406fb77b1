/*
 * Describes PointView to JavaBeans introspection: seven properties, the triggerListener event set,
 * two methods and a 16x16 color icon. Each public getter rebuilds its descriptor array on every
 * call, using the index constants to fix each descriptor's slot. The methods are the two-vector
 * setModel overload and update. The icon is loaded on first request and cached statically.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.math.DVector;

public class PointViewBeanInfo extends SimpleBeanInfo {
	// Dies ist der schwerfällige Weg, das Icon zu beschreiben.
	// Man kann das auch direkt dahinschreiben.
	private static String iconNameC16 = "/lorridex/resources/PointView16.gif";
	/**
	 * Only the 16x16 color icon has a path; the three other kinds return null.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Static caches that all instances share, each filled the first time its icon kind is
	 * requested.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	//================================================
	// Indices
	//================================================

	// Property-Indices
	private static final int PROPERTY_activePointColor = 0;
	/**
	 * These values are slots in the array built by getPdescriptor and must stay below its length
	 * of 7.
	 */
	private static final int PROPERTY_depth = 1;
	private static final int PROPERTY_model = 2;
	private static final int PROPERTY_paintCross = 3;
	private static final int PROPERTY_pointColor = 4;
	private static final int PROPERTY_pointRadius = 5;
	private static final int PROPERTY_useTwoVectors = 6;

	// Event-Indices
	private static final int EVENT_triggerListener = 0;

	// Methoden-Indices
	private static final int METHOD_setModel0 = 0;
	/**
	 * Slots in the two-element array of getMdescriptor.
	 */
	private static final int METHOD_update1 = 1;

	//================================================
	// Methods that make up the PropertyDescriptor Array
	//================================================

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor bd = new BeanDescriptor(PointView.class,
				null);

		return bd;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		// The length matches the seven PROPERTY_ constants.
		PropertyDescriptor[] pd = new PropertyDescriptor[7];

		// If any constructor throws, the trace is printed and that slot and every later slot stay
		// null in the returned array.
		try {
			pd[PROPERTY_activePointColor] = new PropertyDescriptor(
					"activePointColor", PointView.class,
					"getActivePointColor", "setActivePointColor");
			pd[PROPERTY_depth] = new PropertyDescriptor("depth",
					PointView.class, "getDepth", "setDepth");
			// The model property pairs getModel with the one-argument setModel that takes a
			// Point2dVector; the two-vector overload is not its writer, which is why it is listed
			// as a separate method below.
			pd[PROPERTY_model] = new PropertyDescriptor("model",
					PointView.class, "getModel", "setModel");
			pd[PROPERTY_model].setHidden(true);
			pd[PROPERTY_paintCross] = new PropertyDescriptor("paintCross",
					PointView.class, "isPaintCross", "setPaintCross");
			pd[PROPERTY_pointColor] = new PropertyDescriptor("pointColor",
					PointView.class, "getPointColor", "setPointColor");
			pd[PROPERTY_pointRadius] = new PropertyDescriptor("pointRadius",
					PointView.class, "getPointRadius", "setPointRadius");
			pd[PROPERTY_useTwoVectors] = new PropertyDescriptor("useTwoVectors",
					PointView.class, "isUseTwoVectors", "setUseTwoVectors");	
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return pd;
	}

	//================================================
	// Methods that make up the EventSetDescriptor Array
	//================================================

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] ed = new EventSetDescriptor[1];

		try {
			ed[EVENT_triggerListener] = new EventSetDescriptor(
					PointView.class, "triggerListener",
					TriggerListener.class, new String[] {
						"sourceChanged" }, "addTriggerListener",
						"removeTriggerListener");

		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return ed;
	}

	//================================================
	// Methods that make up the MethodDescriptor Array
	//================================================

	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] md = new MethodDescriptor[2];

		try {
			// The Class array picks the overload with two DVector parameters. If the lookup
			// throws, it is caught silently and update is not looked up either, leaving both slots
			// null.
			md[METHOD_setModel0] = new MethodDescriptor(PointView.class.getMethod("setModel",new Class[] {DVector.class, DVector.class}));
			md[METHOD_setModel0].setDisplayName("");
			md[METHOD_update1] = new MethodDescriptor(PointView.class.getMethod("update"));
			md[METHOD_update1].setDisplayName("");
		} catch (Exception e) {
		}

		return md;
	}

	//================================================
	// SimpleBeanInfo standard methods (do not change)
	//================================================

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

	//================================================
	// Wrapper code
	//
	// Note that the return-value (the default-index)
	// is optional, and can be '-1' if none default
	// has been defined in the list-arrays given
	//================================================

	// Return DEFAULT-PROPERTY index
	private static final int defaultPropertyIndex = -1;

	// Return DEFAULT-EVENT index
	private static final int defaultEventIndex = -1;

	/**
	 * -1 means no default property; getDefaultEventIndex below does the same for events.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	//================================================
	// get*Image standard methods
	//================================================

	public java.awt.Image getIcon(int iconKind) {

		java.awt.Image i = null;

		// The first ICON_COLOR_16x16 request loads the image and stores it, and later requests
		// reuse it. A kind whose name is null, or an unknown kind, returns null.
		switch (iconKind) {
		case ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null)
					iconColor16 = loadImage(iconNameC16);
				i = iconColor16;
			}
			break;

		case ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null)
					iconColor32 = loadImage(iconNameC32);
				i = iconColor32;
			}
			break;

		case ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null)
					iconMono16 = loadImage(iconNameM16);
				i = iconMono16;
			}
			break;

		case ICON_MONO_32x32:
			if (iconNameM32 != null) {
				if (iconMono32 == null)
					iconMono32 = loadImage(iconNameM32);
				i = iconMono32;
			}
			break;
		}

		return i;
	}

}
