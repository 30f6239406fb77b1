package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Explicit BeanInfo class for a XYScope.
 * @see XYScope
 */

public class XYScopeBeanInfo extends SimpleBeanInfo
{

    //--------------------------------------------------------------------------

    /**
     * Gets the beans <code>BeanDescriptor</code>.
     * @return BeanDescriptor describing this bean.
     */
    private static BeanDescriptor getBdescriptor(){
        // A null customizer class means no custom customizer is named for XYScope, only
        // per-property editors.
        BeanDescriptor beanDescriptor  = new BeanDescriptor
         ( lorridex.inout.XYScope.class , null );
        return beanDescriptor;
    }

    //--------------------------------------------------------------------------

    // Properties identified by their index in the pdescriptor array.
    private final static int PROPERTY_bufferSize = 0;
    private final static int PROPERTY_dotSize = 1;
    private final static int PROPERTY_dotted = 2;
    private final static int PROPERTY_inputVector = 3;
    private final static int PROPERTY_lineActive = 4;
    private final static int PROPERTY_lineColor = 5;
    private final static int PROPERTY_lineWidths = 6;
    private final static int PROPERTY_maxX = 7;
    private final static int PROPERTY_maxY = 8;
    private final static int PROPERTY_minX = 9;
    private final static int PROPERTY_minY = 10;
    private final static int PROPERTY_NLines = 11;
    private final static int PROPERTY_positionLabel = 12;
    private final static int PROPERTY_scaleLabel = 13;
    private final static int PROPERTY_scaleX = 14;
    private final static int PROPERTY_scaleY = 15;
    private final static int PROPERTY_screenBackground = 16;
    private final static int PROPERTY_showMarker = 17;

    /**
     * Gets the beans <code>PropertyDescriptor</code>s.
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.
     */
    private static PropertyDescriptor[] getPdescriptor(){
        // The size must equal the number of PROPERTY_ indexes (0 to 17). When adding a property,
        // add an index constant and raise this size together, or a slot stays null or the store
        // goes out of bounds. If any descriptor throws, the later slots stay null and the array is
        // still returned.
        PropertyDescriptor properties[] = new PropertyDescriptor[18];
        try {
           properties[PROPERTY_bufferSize] = new PropertyDescriptor ( "bufferSize", lorridex.inout.XYScope.class, "getBufferSize", "setBufferSize" );
           properties[PROPERTY_dotSize] = new PropertyDescriptor ( "dotSize", lorridex.inout.XYScope.class, "getDotSize", "setDotSize" );
           properties[PROPERTY_dotted] = new PropertyDescriptor ( "dotted", lorridex.inout.XYScope.class, "isDotted", "setDotted" );
           // A null read method makes inputVector write-only, so builders can set it but never
           // read it back.
           properties[PROPERTY_inputVector] = new PropertyDescriptor ( "inputVector", lorridex.inout.XYScope.class, null, "setInputVector" );

		   //Hide inputVector property from dialog.
		   properties[PROPERTY_inputVector].setHidden(true);

		   // This is a indexed property so use an IndexedPropertyDescriptor

	       properties[PROPERTY_lineActive] = new IndexedPropertyDescriptor ( "lineActive", lorridex.inout.XYScope.class,
		           "getLineActive", "setLineActive", "getLineActive", "setLineActive" );
		   properties[PROPERTY_lineActive].setPropertyEditorClass(lorridex.editors.ArrayOfBooleanEditor.class);

	       // Same rule as lineActive: XYScope needs both the whole-array and the int-indexed
	       // getLineColor/setLineColor overloads.
	       properties[PROPERTY_lineColor] = new IndexedPropertyDescriptor ( "lineColor", lorridex.inout.XYScope.class,
		           "getLineColor", "setLineColor", "getLineColor", "setLineColor" );
		   properties[PROPERTY_lineColor].setPropertyEditorClass(lorridex.editors.ArrayOfColorEditor.class);



           // lineWidths is described as a plain property, so only the whole-array getter and
           // setter are used. The editor then handles the float array as a single value.
           properties[PROPERTY_lineWidths] = new PropertyDescriptor ( "lineWidths", lorridex.inout.XYScope.class, "getLineWidths", "setLineWidths" );
		   properties[PROPERTY_lineWidths].setPropertyEditorClass(lorridex.editors.ArrayOfFloatEditor.class);


           properties[PROPERTY_maxX] = new PropertyDescriptor ( "maxX", lorridex.inout.XYScope.class, "getMaxX", "setMaxX" );
           properties[PROPERTY_maxY] = new PropertyDescriptor ( "maxY", lorridex.inout.XYScope.class, "getMaxY", "setMaxY" );
           properties[PROPERTY_minX] = new PropertyDescriptor ( "minX", lorridex.inout.XYScope.class, "getMinX", "setMinX" );
           properties[PROPERTY_minY] = new PropertyDescriptor ( "minY", lorridex.inout.XYScope.class, "getMinY", "setMinY" );
           properties[PROPERTY_NLines] = new PropertyDescriptor ( "NLines", lorridex.inout.XYScope.class, "getNLines", "setNLines" );
           properties[PROPERTY_positionLabel] = new PropertyDescriptor ( "positionLabel", lorridex.inout.XYScope.class, "getPositionLabel", "setPositionLabel" );
           properties[PROPERTY_scaleLabel] = new PropertyDescriptor ( "scaleLabel", lorridex.inout.XYScope.class, "getScaleLabel", "setScaleLabel" );
           // Boolean properties use "is" getters. A name that does not match an existing method
           // throws IntrospectionException.
           properties[PROPERTY_scaleX] = new PropertyDescriptor ( "scaleX", lorridex.inout.XYScope.class, "isScaleX", "setScaleX" );
           properties[PROPERTY_scaleY] = new PropertyDescriptor ( "scaleY", lorridex.inout.XYScope.class, "isScaleY", "setScaleY" );
           properties[PROPERTY_screenBackground] = new PropertyDescriptor ( "screenBackground", lorridex.inout.XYScope.class, "getScreenBackground", "setScreenBackground" );
           properties[PROPERTY_showMarker] = new PropertyDescriptor ( "showMarker", lorridex.inout.XYScope.class, "isShowMarker", "setShowMarker" );
        }
        catch( IntrospectionException e) {e.printStackTrace();}
        return properties;
    }


