package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean description of CircularWall for builder tools. It lists four properties, the trigger
 * listener event and the public trigger method.
 */
public class CircularWallBeanInfo extends SimpleBeanInfo {
	/**
	 * These indices are the slots of the array built in getPdescriptor. They must stay distinct
	 * and within 0..3, matching its length of 4.
	 */
	private static final int PROPERTY_center = 0;
	private static final int PROPERTY_freeEnd = 1;
	private static final int PROPERTY_radius = 2;
	private static final int PROPERTY_width = 3;
	private static final int defaultPropertyIndex = -1;
	private static final int EVENT_triggerListener = 0;
	private static final int defaultEventIndex = -1;
	/**
	 * Slot of trigger in the single-entry method array.
	 */
	private static final int METHOD_trigger0 = 0;
	/**
	 * Only the 16x16 colour icon has a resource path. The other three kinds always yield null.
	 */
	private static String iconNameC16 = "/lorridex/resources/CircularWall16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

private static BeanDescriptor getBdescriptor(){
//here you can set a customizer for the bean    
        BeanDescriptor beanDescriptor =
                new BeanDescriptor(lorridex.phys.CircularWall.class, null);
       
	return beanDescriptor;
}
private static PropertyDescriptor[] getPdescriptor(){
	// Exceptions here are dropped silently. The failing slot and every later slot are returned as
	// null, with no trace printed.
	PropertyDescriptor[] properties = new PropertyDescriptor[4];
	try{
		properties[PROPERTY_center] = 
			new PropertyDescriptor("center", lorridex.phys.CircularWall.class, "getCenter", "setCenter");
		properties[PROPERTY_freeEnd] = 
			new PropertyDescriptor("freeEnd", lorridex.phys.CircularWall.class, "isFreeEnd", "setFreeEnd");
		properties[PROPERTY_radius] = 
			new PropertyDescriptor("radius", lorridex.phys.CircularWall.class, "getRadius", "setRadius");
		properties[PROPERTY_width] = 
			new PropertyDescriptor("width", lorridex.phys.CircularWall.class, "getWidth", "setWidth");
	}catch(IntrospectionException e){}//end catch
	return properties;
}
private static EventSetDescriptor[] getEdescriptor(){
	EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
	try{
		// Listeners of type TriggerListener are called through sourceChanged. If the add or remove
		// method is missing, the slot stays null.
		eventSets[EVENT_triggerListener] = 
			new EventSetDescriptor(lorridex.phys.CircularWall.class,
				"triggerListener", 
			lorridex.event.TriggerListener.class, 
			new String[] {"sourceChanged"}, 
			"addTriggerListener", 
			"removeTriggerListener");
		
	}catch(IntrospectionException e){}//end catch
	return eventSets;
}
private static MethodDescriptor[] getMdescriptor(){
	MethodDescriptor[] methods = new MethodDescriptor[1];
	try{
		// getMethod finds only public methods, inherited ones included. trigger must be public and
		// take no arguments, or the slot stays null.
		methods[METHOD_trigger0] = 
			new MethodDescriptor(lorridex.phys.CircularWall.class.getMethod("trigger", new Class<?> [] {}));
		methods[METHOD_trigger0].setDisplayName("");
		
	}catch(Exception e){}//end catch
	return methods;
}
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
        Image image = null;

        // Any other iconKind value returns null.
        switch (iconKind) {
        case ICON_COLOR_16x16:
            if (iconNameC16 != null) {
                // Images are loaded on first request and then reused. A null result is retried on
                // the next call.
                if (iconColor16 == null) {
                    iconColor16 = loadImage(iconNameC16);
                }
                image = iconColor16;
            }
            break;
        case ICON_COLOR_32x32:
            if (iconNameC32 != null) {
                if (iconColor32 == null) {
                    iconColor32 = loadImage(iconNameC32);
                }
                image = iconColor32;
            }
            break;
        case ICON_MONO_16x16:
            if (iconNameM16 != null) {
                if (iconMono16 == null) {
                    iconMono16 = loadImage(iconNameM16);
                }
                image = iconMono16;
            }
            break;
        case ICON_MONO_32x32:
            if (iconNameM32 != null) {
                if (iconMono32 == null) {
                    iconMono32 = loadImage(iconNameM32);
                }
                image = iconMono32;
            }
            break;
        }
        return image;
    }
}
