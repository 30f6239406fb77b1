package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;

/**
 * Describes CylinderView to bean builders. Descriptor arrays are rebuilt on every call; only the
 * icon is cached.
 */
public class CylinderViewBeanInfo extends SimpleBeanInfo {
    private static BeanDescriptor getBdescriptor() {
        BeanDescriptor beanDescriptor = new BeanDescriptor(CylinderView.class, null);
        return beanDescriptor;
    }
    //-------------------------------------------------------------------------
    private static final int PROPERTY_depth = 0;
    private static final int PROPERTY_diameter = 1;
    private static final int PROPERTY_initialValues = 2;
    private static final int PROPERTY_length = 3;
    private static final int PROPERTY_maxVolume = 4;
    private static final int PROPERTY_model = 5;
    private static final int PROPERTY_pistonDiameter = 6;
    private static final int PROPERTY_pistonLength = 7;
    private static final int PROPERTY_temperature = 8;
    private static final int PROPERTY_TMax = 9;
    private static final int PROPERTY_TMin = 10;
    private static final int PROPERTY_volume = 11;
    
    private static PropertyDescriptor[] getPdescriptor() {
        // The length 12 must equal the number of PROPERTY_ constants, and each constant is the
        // slot of its descriptor. A new property needs both a constant and a larger array.
        PropertyDescriptor[] properties = new PropertyDescriptor[12];
        
        // A name that does not resolve throws IntrospectionException. This stops the block and
        // leaves that slot and every later one null.
        try {
            // getDepth and setDepth are not declared in CylinderView itself, so they must come
            // from a superclass.
            properties[PROPERTY_depth] = new PropertyDescriptor("depth", CylinderView.class, "getDepth", "setDepth");
            properties[PROPERTY_diameter] = new PropertyDescriptor("diameter", CylinderView.class, "getDiameter", "setDiameter");
            properties[PROPERTY_initialValues] = new PropertyDescriptor("initialValues", CylinderView.class, "getInitialValues", "setInitialValues");
            // The initial values are a DVector and are edited with DVectorEditor.
            properties[PROPERTY_initialValues].setPropertyEditorClass(DVectorEditor.class);
            properties[PROPERTY_length] = new PropertyDescriptor("length", CylinderView.class, "getLength", "setLength");
            properties[PROPERTY_maxVolume] = new PropertyDescriptor("maxVolume", CylinderView.class, "getMaxVolume", "setMaxVolume");
            properties[PROPERTY_model] = new PropertyDescriptor("model", CylinderView.class, "getModel", "setModel");
            // Hidden so property sheets do not offer the model; it stays settable from code.
            properties[PROPERTY_model].setHidden(true);
            properties[PROPERTY_pistonDiameter] = new PropertyDescriptor("pistonDiameter", CylinderView.class, "getPistonDiameter", "setPistonDiameter");
            properties[PROPERTY_pistonLength] = new PropertyDescriptor("pistonLength", CylinderView.class, "getPistonLength", "setPistonLength");
            // Write-only, because CylinderView has no getter for the temperature. Hidden from
            // property sheets but still writable from code; each set calls update().
            properties[PROPERTY_temperature] = new PropertyDescriptor("temperature", CylinderView.class, null, "setTemperature");
            properties[PROPERTY_temperature].setHidden(true);
            // TMax and TMin are the temperature limits of the colour scaler, not fields of their
            // own.
            properties[PROPERTY_TMax] = new PropertyDescriptor("TMax", CylinderView.class, "getTMax", "setTMax");
            properties[PROPERTY_TMin] = new PropertyDescriptor("TMin", CylinderView.class, "getTMin", "setTMin");
            // Write-only and hidden like temperature, since there is no volume getter.
            properties[PROPERTY_volume] = new PropertyDescriptor("volume", CylinderView.class, null, "setVolume");
            properties[PROPERTY_volume].setHidden(true);
        } catch(IntrospectionException e) {
            e.printStackTrace();
        }
        
        return properties;
    }
    //-------------------------------------------------------------------------
    private static final int EVENT_triggerListener = 0;
    
    private static EventSetDescriptor[] getEdescriptor() {
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
        
        try {
            // "sourceChanged" must be a method of TriggerListener. The add and remove methods must
            // exist on CylinderView, or construction throws.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.views.CylinderView.class, "triggerListener", TriggerListener.class, new String[]{"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
        } catch(IntrospectionException e) {
            e.printStackTrace();
        }
        
        return eventSets;
    }
    //-------------------------------------------------------------------------
    private static final int METHOD_restart0 = 0;
    private static final int METHOD_update1 = 1;
    
    private static MethodDescriptor[] getMdescriptor() {
        MethodDescriptor[] methods = new MethodDescriptor[2];
        
        try {
            // restart and update take no arguments and must be public, since getMethod only finds
            // public methods.
            methods[METHOD_restart0] = new MethodDescriptor(lorridex.views.CylinderView.class.getMethod("restart", new Class[]{}));
            methods[METHOD_restart0].setDisplayName("");
            methods[METHOD_update1] = new MethodDescriptor(lorridex.views.CylinderView.class.getMethod("update", new Class[]{}));
            methods[METHOD_update1].setDisplayName("");
        } catch(java.lang.Exception e) {}
        
        return methods;
    }
    //-------------------------------------------------------------------------
    private static final int defaultPropertyIndex = -1;
    /**
     * Both defaults are -1, so no property and no event is preselected.
     */
    private static final int defaultEventIndex = -1;
    
    //-------------------------------------------------------------------------
    
    /**
     * Gets the bean's <code>BeanDescriptor</code>s.
     *
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor();
    }
    
    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     *
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     * <p>
     * If a property is indexed, then its entry in the result array will
     * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
     * A client of getPropertyDescriptors can use "instanceof" to check
     * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }
    
    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     *
     * @return  An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }
    
    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     *
     * @return  An array of MethodDescriptors describing the methods
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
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
    //----------------------------------------------------------------------
    
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * Only the 16x16 colour icon has a name; the leading "/" resolves it from the classpath root.
     * Other kinds return null.
     */
    private static String iconNameC16 = "/lorridex/resources/CylinderView16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    /**
     * This method returns an image object that can be used to
     * represent the bean in toolboxes, toolbars, etc.   Icon images
     * will typically be GIFs, but may in future include other formats.
     *
     * Beans aren't required to provide icons and may return null from
     * this method.
     * <P>
     * There are four possible flavors of icons (16x16 color,
     * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
     * support a single icon we recommend supporting 16x16 color.
     *
     * @param  iconKind  The kind of icon requested.  This should be
     *    one of the constant values ICON_COLOR_16x16,
     * ICON_COLOR_32x32, ICON_MONO_16x16, or
     * ICON_MONO_32x32.
     *
     * @return  An image object representing the requested icon.  May
     *    return null if no suitable icon is available.
     */
    public Image getIcon (int iconKind) {
        Image image = null;
        switch (iconKind) {
            case ICON_COLOR_16x16:
                if (iconNameC16 != null) {
                    // Loaded on first request and then reused through the static field.
                    if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if (iconNameC32 != null) {
                    if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if (iconNameM16 != null) {
                    if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if (iconNameM32 != null) {
                    if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
                    image = iconMono32;
                }
                break;
        }
        
        return image;
    }
    
}
