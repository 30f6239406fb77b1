package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

/** A BeanInfo for a linear chain oscillator. */
public class LinearChainOscillatorBeanInfo extends SimpleBeanInfo {
	@SuppressWarnings("unchecked")
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.phys.LinearChainOscillator.class, null);
	
		return beanDescriptor;
	}
	
	
	// Property identifiers
	private static final int PROPERTY_absoluteTolerance = 0;
	private static final int PROPERTY_accelerations = 1;
	private static final int PROPERTY_autoTriggered = 2;
	private static final int PROPERTY_b = 3;
	private static final int PROPERTY_c = 4;
	private static final int PROPERTY_damperCoefficients = 5;
	private static final int PROPERTY_displacements = 6;
	private static final int PROPERTY_externalForceFunction = 7;
	private static final int PROPERTY_m = 8;
	private static final int PROPERTY_masses = 9;
	private static final int PROPERTY_outputVector = 10;
	private static final int PROPERTY_springStiffnesses = 11;
	private static final int PROPERTY_time = 12;
	private static final int PROPERTY_v0 = 13;
	private static final int PROPERTY_velocities = 14;
	private static final int PROPERTY_x0 = 15;
	
	// Property array 
	@SuppressWarnings("unchecked")
	private static PropertyDescriptor[] getPdescriptor(){
		// The size must equal the number of PROPERTY_ identifiers (0 to 15), because each constant
		// is used directly as an index. If a constructor throws IntrospectionException, the trace
		// is printed and the array is still returned, with that slot and every later slot left
		// null.
		PropertyDescriptor[] properties = new PropertyDescriptor[16];
		
		try {
			properties[PROPERTY_absoluteTolerance] = new PropertyDescriptor ("absoluteTolerance", lorridex.phys.LinearChainOscillator.class, "getAbsoluteTolerance", "setAbsoluteTolerance");
			// Passing a null setter makes the property read-only. Hidden keeps it off a builder's
			// property sheet while it stays visible to introspection.
			properties[PROPERTY_accelerations] = new PropertyDescriptor ("accelerations", lorridex.phys.LinearChainOscillator.class, "getAccelerations", null);
			properties[PROPERTY_accelerations].setHidden(true);
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor ("autoTriggered", lorridex.phys.LinearChainOscillator.class, "isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_b] = new PropertyDescriptor ("b", lorridex.phys.LinearChainOscillator.class, "getB", null);
			properties[PROPERTY_b].setHidden(true);
			properties[PROPERTY_c] = new PropertyDescriptor ("c", lorridex.phys.LinearChainOscillator.class, "getC", null);
			properties[PROPERTY_c].setHidden(true);
			properties[PROPERTY_damperCoefficients] = new PropertyDescriptor ("damperCoefficients", lorridex.phys.LinearChainOscillator.class, "getDamperCoefficients", "setDamperCoefficients");
			// Vector-valued properties use DVectorEditor, because a builder has no default editor
			// for this type.
			properties[PROPERTY_damperCoefficients].setPropertyEditorClass(DVectorEditor.class);
			properties[PROPERTY_displacements] = new PropertyDescriptor ("displacements", lorridex.phys.LinearChainOscillator.class, "getDisplacements", null);
			properties[PROPERTY_displacements].setHidden(true);
			properties[PROPERTY_externalForceFunction] = new PropertyDescriptor ("externalForceFunction", lorridex.phys.LinearChainOscillator.class, "getExternalForceFunction", "setExternalForceFunction");
			properties[PROPERTY_m] = new PropertyDescriptor ("m", lorridex.phys.LinearChainOscillator.class, "getM", null);
			properties[PROPERTY_m].setHidden(true);
			properties[PROPERTY_masses] = new PropertyDescriptor ("masses", lorridex.phys.LinearChainOscillator.class, "getMasses", "setMasses");
			properties[PROPERTY_masses].setPropertyEditorClass(DVectorEditor.class);
			properties[PROPERTY_outputVector] = new PropertyDescriptor ("outputVector", lorridex.phys.LinearChainOscillator.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden(true);
			properties[PROPERTY_springStiffnesses] = new PropertyDescriptor ("springStiffnesses", lorridex.phys.LinearChainOscillator.class, "getSpringStiffnesses", "setSpringStiffnesses");
			properties[PROPERTY_springStiffnesses].setPropertyEditorClass(DVectorEditor.class);
			// This property is write-only (null getter), so tools can set the time but cannot read
			// it back.
			properties[PROPERTY_time] = new PropertyDescriptor ("time", lorridex.phys.LinearChainOscillator.class, null, "setTime");
			properties[PROPERTY_time].setHidden(true);
			properties[PROPERTY_v0] = new PropertyDescriptor ("v0", lorridex.phys.LinearChainOscillator.class, "getV0", "setV0");
			properties[PROPERTY_v0].setPropertyEditorClass(DVectorEditor.class);
			properties[PROPERTY_velocities] = new PropertyDescriptor ("velocities", lorridex.phys.LinearChainOscillator.class, "getVelocities", null);
			properties[PROPERTY_velocities].setHidden(true);
			properties[PROPERTY_x0] = new PropertyDescriptor ("x0", lorridex.phys.LinearChainOscillator.class, "getX0", "setX0");
			properties[PROPERTY_x0].setPropertyEditorClass(DVectorEditor.class);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	
		return properties;
	}
	
	
	// Event set identifiers
	private static final int EVENT_triggerListener = 0;
	private static final int EVENT_vectorListener = 1;
	
	// Event set array
	@SuppressWarnings("unchecked")
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
		
		try {
			// The names in the String array must be methods of the listener interface, and the
			// add/remove names must exist on the bean. Otherwise the descriptor throws
			// IntrospectionException.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor (lorridex.phys.LinearChainOscillator.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor (lorridex.phys.LinearChainOscillator.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	
		return eventSets;
	}
	
	// Method array 
	@SuppressWarnings("unchecked")
	private static MethodDescriptor[] getMdescriptor(){
		// The array starts empty, so l is 0 and the three descriptors below fill slots 0 to 2.
		MethodDescriptor[] methods = new MethodDescriptor[0];
		
		int l = methods.length;
		MethodDescriptor[] methodsNew = new MethodDescriptor[l + 3];
		
		for (int i = 0; i < l; i++) {
			methodsNew[i] = methods[i];
		}
		
		// Every exception is swallowed here. If a getMethod lookup fails, that slot and the later
		// ones stay null in the returned array.
		try {
			methodsNew[l] =
			new MethodDescriptor(
					LinearChainOscillator.class.getMethod(
							"setMass",
							new Class[] {int.class, double.class}
					)
			);
			// The display name is set to the empty string.
			methodsNew[l].setDisplayName("");
			
			methodsNew[l + 1] =
			new MethodDescriptor(
					LinearChainOscillator.class.getMethod(
							"setSpringStiffness",
							new Class[] {int.class, double.class}
					)
			);
			methodsNew[l + 1].setDisplayName("");
			
			methodsNew[l + 2] =
			new MethodDescriptor(
					LinearChainOscillator.class.getMethod(
							"setDamperCoefficient",
							new Class[] {int.class, double.class}
					)
			);
			methodsNew[l + 2].setDisplayName("");
		} catch (Exception e) {}
		
		methods = methodsNew;
	
		return methods;
	}
	
	
	// Default property index
	private static final int defaultPropertyIndex = -1;
	
	// Default eventset index
	private static final int defaultEventIndex = -1;
	
	/**
	 * Gets the beans <code>BeanDescriptor</code>s.
	 * @return BeanDescriptor describing the editable
	 * properties of this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}
	
	/**
	 * Gets the beans <code>PropertyDescriptor</code>s.
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 * <p>
	 * If a property is indexed, then its entry in the result array will
	 * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
	 * A client of getPropertyDescriptors can use "instanceof" to check
	 * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}
	
	/**
	 * Gets the beans <code>EventSetDescriptor</code>s.
	 * @return  An array of EventSetDescriptors describing the kinds of 
	 * events fired by this bean.  May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}
	/**
	 * Gets the beans <code>MethodDescriptor</code>s.
	 * @return  An array of MethodDescriptors describing the methods 
	 * implemented by this bean.  May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}
	
	/**
	 * A bean may have a "default" property that is the property that will
	 * mostly commonly be initially chosen for update by human's who are 
	 * customizing the bean.
	 * @return  Index of default property in the PropertyDescriptor array
	 * 		returned by getPropertyDescriptors.
	 * <P>	Returns -1 if there is no default property.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}
	
	/**
	 * A bean may have a "default" event that is the event that will
	 * mostly commonly be used by human's when using the bean. 
	 * @return Index of default event in the EventSetDescriptor array
	 *		returned by getEventSetDescriptors.
	 * <P>	Returns -1 if there is no default event.
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}
	
	/**
	 * These values match the java.beans.BeanInfo icon-kind constants 1 to 4 that callers pass to
	 * getIcon.
	 */
	private static final int ICON_COLOR_16x16 = 1;
	private static final int ICON_COLOR_32x32 = 2;
	private static final int ICON_MONO_16x16 = 3;
	private static final int ICON_MONO_32x32 = 4;
	/**
	 * Only the 16x16 colour icon has a resource path, so the other three kinds always return null.
	 */
	private static String iconNameC16 = "/lorridex/resources/LinearChainOscillator16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	
	/**
	 * Each image is loaded on first request and cached in a static field shared by all instances.
	 * If loadImage returns null, for example when the resource is missing, the load is retried on
	 * every call.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image image = null;
		
		// An iconKind outside 1 to 4 matches no case and yields null.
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
