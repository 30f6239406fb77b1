package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes ParsedFunction to bean builders; the Introspector finds it by the BeanInfo name
 * suffix.
 */
public class ParsedFunctionBeanInfo extends SimpleBeanInfo {
	private static String iconNameC16     = "/lorridex/resources/ParsedFunction16.gif";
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
	 * Indices into the descriptor array; they must stay distinct and below its size of 7.
	 */
	private static final int PROPERTY_autoTriggered = 0;
	private static final int PROPERTY_function = 1;
	private static final int PROPERTY_inputVector = 2;
	private static final int PROPERTY_outputValue = 3;
	private static final int PROPERTY_outputVector = 4;
	private static final int PROPERTY_parameter = 5;
	private static final int PROPERTY_variableName = 6;

	private static final int EVENT_vectorListener = 0;

	private static final int METHOD_singleInputValue0 = 0;
	private static final int METHOD_trigger1 = 1;

// Here we define descriptor for Bean itself:
// ================================================
//           BeanDescriptor
//
	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor(  lorridex.func.ParsedFunction.class , null );
		return beanDescriptor;
	}

// Here we define all properties' descriptors:
// ================================================
//           PropertyDescriptors
//
	private static PropertyDescriptor[] getPdescriptor(){
		// The size must equal the number of PROPERTY_ constants.
		PropertyDescriptor[] properties = new PropertyDescriptor[7];
	
		try {
			properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", lorridex.func.ParsedFunction.class, "isAutoTriggered", "setAutoTriggered" );
			// This indexed property uses both the whole-array overloads and the (int) overloads of
			// getFunction and setFunction.
			properties[PROPERTY_function] = new IndexedPropertyDescriptor ( "function", lorridex.func.ParsedFunction.class, "getFunction", "setFunction", "getFunction", "setFunction" );
			properties[PROPERTY_inputVector] = new PropertyDescriptor ( "inputVector", lorridex.func.ParsedFunction.class, "getInputVector", "setInputVector" );
			// inputVector stays read-write but is hidden from property sheets.
			properties[PROPERTY_inputVector].setHidden( true );
			// outputValue and outputVector have no setter, so they are read-only, and both are
			// hidden.
			properties[PROPERTY_outputValue] = new PropertyDescriptor ( "outputValue", lorridex.func.ParsedFunction.class, "getOutputValue", null );
			properties[PROPERTY_outputValue].setHidden( true );
			properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", lorridex.func.ParsedFunction.class, "getOutputVector", null );
			properties[PROPERTY_outputVector].setHidden( true );
			// Set as a whole vector through DVectorEditor. That calls setParameter(DVector), which
			// also shortens the input by the parameter count.
			properties[PROPERTY_parameter] = new PropertyDescriptor ( "parameter", lorridex.func.ParsedFunction.class, "getParameter", "setParameter" );
			// set own properties' editors 
			properties[PROPERTY_parameter].setPropertyEditorClass( lorridex.editors.DVectorEditor.class ); 
			// Like function, variableName is indexed through both the array and the (int)
			// overloads.
			properties[PROPERTY_variableName] = new IndexedPropertyDescriptor ( "variableName", lorridex.func.ParsedFunction.class, "getVariableName", "setVariableName", "getVariableName", "setVariableName" );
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

			eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.ParsedFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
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
		MethodDescriptor[] methods = new MethodDescriptor[2];

		try{

			// Both lookups share one try block, so a failure here also skips trigger. Failures are
			// swallowed and leave null entries.
			methods[METHOD_singleInputValue0] = new MethodDescriptor ( lorridex.func.ParsedFunction.class.getMethod("singleInputValue", new Class[] { Integer.TYPE,  Double.TYPE}));
			methods[METHOD_singleInputValue0].setDisplayName ( "" );

			methods[METHOD_trigger1] = new MethodDescriptor ( lorridex.func.ParsedFunction.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger1].setDisplayName ( "" );
		}catch( java.lang.Exception e ) {}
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
