/*
 * Describes PointLightSourceView to JavaBeans introspection: five properties, the triggerListener
 * event set, the update method and a 16x16 color icon. Each public getter rebuilds its descriptor
 * array on every call, using the index constants to fix each descriptor's slot. The icon image is
 * loaded on first request and cached in a static field that all instances share.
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

public class PointLightSourceViewBeanInfo extends SimpleBeanInfo {
	// Dies ist der schwerfällige Weg, das Icon zu beschreiben.
	// Man kann das auch direkt dahinschreiben.
	private static String iconNameC16 = "/lorridex/resources/PointLightSourceView16.gif";
	/**
	 * Only the 16x16 color icon has a resource path, so getIcon returns null for the three other
	 * kinds.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * These caches are static, so an image loaded once is reused by every BeanInfo instance.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	//================================================
	// Indices
	//================================================

	// Property-Indices
	private static final int PROPERTY_depth = 0;
	/**
	 * These values are slots in the array built by getPdescriptor and must stay below its length
	 * of 5.
	 */
	private static final int PROPERTY_diameter = 1;
	private static final int PROPERTY_model = 2;
	private static final int PROPERTY_rayColor = 3;
	private static final int PROPERTY_sourceColor = 4;

	// Event-Indices
	private static final int EVENT_triggerListener = 0;

	// Methoden-Indices
	private static final int METHOD_update0 = 0;

	//================================================
	// Methods that make up the PropertyDescriptor Array
	//================================================

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor bd = new BeanDescriptor(PointLightSourceView.class,
				null);

		return bd;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		// The length matches the five PROPERTY_ constants; adding a property means changing both.
		PropertyDescriptor[] pd = new PropertyDescriptor[5];

		// If a constructor throws, the stack trace is printed and the array is still returned,
		// with that slot and every later slot left null.
		try {
			// getDepth and setDepth are resolved on PointLightSourceView, so they may be inherited
			// from its superclass.
			pd[PROPERTY_depth] = new PropertyDescriptor("depth",
					PointLightSourceView.class, "getDepth", "setDepth");
			pd[PROPERTY_diameter] = new PropertyDescriptor("diameter",
			PointLightSourceView.class, "getDiameter", "setDiameter");
			pd[PROPERTY_model] = new PropertyDescriptor("model",
					PointLightSourceView.class, "getModel", "setModel");
			// The hidden flag keeps the model out of ordinary property sheets, but it stays in the
			// descriptor array.
			pd[PROPERTY_model].setHidden(true);
			pd[PROPERTY_rayColor] = new PropertyDescriptor("rayColor",
					PointLightSourceView.class, "getRayColor", "setRayColor");
			pd[PROPERTY_sourceColor] = new PropertyDescriptor("sourceColor",
					PointLightSourceView.class, "getSourceColor", "setSourceColor");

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
			// Declares listeners of type TriggerListener, with sourceChanged as the listener
			// method, registered through addTriggerListener and removeTriggerListener.
			ed[EVENT_triggerListener] = new EventSetDescriptor(
					PointLightSourceView.class, "triggerListener",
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
		MethodDescriptor[] md = new MethodDescriptor[1];

		try {
			// getMethod finds only a public no-argument update; any exception is caught silently
			// and leaves the slot null.
			md[METHOD_update0] = new MethodDescriptor(PointLightSourceView.class.getMethod("update")); 
			md[METHOD_update0].setDisplayName("");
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
	 * -1 tells introspection that no property is the default; getDefaultEventIndex below does the
	 * same for events.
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

		// The first ICON_COLOR_16x16 request loads the image through loadImage and stores it in
		// iconColor16, and later requests return the cached image. A kind whose name is null, or a
		// kind not listed here, returns null.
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
