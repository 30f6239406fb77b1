/*
 * Describes RippleTank to JavaBeans introspection: sixteen properties, three of them read-only and
 * two of those also hidden, two listener event sets, five public methods and one 16x16 color icon.
 * Each public BeanInfo override delegates to a static builder that makes a new descriptor array on
 * every call, so callers never share or alter each other's arrays. Only the icon is cached, in a
 * static field shared by all instances. Each descriptor goes into the slot named by its index
 * constant, so constants, array lengths and entries must be kept in step.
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

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.math.DVector;

/**
 * BeanInfo Class for RippleTank.
 */
public class RippleTankBeanInfo extends SimpleBeanInfo {

   /**
    * The null customizer class reports that the bean has no customizer.
    */
   static private BeanDescriptor getBdescriptor() {
      BeanDescriptor beanDescriptor = new BeanDescriptor(RippleTank.class, null);
      return beanDescriptor;
   }

   /**
    * Slots 0 to 15, one per descriptor. A new property needs a new constant, a larger array and a
    * matching entry, or a slot is left null.
    */
   static private final int PROPERTY_boundaryWidthX = 0;
   static private final int PROPERTY_boundaryWidthY = 1;
   static private final int PROPERTY_damping = 2;
   static private final int PROPERTY_gridSizeX = 3;
   static private final int PROPERTY_gridSizeY = 4;
   static private final int PROPERTY_lastScalarValue = 5;
   static private final int PROPERTY_medium = 6;
   static private final int PROPERTY_square = 7;
   static private final int PROPERTY_time = 8;
   static private final int PROPERTY_timeIncrement = 9;
   static private final int PROPERTY_wall = 10;
   static private final int PROPERTY_waveVelocity = 11;
   static private final int PROPERTY_XMax = 12;
   static private final int PROPERTY_XMin = 13;
   static private final int PROPERTY_YMax = 14;
   static private final int PROPERTY_YMin = 15;

   static private PropertyDescriptor[] getPdescriptor() {

      PropertyDescriptor properties[] = new PropertyDescriptor[16];

      // Each descriptor names its accessors, and a null setter name makes the property read-only,
      // as for lastScalarValue, time and timeIncrement. If any named accessor is absent,
      // IntrospectionException is caught and its trace printed, and that slot and all later ones
      // stay null.
      try {
         properties[PROPERTY_boundaryWidthX] = new PropertyDescriptor("boundaryWidthX", RippleTank.class, "getBoundaryWidthX", "setBoundaryWidthX");
         properties[PROPERTY_boundaryWidthY] = new PropertyDescriptor("boundaryWidthY", RippleTank.class, "getBoundaryWidthY", "setBoundaryWidthY");
         properties[PROPERTY_damping] = new PropertyDescriptor("damping", RippleTank.class, "getDamping", "setDamping");
         properties[PROPERTY_gridSizeX] = new PropertyDescriptor("gridSizeX", RippleTank.class, "getGridSizeX", "setGridSizeX");
         properties[PROPERTY_gridSizeY] = new PropertyDescriptor("gridSizeY", RippleTank.class, "getGridSizeY", "setGridSizeY");
         properties[PROPERTY_lastScalarValue] = new PropertyDescriptor("lastScalarValue", RippleTank.class, "getLastScalarValue", null);
         // Hidden properties are still reported to tools, but are marked as not meant for display
         // to people.
         properties[PROPERTY_lastScalarValue].setHidden (true);
         properties[PROPERTY_medium] = new PropertyDescriptor("medium", RippleTank.class, "getMedium", "setMedium");
         properties[PROPERTY_square] = new PropertyDescriptor("square", RippleTank.class, "isSquare", "setSquare");
         properties[PROPERTY_time] = new PropertyDescriptor("time", RippleTank.class, "getTime", null);
         properties[PROPERTY_time].setHidden (true);
         // timeIncrement is read-only yet visible: RippleTank derives it from xi, the grid spacing
         // and the wave velocity, so it can be shown but not set.
         properties[PROPERTY_timeIncrement] = new PropertyDescriptor("timeIncrement", RippleTank.class, "getTimeIncrement", null);
         properties[PROPERTY_wall] = new PropertyDescriptor("wall", RippleTank.class, "getWall", "setWall");
         properties[PROPERTY_waveVelocity] = new PropertyDescriptor("waveVelocity", RippleTank.class, "getWaveVelocity", "setWaveVelocity");
         properties[PROPERTY_XMax] = new PropertyDescriptor("XMax", RippleTank.class, "getXMax", "setXMax");
         properties[PROPERTY_XMin] = new PropertyDescriptor("XMin", RippleTank.class, "getXMin", "setXMin");
         properties[PROPERTY_YMax] = new PropertyDescriptor("YMax", RippleTank.class, "getYMax", "setYMax");
         properties[PROPERTY_YMin] = new PropertyDescriptor("YMin", RippleTank.class, "getYMin", "setYMin");
      } catch (IntrospectionException e) {
         e.printStackTrace();
      }

      return properties;
   }

   static private final int EVENT_triggerListener = 0;
   static private final int EVENT_vectorListener = 1;

