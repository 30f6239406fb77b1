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
 * Beaninfo for class <code>GridView</code>.
 */
public class GridViewBeanInfo extends SimpleBeanInfo {

  /**
   * Slot indices into the descriptor arrays below. The property slots follow the alphabetical
   * order of the names.
   */
  private static final int EVENT_triggerListener = 0;
  private static final int METHOD_update0 = 0;
  private static final int PROPERTY_blowUp = 0;
  private static final int PROPERTY_colors = 1;
  private static final int PROPERTY_depth = 2;
  private static final int PROPERTY_infiniteScale = 3;
  private static final int PROPERTY_maxVal = 4;
  private static final int PROPERTY_minVal = 5;
  private static final int PROPERTY_model = 6;
  private static final int PROPERTY_scale = 7;
  private static final int PROPERTY_showBoundary = 8;
  /**
   * Icons are loaded on first request and cached in these static fields, which every instance of
   * this BeanInfo shares.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  /**
   * Only the 16x16 color icon has a resource path. The other kinds return null from getIcon.
   */
  private static String iconNameC16 = "/lorridex/resources/GridView16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  /**
   * -1 tells builder tools there is no default property or event.
   */
  private static final int defaultPropertyIndex = -1;
  private static final int defaultEventIndex = -1;

  /**
   * Gets the bean's <code>BeanDescriptor</code>s.
   *
   * @return BeanDescriptor describing the editable properties of this bean.
   */
  private static BeanDescriptor getBdescriptor() {
    // A null customizer class leaves tools with their generic property sheet.
    BeanDescriptor beanDescriptor = new BeanDescriptor(GridView.class, null);

    return beanDescriptor;
  }

  /**
   * Gets the bean's <code>PropertyDescriptor</code>s.
   *
   * @return An array of PropertyDescriptors describing the editable
   *               properties supported by this bean.
   */
  private static PropertyDescriptor[] getPdescriptor() {
    // Length 9 must match PROPERTY_blowUp through PROPERTY_showBoundary (0 to 8). Adding a
    // property means adding a constant and growing this array.
    PropertyDescriptor[] properties = new PropertyDescriptor[9];

    // If a getter or setter name is not found on GridView, the stack trace is printed and this
    // slot and all later ones stay null.
    try {
      // Boolean properties use the is-prefixed getter names.
      properties[PROPERTY_blowUp] = new PropertyDescriptor("blowUp",
          GridView.class, "isBlowUp", "setBlowUp");

      properties[PROPERTY_colors] = new PropertyDescriptor("colors",
          GridView.class, "getColors", "setColors");

      properties[PROPERTY_depth] = new PropertyDescriptor("depth",
          GridView.class, "getDepth", "setDepth");

      properties[PROPERTY_infiniteScale] = new PropertyDescriptor("infiniteScale",
          GridView.class, "isInfiniteScale", "setInfiniteScale");

      properties[PROPERTY_maxVal] = new PropertyDescriptor("maxVal",
          GridView.class, "getMaxVal", "setMaxVal");

      properties[PROPERTY_minVal] = new PropertyDescriptor("minVal",
          GridView.class, "getMinVal", "setMinVal");

      properties[PROPERTY_model] = new PropertyDescriptor("model",
          GridView.class, "getModel", "setModel");
      // Hidden, so property sheets do not list the model property.
      properties[PROPERTY_model].setHidden(true);

      properties[PROPERTY_scale] = new PropertyDescriptor("scale",
          GridView.class, "getScale", "setScale");

      properties[PROPERTY_showBoundary] = new PropertyDescriptor("showBoundary",
          GridView.class, "isShowBoundary", "setShowBoundary");

    } catch (IntrospectionException e) { e.printStackTrace(); }

    return properties;
  }

  /**
   * Gets the bean's <code>EventSetDescriptor</code>s.
   *
   * @return An array of EventSetDescriptors describing the kinds of 
   *               events fired by this bean.
   */
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