    //--------------------------------------------------------------------------

    /**
     * Gets the beans <code>EventSetDescriptor</code>s.
     * @return An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.
     */
    private static EventSetDescriptor[] getEdescriptor(){
        // An empty array, not null, says the bean has no event sets. A null return from a BeanInfo
        // makes the Introspector fall back to reflection.
        EventSetDescriptor eventSets[] = new EventSetDescriptor[0];
        return eventSets;
    }


    //--------------------------------------------------------------------------

    // Method identified by their index in the mdescriptor array.
    private final static int METHOD_restart0 = 0;

    /**
     * Gets the beans <code>MethodDescriptor</code>s.
     * @return An array of MethodDescriptors describing the methods
     * implemented by this bean.
     */
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor methods[] = new MethodDescriptor[1];
        try {
                // A null parameter list selects the no-argument restart(). If the lookup fails,
                // the exception is swallowed and the array keeps length 1 with a null entry.
                methods[METHOD_restart0] = new MethodDescriptor(lorridex.inout.XYScope.class.getMethod("restart", null));
                methods[METHOD_restart0].setDisplayName ( "" );
        }
        catch( Exception e) {}
        return methods;
    }

    //--------------------------------------------------------------------------


    /**
     * Gets the bean's <code>BeanDescriptor</code>s.
     * @return BeanDescriptor describing this bean.
     */
     public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor();
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.
     */
     public PropertyDescriptor[] getPropertyDescriptors(){
         // Builds a new array on each call, so callers can change it without affecting later
         // calls.
         return getPdescriptor();
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * @return An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.
     */
     public EventSetDescriptor[] getEventSetDescriptors(){
         return getEdescriptor();
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * @return An array of MethodDescriptors describing the methods
     * implemented by this bean.
     */
     public MethodDescriptor[] getMethodDescriptors(){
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
     public int getDefaultPropertyIndex(){
        // -1 means no property is marked as the default.
        return defaultPropertyIndex;
    }

    /**
     * A bean may have a "default" event that is the event that will
     * mostly commonly be used by human's when using the bean.
     * @return Index of default event in the EventSetDescriptor array
     *		returned by getEventSetDescriptors.
     * <P>	Returns -1 if there is no default event.
     */
     public int getDefaultEventIndex(){
        return defaultEventIndex;
    }

    //----------------------------------------------------------------------

    private static final int defaultPropertyIndex = -1 ;
    private static final int defaultEventIndex = -1 ;

    //----------------------------------------------------------------------

    // Icon images, loaded lazily from the resource names below.
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * Only the 16x16 colour icon has a resource name. Every other icon kind returns null. The
     * leading slash makes the path absolute on the classpath instead of relative to this package.
     */
    private static String iconNameC16 = "/lorridex/resources/XYScope16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;




    public java.awt.Image getIcon(int iconKind) {
       java.awt.Image image = null;
       switch (iconKind){
          case ICON_COLOR_16x16:
	  		if ( iconNameC16 != null ) {
            			// Loaded on first request and cached in the static field. If loadImage
            			// returns null, the field stays null and loading is tried again on the
            			// next call.
            			if ( iconColor16 == null ) { iconColor16 = loadImage ( iconNameC16 ); }
	       		image = iconColor16;
	  		}
	  		break;
          case ICON_COLOR_32x32:
			if ( iconNameC32 != null ) {
	      		if ( iconColor32 == null ) { iconColor32 = loadImage ( iconNameC32 ); }
	      		image = iconColor32;
			}
			break;
          case ICON_MONO_16x16:
			if ( iconNameM16 != null ) {
	      		if ( iconMono16 == null ) { iconMono16 = loadImage ( iconNameM16 ); }
	      		image = iconMono16;
			}
			break;
          case ICON_MONO_32x32:
			if ( iconNameM32 != null ) {
	      		if ( iconMono32 == null ) { iconMono32 = loadImage ( iconNameM32 ); }
	      		image = iconMono32;
			}
			break;
       // An unknown icon kind returns null.
       default:
       			break;
       }
       return image;
    }
}
