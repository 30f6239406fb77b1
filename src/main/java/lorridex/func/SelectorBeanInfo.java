/*
 * Describes Selector to JavaBeans introspection, including custom property editors for its index
 * and outputVector properties. Each public override delegates to a private static builder that
 * fills a descriptor array slot by slot using the index constants. Names of accessors, listener
 * methods and public methods are resolved reflectively against Selector. A lookup that fails is
 * caught and leaves null slots. A single colour icon is loaded lazily into a static cache.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SelectorBeanInfo
    extends SimpleBeanInfo
{
// +---------------------------------------------------------------------------+
// | names for property descriptors                                            |
// +---------------------------------------------------------------------------+
  private static final int PROPERTY_autoTriggered  = 0;
  /**
   * The property slots follow alphabetical property order, and the count of six matches the array
   * length in getPdescriptor.
   */
  private static final int PROPERTY_index          = 1;
  private static final int PROPERTY_inputLength    = 2;
  private static final int PROPERTY_inputVector    = 3;
  private static final int PROPERTY_outputLength   = 4;
  private static final int PROPERTY_outputVector   = 5;

// +---------------------------------------------------------------------------+
// | names for event set descriptors                                           |
// +---------------------------------------------------------------------------+
  private static final int EVENT_triggerListener   = 0;
  private static final int EVENT_vectorListener    = 1;

// +---------------------------------------------------------------------------+
// | names for method descriptors                                              |
// +---------------------------------------------------------------------------+
  private static final int METHOD_singleInputValue0 = 0;
  /**
   * The method slots are alphabetical too, and getMdescriptor allocates exactly two entries to
   * match.
   */
  private static final int METHOD_trigger1 = 1;

// +---------------------------------------------------------------------------+
// | beans explorer parameters                                                 |
// +---------------------------------------------------------------------------+
  private static final int     defaultPropertyIndex = -1;
  /**
   * Minus one tells a builder tool that there is no default event set, just as
   * defaultPropertyIndex does for properties.
   */
  private static final int     defaultEventIndex = -1;

  /**
   * Resolved from the classpath root because of the leading slash. No 32x32 or monochrome icon is
   * named, so those kinds yield null.
   */
  private static String       iconNameC16 = "/lorridex/resources/Selector16.gif";
  private static String       iconNameC32 = null;
  private static String       iconNameM16 = null;
  private static String       iconNameM32 = null;

  /**
   * Static caches shared by every instance, each filled on its first successful load in getIcon.
   */
  private static Image        iconColor16 = null;
  private static Image        iconColor32 = null;
  private static Image        iconMono16  = null;
  private static Image        iconMono32  = null;

  private static BeanDescriptor getBdescriptor()
  {
    // With no customizer class given, Selector is edited only through the property editors set up
    // in getPdescriptor.
    BeanDescriptor beanDescriptor
      = new BeanDescriptor(lorridex.func.Selector.class , null);
    return beanDescriptor;
  }

// +--------------------------------------------------------------------------+
// | get information for property descriptors                                 |
// +--------------------------------------------------------------------------+

  private static PropertyDescriptor[] getPdescriptor()
  {
    // A failure in any constructor below leaves this slot and all later slots null in the returned
    // array.
    PropertyDescriptor[] properties =
      new PropertyDescriptor[6];

    try
    {
      properties[PROPERTY_autoTriggered] =
        new PropertyDescriptor("autoTriggered", lorridex.func.Selector.class, "isAutoTriggered", "setAutoTriggered");
      properties[PROPERTY_index] =
        new PropertyDescriptor("index", lorridex.func.Selector.class, "getIndex", "setIndex");
      // This editor from lorridex.editors replaces the default one for the index property.
      properties[PROPERTY_index].setPropertyEditorClass(lorridex.editors.ArrayOfIntEditor.class);
      // inputLength and outputLength are read-write and visible, so a property sheet lists them
      // together with index and autoTriggered.
      properties[PROPERTY_inputLength] =
        new PropertyDescriptor("inputLength", lorridex.func.Selector.class, "getInputLength", "setInputLength");
      // inputVector has both a getter and a setter but is still hidden, so builder tools omit it
      // from property sheets.
      properties[PROPERTY_inputVector] =
        new PropertyDescriptor("inputVector", lorridex.func.Selector.class, "getInputVector", "setInputVector");
      properties[PROPERTY_inputVector].setHidden(true);
      properties[PROPERTY_outputLength] =
        new PropertyDescriptor("outputLength", lorridex.func.Selector.class, "getOutputLength", "setOutputLength");
      properties[PROPERTY_outputVector] =
        new PropertyDescriptor("outputVector", lorridex.func.Selector.class, "getOutputVector", "setOutputVector");
      // outputVector remains visible and is edited with DVectorEditor from lorridex.editors in
      // place of the default editor for its type.
      properties[PROPERTY_outputVector].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
    }
    catch(IntrospectionException e)
    {
      e.printStackTrace();
    }

    return properties;
  }

