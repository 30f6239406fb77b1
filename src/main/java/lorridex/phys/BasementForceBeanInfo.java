/*
 * Describes BasementForce to the JavaBeans Introspector through descriptor arrays rebuilt on every
 * call. They cover seven properties, including the system and exciter links and the function's
 * input and output values, two listener event sets, and two methods taken from superclasses.
 * getIcon loads the single color icon once and caches it in static fields. Each array is indexed
 * by the private constants, so its length must match their count; failed lookups are caught and
 * leave null slots.
 */
package lorridex.phys;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.func.GenericFunction;
import lorridex.func.GenericNdFunction;

/**
 * BeanInfo for BasementForce.
 *
 */
public class BasementForceBeanInfo extends SimpleBeanInfo
{

// Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // A null customizer class declares that the bean has no customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor(BasementForce.class , null );
        return beanDescriptor;
    }

// Properties
    private static final int PROPERTY_autoTriggered = 0;
    /**
     * The indices 0 to 6 follow the alphabetical order of the property names.
     */
    private static final int PROPERTY_exciter = 1;
    private static final int PROPERTY_inputLength = 2;
    private static final int PROPERTY_inputVector = 3;
    private static final int PROPERTY_outputValue = 4;
    private static final int PROPERTY_outputVector = 5;
    private static final int PROPERTY_system = 6;

    /**
     * Array length 7 must equal the number of property constants, or a slot is out of range or
     * left null.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor properties[] = new PropertyDescriptor[7];

        try {
            // Accessor names are passed explicitly and resolved reflectively; the boolean getter
            // uses the is prefix, so isAutoTriggered must exist as a public method.
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", BasementForce.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_exciter] = new PropertyDescriptor ( "exciter", BasementForce.class, "getExciter", "setExciter" );
            // If a name does not resolve, the catch prints the trace and this slot and every later
            // one stay null.
            properties[PROPERTY_inputLength] = new PropertyDescriptor ( "inputLength", BasementForce.class, "getInputLength", "setInputLength" );
            properties[PROPERTY_inputVector] = new PropertyDescriptor ( "inputVector", BasementForce.class, "getInputVector", "setInputVector" );
            // inputVector stays writable but is hidden, as are both output properties, so tools
            // keep them off property sheets.
            properties[PROPERTY_inputVector].setHidden( true );

            // A null setter makes outputValue read-only.
            properties[PROPERTY_outputValue] = new PropertyDescriptor ( "outputValue", BasementForce.class, "getOutputValue", null );
            properties[PROPERTY_outputValue].setHidden( true );

            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", BasementForce.class, "getOutputVector", "setOutputVector" );
            properties[PROPERTY_outputVector].setHidden( true );

            properties[PROPERTY_system] = new PropertyDescriptor ( "system", BasementForce.class, "getSystem", "setSystem" );
        }catch( IntrospectionException e ) {e.printStackTrace();}

        return properties;
    }

// events
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;

    /**
     * Both sets name a listener interface, its one listener method and the bean's add and remove
     * methods, so tools can connect listeners of either type.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[2];

        try {
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( BasementForce.class, "triggerListener", lorridex.event.TriggerListener.class,
                                                                             new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( BasementForce.class, "vectorListener", lorridex.event.VectorListener.class,
                                                                             new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
        }catch( IntrospectionException e ) {e.printStackTrace();}

        return eventSets;
    }

// Method identifiers
    private static final int METHOD_inform0 = 0;
    private static final int METHOD_trigger1 = 1;

// Method descriptors
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor methods[] = new MethodDescriptor[2];

        // Any exception here is swallowed with no output, leaving the unfilled slots null.
        try {
            // inform and trigger are looked up on GenericFunction and GenericNdFunction, so these
            // descriptors hold the methods of those superclasses, which BasementForce inherits.
            methods[METHOD_inform0] = new MethodDescriptor ( GenericFunction.class.getMethod ( "inform", new Class[] { } ) );
            methods[METHOD_inform0].setDisplayName ( "" );

            methods[METHOD_trigger1] = new MethodDescriptor ( GenericNdFunction.class.getMethod ( "trigger", new Class[] { } ) );
            methods[METHOD_trigger1].setDisplayName ( "" );
        }catch( Exception e ) {}

        return methods;
    }

    /**
     * Each getter delegates to a builder that allocates new arrays, so callers may modify the
     * result without affecting later calls.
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
    private static String iconNameC16 = "/lorridex/resources/BasementForce16.gif";
    /**
     * Only the 16x16 color icon has a path; the other kinds return null from getIcon.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Cached images are static, shared by every instance, and null until first loaded.
     */
    private static java.awt.Image iconColor16 = null;
    private static java.awt.Image iconColor32 = null;
    private static java.awt.Image iconMono16 = null;
    private static java.awt.Image iconMono32 = null;

    /**
     * A requested kind with a path is loaded with SimpleBeanInfo.loadImage on first use and then
     * served from the cache; if loading returns null, the next call retries; any kind not matched
     * by a case returns null.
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
