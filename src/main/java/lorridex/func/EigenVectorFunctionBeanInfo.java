/*
 * Describes the EigenVectorFunction bean to builder tools: four properties, event sets for trigger
 * and vector listeners, and three invokable methods. Each BeanInfo method calls a private static
 * builder that rebuilds its array on every call. The slot constants must stay below the array
 * lengths 4, 2 and 3. The normType property gets its own editor class so tools can offer the
 * normalization choices instead of a bare int. Only the 16x16 color icon is named, and it is
 * loaded lazily and cached in a static field.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.EigenvectorNormTypeEditor;
import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.math.Matrix;

/**
 * BeanInfo explaining public interface of an EigenVectorFunction bean.
 */

public class EigenVectorFunctionBeanInfo
    extends SimpleBeanInfo
{
//////////////////////////////////
// FIELDS
    
    private static final int defaultPropertyIndex = -1;
    /**
     * The value -1 tells BeanInfo consumers there is no default property or event.
     */
    private static final int defaultEventIndex  = -1;
    
    // Property Indices
    
    private static final int PROPERTY_autoTriggered = 0;
    /**
     * The index property picks which column of the eigenvector matrix compute reads; setIndex
     * triggers only when autoTriggered is true.
     */
    private static final int PROPERTY_index = 1;
    /**
     * setNormType calls trigger regardless of autoTriggered, so a change made in a property sheet
     * takes effect at once.
     */
    private static final int PROPERTY_normType = 2;
    private static final int PROPERTY_outputVector = 3;
    
    // Event Indices
    
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;
    
    // Method Indices
    
    private static final int METHOD_inform0 = 0;
    /**
     * setMatrices builds a new GeneralizedEigenvalueDecomposition from both matrices and then
     * triggers; until it is called, eig is null and compute leaves the output untouched.
     */
    private static final int METHOD_setMatrices1 = 1;
    private static final int METHOD_trigger2 = 2;
    
    // Icons
    
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;
    private static String iconNameC16 = "/lorridex/resources/EigenVectorFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    
    private static BeanDescriptor getBdescriptor()
    {
        // The null customizer class leaves editing to the tool's generic property sheet.
        BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.EigenVectorFunction.class
							   , null);
return beanDescriptor;     }
    
    private static PropertyDescriptor[] getPdescriptor()
    {
	PropertyDescriptor[] properties = new PropertyDescriptor[4];
	
	// An IntrospectionException here is printed and the partly filled array is returned, with null
	// in every slot not yet reached.
	try
	{
	    properties[PROPERTY_autoTriggered] 
		= new PropertyDescriptor("autoTriggered", lorridex.func.EigenVectorFunction.class, "isAutoTriggered", "setAutoTriggered"); 
	    properties[PROPERTY_index] 
		= new PropertyDescriptor("index", lorridex.func.EigenVectorFunction.class, "getIndex", "setIndex"); 
	    properties[PROPERTY_normType] 
		= new PropertyDescriptor("normType", lorridex.func.EigenVectorFunction.class, "getNormType", "setNormType"); 
	    // The editor is given by class, so the tool creates an instance itself whenever it shows
	    // normType.
	    properties[PROPERTY_normType].setPropertyEditorClass(EigenvectorNormTypeEditor.class);
	    // A null write method makes outputVector read-only, and hidden keeps it off property
	    // sheets.
	    properties[PROPERTY_outputVector] 
		= new PropertyDescriptor("outputVector", lorridex.func.EigenVectorFunction.class, "getOutputVector", null); 
	    properties[PROPERTY_outputVector].setHidden(true);
	}
	catch( IntrospectionException e )
	    { e.printStackTrace(); }
	return properties;
    }
    
    private static EventSetDescriptor[] getEdescriptor()
    {	
	EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
	
	try
	{
	    // The listener method names are looked up on the listener interface and the add/remove
	    // names on EigenVectorFunction; a name that does not resolve throws
	    // IntrospectionException, which leaves this slot null.
	    eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.func.EigenVectorFunction.class
								       , "triggerListener"
								       , TriggerListener.class
								       , new String[] { "sourceChanged" }
								       , "addTriggerListener"
								       , "removeTriggerListener"
								       );
	    
	    eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.func.EigenVectorFunction.class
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
	MethodDescriptor[] methods = new MethodDescriptor[3];
	
	// Every exception in this block is swallowed, so a failed getMethod lookup leaves that slot
	// and the later ones null.
	try
	{
	    methods[METHOD_inform0] =
		new MethodDescriptor(lorridex.func.EigenVectorFunction.class.getMethod("inform", new Class[] {} ));
	    methods[METHOD_inform0].setDisplayName("");
	    methods[METHOD_setMatrices1] =
		new MethodDescriptor(lorridex.func.EigenVectorFunction.class.getMethod("setMatrices", new Class[] { Matrix.class,  Matrix.class } ));
	    methods[METHOD_setMatrices1].setDisplayName("");
	    methods[METHOD_trigger2] =
		new MethodDescriptor(lorridex.func.EigenVectorFunction.class.getMethod("trigger", new Class[] {} ));
	    methods[METHOD_trigger2].setDisplayName("");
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
	    // Kinds without a resource name skip loadImage entirely; a loaded image is cached in the
	    // static field and reused.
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
	// Any icon kind other than the four BeanInfo constants returns null.
	return image;
    }
}
