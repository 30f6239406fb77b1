package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.VectorListener;

/**
 * The BeanInfo class for the <code>GainFunction</code> class.
 *
 * @see lorridex.func.GainFunction
 */
public class GainFunctionBeanInfo extends SimpleBeanInfo {
	// Bean descriptor information (entire Bean)
	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means builder tools get no custom editor and edit this bean only
		// through the property sheet built from the descriptors below.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.GainFunction.class,null);
		return beanDescriptor;
	}

	// Property identifiers //GEN-FIRST:Properties
	private static final int PROPERTY_autoTriggered	= 0;
	private static final int PROPERTY_gain = 1;
	private static final int PROPERTY_inputValue = 2;
	private static final int PROPERTY_inputVector = 3;
	private static final int PROPERTY_outputValue = 4;
	private static final int PROPERTY_outputVector = 5;
	
	// Property array
	private static PropertyDescriptor[] getPdescriptor() {
		// Each PROPERTY_ constant is the slot of its descriptor in this array, so the size and the
		// constants must change together; slots follow alphabetical property order.
		PropertyDescriptor[] properties = new PropertyDescriptor[6];
		try {
			properties[PROPERTY_autoTriggered]	= new PropertyDescriptor ( "autoTriggered", lorridex.func.GainFunction.class, "isAutoTriggered", "setAutoTriggered" );
			properties[PROPERTY_gain]	= new PropertyDescriptor ( "gain", lorridex.func.GainFunction.class, "getGain", "setGain" );
			// With no read method, inputValue is write-only; it and the other input/output
			// properties are hidden, so the sheet shows only autoTriggered and gain.
			properties[PROPERTY_inputValue]	= new PropertyDescriptor ( "inputValue", lorridex.func.GainFunction.class, null, "setInputValue" );
			properties[PROPERTY_inputValue].setHidden(true);
			properties[PROPERTY_inputVector]	= new PropertyDescriptor ( "inputVector", lorridex.func.GainFunction.class, null, "setInputVector" );
			properties[PROPERTY_inputVector].setHidden(true);
			// Output properties have no setter, so they are read-only.
			properties[PROPERTY_outputValue]	= new PropertyDescriptor ( "outputValue", lorridex.func.GainFunction.class, "getOutputValue", null );
			properties[PROPERTY_outputValue].setHidden(true);
			properties[PROPERTY_outputVector]	= new PropertyDescriptor ( "outputVector", lorridex.func.GainFunction.class, "getOutputVector", null );
			properties[PROPERTY_outputVector].setHidden(true);
		}
		catch( IntrospectionException e) {
			// On IntrospectionException, for instance after a renamed accessor, the trace is
			// printed and the array is still returned with that slot and every later one left
			// null.
			e.printStackTrace();
		}
		return properties;
	} //GEN-LAST:Properties

	// EventSet identifiers //GEN-FIRST:Events
	private static final int EVENT_vectorListener	= 0;
	// EventSet array
	private static EventSetDescriptor[] getEdescriptor() {
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
			// The listener method name and the add/remove names must match VectorListener and the
			// bean exactly, or introspection fails and this slot stays null.
			eventSets[EVENT_vectorListener]	= new EventSetDescriptor( lorridex.func.GainFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
		}
		catch( IntrospectionException e) {
			e.printStackTrace();
		}
		return eventSets;
	} //GEN-LAST:Events

	// Method identifiers //GEN-FIRST:Methods
	private static final int METHOD_trigger0 = 0;

	// Method array 
	private static MethodDescriptor[] getMdescriptor() {
		MethodDescriptor[] methods = new MethodDescriptor[1];
		try {
			// trigger is the only method published to builder tools; any lookup failure is
			// swallowed and leaves the entry null.
			methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.func.GainFunction.class.getMethod ( "trigger", new Class[] {} ) );
			methods[METHOD_trigger0].setDisplayName ( "" );
		}
		catch( Exception e) {
		}
		return methods;
	} //GEN-LAST:Methods

	/**
	 * -1 tells introspection there is no default property or event.
	 */
	private static final int defaultPropertyIndex = -1; //GEN-BEGIN:Idx
	private static final int defaultEventIndex    = -1; //GEN-END:Idx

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
		 * Gets the bean's <code>EventSetDescriptor</code>s.
		 * 
		 * @return  An array of EventSetDescriptors describing the kinds of 
		 * events fired by this bean.  May return null if the information
		 * should be obtained by automatic analysis.
		 */
		public EventSetDescriptor[] getEventSetDescriptors() {
			return getEdescriptor();
		}
	
		/**
		 * Gets the bean's <code>MethodDescriptor</code>s.
		 * 
		 * @return  An array of MethodDescriptors describing the methods 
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
		 * Loaded images are cached in static fields, so each icon is read at most once per class
		 * after a successful load.
		 */
		private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    /**
     * Only the 16x16 color icon has a resource path; the other three kinds return null.
     */
    private static String iconNameC16 = "/lorridex/resources/GainFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch ( iconKind ) {
        case ICON_COLOR_16x16:
            if ( iconNameC16 == null )
                return null;
            else {
                if( iconColor16 == null )
                    iconColor16 = loadImage( iconNameC16 );
                    // Runs whether or not the image was just loaded. loadImage returns null on
                    // failure, the cache stays null, and the next call tries again.
                    img = iconColor16;
            }
            break;
        case ICON_COLOR_32x32:
            if ( iconNameC32 == null )
                return null;
            else {
                if( iconColor32 == null )
                    iconColor32 = loadImage( iconNameC32 );
                    img = iconColor32;
            }
            break;
        case ICON_MONO_16x16:
            if ( iconNameM16 == null )
                return null;
            else {
                if( iconMono16 == null )		    		    	    	
                    iconMono16 = loadImage( iconNameM16 );	    	    	    
                    img = iconMono16;
            }
            break;
        case ICON_MONO_32x32:
            if ( iconNameM32 == null )
                return null;
            else {
                if( iconMono32 == null )				    	    	    	    	    	    	
                    iconMono32 = loadImage( iconNameM32 );	    	    	    
                    img = iconMono32;
            }
            break;
        // Unknown icon kinds fall through and return null.
        default:break;
        }
        return img;
    }
}
