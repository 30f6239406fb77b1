package lorridex.func;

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
 * The BeanInfo class for the <code>HarmonicFunction</code> class.
 *
 * @see lorridex.func.HarmonicFunction
 */
public class HarmonicFunctionBeanInfo extends SimpleBeanInfo {
	// Bean descriptor information (entire Bean)
	private static BeanDescriptor getBdescriptor() {
		// Without a customizer class, builder tools edit this bean only through the property sheet
		// generated from the descriptors below.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.HarmonicFunction.class,null);
		return beanDescriptor;
	}

	// Property identifiers //GEN-FIRST:Properties
	private static final int PROPERTY_alpha	= 0;
	private static final int PROPERTY_amplitude	= 1;
	private static final int PROPERTY_autoTriggered	= 2;
	private static final int PROPERTY_inputValue	= 3;
	private static final int PROPERTY_inputVector	= 4;
	private static final int PROPERTY_offset	= 5;
	private static final int PROPERTY_omega	= 6;
	private static final int PROPERTY_outputValue	= 7;
	private static final int PROPERTY_outputVector	= 8;

	// Property array
	private static PropertyDescriptor[] getPdescriptor() {
		// The array size and the PROPERTY_ slots must stay in step; slots follow alphabetical
		// property order, so adding a property shifts every later index.
		PropertyDescriptor[] properties = new PropertyDescriptor[9];
		
		try {
			properties[PROPERTY_alpha]	= new PropertyDescriptor ( "alpha", lorridex.func.HarmonicFunction.class, "getAlpha", "setAlpha" );
			properties[PROPERTY_amplitude]	= new PropertyDescriptor ( "amplitude", lorridex.func.HarmonicFunction.class, "getAmplitude", "setAmplitude" );
			properties[PROPERTY_autoTriggered]	= new PropertyDescriptor ( "autoTriggered", lorridex.func.HarmonicFunction.class, "isAutoTriggered", "setAutoTriggered" );
			// With no getter, inputValue is write-only; it is hidden together with inputVector and
			// both outputs, so the sheet lists only the four harmonic parameters and
			// autoTriggered.
			properties[PROPERTY_inputValue]	= new PropertyDescriptor ( "inputValue", lorridex.func.HarmonicFunction.class, null, "setInputValue" );
			properties[PROPERTY_inputValue].setHidden(true);
			properties[PROPERTY_inputVector]	= new PropertyDescriptor ( "inputVector", lorridex.func.HarmonicFunction.class, null, "setInputVector" );
			properties[PROPERTY_inputVector].setHidden(true);
			properties[PROPERTY_offset]	= new PropertyDescriptor ( "offset", lorridex.func.HarmonicFunction.class, "getOffset", "setOffset" );
			properties[PROPERTY_omega]	= new PropertyDescriptor ( "omega", lorridex.func.HarmonicFunction.class, "getOmega", "setOmega" );
			// Outputs have no setter, so they are read-only.
			properties[PROPERTY_outputValue]	= new PropertyDescriptor ( "outputValue", lorridex.func.HarmonicFunction.class, "getOutputValue", null );
			properties[PROPERTY_outputValue].setHidden(true);
			properties[PROPERTY_outputVector]	= new PropertyDescriptor ( "outputVector", lorridex.func.HarmonicFunction.class, "getOutputVector", null );
			properties[PROPERTY_outputVector].setHidden(true);
		}
		catch( IntrospectionException e) {
			// A failing descriptor, such as a misspelled accessor name, leaves its slot and all
			// later slots null; the partly filled array is returned anyway.
			e.printStackTrace();
		}

		return properties;
	} //GEN-LAST:Properties

	// EventSet identifiers //GEN-FIRST:Events
	private static final int EVENT_triggerListener	= 0;
	private static final int EVENT_vectorListener	= 1;

	// EventSet array
	private static EventSetDescriptor[] getEdescriptor() {
		// The names sourceChanged and valueChanged must exist on the listener interfaces, and the
		// add/remove names on the bean, or that slot stays null.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

		try {
			eventSets[EVENT_triggerListener]	= new EventSetDescriptor( lorridex.func.HarmonicFunction.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );

			eventSets[EVENT_vectorListener]	= new EventSetDescriptor( lorridex.func.HarmonicFunction.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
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
			// Only the no-argument trigger method is published; any reflection failure is dropped
			// silently and the slot stays null.
			methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.func.HarmonicFunction.class.getMethod ( "trigger", new Class[] {} ) );
			methods[METHOD_trigger0].setDisplayName ( "" );
		}
		catch( Exception e) {}

		return methods;
	} //GEN-LAST:Methods

	
	/**
	 * -1 means no default property or event is offered.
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
			 * Static caches: a successfully loaded icon is shared by all instances and read only
			 * once.
			 */
			private static Image iconColor16 = null;
	    private static Image iconColor32 = null;
	    private static Image iconMono16 = null;
	    private static Image iconMono32 = null;
	    /**
	     * Only the 16x16 color variant has a resource path; requests for the other three kinds
	     * return null.
	     */
	    private static String iconNameC16 = "/lorridex/resources/HarmonicFunction16.gif";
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
	                    // Assigned on every call, not only after loading. loadImage returns null
	                    // when the resource is missing, so a failed load is retried next time.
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
	        // Any other iconKind yields null.
	        default:break;
	        }
	        return img;
	    }
}
