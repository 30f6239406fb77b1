/*
 * Supplies JavaBeans introspection metadata for UniformRandomVector: seven properties, the
 * vectorListener event set and the trigger method. Each public getter rebuilds its descriptor
 * array through a private static helper, so every call returns new objects. Icons load lazily into
 * static fields shared by all instances, and only the 16x16 color icon has a resource name.
 */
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

public class UniformRandomVectorBeanInfo extends SimpleBeanInfo
{
    /**
     * Icon caches filled on first request by getIcon; a slot stays null while its resource name is
     * null or while loading fails.
     */
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16  = null;
    private static Image iconMono32  = null;
    private static String iconNameC16 = "/lorridex/resources/UniformRandomVector16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Slot positions in the property array; they must stay 0 to 6 with no gaps because
     * getPdescriptor sizes the array to 7 and fills it by these indices.
     */
    private final static int PROPERTY_autoTriggered = 0;
    private final static int PROPERTY_maxVal = 1;
    private final static int PROPERTY_minVal = 2;
    private final static int PROPERTY_outputSize = 3;
    private final static int PROPERTY_outputVector = 4;
    private final static int PROPERTY_randomize = 5;
    private final static int PROPERTY_seed = 6;

    private final static int EVENT_vectorListener = 0;

    private final static int METHOD_trigger0 = 0;

    private static BeanDescriptor getBdescriptor(){
        BeanDescriptor beanDescriptor = new BeanDescriptor(UniformRandomVector.class);

        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor()
    {
        // If a PropertyDescriptor constructor throws, for example because a named accessor is
        // missing from UniformRandomVector, the stack trace is printed and the array is still
        // returned with that slot and every later one null.
        PropertyDescriptor[] properties = new PropertyDescriptor[7];
        try
        {
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", UniformRandomVector.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_maxVal] = new PropertyDescriptor ( "maxVal", UniformRandomVector.class, "getMaxVal", "setMaxVal" );
            properties[PROPERTY_minVal] = new PropertyDescriptor ( "minVal", UniformRandomVector.class, "getMinVal", "setMinVal" );
            properties[PROPERTY_outputSize] = new PropertyDescriptor ( "outputSize", UniformRandomVector.class, "getOutputSize", "setOutputSize" );
            // The null write method makes outputVector read-only, and hiding it keeps it off the
            // normal property sheet.
            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", UniformRandomVector.class, "getOutputVector", null );
            properties[PROPERTY_outputVector].setHidden(true);
            properties[PROPERTY_randomize] = new PropertyDescriptor ( "randomize", UniformRandomVector.class, "isRandomize", "setRandomize" );
            properties[PROPERTY_seed] = new PropertyDescriptor ( "seed", UniformRandomVector.class, "getSeed", "setSeed" );
        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return properties;
    }

    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[]  eventSets = new EventSetDescriptor[1];
        try
        {
            // Ties the listener's valueChanged method to the addVectorListener and
            // removeVectorListener registration methods.
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( UniformRandomVector.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );

        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[]  methods = new MethodDescriptor[1];
        try {
            // getMethod finds only a public no-argument trigger; any failure is swallowed and
            // leaves slot 0 null in the returned array.
            methods[METHOD_trigger0] = new MethodDescriptor(UniformRandomVector.class.getMethod("trigger", new Class[0]));
            methods[METHOD_trigger0].setDisplayName("");
        }
        catch (Exception e) {}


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
     * -1 reports no default property; getDefaultEventIndex does the same for events.
     */
    public int getDefaultPropertyIndex(){
        return -1;
    }
    public int getDefaultEventIndex(){
        return -1;
    }
    /**
     * An unknown iconKind matches no case and yields null. For a kind whose resource name is null
     * the cache is returned unchanged, so it stays null; otherwise the image loads once and is
     * reused, but a failed load leaves the cache null and the next call tries again.
     */
    public Image getIcon(int iconKind)
    {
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
