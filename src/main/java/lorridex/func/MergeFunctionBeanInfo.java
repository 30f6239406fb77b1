/*
 * Describes MergeFunction to JavaBeans introspection: its properties, event sets, methods and
 * icon. Each public BeanInfo getter delegates to a private static builder that fills a fixed-size
 * array at the slots given by the index constants. Accessor, listener and method names are
 * resolved on MergeFunction by reflection while the arrays are built, and a failed lookup is
 * caught, leaving null slots. Icon images are loaded on first request into static fields.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.ArrayOfBooleanEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

/**
 * BeanInfo class for lorridex.func.MergeFunction
 */
public class MergeFunctionBeanInfo extends SimpleBeanInfo
{
    // Properties
    private static final int PROPERTY_autoTriggered = 0;
    /**
     * These constants fix each property descriptor's slot in the array getPdescriptor builds; that
     * array is sized 7 for slots 0 through 6, so a new property needs both a new constant and a
     * larger array.
     */
    private static final int PROPERTY_combineMode = 1;
    private static final int PROPERTY_firstVector = 2;
    private static final int PROPERTY_outputVector = 3;
    private static final int PROPERTY_secondVector = 4;
    private static final int PROPERTY_useFirstVector = 5;
    private static final int PROPERTY_useFirstVectorFromDVector = 6;

    // Events
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;
    /**
     * A value of -1 tells introspection that the bean names no default event and no default
     * property.
     */
    private static final int defaultEventIndex = -1;
    private static final int defaultPropertyIndex = -1;

    // Methods
    private static final int METHOD_trigger0 = 0;

    // Bean descriptor, properties, events, methods
    // --------------------------------------------
    private static BeanDescriptor getBdescriptor()
    {
        // Passing null as the customizer class gives MergeFunction no dedicated customizer
        // component.
        BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.MergeFunction.class, null);
        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor()
    {
        PropertyDescriptor[] properties =
                new PropertyDescriptor[7];
        // Each PropertyDescriptor constructor looks up the named accessors on MergeFunction by
        // reflection and throws IntrospectionException when one is missing or mismatched; the
        // catch below then returns the array with that slot and every later one still null.
        try
        {
            properties[PROPERTY_autoTriggered] =
                    new PropertyDescriptor("autoTriggered", lorridex.func.MergeFunction.class,
                            "isAutoTriggered", "setAutoTriggered");
            properties[PROPERTY_combineMode] =
                    new PropertyDescriptor("combineMode", lorridex.func.MergeFunction.class,
                            "isCombineMode", "setCombineMode");
            // A null read method name makes firstVector write-only, and setHidden marks it as not
            // meant for ordinary property editing.
            properties[PROPERTY_firstVector] =
                    new PropertyDescriptor("firstVector",
                            lorridex.func.MergeFunction.class,
                            null, "setFirstVector");
            properties[PROPERTY_firstVector].setHidden(true);
            properties[PROPERTY_outputVector] =
                    new PropertyDescriptor("outputVector",
                            lorridex.func.MergeFunction.class,
                            "getOutputVector", null);
            properties[PROPERTY_outputVector].setHidden(true);
            properties[PROPERTY_secondVector] =
                    new PropertyDescriptor("secondVector",
                            lorridex.func.MergeFunction.class,
                            null, "setSecondVector");
            properties[PROPERTY_secondVector].setHidden(true);
            // One name serves both forms: introspection matches the whole-array accessors by their
            // lack of an index and the indexed ones by their int index parameter, so MergeFunction
            // needs overloads of getUseFirstVector and setUseFirstVector for both.
            properties[PROPERTY_useFirstVector] =
                    new IndexedPropertyDescriptor("useFirstVector", lorridex.func.MergeFunction.class,
                            "getUseFirstVector", "setUseFirstVector",
                            "getUseFirstVector", "setUseFirstVector");
            // Property sheets edit useFirstVector with ArrayOfBooleanEditor instead of a default
            // editor.
            properties[PROPERTY_useFirstVector].setPropertyEditorClass(ArrayOfBooleanEditor.class);
            properties[PROPERTY_useFirstVectorFromDVector] =
                    new PropertyDescriptor("useFirstVectorFromDVector",
                            lorridex.func.MergeFunction.class,
                            null, "setUseFirstVectorFromDVector");
            properties[PROPERTY_useFirstVectorFromDVector].setHidden(true);
        }
        catch(IntrospectionException e)
        {
            e.printStackTrace();
        }
        return properties;
    }

