/*
 * Describes HarmonicBaseExcitation to the JavaBeans introspector: eleven properties, two event
 * sets for trigger and vector listeners, two methods and a 16×16 colour icon. Each public getter
 * delegates to a private static builder that creates a new array and places each descriptor at the
 * slot named by its identifier constant. Several properties are hidden or one-way, either
 * read-only outputs computed from the time input or write-only inputs such as the time. Failed
 * lookups are printed or swallowed and leave null slots in the returned arrays.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.func.GenericFunction;
import lorridex.func.GenericNdFunction;

public class HarmonicBaseExcitationBeanInfo extends SimpleBeanInfo {

    // Property identifiers
    private static final int PROPERTY_amplitude = 0;
    /**
     * The property identifiers run from 0 to 10 in alphabetical order of property name and must
     * stay within the array length of eleven.
     */
    private static final int PROPERTY_autoTriggered = 1;
    private static final int PROPERTY_basementExcitation = 2;
    private static final int PROPERTY_basementVelocity = 3;
    private static final int PROPERTY_omega = 4;
    private static final int PROPERTY_outputLength = 5;
    private static final int PROPERTY_outputValue = 6;
    private static final int PROPERTY_outputVector = 7;
    private static final int PROPERTY_phase = 8;
    private static final int PROPERTY_system = 9;
    private static final int PROPERTY_time = 10;
    // Event set identifiers
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;
    // Method identifiers
    private static final int METHOD_trigger1 = 1;
    private static final int METHOD_inform0 = 0;

    /** Name of 16×16 color icon */
    private static String iconNameC16 = "/lorridex/resources/HarmonicBaseExcitation16.gif";
    /** Name of 32×32 color icon */
    private static String iconNameC32 = null;
    /** Name of 16×16 mono icon */
    private static String iconNameM16 = null;
    /** Name of 32×32 mono icon */
    private static String iconNameM32 = null;

    /** If not equal to −1, the default property index */
    private static final int defaultPropertyIndex = -1;
    /** If not equal to −1, the default event index */
    private static final int defaultEventIndex = -1;

    /** 16×16 color icon */
    private static Image iconColor16 = null;
    /** 32×32 color icon */
    private static Image iconColor32 = null;
    /** 16×16 mono icon */
    private static Image iconMono16 = null;
    /** 32×32 mono icon */
    private static Image iconMono32 = null;

    /** Describes properties */
    private static PropertyDescriptor[] getPdescriptor(){
        // The length of eleven matches the property identifiers 0 to 10.
        PropertyDescriptor[] properties = new PropertyDescriptor[11];

        try {

            // setAmplitude stores the value as uhat, the amplitude of the excitation, and calls
            // inform.
            properties[PROPERTY_amplitude] = new PropertyDescriptor("amplitude",
                                                                    HarmonicBaseExcitation.class,
                                                                    "getAmplitude",
                                                                    "setAmplitude");

            // The boolean accessor pair is named isAutoTriggered and setAutoTriggered; a missing
            // method throws IntrospectionException and leaves this and the later slots null.
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered",
                                                                        HarmonicBaseExcitation.class,
                                                                        "isAutoTriggered",
                                                                        "setAutoTriggered");

            // Read-only and hidden: the value is uhat*cos(omega*t + alpha) with t the input value,
            // so uhat = 1, omega = 1, alpha = 0 and t = 0 give 1.0.
            properties[PROPERTY_basementExcitation] = new PropertyDescriptor("basementExcitation",
                                                                             HarmonicBaseExcitation.class,
                                                                             "getBasementExcitation",
                                                                             null);

            properties[PROPERTY_basementExcitation].setHidden(true);

            // The derivative of the excitation, -uhat*omega*sin(omega*t + alpha); with the same
            // numbers at t = 0 it is 0.
            properties[PROPERTY_basementVelocity] = new PropertyDescriptor("basementVelocity",
                                                                           HarmonicBaseExcitation.class,
                                                                           "getBasementVelocity",
                                                                           null);

            properties[PROPERTY_basementVelocity].setHidden(true);

            // setOmega stores the angular frequency of the forced excitation and calls inform.
            properties[PROPERTY_omega] = new PropertyDescriptor("omega",
                                                                HarmonicBaseExcitation.class,
                                                                "getOmega",
                                                                "setOmega");

            // The bean's constructor sets this length to 2, and computeFunction builds its result
            // vector with this length.
            properties[PROPERTY_outputLength] = new PropertyDescriptor("outputLength",
                                                                       HarmonicBaseExcitation.class,
                                                                       "getOutputLength",
                                                                       "setOutputLength");

            // Read-only and hidden, so it does not appear as an editable field.
            properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue",
                                                                      HarmonicBaseExcitation.class,
                                                                      "getOutputValue",
                                                                      null);

            properties[PROPERTY_outputValue].setHidden(true);

            properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector",
                                                                       HarmonicBaseExcitation.class,
                                                                       "getOutputVector",
                                                                       "setOutputVector");

            properties[PROPERTY_outputVector].setHidden(true);

            // The phase is the constant alpha added to omega*t in the excitation and in the force
            // angle.
            properties[PROPERTY_phase] = new PropertyDescriptor("phase",
                                                                HarmonicBaseExcitation.class,
                                                                "getPhase",
                                                                "setPhase");

            // Without a system, computeFunction sets its first component to NaN; with one it uses
            // the first spring stiffness and damper coefficient.
            properties[PROPERTY_system] = new PropertyDescriptor("system",
                                                                 HarmonicBaseExcitation.class,
                                                                 "getSystem",
                                                                 "setSystem");

            // Write-only and hidden; setTime forwards the value to setInputValue.
            properties[PROPERTY_time] = new PropertyDescriptor("time",
                                                               HarmonicBaseExcitation.class,
                                                               null,
                                                               "setTime");

            properties[PROPERTY_time].setHidden(true);
        }
        catch (IntrospectionException e) {
            // Printed and not rethrown, so slots after the failing descriptor remain null.
            e.printStackTrace();
        }

        return properties;
    }

    /** Describes events */
    private static EventSetDescriptor[] getEdescriptor(){
        // Two slots, for the trigger listener at 0 and the vector listener at 1.
        EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

        try {

            eventSets[EVENT_triggerListener] = new EventSetDescriptor(HarmonicBaseExcitation.class,
                                                                      "triggerListener",
                                                                      TriggerListener.class,
                                                                      new String[] {"sourceChanged"},
                                                                      "addTriggerListener",
                                                                      "removeTriggerListener");

            // Vector listeners receive valueChanged, registered through addVectorListener and
            // removeVectorListener on the bean.
            eventSets[EVENT_vectorListener] = new EventSetDescriptor(HarmonicBaseExcitation.class,
                                                                     "vectorListener",
                                                                     VectorListener.class,
                                                                     new String[] {"valueChanged"},
                                                                     "addVectorListener",
                                                                     "removeVectorListener");
        }
        catch (IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;
    }

    /** Describes methods */
    private static MethodDescriptor[] getMdescriptor(){
        // Two slots, indexed by METHOD_inform0 and METHOD_trigger1.
        MethodDescriptor[] methods = new MethodDescriptor[2];

        try {
            // inform is looked up on GenericFunction and trigger on GenericNdFunction; if the
            // first lookup throws, the second line is skipped and both slots stay null.
            methods[METHOD_inform0] = new MethodDescriptor(GenericFunction.class.getMethod("inform"));
            methods[METHOD_inform0].setDisplayName("");
            methods[METHOD_trigger1] = new MethodDescriptor(GenericNdFunction.class.getMethod("trigger"));
            methods[METHOD_trigger1].setDisplayName("");
        }
        catch (Exception e) {}

        return methods;
    }

    /** Describes the bean */
    private static BeanDescriptor getBdescriptor() {
        // The descriptor names the bean class and no customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor(HarmonicBaseExcitation.class, null);
        return beanDescriptor;
    }

    public BeanDescriptor getBeanDescriptor() {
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

    /** This method returns an image object that can be used
     * for representing the bean in toolboxes, toolbars, etc.  Icon images
     * will typically be GIFs, but may in future include other formats.
     *
     * @see java.beans.BeanInfo#getIcon
     */
    public Image getIcon(int iconKind) {
        // Stays null for icon kinds without a name and for kinds not in the switch.
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                // Only the 16×16 colour name is set; the loaded image is kept in a static field so
                // loadImage runs once for that kind.
                if (iconNameC16 != null) {
                    if (iconColor16 == null) {
                        iconColor16 = loadImage(iconNameC16);
                    }
                    image = iconColor16;
                }
                break;

            case BeanInfo.ICON_COLOR_32x32:
                if (iconNameC32 != null) {
                    if (iconColor32 == null) {
                        iconColor32 = loadImage(iconNameC32);
                    }
                    image = iconColor32;
                }
                break;

            case BeanInfo.ICON_MONO_16x16:
                if (iconNameM16 != null) {
                    if (iconMono16 == null) {
                        iconMono16 = loadImage(iconNameM16);
                    }
                    image = iconMono16;
                }
                break;

            case BeanInfo.ICON_MONO_32x32:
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
}
