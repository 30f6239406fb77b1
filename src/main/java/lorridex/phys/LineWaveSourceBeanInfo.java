/*
 * Describes LineWaveSource to JavaBeans introspection: sixteen properties, one trigger event set,
 * no explicit methods and a 16x16 color icon. Each public getter calls a private static builder
 * that creates a new array per call. The line's geometry appears twice: as the two endpoint
 * vectors, edited with DVectorEditor, and as derived or single-coordinate forms (angle, length,
 * center and the X/Y setters), which are marked hidden.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LineWaveSourceBeanInfo extends SimpleBeanInfo {

	// Bean-Beschreibungen
	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means no customizer is declared.
		BeanDescriptor beanDescriptor = new BeanDescriptor(
				lorridex.phys.LineWaveSource.class, null);

		return beanDescriptor;
	}

	// Property-Beschreibungen
	private static final int PROPERTY_amplitude = 0;
	private static final int PROPERTY_angle = 1;
	private static final int PROPERTY_center = 2;
	private static final int PROPERTY_centerX = 3;
	private static final int PROPERTY_centerY = 4;
	private static final int PROPERTY_frequency = 5;
	private static final int PROPERTY_length = 6;
	private static final int PROPERTY_phase = 7;
	private static final int PROPERTY_phaseDifference = 8;
	private static final int PROPERTY_position1 = 9;
	private static final int PROPERTY_position1X = 10;
	private static final int PROPERTY_position1Y = 11;
	private static final int PROPERTY_position2 = 12;
	private static final int PROPERTY_position2X = 13;
	private static final int PROPERTY_position2Y = 14;
	private static final int PROPERTY_pulseWave = 15;

	/**
	 * Slots are placed by the PROPERTY_ constants, so adding a property needs a new constant and a
	 * larger array. The hidden flag marks a property as meant for tools, not people, so property
	 * sheets normally leave it out.
	 */
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor[] properties = new PropertyDescriptor[16];

		try {
			properties[PROPERTY_amplitude] = new PropertyDescriptor("amplitude",
					lorridex.phys.LineWaveSource.class, "getAmplitude", "setAmplitude");
			// Angle, length and center are computed from position1 and position2. Their setters
			// rebuild both endpoints symmetrically around the center.
			properties[PROPERTY_angle] = new PropertyDescriptor("angle",
					lorridex.phys.LineWaveSource.class, "getAngle", "setAngle");
			properties[PROPERTY_angle].setHidden(true);
			properties[PROPERTY_center] = new PropertyDescriptor("center",
					lorridex.phys.LineWaveSource.class, "getCenter", "setCenter");
			properties[PROPERTY_center].setHidden(true);
			// A null read method makes the property write-only. setCenterX moves the center and
			// keeps its y coordinate, the length and the angle.
			properties[PROPERTY_centerX] = new PropertyDescriptor("centerX",
					lorridex.phys.LineWaveSource.class, null, "setCenterX");
			properties[PROPERTY_centerX].setHidden(true);
			properties[PROPERTY_centerY] = new PropertyDescriptor("centerY",
					lorridex.phys.LineWaveSource.class, null, "setCenterY");
			properties[PROPERTY_centerY].setHidden(true);
			properties[PROPERTY_frequency] = new PropertyDescriptor("frequency",
					lorridex.phys.LineWaveSource.class, "getFrequency", "setFrequency");
			properties[PROPERTY_length] = new PropertyDescriptor("length",
					lorridex.phys.LineWaveSource.class, "getLength", "setLength");
			properties[PROPERTY_length].setHidden(true);
			properties[PROPERTY_phase] = new PropertyDescriptor("phase",
					lorridex.phys.LineWaveSource.class, "getPhase", "setPhase");
			properties[PROPERTY_phaseDifference] = new PropertyDescriptor(
					"phaseDifference", lorridex.phys.LineWaveSource.class,
					"getPhaseDifference", "setPhaseDifference");
			properties[PROPERTY_position1] = new PropertyDescriptor("position1",
					lorridex.phys.LineWaveSource.class, "getPosition1", "setPosition1");
			// The endpoints are DVector objects, so they get DVectorEditor as their property
			// editor.
			properties[PROPERTY_position1].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
			// These write-only setters change one component of the existing endpoint vector in
			// place.
			properties[PROPERTY_position1X] = new PropertyDescriptor("position1X",
					lorridex.phys.LineWaveSource.class, null, "setPosition1X");
			properties[PROPERTY_position1X].setHidden(true);
			properties[PROPERTY_position1Y] = new PropertyDescriptor("position1Y",
					lorridex.phys.LineWaveSource.class, null, "setPosition1Y");
			properties[PROPERTY_position1Y].setHidden(true);
			properties[PROPERTY_position2] = new PropertyDescriptor("position2",
					lorridex.phys.LineWaveSource.class, "getPosition2", "setPosition2");
			properties[PROPERTY_position2].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_position2X] = new PropertyDescriptor("position2X",
					lorridex.phys.LineWaveSource.class, null, "setPosition2X");
			properties[PROPERTY_position2X].setHidden(true);
			properties[PROPERTY_position2Y] = new PropertyDescriptor("position2Y",
					lorridex.phys.LineWaveSource.class, null, "setPosition2Y");
			properties[PROPERTY_position2Y].setHidden(true);
			// A boolean property may use an is-prefixed read method, as isPulseWave does here.
			properties[PROPERTY_pulseWave] = new PropertyDescriptor("pulseWave",
					lorridex.phys.LineWaveSource.class, "isPulseWave", "setPulseWave");
		} catch (java.beans.IntrospectionException ex) {
			// After printing the trace, the array is still returned, with the failing slot and all
			// later slots null.
			ex.printStackTrace();
		}

		return properties;
	}

	// Ereignismengen-Beschreibungen
	private static final int EVENT_triggerListener = 0;

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(
					lorridex.phys.LineWaveSource.class, "triggerListener",
					lorridex.event.TriggerListener.class, new String[] { "sourceChanged", }, // ListenerMethoden
					"addTriggerListener", "removeTriggerListener"); // ListenerRegistrierung
		} catch (java.beans.IntrospectionException ex) {
			ex.printStackTrace();
		}

		return eventSets;
	}

	// Methoden-Beschreibungen
	private static MethodDescriptor[] getMdescriptor() {
		// Returns an empty array, not null. Under the BeanInfo contract, null would let
		// introspection find methods by reflection, while an empty array describes none.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}

	// Standard-Konstanten
	private static final int defaultPropertyIndex = -1;
	/**
	 * -1 here and for the property index means bean tools get no default event or property.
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
	 * Only the color 16x16 kind has a resource path, so the other three kinds give null.
	 */
	private static String iconNameC16 = "/lorridex/resources/LineWaveSource16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Loads an image through SimpleBeanInfo.loadImage the first time its kind is asked for, then
	 * reuses the static cache. A null load result is not cached, so the load is tried again on the
	 * next call. Unknown kinds return null.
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

} // LineWaveSourceBeanInfo
