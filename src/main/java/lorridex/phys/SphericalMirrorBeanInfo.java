package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This is the BeanInfo class for SphericalMirror
 */
public class SphericalMirrorBeanInfo extends SimpleBeanInfo {

    // Bean descriptor//GEN-FIRST:BeanDescriptor
    private static BeanDescriptor  getBdescriptor(){
        // A null customizer class means the bean has no customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.phys.SphericalMirror.class , null ); //GEN-HEADEREND:BeanDescriptor

        return beanDescriptor;     }//GEN-LAST:BeanDescriptor

    // Property identifiers//GEN-FIRST:Properties
    private static final int PROPERTY_height = 0;
    /**
     * Each index must match its slot in the array built below, and the array length must equal the
     * four properties.
     */
    private static final int PROPERTY_paraxialApproximation = 1;
    private static final int PROPERTY_position = 2;
    private static final int PROPERTY_radius = 3;

    // Property array
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor[] properties = new PropertyDescriptor[4];

        // All four lookups share one try. If one throws, it and any later slots stay null and the
        // error is dropped silently.
        try {
            // Each descriptor is resolved by reflection from the getter and setter names, so
            // renaming either on SphericalMirror breaks that entry.
            properties[PROPERTY_height] = new PropertyDescriptor ( "height", lorridex.phys.SphericalMirror.class, "getHeight", "setHeight" );
            properties[PROPERTY_paraxialApproximation] = new PropertyDescriptor ( "paraxialApproximation", lorridex.phys.SphericalMirror.class, "isParaxialApproximation", "setParaxialApproximation" );
            properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.phys.SphericalMirror.class, "getPosition", "setPosition" );
            properties[PROPERTY_radius] = new PropertyDescriptor ( "radius", lorridex.phys.SphericalMirror.class, "getRadius", "setRadius" );
        } catch(IntrospectionException e) {}//GEN-HEADEREND:Properties

        return properties;     }//GEN-LAST:Properties

    // EventSet identifiers//GEN-FIRST:Events
    private static final int EVENT_triggerListener = 0;

    // EventSet array
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

        try {
            // This ties the triggerListener event set to TriggerListener.sourceChanged and to the
            // add/remove methods named here.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.SphericalMirror.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        } catch(IntrospectionException e) {}//GEN-HEADEREND:Events

        return eventSets;     }//GEN-LAST:Events

    // Method identifiers//GEN-FIRST:Methods
    private static final int METHOD_getImage0 = 0;
    private static final int METHOD_propagate1 = 1;
    private static final int METHOD_trigger2 = 2;

    // Method array
    private static MethodDescriptor[] getMdescriptor(){
        // The array length must equal the number of METHOD_ indices above.
        MethodDescriptor[] methods = new MethodDescriptor[3];

        // Each getMethod needs a public method with exactly the listed parameter types. The first
        // failure leaves that slot and any later slots null, with no message.
        try {
            methods[METHOD_getImage0] = new MethodDescriptor(lorridex.phys.SphericalMirror.class.getMethod("getImage", new Class[] {lorridex.phys.ObjectLightSource.class}));
            // An empty display name is set for each method.
            methods[METHOD_getImage0].setDisplayName ( "" );
            methods[METHOD_propagate1] = new MethodDescriptor(lorridex.phys.SphericalMirror.class.getMethod("propagate", new Class[] {lorridex.phys.LightRayBundle.class}));
            methods[METHOD_propagate1].setDisplayName ( "" );
            methods[METHOD_trigger2] = new MethodDescriptor(lorridex.phys.SphericalMirror.class.getMethod("trigger", new Class[] {}));
            methods[METHOD_trigger2].setDisplayName ( "" );
        } catch( Exception e) {}//GEN-HEADEREND:Methods

        return methods;     }//GEN-LAST:Methods

    /**
     * A value of -1 means there is no default property or event.
     */
    private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
    private static final int defaultEventIndex = -1;//GEN-END:Idx

    /**
     * Gets the bean's <code>BeanDescriptor</code>s.
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor() {
        // A new descriptor is built on every call.
        return getBdescriptor();
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     * <p>
     * If a property is indexed, then its entry in the result array will
     * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
     * A client of getPropertyDescriptors can use "instanceof" to check
     * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * @return  An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * @return  An array of MethodDescriptors describing the methods
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }

    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by human's who are
     * customizing the bean.
     * @return  Index of default property in the PropertyDescriptor array
     * 		returned by getPropertyDescriptors.
     * <P>	Returns -1 if there is no default property.
     */
    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }

    /**
     * A bean may have a "default" event that is the event that will
     * mostly commonly be used by human's when using the bean.
     * @return Index of default event in the EventSetDescriptor array
     *		returned by getEventSetDescriptors.
     * <P>	Returns -1 if there is no default event.
     */
    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    //GEN-FIRST:Images

   private static String iconNameC16= "/lorridex/resources/SphericalMirror16.gif",
        iconNameC32=null,
        iconNameM16=null,
        iconNameM32=null;

    /**
     * The images are static, so they are shared by all instances and loaded lazily on the first
     * request.
     */
    private static Image iconColor16=null, iconColor32=null,
        iconMono16=null, iconMono32=null;

    //GEN-LAST:Images

    /**
     Returns an image object that can be used to
     represent the bean to humans, or null.
    */
    public Image getIcon(int iconKind) {//GEN-FIRST:IconGetter
        Image image=null;
        // Only the 16x16 colour icon has a name. Every other kind, including unknown kinds,
        // returns null.
        switch (iconKind){
            case ICON_COLOR_16x16:
                if (iconNameC16 != null) {
                    // loadImage returns null if the resource cannot be loaded. The field then
                    // stays null and loading is retried on the next call.
                    if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if (iconNameC32 != null) {
                    if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if (iconNameM16 != null) {
                    if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if (iconNameM32 != null) {
                    if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
                    image = iconMono32;
                }
                break;
        }

        return image;
    }//GEN-LAST:IconGetter

}
