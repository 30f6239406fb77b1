/*
 * Gives bean builder tools the description of Oscilloscope: sixteen properties, a single exposed
 * method restart, no event sets, and a color 16x16 icon. Private static factories build fresh
 * descriptor arrays on each call to the public getters, while icon images are loaded lazily and
 * cached in static fields. Some properties carry their own editor classes or are hidden, which
 * shapes how a tool's property sheet presents them. The index constants fix where each descriptor
 * lands, so they must stay unique and below the array sizes set in the factories.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**	The BeanInfo class for Oscilloscope.
*/
public class OscilloscopeBeanInfo extends SimpleBeanInfo {
    /**
     * Slot of the restart descriptor in the one-entry method array.
     */
    private static final int METHOD_restart0 = 0;
    /**
     * Slots in the sixteen-entry property array; the highest, 15, is the last valid index.
     */
    private static final int PROPERTY_automaticBufferSize = 0;
    private static final int PROPERTY_bufferSize = 1;
    private static final int PROPERTY_dotSize = 2;
    private static final int PROPERTY_dotted = 3;
    private static final int PROPERTY_inputVector = 4;
    private static final int PROPERTY_lineActive = 5;
    private static final int PROPERTY_lineColor = 6;
    private static final int PROPERTY_lineWidths = 7;
    private static final int PROPERTY_maxY = 8;
    private static final int PROPERTY_minY = 9;
    private static final int PROPERTY_NLines = 10;
    private static final int PROPERTY_positionLabel = 11;
    private static final int PROPERTY_scaleLabel = 12;
    private static final int PROPERTY_screenBackground = 13;
    private static final int PROPERTY_showMarker = 14;
    private static final int PROPERTY_timePerTick = 15;
    private static final int defaultEventIndex = -1;
    /**
     * Both -1, which BeanInfo reads as no default property and no default event.
     */
    private static final int defaultPropertyIndex = -1;

    /**
     * Only this kind has a resource name, resolved from the classpath root; getIcon returns null
     * for the other three kinds.
     */
    private static String iconNameC16 = "/lorridex/resources/Oscilloscope16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;