    try {
      // The add and remove method names must exist on GridView and take a TriggerListener.
      // sourceChanged is the only listener method reported.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor(
          GridView.class, "triggerListener",
          TriggerListener.class, new String[] {"sourceChanged"},
          "addTriggerListener", "removeTriggerListener");
    } catch (IntrospectionException e) { e.printStackTrace(); }

    return eventSets;
  }

  /**
   * Gets the bean's <code>MethodDescriptor</code>s.
   *
   * @return An array of MethodDescriptors describing the methods 
   *               implemented by this bean.
   */
  private static MethodDescriptor[] getMdescriptor() {
    // Length 1: only the public no-argument update method is published.
    MethodDescriptor[] methods = new MethodDescriptor[1];

    // Any failure here, including a missing update method, is swallowed without output and leaves
    // the slot null.
    try {
      methods[METHOD_update0] = new MethodDescriptor(GridView.class.
          getMethod("update", new Class[] {}));
      methods[METHOD_update0].setDisplayName("");
    } catch (Exception e) {}

    return methods;
  }

  /**
   * A bean always has a <code>BeanDescriptor</code> that supplies information
   * about the bean as a whole, including the bean's name and
   * displayName, its class, and some text and icon descriptions.
   * This method could return null if you didn't want to supply any
   * overall bean-level information.
   *
   * @return A BeanDescriptor providing overall information about the bean,
   *           including the Java class defining the bean's implementation.
   */
  public BeanDescriptor getBeanDescriptor() {
    return getBdescriptor();
  }

  /**
   * Returns an array of PropertyDescriptors describing the editable
   * properties supported by this bean.  If none of the bean's
   * properties are editable, this method should return null.
   * <p>
   * Each PropertyDescriptor can be created either by calling one of the
   * following constructors:<br>
   * PropertyDescriptor(String propertyName, Class beanClass);<br>
   * PropertyDescriptor(String propertyName, Class beanClass, 
   * String getMethodName, String setMethodName);<br>
   * or by calling the simplest PropertyDescriptor constructor,
   * PropertyDescriptor(String propertyName, Method getter, Method setter);
   * which uses java.lang.reflect.Method objects.
   *
   * @return Array of PropertyDescriptors describing the editable 
   *         properties supported by the target bean.  If none of
   *         the bean's properties are editable, returns null.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // The array is rebuilt on every call, so each caller gets its own array and descriptors.
    return getPdescriptor();
  }

  /**
   * Returns an array of EventSetDescriptors describing the kinds of 
   * events fired by this bean.  If none of the bean's events are
   * editable, this method should return null.
   * <p>
   * Each EventSetDescriptor can be created either by calling one of
   * the following constructors:<br>
   * EventSetDescriptor(String eventSetName, Class listenerType,
   * Method[] listenerMethods, Method addEventListenerMethod,
   * Method removeEventListenerMethod);<br>
   * or by calling one of its convenience equivalents:<br>
   * EventSetDescriptor(String eventSetName, Class listenerType, 
   * String[] listenerMethodNames, String addEventListenerMethodName, 
   * String removeEventListenerMethodName);
   * <p>
   * You can, optionally, set the event listener's name by calling
   * EventSetDescriptor.setDisplayName("name"), or specify the name of the
   * addEventListener method by calling EventSetDescriptor.setAddMethodName
   * ("method"). 
   * <p>
   * The composite returned by this method is shared and should not be modified.
   *
   * @return A composite that contains an array of EventSetDescriptor,
   *         each describing a particular kind of event handled by the 
   *         target bean.  If none of the bean's event can be listened for,
   *         returns null.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    return getEdescriptor();
  }

  /**
   * Returns an array of MethodDescriptors describing the methods 
   * implemented by this bean.  If none of the bean's methods are
   * editable, this method should return null.
   *
   * @return A composite array of MethodDescriptors describing the methods 
   *         implemented by the target bean.  If none of the bean's
   *         methods are accessible, returns null.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    return getMdescriptor();
  }

    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by human's who are 
     * customizing the bean.
     *
     * @return Index of the default property in the PropertyDescriptor 
     *         array returned by getPropertyDescriptors.
     * <P>    Returns -1 if there is no default property.
     */
  public int getDefaultPropertyIndex() {
    return defaultPropertyIndex;
  }

  /**
   * A bean may have a "default" event that is the event that will
   * mostly commonly be used by human's when using the bean. 
   *
   * @return Index of the default event in the EventSetDescriptor array
   *         returned by getEventSetDescriptors.
   * <P>    Returns -1 if there is no default event.
   */
  public int getDefaultEventIndex() {
    return defaultEventIndex;
  }

  /**
   * This method returns an image object that can be used to
   * represent the bean in toolboxes, toolbars, etc.   Icon images
   * will typically be GIFs, but may in future include other formats.
   * <p>
   * Beans aren't required to provide icons and may return null from
   * this method.
   * <p>
   * There are four possible flavors of icons (16x16 color,
   * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
   * support a single icon we recommend supporting 16x16 color.  
   * <p>
   * We recommend that icons have a "transparent" background
   * so they can be rendered onto an existing background.
   *
   * @param iconKind The kind of icon requested.  This should be 
   *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
   *    ICON_MONO_16x16, or ICON_MONO_32x32.
   * @return An image object representing the requested icon.  May
   *    return null if no suitable icon is available.
   */
  public Image getIcon(int iconKind) {
    Image image = null;

    // Each case loads its image at most once while the load succeeds. If loadImage returns null,
    // the field stays null and the next call tries again. An iconKind outside the four constants
    // returns null.
    switch (iconKind) {
      case ICON_COLOR_16x16:
        if (iconNameC16 != null) {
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
    }

    return image;
  }
}