    private static EventSetDescriptor[] getEdescriptor()
    {
        EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

        try
        {
            // Each event set binds a listener interface, the listener method fired on it, and the
            // add and remove methods MergeFunction must declare; a missing one raises
            // IntrospectionException and leaves that slot null.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.MergeFunction.class,
                    "triggerListener", TriggerListener.class, new String[]{ "sourceChanged" }, "addTriggerListener", "removeTriggerListener");
            eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.MergeFunction.class,
                    "vectorListener", VectorListener.class, new String[]{ "valueChanged" }, "addVectorListener", "removeVectorListener");
        }
        catch(IntrospectionException e)
        {
            e.printStackTrace();
        }
        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor()
    {
        // Slot 0 receives trigger(); getMethod throws if MergeFunction has no public no-argument
        // trigger, and the broad catch then leaves slot 0 null.
        MethodDescriptor[] methods = new MethodDescriptor[1];
        try
        {
            methods[METHOD_trigger0] =
                    new MethodDescriptor(lorridex.func.MergeFunction.class.getMethod("trigger"));
            methods[METHOD_trigger0].setDisplayName("");
        }
        catch(Exception e) { };
        int mLength = methods.length;
        int count = 0;
        if(true)
        {
            // The array grows by one for an extra descriptor: with mLength 1 it gets length 2, the
            // copy loop puts trigger at index 0, count becomes 1, and setUseFirstVector lands at
            // index 1.
            MethodDescriptor[] methodsNew = new MethodDescriptor[mLength+1];
            for(int i=0; i<mLength; i++)
                methodsNew[count + i] = methods[i];
            count += mLength;
            // additional method appended after the generated ones
             try
            {
                 // Looking up the overload with int and boolean parameters lists the indexed
                 // setter, not the whole-array one, as a method.
                 methodsNew[count] =
                         new MethodDescriptor(lorridex.func.MergeFunction.class.getMethod("setUseFirstVector", new Class[]{int.class, boolean.class}));
                 methodsNew[count].setDisplayName("");
                }
                catch(Exception e) { };
            methods = methodsNew;
        }
        return methods;
    }

    /**
     * Returns the bean information of the bean descriptor
     * @return
     */
    public BeanDescriptor getBeanDescriptor()
    {
        // Every call builds fresh descriptor objects; nothing here caches them, unlike the icons
        // below.
        return getBdescriptor();
    }

    /**
     * Returns the descriptors of the properties
     * @return
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        return getPdescriptor();
    }

    /**
     * Returns the descriptors of the events
     * @return
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
      return getEdescriptor();
    }

    /**
     * Returns the descriptors of the methods
     * @return
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
      return getMdescriptor();
    }

    /**
     * Returns the index of the default property
     * @return
     */
    public int getDefaultPropertyIndex()
    {
        return defaultPropertyIndex;
    }

    /**
     * Returns the index of the default event
     * @return
     */
    public int getDefaultEventIndex()
    {
        return defaultEventIndex;
    }

    /**
     * Static caches, shared by all instances of this class, filled the first time each icon kind
     * is requested.
     */
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * Only the 16x16 color icon has a resource path; the leading slash makes loadImage resolve it
     * from the classpath root, and the null names make getIcon return null for the other three
     * kinds.
     */
    private static String iconNameC16 = "/lorridex/resources/MergeFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Returns an image of the bean
     * @param
     * iconKind = BeanInfo.ICON_COLOR_16x16               (1)
     * iconKind = BeanInfo.ICON_COLOR_32x32               (2)
     * iconKind = BeanInfo.ICON_MONO_16x16                (3)
     * iconKind = BeanInfo.ICON_MONO_32x32                (4)
     * @return
     */
    public java.awt.Image getIcon(int iconKind)
    {
        Image image = null;
        // An iconKind outside the four BeanInfo constants matches no case and leaves image null.
        switch(iconKind)
        {
            case ICON_COLOR_16x16:
                if(iconNameC16 != null)
                {
                    // If loadImage returns null, for example when the resource is absent, the
                    // cache stays null and the load is attempted again on the next call.
                    if(iconColor16 == null)
                        iconColor16 = loadImage(iconNameC16);
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if(iconNameC32 != null)
                {
                    if(iconColor32 == null)
                        iconColor32 = loadImage(iconNameC32);
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if(iconNameM16 != null)
                {
                    if(iconMono16 == null)
                        iconMono16 = loadImage(iconNameM16);
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if(iconNameM32 != null)
                {
                    if(iconMono32 == null)
                        iconMono32 = loadImage(iconNameM32);
                    image = iconMono32;
                }
                break;
        }
        return image;
    }
}
