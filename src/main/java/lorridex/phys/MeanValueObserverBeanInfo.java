/*
 * Supplies JavaBeans introspection data for MeanValueObserver, so a bean builder knows its
 * properties, listener events, connectable methods and palette icon. Each public BeanInfo method
 * delegates to a private builder. The builder fills a fresh array whose slots are the index
 * constants declared just above it, so the constants and the array length must change together.
 * The builders catch introspection failures and return the array with the unfilled slots left
 * null. Icons are loaded lazily into static fields shared by all instances.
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

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.func.GenericFunction;
import lorridex.func.GenericNdFunction;

public class MeanValueObserverBeanInfo extends SimpleBeanInfo {

// properties
	private static final int
		PROPERTY_autoTriggered		= 0,
		PROPERTY_computeEnergy		= 1,
		PROPERTY_computeUncertainties	= 2,
		PROPERTY_energy			= 3,
		PROPERTY_outputVector		= 4,
		PROPERTY_probability		= 5,
		PROPERTY_uncertainties		= 6,
		PROPERTY_waveFunction		= 7;	// writeonly

// writeonly properties have a public set<property>() without any public get<property>()
// properties hidden from editing use setHidden(true)
	private PropertyDescriptor[] getPdescriptor()
	{
		// Length 8 matches the eight PROPERTY_ constants, so a new property needs both a constant
		// and a larger array. A null read method makes a property write-only (waveFunction), and a
		// null write method makes it read-only (energy, probability, uncertainties).
		PropertyDescriptor[] pd = new PropertyDescriptor[8];
		try {
			pd[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", MeanValueObserver.class, "isAutoTriggered", "setAutoTriggered");
			pd[PROPERTY_computeEnergy] = new PropertyDescriptor("computeEnergy", MeanValueObserver.class, "isComputeEnergy", "setComputeEnergy");
			pd[PROPERTY_computeUncertainties] = new PropertyDescriptor("computeUncertainties", MeanValueObserver.class, "isComputeUncertainties", "setComputeUncertainties");
			pd[PROPERTY_energy] = new PropertyDescriptor("energy", MeanValueObserver.class, "getEnergy", null);
			// Hidden properties still appear to introspection but are kept out of property sheets.
			// Here that covers the computed results and the vector and wave function inputs.
			pd[PROPERTY_energy].setHidden(true);
			pd[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", MeanValueObserver.class, "getOutputVector", "setOutputVector");
			pd[PROPERTY_outputVector].setHidden(true);
			pd[PROPERTY_probability] = new PropertyDescriptor("probability", MeanValueObserver.class, "getProbability", null);
			pd[PROPERTY_probability].setHidden(true);
			pd[PROPERTY_uncertainties] = new PropertyDescriptor("uncertainties", MeanValueObserver.class, "getUncertainties", null);
			pd[PROPERTY_uncertainties].setHidden(true);
			pd[PROPERTY_waveFunction] = new PropertyDescriptor("waveFunction", MeanValueObserver.class, null, "setWaveFunction");
			pd[PROPERTY_waveFunction].setHidden(true);			
		} catch (IntrospectionException ex) {
			// When a named accessor is missing, the constructor throws, and the failing slot and
			// every later one stay null in the returned array.
			ex.printStackTrace();
		}
		return pd;
	}

// Event set descriptors
	private static final int
		EVENT_triggerListener		= 0,
		EVENT_vectorListener		= 1;

	private EventSetDescriptor[] getEdescriptor()
	{
		// Each event set pairs a listener interface and the listener method it fires with
		// add/remove registration methods, which MeanValueObserver must expose under exactly these
		// names.
		EventSetDescriptor[] ed = new EventSetDescriptor[2];
		try {
			ed[EVENT_triggerListener] = new EventSetDescriptor(MeanValueObserver.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
			ed[EVENT_vectorListener] = new EventSetDescriptor(MeanValueObserver.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
		} catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
		return ed;
	}

// Method descriptors
	private static final int
		METHOD_inform0		= 0,
		METHOD_trigger1		= 1;

	private MethodDescriptor[] getMdescriptor()
	{
	// put in here only methods that should appear in the "Edit Events" to connect among beans
		MethodDescriptor[] md = new MethodDescriptor[2];
		try	{
			// The connectable methods are looked up on GenericFunction and GenericNdFunction, not
			// on MeanValueObserver, and each gets an empty display name. Any lookup failure is
			// swallowed and leaves that slot and the later one null.
			md[METHOD_inform0] = new MethodDescriptor(GenericFunction.class.getMethod("inform"));
			md[METHOD_inform0].setDisplayName("");
			md[METHOD_trigger1] = new MethodDescriptor(GenericNdFunction.class.getMethod("trigger"));
			md[METHOD_trigger1].setDisplayName("");
		} catch (Exception ex) {
		}
		return md;
	}

//-------------------------------------------------------------------------
	private static final int
		defaultPropertyIndex	= -1,
		defaultEventIndex		= -1;

	/**
	 * Only the 16x16 colour icon has a resource path, and the other names are never assigned here,
	 * so getIcon returns null for those kinds.
	 */
	private static String
		iconNameC16	= "/lorridex/resources/MeanValueObserver16.gif",
		iconNameC32	= null,
		iconNameM16	= null,
		iconNameM32	= null;
	/**
	 * Static caches shared across instances; getIcon fills each one at most once, on the first
	 * request for that kind.
	 */
	private static Image
		iconColor16	= null,
		iconColor32	= null,
		iconMono16	= null,
		iconMono32	= null;

	public BeanDescriptor getBeanDescriptor()
	{
		// A null customizer class means builders fall back to their default property sheet.
		return new BeanDescriptor(lorridex.phys.MeanValueObserver.class, null);
	}
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		return getPdescriptor();
	}
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		return getEdescriptor();
	}
	public MethodDescriptor[] getMethodDescriptors()
	{
		return getMdescriptor();
	}
	/**
	 * -1 tells introspection that no default property or event is suggested.
	 */
	public int getDefaultPropertyIndex()
	{
		return defaultPropertyIndex;
	}
	public int getDefaultEventIndex()
	{
		return defaultEventIndex;
	}
	/**
	 * Returns the cached image for the requested kind, loading it through SimpleBeanInfo.loadImage
	 * the first time. A kind with no path, or a value outside the four BeanInfo constants, yields
	 * null.
	 */
	public Image getIcon(int iconKind){
		Image im = null;
		switch( iconKind ){
			case BeanInfo.ICON_COLOR_16x16:
				if( iconNameC16 == null ) break;
				if( iconColor16 == null ) iconColor16 = loadImage( iconNameC16 );
				im = iconColor16;
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if( iconNameC32 == null ) break;
				if( iconColor32 == null ) iconColor32 = loadImage( iconNameC32 );
				im = iconColor32;
				break;
			case BeanInfo.ICON_MONO_16x16:
				if( iconNameM16 == null ) break;
				if( iconMono16 == null ) iconMono16 = loadImage( iconNameM16 );
				im = iconMono16;
				break;
			case BeanInfo.ICON_MONO_32x32:
				if( iconNameM32 == null ) break;
				if( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
				im = iconMono32;
				break;
		}
		return im;
	}
}
