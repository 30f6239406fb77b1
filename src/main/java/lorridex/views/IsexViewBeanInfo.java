/*
 * Describes IsexView to JavaBeans introspection: six properties, one trigger-listener event set
 * and the update method. Each public getter delegates to a private static builder that creates new
 * descriptor arrays on every call. Icons are loaded on first request and kept in static fields;
 * only the 16x16 colour icon has a resource path, so the other kinds yield null.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

public class IsexViewBeanInfo extends SimpleBeanInfo {

	/**
	 * Resource path handed to loadImage; the three null names make getIcon return null for their
	 * icon kinds without trying to load anything.
	 */
	private static String iconNameC16  = "/lorridex/resources/IsexView16.gif";
	private static String iconNameC32  = null;
	private static String iconNameM16  = null;
	private static String iconNameM32  = null;

	/**
	 * An index of -1 tells introspection that no property or event is the default.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * Slots in the array built by getPdescriptor; they must stay distinct and inside 0..5 to fit
	 * its length of 6.
	 */
	private static final int PROPERTY_depth = 0;
	private static final int PROPERTY_model = 1;
	private static final int PROPERTY_phase = 2;
	private static final int PROPERTY_temperature = 3;
	private static final int PROPERTY_TMax = 4;
	private static final int PROPERTY_TMin = 5;

	private static final int EVENT_triggerListener = 0;

	private static final int METHOD_update0 = 0;

	/**
	 * Caches shared by every instance of this class, filled the first time getIcon is asked for
	 * that kind.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.views.IsexView.class, null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor [] properties = new PropertyDescriptor[6];

		// If any constructor here throws IntrospectionException, the trace is printed and the
		// array comes back with that slot and all later slots null.
		try {
			properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.IsexView.class, "getDepth", "setDepth" );
			properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.IsexView.class, "getModel", "setModel" );
			// Hidden properties are still introspected but flagged to be left out of ordinary
			// property sheets.
			properties[PROPERTY_model].setHidden ( true );
			// A null read-method name makes phase a write-only property; temperature below is
			// built the same way.
			properties[PROPERTY_phase] = new PropertyDescriptor ( "phase", lorridex.views.IsexView.class, null, "setPhase" );
			properties[PROPERTY_phase].setHidden ( true );
			properties[PROPERTY_temperature] = new PropertyDescriptor ( "temperature", lorridex.views.IsexView.class, null, "setTemperature" );
			properties[PROPERTY_temperature].setHidden ( true );
			properties[PROPERTY_TMax] = new PropertyDescriptor ( "TMax", lorridex.views.IsexView.class, "getTMax", "setTMax" );
			properties[PROPERTY_TMin] = new PropertyDescriptor ( "TMin", lorridex.views.IsexView.class, "getTMin", "setTMin" );
		} catch(IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor [] eventSets = new EventSetDescriptor[1];
		try {
			// The set is named triggerListener, has sourceChanged as its one listener method, and
			// its add and remove methods are resolved on IsexView by name.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.IsexView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		} catch(IntrospectionException e) {e.printStackTrace();}

		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor [] methods = new MethodDescriptor[1];

		try {
			// update is looked up as a public no-argument method; any exception is swallowed
			// silently, leaving methods[0] null, and the display name is set to an empty string.
			methods[METHOD_update0] = new MethodDescriptor ( lorridex.views.IsexView.class.getMethod("update", new Class[]{}));
			methods[METHOD_update0].setDisplayName ( "" );
		} catch(Exception e) {}

		return methods;
	}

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

	@Override
	public Image getIcon(int iconKind) {
		Image image = null;
		switch ( iconKind ) {
		case BeanInfo.ICON_COLOR_16x16:
			if ( iconNameC16 == null )
				return null;
			else {
				if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
				return iconColor16;
			}
		case BeanInfo.ICON_COLOR_32x32:
			if ( iconNameC32 == null )
				return null;
			else {
				if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
				return iconColor32;
			}
		case BeanInfo.ICON_MONO_16x16:
			if ( iconNameM16 == null )
				return null;
			else {
				if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
				return iconMono16;
			}
		case BeanInfo.ICON_MONO_32x32:
			if ( iconNameM32 == null )
				return null;
			else {
				if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
				return iconMono32;
			}
		default:
			// Icon kinds not matched above fall through to here and get null.
			return image;
		}
	}
}