    private static BeanDescriptor getBdescriptor() {
	// With no customizer class, tools edit the bean through its property sheet alone.
	BeanDescriptor beanDescriptor = new BeanDescriptor  ( Oscilloscope.class , null);
	return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor() {
	PropertyDescriptor[] properties = new PropertyDescriptor[16];
	try {
	    // Every accessor is looked up by name on Oscilloscope as its descriptor is built; an
	    // IntrospectionException stops the block, so the failing slot and all later ones are left
	    // null and only the stack trace reports it.
	    properties[PROPERTY_automaticBufferSize] = new PropertyDescriptor ( "automaticBufferSize", Oscilloscope.class, "isAutomaticBufferSize", "setAutomaticBufferSize" );
	    properties[PROPERTY_bufferSize] = new PropertyDescriptor ( "bufferSize", Oscilloscope.class, "getBufferSize", "setBufferSize" );
	    properties[PROPERTY_dotSize] = new PropertyDescriptor ( "dotSize", Oscilloscope.class, "getDotSize", "setDotSize" );
	    properties[PROPERTY_dotted] = new PropertyDescriptor ( "dotted", Oscilloscope.class, "isDotted", "setDotted" );
	    // With no getter, inputVector is write-only; hiding it keeps it off the property sheet
	    // while tools can still connect a data source to it.
	    properties[PROPERTY_inputVector] = new PropertyDescriptor ( "inputVector", Oscilloscope.class, null, "setInputVector" );
		properties[PROPERTY_inputVector].setHidden ( true );
	    // An indexed property takes the whole-array getter and setter and the per-index getter and
	    // setter; here both pairs share one name and are told apart by their parameter lists.
	    properties[PROPERTY_lineActive] = new IndexedPropertyDescriptor ( "lineActive", Oscilloscope.class, "getLineActive", "setLineActive", "getLineActive", "setLineActive" );
		// The editor class replaces the default editor so the sheet can edit the array as a whole.
		properties[PROPERTY_lineActive].setPropertyEditorClass(lorridex.editors.ArrayOfBooleanEditor.class);
	    properties[PROPERTY_lineColor] = new IndexedPropertyDescriptor ( "lineColor", Oscilloscope.class, "getLineColor", "setLineColor", "getLineColor", "setLineColor" );
		properties[PROPERTY_lineColor].setPropertyEditorClass(lorridex.editors.ArrayOfColorEditor.class);
	    // A plain, not indexed, descriptor, so only the whole-array getter and setter are needed,
	    // edited through the float-array editor.
	    properties[PROPERTY_lineWidths] = new PropertyDescriptor ( "lineWidths", Oscilloscope.class, "getLineWidths", "setLineWidths" );
		properties[PROPERTY_lineWidths].setPropertyEditorClass(lorridex.editors.ArrayOfFloatEditor.class);
	    properties[PROPERTY_maxY] = new PropertyDescriptor ( "maxY", Oscilloscope.class, "getMaxY", "setMaxY" );
	    properties[PROPERTY_minY] = new PropertyDescriptor ( "minY", Oscilloscope.class, "getMinY", "setMinY" );
	    properties[PROPERTY_NLines] = new PropertyDescriptor ( "NLines", Oscilloscope.class, "getNLines", "setNLines" );
	    properties[PROPERTY_positionLabel] = new PropertyDescriptor ( "positionLabel", Oscilloscope.class, "getPositionLabel", "setPositionLabel" );
	    properties[PROPERTY_scaleLabel] = new PropertyDescriptor ( "scaleLabel", Oscilloscope.class, "getScaleLabel", "setScaleLabel" );
	    properties[PROPERTY_screenBackground] = new PropertyDescriptor ( "screenBackground", Oscilloscope.class, "getScreenBackground", "setScreenBackground" );
	    properties[PROPERTY_showMarker] = new PropertyDescriptor ( "showMarker", Oscilloscope.class, "isShowMarker", "setShowMarker" );
	    properties[PROPERTY_timePerTick] = new PropertyDescriptor ( "timePerTick", Oscilloscope.class, "getTimePerTick", "setTimePerTick" );
	} catch ( IntrospectionException e ) {
	    e.printStackTrace();
	}
	return properties;
    }

    private static EventSetDescriptor[] getEdescriptor() {
	// A zero-length array states that no event sets are exposed, rather than leaving the
	// introspector to find them by reflection.
	EventSetDescriptor[] eventSets = new EventSetDescriptor[0];
	return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor() {
	MethodDescriptor[] methods = new MethodDescriptor[1];
	try {
	    // Finds a public restart method that takes no arguments.
	    methods[METHOD_restart0] = new MethodDescriptor ( Oscilloscope.class.getMethod ( "restart" , new Class[] { } ) );
	    methods[METHOD_restart0].setDisplayName ( "" );
	} catch ( Exception e ) {}
	return methods;
    }

    public BeanDescriptor getBeanDescriptor() {
	return getBdescriptor();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
	return getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
	return getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors() {
	return getMdescriptor();
    }

    public int getDefaultPropertyIndex() {
	return defaultPropertyIndex;
    }

    public int getDefaultEventIndex() {
	return defaultEventIndex;
    }

    /**
     * On the first request for a kind with a resource name the image is loaded and cached in its
     * static field; if loadImage returns null the field stays null and the load is tried again
     * next time. Kinds outside the four constants, and kinds without a name, return null.
     */
    public Image getIcon ( int iconKind ) {
	Image image = null;
	switch ( iconKind ) {
	case BeanInfo.ICON_COLOR_16x16:
	    if ( iconNameC16 != null ) {
		if ( iconColor16 == null )
		    iconColor16 = loadImage ( iconNameC16 );
		image = iconColor16;
	    }
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    if ( iconNameC32 != null ) {
		if ( iconColor32 == null )
		    iconColor32 = loadImage ( iconNameC32 );
		image = iconColor32;
	    }
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    if ( iconNameM16 != null ) {
		if ( iconMono16 == null )
		    iconMono16 = loadImage ( iconNameM16 );
		image = iconMono16;
	    }
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    if ( iconNameM32 != null ) {
		if ( iconMono32 == null )
		    iconMono32 = loadImage ( iconNameM32 );
		image = iconMono32;
	    }
	    break;
	}
	return image;
    }
}
