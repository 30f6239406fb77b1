package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;

/**
 * BeanInfo class for TwoMassSpring view.
 */
public class TwoMassSpringViewBeanInfo extends SimpleBeanInfo {
  /**
   * No customizer class is named for this view.
   */
  private static BeanDescriptor getBdescriptor() {
    BeanDescriptor beanDescriptor = new BeanDescriptor(
        lorridex.views.TwoMassSpringView.class, null);
    return beanDescriptor;
  }

  /**
   * Indices into the property array of length 4. Changing the count means changing both.
   */
  private static final int PROPERTY_depth = 0;
  private static final int PROPERTY_initialValues = 1;
  private static final int PROPERTY_model = 2;
  private static final int PROPERTY_offset = 3;

  // combine all property descriptors
  private static PropertyDescriptor[] getPdescriptor() {
    PropertyDescriptor[] properties = new PropertyDescriptor[4];
    try {
      // An introspection failure prints the trace and leaves the remaining slots null.
      properties[PROPERTY_depth] = new PropertyDescriptor("depth",
          lorridex.views.TwoMassSpringView.class, "getDepth", "setDepth");
      properties[PROPERTY_initialValues] = new PropertyDescriptor("initialValues",
          lorridex.views.TwoMassSpringView.class, "getInitialValues", "setInitialValues");
      // initialValues is edited through DVectorEditor rather than a default editor.
      properties[PROPERTY_initialValues].setPropertyEditorClass(DVectorEditor.class);
      properties[PROPERTY_model] = new PropertyDescriptor("model",
          lorridex.views.TwoMassSpringView.class, "getModel", "setModel");
      // model is hidden from property sheets but keeps both accessors.
      properties[PROPERTY_model].setHidden(true);
      properties[PROPERTY_offset] = new PropertyDescriptor("offset",
          lorridex.views.TwoMassSpringView.class, "getOffset", "setOffset");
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
      // sourceChanged is the listener method. The add and remove method names must exist on
      // TwoMassSpringView, or the descriptor throws and the slot stays null.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor(
          lorridex.views.TwoMassSpringView.class, "triggerListener",
          TriggerListener.class, new String[] { "sourceChanged" },
          "addTriggerListener", "removeTriggerListener");

    }
    catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return eventSets;
  }

  // method descriptors
  private static final int METHOD_restart0 = 0;
  private static final int METHOD_update1 = 1;

  private static MethodDescriptor[] getMdescriptor() {
    MethodDescriptor[] methods = new MethodDescriptor[2];
    try {
      // restart and update are looked up with no parameters. An exception from either is
      // swallowed, leaving that slot and any later one in the try null.
      methods[METHOD_restart0] = new MethodDescriptor(
          lorridex.views.TwoMassSpringView.class.getMethod("restart", new Class[] {}));
      methods[METHOD_restart0].setDisplayName("");
      methods[METHOD_update1] = new MethodDescriptor(
          lorridex.views.TwoMassSpringView.class.getMethod("update", new Class[] {}));
      methods[METHOD_update1].setDisplayName("");
    }
    catch (Exception e) {
    }
    // add "setInitialValue"
    int length = methods.length;
    // Grows the array by one, copies the existing descriptors into the same positions, and appends
    // setInitialValue in the new last slot.
    MethodDescriptor[] methodsNew = new MethodDescriptor[length + 1];
    for (int i = 0; i < length; i++) {
      methodsNew[i] = methods[i];
    }
    try {
      // The signature must be exactly (int, double) for the lookup to succeed. A failure is
      // ignored and the last slot stays null.
      methodsNew[length] = new MethodDescriptor(
          lorridex.views.TwoMassSpringView.class.getMethod("setInitialValue",
              new Class[] { int.class, double.class }));
      methodsNew[length].setDisplayName("");
    }
    catch (Exception e) {
    }
    methods = methodsNew;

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
   * Only the 16x16 color icon has a resource. The other kinds have null names, so getIcon returns
   * null for them.
   */
  private static String iconNameC16 = "/lorridex/resources/TwoMassSpringView16.gif";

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
        // Lazily loaded once and kept in a static field, so later calls and other instances reuse
        // the same image.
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
    // Unrecognized kinds return null.
    default:
      break;
    }

    return image;
  }
}
