package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.VectorListener;

/*
* BeanInfo class for VectorElementFunction
*/
public class VectorElementFunctionBeanInfo extends SimpleBeanInfo
{
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16  = null;
    private static Image iconMono32  = null;
    /**
     * Only the 16x16 color icon has a resource path, so the other three kinds always return null
     * from getIcon. The leading slash resolves from the classpath root.
     */
    private static String iconNameC16 = "/lorridex/resources/VectorElementFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Each index fixes its descriptor's slot. The indices must stay distinct and below the array
     * length of 5.
     */
    private final static int PROPERTY_autoTriggered = 0;
    private final static int PROPERTY_inputValue = 1;
    private final static int PROPERTY_outputValue = 2;
    private final static int PROPERTY_outputVector = 3;
    private final static int PROPERTY_vector = 4;

    private final static int EVENT_vectorListener = 0;

    private static BeanDescriptor getBdescriptor(){
        BeanDescriptor beanDescriptor = new BeanDescriptor(VectorElementFunction.class);

        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor()
    {
        // The length must equal the number of PROPERTY_ constants, or the array ends with null
        // slots or indexing fails.
        PropertyDescriptor[] properties = new PropertyDescriptor[5];
        // An IntrospectionException is only printed. Slots not yet filled stay null, and the
        // partial array is still returned.
        try
        {
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", VectorElementFunction.class, "isAutoTriggered", "setAutoTriggered" );
            // The null getter makes inputValue write-only, and it is hidden so property sheets
            // skip it.
            properties[PROPERTY_inputValue] = new PropertyDescriptor ( "inputValue", VectorElementFunction.class, null, "setInputValue" );
            properties[PROPERTY_inputValue].setHidden(true);
            // Both output properties are read-only, with no setter, and both are hidden.
            properties[PROPERTY_outputValue] = new PropertyDescriptor ( "outputValue", VectorElementFunction.class, "getOutputValue", null );
            properties[PROPERTY_outputValue].setHidden(true);
            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", VectorElementFunction.class, "getOutputVector", null );
            properties[PROPERTY_outputVector].setHidden(true);
            properties[PROPERTY_vector] = new PropertyDescriptor ( "vector", VectorElementFunction.class, "getVector", "setVector" );
            // Vector values are edited through DVectorEditor.
            properties[PROPERTY_vector].setPropertyEditorClass(DVectorEditor.class);

        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return properties;
    }

    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[]  eventSets = new EventSetDescriptor[1];
        try
        {
            // VectorListener must declare valueChanged, and the bean must have the named add and
            // remove methods. Otherwise introspection fails and the slot stays null.
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( VectorElementFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );

        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor() {
        MethodDescriptor[] methods = new MethodDescriptor[1];
        try {
            // Exposes the no-argument trigger(). Any lookup failure is silently dropped and leaves
            // methods[0] null.
            methods[0] = new MethodDescriptor(VectorElementFunction.class.getMethod("trigger", new Class[0]));
            methods[0].setDisplayName("");
        } catch (Exception e) {
        }
        return methods;

    }

    /**
     * Gets the bean's <CODE>BeanDescriptors</CODE>s.
     *
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor(){
        return getBdescriptor();
    }
    /**
     * Every call builds new descriptor arrays; nothing is cached between calls.
     */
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
     *
     * @return  Index of default property in the PropertyDescriptor array
     * 		returned by getPropertyDescriptors.
     * <P>	Returns -1 if there is no default property.
     */
    public int getDefaultPropertyIndex(){
        return -1;
    }

    /**
     * A bean may have a "default" event that is the event that will
     * mostly commonly be used by human's when using the bean.
     *
     * @return  Index of default event in the EventSetDescriptor array
     * 		returned by getEventSetDescriptors.
     * <P>	Returns -1 if there is no default event.
     */
    public int getDefaultEventIndex(){
        return -1;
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
    public Image getIcon(int iconKind)
    {
        // Loaded images are cached in static fields shared by every instance. An iconKind matching
        // no case falls through the switch and returns null.
        Image im = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                if (iconNameC16 == null)
                    return iconColor16;
                else {
                    if( iconColor16 == null )
                        iconColor16 = loadImage( iconNameC16 );
                    im = iconColor16;
                }
                break;
            case BeanInfo.ICON_COLOR_32x32:
                if (iconNameC32 == null)
                    return iconColor32;
                else {
                    if( iconColor32 == null )
                        iconColor32 = loadImage( iconNameC32 );
                    im = iconColor32;
                }
                break;
            case BeanInfo.ICON_MONO_16x16:
                if (iconNameM16 == null)
                    return iconMono16;
                else {
                    if( iconMono16 == null )
                        iconMono16 = loadImage( iconNameM16);
                    im = iconMono16;
                }
                break;
            case BeanInfo.ICON_MONO_32x32:
                if (iconNameM32 == null)
                    return iconMono32;
                else {
                    if( iconMono32 == null )
                        iconMono32 = loadImage( iconNameM32);
                    im = iconMono32;
                }
                break;
        }
        return im;
    }
}
