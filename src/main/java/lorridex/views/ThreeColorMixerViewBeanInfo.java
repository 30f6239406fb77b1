package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * BeanInfo class for ThreeColorMixer view.
 */
public class ThreeColorMixerViewBeanInfo extends SimpleBeanInfo {
  /**
   * A null customizer class, so the bean has no dedicated customizer.
   */
  private static BeanDescriptor getBdescriptor() {
    BeanDescriptor beanDescriptor = new BeanDescriptor(
        lorridex.views.ThreeColorMixerView.class, null);
    return beanDescriptor;
  }

  /**
   * Each index is the slot of that property in the array built below, so the values must run 0 to
   * 2 with no gaps.
   */
  private static final int PROPERTY_depth = 0;
  private static final int PROPERTY_model = 1;
  private static final int PROPERTY_radius = 2;

  // combine all property descriptors
  private static PropertyDescriptor[] getPdescriptor() {
    PropertyDescriptor[] properties = new PropertyDescriptor[3];
    try {
      // If any descriptor throws, the trace is printed and the remaining slots stay null in the
      // returned array.
      properties[PROPERTY_depth] = new PropertyDescriptor("depth",
          lorridex.views.ThreeColorMixerView.class, "getDepth", "setDepth");
      // Write-only property: the null getter name means no read method. Hidden keeps it out of
      // property sheets.
      properties[PROPERTY_model] = new PropertyDescriptor("model",
          lorridex.views.ThreeColorMixerView.class, null, "setModel");
      properties[PROPERTY_model].setHidden(true);
      properties[PROPERTY_radius] = new PropertyDescriptor("radius",
          lorridex.views.ThreeColorMixerView.class, "getRadius", "setRadius");

    }
    catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return properties;
  }

  // event descriptors
  private static final int EVENT_triggerListener = 0;

  private static EventSetDescriptor[] getEdescriptor() {
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // Fired through sourceChanged, with listeners registered by addTriggerListener and removed
      // by removeTriggerListener.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor(
          lorridex.views.ThreeColorMixerView.class, "triggerListener",
          TriggerListener.class, new String[] { "sourceChanged" },
          "addTriggerListener", "removeTriggerListener");

    }
    catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return eventSets;
  }

  // method descriptors
  private static final int METHOD_update0 = 0;

  private static MethodDescriptor[] getMdescriptor() {
    MethodDescriptor[] methods = new MethodDescriptor[1];
    try {
      // Looked up reflectively by name with no parameters. Any exception is swallowed and the slot
      // stays null.
      methods[METHOD_update0] = new MethodDescriptor(
          lorridex.views.ThreeColorMixerView.class.getMethod("update", new Class[] {}));
      methods[METHOD_update0].setDisplayName("");
    }
    catch (Exception e) {
    }
    return methods;
  }

  // here starts the generic part!

  private static final int defaultPropertyIndex = -1;

  private static final int defaultEventIndex = -1;

  /**
   * Gets the bean's BeanDescriptor.
   * 
   * @return BeanDescriptor describing the editable properties of this bean. May
   *         return null if the information should be obtained by automatic
   *         analysis.
   */
  public BeanDescriptor getBeanDescriptor() {
    return getBdescriptor();
  }

  /**
   * Gets the bean's PropertyDescriptors.
   * 
   * @return An array of PropertyDescriptors describing the editable properties
   *         supported by this bean. May return null if the information should
   *         be obtained by automatic analysis.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    return getPdescriptor();
  }

  /**
   * Gets the bean's EventSetDescriptors.
   * 
   * @return An array of EventSetDescriptors describing the kinds of events
   *         fired by this bean. May return null if the information should be
   *         obtained by automatic analysis.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    return getEdescriptor();
  }

  /**
   * * Gets the bean's MethodDescriptors.
   * 
   * @return An array of MethodDescriptors describing the methods implemented by
   *         this bean. May return null if the information should be obtained by
   *         automatic analysis.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    return getMdescriptor();
  }

  /**
   * A bean may have a "default" property that is the property that will mostly
   * commonly be initially chosen for update by human's who are customizing the
   * bean.
   * 
   * @return Index of default property in the PropertyDescriptor array returned
   *         by getPropertyDescriptors.
   *         <P>
   *         Returns -1 if there is no default property.
   */
  public int getDefaultPropertyIndex() {
    return defaultPropertyIndex;
  }

  /**
   * A bean may have a "default" event that is the event that will mostly
   * commonly be used by human's when using the bean.
   * 
   * @return Index of default event in the EventSetDescriptor array returned by
   *         getEventSetDescriptors.
   *         <P>
   *         Returns -1 if there is no default event.
   */
  public int getDefaultEventIndex() {
    return defaultEventIndex;
  }

  /**
   * Only the 16x16 color icon has a resource path. The other kinds have null names, so getIcon
   * returns null for them.
   */
  private static String iconNameC16 = "/lorridex/resources/ThreeColorMixerView16.gif";

  private static String iconNameC32 = null;

  private static String iconNameM16 = null;

  private static String iconNameM32 = null;

  private static Image iconColor16 = null;

  private static Image iconColor32 = null;

  private static Image iconMono16 = null;

  private static Image iconMono32 = null;

  /**
   * This method returns an image object that can be used to represent the
   * bean in toolboxes, toolbars, etc...
   */
  public Image getIcon(int iconKind) {
    Image image = null;
    switch (iconKind) {
    case ICON_COLOR_16x16:
      if (iconNameC16 != null) {
        // Loaded on first request and then cached in a static field, so all instances of this
        // class share one image.
        if (iconColor16 == null) {
          iconColor16 = loadImage(iconNameC16);
        }
        image = iconColor16;
      }
      break;
    case ICON_COLOR_32x32:
      if (iconNameC32 != null) {
        if (iconColor32 == null) {
          iconColor32 = loadImage(iconNameC32);
        }
        image = iconColor32;
      }
      break;
    case ICON_MONO_16x16:
      if (iconNameM16 != null) {
        if (iconMono16 == null) {
          iconMono16 = loadImage(iconNameM16);
        }
        image = iconMono16;
      }
      break;
    case ICON_MONO_32x32:
      if (iconNameM32 != null) {
        if (iconMono32 == null) {
          iconMono32 = loadImage(iconNameM32);
        }
        image = iconMono32;
      }
      break;
    // Unknown icon kinds also give null.
    default:
      break;
    }

    return image;
  }
}
