/*
 * Describes ReversibleStateChange to JavaBeans introspection: seven read-write properties, no
 * event sets, two public no-argument methods and one 16x16 color icon. Each public BeanInfo
 * override delegates to a static builder that creates a new descriptor array on every call. Only
 * the icon is cached, in a static field shared by all instances. Descriptors go into the slot
 * named by their index constant, so the constants and array lengths must be changed together.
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

/**
 * BeanInfo Class for ReversibleStateChange.
 */
public class ReversibleStateChangeBeanInfo extends SimpleBeanInfo {

   /**
    * Passing null as the customizer class reports that the bean has no customizer.
    */
   static private BeanDescriptor getBdescriptor() {
      BeanDescriptor beanDescriptor = new BeanDescriptor(ReversibleStateChange.class, null);
      return beanDescriptor;
   }

   static private final int PROPERTY_finalPressure = 0;
   static private final int PROPERTY_finalVolume = 1;
   static private final int PROPERTY_n = 2;
   static private final int PROPERTY_NSteps = 3;
   static private final int PROPERTY_startPressure = 4;
   static private final int PROPERTY_startVolume = 5;
   static private final int PROPERTY_system = 6;

   static private PropertyDescriptor[] getPdescriptor() {

      PropertyDescriptor properties[] = new PropertyDescriptor[7];

      // Each descriptor names its getter and setter explicitly. If one is not found on
      // ReversibleStateChange, the constructor throws IntrospectionException and the trace is
      // printed; that slot and every later one then stay null in the returned array.
      try {
         properties[PROPERTY_finalPressure] = new PropertyDescriptor("finalPressure", ReversibleStateChange.class, "getFinalPressure", "setFinalPressure");
         properties[PROPERTY_finalVolume] = new PropertyDescriptor("finalVolume", ReversibleStateChange.class, "getFinalVolume", "setFinalVolume");
         properties[PROPERTY_n] = new PropertyDescriptor("n", ReversibleStateChange.class, "getN", "setN");
         properties[PROPERTY_NSteps] = new PropertyDescriptor("NSteps", ReversibleStateChange.class, "getNSteps", "setNSteps");
         properties[PROPERTY_startPressure] = new PropertyDescriptor("startPressure", ReversibleStateChange.class, "getStartPressure", "setStartPressure");
         properties[PROPERTY_startVolume] = new PropertyDescriptor("startVolume", ReversibleStateChange.class, "getStartVolume", "setStartVolume");
         properties[PROPERTY_system] = new PropertyDescriptor("system", ReversibleStateChange.class, "getSystem", "setSystem");
      } catch (IntrospectionException e) {
         e.printStackTrace();
      }

      return properties;
   }

   static private EventSetDescriptor[] getEdescriptor() {

      // An empty array, not null, reports that the bean fires no events; returning null would
      // instead leave event discovery to automatic analysis.
      EventSetDescriptor eventSets[] = new EventSetDescriptor[0];

      return eventSets;
   }

   static private final int METHOD_nextStep0 = 0;
   static private final int METHOD_restart1 = 1;

   static private MethodDescriptor[] getMdescriptor() {

      MethodDescriptor methods[] = new MethodDescriptor[2];

      // getMethod with an empty parameter list matches only public no-argument methods. If either
      // lookup fails, the exception is caught with no output and the unfilled slots are returned
      // as null.
      try {
         methods[METHOD_nextStep0] = new MethodDescriptor(ReversibleStateChange.class.getMethod("nextStep", new Class[] {})); //$NON-NLS-1$
         methods[METHOD_nextStep0].setDisplayName(""); //$NON-NLS-1$
         methods[METHOD_restart1] = new MethodDescriptor(ReversibleStateChange.class.getMethod("restart", new Class[] {})); //$NON-NLS-1$
         methods[METHOD_restart1].setDisplayName(""); //$NON-NLS-1$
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
    * -1 is the BeanInfo value for no default property; defaultEventIndex below uses it the same
    * way for events.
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
    * Only the 16x16 color icon has a resource path; the other three names are null, so getIcon
    * returns null for those kinds.
    */
   static private String iconNameC16 = "/lorridex/resources/ReversibleStateChange16.gif"; //$NON-NLS-1$
   static private String iconNameC32 = null;
   static private String iconNameM16 = null;
   static private String iconNameM32 = null;

   /**
    * Static caches filled by getIcon on first request and shared by every instance of this class.
    */
   static private Image iconColor16 = null;
   static private Image iconColor32 = null;
   static private Image iconMono16 = null;
   static private Image iconMono32 = null;

   @Override
   public Image getIcon(int iconKind) {

      Image image = null;

      // For a known kind with a path, loadImage reads the image as a class resource on the first
      // call, and the cached copy is returned afterwards. If loading yields null, the next call
      // tries again. Unknown kinds reach the default branch and return null.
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
