package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.SwitchListener;

/**
 * BeanInfo class for a <code>RadioButtonBox</code> bean.
 *
 */
public class RadioButtonBoxBeanInfo extends SimpleBeanInfo {


// indices for the properties etc.

    private static final int PROPERTY_boxLabel = 0;
    private static final int PROPERTY_selected = 1;
    private static final int PROPERTY_selectedAsDouble = 2;
    private static final int PROPERTY_title = 3;
    private static final int PROPERTY_withTwoColumns = 4;

    private static final int EVENT_switchListener = 0;

	// Image definitions
    private static String 	iconNameC16 = "/lorridex/resources/RadioButtonBox16.gif";
    /**
     * Only the 16x16 color icon has a resource, so requests for the other three kinds return null.
     */
    private static String 	iconNameC32 = null;
    private static String 	iconNameM16 = null;
    private static String 	iconNameM32 = null;
	private static Image 	iconColor16 = null;
	private static Image 	iconColor32 = null;
	private static Image 	iconMono16 = null;
	private static Image 	iconMono32 = null;



	/**
	 * -1 tells builders there is no default property or event.
	 */
	private static final int defaultPropertyIndex = -1;

	private static final int defaultEventIndex = -1;



	//BeanDescriptor //GEN-FIRST:BeanDescriptor
	/*lookup the bean-descriptor*/
	private static BeanDescriptor getBdescriptor(){
		//here you can add code for customizing the BeanDescriptor.

		BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.inout.RadioButtonBox.class , null );
		return beanDescriptor;
	}//GEN-LAST:BeanDescriptor



	//Property Identifiers //GEN-FIRST:Properties
	//Properties Array
	private static PropertyDescriptor[] getPdescriptor(){
	// The array length must equal the number of PROPERTY_ indices, and each index names the slot
	// its descriptor goes into. Adding a property means raising this size and adding a constant.
	PropertyDescriptor[] properties = new PropertyDescriptor[5];

	// If any descriptor fails, the stack trace is printed, the later slots are never filled, and
	// the array is returned with null entries.
	try {
		// The same getter and setter names serve both the whole-array and the indexed accessors,
		// so the bean needs overloads: getBoxLabel() and getBoxLabel(int), setBoxLabel(array) and
		// setBoxLabel(int, value).
		properties[PROPERTY_boxLabel] = new IndexedPropertyDescriptor ("boxLabel", lorridex.inout.RadioButtonBox.class, "getBoxLabel", "setBoxLabel", "getBoxLabel", "setBoxLabel");
		properties[PROPERTY_selected] = new PropertyDescriptor ("selected", lorridex.inout.RadioButtonBox.class, "getSelected", "setSelected");
		// A null write method makes this property read-only. Hiding it keeps it out of builder
		// property sheets, while code can still read it.
		properties[PROPERTY_selectedAsDouble] = new PropertyDescriptor ("selectedAsDouble", lorridex.inout.RadioButtonBox.class, "getSelectedAsDouble", null);
		properties[PROPERTY_selectedAsDouble].setHidden ( true );
		properties[PROPERTY_title] = new PropertyDescriptor ("title", lorridex.inout.RadioButtonBox.class, "getTitle", "setTitle");
		properties[PROPERTY_withTwoColumns] = new PropertyDescriptor ("withTwoColumns", lorridex.inout.RadioButtonBox.class, "isWithTwoColumns", "setWithTwoColumns");
	}catch( IntrospectionException e) {e.printStackTrace();
	}//GEN-HEADEREND:Properties

	// Here you can add code for customizing the properties array.

		return properties;         }//GEN-LAST:Properties



	//EventSet identifiers//GEN-FIRST:Events
	//Event set array
	private static EventSetDescriptor[] getEdescriptor(){
	EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

	try {
		// Listeners are registered through addSwitchListener and removeSwitchListener.
		// valueChanged is the only listener method offered for this event set.
		eventSets[EVENT_switchListener] = new EventSetDescriptor ( lorridex.inout.RadioButtonBox.class, "switchListener", SwitchListener.class, new String[]{"valueChanged"}, "addSwitchListener", "removeSwitchListener"     );
	}catch( IntrospectionException e) {e.printStackTrace();
	}//GEN-HEADEREND:Events

	// Here you can add code for customizing the event sets array.

		return eventSets;         }//GEN-LAST:Events



	//Method Identifiers//GEN-FIRST:Methods
	//Method array
	private static MethodDescriptor[] getMdescriptor(){
	// An empty array, unlike null, tells introspection not to discover this class's methods by
	// reflection.
	MethodDescriptor[] methods = new MethodDescriptor[0];

	//GEN-HEADEREND:Methods

	// Here you can add code for customizing the methods array.

		return methods;         }//GEN-LAST:Methods
	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 *
	 * @return BeanDescriptor describing the editable properties of this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor () {
		return getBdescriptor ();
	}
	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable properties supported by this bean.
	 * May return null if the information should be obtained by automatic analysis.
	 */
	public PropertyDescriptor[] getPropertyDescriptors () {
		return getPdescriptor ();
	}
	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 * @return An array of EventSetDescriptors describing the kinds of events fired by this bean.
	 * May return null if the information should be obtained by automatic analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors () {
		return getEdescriptor ();}/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 * @return An array of MethodDescriptors describing the methods implemented by this bean.
	 * May return null if the information should be obtained by automatic analysis.
	 */

	public MethodDescriptor[] getMethodDescriptors () {
		return getMdescriptor ();
	}
	/**
	 * A bean may have a "default" property that is the property that will
	 * mostly commonly be initially chosen for update by human's who are
	 * customizing the bean.
	 * @return  Index of default property in the PropertyDescriptor array
	 * 		returned by getPropertyDescriptors.
	 * <P>	Returns -1 if there is no default property.
	 */
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}
	/**
	 * A bean may have a "default" event that is the event that will
	 * mostly commonly be used by human's who are customizing the bean.
	 * @return  Index of default event in the EventSetDescriptor array
	 *		returned by getEventSetDescriptors.
	 * <P>	Returns -1 if there is no default event.
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * This method returns an image object that can be used to represent the bean in toolboxes, toolbars,
	 * etc.   Icon images will typically be GIFs, but may in future include other formats.
	 * <p>
	 * Beans aren't required to provide icons and may return null from this method.
	 * <p>
	 * There are four possible flavors of icons (16x16 color, 32x32 color,
	 * 16x16 mono, 32x32 mono).  If a bean choses to only support a single icon
	 * we recommend supporting 16x16 color.
	 * <p>
	 * We recommend that icons have a "transparent" background so they can be rendered onto an existing background.
	 * @param  iconKind  The kind of icon requested.  This should be one of the
	 *		constant values ICON_COLOR_16x16, ICON_COLOR_32x32, ICON_MONO_16x16, or ICON_MONO_32x32.
	 * @return An image object representing the requested icon.  May return null if no suitable icon is available.
	 */
	public Image getIcon(int iconKind) {
		Image img = null;
		// An iconKind other than the four constants matches no case and returns null.
		switch (iconKind){
			case ICON_COLOR_16x16: if (iconNameC16 != null){
					// The image is loaded once and kept in a static field shared by all instances.
					// If loadImage returns null because the resource is missing, the load is tried
					// again on the next call.
					if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
					img = iconColor16;
				}
				break;
			case ICON_COLOR_32x32: if (iconNameC32 != null){
					if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
					img = iconColor32;
				}
				break;
			case ICON_MONO_16x16:  if (iconNameM16 != null){
					if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
					img = iconMono16;
				}
				break;
			case ICON_MONO_32x32:  if (iconNameM32 != null){
					if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
					img = iconMono32;
				}
				break;
		}
		return img;
	}

}
