package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;

/**
 * Describes ObliqueCutFunction to bean builders; the Introspector finds it by the BeanInfo name
 * suffix.
 */
public class ObliqueCutFunctionBeanInfo extends SimpleBeanInfo {
	private static String iconNameC16 = "/lorridex/resources/ObliqueCutFunction16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	/**
	 * -1 means there is no default property and no default event.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * Indices into the descriptor array; they must stay distinct and below its size of 7.
	 */
	private static final int PROPERTY_alpha = 0;
	private static final int PROPERTY_center = 1;
	private static final int PROPERTY_length = 2;
	private static final int PROPERTY_NPoints = 3;
	private static final int PROPERTY_scalarField = 4;
	private static final int PROPERTY_XVector = 5;
	private static final int PROPERTY_YVector = 6;

	private static final int EVENT_vectorListener = 0;

	private static final int METHOD_trigger0 = 0;

	// Here we define descriptor for Bean itself:
	// ================================================
	// BeanDescriptor
	//
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(
				lorridex.func.ObliqueCutFunction.class,
				null // here you can define bean's customizer if you have one
		);
		return beanDescriptor;
	}

	// Here we define all properties' descriptors:
	// ================================================
	// PropertyDescriptors
	//
	private static PropertyDescriptor[] getPdescriptor() {
		// The size must equal the number of PROPERTY_ constants, or some slots stay null or
		// indexing fails.
		PropertyDescriptor[] properties = new PropertyDescriptor[7];

		try {
			properties[PROPERTY_alpha] = new PropertyDescriptor("alpha",
					lorridex.func.ObliqueCutFunction.class, "getAlpha",
					"setAlpha");
			// The center vector is edited with DVectorEditor instead of a default text editor.
			properties[PROPERTY_center] = new PropertyDescriptor("center",
					lorridex.func.ObliqueCutFunction.class, "getCenter",
					"setCenter");
			// set own properties' editors
			properties [PROPERTY_center].setPropertyEditorClass (DVectorEditor.class);
			properties[PROPERTY_length] = new PropertyDescriptor("length",
					lorridex.func.ObliqueCutFunction.class, "getLength",
					"setLength");
			properties[PROPERTY_NPoints] = new PropertyDescriptor("NPoints",
					lorridex.func.ObliqueCutFunction.class, "getNPoints",
					"setNPoints");
			properties[PROPERTY_scalarField] = new PropertyDescriptor("scalarField",
					lorridex.func.ObliqueCutFunction.class, "getScalarField",
					"setScalarField");
			// XVector and YVector have no setter, so they are read-only; they are hidden from
			// property sheets but can still be read by other beans.
			properties[PROPERTY_XVector] = new PropertyDescriptor("XVector",
					lorridex.func.ObliqueCutFunction.class, "getXVector",
					null);
			properties[PROPERTY_XVector].setHidden (true);
			properties[PROPERTY_YVector] = new PropertyDescriptor("YVector",
					lorridex.func.ObliqueCutFunction.class, "getYVector",
					null);
			properties[PROPERTY_YVector].setHidden (true);
		} catch (IntrospectionException e) {
			// If one accessor name does not resolve, this and all later slots stay null and the
			// array is still returned.
			e.printStackTrace();
		}

		return properties;
	}

	// Here we define descriptors for all events the Bean can fire:
	// =============================================================
	// EventSetDescriptors
	//
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {

			// The event set only resolves while addVectorListener, removeVectorListener and
			// VectorListener.valueChanged keep these names.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(
					lorridex.func.ObliqueCutFunction.class, "vectorListener",
					lorridex.event.VectorListener.class,
					new String[] { "valueChanged" }, "addVectorListener",
					"removeVectorListener");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

	// Here we define descriptors of Bean's public methods,
	// available for explicit call:
	// ===============================================
	// MethodDescriptors
	//
	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] methods = new MethodDescriptor[1];

		try {

			// trigger is looked up by reflection; any failure is swallowed and leaves a null
			// entry.
			methods[METHOD_trigger0] = new MethodDescriptor(
					lorridex.func.ObliqueCutFunction.class
							.getMethod("trigger"));
			methods[METHOD_trigger0].setDisplayName("");
		} catch (java.lang.Exception e) {
		}
		return methods;
	}

	/**
	 * Creates default bean descriptor for Bean.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	/**
	 * Creates default properties' descriptors for the Bean's properties.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	/**
	 * Creates default descriptors for all events the Bean can fire.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	/**
	 * Creates available for public method descriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}

	/**
	 * Default property for the Bean has no descriptor.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	/**
	 * Default event (for double click on the Bean) has no descriptor.
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * Returns requested icon, wich can be used to represent the Bean.
	 * 
	 * @param iconKind
	 *            defines icon's kind (color/mono, 16x16/32x32).
	 * @return icon of specified kind (may be null, if there is no such icon)
	 */
	public Image getIcon(int iconKind) {
		// Each image is loaded at most once and then cached in a static field. Only the color
		// 16x16 kind has a resource name, so the other kinds return null.
		Image image = null;

		switch (iconKind) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null)
					iconColor16 = loadImage(iconNameC16);
				image = iconColor16;
			}
			break;

		case java.beans.BeanInfo.ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null)
					iconColor32 = loadImage(iconNameC32);
				image = iconColor32;
			}
			break;

		case java.beans.BeanInfo.ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null)
					iconMono16 = loadImage(iconNameM16);
				image = iconMono16;
			}
			break;

		case java.beans.BeanInfo.ICON_MONO_32x32:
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
