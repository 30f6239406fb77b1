/*
 * Describes AsymptoticDipoleField to the JavaBeans Introspector. The public getters rebuild, on
 * every call, fresh arrays of descriptors: the bean class, four properties, two listener event
 * sets and five methods. getIcon loads the one color icon and caches it. Slots in each array are
 * addressed by the private index constants, so each array's length has to equal the count of its
 * constants. Lookup failures are caught inside each builder, which then returns the array with the
 * unfilled slots left null.
 */
package lorridex.phys;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.math.DVector;

/**
 * BeanInfo for AsymptoticDipoleField.
 *
 */
public class AsymptoticDipoleFieldBeanInfo extends SimpleBeanInfo
{

// Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // The second constructor argument is the customizer class; null declares that the bean has
        // none.
        BeanDescriptor beanDescriptor = new BeanDescriptor(AsymptoticDipoleField.class , null );
        return beanDescriptor;
    }

// Properties
    private static final int PROPERTY_dipoleMoment = 0;
    /**
     * Property indices follow the alphabetical order of the property names, starting at 0.
     */
    private static final int PROPERTY_lastScalarValue = 1;
    private static final int PROPERTY_lastVectorValue = 2;
    private static final int PROPERTY_scalarfieldIsPotential = 3;

    /**
     * Each PropertyDescriptor binds a property name to the getter and setter named here, resolved
     * reflectively on AsymptoticDipoleField or its superclasses; a null setter makes the property
     * read-only.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        // Length 4 matches the constants 0 to 3; a new property needs both a new constant and a
        // larger array.
        PropertyDescriptor properties[] = new PropertyDescriptor[4];

        // If a named accessor cannot be found, IntrospectionException jumps to the catch, the
        // trace is printed, and that slot and every later one stay null.
        try {
            properties[PROPERTY_dipoleMoment] = new PropertyDescriptor ( "dipoleMoment", AsymptoticDipoleField.class, "getDipoleMoment", "setDipoleMoment" );
            properties[PROPERTY_lastScalarValue] = new PropertyDescriptor ( "lastScalarValue", AsymptoticDipoleField.class, "getLastScalarValue", null );
            // Hidden properties remain readable through the getter but are flagged for tools to
            // keep off their property sheets.
            properties[PROPERTY_lastScalarValue].setHidden( true );

            properties[PROPERTY_lastVectorValue] = new PropertyDescriptor ( "lastVectorValue", AsymptoticDipoleField.class, "getLastVectorValue", null );
            properties[PROPERTY_lastVectorValue].setHidden( true );

            properties[PROPERTY_scalarfieldIsPotential] = new PropertyDescriptor ( "scalarfieldIsPotential", AsymptoticDipoleField.class, "getScalarfieldIsPotential", "setScalarfieldIsPotential" );

        }catch( IntrospectionException e ) {e.printStackTrace();}

        return properties;
    }

// events
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;

    /**
     * Each set ties a listener interface and its listener method name to the add and remove
     * methods on the bean, so tools can wire listeners of that type.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[2];

        try {
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( AsymptoticDipoleField.class, "triggerListener", lorridex.event.TriggerListener.class,
                                                                             new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( AsymptoticDipoleField.class, "vectorListener", lorridex.event.VectorListener.class,
                                                                             new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
        }catch( IntrospectionException e ) {e.printStackTrace();}

        return eventSets;
    }

// Method identifiers
    private static final int METHOD_getScalarValue0 = 0;
    private static final int METHOD_getVectorValue1 = 1;
    private static final int METHOD_sendScalarValue2 = 2;
    private static final int METHOD_sendVectorValue3 = 3;
    private static final int METHOD_trigger4 = 4;

// Method descriptors
    private static MethodDescriptor[] getMdescriptor(){
        // Methods are resolved with Class.getMethod, so each must be public; any exception is
        // swallowed with no output, leaving its slot and the later ones null.
        MethodDescriptor methods[] = new MethodDescriptor[5];

        try {
            methods[METHOD_getScalarValue0] = new MethodDescriptor ( AsymptoticDipoleField.class.getMethod ( "getScalarValue", new Class[] { DVector.class } ) );
            methods[METHOD_getScalarValue0].setDisplayName ( "" );

            methods[METHOD_getVectorValue1] = new MethodDescriptor ( AsymptoticDipoleField.class.getMethod ( "getVectorValue", new Class[] { DVector.class } ) );
            methods[METHOD_getVectorValue1].setDisplayName ( "" );

            methods[METHOD_sendScalarValue2] = new MethodDescriptor ( AsymptoticDipoleField.class.getMethod ( "sendScalarValue", new Class[] { DVector.class } ) );
            methods[METHOD_sendScalarValue2].setDisplayName ( "" );

            methods[METHOD_sendVectorValue3] = new MethodDescriptor ( AsymptoticDipoleField.class.getMethod ( "sendVectorValue", new Class[] { DVector.class } ) );
            methods[METHOD_sendVectorValue3].setDisplayName ( "" );

            methods[METHOD_trigger4] = new MethodDescriptor ( AsymptoticDipoleField.class.getMethod ( "trigger", new Class[] { } ) );
            methods[METHOD_trigger4].setDisplayName ( "" );
        }catch( Exception e ) {}

        return methods;
    }

    /**
     * Because each getter calls a builder, callers get new arrays and can change them without
     * affecting later calls.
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
    private static String iconNameC16 = "/lorridex/resources/AsymptoticDipoleField16.gif";
    /**
     * Only the 16x16 color icon has a resource path; the other three names are null, so getIcon
     * returns null for those kinds.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Loaded images are cached in static fields shared by every instance of this BeanInfo and stay
     * null until first requested.
     */
    private static java.awt.Image iconColor16 = null;
    private static java.awt.Image iconColor32 = null;
    private static java.awt.Image iconMono16 = null;
    private static java.awt.Image iconMono32 = null;

    /**
     * For ICON_COLOR_16x16 the first call loads the path with SimpleBeanInfo.loadImage and stores
     * it in iconColor16, and later calls reuse it. If loading yields null, the cache stays null
     * and the next call tries again. A kind not matched by any case returns null.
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
