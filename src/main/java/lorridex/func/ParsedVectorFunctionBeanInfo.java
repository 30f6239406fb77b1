package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes ParsedVectorFunction to bean builders; the Introspector finds it by the BeanInfo name
 * suffix.
 */
public class ParsedVectorFunctionBeanInfo extends SimpleBeanInfo {
	private static String iconNameC16     = "/lorridex/resources/ParsedVectorFunction16.gif";
	private static String iconNameC32     = null;
	private static String iconNameM16     = null;
	private static String iconNameM32     = null;
	private static Image iconColor16       = null;
	private static Image iconColor32       = null;
	private static Image iconMono16       = null;
	private static Image iconMono32       = null;

	/**
	 * -1 means there is no default property and no default event.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;


	/**
	 * Indices into the descriptor array; they must stay distinct and below its size of 6.
	 */
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_function = 1;
	private static final int PROPERTY_inputVector = 2;
	private static final int PROPERTY_NInput = 3;
	private static final int PROPERTY_NOutput = 4;
	private static final int PROPERTY_outputVector = 5;

	private static final int EVENT_vectorListener = 0;

	private static final int METHOD_trigger0 = 0;

// Here we define descriptor for Bean itself:
// ================================================
//           BeanDescriptor
//
	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor(  lorridex.func.ParsedVectorFunction.class , null );
		return beanDescriptor;
	}

// Here we define all properties' descriptors:
// ================================================
//           PropertyDescriptors
//
	private static PropertyDescriptor[] getPdescriptor(){
		// The size must equal the number of PROPERTY_ constants.
		PropertyDescriptor[] properties = new PropertyDescriptor[6];
	
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", lorridex.func.ParsedVectorFunction.class, "isAutoTriggered", "setAutoTriggered" );
			properties[PROPERTY_function] = new PropertyDescriptor ( "function", lorridex.func.ParsedVectorFunction.class, "getFunction", "setFunction" );
			// inputVector has a setter but no getter, so it is write-only, and it is hidden.
			properties[PROPERTY_inputVector] = new PropertyDescriptor ( "inputVector", lorridex.func.ParsedVectorFunction.class, null, "setInputVector" );
			properties[PROPERTY_inputVector].setHidden( true );
			// Changing NInput discards all current input vectors.
			properties[PROPERTY_NInput] = new PropertyDescriptor ( "NInput", lorridex.func.ParsedVectorFunction.class, "getNInput", "setNInput" );
			properties[PROPERTY_NOutput] = new PropertyDescriptor ( "NOutput", lorridex.func.ParsedVectorFunction.class, "getNOutput", "setNOutput" );
			properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", lorridex.func.ParsedVectorFunction.class, "getOutputVector", null );
			properties[PROPERTY_outputVector].setHidden( true );
		} catch( IntrospectionException e) {
			// If one accessor name does not resolve, this and all later slots stay null and the
			// array is still returned.
			e.printStackTrace();
		}

		return properties;
	}

// Here we define descriptors for all events the Bean can fire:
// =============================================================
//           EventSetDescriptors
//
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[]  eventSets = new EventSetDescriptor[1];

		try{

			eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.ParsedVectorFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
		}catch( IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

// Here we define descriptors of Bean's public methods,
// available for explicit call:
// ===============================================
//           MethodDescriptors
//
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[1];

		try{

			// trigger is looked up by reflection; any failure is swallowed and leaves a null
			// entry.
			methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.func.ParsedVectorFunction.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger0].setDisplayName ( "" );
		}catch( java.lang.Exception e ) {}
		// add public methods of superclass
		int length = methods.length;
		// The array grows by two to expose the indexed setInputVector(int, DVector) and
		// getOutputVector(int). Existing entries are copied first.
		MethodDescriptor[] methodsNew = new MethodDescriptor[length +2];
		for (int i=0; i<length; i++)
			methodsNew[i] = methods[i];
		// If either lookup fails, the remaining new slots stay null.
		try {
			methodsNew[length] = new MethodDescriptor ( lorridex.func.ParsedVectorFunction.class.getMethod (
			"setInputVector", new Class[] {Integer.TYPE, lorridex.math.DVector.class }));
			methodsNew[length].setDisplayName ( "" );

			methodsNew[length + 1] =  new MethodDescriptor ( lorridex.func.ParsedVectorFunction.class.getMethod (
			"getOutputVector", new Class[] {Integer.TYPE }));
			methodsNew[length+1].setDisplayName ( "" );
			
		} catch (Exception e) {
		}	
			
			
		methods = methodsNew;

		return methods;
	}

	/**
	 * Creates default bean descriptor for Bean.
	 */
	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

	/**
	 * Creates default properties' descriptors for the Bean's properties.
	 */
	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

	/**
	 * Creates default descriptors for all events the Bean can fire.
	 */
	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

	/**
	 * Creates available for public method descriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors(){
		return getMdescriptor();
	}

	/**
	 * Default property for the Bean has no descriptor.
	 */
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	/**
	 * Default event (for double click on the Bean) has no descriptor.
	 */
	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	/**
	 * Returns requested icon, wich can be used to represent the Bean.
	 * @param iconKind defines icon's kind (color/mono, 16x16/32x32).
	 * @return icon of specified kind (may be null, if there is no such icon)
	 */
	public Image getIcon( int iconKind ){
		// Each image is loaded at most once and then cached in a static field. Only the color
		// 16x16 kind has a resource name.
		Image image = null;

		switch( iconKind ){

			case java.beans.BeanInfo.ICON_COLOR_16x16:
				if( iconNameC16 != null ){
					if( iconColor16 == null ) iconColor16 = loadImage( iconNameC16 );
						image = iconColor16;
				}
				break;

			case java.beans.BeanInfo.ICON_COLOR_32x32:
				if( iconNameC32 != null ){
					if( iconColor32 == null ) iconColor32 = loadImage( iconNameC32 );
						image = iconColor32;
				}
				break;
				
			case java.beans.BeanInfo.ICON_MONO_16x16:
				if( iconNameM16 != null ){
					if( iconMono16 == null ) iconMono16 = loadImage( iconNameM16 );
						image =iconMono16;
				}
				break;

			case java.beans.BeanInfo.ICON_MONO_32x32:
				if( iconNameM32 != null ){
					if( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
						image = iconMono32;
				}
				break;
		}

		return image;
	}
}
