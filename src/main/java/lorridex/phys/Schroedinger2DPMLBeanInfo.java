/*
 * Describes Schroedinger2DPML to JavaBeans introspection: a bean descriptor with no customizer,
 * seventeen properties, two listener event sets, four callable methods and an optional icon. Each
 * getter builds a fresh descriptor array on every call, and the index constants fix each entry's
 * slot. Accessor and listener method names are resolved by reflection when a descriptor is built,
 * so a renamed bean method surfaces as an exception there. Icons load lazily and are cached in
 * static fields shared by all instances.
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
import lorridex.event.VectorListener;

/**
 * A BeanInfo for the Schroedinger2DPML class
 */
public class Schroedinger2DPMLBeanInfo extends SimpleBeanInfo
{
    /**
     * −1 tells introspection that no property is the default; the event index below works the same
     * way.
     */
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;

    // property indices
    private static final int PROPERTY_boundaryWidthX = 0;
    /**
     * Property slots run from 0 to 16 in case-insensitive name order; getPdescriptor sizes its
     * array at 17, so adding a property needs both a constant here and a larger array.
     */
    private static final int PROPERTY_boundaryWidthY = 1;
    private static final int PROPERTY_gridImag = 2;
    private static final int PROPERTY_gridReal = 3;
    private static final int PROPERTY_gridSizeX = 4;
    private static final int PROPERTY_gridSizeY = 5;
    private static final int PROPERTY_initFunction = 6;
    private static final int PROPERTY_lastPosition = 7;
    private static final int PROPERTY_lastScalarValue = 8;
    private static final int PROPERTY_potential = 9;
    private static final int PROPERTY_sigma0 = 10;
    private static final int PROPERTY_square = 11;
    private static final int PROPERTY_timeIncrement = 12;
    private static final int PROPERTY_XMax = 13;
    private static final int PROPERTY_XMin = 14;
    private static final int PROPERTY_YMax = 15;
    private static final int PROPERTY_YMin = 16;

    // event indices
    private static final int EVENT_triggerListener = 0;
    /**
     * Slots in getEdescriptor's two-element array.
     */
    private static final int EVENT_vectorListener = 1;

    // method indices
    private static final int METHOD_getComplexValue0 = 0;
    /**
     * Slots in getMdescriptor's array; the trailing digit of each name repeats its slot number.
     */
    private static final int METHOD_nextStep1 = 1;
    private static final int METHOD_restart2 = 2;
    private static final int METHOD_trigger3 = 3;

    // set images
    private static Image iconColor16 = null;
    /**
     * Each cached image stays null until getIcon first loads it.
     */
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * Only the color 16×16 icon has a resource name, so the other three kinds always yield null;
     * the leading slash makes the name an absolute classpath path.
     */
    private static String iconNameC16 = "/lorridex/resources/Schroedinger2DPML.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * The null second argument means the bean has no customizer class.
     */
    private static BeanDescriptor getBdescriptor()
    {
        BeanDescriptor beanDescriptor  = new BeanDescriptor
            ( lorridex.phys.Schroedinger2DPML.class, null );
        return beanDescriptor;
    }

    //
    // Properties
    //
    private static PropertyDescriptor[] getPdescriptor(){
        // Seventeen slots, one per PROPERTY_ constant.
        PropertyDescriptor[] properties = 
            new PropertyDescriptor[17];

        // Each PropertyDescriptor looks up the named getter and setter on Schroedinger2DPML,
        // inherited public ones included, and throws IntrospectionException if either is missing.
        try
        {
            properties[PROPERTY_boundaryWidthX] = 
                new PropertyDescriptor ( "boundaryWidthX", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getBoundaryWidthX", 
                    "setBoundaryWidthX" );
            properties[PROPERTY_boundaryWidthY] = 
                new PropertyDescriptor ( "boundaryWidthY", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getBoundaryWidthY", 
                    "setBoundaryWidthY" );
            // A null setter makes the property read-only; setHidden marks it as meant for tools
            // only, not for display to people.
            properties[PROPERTY_gridImag] = 
                new PropertyDescriptor ( "gridImag", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getGridImag", 
                    null );
            properties[PROPERTY_gridImag].setHidden ( true );
            properties[PROPERTY_gridReal] = 
                new PropertyDescriptor ( "gridReal", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getGridReal", 
                    null );
            properties[PROPERTY_gridReal].setHidden ( true );
            properties[PROPERTY_gridSizeX] = 
                new PropertyDescriptor ( "gridSizeX", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getGridSizeX", 
                    "setGridSizeX" );
            properties[PROPERTY_gridSizeY] = 
                new PropertyDescriptor ( "gridSizeY", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getGridSizeY", 
                    "setGridSizeY" );
            properties[PROPERTY_initFunction] = 
                new PropertyDescriptor ( "initFunction", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getInitFunction", 
                    "setInitFunction" );
            // lastPosition and lastScalarValue are likewise read-only and hidden.
            properties[PROPERTY_lastPosition] = 
                new PropertyDescriptor ( "lastPosition", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getLastPosition", 
                    null );
            properties[PROPERTY_lastPosition].setHidden ( true );
            properties[PROPERTY_lastScalarValue] = 
                new PropertyDescriptor ( "lastScalarValue", 
                    lorridex.phys.Schroedinger2DPML.class,
                    "getLastScalarValue", 
                    null );
            properties[PROPERTY_lastScalarValue].setHidden ( true );
            properties[PROPERTY_potential] = 
                new PropertyDescriptor ( "potential", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getPotential", 
                   "setPotential" );
            properties[PROPERTY_sigma0] = 
                new PropertyDescriptor ( "sigma0", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getSigma0", 
                    "setSigma0" );
            // A boolean property, so its getter uses the is-prefix naming.
            properties[PROPERTY_square] = 
                new PropertyDescriptor ( "square", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "isSquare", 
                    "setSquare" );
            properties[PROPERTY_timeIncrement] = 
                new PropertyDescriptor ( "timeIncrement", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getTimeIncrement", 
                    "setTimeIncrement" );
            properties[PROPERTY_XMax] = 
                new PropertyDescriptor ( "XMax", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getXMax", 
                    "setXMax" );
            properties[PROPERTY_XMin] = 
                new PropertyDescriptor ( "XMin", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getXMin", 
                    "setXMin" );
            properties[PROPERTY_YMax] = 
                new PropertyDescriptor ( "YMax", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getYMax", 
                    "setYMax" );
            properties[PROPERTY_YMin] = 
                new PropertyDescriptor ( "YMin", 
                    lorridex.phys.Schroedinger2DPML.class, 
                    "getYMin", 
                    "setYMin" );
        }
        catch (IntrospectionException e)
        {
            // On failure the stack trace is printed and the array is returned as it stands, with
            // the failing slot and every later slot left null.
            e.printStackTrace();
        }

        return properties;
    }

