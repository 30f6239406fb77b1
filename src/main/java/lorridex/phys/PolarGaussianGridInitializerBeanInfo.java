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
 * BeanInfo for PolarGaussianGridInitializer. lz has a getter and setter but no descriptor, so
 * builder tools are not offered it.
 */
public class PolarGaussianGridInitializerBeanInfo extends SimpleBeanInfo
{

  // Bean descriptor//GEN-FIRST:BeanDescriptor
  /*lint -esym(714,?) -esym(551,?) -esym(754,?) -esym(750,?) */
  private static BeanDescriptor getBdescriptor(){
    BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.phys.PolarGaussianGridInitializer.class , null );//GEN-HEADEREND:BeanDescriptor

	// Here you can add code for beanDescriptor.addProperty, setValue, etc.

    return beanDescriptor;     	      }//GEN-LAST:BeanDescriptor


  // Property identifiers//GEN-FIRST:Properties
  private static final int PROPERTY_angularWidth = 0;
  private static final int PROPERTY_phi0 = 1;
  private static final int PROPERTY_r0 = 2;
  private static final int PROPERTY_radialWidth = 3;

  // Property array 
  /*lint -esym(751,?) */
  private static PropertyDescriptor[] getPdescriptor(){
    // The length must match the four PROPERTY_ indices, 0 to 3.
    PropertyDescriptor[] properties = new PropertyDescriptor[4];
    try {
      properties[PROPERTY_angularWidth] = new PropertyDescriptor ( "angularWidth", lorridex.phys.PolarGaussianGridInitializer.class, "getAngularWidth", "setAngularWidth" );
      properties[PROPERTY_phi0] = new PropertyDescriptor ( "phi0", lorridex.phys.PolarGaussianGridInitializer.class, "getPhi0", "setPhi0" );
      properties[PROPERTY_r0] = new PropertyDescriptor ( "r0", lorridex.phys.PolarGaussianGridInitializer.class, "getR0", "setR0" );
      properties[PROPERTY_radialWidth] = new PropertyDescriptor ( "radialWidth", lorridex.phys.PolarGaussianGridInitializer.class, "getRadialWidth", "setRadialWidth" );
    }
    catch( IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Properties

	// Here you can add code for customizing the properties array.

    return properties;         }//GEN-LAST:Properties

  // EventSet identifiers//GEN-FIRST:Events

  // EventSet array
  /*lint -esym(751,?) */
  private static EventSetDescriptor[] getEdescriptor(){
    // An empty array, rather than null, states explicitly that this bean exposes no event sets.
    EventSetDescriptor[] eventSets = new EventSetDescriptor[0];//GEN-HEADEREND:Events

	// Here you can add code for customizing the event sets array.

    return eventSets;     	  }//GEN-LAST:Events

  // Method identifiers//GEN-FIRST:Methods

  // Method array 
  /*lint -esym(751,?) */
  private static MethodDescriptor[] getMdescriptor(){
    // An empty array likewise states that no methods are exposed to builder tools.
    MethodDescriptor[] methods = new MethodDescriptor[0];//GEN-HEADEREND:Methods

	// Here you can add code for customizing the methods array.

    return methods;         }//GEN-LAST:Methods

  /**
   * Per the BeanInfo contract, -1 means there is no default property or event.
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

  private static String iconNameC16 = "/lorridex/resources/PolarGaussianGridInitializer16.gif";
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
      // Only the 16x16 colour icon has a path. It is loaded once and cached in a static field, and
      // the other kinds return null.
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
      // Reached only for an unknown iconKind, and the result is null.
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
