package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * Describes GlassBall to bean builder tools. It exposes three properties, the trigger listener
 * event set, and the trigger and propagate methods.
 */
public class GlassBallBeanInfo extends SimpleBeanInfo {
	
	// property field members

	private static final int PROPERTY_indexOfRefraction = 0;
	/**
	 * The PROPERTY_ constants index the properties array, so each must stay below its size of 3.
	 */
	private static final int PROPERTY_position = 1;
	private static final int PROPERTY_radius = 2;
	
	// event field members

	private static final int EVENT_triggerListener = 0;
	
	// method field members
	
	private static final int METHOD_trigger0 = 0;

	// BeanDescriptor //GEN-FIRST:BeanDescriptor
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(
			lorridex.phys.GlassBall.class, null);//GEN-HEADEREND:BeanDescriptor

		// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	}//GEN-LAST:BeanDescriptor

	// Property array 
	//GEN-FIRST:Properties
	private static PropertyDescriptor[] getPdescriptor() {
		// The array length must equal the number of PROPERTY_ constants, or a slot stays null.
		PropertyDescriptor properties[] = new PropertyDescriptor[3];
	
		try {
			// Each accessor is looked up by name. If one is missing, the stack trace is printed
			// and the remaining slots are left null.
			properties[PROPERTY_indexOfRefraction] = new PropertyDescriptor ( "indexOfRefraction", lorridex.phys.GlassBall.class, "getIndexOfRefraction", "setIndexOfRefraction" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.phys.GlassBall.class, "getPosition", "setPosition" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_radius] = new PropertyDescriptor ( "radius", lorridex.phys.GlassBall.class, "getRadius", "setRadius" ); // NOI18N//GEN-HEADEREND:Properties

			// Here you can add code for customizing the properties array.

		}
		catch( IntrospectionException e) {e.printStackTrace();}//GEN-LAST:Properties

		return properties;
	}//GEN-LAST:Properties

	/**
	 * The value -1 tells tools there is no default property or event.
	 */
	private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
	private static final int defaultEventIndex = -1;//GEN-END:Idx


	// EventSet array
	/*lazy EventSetDescriptor*/
	//GEN-FIRST:Events
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor eventSets[] = new EventSetDescriptor[1];
	
		try {
			// Listeners are called through sourceChanged. addTriggerListener and
			// removeTriggerListener must exist on GlassBall or this slot stays null.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.GlassBall.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" ); // NOI18N//GEN-HEADEREND:Events

			// Here you can add code for customizing the event sets array.

		}
		catch( IntrospectionException e) {e.printStackTrace();}//GEN-LAST:Events

		return eventSets;
	}//GEN-LAST:Events

	// Method array 
	/*lazy MethodDescriptor*/
	//GEN-FIRST:Methods
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor methods[] = new MethodDescriptor[1];
	
		try {
			// A failed lookup is swallowed silently, leaving this slot null.
			methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.phys.GlassBall.class.getMethod("trigger", new Class[] {})); // NOI18N//GEN-HEADEREND:Methods

			// Here you can add code for customizing the methods array.
			
			methods[METHOD_trigger0].setDisplayName ( "" );
		} catch( Exception e) {}//GEN-LAST:Methods

		// propagate(LightRayBundle) is appended after the generated entries so that the generated
		// block stays untouched.
		MethodDescriptor _propagate = null;
		
		int length = methods.length;
		// One extra slot: with the single trigger entry, the result has 2 descriptors.
		MethodDescriptor methodsNew[] = new MethodDescriptor[length + 1];

		for (int i = 0; i < length; i++) {
			methodsNew[i] = methods[i];
        }
		
		try {
			_propagate = new MethodDescriptor (lorridex.phys.GlassBall.class.getMethod("propagate", new Class[] {lorridex.phys.LightRayBundle.class}));
			
			// If the propagate lookup throws, this last slot stays null.
			methodsNew[length] = _propagate;
			methodsNew[length].setDisplayName ("");
		} catch (Exception e) {}

		methods = methodsNew;
		
		return methods;
	}//GEN-LAST:Methods

	/**
	 * Only the 16x16 colour icon has a resource name, so the other three kinds always return null.
	 */
	private static Image iconColor16 = null;//GEN-BEGIN:IconsDef
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	private static String iconNameC16 = "/lorridex/resources/GlassBall16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;//GEN-END:IconsDef

	public GlassBallBeanInfo() {
	}

	//GEN-FIRST:Superclass
	// Here you can add code for customizing the Superclass BeanInfo.

	//GEN-LAST:Superclass

	public BeanDescriptor getBeanDescriptor() {
		// Descriptors are rebuilt on every call rather than cached.
		return getBdescriptor();
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor();
	}
	
	/**
	 * This method returns an image object that can be used to
	 * represent the bean in toolboxes, toolbars, etc.   Icon images
	 * will typically be GIFs, but may in future include other formats.
	 * <p>
	 * Beans aren't required to provide icons and may return null from
	 * this method.
	 * <p>
	 * There are four possible flavors of icons (16x16 color,
	 * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
	 * support a single icon we recommend supporting 16x16 color.
	 * <p>
	 * We recommend that icons have a "transparent" background
	 * so they can be rendered onto an existing background.
	 *
	 * @param  iconKind  The kind of icon requested.  This should be
	 *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
	 *    ICON_MONO_16x16, or ICON_MONO_32x32.
	 * @return  An image object representing the requested icon.  May
	 *    return null if no suitable icon is available.
	 */
	public Image getIcon(int iconKind) {
		// An unknown iconKind falls through the switch and returns null.
		Image image = null;
		
		switch (iconKind) {
			case java.beans.BeanInfo.ICON_COLOR_16x16:
				if (iconNameC16 != null) {
					// Loaded once and then cached in a static field shared by all instances.
					if (iconColor16 == null) {
						iconColor16 = loadImage(iconNameC16);
					}

					image = iconColor16;
				}

				break;

			case java.beans.BeanInfo.ICON_COLOR_32x32:
				if (iconNameC32 != null) {
					if (iconColor32 == null) {
						iconColor32 = loadImage(iconNameC32);
					}

					image = iconColor32;
				}

				break;

			case java.beans.BeanInfo.ICON_MONO_16x16:
				if (iconNameM16 != null) {
					if (iconMono16 == null) {
						iconMono16 = loadImage(iconNameM16);
					}

					image = iconMono16;
				}

				break;

			case java.beans.BeanInfo.ICON_MONO_32x32:
				if (iconNameM32 != null) {
					if (iconMono32 == null) {
						iconMono32 = loadImage(iconNameM32);
					}

					image = iconMono32;
				}

				break;
		}//GEN-LAST:Icons

		return image;
	}

}
