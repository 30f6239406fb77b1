/*
 * Publishes ReducePhaseFunction's properties, events, public methods and icon to JavaBeans
 * introspection and builder tools. Each public override of SimpleBeanInfo delegates to a private
 * static builder that constructs a new descriptor array on every call. The PROPERTY_, EVENT_ and
 * METHOD_ constants are the slot positions in those arrays. Accessor, listener and method names
 * are resolved reflectively against ReducePhaseFunction, so a renamed method there turns into a
 * caught exception and a null slot here. Icons are loaded lazily into static fields that all
 * instances share.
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

public class ReducePhaseFunctionBeanInfo
    extends SimpleBeanInfo
{
// +---------------------------------------------------------------------------+
// | names for property descriptors                                            |
// +---------------------------------------------------------------------------+
  private static final int PROPERTY_autoTriggered  = 0;
  private static final int PROPERTY_inputValue     = 1;
  private static final int PROPERTY_inputVector    = 2;
  private static final int PROPERTY_max            = 3;
  private static final int PROPERTY_outputValue    = 4;
  private static final int PROPERTY_outputVector   = 5;

// +---------------------------------------------------------------------------+
// | names for event set descriptors                                           |
// +---------------------------------------------------------------------------+
  private static final int EVENT_triggerListener   = 0;
  private static final int EVENT_vectorListener    = 1;

// +---------------------------------------------------------------------------+
// | names for method descriptors                                              |
// +---------------------------------------------------------------------------+
  private static final int METHOD_trigger0 = 0;

// +---------------------------------------------------------------------------+
// | beans explorer parameters                                                 |
// +---------------------------------------------------------------------------+
  private static final int     defaultPropertyIndex = -1;
  /**
   * Like defaultPropertyIndex above, minus one tells a builder tool that there is no default; any
   * other value would be taken as an index into the array returned by getEventSetDescriptors.
   */
  private static final int     defaultEventIndex = -1;

  /**
   * The leading slash makes this an absolute classpath resource for SimpleBeanInfo.loadImage
   * rather than a path relative to this class's package. Only the 16x16 colour icon has a path, so
   * getIcon returns null for the other three kinds.
   */
  private static String       iconNameC16 = "/lorridex/resources/ReducePhaseFunction16.gif";
  private static String       iconNameC32 = null;
  private static String       iconNameM16 = null;
  private static String       iconNameM32 = null;

  /**
   * These are caches filled on demand by getIcon and shared across instances. A failed load leaves
   * the field null, so the next request tries the load again.
   */
  private static Image        iconColor16 = null;
  private static Image        iconColor32 = null;
  private static Image        iconMono16  = null;
  private static Image        iconMono32  = null;

  private static BeanDescriptor getBdescriptor()
  {
    // A null customizer class means builder tools get no custom editing panel for
    // ReducePhaseFunction, only its property sheet.
    BeanDescriptor beanDescriptor
      = new BeanDescriptor(lorridex.func.ReducePhaseFunction.class , null);
    return beanDescriptor;
  }

// +--------------------------------------------------------------------------+
// | get information for property descriptors                                 |
// +--------------------------------------------------------------------------+

  private static PropertyDescriptor[] getPdescriptor()
  {
    // There are six slots, one for each PROPERTY_ constant, and the constants follow alphabetical
    // property order. Adding a property therefore means renumbering the constants and growing this
    // length together.
    PropertyDescriptor[] properties =
      new PropertyDescriptor[6];

    try
    {
      // The constructor throws IntrospectionException if a named accessor is missing or the getter
      // and setter types disagree. The catch below then returns the array with this slot and every
      // later slot still null.
      properties[PROPERTY_autoTriggered] =
        new PropertyDescriptor("autoTriggered", lorridex.func.ReducePhaseFunction.class, "isAutoTriggered", "setAutoTriggered");
      // A null read method makes inputValue write-only. setHidden keeps it off property sheets
      // without removing it from introspection.
      properties[PROPERTY_inputValue] =
        new PropertyDescriptor("inputValue", lorridex.func.ReducePhaseFunction.class, null, "setInputValue");
      properties[PROPERTY_inputValue].setHidden(true);
      properties[PROPERTY_inputVector] =
        new PropertyDescriptor("inputVector", lorridex.func.ReducePhaseFunction.class, null, "setInputVector");
      properties[PROPERTY_inputVector].setHidden(true);
      // After the hidden inputs, max is, with autoTriggered, one of only two properties that a
      // property sheet shows for editing.
      properties[PROPERTY_max] =
        new PropertyDescriptor("max", lorridex.func.ReducePhaseFunction.class, "getMax", "setMax");
      // outputValue and outputVector are read-only because their write method is null, which
      // mirrors the write-only inputs. They are hidden in the same way.
      properties[PROPERTY_outputValue] =
        new PropertyDescriptor("outputValue", lorridex.func.ReducePhaseFunction.class, "getOutputValue", null);
      properties[PROPERTY_outputValue].setHidden(true);
      properties[PROPERTY_outputVector] =
        new PropertyDescriptor("outputVector", lorridex.func.ReducePhaseFunction.class, "getOutputVector", null);
      properties[PROPERTY_outputVector].setHidden(true);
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
      // Each event set binds a listener interface, the single listener method fired on it, and the
      // add and remove registration methods on ReducePhaseFunction. An unresolvable name throws,
      // which leaves this slot and any later one null.
      eventSets[EVENT_triggerListener] =
        new EventSetDescriptor(lorridex.func.ReducePhaseFunction.class, "triggerListener", lorridex.event.TriggerListener.class,
       new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
      eventSets[EVENT_vectorListener] =
        new EventSetDescriptor(lorridex.func.ReducePhaseFunction.class, "vectorListener", lorridex.event.VectorListener.class,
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
      new MethodDescriptor[1];
      
    try 
    {
      // getMethod finds only a public, no-argument trigger, including an inherited one. The empty
      // catch swallows any lookup failure and returns the array with this slot null.
      methods[METHOD_trigger0] = new MethodDescriptor(lorridex.func.ReducePhaseFunction.class.getMethod("trigger"));
      // An empty display name replaces the default, which a MethodDescriptor takes from the method
      // name.
      methods[METHOD_trigger0].setDisplayName("");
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
    // Nothing is cached here, so every call returns fresh descriptor objects and a fresh array,
    // and callers may modify what they receive.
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
    // result stays null when iconKind is not one of the four BeanInfo icon constants, and when the
    // requested kind has no resource path.
    Image result = null;

    switch(iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
      {
        if(iconNameC16 != null)
        {
          // The image is loaded only on the first request. loadImage returns null when the
          // resource cannot be found, so a missing image is looked up again on each later call.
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
