/*
 * Supplies the JavaBeans description of PlaneLightSource: six properties, a trigger listener event
 * set, the trigger method and one colour icon. Each public getter rebuilds its array through a
 * private static builder, while the icon is loaded once and cached statically. Lookup failures are
 * swallowed, which leaves null entries in the arrays.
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

public class PlaneLightSourceBeanInfo extends SimpleBeanInfo {

	// Bean descriptor information
	// ---------------------------
	private static BeanDescriptor getBdescriptor() {
		// No customizer class is given, so tools use their generic property editing for this bean.
		BeanDescriptor beanDescriptor = new BeanDescriptor(PlaneLightSource.class, null);

		// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	}

	// Property information
	// --------------------
	private static final int PROPERTY_angle = 0;
	private static final int PROPERTY_height = 1;
	private static final int PROPERTY_NRays = 2;
	private static final int PROPERTY_position = 3;
	private static final int PROPERTY_rays = 4;
	private static final int PROPERTY_width = 5;

	/**
	 * Six properties are built in slots fixed by the PROPERTY_ constants, so the array length must
	 * match them. Methods are looked up by name on PlaneLightSource, which includes inherited
	 * public ones such as getHeight and getPosition. Only rays has no setter, and it is also
	 * hidden.
	 */
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor properties[] = new PropertyDescriptor[6];

		try {
			properties[PROPERTY_angle] = new PropertyDescriptor ( "angle", PlaneLightSource.class, "getAngle", "setAngle" );
			properties[PROPERTY_height] = new PropertyDescriptor ( "height", PlaneLightSource.class, "getHeight", "setHeight" );
			// "NRays" is the name introspection derives from getNRays, since its first two letters
			// are upper case and are therefore left as they are.
			properties[PROPERTY_NRays] = new PropertyDescriptor ( "NRays", PlaneLightSource.class, "getNRays", "setNRays" );
			properties[PROPERTY_position] = new PropertyDescriptor ( "position", PlaneLightSource.class, "getPosition", "setPosition" );
			properties[PROPERTY_rays] = new PropertyDescriptor ( "rays", PlaneLightSource.class, "getRays", null );
				properties[PROPERTY_rays].setHidden(true);
			properties[PROPERTY_width] = new PropertyDescriptor ( "width", PlaneLightSource.class, "getWidth", "setWidth" );
		}
		catch( IntrospectionException e) {}

		// Here you can add code for customizing the properties array.

		return properties;
	}

	// EventSet information
	// --------------------
	private static final int EVENT_triggerListener = 0;
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor eventSets[] = new EventSetDescriptor[1];

		try {
			// Exposes TriggerListener events through addTriggerListener and removeTriggerListener,
			// with sourceChanged as the listener method.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( PlaneLightSource.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		}
		catch( IntrospectionException e) {}

		// Here you can add code for customizing the event sets array.

		return eventSets;
	}

	// Method information
	// ------------------
	private static final int METHOD_trigger0 = 0;

	/**
	 * trigger is the only method exposed to tools, found by an empty parameter list; any lookup
	 * failure leaves the entry null without a message.
	 */
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor methods[] = new MethodDescriptor[1];

		try {
			methods[METHOD_trigger0] = new MethodDescriptor(lorridex.phys.PlaneLightSource.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger0].setDisplayName ( "" );
		}
		catch( Exception e) {}

		// Here you can add code for customizing the methods array.

		return methods;
	}

	/**
	 * Every call builds new descriptor arrays; nothing is cached apart from the icons.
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
	 * -1 tells tools there is no default property or event to preselect.
	 */
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	// special icon loading
	// -----------------------------------------------------------
	private static String iconNameC16 = "/lorridex/resources/PlaneLightSource16.gif";
	/**
	 * Only the 16-pixel colour icon path is set, so the other three kinds yield null.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;


	private static Image iconColor16;
	private static Image iconColor32;
	private static Image iconMono16;
	private static Image iconMono32;

	/**
	 * Lazily loads the requested icon into its static field. A null path or an unlisted iconKind
	 * returns null, and a failed load leaves the cache null so it is retried on the next call.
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
