/*
 * Describes the MathPendulum bean to JavaBeans introspection: which properties builder tools may
 * edit or must hide, which listener set it fires, which no-argument methods it exposes, and which
 * icon it shows. Each public getter delegates to a private static builder that creates a new
 * descriptor array on every call. Array positions come from the identifier constants, so each
 * constant must stay below its array's length. Introspection failures do not propagate: they are
 * printed, or ignored for methods, and the affected entries stay null.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;
import lorridex.func.GenericNdFunction;
import lorridex.func.SolveODEFunction;

/** A BeanInfo for the mathematical pendulum. */
public class MathPendulumBeanInfo extends SimpleBeanInfo {
	@SuppressWarnings("unchecked")
	private static BeanDescriptor getBdescriptor() {
		// The null second argument means the bean has no customizer class, so tools fall back to
		// the property sheet built from getPropertyDescriptors.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.phys.MathPendulum.class, null);
	
		return beanDescriptor;
	}
	
	
	// Property identifiers
	private static final int PROPERTY_absoluteTolerance = 0;
	private static final int PROPERTY_angle = 1;
	private static final int PROPERTY_angularVelocity = 2;
	private static final int PROPERTY_autoTriggered = 3;
	private static final int PROPERTY_b = 4;
	private static final int PROPERTY_externalTorqueFunction = 5;
	private static final int PROPERTY_g = 6;
	private static final int PROPERTY_l = 7;
	private static final int PROPERTY_m = 8;
	private static final int PROPERTY_omega0 = 9;
	private static final int PROPERTY_outputVector = 10;
	private static final int PROPERTY_phi0 = 11;
	private static final int PROPERTY_time = 12;
	
	// Property array 
	@SuppressWarnings("unchecked")
	private static PropertyDescriptor[] getPdescriptor(){
		// The length 13 must equal the number of PROPERTY_ constants (0 through 12); adding a
		// property means adding a constant and enlarging this array.
		PropertyDescriptor[] properties = new PropertyDescriptor[13];
		
		try {
			properties[PROPERTY_absoluteTolerance] = new PropertyDescriptor ("absoluteTolerance", lorridex.phys.MathPendulum.class, "getAbsoluteTolerance", "setAbsoluteTolerance");
			// A null setter makes angle read-only; like the other output values it is hidden so
			// property sheets do not offer it for editing.
			properties[PROPERTY_angle] = new PropertyDescriptor ("angle", lorridex.phys.MathPendulum.class, "getAngle", null);
			properties[PROPERTY_angle].setHidden(true);
			properties[PROPERTY_angularVelocity] = new PropertyDescriptor ("angularVelocity", lorridex.phys.MathPendulum.class, "getAngularVelocity", null);
			properties[PROPERTY_angularVelocity].setHidden(true);
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor ("autoTriggered", lorridex.phys.MathPendulum.class, "isAutoTriggered", "setAutoTriggered");
			// Writable model parameters such as b, g, l and m are left visible so a tool can edit
			// them.
			properties[PROPERTY_b] = new PropertyDescriptor ("b", lorridex.phys.MathPendulum.class, "getB", "setB");
			properties[PROPERTY_externalTorqueFunction] = new PropertyDescriptor ("externalTorqueFunction", lorridex.phys.MathPendulum.class, "getExternalTorqueFunction", "setExternalTorqueFunction");
			properties[PROPERTY_g] = new PropertyDescriptor ("g", lorridex.phys.MathPendulum.class, "getG", "setG");
			properties[PROPERTY_l] = new PropertyDescriptor ("l", lorridex.phys.MathPendulum.class, "getL", "setL");
			properties[PROPERTY_m] = new PropertyDescriptor ("m", lorridex.phys.MathPendulum.class, "getM", "setM");
			properties[PROPERTY_omega0] = new PropertyDescriptor ("omega0", lorridex.phys.MathPendulum.class, "getOmega0", "setOmega0");
			properties[PROPERTY_outputVector] = new PropertyDescriptor ("outputVector", lorridex.phys.MathPendulum.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden(true);
			properties[PROPERTY_phi0] = new PropertyDescriptor ("phi0", lorridex.phys.MathPendulum.class, "getPhi0", "setPhi0");
			// time has only a setter, so it is write-only and hidden from property sheets.
			properties[PROPERTY_time] = new PropertyDescriptor ("time", lorridex.phys.MathPendulum.class, null, "setTime");
			properties[PROPERTY_time].setHidden(true);
		} catch (IntrospectionException e) {
			// If a constructor throws, the later entries are never assigned and stay null, but the
			// array is still returned.
			e.printStackTrace();
		}
	
		return properties;
	}
	
	
	// Event set identifiers
	private static final int EVENT_vectorListener = 0;
	
	// Event set array
	@SuppressWarnings("unchecked")
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		
		try {
			// The descriptor looks up addVectorListener and removeVectorListener on MathPendulum
			// by name, and valueChanged on VectorListener; a missing name raises
			// IntrospectionException.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor (lorridex.phys.MathPendulum.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	
		return eventSets;
	}
	
	// Method identifiers
	private static final int METHOD_restart0 = 0;
	private static final int METHOD_trigger1 = 1;
	
	// Method array 
	@SuppressWarnings("unchecked")
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[2];
		
		try {
			// Each method is looked up on the class named here, SolveODEFunction for restart and
			// GenericNdFunction for trigger, with an empty parameter list.
			methods[METHOD_restart0] = new MethodDescriptor(SolveODEFunction.class.getMethod("restart", new Class[] {}));
				methods[0].setDisplayName("");
			methods[METHOD_trigger1] = new MethodDescriptor(GenericNdFunction.class.getMethod("trigger", new Class[] {}));
				methods[1].setDisplayName("");
		} catch(Exception e) {}
	
		return methods;
	}
	
	
	// Default property index
	private static final int defaultPropertyIndex = -1;
	
	// Default eventset index
	private static final int defaultEventIndex = -1;
	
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
	
	/**
	 * These values match the BeanInfo icon kinds, so getIcon can switch on the argument directly.
	 */
	private static final int ICON_COLOR_16x16 = 1;
	private static final int ICON_COLOR_32x32 = 2;
	private static final int ICON_MONO_16x16 = 3;
	private static final int ICON_MONO_32x32 = 4;
	/**
	 * Only the 16x16 color icon has a resource path; the other three names are null.
	 */
	private static String iconNameC16 = "/lorridex/resources/MathPendulum16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	
	/**
	 * The first request for a kind with a resource path loads the image and caches it in a static
	 * field, and later calls reuse it. For example, getIcon(1) loads MathPendulum16.gif once;
	 * getIcon(2), or any value outside 1 to 4, returns null.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image image = null;
		
		switch (iconKind) {
			case ICON_COLOR_16x16:
				if (iconNameC16 != null) {
					if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
					image = iconColor16;
				}
				break;
			
			case ICON_COLOR_32x32:
				if (iconNameC32 != null) {
					if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
					image = iconColor32;
				}
				break;
			
			case ICON_MONO_16x16:
				if (iconNameM16 != null) {
					if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
					image = iconMono16;
				}
				break;
			
			case ICON_MONO_32x32:
				if (iconNameM32 != null) {
					if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
					image = iconMono32;
				}
				break;
		}
		
		return image;
	}
	
}
