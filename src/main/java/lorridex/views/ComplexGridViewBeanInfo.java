package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.ComplexToRealEnumEditor;
import lorridex.event.TriggerListener;

/**
 * Describes ComplexGridView to bean builders. Each getter rebuilds its descriptor array on every
 * call; only the icon images are cached.
 */
public class ComplexGridViewBeanInfo extends SimpleBeanInfo {
    private static BeanDescriptor getBdescriptor() {
        BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.views.ComplexGridView.class, null);
        return beanDescriptor;
    }
    //-------------------------------------------------------------------------
    private static final int PROPERTY_blowUp = 0;
    private static final int PROPERTY_colors = 1;
    private static final int PROPERTY_depth = 2;
    private static final int PROPERTY_infiniteScale = 3;
    private static final int PROPERTY_maxVal = 4;
    private static final int PROPERTY_minVal = 5;
    private static final int PROPERTY_model = 6;
    private static final int PROPERTY_scale = 7;
    private static final int PROPERTY_showBoundary = 8;
    private static final int PROPERTY_type = 9;
    private static final int PROPERTY_typeFromInt = 10;
    
    private static PropertyDescriptor[] getPdescriptor(){
        // The length 11 must equal the number of PROPERTY_ constants, and each constant is the
        // slot of its descriptor. Adding a property means adding a constant and growing this
        // array.
        PropertyDescriptor[] properties = new PropertyDescriptor[11];
        
        // If an accessor name does not resolve, the IntrospectionException ends the block. That
        // slot and every later one stay null in the returned array.
        try {
            properties[PROPERTY_blowUp] = new PropertyDescriptor ( "blowUp", lorridex.views.ComplexGridView.class, "isBlowUp", "setBlowUp" );
            properties[PROPERTY_colors] = new PropertyDescriptor ( "colors", lorridex.views.ComplexGridView.class, "getColors", "setColors" );
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.ComplexGridView.class, "getDepth", "setDepth" );
            properties[PROPERTY_infiniteScale] = new PropertyDescriptor ( "infiniteScale", lorridex.views.ComplexGridView.class, "isInfiniteScale", "setInfiniteScale" );
            properties[PROPERTY_maxVal] = new PropertyDescriptor ( "maxVal", lorridex.views.ComplexGridView.class, "getMaxVal", "setMaxVal" );
            properties[PROPERTY_minVal] = new PropertyDescriptor ( "minVal", lorridex.views.ComplexGridView.class, "getMinVal", "setMinVal" );
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.ComplexGridView.class, "getModel", "setModel" );
            // Hidden so property sheets do not offer the model; it can still be set from code.
            properties[PROPERTY_model].setHidden ( true );
            properties[PROPERTY_scale] = new PropertyDescriptor ( "scale", lorridex.views.ComplexGridView.class, "getScale", "setScale" );
            properties[PROPERTY_showBoundary] = new PropertyDescriptor ( "showBoundary", lorridex.views.ComplexGridView.class, "isShowBoundary", "setShowBoundary" );
            properties[PROPERTY_type] = new PropertyDescriptor ( "type", lorridex.views.ComplexGridView.class, "getType", "setType" );
            // The type is edited with ComplexToRealEnumEditor rather than the default editor for
            // its class.
            properties[PROPERTY_type].setPropertyEditorClass(ComplexToRealEnumEditor.class);
            // There is no read method, so typeFromInt is write-only. It is also hidden from
            // property sheets.
            properties[PROPERTY_typeFromInt] = new PropertyDescriptor ( "typeFromInt", lorridex.views.ComplexGridView.class, null, "setTypeFromInt" );
            properties[PROPERTY_typeFromInt].setHidden ( true );
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
        }
        
        return properties;
    }
    //-------------------------------------------------------------------------
    private static final int EVENT_triggerListener = 0;
    
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
        
        try {
            // "sourceChanged" must be a method of TriggerListener. ComplexGridView must offer
            // addTriggerListener and removeTriggerListener taking a TriggerListener, or this
            // constructor throws.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.ComplexGridView.class, "triggerListener", TriggerListener.class, new String[] { "sourceChanged" }, "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
        }
        
        return eventSets;
    }
    //-------------------------------------------------------------------------
    private static final int METHOD_update0 = 0;
    
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[] methods = new MethodDescriptor[1];
        
        try {
            // The method is looked up on GridView; getMethod also finds public methods inherited
            // from superclasses.
            methods[METHOD_update0] = new MethodDescriptor(lorridex.views.GridView.class.getMethod("update", new Class[] {}));
            methods[METHOD_update0].setDisplayName ( "" );
        }
        catch( java.lang.Exception e) {}
        
        return methods;
    }
    //-------------------------------------------------------------------------
    private static final int defaultPropertyIndex = -1;
    /**
     * Both defaults are -1, so no property and no event is marked as the default.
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
    private static String iconNameC16 = "/lorridex/resources/ComplexGridView16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    /**
     * Only the 16x16 colour icon has a resource name; every other kind, and any unknown iconKind,
     * returns null. The leading "/" makes loadImage resolve the path from the classpath root.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        switch(iconKind) {
            case ICON_COLOR_16x16:
                if(iconNameC16 != null) {
                    // Loaded on first request and kept in a static field shared by all instances
                    // of this BeanInfo.
                    if(iconColor16 == null) iconColor16 = loadImage(iconNameC16);
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if(iconNameC32 != null) {
                    if(iconColor32 == null) iconColor32 = loadImage(iconNameC32);
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if(iconNameM16 != null) {
                    if(iconMono16 == null) iconMono16 = loadImage(iconNameM16);
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if(iconNameM32 != null) {
                    if(iconMono32 == null) iconMono32 = loadImage(iconNameM32);
                    image = iconMono32;
                }
                break;
        }
        
        return image;
    }
    
}
