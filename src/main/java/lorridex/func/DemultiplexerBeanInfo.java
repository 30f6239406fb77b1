/*
 * Describes the Demultiplexer bean to builder tools through the standard BeanInfo methods, each of
 * which delegates to a private static builder that creates a fresh descriptor array on every call.
 * The index constants fix the slot of each property, event set and method, so each array length
 * has to equal its highest index plus one. Only the 16x16 color icon has a resource name, and that
 * image is loaded on first request and then kept in a static field.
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
 * BeanInfo explaining public interface of an Demultiplexer bean.
 */

public class DemultiplexerBeanInfo
    extends SimpleBeanInfo
{
//////////////////////////////////
// FIELDS
    
    private static final int defaultPropertyIndex = -1;
    /**
     * Both default indices are -1, which tells BeanInfo consumers that the bean declares no
     * default property and no default event.
     */
    private static final int defaultEventIndex  = -1;
    
    // Property Indices
    
    private static final int PROPERTY_autoTriggered = 0;
    private static final int PROPERTY_inputLength = 1;
    private static final int PROPERTY_inputVector = 2;
    
    // Event Indices
    
    private static final int EVENT_vectorListener = 0;
    
    // Method Indices
    
    private static final int METHOD_singleOutputValue0 = 0;
    private static final int METHOD_trigger1 = 1;
    
    // Icons
    
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    private static String iconNameC16 = "/lorridex/resources/Demultiplexer16.gif";
    /**
     * With these three names null, getIcon returns null for the 32x32 color kind and for both
     * monochrome kinds.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    private static BeanDescriptor getBdescriptor()
    {
        // A null customizer class means tools fall back to their generic property sheet instead of
        // a dedicated customizer.
        BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.Demultiplexer.class
							   , null);
return beanDescriptor;     }
    
    private static PropertyDescriptor[] getPdescriptor()
    {
	PropertyDescriptor[] properties = new PropertyDescriptor[3];
	
	// If any constructor below throws IntrospectionException, the trace is printed, the slots not
	// yet filled stay null and the partly filled array is still returned.
	try
	{
	    properties[PROPERTY_autoTriggered] 
		= new PropertyDescriptor("autoTriggered", lorridex.func.Demultiplexer.class, "isAutoTriggered", "setAutoTriggered"); 
	    // Writing inputLength goes to setInputLength, which replaces the input vector with a new
	    // DVector of that size and sets the output length to the same size, so earlier input
	    // values do not carry over.
	    properties[PROPERTY_inputLength] 
		= new PropertyDescriptor("inputLength", lorridex.func.Demultiplexer.class, "getInputLength", "setInputLength"); 
	    properties[PROPERTY_inputVector] 
		= new PropertyDescriptor("inputVector", lorridex.func.Demultiplexer.class, "getInputVector", "setInputVector"); 
	    // Hidden keeps the raw input vector out of property sheets while it stays visible to
	    // introspection.
	    properties[PROPERTY_inputVector].setHidden(true);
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
	    // The listener method name is resolved on VectorListener and the add/remove names on
	    // Demultiplexer; a name that does not resolve throws IntrospectionException and leaves
	    // this slot null.
	    eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.Demultiplexer.class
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
	MethodDescriptor[] methods = new MethodDescriptor[2];
	
	// Every exception in this block, such as NoSuchMethodException from getMethod, is swallowed,
	// so a failed lookup leaves its slot and any later slots null.
	try
	{
	    // Integer.TYPE makes getMethod look for a singleOutputValue whose parameter is a primitive
	    // int, not an Integer.
	    methods[METHOD_singleOutputValue0] =
		new MethodDescriptor(lorridex.func.Demultiplexer.class.getMethod("singleOutputValue", new Class[] { Integer.TYPE } ));
	    methods[METHOD_singleOutputValue0].setDisplayName("");
	    methods[METHOD_trigger1] =
		new MethodDescriptor(lorridex.func.Demultiplexer.class.getMethod("trigger", new Class[] {} ));
	    methods[METHOD_trigger1].setDisplayName("");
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
	    // The name is checked before the cache so a kind without a resource never calls loadImage;
	    // once loaded, the image is reused from the static field on later calls.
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
	// Icon kinds outside the four BeanInfo constants match no case and return null.
	return image;
    }
}
