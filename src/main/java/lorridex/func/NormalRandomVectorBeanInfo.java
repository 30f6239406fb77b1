/*
 * Describes NormalRandomVector to JavaBeans introspection: seven properties, the trigger and
 * vector event sets, the inform and trigger methods, and a 16x16 icon. Each public getter
 * delegates to a private static builder that fills a fixed-size array at the constant slots,
 * resolving accessor and listener names by reflection. A failed lookup is caught and leaves null
 * slots, and the icon is loaded into a static cache on first request.
 */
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
 * BeanInfo class for lorridex.func.NormalRandomVector
 */
public class NormalRandomVectorBeanInfo extends SimpleBeanInfo
{
	// Properties
	private static final int PROPERTY_autoTriggered     = 0;
	/**
	 * Seven property slots, 0 to 6, in alphabetical order of property name, matching the array of
	 * size 7.
	 */
	private static final int PROPERTY_mean              = 1;
	private static final int PROPERTY_outputSize        = 2;
	private static final int PROPERTY_outputVector      = 3;
	private static final int PROPERTY_randomize         = 4;
	private static final int PROPERTY_seed              = 5;
	private static final int PROPERTY_standardDeviation = 6;

	// Events 
	private static final int EVENT_triggerListener      = 0;
	private static final int EVENT_vectorListener       = 1;
	/**
	 * A value of -1 tells introspection that no default event or property is named.
	 */
	private static final int defaultEventIndex          = -1;
	private static final int defaultPropertyIndex       = -1;

	// Methods 
	private static final int METHOD_inform0             = 0;
	/**
	 * Method slots: inform at 0 and trigger at 1; no extra methods are appended for this bean.
	 */
	private static final int METHOD_trigger1            = 1;

	// Bean descriptor, properties, events, methods
	// --------------------------------------------
	private static BeanDescriptor getBdescriptor()
	{
		// The null customizer class means no dedicated customizer is supplied.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.NormalRandomVector.class, null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor()
	{
		PropertyDescriptor[] properties = 
			new PropertyDescriptor[7];
		// A missing or mismatched accessor throws IntrospectionException here, leaving that slot
		// and all later ones null.
		try
		{
			properties[PROPERTY_autoTriggered] = 
				new PropertyDescriptor("autoTriggered", lorridex.func.NormalRandomVector.class,
				"isAutoTriggered", "setAutoTriggered");
			// Editing mean or standardDeviation in a property sheet calls setMean or
			// setStandardDeviation, each of which stores the value and then calls trigger().
			properties[PROPERTY_mean] = 
				new PropertyDescriptor("mean", lorridex.func.NormalRandomVector.class,
				"getMean", "setMean");
			// outputSize, randomize and seed use accessors not declared in NormalRandomVector
			// itself, so they must come from its superclass chain.
			properties[PROPERTY_outputSize] = 
				new PropertyDescriptor("outputSize", lorridex.func.NormalRandomVector.class,
				"getOutputSize", "setOutputSize");
			// outputVector is read-only and hidden.
			properties[PROPERTY_outputVector] = 
				new PropertyDescriptor("outputVector",
					lorridex.func.NormalRandomVector.class,
					"getOutputVector",
					null);
			properties[PROPERTY_outputVector].setHidden(true);
			properties[PROPERTY_randomize] = 
				new PropertyDescriptor("randomize", lorridex.func.NormalRandomVector.class,
				"isRandomize", "setRandomize");
			properties[PROPERTY_seed] = 
				new PropertyDescriptor("seed", lorridex.func.NormalRandomVector.class,
				"getSeed", "setSeed");
			properties[PROPERTY_standardDeviation] = 
				new PropertyDescriptor("standardDeviation", lorridex.func.NormalRandomVector.class,
				"getStandardDeviation", "setStandardDeviation");
		}
		catch(IntrospectionException e)
		{
			e.printStackTrace();
		}
		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor()
	{
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

		try
		{
			// Two event sets, trigger and vector, each resolved through its add and remove methods
			// on the bean class.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.NormalRandomVector.class,
                "triggerListener", TriggerListener.class, new String[]{ "sourceChanged" }, "addTriggerListener", "removeTriggerListener");
			eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.NormalRandomVector.class,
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
	  // Both lookups sit in one try, so a failure on inform() also skips trigger(), and each
	  // unfilled slot stays null.
	  MethodDescriptor[] methods = new MethodDescriptor[2];
	  try
	  {
		// inform() is not declared in NormalRandomVector, so getMethod finds it only if it is
		// public in a superclass.
		methods[METHOD_inform0] = 
			new MethodDescriptor(lorridex.func.NormalRandomVector.class.getMethod("inform"));
		methods[METHOD_inform0].setDisplayName("");
		methods[METHOD_trigger1] = 
			new MethodDescriptor(lorridex.func.NormalRandomVector.class.getMethod("trigger"));
		methods[METHOD_trigger1].setDisplayName("");
	  }
	  catch(Exception e) { };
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
	 * Only the 16x16 color kind has a resource path; requests for the other three kinds return
	 * null.
	 */
	private static String iconNameC16 = "/lorridex/resources/NormalRandomVector16.gif";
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
	  // An unrecognized iconKind matches no case, so null is returned.
	  switch(iconKind)
	  {
		case ICON_COLOR_16x16:
			  if(iconNameC16 != null)    
				{
				// A null result from loadImage keeps the cache empty, so the load is retried on
				// the next call.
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
