package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.ComplexToRealEnumEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;

/**
 * This is a Bean Information class for a bean describing a real function
 * computed from a complex function according to a selectable conversion type.
 */
public class ComplexToRealFunctionAdapterBeanInfo extends SimpleBeanInfo {

	/**
	 * Images are cached in static fields, so once an icon has loaded it is shared by every
	 * instance of this BeanInfo.
	 */
	private static Image	iconColor16 	= null;
	private static Image	iconColor32 	= null;
	private static Image	iconMono16 		= null;
	private static Image	iconMono32 		= null;
	/**
	 * Only the 16x16 color icon has a resource path. The other three names are null, so getIcon
	 * returns null for those kinds.
	 */
	private static String	iconNameC16 	= "/lorridex/resources/ComplexToRealFunctionAdapter16.gif";
	private static String	iconNameC32 	= null;
	private static String	iconNameM16 	= null;
	private static String	iconNameM32 	= null;
	/**
	 * The value -1 tells introspection that there is no default property or default event.
	 */
	private static final int	defaultPropertyIndex	= -1;
	private static final int	defaultEventIndex	= -1;
	

	/**
	 * Each EVENT_ constant is the slot of its event set in the array built by getEdescriptor. The
	 * values must stay distinct and below that array's length of 2.
	 */
	private static final int EVENT_vectorListener	= 1;
	private static final int EVENT_triggerListener	= 0;

	/**
	 * PROPERTY_ constants number the properties in alphabetical order of their names. Each must be
	 * a distinct index below the length of 8 used in getPdescriptor, or a descriptor goes out of
	 * range or overwrites another.
	 */
	private static final int PROPERTY_cutoff	= 4;
	private static final int PROPERTY_YMin	= 7;
	private static final int PROPERTY_YMax	= 6;
	private static final int PROPERTY_screen	= 5;
	private static final int PROPERTY_complexFunction	= 1;
	private static final int PROPERTY_conversionTypeFromInt	= 3;
	private static final int PROPERTY_conversionType	= 2;
	private static final int PROPERTY_autoTriggered	= 0;

	// This method returns a BeanDescriptor object that identifies
	// attributes of our bean.
	private static BeanDescriptor getBdescriptor(){
		// A null customizer class means no customizer is offered for this bean.
		BeanDescriptor beanDescriptor = new BeanDescriptor(ComplexToRealFunctionAdapter.class, null);
		return beanDescriptor;
	}

	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor eventSets[] = new EventSetDescriptor[2];
		// If a constructor throws, the trace is printed and the array is still returned, with null
		// in every slot not yet filled.
		try {
			// The listener method names must exist on the listener interface, and the add/remove
			// names on the bean, or IntrospectionException is thrown.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(ComplexToRealFunctionAdapter.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged", }, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(ComplexToRealFunctionAdapter.class, "vectorListener", VectorListener.class, new String[] {"valueChanged", }, "addVectorListener", "removeVectorListener");
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
		return eventSets;
	}

	private static PropertyDescriptor[] getPdescriptor(){
		PropertyDescriptor properties[] = new PropertyDescriptor[8];

		// A failure part way through leaves the remaining property slots null in the returned
		// array.
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", ComplexToRealFunctionAdapter.class, "isAutoTriggered", "setAutoTriggered" );
			properties[PROPERTY_complexFunction] = new PropertyDescriptor("complexFunction", ComplexToRealFunctionAdapter.class, "getComplexFunction", "setComplexFunction" );
			// Hidden properties are kept out of the property sheet.
			properties[PROPERTY_complexFunction].setHidden(true);
			properties[PROPERTY_conversionType] = new PropertyDescriptor("conversionType", ComplexToRealFunctionAdapter.class, "getConversionType", "setConversionType" );
			// conversionType is edited through ComplexToRealEnumEditor rather than a default
			// editor.
			properties[PROPERTY_conversionType].setPropertyEditorClass(ComplexToRealEnumEditor.class);
			// A null read method makes conversionTypeFromInt write-only. It is also hidden, so the
			// property sheet shows only conversionType.
			properties[PROPERTY_conversionTypeFromInt] = new PropertyDescriptor("conversionTypeFromInt", ComplexToRealFunctionAdapter.class, null, "setConversionTypeFromInt" );
			properties[PROPERTY_conversionTypeFromInt].setHidden(true);
			properties[PROPERTY_cutoff] = new PropertyDescriptor("cutoff", ComplexToRealFunctionAdapter.class, "getCutoff", "setCutoff" );
			properties[PROPERTY_screen] = new PropertyDescriptor("screen", ComplexToRealFunctionAdapter.class, "getScreen", "setScreen" );
			properties[PROPERTY_YMax] = new PropertyDescriptor("YMax", ComplexToRealFunctionAdapter.class, "getYMax", "setYMax" );
			properties[PROPERTY_YMin] = new PropertyDescriptor("YMin", ComplexToRealFunctionAdapter.class, "getYMin", "setYMin" );
			
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
		return properties;
	}

