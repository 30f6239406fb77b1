/*
 * Describes the RectangularWall bean to JavaBeans introspection, with each BeanInfo query built
 * afresh by a private static helper. It lists three read-write properties with DVectorEditor on
 * the two corners, a triggerListener event set and the no-argument trigger method. The single
 * 16x16 colour icon is cached after first use.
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
 * Defines bean descriptors for the <tt>RectangularWall</tt> bean.
 * Provides access to property descriptors. 
 */
public class RectangularWallBeanInfo extends SimpleBeanInfo
{ private static final int PROPERTY_freeEnd = 0;
  private static final int PROPERTY_lowerLeftCorner = 1;
  private static final int PROPERTY_upperRightCorner = 2;
  private static final int EVENT_triggerListener = 0;
  private static final int METHOD_trigger0 = 0;
  /**
   * -1 marks that there is no default property and no default event.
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
   * Static icon cache filled on first request; a null name means that kind has no icon.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  private static String iconNameC16 = "/lorridex/resources/RectangularWall16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  /**
   * Loads the requested icon once and reuses it; only ICON_COLOR_16x16 has a resource name, so
   * every other kind returns null.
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
    // The null argument registers no customizer class.
    BeanDescriptor beanDescriptor = new BeanDescriptor (lorridex.phys.RectangularWall.class , null);
    return beanDescriptor;}
  private static PropertyDescriptor[] getPdescriptor(){
    PropertyDescriptor[] properties = new PropertyDescriptor[3];
    try {
      // freeEnd is read through isFreeEnd, the boolean getter form, rather than a get method.
      properties[0] = new PropertyDescriptor ("freeEnd", lorridex.phys.RectangularWall.class , "isFreeEnd", "setFreeEnd");
      properties[1] = new PropertyDescriptor ("lowerLeftCorner", lorridex.phys.RectangularWall.class , "getLowerLeftCorner", "setLowerLeftCorner");
      // DVectorEditor is used to edit the corner vectors in property sheets.
      properties[1].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);

      properties[2] = new PropertyDescriptor ("upperRightCorner", lorridex.phys.RectangularWall.class , "getUpperRightCorner", "setUpperRightCorner");
      properties[2].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
    }
    catch(IntrospectionException e) {}
    return properties;}
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // Listeners of type TriggerListener receive sourceChanged and are registered through
      // addTriggerListener and removeTriggerListener.
      eventSets[0] = new EventSetDescriptor ( lorridex.phys.RectangularWall.class , "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
    }
    catch(IntrospectionException e) {}
    return eventSets;}
  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[] methods = new MethodDescriptor[1];
    try {
      // getMethod with an empty Class array finds the public no-argument trigger; any exception is
      // caught and the slot stays null.
      methods[0] = new MethodDescriptor(  lorridex.phys.RectangularWall.class.getMethod("trigger", new Class[] {}));
      methods[0].setDisplayName ( "" );
    }
    catch( Exception e) {}
    return methods;}
}