   static private EventSetDescriptor[] getEdescriptor() {

      EventSetDescriptor eventSets[] = new EventSetDescriptor[2];

      // Each set ties a listener interface to its add and remove methods on RippleTank and names
      // the single listener method the set fires, sourceChanged or valueChanged. A missing method
      // throws IntrospectionException, which is printed here, leaving that slot null.
      try {
         eventSets[EVENT_triggerListener] = new EventSetDescriptor (RippleTank.class, "triggerListener", TriggerListener.class, new String[] { "sourceChanged" }, "addTriggerListener", "removeTriggerListener");
         eventSets[EVENT_vectorListener] = new EventSetDescriptor (RippleTank.class, "vectorListener", VectorListener.class, new String[] { "valueChanged" }, "addVectorListener", "removeVectorListener");
      } catch (IntrospectionException e) {
         e.printStackTrace();
      }

      return eventSets;
   }

   /**
    * Slots for the five exposed methods; addSource, getScalarValue and sendScalarValue are matched
    * by their single parameter type, WaveSource or DVector.
    */
   static private final int METHOD_addSource0 = 0;
   static private final int METHOD_getScalarValue1 = 1;
   static private final int METHOD_nextStep2 = 2;
   static private final int METHOD_restart3 = 3;
   static private final int METHOD_sendScalarValue4 = 4;

   static private MethodDescriptor[] getMdescriptor() {

      MethodDescriptor methods[] = new MethodDescriptor[5];

      // getMethod matches public methods only, inherited ones included. Any lookup failure ends
      // the block with no output and leaves the remaining slots null.
      try {
         methods[METHOD_addSource0] = new MethodDescriptor(RippleTank.class.getMethod("addSource", new Class[] { WaveSource.class})); //$NON-NLS-1$
         methods[METHOD_addSource0].setDisplayName(""); //$NON-NLS-1$
         methods[METHOD_getScalarValue1] = new MethodDescriptor(RippleTank.class.getMethod("getScalarValue", new Class[] { DVector.class})); //$NON-NLS-1$
         methods[METHOD_getScalarValue1].setDisplayName(""); //$NON-NLS-1$
         methods[METHOD_nextStep2] = new MethodDescriptor(RippleTank.class.getMethod("nextStep", new Class[] {})); //$NON-NLS-1$
         methods[METHOD_nextStep2].setDisplayName(""); //$NON-NLS-1$
         methods[METHOD_restart3] = new MethodDescriptor(RippleTank.class.getMethod("restart", new Class[] {})); //$NON-NLS-1$
         methods[METHOD_restart3].setDisplayName(""); //$NON-NLS-1$
         methods[METHOD_sendScalarValue4] = new MethodDescriptor(RippleTank.class.getMethod("sendScalarValue", new Class[] { DVector.class})); //$NON-NLS-1$
         methods[METHOD_sendScalarValue4].setDisplayName(""); //$NON-NLS-1$
      } catch (Exception e) {}

      return methods;
   }

   @Override
   public BeanDescriptor getBeanDescriptor() {
      return getBdescriptor();
   }

   @Override
   public PropertyDescriptor[] getPropertyDescriptors() {
      return getPdescriptor();
   }

   @Override
   public EventSetDescriptor[] getEventSetDescriptors() {
      return getEdescriptor();
   }

   @Override
   public MethodDescriptor[] getMethodDescriptors() {
      return getMdescriptor();
   }

   /**
    * -1 tells introspection there is no default property; the event index below uses the same
    * value.
    */
   static private final int defaultPropertyIndex = -1;

   @Override
   public int getDefaultPropertyIndex() {
      return defaultPropertyIndex;
   }

   static private final int defaultEventIndex = -1;

   @Override
   public int getDefaultEventIndex() {
      return defaultEventIndex;
   }

   /**
    * Only the 16x16 color icon has a resource path, so the other three kinds return null.
    */
   static private String iconNameC16 = "/lorridex/resources/RippleTank16.gif"; //$NON-NLS-1$
   static private String iconNameC32 = null;
   static private String iconNameM16 = null;
   static private String iconNameM32 = null;

   /**
    * Image caches filled lazily by getIcon; being static, they are shared by every instance of
    * this class.
    */
   static private Image iconColor16 = null;
   static private Image iconColor32 = null;
   static private Image iconMono16 = null;
   static private Image iconMono32 = null;

   @Override
   public Image getIcon(int iconKind) {

      Image image = null;

      // A known kind with a path loads its image through loadImage, which reads it as a class
      // resource on first request, and the cached copy is reused after that. If loading yields
      // null, the field stays null and the next call tries again. Unknown kinds reach the default
      // branch and return null.
      switch (iconKind) {
         case BeanInfo.ICON_COLOR_16x16:
            if (iconNameC16 != null) {
               if (iconColor16 == null)
                  iconColor16 = loadImage (iconNameC16);
               image = iconColor16;
            }
            break;
         case BeanInfo.ICON_COLOR_32x32:
            if (iconNameC32 != null) {
               if (iconColor32 == null)
                  iconColor32 = loadImage (iconNameC32);
               image = iconColor32;
            }
            break;
         case BeanInfo.ICON_MONO_16x16:
            if (iconNameM16 != null) {
               if (iconMono16 == null)
                  iconMono16 = loadImage (iconNameM16);
               image = iconMono16;
            }
            break;
         case BeanInfo.ICON_MONO_32x32:
            if (iconNameM32 != null) {
               if (iconMono32 == null)
                  iconMono32 = loadImage (iconNameM32);
               image = iconMono32;
            }
            break;
         default:
            break;
      }

      return image;
   }
}
