/*
 * Describes Multiplexer to JavaBeans introspection through fixed-size descriptor arrays indexed by
 * the constants below. Properties, the vector event set and the trigger method are resolved by
 * name on Multiplexer, and the two input setters are appended after trigger so builder tools can
 * call them. Lookups that fail are caught and leave null slots, and the single icon is loaded
 * lazily into a static cache.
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
import lorridex.math.DVector;

/**
 * BeanInfo class for lorridex.func.Multiplexer
 */
public class MultiplexerBeanInfo extends SimpleBeanInfo
{
	// Properties
	private static final int PROPERTY_autoTriggered     = 0;
	/**
	 * Slot numbers for the five property descriptors, matching the array size 5 in getPdescriptor.
	 */
	private static final int PROPERTY_collectInput      = 1;
	private static final int PROPERTY_inputLength       = 2;
	private static final int PROPERTY_inputVector       = 3;
	private static final int PROPERTY_outputVector      = 4;

	// Events 
	private static final int EVENT_vectorListener       = 0;
	/**
	 * A value of -1 tells introspection that no default event or property is named.
	 */
	private static final int defaultEventIndex          = -1;
	private static final int defaultPropertyIndex       = -1;

	// Methods 
	private static final int METHOD_trigger0            = 0;

	// Bean descriptor, properties, events, methods
	// --------------------------------------------
	private static BeanDescriptor getBdescriptor()
	{
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.Multiplexer.class, null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor()
	{
		PropertyDescriptor[] properties = 
			new PropertyDescriptor[5];
		try
		{
			properties[PROPERTY_autoTriggered] = 
				new PropertyDescriptor("autoTriggered", lorridex.func.Multiplexer.class,
				"isAutoTriggered", "setAutoTriggered");
			properties[PROPERTY_collectInput] = 
				new PropertyDescriptor("collectInput", lorridex.func.Multiplexer.class,
				"isCollectInput", "setCollectInput");
			// inputLength is read-write and shown in property sheets; setting it runs
			// Multiplexer.setInputLength, which replaces the input vector with a new one of that
			// size, resizes the output and resets the input states.
			properties[PROPERTY_inputLength] = 
				new PropertyDescriptor("inputLength", lorridex.func.Multiplexer.class,
				"getInputLength", "setInputLength");
			// inputVector has both accessors but is hidden, so property sheets do not offer it.
			properties[PROPERTY_inputVector] = 
				new PropertyDescriptor("inputVector",
					lorridex.func.Multiplexer.class,
					"getInputVector", "setInputVector");
			properties[PROPERTY_inputVector].setHidden(true);
			// Hidden and read-only: only getOutputVector is named.
			properties[PROPERTY_outputVector] = 
				new PropertyDescriptor("outputVector",
					lorridex.func.Multiplexer.class,
					"getOutputVector",
					null);
			properties[PROPERTY_outputVector].setHidden(true);
		}
		catch(IntrospectionException e)
		{
			e.printStackTrace();
		}
		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor()
	{
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try
		{
			// No trigger listener event set is listed for Multiplexer, so introspection reports
			// vector events alone.
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.Multiplexer.class,
                "vectorListener", VectorListener.class, new String[]{ "valueChanged" }, "addVectorListener", "removeVectorListener");
		}
		catch(IntrospectionException e)
		{
			e.printStackTrace();
		}
		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor()
	{
	  MethodDescriptor[] methods = new MethodDescriptor[1];
	  try
	  {
		methods[METHOD_trigger0] = 
			new MethodDescriptor(lorridex.func.Multiplexer.class.getMethod("trigger"));
		methods[METHOD_trigger0].setDisplayName("");
	  }
	  catch(Exception e) { };
	  int mLength = methods.length;
	  int count = 0;
	  if(true)
	  {
		// Makes room for two extra descriptors: with mLength 1 the new array has length 3, trigger
		// is copied to index 0 and count becomes 1, so the appended methods take indexes 1 and 2.
		MethodDescriptor[] methodsNew = new MethodDescriptor[mLength+2];
		for(int i=0; i<mLength; i++)
		  methodsNew[count + i] = methods[i];
		count += mLength;
		// additional methods appended after the generated ones
			 try
			 {
			 // Both lookups share one try, so if setInputValues(int, double) cannot be found,
			 // setInputValueFromVector is not attempted and indexes 1 and 2 both stay null.
			 methodsNew[count] = 
			    new MethodDescriptor(lorridex.func.Multiplexer.class.getMethod("setInputValues", new Class[]{int.class, double.class}));
				 methodsNew[count].setDisplayName("");
			 // Parameter types must match exactly, which is why the DVector class is imported for
			 // this lookup.
			 methodsNew[count + 1] = 
			    new MethodDescriptor(lorridex.func.Multiplexer.class.getMethod("setInputValueFromVector", new Class[]{int.class, DVector.class}));
				 methodsNew[count + 1].setDisplayName("");
				}
				catch(Exception e) { };
		methods = methodsNew;
	  }
	  return methods;
	}

	/**
	 * Returns the bean information of the bean descriptor
	 * @return
	 */
	public BeanDescriptor getBeanDescriptor()
	{
	  return getBdescriptor();
	}

	/**
	 * Returns the descriptors of the properties
	 * @return
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
	  return getPdescriptor();
	}

	/**
	 * Returns the descriptors of the events
	 * @return
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
	  return getEdescriptor();
	}

	/**
	 * Returns the descriptors of the methods
	 * @return
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
	  return getMdescriptor();
	}

	/**
	 * Returns the index of the default property
	 * @return
	 */
	public int getDefaultPropertyIndex()
	{
	  return defaultPropertyIndex;
	}

	/**
	 * Returns the index of the default event
	 * @return
	 */
	public int getDefaultEventIndex()
	{
	  return defaultEventIndex;
	}

	/**
	 * Icon caches shared across instances, filled on first request.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
	/**
	 * The 16x16 color icon is the only kind with a path, so the other three kinds yield null.
	 */
	private static String iconNameC16 = "/lorridex/resources/Multiplexer16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Returns an image of the bean
	 * @param 
	 * iconKind = BeanInfo.ICON_COLOR_16x16               (1)
	 * iconKind = BeanInfo.ICON_COLOR_32x32               (2)
	 * iconKind = BeanInfo.ICON_MONO_16x16                (3)
	 * iconKind = BeanInfo.ICON_MONO_32x32                (4)
	 * @return
	 */
	public java.awt.Image getIcon(int iconKind)
	{
	  Image image = null;
	  // Unrecognized kinds fall through the switch and null is returned.
	  switch(iconKind)
	  {
		case ICON_COLOR_16x16:
			  if(iconNameC16 != null)    
				{
				// A null result from loadImage leaves the cache empty, so the next request tries
				// the load again.
				if(iconColor16 == null)
					iconColor16 = loadImage(iconNameC16);
					image = iconColor16;
				}
			  break;
		case ICON_COLOR_32x32:
			  if(iconNameC32 != null)    
				{
				if(iconColor32 == null)
					iconColor32 = loadImage(iconNameC32);
					image = iconColor32;
				}
			  break;
		case ICON_MONO_16x16:
			  if(iconNameM16 != null)    
				{
				if(iconMono16 == null)
					iconMono16 = loadImage(iconNameM16);
					image = iconMono16;
				}
			  break;
		case ICON_MONO_32x32:
			  if(iconNameM32 != null)    
				{
				if(iconMono32 == null)
					iconMono32 = loadImage(iconNameM32);
					image = iconMono32;
				}
			  break;
	  }	
	  return image;
	}
}