	private static final int METHOD_getScalarValue0 = 0;
	private static final int METHOD_inform1 = 1;
	private static final int METHOD_trigger2 = 2;
	/**
	 * The METHOD_ constants above index this array and must stay below its length of 3.
	 */
	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor mdescriptor[] = new MethodDescriptor[3];
		// Any failed lookup is swallowed, so that slot and every later slot stay null in the
		// returned array.
		try {
			// inform and trigger are looked up on GenericFunction, so they must be public there.
			// getScalarValue is looked up on the adapter with two double parameters.
			Class GenFunction = GenericFunction.class;
			mdescriptor[METHOD_getScalarValue0] = new MethodDescriptor(ComplexToRealFunctionAdapter.class.getMethod("getScalarValue", new Class[] {double.class, double.class }));
			mdescriptor[METHOD_getScalarValue0].setDisplayName("");
			mdescriptor[METHOD_inform1] = new MethodDescriptor(GenFunction.getMethod("inform",new Class[] {}));
			mdescriptor[METHOD_inform1].setDisplayName("");
			mdescriptor[METHOD_trigger2] = new MethodDescriptor(GenFunction.getMethod("trigger",new Class[] {}));
			mdescriptor[METHOD_trigger2].setDisplayName("");
		} catch(Exception ex) {}
		return mdescriptor;
	}

	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 *
	 * @return BeanDescriptor describing the editable
	 * properties of this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 *
	 * @return  An array of EventSetDescriptors describing the kinds of 
	 * events fired by this bean. May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor();
	}

	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 * <p>
	 * If a property is indexed, then its entry in the result array will
	 * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
	 * A client of getPropertyDescriptors can use "instanceof" to check
	 * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor();
	}

	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 *
	 * @return An array of MethodDescriptors describing the methods 
	 * implemented by this bean.  May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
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
	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	/**
	 * A bean may have a "default" event that is the event that will
	 * mostly commonly be used by human's when using the bean. 
	 * @return Index of default event in the EventSetDescriptor array
	 *		returned by getEventSetDescriptors.
	 * <P>	Returns -1 if there is no default event.
	 */
	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	/**
	 * This method returns an image object that can be used to
	 * represent the bean in toolboxes, toolbars, etc.   Icon images
	 * will typically be GIFs, but may in future include other formats.
	 * <p>
	 * Beans aren't required to provide icons and may return null from
	 * this method.
	 * <p>
	 * There are four possible flavors of icons (16x16 color, 
	 * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
	 * support a single icon we recommend supporting 16x16 color.
	 * <p>
	 * We recommend that icons have a "transparent" background
	 * so they can be rendered onto an existing background.
	 *
	 * @param  iconKind  The kind of icon requested.  This should be
	 *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
	 *    ICON_MONO_16x16, or ICON_MONO_32x32.
	 * @return  An image object representing the requested icon.  May
	 *    return null if no suitable icon is available.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image result = null;
		// An iconKind matching none of the cases returns null.
		switch(iconKind){
			case ICON_COLOR_16x16 :
				if(iconNameC16 != null) {
					// loadImage returns null when the resource cannot be read. The cache then
					// stays null and the next call tries again.
					if(iconColor16 == null) iconColor16 = loadImage(iconNameC16);
					result = iconColor16;
				}
			break;
			case ICON_COLOR_32x32 :
				if(iconNameC32 != null) {
					if(iconColor32 == null) iconColor32 = loadImage(iconNameC32);
					result = iconColor32;
				}
			break;
			case ICON_MONO_16x16 :
				if(iconNameM16 != null) {
					if(iconMono16 == null) iconMono16 = loadImage(iconNameM16);
					result = iconMono16;
				}
			break;
			case ICON_MONO_32x32 :
				if(iconNameM32 != null) {
					if(iconMono32 == null) iconMono32 = loadImage(iconNameM32);
					result = iconMono32;
				}
			break;
		}
		return result;
	}

}
