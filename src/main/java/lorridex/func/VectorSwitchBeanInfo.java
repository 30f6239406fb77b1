package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;
import lorridex.math.DVector;

public class VectorSwitchBeanInfo extends SimpleBeanInfo
{
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16  = null;
    private static Image iconMono32  = null;
    /**
     * Only the 16x16 color icon has a resource path, so the other three kinds always return null.
     * The leading slash resolves from the classpath root.
     */
    private static String iconNameC16 = "/lorridex/resources/VectorSwitch16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Each index fixes its descriptor's slot. The indices must stay distinct and below the array
     * length of 5.
     */
    private final static int PROPERTY_allInputVectors = 0;
    private final static int PROPERTY_autoTriggered = 1;
    private final static int PROPERTY_NInput = 2;
    private final static int PROPERTY_outputVector = 3;
    private final static int PROPERTY_selectedInput = 4;

    private final static int EVENT_vectorListener = 0;

    private final static int METHOD_trigger0 = 0;

    private static BeanDescriptor getBdescriptor(){
        BeanDescriptor beanDescriptor = new BeanDescriptor(VectorSwitch.class);

        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor()
    {
        // The length must equal the number of PROPERTY_ constants, or slots stay null or indexing
        // fails.
        PropertyDescriptor[] properties = new PropertyDescriptor[5];
        // An IntrospectionException is only printed. Slots not yet filled stay null, and the
        // partial array is still returned.
        try
        {
            // The null getter makes allInputVectors write-only, and it is hidden from property
            // sheets.
            properties[PROPERTY_allInputVectors] = new PropertyDescriptor ( "allInputVectors", VectorSwitch.class, null, "setAllInputVectors" );
            properties[PROPERTY_allInputVectors].setHidden(true);
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", VectorSwitch.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_NInput] = new PropertyDescriptor( "NInput", VectorSwitch.class, "getNInput", "setNInput" );
            // outputVector has no setter and is hidden, so builders can only read it.
            properties[PROPERTY_outputVector] = new PropertyDescriptor( "outputVector", VectorSwitch.class, "getOutputVector", null);
            properties[PROPERTY_outputVector].setHidden(true);
            properties[PROPERTY_selectedInput] = new PropertyDescriptor ( "selectedInput", VectorSwitch.class, "getSelectedInput", "setSelectedInput" );
        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return properties;
    }

    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[]  eventSets = new EventSetDescriptor[1];
        try
        {
            // VectorListener must declare valueChanged, and the add and remove methods must exist.
            // Otherwise the slot stays null.
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( VectorSwitch.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );

        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return eventSets;
    }

    /**
     * Exposes trigger() first and then appends setInputVector(int, DVector) in a second slot.
     */
    private static MethodDescriptor[] getMdescriptor()
    {
        MethodDescriptor[] methods = new MethodDescriptor[1];
        try
        {
            methods[METHOD_trigger0] = new MethodDescriptor(VectorSwitch.class.getMethod("trigger", new Class[0]));
            methods[METHOD_trigger0].setDisplayName("");
        }
        catch( Exception e) {}

        // l is 1 here, so methodsNew has 2 slots: index 0 copies trigger and index 1 receives
        // setInputVector. A null slot 0 is copied unchanged.
        int l = methods.length;

        MethodDescriptor[] methodsNew = new MethodDescriptor[l+1];

        for( int i=0; i<l; i++ )
            methodsNew[i] = methods[i];

        try{
            // The lookup needs the exact parameter types. Integer.TYPE is primitive int, not
            // Integer. A failure leaves the slot null without any message.
            methodsNew[l] = new MethodDescriptor( VectorSwitch.class.getMethod( "setInputVector", new Class[]{Integer.TYPE, DVector.class}) );
            methodsNew[l].setDisplayName("");
        }
        catch ( Exception e )
        {}

        methods = methodsNew;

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
        // no case returns null.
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
