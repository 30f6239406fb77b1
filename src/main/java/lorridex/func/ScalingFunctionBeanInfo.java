/*
 * Describes ScalingFunction to JavaBeans introspection so that a builder tool can edit its scaling
 * bounds and its two mode flags. Each public override rebuilds its descriptors through a private
 * static helper. Eleven property slots, two event sets and one method are filled by index
 * constants whose order must match the array lengths. Reflective lookups of accessors, listener
 * registration methods and trigger fail with caught exceptions that leave null slots. The icon is
 * loaded once and then kept in a static field.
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

public class ScalingFunctionBeanInfo
    extends SimpleBeanInfo
{
// +---------------------------------------------------------------------------+
// | names for property descriptors                                            |
// +---------------------------------------------------------------------------+
  private static final int PROPERTY_autoTriggered  = 0;
  private static final int PROPERTY_inputValue     = 1;
  private static final int PROPERTY_inputVector    = 2;
  private static final int PROPERTY_logarithmic    = 3;
  private static final int PROPERTY_outputValue    = 4;
  private static final int PROPERTY_outputVector   = 5;
  private static final int PROPERTY_saturated      = 6;
  /**
   * The property constants run in alphabetical order ignoring case, which is why XMax precedes
   * XMin and both come after saturated.
   */
  private static final int PROPERTY_XMax           = 7;
  private static final int PROPERTY_XMin           = 8;
  private static final int PROPERTY_YMax           = 9;
  private static final int PROPERTY_YMin           = 10;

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
   * Minus one for both defaults means no property or event is preselected in a builder tool.
   */
  private static final int     defaultEventIndex = -1;

  /**
   * This is the only icon path that is set, so getIcon yields an image only for the 16x16 colour
   * kind.
   */
  private static String       iconNameC16 = "/lorridex/resources/ScalingFunction16.gif";
  private static String       iconNameC32 = null;
  private static String       iconNameM16 = null;
  private static String       iconNameM32 = null;

  /**
   * Images are cached here after their first successful load. A null field means either not yet
   * requested or not found.
   */
  private static Image        iconColor16 = null;
  private static Image        iconColor32 = null;
  private static Image        iconMono16  = null;
  private static Image        iconMono32  = null;

  private static BeanDescriptor getBdescriptor()
  {
    // Passing null as the customizer leaves ScalingFunction to be edited through its property
    // sheet alone.
    BeanDescriptor beanDescriptor
      = new BeanDescriptor(lorridex.func.ScalingFunction.class , null);
    return beanDescriptor;
  }

// +--------------------------------------------------------------------------+
// | get information for property descriptors                                 |
// +--------------------------------------------------------------------------+

  private static PropertyDescriptor[] getPdescriptor()
  {
    // The length of eleven must equal the number of PROPERTY_ constants, because each one is used
    // directly as an array index.
    PropertyDescriptor[] properties =
      new PropertyDescriptor[11];

    try
    {
      // If any descriptor below throws IntrospectionException, the remaining slots are never
      // assigned and stay null in the returned array.
      properties[PROPERTY_autoTriggered] =
        new PropertyDescriptor("autoTriggered", lorridex.func.ScalingFunction.class, "isAutoTriggered", "setAutoTriggered");
      properties[PROPERTY_inputValue] =
        new PropertyDescriptor("inputValue", lorridex.func.ScalingFunction.class, null, "setInputValue");
      properties[PROPERTY_inputValue].setHidden(true);
      properties[PROPERTY_inputVector] =
        new PropertyDescriptor("inputVector", lorridex.func.ScalingFunction.class, null, "setInputVector");
      properties[PROPERTY_inputVector].setHidden(true);
      // logarithmic switches evaluate to map Math.log(x) linearly between Math.log(xMin) and
      // Math.log(xMax). The result is finite only when x, xMin and xMax are all positive.
      properties[PROPERTY_logarithmic] =
        new PropertyDescriptor("logarithmic", lorridex.func.ScalingFunction.class, "isLogarithmic", "setLogarithmic");
      // The hidden input and output properties carry values through the function rather than
      // settings. Because each has only a setter or only a getter, they are write-only or
      // read-only.
      properties[PROPERTY_outputValue] =
        new PropertyDescriptor("outputValue", lorridex.func.ScalingFunction.class, "getOutputValue", null);
      properties[PROPERTY_outputValue].setHidden(true);
      properties[PROPERTY_outputVector] =
        new PropertyDescriptor("outputVector", lorridex.func.ScalingFunction.class, "getOutputVector", null);
      properties[PROPERTY_outputVector].setHidden(true);
      // saturated makes evaluate clamp the input into the range from xMin to xMax before scaling.
      // When it is off, inputs outside that range extrapolate along the same line.
      properties[PROPERTY_saturated] =
        new PropertyDescriptor("saturated", lorridex.func.ScalingFunction.class, "isSaturated", "setSaturated");
      // The name XMax matches what introspection derives from getXMax, because names whose first
      // two letters are capitals are not decapitalized.
      properties[PROPERTY_XMax] =
        new PropertyDescriptor("XMax", lorridex.func.ScalingFunction.class, "getXMax", "setXMax");
      properties[PROPERTY_XMin] =
        new PropertyDescriptor("XMin", lorridex.func.ScalingFunction.class, "getXMin", "setXMin");
      properties[PROPERTY_YMax] =
        new PropertyDescriptor("YMax", lorridex.func.ScalingFunction.class, "getYMax", "setYMax");
      // These four bounds drive evaluate. With the defaults xMin -1, xMax 1, yMin 0 and yMax 10,
      // the linear slope is 10/2 = 5 and the offset is 10 - 5*1 = 5, so input 0 gives 5. With
      // saturation on, input 3 is clamped to 1 and gives 10.
      properties[PROPERTY_YMin] =
        new PropertyDescriptor("YMin", lorridex.func.ScalingFunction.class, "getYMin", "setYMin");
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
      // The trigger set registers TriggerListener through addTriggerListener and
      // removeTriggerListener and fires sourceChanged. The constructor throws if either method is
      // absent from ScalingFunction.
      eventSets[EVENT_triggerListener] =
        new EventSetDescriptor(lorridex.func.ScalingFunction.class, "triggerListener", lorridex.event.TriggerListener.class,
       new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
      eventSets[EVENT_vectorListener] =
        new EventSetDescriptor(lorridex.func.ScalingFunction.class, "vectorListener", lorridex.event.VectorListener.class,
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
      // Any exception from getMethod or the descriptor is swallowed by the empty catch, and the
      // slot then stays null.
      methods[METHOD_trigger0] = new MethodDescriptor(lorridex.func.ScalingFunction.class.getMethod("trigger"));
      // The empty display name overrides the method name that a MethodDescriptor would otherwise
      // show.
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
    // Like the three overrides after it, this builds a new descriptor every call instead of
    // returning a shared one.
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
    // For an unrecognised iconKind, no case matches and null is returned.
    Image result = null;

    switch(iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
      {
        if(iconNameC16 != null)
        {
          // The cached field is set only when loadImage succeeds, so a missing resource is looked
          // for again on each request.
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
