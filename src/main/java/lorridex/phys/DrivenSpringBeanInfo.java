/*
 * Describes the DrivenSpring bean to java.beans introspection and builder tools: eleven
 * properties, one listener event set, two no-argument operations and one 16x16 color icon. Each
 * public getter delegates to a private static builder that creates new descriptor objects on every
 * call, so only loaded icon images are kept between calls. Array slots are addressed through the
 * index constants, which must run from 0 without gaps and match the array lengths. Reflection
 * failures are caught inside the builders, which then return partly filled arrays instead of
 * throwing.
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

public class DrivenSpringBeanInfo extends SimpleBeanInfo {

    //Bean descriptor information
    private static BeanDescriptor getBdescriptor() {
        BeanDescriptor beanDescriptor = new BeanDescriptor ( lorridex.phys.DrivenSpring.class, null ); //customizer class
        return beanDescriptor;
    }

    //Property information
    private static final int PROPERTY_absoluteTolerance = 0;
    private static final int PROPERTY_autoTriggered = 1;
    private static final int PROPERTY_b = 2;
    private static final int PROPERTY_c = 3;
    private static final int PROPERTY_externalForceFunction = 4;
    private static final int PROPERTY_g = 5;
    private static final int PROPERTY_m = 6;
    private static final int PROPERTY_outputVector = 7;
    private static final int PROPERTY_time = 8;
    private static final int PROPERTY_v0 = 9;
    private static final int PROPERTY_x0 = 10;

    /**
     * One slot per PROPERTY_ constant, so the length 11 must equal the highest index plus one.
     * Each constructor finds the named accessors on DrivenSpring by reflection and throws
     * IntrospectionException if one is missing. The catch prints the trace and returns with that
     * slot and every later slot still null; for example, a failure at externalForceFunction (4)
     * leaves slots 4 to 10 null.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor properties[] = new PropertyDescriptor[11];

        try {
            properties[PROPERTY_absoluteTolerance] = new PropertyDescriptor ( "absoluteTolerance", lorridex.phys.DrivenSpring.class, "getAbsoluteTolerance", "setAbsoluteTolerance" );
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", lorridex.phys.DrivenSpring.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_b] = new PropertyDescriptor ( "b", lorridex.phys.DrivenSpring.class, "getB", "setB" );
            properties[PROPERTY_c] = new PropertyDescriptor ( "c", lorridex.phys.DrivenSpring.class, "getC", "setC" );
            properties[PROPERTY_externalForceFunction] = new PropertyDescriptor ( "externalForceFunction", lorridex.phys.DrivenSpring.class, "getExternalForceFunction", "setExternalForceFunction" );
            properties[PROPERTY_g] = new PropertyDescriptor ( "g", lorridex.phys.DrivenSpring.class, "getG", "setG" );
            properties[PROPERTY_m] = new PropertyDescriptor ( "m", lorridex.phys.DrivenSpring.class, "getM", "setM" );
            // outputVector has a getter and no setter, so it is read-only. setHidden marks it as
            // meant for tools rather than for display to users.
            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", lorridex.phys.DrivenSpring.class, "getOutputVector", null );
            properties[PROPERTY_outputVector].setHidden ( true );
            // time is write-only: with a null read method, tools can set it but never read it
            // back. It is hidden as well.
            properties[PROPERTY_time] = new PropertyDescriptor ( "time", lorridex.phys.DrivenSpring.class, null, "setTime" );
            properties[PROPERTY_time].setHidden ( true );
            properties[PROPERTY_v0] = new PropertyDescriptor ( "v0", lorridex.phys.DrivenSpring.class, "getV0", "setV0" );
            properties[PROPERTY_x0] = new PropertyDescriptor ( "x0", lorridex.phys.DrivenSpring.class, "getX0", "setX0" );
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
     * One event set: the VectorListener type with its single listener method valueChanged.
     * addVectorListener and removeVectorListener must exist on DrivenSpring, or the slot stays
     * null after the caught exception.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[1];

        try {
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.phys.DrivenSpring.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
        }
        catch ( IntrospectionException ex ) {
            ex.printStackTrace();
        }

        return eventSets;
    }

    //Default event index
    private static final int defaultEventIndex = -1;

    //Method information
    private static final int METHOD_restart0 = 0;
    private static final int METHOD_trigger1 = 1;

    /**
     * restart and trigger are both looked up with an empty parameter list. Any exception, such as
     * NoSuchMethodException from getMethod, is dropped without a trace, and the failed slot and
     * those after it stay null.
     */
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor methods[] = new MethodDescriptor[2];
    
        try {
            methods[METHOD_restart0] = new MethodDescriptor ( lorridex.phys.DrivenSpring.class.getMethod("restart", new Class[] {} ) );
            methods[METHOD_restart0].setDisplayName ( "" );
            methods[METHOD_trigger1] = new MethodDescriptor ( lorridex.phys.DrivenSpring.class.getMethod("trigger", new Class[] {} ) );
            methods[METHOD_trigger1].setDisplayName ( "" );
        }
        catch( Exception ex ) {}

        return methods;
    }

    //Icons
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * This path starts with a slash, so loadImage resolves it from the classpath root. A null name
     * means no icon of that kind.
     */
    private static String iconNameC16 = "/lorridex/resources/DrivenSpring16.gif";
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
     * -1 tells tools there is no default property; getDefaultEventIndex likewise reports no
     * default event.
     */
    public int getDefaultPropertyIndex(){
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex(){
        return defaultEventIndex;
    }

    /**
     * Images load lazily into static fields on first request and are then shared by all instances.
     * Only the 16x16 color kind has a name, so the other three kinds return null at once. An
     * iconKind outside the four constants falls through the switch and also yields null. A null
     * from loadImage is not cached, so the next call tries again.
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
