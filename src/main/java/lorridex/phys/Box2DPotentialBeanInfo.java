/*
 * Describes Box2DPotential to the JavaBeans Introspector. Each call rebuilds arrays holding the
 * five box properties (position, height and the two widths), the trigger listener event set and
 * the trigger method. getIcon loads the one color icon on demand and caches it. Array slots are
 * addressed by the private index constants, so each array length has to equal the count of its
 * constants. Lookup failures are caught and leave null slots.
 */
package lorridex.phys;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for Box2DPotential.
 *
 */
public class Box2DPotentialBeanInfo extends SimpleBeanInfo
{

// Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // A null customizer class declares that the bean has no customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor(Box2DPotential.class , null );
        return beanDescriptor;
    }

// Properties
    private static final int PROPERTY_posX = 0;
    /**
     * Indices follow the alphabetical order of the property names.
     */
    private static final int PROPERTY_posY = 1;
    private static final int PROPERTY_v0 = 2;
    private static final int PROPERTY_widthX = 3;
    private static final int PROPERTY_widthY = 4;

    /**
     * Every property has both a getter and a setter, so all five are read-write and shown to
     * tools.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor properties[] = new PropertyDescriptor[5];

        // If any accessor cannot be resolved, the trace is printed and that slot and every later
        // one stay null.
        try {
            properties[PROPERTY_posX] = new PropertyDescriptor ( "posX", Box2DPotential.class, "getPosX", "setPosX" );
            properties[PROPERTY_posY] = new PropertyDescriptor ( "posY", Box2DPotential.class, "getPosY", "setPosY" );
            // The property name v0 is passed explicitly alongside getV0 and setV0, so it is bound
            // to those methods whatever name introspection would derive from them.
            properties[PROPERTY_v0] = new PropertyDescriptor ( "v0", Box2DPotential.class, "getV0", "setV0" );
            properties[PROPERTY_widthX] = new PropertyDescriptor ( "widthX", Box2DPotential.class, "getWidthX", "setWidthX" );
            properties[PROPERTY_widthY] = new PropertyDescriptor ( "widthY", Box2DPotential.class, "getWidthY", "setWidthY" );
        }catch( IntrospectionException e ) {e.printStackTrace();}

        return properties;
    }

// events
    private static final int EVENT_triggerListener = 0;

    /**
     * Only the trigger listener set is declared, with sourceChanged as its listener method and the
     * add and remove methods on the bean.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[1];

        try {
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( Box2DPotential.class, "triggerListener", lorridex.event.TriggerListener.class,
                                                                             new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        }catch( IntrospectionException e ) {e.printStackTrace();}

        return eventSets;
    }

// Method identifiers
    private static final int METHOD_trigger0 = 0;

// Method descriptors
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor methods[] = new MethodDescriptor[1];

        try {
            // trigger is resolved on PhysModel with getMethod, so it must be public there; any
            // exception is swallowed with no output and leaves the slot null.
            methods[METHOD_trigger0] = new MethodDescriptor ( PhysModel.class.getMethod ( "trigger", new Class[] { } ) );
            methods[METHOD_trigger0].setDisplayName ( "" );
        }catch( Exception e ) {}

        return methods;
    }

    /**
     * Each getter calls a builder that allocates new arrays, so callers receive independent
     * copies.
     */
    public  BeanDescriptor getBeanDescriptor(){
        return getBdescriptor();
    }

    public  PropertyDescriptor[] getPropertyDescriptors(){
        return getPdescriptor();
    }

    public  EventSetDescriptor[] getEventSetDescriptors(){
        return getEdescriptor();
    }

    public  MethodDescriptor[] getMethodDescriptors(){
        return getMdescriptor();
    }

    /**
     * -1 reports that no default property or event is chosen.
     */
    public  int getDefaultPropertyIndex(){ return defaultPropertyIndex; }
    public  int getDefaultEventIndex(){ return defaultEventIndex; }

// Default property index
    private static final int defaultPropertyIndex = -1;

// Default event index
    private static final int defaultEventIndex = -1;

//Images
    private static String iconNameC16 = "/lorridex/resources/Box2DPotential.gif";
    /**
     * Only the 16x16 color icon has a path; requests for the other three kinds return null.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Images are cached in static fields shared by every instance and stay null until first
     * requested.
     */
    private static java.awt.Image iconColor16 = null;
    private static java.awt.Image iconColor32 = null;
    private static java.awt.Image iconMono16 = null;
    private static java.awt.Image iconMono32 = null;

    /**
     * For a kind with a path, the first call loads the image with SimpleBeanInfo.loadImage and
     * caches it, and later calls reuse it. If loading returns null, the next call tries again. An
     * unmatched kind returns null.
     */
    public java.awt.Image getIcon( int iconKind ){
        java.awt.Image img = null;
        switch( iconKind ){
            case ICON_COLOR_16x16:
                if( iconNameC16 == null )return null;
                else {
                    if( iconColor16 == null )
                        iconColor16 = loadImage( iconNameC16 );
                    img = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if( iconNameC32 == null )return null;
                else {
                    if( iconColor32 == null )
                        iconColor32 = loadImage( iconNameC32 );
                    img = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if( iconNameM16 == null )return null;
                else {
                    if( iconMono16 == null )
                        iconMono16 = loadImage( iconNameM16 );
                    img = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if( iconNameM32 == null )return null;
                else {
                    if( iconMono32 == null )
                        iconMono32 = loadImage( iconNameM32 );
                    img = iconMono32;
                }
                break;
        }
        return img;
    }
}
