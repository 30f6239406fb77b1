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
 * BeanInfo class for Turbine view.
 */
public class TurbineViewBeanInfo extends SimpleBeanInfo {
  /**
   * A null customizer class, so the view has no dedicated customizer.
   */
  private static BeanDescriptor getBdescriptor() {
    BeanDescriptor beanDescriptor = new BeanDescriptor(
        lorridex.views.TurbineView.class, null);
    return beanDescriptor;
  }

  /**
   * Slots in the property array below. They must stay consecutive from 0 and match its length of
   * 6.
   */
  private static final int PROPERTY_depth = 0;
  private static final int PROPERTY_model = 1;
  private static final int PROPERTY_phase = 2;
  private static final int PROPERTY_temperature = 3;
  private static final int PROPERTY_TMax = 4;
  private static final int PROPERTY_TMin = 5;

  // combine all property descriptors
  private static PropertyDescriptor[] getPdescriptor() {
    PropertyDescriptor[] properties = new PropertyDescriptor[6];
    try {
      // If any constructor throws, the trace is printed and the later slots are returned as null.
      properties[PROPERTY_depth] = new PropertyDescriptor("depth",
          lorridex.views.TurbineView.class, "getDepth", "setDepth");
      properties[PROPERTY_model] = new PropertyDescriptor("model",
          lorridex.views.TurbineView.class, "getModel", "setModel");
      // model has both accessors but is hidden from property sheets.
      properties[PROPERTY_model].setHidden(true);
      // phase and temperature are write-only, with null getter names, and hidden. They are only
      // meant to be set from connected beans.
      properties[PROPERTY_phase] = new PropertyDescriptor("phase",
          lorridex.views.TurbineView.class, null, "setPhase");
      properties[PROPERTY_phase].setHidden(true);
      properties[PROPERTY_temperature] = new PropertyDescriptor("temperature",
          lorridex.views.TurbineView.class, null, "setTemperature");
      properties[PROPERTY_temperature].setHidden(true);
      // The Introspector keeps a name starting with two capitals as it is, so "TMax" matches
      // getTMax and setTMax.
      properties[PROPERTY_TMax] = new PropertyDescriptor("TMax",
          lorridex.views.TurbineView.class, "getTMax", "setTMax");
      properties[PROPERTY_TMin] = new PropertyDescriptor("TMin",
          lorridex.views.TurbineView.class, "getTMin", "setTMin");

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
      // Registers sourceChanged as the listener method, with addTriggerListener and
      // removeTriggerListener as its add and remove methods.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor(
          lorridex.views.TurbineView.class, "triggerListener",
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
      // update is found reflectively with no parameters. A failed lookup is ignored and leaves the
      // slot null.
      methods[METHOD_update0] = new MethodDescriptor(
          lorridex.views.TurbineView.class.getMethod("update", new Class[] {}));
      // An empty display name is set explicitly.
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
   * Only the small color icon has a path. The other three names are null, so those icon kinds
   * return null.
   */
  private static String iconNameC16 = "/lorridex/resources/TurbineView16.gif";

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
        // Each icon is loaded once on first request and cached in a static field shared by every
        // instance.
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
    // Any other icon kind yields null.
    default:
      break;
    }

    return image;
  }
}
