/*
 * Describes the FFTFunction bean to builder tools through ten properties in alphabetical slots,
 * one vector event set and the trigger method, with every array rebuilt by a private static
 * builder on each call. Five properties that expose computed results (allOutputVectors,
 * amplitudes, cosineCoefficients, phaseShifts and sineCoefficients) are read-only and hidden. That
 * leaves autoTriggered, function, NHarmonics, NPoints and parameter as the editable inputs. As in
 * the other BeanInfo classes, only the 16x16 color icon has a resource name.
 */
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
 * BeanInfo explaining public interface of an FFTFunction bean.
 */

public class FFTFunctionBeanInfo
    extends SimpleBeanInfo
{
//////////////////////////////////
// FIELDS
    
    private static final int defaultPropertyIndex = -1;
    /**
     * The value -1 marks that no property or event set is the default.
     */
    private static final int defaultEventIndex  = -1;
    
    // Property Indices
    
    private static final int PROPERTY_allOutputVectors = 0;
    /**
     * These slot numbers only order the descriptors; the getters read fixed output slots instead,
     * with cosine at 0, sine at 1, amplitudes at 2 and phases at 3.
     */
    private static final int PROPERTY_amplitudes = 1;
    private static final int PROPERTY_autoTriggered = 2;
    private static final int PROPERTY_cosineCoefficients = 3;
    private static final int PROPERTY_function = 4;
    /**
     * The getter returns the length of the first output vector, the setter resizes all outputs,
     * and compute keeps harmonics 0 to NHarmonics-1 of each spectrum.
     */
    private static final int PROPERTY_NHarmonics = 5;
    /**
     * The NPoints setter rounds to the nearest power of two in log scale: 1000 gives log2 about
     * 9.97, plus 0.5 truncates to 10 and becomes 1024, while 700 gives about 9.45, which truncates
     * to 9 and becomes 512.
     */
    private static final int PROPERTY_NPoints = 6;
    /**
     * The parameter is read from and written to the current function, so after setFunction it
     * refers to the new function's parameter.
     */
    private static final int PROPERTY_parameter = 7;
    private static final int PROPERTY_phaseShifts = 8;
    private static final int PROPERTY_sineCoefficients = 9;
    
    // Event Indices
    
    private static final int EVENT_vectorListener = 0;
    
    // Method Indices
    
    private static final int METHOD_trigger0 = 0;
    
    // Icons
    
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    private static String iconNameC16 = "/lorridex/resources/FFTFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    private static BeanDescriptor getBdescriptor()
    {
        BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.FFTFunction.class
							   , null);
return beanDescriptor;     }
    
    private static PropertyDescriptor[] getPdescriptor()
    {
	// The length of 10 matches the indices 0 to 9 above; adding a property needs both a new
	// constant and a larger array.
	PropertyDescriptor[] properties = new PropertyDescriptor[10];
	
	// An IntrospectionException is printed and the array is returned with null in every slot not
	// yet filled.
	try
	{
	    properties[PROPERTY_allOutputVectors] 
		= new PropertyDescriptor("allOutputVectors", lorridex.func.FFTFunction.class, "getAllOutputVectors", null); 
	    properties[PROPERTY_allOutputVectors].setHidden(true);
	    properties[PROPERTY_amplitudes] 
		= new PropertyDescriptor("amplitudes", lorridex.func.FFTFunction.class, "getAmplitudes", null); 
	    properties[PROPERTY_amplitudes].setHidden(true);
	    properties[PROPERTY_autoTriggered] 
		= new PropertyDescriptor("autoTriggered", lorridex.func.FFTFunction.class, "isAutoTriggered", "setAutoTriggered"); 
	    properties[PROPERTY_cosineCoefficients] 
		= new PropertyDescriptor("cosineCoefficients", lorridex.func.FFTFunction.class, "getCosineCoefficients", null); 
	    properties[PROPERTY_cosineCoefficients].setHidden(true);
	    properties[PROPERTY_function] 
		= new PropertyDescriptor("function", lorridex.func.FFTFunction.class, "getFunction", "setFunction"); 
	    properties[PROPERTY_NHarmonics] 
		= new PropertyDescriptor("NHarmonics", lorridex.func.FFTFunction.class, "getNHarmonics", "setNHarmonics"); 
	    properties[PROPERTY_NPoints] 
		= new PropertyDescriptor("NPoints", lorridex.func.FFTFunction.class, "getNPoints", "setNPoints"); 
	    properties[PROPERTY_parameter] 
		= new PropertyDescriptor("parameter", lorridex.func.FFTFunction.class, "getParameter", "setParameter"); 
	    properties[PROPERTY_phaseShifts] 
		= new PropertyDescriptor("phaseShifts", lorridex.func.FFTFunction.class, "getPhaseShifts", null); 
	    properties[PROPERTY_phaseShifts].setHidden(true);
	    properties[PROPERTY_sineCoefficients] 
		= new PropertyDescriptor("sineCoefficients", lorridex.func.FFTFunction.class, "getSineCoefficients", null); 
	    properties[PROPERTY_sineCoefficients].setHidden(true);
	}
	catch( IntrospectionException e )
	    { e.printStackTrace(); }
	return properties;
    }
    
    private static EventSetDescriptor[] getEdescriptor()
    {	
	EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
	
	try
	{
	    // The listener method name resolves on VectorListener and the add/remove names on
	    // FFTFunction; a name that does not resolve throws and leaves the slot null.
	    eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.FFTFunction.class
								       , "vectorListener"
								       , VectorListener.class
								       , new String[] { "valueChanged" }
								       , "addVectorListener"
								       , "removeVectorListener"
								       );
	}
	catch( IntrospectionException e )
	    { e.printStackTrace(); }
	
	return eventSets;
    }
    
    private static MethodDescriptor[] getMdescriptor()
    {
	MethodDescriptor[] methods = new MethodDescriptor[1];
	
	// Any exception in this block is swallowed, leaving the trigger slot null if getMethod fails.
	try
	{
	    // The empty Class array selects the no-argument trigger method.
	    methods[METHOD_trigger0] =
		new MethodDescriptor(lorridex.func.FFTFunction.class.getMethod("trigger", new Class[] {} ));
	    methods[METHOD_trigger0].setDisplayName("");
	}
	catch( Exception e )
	    {}
	return methods;
    }
    
    public BeanDescriptor getBeanDescriptor()
    {
	return getBdescriptor();
    }
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
	return getPdescriptor();
    }
    
    public EventSetDescriptor[] getEventSetDescriptors()
    {
	return getEdescriptor();
    }
    
    public MethodDescriptor[] getMethodDescriptors()
    {
	return getMdescriptor();
    }
    
    public int getDefaultPropertyIndex()
    {
        return defaultPropertyIndex; 
    }
    
    public int getDefaultEventIndex()
    {
        return defaultEventIndex;
    }
    
    public java.awt.Image getIcon( int iconKind )
    {
        Image image = null;
	
	switch( iconKind )
	{
	case java.beans.BeanInfo.ICON_COLOR_16x16 :
	    // A name is required before loading, and the loaded image is cached in the static field
	    // for later calls.
	    if( iconNameC16 != null )
	    {
		if( iconColor16 == null )
		    iconColor16 = loadImage( iconNameC16 );
		image = iconColor16;
	    }
	    break;
	case java.beans.BeanInfo.ICON_COLOR_32x32 :
	    if( iconNameC32 != null )
	    {
		if( iconColor32 == null )
		    iconColor32 = loadImage( iconNameC32 );
		image = iconColor32;
	    }
	    break;
	case java.beans.BeanInfo.ICON_MONO_16x16 :
	    if( iconNameM16 != null )
	    {
		if( iconMono16 == null )
		    iconMono16 = loadImage( iconNameM16 );
		image = iconMono16;
	    }
	    break;
	case java.beans.BeanInfo.ICON_MONO_32x32 :
	    if( iconNameM32 != null )
	    {
		if( iconMono32 == null )
		    iconMono32 = loadImage( iconNameM32 );
		image = iconMono32;
	    }
	    break;
	}
	// Unmatched icon kinds, and every kind whose name is null, return null.
	return image;
    }
}
