/*
 * Describes NumericTextField to bean builder tools: the properties, listener kinds, methods and
 * icons they may offer. Each public getter rebuilds its descriptor array through a private static
 * factory on every call, while icon images are loaded at most once and kept in static fields
 * shared by all instances. The PROPERTY_ and EVENT_ constants are slot indices into those arrays,
 * so each must stay below the length its factory allocates and no two in one group may share a
 * value.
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

/**	Bean information for NumericTextField.
*/
public class NumericTextFieldBeanInfo extends SimpleBeanInfo {
    /**
     * Slot indices in the event-set array; they must match the two slots allocated in
     * getEdescriptor.
     */
    private static final int EVENT_propertyChangeListener = 0;
    private static final int EVENT_vetoableChangeListener = 1;
    /**
     * Slot indices in the nine-entry property array, in alphabetical order of property name.
     */
    private static final int PROPERTY_bordered = 0;
    private static final int PROPERTY_columns = 1;
    private static final int PROPERTY_description = 2;
    private static final int PROPERTY_descriptionIcon = 3;
    private static final int PROPERTY_editable = 4;
    private static final int PROPERTY_precision = 5;
    private static final int PROPERTY_unit = 6;
    private static final int PROPERTY_unitIcon = 7;
    private static final int PROPERTY_value = 8;
    /**
     * BeanInfo reads -1 as having no default event and no default property.
     */
    private static final int defaultEventIndex = -1;
    private static final int defaultPropertyIndex = -1;

    /**
     * Only the color 16x16 icon has a resource name; the leading slash makes loadImage resolve it
     * from the classpath root rather than this package, and the three null names make getIcon
     * return null for the other kinds.
     */
    private static String iconNameC16 = "/lorridex/resources/NumericTextField16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;

    private static BeanDescriptor getBdescriptor() {
	// A null customizer class means tools edit the bean only through its property sheet.
	BeanDescriptor beanDescriptor = new BeanDescriptor(NumericTextField.class , null);
	return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor(){
	PropertyDescriptor[] properties = new PropertyDescriptor[9];
	try {
	    // Each descriptor looks up its named getter and setter on NumericTextField as it is built;
	    // if one lookup throws IntrospectionException, the stack trace is printed and every later
	    // assignment is skipped, so that slot and all after it stay null in the returned array.
	    properties[PROPERTY_bordered] = new PropertyDescriptor ( "bordered",
		NumericTextField.class, "isBordered", "setBordered" );
	    properties[PROPERTY_columns] = new PropertyDescriptor ( "columns",
		NumericTextField.class, "getColumns", "setColumns" );
	    properties[PROPERTY_description] = new PropertyDescriptor ( "description",
		NumericTextField.class, "getDescription", "setDescription" );
	    properties[PROPERTY_descriptionIcon] = new PropertyDescriptor ( "descriptionIcon",
		NumericTextField.class, "getDescriptionIcon", "setDescriptionIcon" );
	    properties[PROPERTY_editable] = new PropertyDescriptor ( "editable",
		NumericTextField.class, "isEditable", "setEditable" );
	    properties[PROPERTY_precision] = new PropertyDescriptor ( "precision",
		NumericTextField.class, "getPrecision", "setPrecision" );
	    properties[PROPERTY_unit] = new PropertyDescriptor ( "unit",
		NumericTextField.class, "getUnit", "setUnit" );
	    properties[PROPERTY_unitIcon] = new PropertyDescriptor ( "unitIcon",
		NumericTextField.class, "getUnitIcon", "setUnitIcon" );
	    properties[PROPERTY_value] = new PropertyDescriptor ( "value",
		NumericTextField.class, "getValue", "setValue" );
	} catch ( IntrospectionException e ) { e.printStackTrace(); }
	return properties;
    }

    private static EventSetDescriptor[] getEdescriptor() {
	EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
	try {
	    // Each set names the listener interface, the listener method fired, and the add and remove
	    // methods looked up on NumericTextField.
	    eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor ( NumericTextField.class ,
		"propertyChangeListener", java.beans.PropertyChangeListener.class ,
		new String[] { "propertyChange" } , "addPropertyChangeListener" , "removePropertyChangeListener" );
	    eventSets[EVENT_vetoableChangeListener] = new EventSetDescriptor ( NumericTextField.class ,
		"vetoableChangeListener", java.beans.VetoableChangeListener.class ,
		new String[] { "vetoableChange" } , "addVetoableChangeListener" , "removeVetoableChangeListener" );
	} catch ( IntrospectionException e ) { e.printStackTrace();}
	return eventSets;
   }

    private static MethodDescriptor[] getMdescriptor(){
	// An empty array, unlike null, tells the introspector to expose no methods rather than fall
	// back to reflection.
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
    * Images load lazily and are cached per kind; if loadImage returns null the field stays null,
    * so the next call tries the load again. An iconKind outside the four constants matches no case
    * and yields null.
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
