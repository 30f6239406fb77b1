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
 * Describes GlassPlane to bean builder tools. It exposes six properties, the trigger listener
 * event set, and the propagate and trigger methods.
 */
public class GlassPlaneBeanInfo extends SimpleBeanInfo {
	
	// property field members
	
	private static final int PROPERTY_horizontal = 0;
	/**
	 * The PROPERTY_ constants index the properties array, so each must stay below its size of 6.
	 */
	private static final int PROPERTY_indexOfRefraction = 1;
	private static final int PROPERTY_indexOfRefractionLeft = 2;
	private static final int PROPERTY_indexOfRefractionRight = 3;
	private static final int PROPERTY_position = 4;
	/**
	 * Adding a property needs a new index here and a larger array.
	 */
	private static final int PROPERTY_width = 5;
	
	// event field members

	private static final int EVENT_triggerListener = 0;
	
	// method field members
	private static final int METHOD_propagate0 = 0;
	private static final int METHOD_trigger1 = 1;

	// BeanDescriptor //GEN-FIRST:BeanDescriptor
	private static BeanDescriptor getBdescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(
				lorridex.phys.GlassPlane.class, null);//GEN-HEADEREND:BeanDescriptor

		// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	}//GEN-LAST:BeanDescriptor

	// Property array 
	//GEN-FIRST:Properties
	private static PropertyDescriptor[] getPdescriptor() {
		// The array length must equal the number of PROPERTY_ constants, or a slot stays null.
		PropertyDescriptor properties[] = new PropertyDescriptor[6];
	
		try {
			// The boolean property uses the isHorizontal getter, so the is-prefix name must be
			// passed explicitly.
			properties[PROPERTY_horizontal] = new PropertyDescriptor ( "horizontal", lorridex.phys.GlassPlane.class, "isHorizontal", "setHorizontal" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_indexOfRefraction] = new PropertyDescriptor ( "indexOfRefraction", lorridex.phys.GlassPlane.class, "getIndexOfRefraction", "setIndexOfRefraction" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_indexOfRefractionLeft] = new PropertyDescriptor ( "indexOfRefractionLeft", lorridex.phys.GlassPlane.class, "getIndexOfRefractionLeft", "setIndexOfRefractionLeft" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_indexOfRefractionRight] = new PropertyDescriptor ( "indexOfRefractionRight", lorridex.phys.GlassPlane.class, "getIndexOfRefractionRight", "setIndexOfRefractionRight" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.phys.GlassPlane.class, "getPosition", "setPosition" ); // NOI18N//GEN-HEADEREND:Properties
			properties[PROPERTY_width] = new PropertyDescriptor ( "width", lorridex.phys.GlassPlane.class, "getWidth", "setWidth" ); // NOI18N//GEN-HEADEREND:Properties

			// Here you can add code for customizing the properties array.

		}catch(IntrospectionException e) {}//GEN-LAST:Properties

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
			// removeTriggerListener must exist on GlassPlane.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.GlassPlane.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" ); // NOI18N//GEN-HEADEREND:Events

			// Here you can add code for customizing the event sets array.

		}catch(IntrospectionException e) {}//GEN-LAST:Events

		return eventSets;
	}//GEN-LAST:Events

	// Method array 
	/*lazy MethodDescriptor*/
	//GEN-FIRST:Methods
	private static MethodDescriptor[] getMdescriptor(){
		// The size must match the METHOD_ constants: propagate is at 0 and trigger at 1.
		MethodDescriptor methods[] = new MethodDescriptor[2];
	
		try {
			// propagate takes a LightRayBundle. If that signature changes, getMethod throws and
			// the array is left partly null.
			methods[METHOD_propagate0] = new MethodDescriptor ( lorridex.phys.GlassPlane.class.getMethod("propagate", new Class[] {lorridex.phys.LightRayBundle.class})); // NOI18N//GEN-HEADEREND:Methods

			// Here you can add code for customizing the methods array.

			methods[METHOD_propagate0].setDisplayName ( "" );
			methods[METHOD_trigger1] = new MethodDescriptor ( lorridex.phys.GlassPlane.class.getMethod("trigger", new Class[] {})); // NOI18N//GEN-HEADEREND:Methods

			// Here you can add code for customizing the methods array.

			methods[METHOD_trigger1].setDisplayName ( "" );
		}catch( Exception e) {}//GEN-LAST:Methods

		return methods;
	}//GEN-LAST:Methods

	private static Image iconColor16 = null;//GEN-BEGIN:IconsDef
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * Only the 16x16 colour icon has a resource name, so the other three kinds always return null.
	 */
	private static String iconNameC16 = "/lorridex/resources/GlassPlane16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;//GEN-END:IconsDef

	public GlassPlaneBeanInfo() {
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
