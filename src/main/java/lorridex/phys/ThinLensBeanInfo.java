/*
 * Describes the ThinLens bean to JavaBeans introspection: seven read/write properties, one
 * TriggerListener event set and three operations. Each set of descriptors is rebuilt as a new
 * array whenever its public getter is called. Failed reflective lookups are caught and leave null
 * entries instead of throwing. focalLength comes first among the properties but is derived,
 * because ThinLens computes it from the index of refraction and both radii, and setting it
 * rewrites those values. The single named icon, a 16x16 colour image, is loaded lazily and cached
 * in a static field.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * BeanInfo class for the associated bean. If bean properties are modified,
 * constants, initialisation and bdescriptor must be adjusted accordingly.
 */
public class ThinLensBeanInfo extends SimpleBeanInfo {

    // constants for addressing properties, events, methods
    private static final int PROPERTY_focalLength = 0;
    /**
     * These indices place each descriptor in the seven-slot array. focalLength takes 0, so every
     * other property sits one slot higher than in the thick-lens description.
     */
    private static final int PROPERTY_indexOfRefraction = 1;
    private static final int PROPERTY_maxHeight = 2;
    private static final int PROPERTY_position = 3;
    private static final int PROPERTY_radius1 = 4;
    private static final int PROPERTY_radius2 = 5;
    private static final int PROPERTY_thickness = 6;

    private static final int EVENT_triggerListener = 0;

    private static final int METHOD_getImage0 = 0;
    private static final int METHOD_trigger1 = 1;

    // default property index and default event index
    private static final int defaultPropertyIndex = -1;
    /**
     * A value of -1 tells introspection there is no default property or event.
     */
    private static final int defaultEventIndex = -1;

    // icons
    // color
    private static String iconNameC32 = null;
    /**
     * The name starts with a slash, so it is resolved from the classpath root. The other three
     * icon names are null.
     */
    private static String iconNameC16 = "/lorridex/resources/ThinLens16.gif";

    // mono
    private static String iconNameM32 = null;
    private static String iconNameM16 = null;

    // get and/or create descriptors
    private static BeanDescriptor getBdescriptor() {
        // Passing null means no customizer class is offered for ThinLens.
        BeanDescriptor beanDescriptor = new BeanDescriptor(ThinLens.class, null);
        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor() {
        // Length 7 must equal the number of PROPERTY_ constants, focalLength included.
        PropertyDescriptor[] properties = new PropertyDescriptor[7];

        try {
            // Reading focalLength computes 1/((n-1)(1/r1-1/r2)): n=1.5, r1=10, r2=-10 gives
            // 1/(0.5*0.2)=10. Writing f=-10 first yields n=0.5, so ThinLens negates both radii and
            // gets n=1.5 again. A single write can therefore change indexOfRefraction, radius1 and
            // radius2 together.
            properties[PROPERTY_focalLength] = new PropertyDescriptor("focalLength", ThinLens.class, "getFocalLength", "setFocalLength");
            properties[PROPERTY_indexOfRefraction] = new PropertyDescriptor("indexOfRefraction", ThinLens.class, "getIndexOfRefraction", "setIndexOfRefraction");
            properties[PROPERTY_maxHeight] = new PropertyDescriptor("maxHeight", ThinLens.class, "getMaxHeight", "setMaxHeight");
            properties[PROPERTY_position] = new PropertyDescriptor("position", ThinLens.class, "getPosition", "setPosition");
            properties[PROPERTY_radius1] = new PropertyDescriptor("radius1", ThinLens.class, "getRadius1", "setRadius1");
            properties[PROPERTY_radius2] = new PropertyDescriptor("radius2", ThinLens.class, "getRadius2", "setRadius2");
            properties[PROPERTY_thickness] = new PropertyDescriptor("thickness", ThinLens.class, "getThickness", "setThickness");
        } catch (IntrospectionException ex) {
        }

        return properties;
    }


    private static EventSetDescriptor[] getEdescriptor() {

        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

        try {
            // Registration goes through addTriggerListener and removeTriggerListener, and
            // sourceChanged is the only listener method listed. An IntrospectionException leaves
            // the single slot null.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor(ThinLens.class, "triggerListener", TriggerListener.class,
                    new String[]{"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
        } catch (IntrospectionException ex) {
        }
        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor() {
        // methods declared public
        MethodDescriptor[] methods = new MethodDescriptor[2];


        try {
            // getMethod needs an exact public signature, inherited ones included. Any failure is
            // caught, and that slot and the ones after it stay null.
            methods[METHOD_getImage0] = new MethodDescriptor(ThinLens.class.getMethod("getImage", ObjectLightSource.class));
            methods[METHOD_getImage0].setDisplayName("");
            methods[METHOD_trigger1] = new MethodDescriptor(ThinLens.class.getMethod("trigger"));
            methods[METHOD_trigger1].setDisplayName("");
        } catch (Exception ex) {
        }

        // append public methods inherited from superclass
        {
            int length = methods.length;
            // The array is enlarged by one so propagate(LightRayBundle) lands at index 2, after
            // getImage and trigger.
            MethodDescriptor[] methodsNew = new MethodDescriptor[length + 1];
            for (int i = 0; i < length; i++) {
                methodsNew[i] = methods[i];
            }

            try {
                methodsNew[length] = new MethodDescriptor(ThinLens.class.getMethod("propagate", LightRayBundle.class));
                methodsNew[length].setDisplayName("");
            } catch (Exception ex) {
            }

            methods = methodsNew;
        }
        return methods;
    }

    @Override
    public BeanDescriptor getBeanDescriptor()    {
        // A new BeanDescriptor is created on every call rather than kept.
        return getBdescriptor();
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }
    
    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }

    @Override
    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }
    
    @Override
    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }

    @Override
    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    /**
     * Static caches, so a loaded image is shared by every instance of this BeanInfo.
     */
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;

    @Override
    public Image getIcon(int iconKind) {
        Image image = null;
        
        // Kinds outside the four ICON_ constants match no case and return null.
        switch (iconKind) {
            case ICON_COLOR_16x16:
                if (iconNameC16 != null) {
                    if (iconColor16 == null) {
                        // A null result from loadImage leaves the cache empty, so the next call
                        // tries again.
                        iconColor16 = loadImage(iconNameC16);
                    }
                    image = iconColor16;
                }
                break;
            // With no 32x32 or mono names set, this case and both mono cases return null.
            case ICON_COLOR_32x32:
                if (iconNameC32 != null) {
                    if (iconColor32 == null) {
                        iconColor32 = loadImage(iconNameC32);
                    }
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if (iconNameM16 != null) {
                    if (iconMono16 == null) {
                        iconMono16 = loadImage(iconNameM16);
                    }
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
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
