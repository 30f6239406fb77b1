/*
 * Describes Interpolation1DFunction to JavaBeans introspection. Private static builders assemble
 * the descriptors, and the public BeanInfo overrides return freshly built arrays from them on each
 * call. The data vectors are edited with DVectorEditor and the interpolator type with
 * InterpolatorTypeEditor. A change to any of these goes through setDataX, setDataY or
 * setInterpolatorType, each of which rebuilds the interpolator from both vectors and then calls
 * inform. inform and trigger are exposed as bean methods. Only the 16x16 color icon has a
 * resource, cached after its first load.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Interpolation1DFunctionBeanInfo extends SimpleBeanInfo {

// the constants have to correspond with the index in each descriptor array

private static final int EVENT_triggerListener = 0;
private static final int EVENT_vectorListener = 1;

// properties
private static final int PROPERTY_autoTriggered = 0;
/**
 * Property slots run alphabetically from 0 to 6 and must stay below the array length of 7 in
 * getPdescriptor; adding one means renumbering the later constants.
 */
private static final int PROPERTY_dataX = 1;
private static final int PROPERTY_dataY = 2;
private static final int PROPERTY_inputVector = 3;
private static final int PROPERTY_interpolatorType = 4;
private static final int PROPERTY_outputSize = 5;
private static final int PROPERTY_outputVector = 6;
/**
 * -1 means no default property; defaultEventIndex below means no default event.
 */
private static final int defaultPropertyIndex = -1;
private static final int defaultEventIndex = -1;

/**
 * Slots of the two-element array built by getMdescriptor.
 */
private static final int METHOD_inform0 = 0;
private static final int METHOD_trigger1 = 1;


/**
 * Shared by every instance and null until getIcon first loads that kind.
 */
private static Image iconColor16 = null;
private static Image iconColor32 = null;
private static Image iconMono16 = null;
private static Image iconMono32 = null;
/**
 * Only this kind has a resource path; the three null names make getIcon return null for their
 * kinds.
 */
private static String iconNameC16 = "/lorridex/resources/Interpolation1DFunction16.gif";
private static String iconNameC32 = null;
private static String iconNameM16 = null;
private static String iconNameM32 = null;

private static BeanDescriptor getBdescriptor(){
    // A null customizer class registers no customizer.
    BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.Interpolation1DFunction.class, null );
    return beanDescriptor;
}



private static PropertyDescriptor[] getPdescriptor(){
    // Length 7 matches the seven PROPERTY_ constants. Unlike the scalar function beans, no
    // inputValue or outputValue property is listed, only the vectors.
    PropertyDescriptor[] properties = new PropertyDescriptor[7];
    // If an accessor cannot be resolved, the IntrospectionException is printed and the partly
    // filled array is returned, with that slot and later ones null.
    try {
        // public
        properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.Interpolation1DFunction.class, "isAutoTriggered", "setAutoTriggered");

        // public
        properties[PROPERTY_dataX] = new PropertyDescriptor("dataX", lorridex.func.Interpolation1DFunction.class, "getDataX", "setDataX");
        // dataX and dataY share DVectorEditor. Each accepted value goes through its setter, which
        // pairs it with the other vector in a Point2dVector and builds a new interpolator.
        properties[PROPERTY_dataX].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);

        // public
        properties[PROPERTY_dataY] = new PropertyDescriptor("dataY", lorridex.func.Interpolation1DFunction.class, "getDataY", "setDataY");
        properties[PROPERTY_dataY].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);

        // full hidden
        properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.Interpolation1DFunction.class, null, "setInputVector");
        // No read method, so inputVector is write-only.
        properties[PROPERTY_inputVector].setHidden(true);

        // public
        properties[PROPERTY_interpolatorType] = new PropertyDescriptor("interpolatorType", lorridex.func.Interpolation1DFunction.class, "getInterpolatorType", "setInterpolatorType");
        // The editor supplies the int value, which setInterpolatorType passes to
        // createInterpolator: 0 builds a LinearInterpolator, 1 a NewtonInterpolator, and 2 or any
        // other value, for example 5, a SplineInterpolator.
        properties[PROPERTY_interpolatorType].setPropertyEditorClass(lorridex.editors.InterpolatorTypeEditor.class);

        // public
        properties[PROPERTY_outputSize] = new PropertyDescriptor("outputSize", lorridex.func.Interpolation1DFunction.class, "getOutputSize", "setOutputSize");

        // full hidden
        properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.Interpolation1DFunction.class, "getOutputVector", null);
        // No write method, so outputVector is read-only.
        properties[PROPERTY_outputVector].setHidden(true);
    }catch(IntrospectionException e) {e.printStackTrace();}
    return properties;
}



private static EventSetDescriptor[] getEdescriptor(){
    // One slot for each of the two EVENT_ constants.
    EventSetDescriptor[]  eventSets = new EventSetDescriptor[2];
    try {
        // Listener methods sourceChanged and valueChanged, and the add and remove methods, are
        // resolved by name on Interpolation1DFunction.
        eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.func.Interpolation1DFunction.class, "triggerListener", lorridex.event.TriggerListener.class, new String[]{"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.Interpolation1DFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[]{"valueChanged"}, "addVectorListener", "removeVectorListener" );
    }catch(IntrospectionException e) {e.printStackTrace();}
    return eventSets;
}



private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[]  methods = new MethodDescriptor[2];
    // Any exception, such as a method not found, is swallowed and leaves that slot and later ones
    // null.
    try {
        // inform is exposed on its own as well as being called by the setters after each rebuild
        // of the interpolator.
        methods[METHOD_inform0] = new MethodDescriptor ( lorridex.func.Interpolation1DFunction.class.getMethod("inform", new Class[] {} ));
        methods[METHOD_inform0].setDisplayName ( "" );
        methods[METHOD_trigger1] = new MethodDescriptor ( lorridex.func.Interpolation1DFunction.class.getMethod("trigger", new Class[] {} ));
        methods[METHOD_trigger1].setDisplayName ( "" );
        }catch(Exception e) {};
        return methods;
    }


    /**
     * Each override rebuilds its descriptors on every call; only icons are cached.
     */
    public BeanDescriptor getBeanDescriptor () {
        return getBdescriptor();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }

    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    /**
     * An unknown kind, or one with a null resource name, returns null. A failed loadImage leaves
     * the cache null, so the next call tries again.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        switch (iconKind) {
            // Loaded on the first request and reused afterwards.
            case ICON_COLOR_16x16: if (iconNameC16 != null) {
                if(iconColor16 == null) iconColor16 = loadImage(iconNameC16);
                image = iconColor16;
            }
            break;
            case ICON_COLOR_32x32: if (iconNameC32 != null) {
                if(iconColor32 == null) iconColor32 = loadImage(iconNameC32);
                image = iconColor32;
            }
            break;
            case ICON_MONO_16x16: if (iconNameM16 != null) {
                if(iconMono16 == null) iconMono16 = loadImage(iconNameM16);
                image = iconMono16;
            }
            break;
            case ICON_MONO_32x32: if (iconNameM32 != null) {
                if(iconMono32 == null) iconMono32 = loadImage(iconNameM32);
                image = iconMono32;
            }
            break;
        }
        return image;
    }
}
