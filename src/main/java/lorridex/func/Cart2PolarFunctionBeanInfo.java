/*
 * Describes Cart2PolarFunction to JavaBeans introspection with a bean descriptor, seven
 * properties, one listener event set, one method and a lazily loaded icon. Each public getter
 * hands off to a static builder that makes a new descriptor array on every call, so callers never
 * share arrays. All properties except autoTriggered are hidden, so autoTriggered is the only
 * property a builder tool shows. The PROPERTY_, EVENT_ and METHOD_ constants are slot indices into
 * those arrays and must stay in step with the array sizes.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;

/**
 * <p>SimpleBeanInfo for Cart2PolarFunction
 * @see Cart2PolarFunction
 *  
 */
public class Cart2PolarFunctionBeanInfo extends SimpleBeanInfo {
  /**
   * Image cache with one field per icon kind, static and so shared by every BeanInfo instance.
   * Each field is filled by the first getIcon request for a kind whose resource name is set.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  /**
   * The leading slash makes loadImage resolve the path from the classpath root rather than from
   * this package. Only the 16x16 colour name is set, so the other three icon kinds always yield
   * null.
   */
  private static String iconNameC16 = "/lorridex/resources/Cart2PolarFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    // Bean descriptor
    private static BeanDescriptor getBdescriptor() {
        // The null second argument declares no customizer class for the bean.
        return new BeanDescriptor(lorridex.func.Cart2PolarFunction.class, null);
    }

    // Property identifiers
    private static final int PROPERTY_autoTriggered = 0;
    private static final int PROPERTY_inputVector = 1;
    private static final int PROPERTY_outputVector = 2;
    private static final int PROPERTY_phi = 3;
    private static final int PROPERTY_r = 4;
    private static final int PROPERTY_x = 5;
    private static final int PROPERTY_y = 6;

    // Property array
    private static PropertyDescriptor[] getPdescriptor() {
        // Seven slots, indexed by PROPERTY_ constants 0 to 6. A new property needs both a larger
        // size and a new constant, or the store throws ArrayIndexOutOfBoundsException.
        PropertyDescriptor[] properties = new PropertyDescriptor[7];

        try {
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.Cart2PolarFunction.class, "isAutoTriggered", "setAutoTriggered");
            // A null read method makes inputVector write-only. The constructor still checks that
            // setInputVector exists on the bean class.
            properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.Cart2PolarFunction.class, null, "setInputVector");
            properties[PROPERTY_inputVector].setHidden(true);

            // A null write method makes outputVector read-only, and phi and r below are built the
            // same way.
            properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.Cart2PolarFunction.class, "getOutputVector", null);
            properties[PROPERTY_outputVector].setHidden(true);

            properties[PROPERTY_phi] = new PropertyDescriptor("phi", lorridex.func.Cart2PolarFunction.class, "getPhi", null);
            properties[PROPERTY_phi].setHidden(true);

            properties[PROPERTY_r] = new PropertyDescriptor("r", lorridex.func.Cart2PolarFunction.class, "getR", null);
            properties[PROPERTY_r].setHidden(true);

            // x and y are write-only inputs. A tool can push Cartesian coordinates but reads the
            // results only through phi, r or outputVector.
            properties[PROPERTY_x] = new PropertyDescriptor("x", lorridex.func.Cart2PolarFunction.class, null, "setX");
            properties[PROPERTY_x].setHidden(true);

            properties[PROPERTY_y] = new PropertyDescriptor("y", lorridex.func.Cart2PolarFunction.class, null, "setY");
            properties[PROPERTY_y].setHidden(true);
        } catch (java.beans.IntrospectionException e) {
            // If a lookup throws, the trace is printed and the array is returned with that slot
            // and every later slot still null.
            e.printStackTrace();
        }

        return properties;
    }

    // EventSet identifiers
    private static final int EVENT_vectorListener = 0;

    // EventSet array
    private static EventSetDescriptor[] getEdescriptor() {
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

        try {
            // The constructor checks that VectorListener declares valueChanged and that the add
            // and remove methods exist, and throws IntrospectionException otherwise.
            eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.Cart2PolarFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {
                                              "valueChanged"
                                          }, "addVectorListener", "removeVectorListener");
        } catch (java.beans.IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;
    }

    // Method identifiers
    private static final int METHOD_trigger0 = 0;

    // Method array 
    private static MethodDescriptor[] getMdescriptor() {
        MethodDescriptor[] methods = new MethodDescriptor[1];

        try {
            // getMethod finds public methods only, and the empty Class array selects the
            // no-argument trigger().
            methods[METHOD_trigger0] = new MethodDescriptor(lorridex.func.Cart2PolarFunction.class.getMethod("trigger",
                                       new Class[] {}));
            methods[METHOD_trigger0].setDisplayName("");
        } catch (Exception e) {}

        // Any exception from the lookup, such as NoSuchMethodException, is discarded without a
        // trace, so a failure shows up only as a null slot here.
        return methods;
    }

    /**
     * -1 tells introspectors that there is no default property and no default event.
     */
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;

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

    public Image getIcon(int iconType) {
        Image image = null;
        // An iconType outside the four BeanInfo constants matches no case and gets null.
        switch (iconType) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
                if(iconNameC16 != null) {
                    // Loading happens only while the cache is null. If loadImage finds no resource
                    // and returns null, the next call tries again.
                    if(iconColor16 == null) {
                        iconColor16 = loadImage(iconNameC16);
                    }
                    image = iconColor16;
                }
                break;
            case java.beans.BeanInfo.ICON_COLOR_32x32:
                if(iconNameC32 != null) {
                    if(iconColor32 == null) {
                        iconColor32 = loadImage(iconNameC32);
                    }
                    image = iconColor32;
                }
                break;
            case java.beans.BeanInfo.ICON_MONO_16x16:
                if(iconNameM16 != null) {
                    if(iconMono16 == null) {
                        iconMono16 = loadImage(iconNameM16);
                    }
                    image = iconMono16;
                }
                break;
            case java.beans.BeanInfo.ICON_MONO_32x32:
                if(iconNameM32 != null) {
                    if(iconMono32 == null) {
                        iconMono32 = loadImage(iconNameM32);
                    }
                    image = iconMono32;
                }
                break;
        }
        return image;
    }
}