// +--------------------------------------------------------------------------+
// | get information for event set descriptors                                  |
// +--------------------------------------------------------------------------+

  private static EventSetDescriptor[] getEdescriptor()
  {
    EventSetDescriptor[] eventSets =
      new EventSetDescriptor[2];

    try
    {
      // Each event set needs Selector to expose matching add and remove methods for the listener
      // interface. The named listener method must also exist on that interface, or
      // IntrospectionException is thrown.
      eventSets[EVENT_triggerListener] =
        new EventSetDescriptor(lorridex.func.Selector.class, "triggerListener", lorridex.event.TriggerListener.class,
       new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
      eventSets[EVENT_vectorListener] =
        new EventSetDescriptor(lorridex.func.Selector.class, "vectorListener", lorridex.event.VectorListener.class,
       new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
    }
    catch(IntrospectionException e)
    {
      e.printStackTrace();
      }

    return eventSets;
  }

// +--------------------------------------------------------------------------+
// | get information for method descriptors                                   |
// +--------------------------------------------------------------------------+

  private static MethodDescriptor[] getMdescriptor() 
  {
    MethodDescriptor[] methods =
      new MethodDescriptor[2];
      
    try 
    {
      // getMethod matches exact parameter types, so only singleInputValue(int, double) is found.
      // If this lookup throws, the catch skips the trigger lookup as well and both slots stay
      // null.
      methods[METHOD_singleInputValue0] = new MethodDescriptor(lorridex.func.Selector.class.getMethod("singleInputValue", new Class[] {int.class, double.class}));
      methods[METHOD_singleInputValue0].setDisplayName("");
      methods[METHOD_trigger1] = new MethodDescriptor(lorridex.func.Selector.class.getMethod("trigger"));
      // Both method descriptors get an empty display name in place of the method name.
      methods[METHOD_trigger1].setDisplayName("");
   }
    catch(Exception e) 
    {}
    
    return methods;
  }

// +--------------------------------------------------------------------------+
// | overridden methods                                                       |
// +--------------------------------------------------------------------------+
  public BeanDescriptor getBeanDescriptor()
  {
    // Each override builds new descriptors on every call, so a caller changing one array does not
    // affect the next call.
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

  public Image getIcon(int iconKind)
  {
    // Returns null for kinds outside the four BeanInfo constants or without a configured path.
    Image result = null;

    switch(iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
      {
        if(iconNameC16 != null)
        {
          // The image is loaded on first use. A null from loadImage keeps the cache empty, and the
          // load is retried next time.
          if(iconColor16 == null) 
            iconColor16 = loadImage(iconNameC16);

          result = iconColor16;
        }
        break;
      }
      case BeanInfo.ICON_COLOR_32x32:
      {
        if(iconNameC32 != null)
        {
          if(iconColor32 == null) 
            iconColor32 = loadImage(iconNameC32);

          result = iconColor32;
        }
        break;
      }
      case BeanInfo.ICON_MONO_16x16:
      {
        if(iconNameM16 != null)
        {
          if(iconMono16 == null) 
            iconMono16 = loadImage(iconNameM16);

          result = iconMono16;
        }
        break;
      }
      case BeanInfo.ICON_MONO_32x32:
      {
        if(iconNameM32 != null)
        {
          if(iconMono32 == null) 
            iconMono32 = loadImage(iconNameM32);

          result = iconMono32;
        }
        break;
      }
    }

    return result;
  }

}
