/*
 * Describes the Lens class to JavaBeans introspection: its seven properties, one trigger event
 * set, three exposed methods and a 16x16 color icon. Each public getter calls a private static
 * builder that makes a fresh array on every call, with slots placed by the index constants next to
 * it. Icons are loaded on first request and cached in static fields.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class LensBeanInfo extends SimpleBeanInfo {

	// Bean-Beschreibungen
	private static BeanDescriptor getBdescriptor() {
		// Passing null as the customizer class declares no customizer for Lens.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.phys.Lens.class,
				null);

		return beanDescriptor;
	}

	// Property-Beschreibungen
	private static final int PROPERTY_focalLength = 0;
	private static final int PROPERTY_indexOfRefraction = 1;
	private static final int PROPERTY_maxHeight = 2;
	private static final int PROPERTY_position = 3;
	private static final int PROPERTY_radius1 = 4;
	private static final int PROPERTY_radius2 = 5;
	private static final int PROPERTY_thickness = 6;

	/**
	 * The array length must match the PROPERTY_ constants. A missing accessor throws an
	 * IntrospectionException that is swallowed, so the failing slot and every later slot stay null
	 * in the returned array.
	 */
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor[] properties = new PropertyDescriptor[7];

		try {
			properties[PROPERTY_focalLength] = new PropertyDescriptor("focalLength",
					lorridex.phys.Lens.class, "getFocalLength", null); // Kein
																		// Setter
																		// (read
																		// only)
			properties[PROPERTY_indexOfRefraction] = new PropertyDescriptor(
					"indexOfRefraction", lorridex.phys.Lens.class,
					"getIndexOfRefraction", "setIndexOfRefraction");
			properties[PROPERTY_maxHeight] = new PropertyDescriptor("maxHeight",
					lorridex.phys.Lens.class, "getMaxHeight", "setMaxHeight");
			properties[PROPERTY_position] = new PropertyDescriptor("position",
					lorridex.phys.Lens.class, "getPosition", "setPosition");
			properties[PROPERTY_radius1] = new PropertyDescriptor("radius1",
					lorridex.phys.Lens.class, "getRadius1", "setRadius1");
			properties[PROPERTY_radius2] = new PropertyDescriptor("radius2",
					lorridex.phys.Lens.class, "getRadius2", "setRadius2");
			properties[PROPERTY_thickness] = new PropertyDescriptor("thickness",
					lorridex.phys.Lens.class, "getThickness", "setThickness");
		} catch (java.beans.IntrospectionException ex) {
		}

		return properties;
	}

	// Ereignismengen-Beschreibungen
	private static final int EVENT_triggerListener = 0;

	/**
	 * Builds the triggerListener event set from the add/remove pair on Lens, with sourceChanged as
	 * its only listener method; a failed lookup leaves the slot null.
	 */
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(
					lorridex.phys.Lens.class, "triggerListener",
					lorridex.event.TriggerListener.class, new String[] { "sourceChanged", }, // ListenerMethoden
					"addTriggerListener", "removeTriggerListener"); // Listener
																	// registrieren
		} catch (java.beans.IntrospectionException ex) {
		}

		return eventSets;
	}

	// Methoden-Beschreibungen
	private static final int METHOD_getImage0 = 0;
	private static final int METHOD_trigger1 = 1;

	/**
	 * getImage(ObjectLightSource) and trigger() share one try block, so if getImage is not found,
	 * trigger is not looked up either. The two-slot array is then copied into one a slot longer,
	 * and propagate(LightRayBundle) goes in the last slot in a separate try, so the result always
	 * has three slots.
	 */
	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] methods = new MethodDescriptor[2];
		Method mth;

		try {
			mth = lorridex.phys.Lens.class.getMethod("getImage",
					new Class[] { lorridex.phys.ObjectLightSource.class });
			methods[METHOD_getImage0] = new MethodDescriptor(mth);
			methods[METHOD_getImage0].setDisplayName("");
			// The null argument counts as an empty parameter list, so this finds the no-argument
			// trigger().
			mth = lorridex.phys.Lens.class.getMethod("trigger", null);
			methods[METHOD_trigger1] = new MethodDescriptor(mth);
			methods[METHOD_trigger1].setDisplayName("");
		} // try
		catch (Exception ex) {
		}

		// Methode von diesem Objekt:
		int i, n;
		n = methods.length;
		// With the two fixed entries n is 2, so methodsNew has length 3 and propagate lands at
		// index 2.
		MethodDescriptor[] methodsNew = new MethodDescriptor[n + 1];
		for (i = 0; i < n; i++) // Bestehende Methoden kopieren.
		{
			methodsNew[i] = methods[i];
		}
		try {
			mth = lorridex.phys.Lens.class.getMethod("propagate",
					new Class[] { lorridex.phys.LightRayBundle.class });
			methodsNew[n] = new MethodDescriptor(mth);
			methodsNew[n].setDisplayName("");
		} catch (Exception ex) {
		}
		methods = methodsNew;
		return methods;
	}

	// Standard-Konstanten
	private static final int defaultPropertyIndex = -1;
	/**
	 * As for the property index above, -1 tells bean tools that no default event is named.
	 */
	private static final int defaultEventIndex = -1;

	// Get-Funktionen zur BeanInfo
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

	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	/**
	 * Only the color 16x16 kind has a resource path; the other three names are null, so getIcon
	 * returns null for those kinds.
	 */
	private static String iconNameC16 = "/lorridex/resources/Lens16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * For a kind with a resource name, loads it through SimpleBeanInfo.loadImage on first use and
	 * returns the cached image after that. If loading yields null, the cache stays empty and the
	 * next call tries again. An unknown kind matches no case and returns null.
	 */
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image image = null;
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null) {
					iconColor16 = loadImage(iconNameC16);
				}
				image = iconColor16;
			}
			break;
		case BeanInfo.ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null) {
					iconColor32 = loadImage(iconNameC32);
				}
				image = iconColor32;
			}
			break;
		case BeanInfo.ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null) {
					iconMono16 = loadImage(iconNameM16);
				}
				image = iconMono16;
			}
			break;
		case BeanInfo.ICON_MONO_32x32:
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

} // LensBeanInfo
