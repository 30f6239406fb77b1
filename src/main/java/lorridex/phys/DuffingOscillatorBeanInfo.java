/*
 * Describes DuffingOscillator to java.beans introspection: thirteen properties, one VectorListener
 * event set, no methods and a 16x16 color icon. Each public getter rebuilds its descriptors
 * through a private static builder on every call; only loaded icon images stay in static fields.
 * Descriptor positions come from the index constants, which must run from 0 without gaps and match
 * the array sizes.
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

public class DuffingOscillatorBeanInfo extends SimpleBeanInfo {

    //Bean descriptor information
    private static BeanDescriptor getBdescriptor() {
        // A null customizer class describes only the bean class itself.
        BeanDescriptor beanDescriptor = new BeanDescriptor ( lorridex.phys.DuffingOscillator.class, null ); //customizer class
        return beanDescriptor;
    }

    //Property information
    private static final int PROPERTY_absoluteTolerance = 0;
    private static final int PROPERTY_autoTriggered = 1;
    private static final int PROPERTY_externalForceFunction = 2;
    private static final int PROPERTY_lambda = 3;
    private static final int PROPERTY_mu = 4;
    private static final int PROPERTY_nu = 5;
    private static final int PROPERTY_outputVector = 6;
    private static final int PROPERTY_throwStepsizeTooSmall = 7;
    private static final int PROPERTY_time = 8;
    private static final int PROPERTY_v = 9;
    private static final int PROPERTY_v0 = 10;
    private static final int PROPERTY_x = 11;
    private static final int PROPERTY_x0 = 12;

    /**
     * Thirteen slots, one per PROPERTY_ constant from 0 to 12. If an accessor is missing, its
     * PropertyDescriptor constructor throws. The trace is printed and the array is returned with
     * that slot and all later ones null; for example, a failure on lambda (3) leaves slots 3 to 12
     * null.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor properties[] = new PropertyDescriptor[13];

        try {
            properties[PROPERTY_absoluteTolerance] = new PropertyDescriptor ( "absoluteTolerance", lorridex.phys.DuffingOscillator.class, "getAbsoluteTolerance", "setAbsoluteTolerance" );
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", lorridex.phys.DuffingOscillator.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_externalForceFunction] = new PropertyDescriptor ( "externalForceFunction", lorridex.phys.DuffingOscillator.class, "getExternalForceFunction", "setExternalForceFunction" );
            // lambda, mu and nu map to the setters that store a coefficient and then call restart.
            properties[PROPERTY_lambda] = new PropertyDescriptor ( "lambda", lorridex.phys.DuffingOscillator.class, "getLambda", "setLambda" );
            properties[PROPERTY_mu] = new PropertyDescriptor ( "mu", lorridex.phys.DuffingOscillator.class, "getMu", "setMu" );
            properties[PROPERTY_nu] = new PropertyDescriptor ( "nu", lorridex.phys.DuffingOscillator.class, "getNu", "setNu" );
            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", lorridex.phys.DuffingOscillator.class, "getOutputVector", null );
            properties[PROPERTY_outputVector].setHidden ( true );
            // throwStepsizeTooSmall uses an is-prefixed boolean reader, like autoTriggered.
            properties[PROPERTY_throwStepsizeTooSmall] = new PropertyDescriptor ( "throwStepsizeTooSmall", lorridex.phys.DuffingOscillator.class, "isThrowStepsizeTooSmall", "setThrowStepsizeTooSmall" );
            properties[PROPERTY_time] = new PropertyDescriptor ( "time", lorridex.phys.DuffingOscillator.class, null, "setTime" );
            properties[PROPERTY_time].setHidden ( true );
            // x and v are read-only views of the solution: getX and getV read output values 0 and
            // 1. They are hidden from ordinary display, as are outputVector and the write-only
            // time.
            properties[PROPERTY_v] = new PropertyDescriptor ( "v", lorridex.phys.DuffingOscillator.class, "getV", null );
            properties[PROPERTY_v].setHidden ( true );
            properties[PROPERTY_v0] = new PropertyDescriptor ( "v0", lorridex.phys.DuffingOscillator.class, "getV0", "setV0" );
            properties[PROPERTY_x] = new PropertyDescriptor ( "x", lorridex.phys.DuffingOscillator.class, "getX", null );
            properties[PROPERTY_x].setHidden ( true );
            properties[PROPERTY_x0] = new PropertyDescriptor ( "x0", lorridex.phys.DuffingOscillator.class, "getX0", "setX0" );
        }
        catch ( IntrospectionException ex ) {
            ex.printStackTrace();
        }

        return properties;
    }

    //Default property index
    private static final int defaultPropertyIndex = -1;

    //EventSet information
    private static final int EVENT_vectorListener = 0;

    /**
     * Pairs the VectorListener type and its valueChanged method with the addVectorListener and
     * removeVectorListener registration methods. These must be found on the bean, or the slot
     * stays null after the caught exception.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[1];

        try {
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.phys.DuffingOscillator.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
        }
        catch ( IntrospectionException ex ) {
            ex.printStackTrace();
        }

        return eventSets;
    }

    //Default event index
    private static final int defaultEventIndex = -1;

    //Method information
    private static MethodDescriptor[] getMdescriptor(){
        // An empty array, unlike the null SimpleBeanInfo returns by default, is an explicit list,
        // so introspection does not derive methods for this class by reflection.
        MethodDescriptor methods[] = new MethodDescriptor[0];
    
        return methods;
    }

    //Icons
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * This path starts with a slash, so loadImage resolves it from the classpath root. The null
     * names below mean no icon of those kinds.
     */
    private static String iconNameC16 = "/lorridex/resources/DuffingOscillator16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor ();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor ();
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor ();
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor ();
    }

    /**
     * -1 means no default property; getDefaultEventIndex likewise reports no default event.
     */
    public int getDefaultPropertyIndex(){
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex(){
        return defaultEventIndex;
    }

    /**
     * Images load lazily into static fields shared across instances. Only the 16x16 color kind has
     * a resource name, so the other kinds and any unknown iconKind return null. A null result from
     * loadImage is not cached, so the load is retried on the next request.
     */
    public Image getIcon ( int iconKind ) {
        Image icon = null;
        switch ( iconKind ) {
        case BeanInfo.ICON_COLOR_16x16:
            if ( iconNameC16 == null ) return null;
            else {
                if ( iconColor16 == null ) iconColor16 = loadImage ( iconNameC16 );
                icon = iconColor16;
            }
            break;
        case BeanInfo.ICON_COLOR_32x32:
            if ( iconNameC32 == null ) return null;
            else {
                if ( iconColor32 == null ) iconColor32 = loadImage ( iconNameC32 );
                icon = iconColor32;
            }
            break;
        case BeanInfo.ICON_MONO_16x16:
            if ( iconNameM16 == null ) return null;
            else {
                if ( iconMono16 == null ) iconMono16 = loadImage ( iconNameM16 );
                icon = iconMono16;
            }
            break;
        case BeanInfo.ICON_MONO_32x32:
            if ( iconNameM32 == null ) return null;
            else {
                if ( iconMono32 == null ) iconMono32 = loadImage ( iconNameM32 );
                icon = iconMono32;
            }
            break;
        }
        return icon;
    }

}