    //
    // Events
    //
    private static EventSetDescriptor[] getEdescriptor() {
        // Two slots, one per EVENT_ constant.
        EventSetDescriptor[] eventSets = 
            new EventSetDescriptor[2];

        try
        {
            // Each set names the listener interface, the listener method the bean fires, and the
            // add and remove methods, which are looked up on the bean class.
            eventSets[EVENT_triggerListener] = 
                new EventSetDescriptor ( lorridex.phys.Schroedinger2DPML.class, 
                    "triggerListener", 
                    TriggerListener.class,
                    new String[] { "sourceChanged" }, 
                    "addTriggerListener", 
                    "removeTriggerListener");
            eventSets[EVENT_vectorListener] = 
                new EventSetDescriptor ( lorridex.phys.Schroedinger2DPML.class, 
                    "vectorListener", 
                    VectorListener.class,
                    new String[] { "valueChanged" }, 
                    "addVectorListener", 
                    "removeVectorListener");
        }
        catch (IntrospectionException e)
        {
            e.printStackTrace();
        }

        return eventSets;
    }

    //
    // Methods
    //
    private static MethodDescriptor[] getMdescriptor() {
        // Four slots, one per METHOD_ constant.
        MethodDescriptor[] methods = 
            new MethodDescriptor[4];

        // Each Method is found with getMethod on the named type using exact parameter types, so
        // the Class array tells overloads apart.
        try {
            // method no: METHOD_getComplexValue0 -> getComplexValue(double, double)
            methods[METHOD_getComplexValue0] = 
                 new MethodDescriptor (  
                     lorridex.phys.ComplexGrid2DScalarField.class.getMethod( "getComplexValue", 
                     new Class[] { double.class, double.class } ));
            methods[METHOD_getComplexValue0].setDisplayName ( "" );
            // method no: METHOD_nextStep1 -> nextStep()
            methods[METHOD_nextStep1] = 
                 new MethodDescriptor (  
                     lorridex.phys.Schroedinger2D.class.getMethod( "nextStep", 
                     new Class[] {  } ));
            methods[METHOD_nextStep1].setDisplayName ( "" );
            // method no: METHOD_restart2 -> restart()
            methods[METHOD_restart2] = 
                 new MethodDescriptor (  
                     lorridex.phys.Schroedinger2D.class.getMethod( "restart", 
                     new Class[] {  } ));
            methods[METHOD_restart2].setDisplayName ( "" );
            // method no: METHOD_trigger3 -> trigger()
            methods[METHOD_trigger3] = 
                 new MethodDescriptor (  
                     lorridex.phys.PhysModel.class.getMethod( "trigger", 
                     new Class[] {  } ));
            methods[METHOD_trigger3].setDisplayName ( "" );
        } catch (Exception e) {}

        // Any exception during lookup is swallowed, so a failed lookup leaves its slot and all
        // later ones null in the returned array.
        return methods;
    }

    // standard methods
    public BeanDescriptor getBeanDescriptor() {
        // Each public getter delegates to a static builder, so every call returns new descriptor
        // objects that callers may change without affecting later calls.
        return getBdescriptor();
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        return getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        return getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        return getMdescriptor();
    }

    public int getDefaultPropertyIndex()
    {
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex()
    {
        return defaultEventIndex;
    }

    /**
     * Returns the cached image for the requested kind, loading it on first use through
     * SimpleBeanInfo.loadImage; kinds with no resource name, and unknown kinds, return null.
     */
    public Image getIcon(int iconKind)
    {
        Image    image = null;

        switch (iconKind) {
            case ICON_COLOR_16x16:
                if (iconNameC16 != null)
                {
                    if (iconColor16 == null)
                    {
                        // If loading yields null, the field stays null and the next call tries
                        // again.
                        iconColor16 = loadImage ( iconNameC16 );
                    }
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if (iconNameC32 != null)
                {
                    if (iconColor32 == null)
                    {
                        iconColor32 = loadImage ( iconNameC32 );
                    }
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if (iconNameM16 != null)
                {
                    if (iconMono16 == null)
                    {
                        iconMono16 = loadImage ( iconNameM16 );
                    }
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if (iconNameM32 != null)
                {
                    if (iconMono32 == null)
                    {
                        iconMono32 = loadImage ( iconNameM32 );
                    }
                    image = iconMono32;
                }
                break;
        }

        return image;
    }
}
