/*
 * Describes the RadioactiveDecayChain bean to JavaBeans introspection by answering each BeanInfo
 * query from a private static builder. Property, event-set and method descriptors are rebuilt on
 * every call, while icon images are loaded once and kept in static fields. The property builder
 * attaches DVectorEditor to the two vector-valued properties and hides the read-only output and
 * the write-only time. The method list gets the indexed setTHalf(int, double) appended after the
 * two no-argument actions.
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
 * Defines bean descriptors for the <tt>RadioactiveDecayChain</tt> bean.
 * Provides access to property descriptors. 
 */
public class RadioactiveDecayChainBeanInfo extends SimpleBeanInfo
{ private static final int PROPERTY_THalf = 4;
  /**
   * Indices into the array filled by getPdescriptor; each value matches the slot that builder
   * fills, for example THalf is slot 4.
   */
  private static final int PROPERTY_absoluteTolerance = 0;
  private static final int PROPERTY_autoTriggered = 1;
  private static final int PROPERTY_initialValues = 2;
  private static final int PROPERTY_outputVector = 3;
  private static final int PROPERTY_time = 5;
  private static final int EVENT_vectorListener = 0;
  private static final int METHOD_restart0 = 0;
  private static final int METHOD_trigger1 = 1;
  /**
   * A value of -1 tells introspection that there is no default property and no default event.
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
   * Lazily loaded icon cache shared by all instances; a null name means that icon kind is not
   * provided.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  private static String iconNameC16 = "/lorridex/resources/RadioactiveDecayChain16.gif";
  private static String iconNameC32 = null;
  private static String iconNameM16 = null;
  private static String iconNameM32 = null;
  /**
   * Returns the cached image for the requested kind, loading it on the first request. Only the
   * 16x16 colour icon has a resource name, so the other three kinds and any unknown kind yield
   * null.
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
    // The null second argument means the bean declares no customizer class.
    BeanDescriptor beanDescriptor = new BeanDescriptor (lorridex.phys.RadioactiveDecayChain.class , null);
    return beanDescriptor;}
  private static PropertyDescriptor[] getPdescriptor(){
    // Slots follow the alphabetical order of the property names; if a descriptor throws, the trace
    // is printed and that slot and every later one stay null.
    PropertyDescriptor[] properties = new PropertyDescriptor[6];
    try {
      properties[0] = new PropertyDescriptor ("absoluteTolerance", lorridex.phys.RadioactiveDecayChain.class , "getAbsoluteTolerance", "setAbsoluteTolerance");
      properties[1] = new PropertyDescriptor ("autoTriggered", lorridex.phys.RadioactiveDecayChain.class , "isAutoTriggered", "setAutoTriggered");
      properties[2] = new PropertyDescriptor ("initialValues", lorridex.phys.RadioactiveDecayChain.class , "getInitialValues", "setInitialValues");
      properties[2].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
      // Passing null as the setter makes outputVector read-only, and hiding it keeps it out of
      // property sheets.
      properties[3] = new PropertyDescriptor ("outputVector", lorridex.phys.RadioactiveDecayChain.class , "getOutputVector", null);
      properties[3].setHidden(true);
      properties[4] = new PropertyDescriptor ("THalf", lorridex.phys.RadioactiveDecayChain.class , "getTHalf", "setTHalf");
      properties[4].setPropertyEditorClass(lorridex.editors.DVectorEditor.class);
      // With a null getter, time is write-only, so it is hidden from editors.
      properties[5] = new PropertyDescriptor ("time", lorridex.phys.RadioactiveDecayChain.class , null, "setTime");
      properties[5].setHidden(true);
    }
    catch(IntrospectionException e) {
        e.printStackTrace();
      }
    return properties;}
  private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    try {
      // Registers the vectorListener event set: listeners of type VectorListener receive
      // valueChanged and are managed through addVectorListener and removeVectorListener.
      eventSets[0] = new EventSetDescriptor ( lorridex.phys.RadioactiveDecayChain.class , "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
    }
    catch(IntrospectionException e) {
        e.printStackTrace();
      }
    return eventSets;}
  private static MethodDescriptor[] getMdescriptor(){
    MethodDescriptor[] methods = new MethodDescriptor[2];
    try {
      // An empty Class array selects the no-argument restart and trigger; if either lookup fails,
      // the exception is ignored and its slot stays null.
      methods[0] = new MethodDescriptor(  lorridex.phys.RadioactiveDecayChain.class.getMethod("restart", new Class[] {}));
      methods[0].setDisplayName ( "" );
      methods[1] = new MethodDescriptor(  lorridex.phys.RadioactiveDecayChain.class.getMethod("trigger", new Class[] {}));
      methods[1].setDisplayName ( "" );
    }
    catch( Exception e) {}
    // append the indexed setter setTHalf(int, double)
    int length = methods.length;
    MethodDescriptor[] methodsNew = new MethodDescriptor[length+1];
    // The loop body is empty; methods[i++] reads slot i and then advances the counter, after the
    // left side has already used the old i.
    for(int i=0; i<length; methodsNew[i]=methods[i++]);
    try {
      // If setTHalf(int, double) is not found, the last slot stays null and the array is still
      // returned.
      methodsNew[length] = new MethodDescriptor(lorridex.phys.RadioactiveDecayChain.class.getMethod("setTHalf", new Class[] {int.class, double.class}));
      methodsNew[length].setDisplayName ( "" );
    }
    catch( Exception e) {}
    methods = methodsNew;
    return methods;}
}
