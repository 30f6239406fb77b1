/*
 * Describes Generic1DMassPoint to the JavaBeans introspector: which getter and setter pairs form
 * its twelve properties, which listener set it fires, which extra methods a builder tool may call,
 * and which icon to show. Each public BeanInfo override delegates to a private static builder that
 * creates fresh descriptor arrays on every call, while icons are loaded once and kept in static
 * fields. The property, event and method arrays are filled through fixed slot constants, so adding
 * an entry means adding a constant and enlarging the matching array together.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Generic1DMassPointBeanInfo extends SimpleBeanInfo {

  /**
   * Icon cache filled lazily by getIcon; a field stays null until its kind is first requested, and
   * for good if the matching resource name below is null.
   */
  private static Image iconColor16=null;
  private static Image iconColor32=null;
  private static Image iconMono16=null;
  private static Image iconMono32=null;
  /**
   * Only the 16x16 colour icon has a resource path; SimpleBeanInfo.loadImage resolves it as a
   * class resource and gives null rather than an exception if the gif cannot be loaded.
   */
  private static String iconNameC16 =
      "/lorridex/resources/Generic1DMassPoint16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;

  /**
   * A value of -1 tells introspection clients that no property and no event is preselected as the
   * default.
   */
  private static final int defaultPropertyIndex = -1;
  private static final int defaultEventIndex    = -1;

  /**
   * Slot indices into the array built by getPdescriptor, in alphabetical order of property name;
   * the highest index plus one must equal the array length of 12, or a slot is lost or left null.
   */
  private static final int PROPERTY_absoluteTolerance = 0;
  private static final int PROPERTY_autoTriggered = 1;
  private static final int PROPERTY_function = 2;
  private static final int PROPERTY_mass = 3;
  private static final int PROPERTY_negativeForce = 4;
  private static final int PROPERTY_outputValue = 5;
  private static final int PROPERTY_outputVector = 6;
  private static final int PROPERTY_parameter = 7;
  private static final int PROPERTY_parameterName = 8;
  private static final int PROPERTY_time = 9;
  private static final int PROPERTY_v0 = 10;
  private static final int PROPERTY_x0 = 11;

  private static final int EVENT_vectorListener = 0;



  /**
   * Slots in the base array of getMdescriptor; setParameter(int, double) is appended after them at
   * index 2.
   */
  private static final int METHOD_restart0 = 0;
  private static final int METHOD_trigger1 = 1;

//
// Here is the Bean Descriptor
// 
  private static BeanDescriptor getBdescriptor() {
    // The null second argument registers no customizer class for the bean.
    BeanDescriptor beanDescriptor =
        new BeanDescriptor(lorridex.phys.Generic1DMassPoint.class, null);
    return beanDescriptor;
  }

//
// Here is the list or properties, enumerated numerically
//
  private static PropertyDescriptor[] getPdescriptor() {
    PropertyDescriptor[] properties = new PropertyDescriptor[12];

    try {
      // Each PropertyDescriptor looks up its getter and setter by name through reflection; if one
      // is missing, the IntrospectionException jumps to the catch and every later slot stays null.
      properties[PROPERTY_absoluteTolerance] =
          new PropertyDescriptor(
              "absoluteTolerance",
              lorridex.phys.Generic1DMassPoint.class,
              "getAbsoluteTolerance",
              "setAbsoluteTolerance");
      properties[PROPERTY_autoTriggered] =
          new PropertyDescriptor(
              "autoTriggered",
              lorridex.phys.Generic1DMassPoint.class,
              "isAutoTriggered",
              "setAutoTriggered");
      properties[PROPERTY_function] =
          new PropertyDescriptor(
              "function",
              lorridex.phys.Generic1DMassPoint.class,
              "getFunction",
              "setFunction");
      properties[PROPERTY_mass] =
          new PropertyDescriptor(
              "mass",
              lorridex.phys.Generic1DMassPoint.class,
              "getMass",
              "setMass");
      properties[PROPERTY_negativeForce] =
          new PropertyDescriptor(
              "negativeForce",
              lorridex.phys.Generic1DMassPoint.class,
              "isNegativeForce",
              "setNegativeForce");
      // outputValue has a getter only, so it is read-only, and it is hidden from ordinary property
      // sheets.
      properties[PROPERTY_outputValue] =
          new PropertyDescriptor(
              "outputValue",
              lorridex.phys.Generic1DMassPoint.class,
              "getOutputValue",
              null);
      properties[PROPERTY_outputValue].setHidden(true);
      properties[PROPERTY_outputVector] =
          new PropertyDescriptor(
              "outputVector",
              lorridex.phys.Generic1DMassPoint.class,
              "getOutputVector",
              "setOutputVector");
      properties[PROPERTY_outputVector].setHidden(true);
      properties[PROPERTY_parameter] =
          new PropertyDescriptor(
              "parameter",
              lorridex.phys.Generic1DMassPoint.class,
              "getParameter",
              "setParameter");
      // Assigns DVectorEditor as the editor for the DVector-typed parameter property.
      properties[PROPERTY_parameter].setPropertyEditorClass(
          lorridex.editors.DVectorEditor.class);
      // The indexed descriptor binds four overloads: getParameterName() and
      // setParameterName(String[]) for the whole array, getParameterName(int) and
      // setParameterName(int, String) for one entry, which the bean maps onto parser variable
      // slots after x, v, t and m.
      properties[PROPERTY_parameterName] =
          new IndexedPropertyDescriptor(
              "parameterName",
              lorridex.phys.Generic1DMassPoint.class,
              "getParameterName",
              "setParameterName",
              "getParameterName",
              "setParameterName");
      // time is write-only: with a null getter, tools can set it but not read it back, and it is
      // hidden.
      properties[PROPERTY_time] =
          new PropertyDescriptor(
              "time",
              lorridex.phys.Generic1DMassPoint.class,
              null,
              "setTime");
      properties[PROPERTY_time].setHidden(true);
      properties[PROPERTY_v0] =
          new PropertyDescriptor(
              "v0",
              lorridex.phys.Generic1DMassPoint.class,
              "getV0",
              "setV0");
      properties[PROPERTY_x0] =
          new PropertyDescriptor(
              "x0",
              lorridex.phys.Generic1DMassPoint.class,
              "getX0",
              "setX0");
    } catch (IntrospectionException e) {
      // The failure is only printed; the partly filled array is still returned.
      e.printStackTrace();
    }

    return properties;
  }
