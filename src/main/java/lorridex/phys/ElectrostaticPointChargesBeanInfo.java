/*
 * Describes ElectrostaticPointCharges to java.beans introspection: eight properties, two of them
 * with custom editors, two event sets, five exposed methods and a 16x16 color icon. Every public
 * getter calls a private static builder that creates new descriptors each time, placing them by
 * the index constants; only loaded icons persist in static fields. Reflection failures are caught
 * in the builders, which leave later slots null instead of throwing.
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

public class ElectrostaticPointChargesBeanInfo extends SimpleBeanInfo {

    //Bean descriptor information
    private static BeanDescriptor getBdescriptor() {
        BeanDescriptor beanDescriptor = new BeanDescriptor ( lorridex.phys.ElectrostaticPointCharges.class, null ); //customizer class
        return beanDescriptor;
    }

    //Property information
    private static final int PROPERTY_charges = 0;
    private static final int PROPERTY_chargeScale = 1;
    private static final int PROPERTY_coordinates = 2;
    private static final int PROPERTY_distanceScale = 3;
    private static final int PROPERTY_lastScalarValue = 4;
    private static final int PROPERTY_lastVectorValue = 5;
    private static final int PROPERTY_NCharges = 6;
    private static final int PROPERTY_scalarfieldIsPotential = 7;

    /**
     * Eight slots for PROPERTY_ constants 0 to 7. If an accessor is missing, the constructor
     * throws IntrospectionException. The trace is printed and the remaining slots stay null; for
     * example, a failure on distanceScale (3) leaves slots 3 to 7 null.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor properties[] = new PropertyDescriptor[8];

        try {
            properties[PROPERTY_charges] = new PropertyDescriptor ( "charges", lorridex.phys.ElectrostaticPointCharges.class, "getCharges", "setCharges" );
            // charges and coordinates get dedicated editors for DVector and Point2dVector values.
            // Edits through them take effect only when the size matches, because setCharges and
            // setCoordinates otherwise return without change. To change the count, a tool must set
            // NCharges first.
            properties[PROPERTY_charges].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
            properties[PROPERTY_chargeScale] = new PropertyDescriptor ( "chargeScale", lorridex.phys.ElectrostaticPointCharges.class, "getChargeScale", "setChargeScale" );
            properties[PROPERTY_coordinates] = new PropertyDescriptor ( "coordinates", lorridex.phys.ElectrostaticPointCharges.class, "getCoordinates", "setCoordinates" );
            properties[PROPERTY_coordinates].setPropertyEditorClass ( lorridex.editors.Point2dVectorEditor.class );
            properties[PROPERTY_distanceScale] = new PropertyDescriptor ( "distanceScale", lorridex.phys.ElectrostaticPointCharges.class, "getDistanceScale", "setDistanceScale" );
            // lastScalarValue and lastVectorValue have getters only, so they are read-only, and
            // they are hidden from ordinary display.
            properties[PROPERTY_lastScalarValue] = new PropertyDescriptor ( "lastScalarValue", lorridex.phys.ElectrostaticPointCharges.class, "getLastScalarValue", null );
            properties[PROPERTY_lastScalarValue].setHidden ( true );
            properties[PROPERTY_lastVectorValue] = new PropertyDescriptor ( "lastVectorValue", lorridex.phys.ElectrostaticPointCharges.class, "getLastVectorValue", null );
            properties[PROPERTY_lastVectorValue].setHidden ( true );
            // Setting NCharges discards the existing charges and positions: every charge becomes
            // 1e-10 and the coordinates are recreated at the new count before trigger is called.
            properties[PROPERTY_NCharges] = new PropertyDescriptor ( "NCharges", lorridex.phys.ElectrostaticPointCharges.class, "getNCharges", "setNCharges" );
            // Chooses what getScalarValue returns: the potential when true, the field magnitude
            // when false.
            properties[PROPERTY_scalarfieldIsPotential] = new PropertyDescriptor ( "scalarfieldIsPotential", lorridex.phys.ElectrostaticPointCharges.class, "getScalarfieldIsPotential", "setScalarfieldIsPotential" );
        }
        catch ( IntrospectionException ex ) {
            ex.printStackTrace();
        }

        return properties;
    }

    //Default property index
    private static final int defaultPropertyIndex = -1;

    //EventSet information
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;

    /**
     * Two event sets: TriggerListener with sourceChanged, registered through addTriggerListener
     * and removeTriggerListener, and VectorListener with valueChanged. A failure on the first
     * leaves the second slot null as well.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor eventSets[] = new EventSetDescriptor[2];

        try {
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.ElectrostaticPointCharges.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
            eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.phys.ElectrostaticPointCharges.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
        }
        catch ( IntrospectionException ex ) {
            ex.printStackTrace();
        }

        return eventSets;
    }

    //Default event index
    private static final int defaultEventIndex = -1;

    //Method information
    private static final int METHOD_getScalarValue0 = 0;
    private static final int METHOD_getVectorValue1 = 1;
    private static final int METHOD_sendScalarValue2 = 2;
    private static final int METHOD_sendVectorValue3 = 3;
    private static final int METHOD_trigger4 = 4;

    /**
     * getScalarValue, getVectorValue, sendScalarValue and sendVectorValue are each looked up with
     * a single DVector parameter, and trigger with none. getMethod needs the exact parameter
     * types. Any exception is dropped without a trace, leaving that slot and the ones after it
     * null.
     */
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor methods[] = new MethodDescriptor[5];
    
        try {
            methods[METHOD_getScalarValue0] = new MethodDescriptor ( lorridex.phys.ElectrostaticPointCharges.class.getMethod("getScalarValue", new Class[] {lorridex.math.DVector.class} ) );
            methods[METHOD_getScalarValue0].setDisplayName ( "" );
            // getVectorValue sums k*chargeScale*q*r/|r|^3 over all charges, with each position
            // multiplied by distanceScale. For one charge q at the origin and x = [1, 0], r = [1,
            // 0] with norm 1, giving [k*chargeScale*q, 0].
            methods[METHOD_getVectorValue1] = new MethodDescriptor ( lorridex.phys.ElectrostaticPointCharges.class.getMethod("getVectorValue", new Class[] {lorridex.math.DVector.class} ) );
            methods[METHOD_getVectorValue1].setDisplayName ( "" );
            methods[METHOD_sendScalarValue2] = new MethodDescriptor ( lorridex.phys.ElectrostaticPointCharges.class.getMethod("sendScalarValue", new Class[] {lorridex.math.DVector.class} ) );
            methods[METHOD_sendScalarValue2].setDisplayName ( "" );
            methods[METHOD_sendVectorValue3] = new MethodDescriptor ( lorridex.phys.ElectrostaticPointCharges.class.getMethod("sendVectorValue", new Class[] {lorridex.math.DVector.class} ) );
            methods[METHOD_sendVectorValue3].setDisplayName ( "" );
            methods[METHOD_trigger4] = new MethodDescriptor ( lorridex.phys.ElectrostaticPointCharges.class.getMethod("trigger", new Class[] {} ) );
            methods[METHOD_trigger4].setDisplayName ( "" );
        }
        catch( Exception ex ) {}

        return methods;
    }

    //Icons
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    private static String iconNameC16 = "/lorridex/resources/ElectrostaticPointCharges16.gif";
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
     * -1 reports no default property; getDefaultEventIndex likewise reports no default event.
     */
    public int getDefaultPropertyIndex(){
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex(){
        return defaultEventIndex;
    }

    /**
     * Images load lazily into static fields shared by all instances. Only the 16x16 color kind has
     * a name, so the other kinds and any unknown iconKind return null. A failed load stays
     * uncached and is retried on the next request.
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
