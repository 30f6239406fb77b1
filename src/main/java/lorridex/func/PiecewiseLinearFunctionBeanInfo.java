package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

/** 
 * BeanInfo for PiecewiseLinearFunction 
 * @see     java.beans.SimpleBeanInfo
 * @see     java.beans.PropertyDescriptor
 * @see     java.beans.EventSetDescriptor
 * @see     java.beans.MethodDescriptor
 */
public class PiecewiseLinearFunctionBeanInfo extends SimpleBeanInfo {

    private static BeanDescriptor getBdescriptor() {

        // No customizer class is given.
        return new BeanDescriptor(PiecewiseLinearFunction.class, null );     }

    // Property identifiers
    private static final int PROPERTY_autoTriggered = 0;
    /**
     * Each index is a fixed slot in the array built by getPdescriptor. Adding a property needs a
     * new index and a larger array.
     */
    private static final int PROPERTY_inputValue = 1;
    private static final int PROPERTY_inputVector = 2;
    private static final int PROPERTY_offset = 3;
    private static final int PROPERTY_outputValue = 4;
    private static final int PROPERTY_outputVector = 5;
    private static final int PROPERTY_scale = 6;
    private static final int PROPERTY_x = 7;
    private static final int PROPERTY_y = 8;

    // Property array
    private static PropertyDescriptor[] getPdescriptor(){
        // The length must equal the number of PROPERTY_ indices, or a slot stays null or the store
        // goes out of bounds.
        PropertyDescriptor[] properties = new PropertyDescriptor[9];

        // If one descriptor throws IntrospectionException, the slots after it stay null and the
        // partly filled array is still returned.
        try {
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", PiecewiseLinearFunction.class, "isAutoTriggered", "setAutoTriggered"); // NOI18N
            // The input properties are write-only (no getter) and hidden from builder tools.
            properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", PiecewiseLinearFunction.class, null, "setInputValue"); // NOI18N
            properties[PROPERTY_inputValue].setHidden(true);
            properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", PiecewiseLinearFunction.class, null, "setInputVector"); // NOI18N
            properties[PROPERTY_inputVector].setHidden(true);
            properties[PROPERTY_offset] = new PropertyDescriptor("offset", PiecewiseLinearFunction.class, "getOffset", "setOffset"); // NOI18N
            // The output properties are read-only (no setter) and hidden.
            properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", PiecewiseLinearFunction.class, "getOutputValue", null); // NOI18N
            properties[PROPERTY_outputValue].setHidden(true);
            properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", PiecewiseLinearFunction.class, "getOutputVector", null); // NOI18N
            properties[PROPERTY_outputVector].setHidden(true);
            properties[PROPERTY_scale] = new PropertyDescriptor("scale", PiecewiseLinearFunction.class, "getScale", "setScale"); // NOI18N
            properties[PROPERTY_x] = new PropertyDescriptor("x", PiecewiseLinearFunction.class, "getX", "setX"); // NOI18N
            // The x and y tables are edited through DVectorEditor rather than a default editor.
            properties[PROPERTY_x].setPropertyEditorClass(DVectorEditor.class);
            properties[PROPERTY_y] = new PropertyDescriptor("y", PiecewiseLinearFunction.class, "getY", "setY"); // NOI18N
            properties[PROPERTY_y].setPropertyEditorClass(DVectorEditor.class);
        } catch(IntrospectionException e) {
            e.printStackTrace();
        }

        return properties;     }

    // EventSet identifiers
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;

    // EventSet array
    private static EventSetDescriptor[] getEdescriptor(){
        // The length must equal the number of EVENT_ indices.
        EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

        try {
            // The listener method and the add/remove method names must exist on the bean class, or
            // the constructor throws IntrospectionException.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor(PiecewiseLinearFunction.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener"); // NOI18N
            eventSets[EVENT_vectorListener] = new EventSetDescriptor(PiecewiseLinearFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener"); // NOI18N
        } catch(IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;     }

    // Method identifiers
    private static final int METHOD_trigger0 = 0;

    // Method array 
    private static MethodDescriptor[] getMdescriptor(){
        // The length must equal the number of METHOD_ indices.
        MethodDescriptor[] methods = new MethodDescriptor[1];    

        try {
            // getMethod finds only public methods. Any exception is swallowed, which leaves the
            // slot null.
            methods[METHOD_trigger0] = new MethodDescriptor(PiecewiseLinearFunction.class.getMethod("trigger", new Class[0])); // NOI18N
            // The display name is set to an empty string.
            methods[METHOD_trigger0].setDisplayName(""); // NOI18N
        } catch( Exception e) {
        }

        return methods;     }

    /**
     * -1 means the bean has no default property and no default event.
     */
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;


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

    // Icon Related Section

    private static String iconNameC16 = "/lorridex/resources/PiecewiseLinearFunction16.gif";
    /**
     * Only the 16x16 color icon has a resource name, so the other three kinds always return null.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    private static Image iconColor16 = null; 
    private static Image iconColor32 = null; 
    private static Image iconMono16 = null; 
    private static Image iconMono32 = null;

    /**
     * This method returns an image object that can be used to
     * represent the bean in toolboxes, toolbars, etc.   Icon images
     * will typically be GIFs, but may in future include other formats.
     * <p>
     * Beans aren't required to provide icons and may return null from
     * this method.
     * 
     * There are four possible flavors of icons (16x16 color,
     * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
     * support a single icon we recommend supporting 16x16 color.
     *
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

        // An iconKind outside the four constants falls through the switch and returns null.
        switch (iconKind) {
        case ICON_COLOR_16x16:
            if (iconNameC16 != null) {
                // The image is loaded once and cached in a static field shared by all instances.
                // If loadImage returns null, the next call tries again.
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

} // End Class Definition //
