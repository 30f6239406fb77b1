package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean description of CircularModeWaveSource for builder tools. It lists six properties, one event
 * set and no extra methods.
 */
public class CircularModeWaveSourceBeanInfo extends SimpleBeanInfo {
	/**
	 * These indices are the slots of the array built in getPdescriptor. They must stay distinct
	 * and within 0..5, matching its length of 6.
	 */
	private static final int PROPERTY_amplitude = 0;
	private static final int PROPERTY_center = 1;
	private static final int PROPERTY_initialTime = 2;
	private static final int PROPERTY_modeNumberPhi = 3;
	private static final int PROPERTY_modeNumberR = 4;
	private static final int PROPERTY_radius = 5;
	/**
	 * -1 means there is no default. Any other value must be a valid index into the array from
	 * getPropertyDescriptors.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int EVENT_triggerListener = 0;
	private static final int defaultEventIndex = -1;
	/**
	 * Only the 16x16 colour icon has a resource path. The other three kinds always yield null from
	 * getIcon.
	 */
	private static String iconNameC16 = "/lorridex/resources/CircularModeWaveSource16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;
	/**
	 * Images are loaded on first request and then reused. If loading gives null, the next request
	 * tries again.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

private static BeanDescriptor getBdescriptor(){
//here you can set a customizer for the bean      
        BeanDescriptor beanDescriptor =
                new BeanDescriptor(lorridex.phys.CircularModeWaveSource.class, null);
	return beanDescriptor;
}
private static PropertyDescriptor[] getPdescriptor(){
	// If one descriptor fails, the trace is printed and the array is still returned. The failing
	// slot and every later slot stay null.
	PropertyDescriptor[] properties = new PropertyDescriptor[6];
	try{
		properties[PROPERTY_amplitude] = 
			new PropertyDescriptor("amplitude", lorridex.phys.CircularModeWaveSource.class, "getAmplitude", "setAmplitude");
		properties[PROPERTY_center] = 
			new PropertyDescriptor("center", lorridex.phys.CircularModeWaveSource.class, "getCenter", "setCenter");
		properties[PROPERTY_initialTime] = 
			new PropertyDescriptor("initialTime", lorridex.phys.CircularModeWaveSource.class, "getInitialTime", "setInitialTime");
		properties[PROPERTY_modeNumberPhi] = 
			new PropertyDescriptor("modeNumberPhi", lorridex.phys.CircularModeWaveSource.class, "getModeNumberPhi", "setModeNumberPhi");
		properties[PROPERTY_modeNumberR] = 
			new PropertyDescriptor("modeNumberR", lorridex.phys.CircularModeWaveSource.class, "getModeNumberR", "setModeNumberR");
		properties[PROPERTY_radius] = 
			new PropertyDescriptor("radius", lorridex.phys.CircularModeWaveSource.class, "getRadius", "setRadius");
	}catch(IntrospectionException e){
		e.printStackTrace();
	}//end catch
	return properties;
}
private static EventSetDescriptor[] getEdescriptor(){
	EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
	try{
		// Listeners of type TriggerListener are called through sourceChanged and registered with
		// addTriggerListener and removeTriggerListener. On failure the slot stays null.
		eventSets[EVENT_triggerListener] = 
			new EventSetDescriptor(lorridex.phys.CircularModeWaveSource.class,
				"triggerListener", 
			lorridex.event.TriggerListener.class, 
			new String[] {"sourceChanged"}, 
			"addTriggerListener", 
			"removeTriggerListener");
	}catch(IntrospectionException e){
		e.printStackTrace();
	}//end catch
	return eventSets;
}
private static MethodDescriptor[] getMdescriptor(){
	// A non-null empty array tells the Introspector there are no methods to expose.
	// SimpleBeanInfo's null would instead let it look them up by reflection.
	MethodDescriptor[] methods = new MethodDescriptor[0];
	return methods;
}
public BeanDescriptor getBeanDescriptor(){
		// Every call builds fresh arrays, so a caller may alter the result without affecting later
		// calls.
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

        // An iconKind matching none of the four constants falls through and returns null.
        switch (iconKind) {
        case ICON_COLOR_16x16:
            if (iconNameC16 != null) {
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
