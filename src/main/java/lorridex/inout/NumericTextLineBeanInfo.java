/*
 * Supplies bean builder tools with the description of NumericTextLine: nine properties,
 * property-change and vetoable-change listener sets, no methods, and a color 16x16 icon.
 * Descriptor arrays are rebuilt by private static factories each time a public getter is called,
 * whereas icon images are cached in static fields after their first successful load. The index
 * constants below pick each descriptor's slot, so adding a property means adding a constant and
 * growing the array in getPdescriptor together.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**	Bean information for NumericTextLine.
*/
public class NumericTextLineBeanInfo extends SimpleBeanInfo {
    /**
     * Positions of the two listener sets in the array built by getEdescriptor.
     */
    private static final int EVENT_propertyChangeListener = 0;
    private static final int EVENT_vetoableChangeListener = 1;
    /**
     * Positions of the properties in the array built by getPdescriptor; the highest, 8, fits the
     * nine allocated slots.
     */
    private static final int PROPERTY_columns = 0;
    private static final int PROPERTY_description = 1;
    private static final int PROPERTY_editable = 2;
    private static final int PROPERTY_offset = 3;
    private static final int PROPERTY_precision = 4;
    private static final int PROPERTY_title = 5;
    private static final int PROPERTY_unit = 6;
    private static final int PROPERTY_value = 7;
    private static final int PROPERTY_valueFromVector = 8;
    private static final int defaultEventIndex = -1;
    /**
     * -1 is the BeanInfo value for no default property, and likewise for no default event above.
     */
    private static final int defaultPropertyIndex = -1;

    /**
     * Resolved from the classpath root because of the leading slash; the other three kinds have no
     * name and so no icon.
     */
    private static String iconNameC16 = "/lorridex/resources/NumericTextLine16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;

    private static BeanDescriptor getBdescriptor() {
	// No customizer is given, so editing goes through the property sheet only.
	BeanDescriptor beanDescriptor = new BeanDescriptor(NumericTextLine.class , null);
	return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor(){
	PropertyDescriptor[] properties = new PropertyDescriptor[9];
	try {
	    // Accessors are found by name on NumericTextLine; an IntrospectionException from any
	    // lookup aborts the rest of the block, leaving that slot and the later ones null.
	    properties[PROPERTY_columns] = new PropertyDescriptor ( "columns",
		NumericTextLine.class, "getColumns", "setColumns" );
	    properties[PROPERTY_description] = new PropertyDescriptor ( "description",
		NumericTextLine.class, "getDescription", "setDescription" );
	    properties[PROPERTY_editable] = new PropertyDescriptor ( "editable",
		NumericTextLine.class, "isEditable", "setEditable" );
	    properties[PROPERTY_offset] = new PropertyDescriptor ( "offset",
		NumericTextLine.class, "getOffset", "setOffset" );
	    properties[PROPERTY_precision] = new PropertyDescriptor ( "precision",
		NumericTextLine.class, "getPrecision", "setPrecision" );
	    properties[PROPERTY_title] = new PropertyDescriptor ( "title",
		NumericTextLine.class, "getTitle", "setTitle" );
	    properties[PROPERTY_unit] = new PropertyDescriptor ( "unit",
		NumericTextLine.class, "getUnit", "setUnit" );
	    properties[PROPERTY_value] = new PropertyDescriptor ( "value",
		NumericTextLine.class, "getValue", "setValue" );
	    // A null getter makes valueFromVector write-only, and setHidden marks it for tool use
	    // only, so builders keep it off the property sheet while still able to wire data into it.
	    properties[PROPERTY_valueFromVector] = new PropertyDescriptor ( "valueFromVector",
		NumericTextLine.class, null, "setValueFromVector" );
		properties[PROPERTY_valueFromVector].setHidden ( true );
	} catch ( IntrospectionException e ) { e.printStackTrace(); }
	return properties;
    }

    private static EventSetDescriptor[] getEdescriptor() {
	EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
	try {
	    // Ties each listener interface and its fired method to the add and remove methods that
	    // tools call to connect listeners.
	    eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor ( NumericTextLine.class ,
		"propertyChangeListener", java.beans.PropertyChangeListener.class ,
		new String[] { "propertyChange" } , "addPropertyChangeListener" , "removePropertyChangeListener" );
	    eventSets[EVENT_vetoableChangeListener] = new EventSetDescriptor ( NumericTextLine.class ,
		"vetoableChangeListener", java.beans.VetoableChangeListener.class ,
		new String[] { "vetoableChange" } , "addVetoableChangeListener" , "removeVetoableChangeListener" );
	} catch ( IntrospectionException e ) { e.printStackTrace();}
	return eventSets;
   }

    private static MethodDescriptor[] getMdescriptor(){
	// Returning a zero-length array declares that no methods are exposed; returning null would let
	// the introspector discover them itself.
	MethodDescriptor[] methods = new MethodDescriptor[0];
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

   public MethodDescriptor[] getMethodDescriptors(){
	return getMdescriptor();
    }

   public int getDefaultPropertyIndex(){
	return defaultPropertyIndex;
    }

   public int getDefaultEventIndex() {
	return defaultEventIndex;
    }

   /**
    * Loads each kind's image on first request and keeps it in the matching static field; a failed
    * load stays null and is retried on the next call, and unknown kinds return null.
    */
   public Image getIcon(int iconKind) {
	Image image = null;
	switch (iconKind) {
	case BeanInfo.ICON_COLOR_16x16:
	    if (iconNameC16 != null) {
		if (iconColor16 == null)
		    iconColor16 = loadImage(iconNameC16);
		image = iconColor16;
	    }
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    if (iconNameC32 != null) {
		if (iconColor32 == null)
		    iconColor32 = loadImage(iconNameC32);
		image = iconColor32;
	    }
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    if (iconNameM16 != null) {
		if (iconMono16 == null)
		    iconMono16 = loadImage(iconNameM16);
		image = iconMono16;
	    }
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    if (iconNameM32 != null) {
		if (iconMono32 == null)
		    iconMono32 = loadImage(iconNameM32);
		image = iconMono32;
	    }
	    break;
	}
	return image;
    }
}
