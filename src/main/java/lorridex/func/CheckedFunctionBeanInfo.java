/*
 * Supplies JavaBeans metadata for CheckedFunction: its bean descriptor, eight properties, the
 * vector listener event set, three public methods and a 16x16 colour icon. Builder tools call the
 * public getters, and each of these hands off to a static builder that creates new descriptors on
 * every call. The visible properties are autoTriggered, checkString, function, parameter and
 * variableName, while the input and output properties are hidden. Integer constants give each
 * descriptor its slot in its array.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.VectorListener;

/**
 * <p>
 * BeanInfo for lorridex.func.CheckedFunction
 * 
 * @see CheckedFunction
 */
public class CheckedFunctionBeanInfo extends SimpleBeanInfo {
  /**
   * Static icon cache shared by every instance. It is filled lazily by getIcon.
   */
  private static Image iconColor16 = null;

  private static Image iconColor32 = null;

  private static Image iconMono16 = null;

  private static Image iconMono32 = null;

  /**
   * Only this name is non-null, so getIcon returns an image for ICON_COLOR_16x16 alone.
   */
  private static String iconNameC16 = "/lorridex/resources/CheckedFunction16.gif";

  private static String iconNameC32 = null;

  private static String iconNameM16 = null;

  private static String iconNameM32 = null;

  // Bean descriptor
  private static BeanDescriptor getBdescriptor() {
    return new BeanDescriptor(CheckedFunction.class, null);
  }

  // Property identifiers
  private static final int PROPERTY_autoTriggered = 0;

  private static final int PROPERTY_checkString = 1;

  private static final int PROPERTY_function = 2;

  private static final int PROPERTY_inputVector = 3;

  private static final int PROPERTY_outputValue = 4;

  private static final int PROPERTY_outputVector = 5;

  private static final int PROPERTY_parameter = 6;

  private static final int PROPERTY_variableName = 7;

  // Property array
  private static PropertyDescriptor[] getPdescriptor() {
    // Eight slots, one for each PROPERTY_ constant from 0 to 7.
    PropertyDescriptor[] properties = new PropertyDescriptor[8];

    try {
      properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", CheckedFunction.class, "isAutoTriggered",
          "setAutoTriggered");
      // Edits go through setCheckString, which rebuilds the check parser from the new expression.
      properties[PROPERTY_checkString] = new PropertyDescriptor("checkString", CheckedFunction.class, "getCheckString",
          "setCheckString");
      // An IndexedPropertyDescriptor looks up both an array accessor and an int-indexed accessor.
      // Here both share the names getFunction and setFunction, so both overloads must exist on the
      // bean or introspection throws.
      properties[PROPERTY_function] = new IndexedPropertyDescriptor("function", CheckedFunction.class, "getFunction", "setFunction",
          "getFunction", "setFunction");
      properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", CheckedFunction.class, "getInputVector",
          "setInputVector");
      properties[PROPERTY_inputVector].setHidden(true);

      // No setter is given, so outputValue is read-only.
      properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", CheckedFunction.class, "getOutputValue", null);
      properties[PROPERTY_outputValue].setHidden(true);

      properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", CheckedFunction.class, "getOutputVector", null);
      properties[PROPERTY_outputVector].setHidden(true);

      properties[PROPERTY_parameter] = new PropertyDescriptor("parameter", CheckedFunction.class, "getParameter", "setParameter");
      // Parameter values are edited with DVectorEditor rather than the default editor for the
      // type.
      properties[PROPERTY_parameter].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);

      // The array setter reaches CheckedFunction.setVariableName, which rebuilds the check parser
      // after the names change.
      properties[PROPERTY_variableName] = new IndexedPropertyDescriptor("variableName", CheckedFunction.class, "getVariableName",
          "setVariableName", "getVariableName", "setVariableName");
    } catch (java.beans.IntrospectionException e) {
      // On failure the trace is printed, and the slot that failed and all later slots stay null in
      // the returned array.
      e.printStackTrace();
    }

    return properties;
  }

  // EventSet identifiers
  private static final int EVENT_vectorListener = 0;

  // EventSet array
  private static EventSetDescriptor[] getEdescriptor() {
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

    try {
      // Introspection verifies that VectorListener has valueChanged and that addVectorListener and
      // removeVectorListener exist on the bean.
      eventSets[EVENT_vectorListener] = new EventSetDescriptor(CheckedFunction.class, "vectorListener",
          lorridex.event.VectorListener.class, new String[] { "valueChanged" }, "addVectorListener", "removeVectorListener");
    } catch (java.beans.IntrospectionException e) {
      e.printStackTrace();
    }

    return eventSets;
  }

  // Method identifiers
  private static final int METHOD_checkValue0 = 0;

  private static final int METHOD_singleInputValue1 = 1;

  private static final int METHOD_trigger2 = 2;

  // Method array
  private static MethodDescriptor[] getMdescriptor() {
    // Three slots filled in METHOD_ constant order, so a failed lookup leaves its own slot and all
    // later slots null.
    MethodDescriptor[] methods = new MethodDescriptor[3];

    try {
      // getMethod matches the declared signature exactly, so this must stay checkValue(int,
      // PropertyChangeEvent).
      methods[METHOD_checkValue0] = new MethodDescriptor(CheckedFunction.class.getMethod("checkValue", new Class[] { int.class,
          PropertyChangeEvent.class }));
      methods[METHOD_checkValue0].setDisplayName("");
      // double.class selects the primitive-parameter method, and Double.class would not match it.
      methods[METHOD_singleInputValue1] = new MethodDescriptor(CheckedFunction.class.getMethod("singleInputValue", new Class[] {
          int.class, double.class }));
      methods[METHOD_singleInputValue1].setDisplayName("");
      methods[METHOD_trigger2] = new MethodDescriptor(CheckedFunction.class.getMethod("trigger", new Class[] {}));
      methods[METHOD_trigger2].setDisplayName("");
    } catch (Exception e) {
    }

    // Lookup exceptions are discarded without a trace, so a missing method shows up only as a null
    // entry.
    return methods;
  }

  /**
   * -1 means no default property or event is declared.
   */
  private static final int defaultPropertyIndex = -1;

  private static final int defaultEventIndex = -1;

  public BeanDescriptor getBeanDescriptor() {
    return getBdescriptor();
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    return getPdescriptor();
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    return getEdescriptor();
  }

  public MethodDescriptor[] getMethodDescriptors() {
    return getMdescriptor();
  }

  public int getDefaultPropertyIndex() {
    return defaultPropertyIndex;
  }

  public int getDefaultEventIndex() {
    return defaultEventIndex;
  }

  public Image getIcon(int iconType) {
    Image image = null;
    // iconType values outside the four constants match no case and return null.
    switch (iconType) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        if (iconNameC16 != null) {
          // The image is cached after its first load. A null result from loadImage leaves the
          // cache empty, so later calls retry the load.
          if (iconColor16 == null) {
            iconColor16 = loadImage(iconNameC16);
          }

          image = iconColor16;
        }

        break;

      case java.beans.BeanInfo.ICON_COLOR_32x32:
        if (iconNameC32 != null) {
          if (iconColor32 == null) {
            iconColor32 = loadImage(iconNameC32);
          }

          image = iconColor32;
        }

        break;

      case java.beans.BeanInfo.ICON_MONO_16x16:
        if (iconNameM16 != null) {
          if (iconMono16 == null) {
            iconMono16 = loadImage(iconNameM16);
          }

          image = iconMono16;
        }

        break;

      case java.beans.BeanInfo.ICON_MONO_32x32:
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
