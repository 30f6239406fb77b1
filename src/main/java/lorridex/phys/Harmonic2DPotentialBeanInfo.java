/*
 * Describes Harmonic2DPotential to the JavaBeans introspector: one property, one event set for
 * trigger listeners and one method, plus a 16×16 colour icon. Each public getter calls a private
 * static builder, which fills an array at the slot given by the matching identifier constant and
 * returns a new array on every call. Introspection errors are printed or swallowed and leave null
 * slots.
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

public class Harmonic2DPotentialBeanInfo extends SimpleBeanInfo {

    // Property identifiers
    private static final int PROPERTY_omega = 0;
    // Event set identifiers
    private static final int EVENT_triggerListener = 0;
    // Method identifiers
    private static final int METHOD_trigger0 = 0;

    /** Name of 16×16 color icon */
    private static String iconNameC16 = "/lorridex/resources/Harmonic2DPotential.gif";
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
        // One slot for the single property at index PROPERTY_omega, which is 0.
        PropertyDescriptor[] properties = new PropertyDescriptor[1];

        try {

            // setOmega on the potential recomputes its grid and, when a field is attached, asks
            // the field to recompute its cached matrices.
            properties[PROPERTY_omega] = new PropertyDescriptor("omega",
                                                                Harmonic2DPotential.class,
                                                                "getOmega",
                                                                "setOmega");
        }
        catch (IntrospectionException e) {
            // The exception is printed and the array is returned with the slot still null.
            e.printStackTrace();
        }

        return properties;
    }

    /** Describes events */
    private static EventSetDescriptor[] getEdescriptor(){
        // One slot for the trigger listener set at index EVENT_triggerListener.
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

        try {

            // The listener type declares sourceChanged, and the add and remove methods are looked
            // up by these names on Harmonic2DPotential; if any is not found an
            // IntrospectionException is thrown.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor(Harmonic2DPotential.class,
                                                                      "triggerListener",
                                                                      TriggerListener.class,
                                                                      new String[] {"sourceChanged"},
                                                                      "addTriggerListener",
                                                                      "removeTriggerListener");
        }
        catch (IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;
    }

    /** Describes methods */
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[] methods = new MethodDescriptor[1];

        try {
            // trigger is looked up on PhysModel as a public method with no parameters; a failed
            // lookup is swallowed by the empty catch and leaves the slot null.
            methods[METHOD_trigger0] = new MethodDescriptor(PhysModel.class.getMethod("trigger"));
            methods[METHOD_trigger0].setDisplayName("");
        }
        catch (Exception e) {}

        return methods;
    }

    /** Describes the bean */
    private static BeanDescriptor getBdescriptor() {
        // No customizer class is given for the bean.
        BeanDescriptor beanDescriptor = new BeanDescriptor(Harmonic2DPotential.class, null);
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
        // Returned as null for unnamed or unknown icon kinds.
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                // Only the 16×16 colour name is set, so the other three cases return null; the
                // loaded image is cached in a static field after the first call.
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
