/*
 * Describes VectorFieldView to JavaBeans introspection by overriding the SimpleBeanInfo getters.
 * Each public getter delegates to a private static builder that creates new descriptor arrays on
 * every call, with slots given by the index constants above it. The descriptors cover ten
 * properties, found by their getter and setter names through reflection, one TriggerListener event
 * set and the update method. No default property or event is named, and only a colour 16x16 icon
 * has a resource path; it is loaded on first request.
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

public class VectorFieldViewBeanInfo extends SimpleBeanInfo {

	private static BeanDescriptor getBdescriptor(){
		// The null second argument declares no customizer class for the bean.
		BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.views.VectorFieldView.class , null );;
		return beanDescriptor;
	}

//-------------------------------------------------------------------------

	private static final int PROPERTY_arrowColor = 0;
	private static final int PROPERTY_depth = 1;
	private static final int PROPERTY_markerColor = 2;
	private static final int PROPERTY_maxArrowLength = 3;
	private static final int PROPERTY_model = 4;
	private static final int PROPERTY_NGridX = 5;
	private static final int PROPERTY_NGridY = 6;
	private static final int PROPERTY_padding = 7;
	private static final int PROPERTY_showMarker = 8;
	private static final int PROPERTY_vectorScale = 9;

	/**
	 * Each PropertyDescriptor looks up the named read and write methods on VectorFieldView by
	 * reflection; an IntrospectionException skips every later assignment, so the returned array
	 * holds nulls from the failing index on.
	 */
	private static PropertyDescriptor[] getPdescriptor(){
		PropertyDescriptor[] properties = new PropertyDescriptor[10];

		try {
			properties[PROPERTY_arrowColor] = new PropertyDescriptor ( "arrowColor", lorridex.views.VectorFieldView.class, "getArrowColor", "setArrowColor" );
			// The depth accessors are declared in View and are found through inheritance.
			properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.VectorFieldView.class, "getDepth", "setDepth" );
			properties[PROPERTY_markerColor] = new PropertyDescriptor ( "markerColor", lorridex.views.VectorFieldView.class, "getMarkerColor", "setMarkerColor" );
			properties[PROPERTY_maxArrowLength] = new PropertyDescriptor ( "maxArrowLength", lorridex.views.VectorFieldView.class, "getMaxArrowLength", "setMaxArrowLength" );
			properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.VectorFieldView.class, "getModel", "setModel" );
			properties[PROPERTY_NGridX] = new PropertyDescriptor ( "NGridX", lorridex.views.VectorFieldView.class, "getNGridX", "setNGridX" );
			properties[PROPERTY_NGridY] = new PropertyDescriptor ( "NGridY", lorridex.views.VectorFieldView.class, "getNGridY", "setNGridY" );
			properties[PROPERTY_padding] = new PropertyDescriptor ( "padding", lorridex.views.VectorFieldView.class, "getPadding", "setPadding" );
			// showMarker is a boolean, so its read method uses the is prefix instead of get.
			properties[PROPERTY_showMarker] = new PropertyDescriptor ( "showMarker", lorridex.views.VectorFieldView.class, "isShowMarker", "setShowMarker" );
			properties[PROPERTY_vectorScale] = new PropertyDescriptor ( "vectorScale", lorridex.views.VectorFieldView.class, "getVectorScale", "setVectorScale" );
		}
		catch(IntrospectionException e) {e.printStackTrace();}

		return properties;
	}

//-------------------------------------------------------------------------

	private static final int EVENT_triggerListener = 0;

	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try{
			// The event set is named triggerListener, and sourceChanged is the listener method it
			// reports; registration goes through View's addTriggerListener and
			// removeTriggerListener.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.VectorFieldView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		}
		catch(IntrospectionException e) {e.printStackTrace();}

		return eventSets;
	}

//-------------------------------------------------------------------------

	private static final int METHOD_update0 = 0;

	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[1];

		try {
			// getMethod with an empty parameter list finds the public no-argument update inherited
			// from View; any failure is swallowed without a trace and leaves the slot null.
			methods[METHOD_update0] = new MethodDescriptor(lorridex.views.VectorFieldView.class.getMethod("update", new Class[] {}));
			methods[METHOD_update0].setDisplayName ( "" );
		}
		catch( Exception e) {}
		return methods;
	}


//-------------------------------------------------------------------------

	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

	public MethodDescriptor[] getMethodDescriptors(){
		return getMdescriptor();
	}

	/**
	 * The value -1 tells introspection that no default property or event exists.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	public int getDefaultPropertyIndex() {return defaultPropertyIndex;}
	public int getDefaultEventIndex() {return defaultEventIndex;}

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * The leading slash makes loadImage resolve the path from the classpath root rather than
	 * relative to this class's package.
	 */
	private static String iconNameC16 = "/lorridex/resources/VectorFieldView16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Loads an icon on its first request and reuses the image cached in a static field afterwards,
	 * shared by all instances; kinds without a path, and unknown kind values, return null.
	 */
	public Image getIcon(int iconKind){
		Image image = null;
		switch (iconKind){
			case BeanInfo.ICON_COLOR_16x16:
				if (iconNameC16 != null){
					if (iconColor16 == null) iconColor16= loadImage (iconNameC16);
					image = iconColor16;
				}
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if (iconNameC32 != null){
					if (iconColor32 == null) iconColor32 = loadImage (iconNameC32);
					image = iconColor32;
				}
				break;
			case BeanInfo.ICON_MONO_16x16:
				if (iconNameM16 != null){
					if (iconMono16 == null) iconMono16 = loadImage (iconNameM16);
					image = iconMono16;
				}
				break;
			case BeanInfo.ICON_MONO_32x32:
				if (iconNameM32 != null){
					if (iconMono32 == null) iconMono32 = loadImage (iconNameM32);
					image = iconMono32;
				}
				break;
		}
		return image;
	}
}
