/*
 * Tells JavaBeans introspection how ParticleDecayChain is exposed: eight properties, one vector
 * event set, restart and trigger as operations, and a 16x16 color icon. Each public getter calls a
 * private static builder that makes fresh descriptor arrays, filling slots by the index constants.
 * Accessor names are resolved by reflection on ParticleDecayChain, including public methods it
 * inherits, so renaming any of them makes introspection fail for that entry.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;

public class ParticleDecayChainBeanInfo extends SimpleBeanInfo {
	//-------- property index constants ---------
	private final static int PROPERTY_autoTriggered = 0;
	private final static int PROPERTY_n0 = 1;
	private final static int PROPERTY_outputVector = 2;
	private final static int PROPERTY_reproducible = 3;
	private final static int PROPERTY_states = 4;
	private final static int PROPERTY_THalf1 = 5;
	private final static int PROPERTY_THalf2 = 6;
	/**
	 * Eight property slots, matching the length of the array built in getPdescriptor; the event
	 * and method slots below follow the same rule for their arrays.
	 */
	private final static int PROPERTY_time = 7;

	//-------- event set index constants --------
	private final static int EVENT_vectorListener = 0;

	//-------- method index constants -----------
	private final static int METHOD_restart0 = 0;
	private final static int METHOD_trigger1 = 1;

	//---------- default indices ----------------
	private final static int defaultPropertyIndex = -1;
	/**
	 * Returning -1 from both default-index getters reports no default property and no default
	 * event.
	 */
	private final static int defaultEventIndex = -1;

	//------------ icon file names --------------
	private static String iconNameC16 = "/lorridex/resources/ParticleDecayChain16.gif";
	/**
	 * Only the color 16x16 icon is named; the null names make getIcon return null for the other
	 * kinds.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(ParticleDecayChain.class, null);
		return beanDescriptor;
	}
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor[] properties = new PropertyDescriptor[8];
		try {
			// ParticleDecayChain itself declares no autoTriggered or outputVector accessors; the
			// lookup also finds public accessors it inherits.
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", ParticleDecayChain.class, "isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_n0] = new PropertyDescriptor("n0", ParticleDecayChain.class, "getN0", "setN0");
			properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", ParticleDecayChain.class, "getOutputVector", null);
			properties[PROPERTY_outputVector].setHidden(true);
			properties[PROPERTY_reproducible] = new PropertyDescriptor("reproducible", ParticleDecayChain.class, "isReproducible", "setReproducible");
			// states has a getter only and is hidden; getStates returns the particle StateVector
			// field itself rather than counts.
			properties[PROPERTY_states] = new PropertyDescriptor("states", ParticleDecayChain.class, "getStates", null);
			properties[PROPERTY_states].setHidden(true);
			// Half-life properties; setTHalf1 and setTHalf2 turn them into decay constants as ln 2
			// divided by the half-life, so a half-life of 2 gives about 0.347.
			properties[PROPERTY_THalf1] = new PropertyDescriptor("THalf1", ParticleDecayChain.class, "getTHalf1", "setTHalf1");
			properties[PROPERTY_THalf2] = new PropertyDescriptor("THalf2", ParticleDecayChain.class, "getTHalf2", "setTHalf2");
			// time is write-only, with no getter, and setTime forwards the value to setInputValue;
			// it is hidden so tools don't list it.
			properties[PROPERTY_time] = new PropertyDescriptor("time", ParticleDecayChain.class, null, "setTime");
			properties[PROPERTY_time].setHidden(true);
		} catch(IntrospectionException e) {e.printStackTrace();}
		// An IntrospectionException prints its trace and leaves the failing slot and all later
		// slots null in the returned array.
		return properties;
	}
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
			// Listeners implementing VectorListener receive valueChanged and are added or removed
			// through addVectorListener and removeVectorListener.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(ParticleDecayChain.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch(IntrospectionException e) {e.printStackTrace();}
		return eventSets;
	}
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[2];
		try {
			// Both are looked up as public no-argument methods; restart reinitializes the particle
			// states and then calls trigger.
			methods[METHOD_restart0] = new MethodDescriptor(ParticleDecayChain.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart0].setDisplayName("");
			methods[METHOD_trigger1] = new MethodDescriptor(ParticleDecayChain.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger1].setDisplayName("");
		} catch(Exception e) {}
		// Lookup exceptions are dropped without a trace, so a missing method leaves its slot and
		// the later ones null.
		return methods;
	}
	public BeanDescriptor getBeanDescriptor() {return getBdescriptor();}
	public PropertyDescriptor[] getPropertyDescriptors() {return getPdescriptor();}
	public EventSetDescriptor[] getEventSetDescriptors() {return getEdescriptor();}
	public MethodDescriptor[] getMethodDescriptors() {return getMdescriptor();}
	public int getDefaultPropertyIndex() {return defaultPropertyIndex;}
	public int getDefaultEventIndex() {return defaultEventIndex;}
	/**
	 * A successfully loaded icon is cached statically; a failed load returns null and is retried
	 * on the next request.
	 */
	public Image getIcon(int iconKind){
		Image image = null;
		switch(iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				if(iconNameC16 != null) {
					if(iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					image = iconColor16;}
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if(iconNameC32 != null) {
					if(iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					image = iconColor32;}
				break;
			case BeanInfo.ICON_MONO_16x16:
				if(iconNameM16 != null) {
					if(iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					image = iconMono16;}
				break;
			case BeanInfo.ICON_MONO_32x32:
				if(iconNameM32 != null) {
					if(iconMono32 == null)
						iconMono32 = loadImage(iconNameM32);
					image = iconMono32;}
				break;}
		return image;}
}