//
// Here is the list of events peculiar to this bean. 
//  
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

    try {
      // Declares one listener set, VectorListener with its valueChanged method, whose
      // addVectorListener and removeVectorListener must be found on the bean class.
      eventSets[EVENT_vectorListener] = 
      new EventSetDescriptor(
        lorridex.phys.Generic1DMassPoint.class, 
        "vectorListener", 
        lorridex.event.VectorListener.class, 
        new String[] { "valueChanged"}, 
        "addVectorListener", 
        "removeVectorListener");
    }
    catch(IntrospectionException e) {
      e.printStackTrace();
    }

    return eventSets;
  }


//
// Here is the list of methods peculiar to this bean
//
private static MethodDescriptor[] getMdescriptor() {
	MethodDescriptor[] methods = new MethodDescriptor[2];

	try {
		{
			// getMethod with an empty parameter list picks the no-argument restart; a failed
			// lookup is caught below without any message and leaves the slot null.
			methods[METHOD_restart0] =
				new MethodDescriptor(
					lorridex.phys.Generic1DMassPoint.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart0].setDisplayName("");
		}
		{
			methods[METHOD_trigger1] =
				new MethodDescriptor(
					lorridex.phys.Generic1DMassPoint.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger1].setDisplayName("");
		}
	} catch (Exception e) {
	}
	
	// Copies the two base descriptors into an array one longer, so setParameter can be appended at
	// the end.
	int length=methods.length;
	MethodDescriptor[] methodsNew = new MethodDescriptor[length + 1];
	for (int i = 0; i < length; i++)
		methodsNew[i] = methods[i];
	// additionally expose setParameter(int, double)
	try {
		// Integer.TYPE and Double.TYPE select the primitive setParameter(int, double) overload
		// rather than setParameter(DVector).
		methodsNew[length] =
			new MethodDescriptor(lorridex.phys.Generic1DMassPoint.class.getMethod("setParameter", new Class[] {Integer.TYPE, Double.TYPE}));
		methodsNew[length].setDisplayName("");
	} catch (Exception e) {
	}
	methods=methodsNew;
	return methods;
}

  public BeanDescriptor getBeanDescriptor() {
    return getBdescriptor();
  }

  public PropertyDescriptor[] getPropertyDescriptors()  {
    return getPdescriptor();
  }

  public EventSetDescriptor[] getEventSetDescriptors()  {
    return getEdescriptor();
  }

  public MethodDescriptor[] getMethodDescriptors()  {
    return getMdescriptor();
  }

  public int getDefaultPropertyIndex()  {
    return defaultPropertyIndex;
  }

  public int getDefaultEventIndex()  {
    return defaultEventIndex;
  }

  /**
   * Returns the cached image for the requested kind, loading it on first use; kinds without a
   * resource name and unknown kinds give null.
   */
  public Image getIcon(int iconKind) {
    Image img = null;

    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        if (iconNameC16 == null)
          return null;
        else {
          // The field is static, so the image loaded once here is reused by every instance of this
          // BeanInfo.
          if (iconColor16 == null)
            iconColor16 = loadImage(iconNameC16);
          img = iconColor16;
        }
        break;
      case BeanInfo.ICON_COLOR_32x32:
        if (iconNameC32 == null)
          return null;
        else {
          if (iconColor32 == null)
            iconColor32 = loadImage(iconNameC32);
          img = iconColor32;
        }
        break;
      case BeanInfo.ICON_MONO_16x16:
        if (iconNameM16 == null)
          return null;
        else {
          if (iconMono16 == null)
            iconMono16 = loadImage(iconNameM16);
          img = iconMono16;
        }
        break;
      case BeanInfo.ICON_MONO_32x32:
        if (iconNameM32 == null)
          return null;
        else {
          if (iconMono32 == null)
            iconMono32 = loadImage(iconNameM32);
          img = iconMono32;
        }
        break;
    }

    return img;
  }
}
