/*
 * Describes PlaneWaveGridInitializer to JavaBeans tools as exactly three vector properties, each
 * edited through DVectorEditor, with no events or methods exposed. Each public getter delegates to
 * a private static builder. The one colour icon is loaded from a classpath resource and cached on
 * first use.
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

import lorridex.editors.DVectorEditor;

public class PlaneWaveGridInitializerBeanInfo extends SimpleBeanInfo {

	// Bean descriptor information
	// ---------------------------
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(PlaneWaveGridInitializer.class, null);

		// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	}

	// Property information
	// --------------------
	private static final int PROPERTY_v0 = 0;
	private static final int PROPERTY_width = 1;
	private static final int PROPERTY_x0 = 2;

	/**
	 * All three properties have both a getter and a setter and none is hidden, so a property sheet
	 * can edit each of them. The PROPERTY_ constants fix the array slots and the length of 3.
	 */
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor properties[] = new PropertyDescriptor[3];

		try {
			properties[PROPERTY_v0] = new PropertyDescriptor ( "v0", PlaneWaveGridInitializer.class, "getV0", "setV0" );
				// Naming the editor class makes tools create DVectorEditor for this property
				// directly, instead of searching the property editor registry for the DVector
				// type.
				properties[PROPERTY_v0].setPropertyEditorClass ( DVectorEditor.class );
			properties[PROPERTY_width] = new PropertyDescriptor ( "width", PlaneWaveGridInitializer.class, "getWidth", "setWidth" );
				properties[PROPERTY_width].setPropertyEditorClass ( DVectorEditor.class );
			properties[PROPERTY_x0] = new PropertyDescriptor ( "x0", PlaneWaveGridInitializer.class, "getX0", "setX0" );
				properties[PROPERTY_x0].setPropertyEditorClass ( DVectorEditor.class );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		// Here you can add code for customizing the properties array.

		return properties;
	}

	// EventSet information
	// --------------------
	private static EventSetDescriptor[] getEdescriptor(){
		// A zero-length array, not null: null would make the Introspector fall back to reflection
		// and find event sets itself, while an empty array declares that there are none.
		EventSetDescriptor eventSets[] = new EventSetDescriptor[0];

		// Here you can add code for customizing the event sets array.

		return eventSets;
	}

	// Method information
	// ------------------

	private static MethodDescriptor[] getMdescriptor(){
		// Likewise an empty array declares that no methods are exposed, rather than letting
		// reflection list every public method.
		MethodDescriptor methods[] = new MethodDescriptor[0];

		// Here you can add code for customizing the methods array.

		return methods;
	}

	/**
	 * The getters return new arrays on every call.
	 */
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

	// Default configuration
	// very simple
	// -----------------------------------------------------------
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * No default property or event is designated; both indices are -1.
	 */
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	// special icon loading
	// -----------------------------------------------------------
	private static String iconNameC16 = "/lorridex/resources/PlaneWaveGridInitializer16.gif";
	/**
	 * Only a 16-pixel colour icon exists for this bean.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;


	private static Image iconColor16;
	private static Image iconColor32;
	private static Image iconMono16;
	private static Image iconMono32;

	/**
	 * Loads each icon at most once into its static cache; a failed load stays null and is retried,
	 * and an unknown kind or null path returns null.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image img = null;

		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null)
					iconColor16 = loadImage(iconNameC16);
				img = iconColor16;
			}
			break;
		case BeanInfo.ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null)
					iconColor32 = loadImage(iconNameC32);
				img = iconColor32;
			}
			break;
		case BeanInfo.ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null)
					iconMono16 = loadImage(iconNameM16);
				img = iconMono16;
			}
			break;
		case BeanInfo.ICON_MONO_32x32:
			if (iconNameM32 != null) {
				if (iconMono32 == null)
					iconMono32 = loadImage(iconNameM32);
				img = iconMono32;
			}
			break;
		}

		return img;
	}

}
