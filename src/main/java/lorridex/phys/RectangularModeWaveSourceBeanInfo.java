/*
 * Describes the RectangularModeWaveSource bean to JavaBeans introspection through private static
 * builders called on every query. It exposes six read-write properties, a triggerListener event
 * set and no methods. The one 16x16 colour icon is loaded lazily into a static cache.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Defines bean descriptors for the <tt>RectangularModeWaveSource</tt> bean.
 * Provides access to property descriptors.
 */
public class RectangularModeWaveSourceBeanInfo extends SimpleBeanInfo
{ private static final int PROPERTY_amplitude = 0;
  private static final int PROPERTY_initialTime = 1;
  private static final int PROPERTY_lowerLeftCorner = 2;
  private static final int PROPERTY_modeNumberX = 3;
  private static final int PROPERTY_modeNumberY = 4;
  private static final int PROPERTY_upperRightCorner = 5;
  private static final int EVENT_triggerListener = 0;
  /**
   * -1 reports that the bean has no default property and no default event.
   */
  private static final int defaultPropertyIndex = -1;
  private static final int defaultEventIndex = -1;
  public BeanDescriptor getBeanDescriptor() {return getBdescriptor();}
  public PropertyDescriptor[] getPropertyDescriptors() {return getPdescriptor();}
  public EventSetDescriptor[] getEventSetDescriptors() {return getEdescriptor();}
  public MethodDescriptor[] getMethodDescriptors() {return getMdescriptor();}
  public int getDefaultPropertyIndex() {return defaultPropertyIndex;}
  public int getDefaultEventIndex() {return defaultEventIndex;}
  /**
   * Icons are cached in static fields after the first load; only the 16x16 colour kind has a
   * resource name.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  private static String iconNameC16 = "/lorridex/resources/RectangularModeWaveSource16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  /**
   * Each icon kind loads its image once, when its name is set and the cache is still empty; every
   * other kind, and any unrecognised kind, returns null.
   */
  public Image getIcon(int iconKind) {
    Image image = null;
    switch (iconKind) {
    case ICON_COLOR_16x16:
      if (iconNameC16 != null) {
        if (iconColor16 == null) iconColor16 = loadImage(iconNameC16);
        image = iconColor16;
      }
      break;
    case ICON_COLOR_32x32:
      if (iconNameC32 != null) {
        if (iconColor32 == null) iconColor32 = loadImage(iconNameC32);
        image = iconColor32;
      }
      break;
    case ICON_MONO_16x16:
      if (iconNameM16 != null) {
        if (iconMono16 == null) iconMono16 = loadImage(iconNameM16);
        image = iconMono16;
      }
      break;
    case ICON_MONO_32x32:
      if (iconNameM32 != null) {
        if (iconMono32 == null) iconMono32 = loadImage(iconNameM32);
        image = iconMono32;
      }
      break;
	default:
		break;
    }
    return image;
  }
  private static BeanDescriptor getBdescriptor(){
    // No customizer class is registered for this bean.
    BeanDescriptor beanDescriptor = new BeanDescriptor (lorridex.phys.RectangularModeWaveSource.class , null);
    return beanDescriptor;}
  private static PropertyDescriptor[] getPdescriptor(){
    // If a descriptor cannot be built, the stack trace is printed and that slot and all later ones
    // remain null.
    PropertyDescriptor[] properties = new PropertyDescriptor[6];
    try {
      properties[0] = new PropertyDescriptor ("amplitude", lorridex.phys.RectangularModeWaveSource.class , "getAmplitude", "setAmplitude");
      // RectangularModeWaveSource does not declare getInitialTime or setInitialTime itself, so
      // introspection must find them on a superclass.
      properties[1] = new PropertyDescriptor ("initialTime", lorridex.phys.RectangularModeWaveSource.class , "getInitialTime", "setInitialTime");
      // No property editor class is assigned to the DVector corners here, so the editor comes from
      // the default lookup for that type.
      properties[2] = new PropertyDescriptor ("lowerLeftCorner", lorridex.phys.RectangularModeWaveSource.class , "getLowerLeftCorner", "setLowerLeftCorner");
      properties[3] = new PropertyDescriptor ("modeNumberX", lorridex.phys.RectangularModeWaveSource.class , "getModeNumberX", "setModeNumberX");
      properties[4] = new PropertyDescriptor ("modeNumberY", lorridex.phys.RectangularModeWaveSource.class , "getModeNumberY", "setModeNumberY");
      properties[5] = new PropertyDescriptor ("upperRightCorner", lorridex.phys.RectangularModeWaveSource.class , "getUpperRightCorner", "setUpperRightCorner");
    }
    catch(IntrospectionException e) {
        e.printStackTrace();
      }
    return properties;}
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // Listeners of type TriggerListener receive sourceChanged and are added and removed through
      // addTriggerListener and removeTriggerListener.
      eventSets[0] = new EventSetDescriptor ( lorridex.phys.RectangularModeWaveSource.class , "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
    }
    catch(IntrospectionException e) {
        e.printStackTrace();
      }
    return eventSets;}
  private static MethodDescriptor[] getMdescriptor(){
    // Returning an empty array instead of null lists no methods, rather than leaving method
    // discovery to reflection.
    MethodDescriptor[] methods = new MethodDescriptor[0];
    return methods;}
}
