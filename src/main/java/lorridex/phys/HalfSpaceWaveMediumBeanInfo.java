package lorridex.phys;

/**
 * Bean metadata for HalfSpaceWaveMedium. The Introspector finds it by the class name plus
 * "BeanInfo" in the same package. The arrays returned here replace reflective discovery for that
 * bean.
 */
public class HalfSpaceWaveMediumBeanInfo extends java.beans.SimpleBeanInfo {
    //--------------------------------------------------------------------------
    public HalfSpaceWaveMediumBeanInfo () {
    } //HalfSpaceWaveMediumBeanInfo
    //--------------------------------------------------------------------------
    public java.beans.BeanDescriptor getBeanDescriptor () {
        // A new descriptor is built on every call. The null customizer class means no custom
        // editor is offered.
        return getBdescriptor ();
    } //getBeanDescriptor
    //--------------------------------------------------------------------------
    public java.beans.PropertyDescriptor[] getPropertyDescriptors () {
        return getPdescriptor ();
    } // public java.beans.PropertyDescriptor[] getPropertyDescriptors ()
    //--------------------------------------------------------------------------
    public java.beans.EventSetDescriptor[] getEventSetDescriptors () {
        return getEdescriptor ();
    } // public java.beans.EventSetDescriptor[] getEventSetDescriptors ()
    //--------------------------------------------------------------------------
    public java.beans.MethodDescriptor[] getMethodDescriptors () {
        return getMdescriptor ();
    } // public java.beans.MethodDescriptor[] getMethodDescriptors ()
    //--------------------------------------------------------------------------
    public int getDefaultPropertyIndex () {
        return defaultPropertyIndex;
    } // public int getDefaultPropertyIndex ()
    //--------------------------------------------------------------------------
    public int getDefaultEventIndex () {
        return defaultEventIndex;
    } // public int getDefaultEventIndex ()
    //--------------------------------------------------------------------------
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
     * @param  iconKind  -- The kind of icon requested.  This should be
     *    one of the constant values  ICON_COLOR_16x16, ICON_COLOR_32x32,
     *    ICON_MONO_16x16, or ICON_MONO_32x32.
     * @return  An image object representing the requested icon.  May
     *    return null if no suitable icon is available.
     */
    public java.awt.Image getIcon (int iconKind) {
        // Images are loaded on first request and cached in static fields shared by all instances.
        // Only the 16x16 colour kind has a resource name, so the other kinds and unknown values
        // return null. A failed loadImage leaves the cache empty, and the load is retried next
        // call.
        switch (iconKind) {
            case ICON_COLOR_16x16:
                if (iconNameC16 == null) return null;
                else {
                    if (iconColor16 == null) iconColor16 = loadImage (iconNameC16);
                    return iconColor16;
                }
            case ICON_COLOR_32x32:
                if (iconNameC32 == null) return null;
                else {
                    if (iconColor32 == null) iconColor32 = loadImage (iconNameC32);
                    return iconColor32;
                }
            case ICON_MONO_16x16:
                if (iconNameM16 == null) return null;
                else {
                    if (iconMono16 == null) iconMono16 = loadImage (iconNameM16);
                    return iconMono16;
                }
            case ICON_MONO_32x32:
                if (iconNameM32 == null) return null;
                else {
                    if (iconMono32 == null) iconMono32 = loadImage (iconNameM32);
                    return iconMono32;
                }
            default:
                return null;
        } // switch
    } // public java.awt.Image getIcon (int iconKind)
    //--------------------------------------------------------------------------
    private static java.beans.BeanDescriptor getBdescriptor (){
        java.beans.BeanDescriptor beanDescriptor
        = new java.beans.BeanDescriptor  ( lorridex.phys.HalfSpaceWaveMedium.class , null );
        return beanDescriptor;
    } // private static java.beans.BeanDescriptor getBdescriptor ()
    //--------------------------------------------------------------------------
    private static java.beans.PropertyDescriptor[] getPdescriptor() {
        // The length must equal the number of PROPERTY_ indices below. Those indices fix the
        // listing order.
        java.beans.PropertyDescriptor[] properties
        = new java.beans.PropertyDescriptor[4];
        try {
            // horizontal uses the boolean getter form isHorizontal. If any named method is
            // missing, the exception is swallowed and the current and all later slots stay null.
            properties[PROPERTY_horizontal] = new java.beans.PropertyDescriptor ( "horizontal", lorridex.phys.HalfSpaceWaveMedium.class, "isHorizontal", "setHorizontal" );
            properties[PROPERTY_lowerVelocity] = new java.beans.PropertyDescriptor ( "lowerVelocity", lorridex.phys.HalfSpaceWaveMedium.class, "getLowerVelocity", "setLowerVelocity" );
            properties[PROPERTY_position] = new java.beans.PropertyDescriptor ( "position", lorridex.phys.HalfSpaceWaveMedium.class, "getPosition", "setPosition" );
            properties[PROPERTY_upperVelocity] = new java.beans.PropertyDescriptor ( "upperVelocity", lorridex.phys.HalfSpaceWaveMedium.class, "getUpperVelocity", "setUpperVelocity" );
        } catch( java.beans.IntrospectionException e) {}
        return properties;
    } // private static java.beans.PropertyDescriptor[] getPdescriptor ()
    //--------------------------------------------------------------------------
    private static java.beans.EventSetDescriptor[] getEdescriptor() {
        java.beans.EventSetDescriptor[] eventSets
        = new java.beans.EventSetDescriptor[1];
        try {
            // TriggerListener must declare sourceChanged, and HalfSpaceWaveMedium must have public
            // addTriggerListener and removeTriggerListener methods.
            eventSets[EVENT_triggerListener] = new java.beans.EventSetDescriptor ( lorridex.phys.HalfSpaceWaveMedium.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        } catch( java.beans.IntrospectionException e) {}
        return eventSets;
    } // private static java.beans.EventSetDescriptor[] getEdescriptor ()
    //--------------------------------------------------------------------------
    private static java.beans.MethodDescriptor[] getMdescriptor() {
        java.beans.MethodDescriptor[] methods
        = new java.beans.MethodDescriptor[1];
        try {
            // getMethod only finds a public trigger method with no arguments. Any exception is
            // caught, leaving the slot null.
            methods[METHOD_trigger0] = new java.beans.MethodDescriptor (
            lorridex.phys.HalfSpaceWaveMedium.class.getMethod ( "trigger" ));
            methods[METHOD_trigger0].setDisplayName ( "" );
        } catch (java.lang.Exception e) {
        }
        return methods;
    } // private static java.beans.MethodDescriptor[] getMdescriptor ()
    //--------------------------------------------------------------------------
    private static java.awt.Image iconColor16 = null;
    private static java.awt.Image iconColor32 = null;
    private static java.awt.Image iconMono16 = null;
    private static java.awt.Image iconMono32 = null;
    private static String iconNameC16 = "/lorridex/resources/HalfSpaceWaveMedium16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    //--------------------------------------------------------------------------
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;
    private static final int PROPERTY_horizontal = 0;
    private static final int PROPERTY_lowerVelocity = 1;
    private static final int PROPERTY_position = 2;
    private static final int PROPERTY_upperVelocity = 3;
    private static final int EVENT_triggerListener = 0;
    private static final int METHOD_trigger0 = 0;
}
