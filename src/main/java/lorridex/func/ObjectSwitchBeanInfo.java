/*
 * Describes ObjectSwitch to JavaBeans introspection: four properties, a single trigger event set,
 * no method descriptors, and a 16x16 icon. Each public getter delegates to a private static
 * builder that fills a fixed-size array at the constant slots, resolving names by reflection and
 * leaving null slots when a lookup fails. The icon is loaded into a static cache on first request.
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

/**
 * BeanInfo class for <code>ObjectSwitch</code>
 * @see lorridex.func.ObjectSwitch
 */
public class ObjectSwitchBeanInfo extends SimpleBeanInfo
{
	// Properties
	private static final int PROPERTY_activeObject      = 0;
	/**
	 * Four property slots, 0 to 3, in alphabetical order of property name, matching the array of
	 * size 4.
	 */
	private static final int PROPERTY_allObjects        = 1;
	private static final int PROPERTY_autoTriggered     = 2;
	private static final int PROPERTY_selectedInput     = 3;

    // Events 
    private static final int EVENT_triggerListener      = 0;
	/**
	 * A value of -1 tells introspection that no default event or property is named.
	 */
	private static final int defaultEventIndex          = -1;
	private static final int defaultPropertyIndex       = -1;

	// Bean descriptor, properties, events, methods
	// --------------------------------------------
	private static BeanDescriptor getBdescriptor()
	{
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.ObjectSwitch.class, null);
		return beanDescriptor;
	}

	private static PropertyDescriptor[] getPdescriptor()
	{
		PropertyDescriptor[] properties = 
			new PropertyDescriptor[4];
		try
		{
			// activeObject is read-only and hidden; getActiveObject returns
			// objectList[selectedInput], so reading it before setAllObjects has supplied a list,
			// or with selectedInput outside the list, throws at run time.
			properties[PROPERTY_activeObject] = 
				new PropertyDescriptor("activeObject",
					lorridex.func.ObjectSwitch.class,
					"getActiveObject",
					null);
			properties[PROPERTY_activeObject].setHidden(true);
			// Setting allObjects through this descriptor also calls setSelectedInput(0), so the
			// first object becomes active and, when autoTriggered is on, listeners are informed.
			properties[PROPERTY_allObjects] = 
				new PropertyDescriptor("allObjects", lorridex.func.ObjectSwitch.class,
				"getAllObjects", "setAllObjects");
			properties[PROPERTY_autoTriggered] = 
				new PropertyDescriptor("autoTriggered", lorridex.func.ObjectSwitch.class,
				"isAutoTriggered", "setAutoTriggered");
			// setSelectedInput stores the index as given; only when autoTriggered is true does it
			// call inform().
			properties[PROPERTY_selectedInput] = 
				new PropertyDescriptor("selectedInput", lorridex.func.ObjectSwitch.class,
				"getSelectedInput", "setSelectedInput");
		}
		catch(IntrospectionException e)
		{
			e.printStackTrace();
		}
		return properties;
	}

	private static EventSetDescriptor[] getEdescriptor()
	{
		// The single event set is the trigger listener; ObjectSwitch has no vector listener entry.
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try
		{
			eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.ObjectSwitch.class,
			"triggerListener", TriggerListener.class, new String[]{ "sourceChanged" }, "addTriggerListener", "removeTriggerListener");
		}
		catch(IntrospectionException e)
		{
			e.printStackTrace();
		}
		return eventSets;
	}

	private static MethodDescriptor[] getMdescriptor()
	{
	  // Returns a zero-length array rather than null, so this class supplies no method
	  // descriptors.
	  MethodDescriptor[] methods = new MethodDescriptor[0];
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
	 * Only the 16x16 color kind has a resource path; the other three kinds return null.
	 */
	private static String iconNameC16 = "/lorridex/resources/ObjectSwitch16.gif";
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
