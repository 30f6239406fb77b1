/*
 * Describes HermitePolynomial to JavaBeans introspection. Private static builders assemble the
 * bean, property, event-set and method descriptors, and the public BeanInfo overrides just return
 * what those builders make, so each call yields newly built arrays. Each descriptor goes into the
 * slot named by one of the index constants, so the constants and the array lengths must stay in
 * step. Only autoTriggered and order are left visible in property sheets; coeff and the input and
 * output values and vectors are marked hidden. Icons are looked up by kind and cached in static
 * fields after their first load.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HermitePolynomialBeanInfo extends SimpleBeanInfo {

  // the constants have to correspond with the index in each descriptor array

  private static final int EVENT_triggerListener = 0;
  private static final int EVENT_vectorListener = 1;

  // properties
  private static final int PROPERTY_autoTriggered = 0;
  /**
   * Property slots run alphabetically from 0 to 6, so the highest index, 6, must stay one below
   * the array length of 7 in getPdescriptor; adding a property means renumbering the later
   * constants and growing that array.
   */
  private static final int PROPERTY_coeff = 1;
  private static final int PROPERTY_inputValue = 2;
  private static final int PROPERTY_inputVector = 3;
  private static final int PROPERTY_order = 4;
  private static final int PROPERTY_outputValue = 5;
  private static final int PROPERTY_outputVector = 6;
  /**
   * -1 tells introspection that there is no default property, and defaultEventIndex below means
   * the same for events.
   */
  private static final int defaultPropertyIndex = -1;
  private static final int defaultEventIndex = -1;

  /**
   * Slots of the two-element array built by getMdescriptor.
   */
  private static final int METHOD_toString0 = 0;
  private static final int METHOD_trigger1 = 1;

  /**
   * Shared by every instance of this BeanInfo; each stays null until getIcon first loads its kind.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  /**
   * Only the 16x16 color icon has a resource path, and the leading slash makes it absolute on the
   * classpath; the other three names are null, so getIcon returns null for those kinds.
   */
  private static String iconNameC16 = "/lorridex/resources/HermitePolynomial16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;

  private static BeanDescriptor getBdescriptor() {
    // A null customizer class means no customizer is registered for the bean.
    BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.func.HermitePolynomial.class, null );
    return beanDescriptor;
  }

  private static PropertyDescriptor[] getPdescriptor() {
    // Length 7 matches the seven PROPERTY_ constants.
    PropertyDescriptor[] properties = new PropertyDescriptor[7];
    // If a constructor throws IntrospectionException because a named accessor cannot be found, the
    // stack trace is printed and the partly filled array is still returned, with that slot and
    // every later one null.
    try {
      // public
      properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.HermitePolynomial.class, "isAutoTriggered", "setAutoTriggered");

      // full hidden
      properties[PROPERTY_coeff] = new PropertyDescriptor("coeff", lorridex.func.HermitePolynomial.class, "getCoeff", null);
      // coeff has no write method, so it is read-only as well as hidden.
      properties[PROPERTY_coeff].setHidden(true);

      // full hidden
      properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", lorridex.func.HermitePolynomial.class, null, "setInputValue");
      // inputValue and inputVector have no read method, so they are write-only; outputValue and
      // outputVector further down are read-only.
      properties[PROPERTY_inputValue].setHidden(true);

      // full hidden
      properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.HermitePolynomial.class, null, "setInputVector");
      properties[PROPERTY_inputVector].setHidden(true);

      // public
      properties[PROPERTY_order] = new PropertyDescriptor("order", lorridex.func.HermitePolynomial.class, "getOrder", "setOrder");

      // full hidden
      properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", lorridex.func.HermitePolynomial.class, "getOutputValue", null);
      properties[PROPERTY_outputValue].setHidden(true);

      // full hidden
      properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.HermitePolynomial.class, "getOutputVector", null);
      properties[PROPERTY_outputVector].setHidden(true);
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return properties;
  }

  private static EventSetDescriptor[] getEdescriptor() {
    // Each descriptor names the listener interface, the one listener method it reports, and the
    // add and remove methods, which are resolved by name on HermitePolynomial.
    EventSetDescriptor[]  eventSets = new EventSetDescriptor[2];
    try {

      eventSets[EVENT_triggerListener] = new EventSetDescriptor (lorridex.func.HermitePolynomial.class, "triggerListener", lorridex.event.TriggerListener.class, new String[]{"sourceChanged"}, "addTriggerListener","removeTriggerListener");
      eventSets[EVENT_vectorListener] = new EventSetDescriptor (lorridex.func.HermitePolynomial.class, "vectorListener", lorridex.event.VectorListener.class, new String[]{"valueChanged"}, "addVectorListener","removeVectorListener");
    }catch (IntrospectionException e) {
      e.printStackTrace();
    }
    return eventSets;
  }

  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[]  methods = new MethodDescriptor[2];
    // Any exception here, such as a method that getMethod cannot find, is swallowed, and the
    // affected slot and any later one stay null.
    try {
      // getMethod sees public methods only, inherited ones included.
      methods[METHOD_toString0] = new MethodDescriptor ( lorridex.func.HermitePolynomial.class.getMethod("toString", new Class[] {} ));
      methods[METHOD_toString0].setDisplayName ( "" );
      methods[METHOD_trigger1] = new MethodDescriptor ( lorridex.func.GenericVectorFunction.class.getMethod("trigger", new Class[] {} ));
      methods[METHOD_trigger1].setDisplayName ( "" );
    } catch (Exception e) {};
    return methods;
  }

  /**
   * Descriptors are rebuilt on every call; only icons are cached.
   */
  public BeanDescriptor getBeanDescriptor () {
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

  /**
   * An unknown kind, or a kind whose resource name is null, gives null. If loadImage returns null,
   * the cache stays null and the load is tried again on the next call.
   */
  public Image getIcon(int iconKind) {
    Image image = null;
    switch ( iconKind ) {
      // Loaded on the first request for this kind and reused afterwards.
      case ICON_COLOR_16x16: if ( iconNameC16 != null ) {
          if ( iconColor16 == null ) iconColor16 = loadImage( iconNameC16 );
          image = iconColor16;
        }
        break;
      case ICON_COLOR_32x32: if ( iconNameC32 != null ) {
          if ( iconColor32 == null ) iconColor32 = loadImage( iconNameC32 );
          image = iconColor32;
        }
        break;
      case ICON_MONO_16x16: if ( iconNameM16 != null ) {
          if ( iconMono16 == null ) iconMono16 = loadImage( iconNameM16 );
          image = iconMono16;
        }
        break;
      case ICON_MONO_32x32: if ( iconNameM32 != null ) {
          if ( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
          image = iconMono32;
        }
        break;
    }
    return image;
  }
}
