package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * BeanInfo class for Wall2DPotential
 */

public class Wall2DPotentialBeanInfo extends SimpleBeanInfo {

  // Bean descriptor //GEN-FIRST:BeanDescriptor
  /*lint -save -e464 */
  private static BeanDescriptor getBdescriptor(){
    // No customizer class is given, so builder tools edit this bean only through the property
    // descriptors below.
    BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.phys.Wall2DPotential.class , null ); //GEN-HEADEREND:BeanDescriptor

	// Here you can add code for customizing the BeanDescriptor.

	return beanDescriptor;     }
  /*lint -restore */
  //GEN-LAST:BeanDescriptor


  // Property identifiers //GEN-FIRST:Properties
  private static final int PROPERTY_wall = 0;
  /**
   * Each identifier is the slot of its descriptor in the property array. The values must stay 0
   * and 1 to match the array size of 2.
   */
  private static final int PROPERTY_wallValue = 1;


  // Property array 
  /*lint -save -e464 */
  private static PropertyDescriptor[] getPdescriptor(){
    PropertyDescriptor[] properties = new PropertyDescriptor[2];

    // If the first descriptor constructor throws, the stack trace is printed and both slots are
    // returned as null.
    try {
	  properties[PROPERTY_wall] = new PropertyDescriptor ( "wall", lorridex.phys.Wall2DPotential.class, "getWall", "setWall" );
	  properties[PROPERTY_wallValue] = new PropertyDescriptor ( "wallValue", lorridex.phys.Wall2DPotential.class, "getWallValue", "setWallValue" );
	} catch ( IntrospectionException e ) { e.printStackTrace(); }//GEN-HEADEREND:Properties

    // Here you can add code for customizing the properties array.

    return properties;     }//GEN-LAST:Properties
    /*lint -restore */


  // EventSet identifiers //GEN-FIRST:Events
  private static final int EVENT_triggerListener = 0;

  // EventSet array
  /*lint -save -e464 */
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

    try {
      // The names must match the listener interface method and the bean's add/remove methods
      // exactly, or the constructor throws and the slot stays null.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.Wall2DPotential.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
    } catch ( IntrospectionException e ) { e.printStackTrace(); }//GEN-HEADEREND:Events

	// Here you can add code for customizing the event sets array.

    return eventSets;     }//GEN-LAST:Events
    /*lint -restore */


  // Method identifiers //GEN-FIRST:Methods
  private static final int METHOD_trigger0 = 0;

  // Method array 
  /*lint -save -e464 */
  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[] methods = new MethodDescriptor[1];
    try {
      // The method is looked up on PhysModel, so the descriptor holds PhysModel's declaration of
      // trigger. A failed lookup is swallowed silently and leaves the slot null. Unlike the other
      // bean infos, no extra method is appended here.
      methods[METHOD_trigger0] = new MethodDescriptor ( lorridex.phys.PhysModel.class.getMethod("trigger", new Class[] {}));
	  methods[METHOD_trigger0].setDisplayName ( "" ); //GEN-HEADEREND:Methods
    } catch( Exception e ) {}

	// Here you can add code for customizing the methods array.
    return methods;     }//GEN-LAST:Methods
    /*lint -restore */


  private static final int defaultPropertyIndex = -1;

  /**
   * A value of -1 tells introspection that the bean has no default property or event.
   */
  private static final int defaultEventIndex = -1;


  //GEN-FIRST:Superclass

  // Here you can add code for customizing the Superclass BeanInfo.

  //GEN-LAST:Superclass

  /**
   * Gets the bean's <code>BeanDescriptor</code>s.
   *
   * @return BeanDescriptor describing the editable
   * properties of this bean.  May return null if the
   * information should be obtained by automatic analysis.
   */
  public BeanDescriptor getBeanDescriptor() {
      // Descriptors are built anew on every call, so a caller that changes the returned object
      // does not affect later calls.
      return getBdescriptor();
  }

  /**
   * Gets the bean's <code>PropertyDescriptor</code>s.
   *
   * @return An array of PropertyDescriptors describing the editable
   * properties supported by this bean.  May return null if the
   * information should be obtained by automatic analysis.
   * <p>
   * If a property is indexed, then its entry in the result array will
   * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
   * A client of getPropertyDescriptors can use "instanceof" to check
   * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
      return getPdescriptor();
  }

  /**
   * Gets the bean's <code>EventSetDescriptor</code>s.
   *
   * @return  An array of EventSetDescriptors describing the kinds of 
   * events fired by this bean.  May return null if the information
   * should be obtained by automatic analysis.
   */
  /*lint -save -e1536 */
  public EventSetDescriptor[] getEventSetDescriptors() {
      return getEdescriptor();
  }
  /*lint -restore */

  /**
   * Gets the bean's <code>MethodDescriptor</code>s.
   *
   * @return  An array of MethodDescriptors describing the methods 
   * implemented by this bean.  May return null if the information
   * should be obtained by automatic analysis.
   */
  /*lint -save -e1536 */
  public MethodDescriptor[] getMethodDescriptors() {
      return getMdescriptor();
  }
  /*lint -restore */

  /**
   * A bean may have a "default" property that is the property that will
   * mostly commonly be initially chosen for update by human's who are 
   * customizing the bean.
   * @return  Index of default property in the PropertyDescriptor array
   * 		returned by getPropertyDescriptors.
   * <P>	Returns -1 if there is no default property.
   */
  public int getDefaultPropertyIndex() {
      return defaultPropertyIndex;
  }

  /**
   * A bean may have a "default" event that is the event that will
   * mostly commonly be used by human's when using the bean. 
   * @return Index of default event in the EventSetDescriptor array
   *		returned by getEventSetDescriptors.
   * <P>	Returns -1 if there is no default event.
   */
  public int getDefaultEventIndex() {
      return defaultEventIndex;
  }

  // Image icons
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  /**
   * Only the 16x16 color icon has a resource path. The other three kinds have none and always
   * return null.
   */
  private static String iconNameC16 = "/lorridex/resources/Wall2DPotential16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;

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
   * @param  iconKind  The kind of icon requested.  This should be
   *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
   *    ICON_MONO_16x16, or ICON_MONO_32x32.
   * @return  An image object representing the requested icon.  May
   *    return null if no suitable icon is available.
   */
  public Image getIcon(int iconKind) {
    Image image = null;

    // Each icon is loaded on its first request and then kept in a static field shared by all
    // instances. A load that yields null is tried again on the next request.
    switch ( iconKind ) {

	  case ICON_COLOR_16x16:
		if ( iconNameC16 != null ) {
		  if ( iconColor16 == null ) {
		    iconColor16 = loadImage ( iconNameC16 );
		  }
		  image = iconColor16;
		}
	    break;

	  case ICON_COLOR_32x32:
		if ( iconNameC32 != null ) {
		  if ( iconColor32 == null ) {
		   iconColor32 = loadImage ( iconNameC32 );
		  }
		  image = iconColor32;
		}
	    break;

	  case ICON_MONO_16x16:
		if ( iconNameM16 != null ) {
		  if ( iconMono16 == null ) {
		    iconMono16 = loadImage ( iconNameM16 );
	      }
	      image = iconMono16;
	    }
	    break;

	  case ICON_MONO_32x32:
		if ( iconNameM32 != null ) {
		  if ( iconMono32 == null ) {
		    iconMono32 = loadImage ( iconNameM32 );
	      }
	      image = iconMono32;
	    }
	    break;

	  // Unknown icon kinds return null.
	  default:

	    break;
    }

	return image;
  }
}
