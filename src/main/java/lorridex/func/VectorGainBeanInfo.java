/*
 * Describes VectorGain to JavaBeans introspection with four properties, the vectorListener event
 * set and no methods. The gain property is edited through DVectorEditor, while the input and
 * output vectors are hidden from the property sheet. Each public getter rebuilds its array through
 * a private static helper. Icons load lazily into static fields shared across instances, and only
 * the 16x16 color icon is named.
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

import lorridex.editors.DVectorEditor;
import lorridex.event.VectorListener;

/**
 * A BeanInfo class for the VectorGain.java
 *
 */
public class VectorGainBeanInfo extends SimpleBeanInfo
{
    /**
     * Icon caches filled on first request by getIcon; a slot stays null while its resource name is
     * null or while loading fails.
     */
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16  = null;
    private static Image iconMono32  = null;
    private static String iconNameC16 = "/lorridex/resources/VectorGain16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Array slots 0 to 3, which must match the array size of 4 in getPdescriptor.
     */
    private final static int PROPERTY_autoTriggered = 0;
    private final static int PROPERTY_gain = 1;
    private final static int PROPERTY_inputVector = 2;
    private final static int PROPERTY_outputVector = 3;

    private final static int EVENT_vectorListener = 0;

    private static BeanDescriptor getBdescriptor(){
        BeanDescriptor beanDescriptor = new BeanDescriptor(VectorGain.class);

        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor()
    {
        // PropertyDescriptor uses this class to create the editor for the gain vector.
        final Class propertyEditorClass = DVectorEditor.class;
        // If a constructor throws, the stack trace is printed and the array is returned with that
        // slot and every later one null.
        PropertyDescriptor[] properties = new PropertyDescriptor[4];
        try
        {
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", VectorGain.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_gain] = new PropertyDescriptor( "gain", VectorGain.class, "getGain", "setGain" );
            properties[PROPERTY_gain].setPropertyEditorClass( propertyEditorClass );

            // Both vectors keep a getter and a setter, so introspection sees them as read-write,
            // but they are hidden from normal editing.
            properties[PROPERTY_inputVector] = new PropertyDescriptor( "inputVector", VectorGain.class, "getInputVector", "setInputVector" );
            properties[PROPERTY_inputVector].setHidden(true);
            properties[PROPERTY_outputVector] = new PropertyDescriptor( "outputVector", VectorGain.class, "getOutputVector", "setOutputVector" );
            properties[PROPERTY_outputVector].setHidden(true);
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
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( VectorGain.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );

        }
        catch( IntrospectionException e) {e.printStackTrace();}

        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor(){
        // A non-null empty array states that this BeanInfo lists no methods; null would ask the
        // Introspector to analyse the class itself.
        MethodDescriptor[]  methods = new MethodDescriptor[0];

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
     * An unknown iconKind yields null. A kind with a null resource name returns its cache
     * unchanged. Otherwise the image loads once and is reused, and a failed load is retried on the
     * next call.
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
