/*
 * Describes the PointWaveSource bean to JavaBeans introspection, such as a GUI builder's property
 * sheet. Each public getter builds fresh descriptor arrays through a private static builder. The
 * properties include amplitude, frequency and phase, plus two DVector properties edited with
 * DVectorEditor, while the write-only per-component velocity setters are hidden. The class also
 * advertises a trigger listener event set and the no-argument restart method, and it lazily loads
 * and caches a single 16-pixel colour icon from the classpath.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PointWaveSourceBeanInfo extends SimpleBeanInfo
{

  // Bean descriptor//GEN-FIRST:BeanDescriptor
  /*lint -esym(714,?) -esym(551,?) -esym(754,?) -esym(750,?) */
  private static BeanDescriptor getBdescriptor(){
    // The null second argument is the customizer class, so the bean is described without a
    // customizer.
    BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.phys.PointWaveSource.class , null );//GEN-HEADEREND:BeanDescriptor

	// Here you can add code for beanDescriptor.addProperty, setValue, etc.

    return beanDescriptor;     	      }//GEN-LAST:BeanDescriptor


  // Property identifiers//GEN-FIRST:Properties
  private static final int PROPERTY_amplitude = 0;
  /**
   * These constants are slot indices in the property array, so each must be distinct and below the
   * array length of 7 set below.
   */
  private static final int PROPERTY_frequency = 1;
  private static final int PROPERTY_initialPosition = 2;
  private static final int PROPERTY_phase = 3;
  private static final int PROPERTY_velocity = 4;
  private static final int PROPERTY_velocityX = 5;
  private static final int PROPERTY_velocityY = 6;

  // Property array 
  /*lint -esym(751,?) */
  private static PropertyDescriptor[] getPdescriptor(){
    // The size must equal the number of PROPERTY_ constants, or introspection is handed null
    // entries or an index goes out of bounds.
    PropertyDescriptor[] properties = new PropertyDescriptor[7];
    try {
      // Each descriptor names its accessors explicitly. The constructor resolves them by
      // reflection on PointWaveSource and throws IntrospectionException if a named method is not
      // found.
      properties[PROPERTY_amplitude] = new PropertyDescriptor ( "amplitude", lorridex.phys.PointWaveSource.class, "getAmplitude", "setAmplitude" );
      properties[PROPERTY_frequency] = new PropertyDescriptor ( "frequency", lorridex.phys.PointWaveSource.class, "getFrequency", "setFrequency" );
      properties[PROPERTY_initialPosition] = new PropertyDescriptor ( "initialPosition", lorridex.phys.PointWaveSource.class, "getInitialPosition", "setInitialPosition" );
      // initialPosition and velocity hold DVector values, so the DVectorEditor class is attached
      // as their editor.
      properties[PROPERTY_initialPosition].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
      properties[PROPERTY_phase] = new PropertyDescriptor ( "phase", lorridex.phys.PointWaveSource.class, "getPhase", "setPhase" );
      properties[PROPERTY_velocity] = new PropertyDescriptor ( "velocity", lorridex.phys.PointWaveSource.class, "getVelocity", "setVelocity" );
      properties[PROPERTY_velocity].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
      // A null read method makes velocityX write-only. It and velocityY are hidden, so the
      // property sheet shows only the combined velocity vector while code can still set a single
      // component.
      properties[PROPERTY_velocityX] = new PropertyDescriptor ( "velocityX", lorridex.phys.PointWaveSource.class, null, "setVelocityX" );
      properties[PROPERTY_velocityX].setHidden ( true );
      properties[PROPERTY_velocityY] = new PropertyDescriptor ( "velocityY", lorridex.phys.PointWaveSource.class, null, "setVelocityY" );
      properties[PROPERTY_velocityY].setHidden ( true );
    }
    catch( IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Properties

	// Here you can add code for customizing the properties array.

    return properties;         }//GEN-LAST:Properties

  // EventSet identifiers//GEN-FIRST:Events
  private static final int EVENT_triggerListener = 0;

  // EventSet array
  /*lint -esym(751,?) */
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // The listener type is TriggerListener, with sourceChanged as its one listed method,
      // registered and removed on the bean through addTriggerListener and removeTriggerListener.
      eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.PointWaveSource.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
    }
    catch( IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Events

	// Here you can add code for customizing the event sets array.

    return eventSets;     	  }//GEN-LAST:Events

  // Method identifiers//GEN-FIRST:Methods
  private static final int METHOD_restart0 = 0;

  // Method array 
  /*lint -esym(751,?) */
  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[] methods = new MethodDescriptor[1];
    try {
      // restart is looked up with an empty parameter list, and the catch on Exception also covers
      // the NoSuchMethodException that getMethod can throw.
      methods[METHOD_restart0] = new MethodDescriptor ( lorridex.phys.PointWaveSource.class.getMethod("restart", new Class[] {} ));
      methods[METHOD_restart0].setDisplayName ( "" );
    }
    catch( Exception e) {}//GEN-HEADEREND:Methods

	// Here you can add code for customizing the methods array.

    return methods;         }//GEN-LAST:Methods

  /**
   * A value of -1 tells introspectors that no property and no event is the default.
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
    // Each call builds new arrays, so changes a caller makes to a returned array do not reach
    // later calls.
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

  private static String iconNameC16 = "/lorridex/resources/PointWaveSource16.gif";
  /**
   * Only the colour 16x16 icon has a resource name, so these null names make the other three icon
   * kinds report no icon.
   */
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  /**
   * Loaded images are cached in static fields shared by every instance of this BeanInfo.
   */
  private static Image  iconColor16 = null;
  private static Image  iconColor32 = null;
  private static Image  iconMono16 = null;
  private static Image  iconMono32 = null;
  /*lint -esym(765,?) */
  public java.awt.Image getIcon(int iconKind) {
      Image img=null;
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
	  // A kind with no resource name returns null before any load is attempted.
	  if(iconNameC16==null) return null;
	  else {
	      // The first request loads the image through SimpleBeanInfo.loadImage, which resolves the
	      // path as a resource relative to this class. Later requests reuse the cached image, and
	      // a null result is retried on the next call.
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
      // This is reached only when iconKind matches none of the four constants, and img is still
      // null then.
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
