/*
 * Describes ImpulseFunction to JavaBeans introspection. Private static builders assemble the
 * descriptors, and the public BeanInfo overrides return freshly built arrays from them on each
 * call. Amplitude, autoTriggered, offset, period and pulseWidth are shown in property sheets; the
 * input and output values and vectors are hidden. Edits go through ImpulseFunction's own setters,
 * so the period property writes the field T and amplitude writes A, both used by evaluate. The one
 * exposed method is trigger. Only the 16x16 color icon has a resource, loaded once and cached in a
 * static field.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ImpulseFunctionBeanInfo extends SimpleBeanInfo {

// the constants have to correspond with the index in each descriptor array

private static final int EVENT_triggerListener = 0;
private static final int EVENT_vectorListener = 1;

// properties
private static final int PROPERTY_amplitude = 0;
/**
 * Property slots run alphabetically from 0 to 8 and must stay below the length 9 used in
 * getPdescriptor; inserting a property means renumbering the later constants and growing the
 * array.
 */
private static final int PROPERTY_autoTriggered = 1;
private static final int PROPERTY_inputValue = 2;
private static final int PROPERTY_inputVector = 3;
private static final int PROPERTY_offset = 4;
private static final int PROPERTY_outputValue = 5;
private static final int PROPERTY_outputVector = 6;
private static final int PROPERTY_period = 7;
private static final int PROPERTY_pulseWidth = 8;
/**
 * -1 means no default property, and defaultEventIndex below means no default event.
 */
private static final int defaultPropertyIndex = -1;
private static final int defaultEventIndex = -1;

/**
 * The only method slot, matching the one-element array in getMdescriptor.
 */
private static final int METHOD_trigger0 = 0;


/**
 * Shared by every instance and null until getIcon first loads the matching kind.
 */
private static Image iconColor16 = null;
private static Image iconColor32 = null;
private static Image iconMono16 = null;
private static Image iconMono32 = null;
/**
 * Only this icon kind has a resource; the other names are null, so getIcon returns null for them.
 */
private static String iconNameC16 = "/lorridex/resources/ImpulseFunction16.gif";
private static String iconNameC32 = null;
private static String iconNameM16 = null;
private static String iconNameM32 = null;

private static BeanDescriptor getBdescriptor(){
    // A null customizer class registers no customizer.
    BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.ImpulseFunction.class, null );
    return beanDescriptor;
}



private static PropertyDescriptor[] getPdescriptor(){
    // Length 9 matches the nine PROPERTY_ constants. A pulseWidth typed into the sheet goes
    // through setPulseWidth, which keeps only the fractional part unless the value is exactly 1.0:
    // for example, 1.7 is stored as 0.7, while 1.0 stays 1.0.
    PropertyDescriptor[] properties = new PropertyDescriptor[9];
    // If an accessor name cannot be resolved, the IntrospectionException is printed and the partly
    // filled array is returned, with that slot and all later ones null.
    try {
        // public
        properties[PROPERTY_amplitude] = new PropertyDescriptor("amplitude", lorridex.func.ImpulseFunction.class, "getAmplitude", "setAmplitude");

        // public
        properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.ImpulseFunction.class, "isAutoTriggered", "setAutoTriggered");

        // full hidden
        properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", lorridex.func.ImpulseFunction.class, null, "setInputValue");
        // inputValue and inputVector have no read method, so they are write-only.
        properties[PROPERTY_inputValue].setHidden(true);

        // full hidden
        properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.ImpulseFunction.class, null, "setInputVector");
        properties[PROPERTY_inputVector].setHidden(true);

        // public
        properties[PROPERTY_offset] = new PropertyDescriptor("offset", lorridex.func.ImpulseFunction.class, "getOffset", "setOffset");

        // full hidden
        properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", lorridex.func.ImpulseFunction.class, "getOutputValue", null);
        // outputValue and outputVector have no write method, so they are read-only.
        properties[PROPERTY_outputValue].setHidden(true);

        // full hidden
        properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.ImpulseFunction.class, "getOutputVector", null);
        properties[PROPERTY_outputVector].setHidden(true);

        // public
        properties[PROPERTY_period] = new PropertyDescriptor("period", lorridex.func.ImpulseFunction.class, "getPeriod", "setPeriod");

        // public
        properties[PROPERTY_pulseWidth] = new PropertyDescriptor("pulseWidth", lorridex.func.ImpulseFunction.class, "getPulseWidth", "setPulseWidth");
    }catch(IntrospectionException e) {e.printStackTrace();}
    return properties;
}



private static EventSetDescriptor[] getEdescriptor(){
    // One slot for each of the two EVENT_ constants.
    EventSetDescriptor[]  eventSets = new EventSetDescriptor[2];
    try {
        // Listener methods sourceChanged and valueChanged, and the add and remove methods, are
        // resolved by name on ImpulseFunction.
        eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.func.ImpulseFunction.class, "triggerListener", lorridex.event.TriggerListener.class, new String[]{"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.ImpulseFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[]{"valueChanged"}, "addVectorListener", "removeVectorListener" );
    }catch(IntrospectionException e) {e.printStackTrace();}
    return eventSets;
}



private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[]  methods = new MethodDescriptor[1];
    // getMethod finds public methods, inherited ones included. Any exception is swallowed here,
    // which leaves the slot null.
    try {
        methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.func.ImpulseFunction.class.getMethod("trigger", new Class[] {} ));
        methods[METHOD_trigger0].setDisplayName ( "" );
        }catch(Exception e) {};
        return methods;
    }


    /**
     * Each override rebuilds its descriptors on every call; nothing but the icons is cached.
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
     * An unknown kind, or a kind without a resource name, returns null. If loadImage gives null,
     * nothing is cached and the load is tried again next time.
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
