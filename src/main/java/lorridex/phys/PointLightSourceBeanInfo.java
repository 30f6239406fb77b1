package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for PointLightSource. Builder tools read the descriptors below instead of inferring
 * properties, events and methods from the bean's method names.
 */
public class PointLightSourceBeanInfo extends SimpleBeanInfo
{

  // Bean descriptor//GEN-FIRST:BeanDescriptor
  /*lint -esym(714,?) -esym(551,?) -esym(754,?) -esym(750,?) */
  private static BeanDescriptor getBdescriptor(){
    BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.phys.PointLightSource.class , null );//GEN-HEADEREND:BeanDescriptor

	// Here you can add code for beanDescriptor.addProperty, setValue, etc.

    return beanDescriptor;     	      }//GEN-LAST:BeanDescriptor


  // Property identifiers//GEN-FIRST:Properties
  private static final int PROPERTY_height = 0;
  private static final int PROPERTY_midAngle = 1;
  private static final int PROPERTY_NRays = 2;
  private static final int PROPERTY_position = 3;
  private static final int PROPERTY_rays = 4;
  private static final int PROPERTY_spreadAngle = 5;

  // Property array 
  /*lint -esym(751,?) */
  private static PropertyDescriptor[] getPdescriptor(){
    // The array length must equal the number of PROPERTY_ indices (0 to 5). Adding a property
    // means adding both an index and a slot.
    PropertyDescriptor[] properties = new PropertyDescriptor[6];
    try {
      properties[PROPERTY_height] = new PropertyDescriptor ( "height", lorridex.phys.PointLightSource.class, "getHeight", "setHeight" );
      properties[PROPERTY_midAngle] = new PropertyDescriptor ( "midAngle", lorridex.phys.PointLightSource.class, "getMidAngle", "setMidAngle" );
      properties[PROPERTY_NRays] = new PropertyDescriptor ( "NRays", lorridex.phys.PointLightSource.class, "getNRays", "setNRays" );
      properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.phys.PointLightSource.class, "getPosition", "setPosition" );
      // rays is read-only because its setter is null. It is also hidden, so property sheets do not
      // list it.
      properties[PROPERTY_rays] = new PropertyDescriptor ( "rays", lorridex.phys.PointLightSource.class, "getRays", null );
      properties[PROPERTY_rays].setHidden ( true );
      properties[PROPERTY_spreadAngle] = new PropertyDescriptor ( "spreadAngle", lorridex.phys.PointLightSource.class, "getSpreadAngle", "setSpreadAngle" );
    }
    catch( IntrospectionException e) {}//GEN-HEADEREND:Properties

	// Here you can add code for customizing the properties array.

    return properties;         }//GEN-LAST:Properties

  // EventSet identifiers//GEN-FIRST:Events
  private static final int EVENT_triggerListener = 0;

  // EventSet array
  /*lint -esym(751,?) */
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // The event set named "triggerListener" is bound to addTriggerListener and
      // removeTriggerListener, with sourceChanged as its only listener method.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.PointLightSource.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
    }
    catch( IntrospectionException e) {}//GEN-HEADEREND:Events

	// Here you can add code for customizing the event sets array.

    return eventSets;     	  }//GEN-LAST:Events

  // Method identifiers//GEN-FIRST:Methods
  private static final int METHOD_trigger0 = 0;

  // Method array 
  /*lint -esym(751,?) */
  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[] methods = new MethodDescriptor[1];
    try {
      // Only a public no-argument trigger() is exposed as a bean method. Any exception from the
      // lookup is caught here.
      methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.phys.PointLightSource.class.getMethod("trigger", new Class[] {} ));
      // The display name is empty rather than "trigger".
      methods[METHOD_trigger0].setDisplayName ( "" );
    }
    catch( Exception e) {}//GEN-HEADEREND:Methods

	// Here you can add code for customizing the methods array.

    return methods;         }//GEN-LAST:Methods

  /**
   * Per the BeanInfo contract, -1 means there is no default property and no default event.
   */
  private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
  private static final int defaultEventIndex = -1;//GEN-END:Idx


//GEN-FIRST:Superclass

  // Here you can add code for customizing the Superclass BeanInfo.

//GEN-LAST:Superclass

  /*lint -esym(785,?)*/
  public BeanDescriptor getBeanDescriptor(){
    return getBdescriptor(); 
  }
  /*lint -esym(785,?)*/
  public PropertyDescriptor[] getPropertyDescriptors(){
    return getPdescriptor(); 
  }
  /*lint -esym(785,?)*/
  public EventSetDescriptor[] getEventSetDescriptors(){
    return getEdescriptor(); 
  }
  /*lint -esym(785,?)*/
  public MethodDescriptor[] getMethodDescriptors(){
    return getMdescriptor(); 
  }
  /*lint -esym(785,?)*/
  public int getDefaultPropertyIndex(){
    return defaultPropertyIndex; 
  }
  /*lint -esym(785,?)*/
  public int getDefaultEventIndex(){
    return defaultEventIndex; 
  }



  // Here you can add code for customizing the BeanInfo.

  private static String iconNameC16 = "/lorridex/resources/PointLightSource16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  private static Image  iconColor16 = null;
  private static Image  iconColor32 = null;
  private static Image  iconMono16 = null;
  private static Image  iconMono32 = null;
  /*lint -esym(765,?) */
  public java.awt.Image getIcon(int iconKind) {
      Image img=null;
      // Only the 16x16 colour kind has a resource name, so the other kinds return null. An image
      // is loaded on first request and cached in a static field, which all instances share.
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
	  if(iconNameC16==null) return null;
	  else {
	      if(iconColor16==null) 
		  iconColor16 = loadImage(iconNameC16);
	      return iconColor16;
	  }
      case BeanInfo.ICON_COLOR_32x32:
	  if(iconNameC32==null) return null;
	  else {
	      if(iconColor32==null) 
		  iconColor32 = loadImage(iconNameC32);
	      return iconColor32;
	  }
      case BeanInfo.ICON_MONO_16x16:
	  if(iconNameM16==null) return null;
	  else {
	      if(iconMono16==null) 
		  iconMono16 = loadImage(iconNameM16);
	      return iconMono16;
	  }
      case BeanInfo.ICON_MONO_32x32:
	  if(iconNameM32==null) return null;
	  else {
	      if(iconMono32==null) 
		  iconMono32 = loadImage(iconNameM32);
	      return iconMono32;
	  }
      };
      // Reached only for an iconKind outside the four BeanInfo constants, and then img is still
      // null.
      return img;
  }

}

/* 
	Local Variables:
	mode:java
	mode:font-lock
        font-lock-global-modes: t
	End: 
*/
/*lint -restore */
