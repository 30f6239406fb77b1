/*
 * Publishes JavaBeans metadata for CombineScalarsFunction: six properties, trigger and vector
 * listener event sets, three callable methods and a 16x16 colour icon. Each public getter forwards
 * to a static builder that allocates new descriptor arrays on every call. Only autoTriggered and
 * size are visible in builder tools, and the input and output properties are hidden. The inform
 * and trigger descriptors are looked up on GenericFunction and GenericNdFunction rather than on
 * the bean class.
 */
package lorridex.func;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.event.VectorListener;
import lorridex.model.Real1DFunction;

/**
 * <p>SimpleBeanInfo for CombineScalarsFunction
 *  
 */
public class CombineScalarsFunctionBeanInfo extends SimpleBeanInfo {
  /**
   * Per-kind image cache, static and so shared across instances. getIcon fills it on first use.
   */
  private static Image iconColor16 = null;
  private static Image iconColor32 = null;
  private static Image iconMono16 = null;
  private static Image iconMono32 = null;
  /**
   * Only the colour 16x16 name is set, so requests for the other three kinds return null.
   */
  private static String iconNameC16 = "/lorridex/resources/CombineScalarsFunction16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    // Bean descriptor
    private static BeanDescriptor getBdescriptor() {
        // A null customizer class means the bean declares no customizer.
        return new BeanDescriptor(lorridex.func.CombineScalarsFunction.class,
                      null);
    }

    // Property identifiers
    private static final int PROPERTY_autoTriggered = 0;
    private static final int PROPERTY_inputValue = 1;
    private static final int PROPERTY_inputVector = 2;
    private static final int PROPERTY_outputValue = 3;
    private static final int PROPERTY_outputVector = 4;
    private static final int PROPERTY_size = 5;

    // Property array
    private static PropertyDescriptor[] getPdescriptor() {
    	// Six slots, one for each PROPERTY_ constant from 0 to 5.
    	PropertyDescriptor[] properties = new PropertyDescriptor[6];

    	try {
    		properties[PROPERTY_autoTriggered] = new PropertyDescriptor("autoTriggered", lorridex.func.CombineScalarsFunction.class, "isAutoTriggered", "setAutoTriggered");
    		// With a null getter, inputValue is write-only and needs only setInputValue on the
    		// bean.
    		properties[PROPERTY_inputValue] = new PropertyDescriptor("inputValue", lorridex.func.CombineScalarsFunction.class, null, "setInputValue");
    		properties[PROPERTY_inputValue].setHidden(true);
    		properties[PROPERTY_inputVector] = new PropertyDescriptor("inputVector", lorridex.func.CombineScalarsFunction.class, "getInputVector", "setInputVector");
    		properties[PROPERTY_inputVector].setHidden(true);
    		properties[PROPERTY_outputValue] = new PropertyDescriptor("outputValue", lorridex.func.CombineScalarsFunction.class, "getOutputValue", null);
    		properties[PROPERTY_outputValue].setHidden(true);
    		properties[PROPERTY_outputVector] = new PropertyDescriptor("outputVector", lorridex.func.CombineScalarsFunction.class, "getOutputVector", null);
    		properties[PROPERTY_outputVector].setHidden(true);
    		// setSize replaces the component array with a new empty one of that length and calls
    		// inform. Changing size in a tool therefore drops every function added so far, for
    		// example going from 3 to 2 leaves both slots null.
    		properties[PROPERTY_size] = new PropertyDescriptor("size", lorridex.func.CombineScalarsFunction.class, "getSize", "setSize");
    	} catch(java.beans.IntrospectionException e) {e.printStackTrace();}

    	// If a constructor throws, the trace is printed and the remaining slots are returned as
    	// null.
    	return properties;
    }

    // EventSet identifiers
    private static final int EVENT_triggerListener = 0;
    private static final int EVENT_vectorListener = 1;

    // EventSet array
    private static EventSetDescriptor[] getEdescriptor() {
    	// Two slots: triggerListener at 0 and vectorListener at 1.
    	EventSetDescriptor[] eventSets = new EventSetDescriptor[2];

    	try {
    		// The constructor checks that TriggerListener declares sourceChanged and that the add
    		// and remove methods exist on the bean.
    		eventSets[EVENT_triggerListener] = new EventSetDescriptor(lorridex.func.CombineScalarsFunction.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener");
    		eventSets[EVENT_vectorListener] = new EventSetDescriptor(lorridex.func.CombineScalarsFunction.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener");
    	} catch(java.beans.IntrospectionException e) {e.printStackTrace();}

    	return eventSets;
    }

    // Method identifiers
    private static final int METHOD_addFunction0 = 0;
    private static final int METHOD_inform1 = 1;
    private static final int METHOD_trigger2 = 2;

    // Method array 
    private static MethodDescriptor[] getMdescriptor() {
    	// Three slots filled in order, so a failed lookup leaves its slot and the later ones null.
    	MethodDescriptor[] methods = new MethodDescriptor[3];

    	try {
    		// Integer.TYPE is the primitive int class, which matches addFunction(int,
    		// Real1DFunction).
    		methods[METHOD_addFunction0] = new MethodDescriptor(lorridex.func.CombineScalarsFunction.class.getMethod("addFunction", new Class[] {Integer.TYPE, lorridex.model.Real1DFunction.class}));
    		methods[METHOD_addFunction0].setDisplayName("");
    		// The lookup is made on GenericFunction, so it needs a public no-argument inform()
    		// there or it throws.
    		methods[METHOD_inform1] = new MethodDescriptor(lorridex.func.GenericFunction.class.getMethod("inform", new Class[] {}));
    		methods[METHOD_inform1].setDisplayName("");
    		// trigger is looked up on GenericNdFunction, so the descriptor's Method comes from
    		// that class.
    		methods[METHOD_trigger2] = new MethodDescriptor(lorridex.func.GenericNdFunction.class.getMethod("trigger", new Class[] {}));
    		methods[METHOD_trigger2].setDisplayName("");
    	} catch (Exception e) {}

    	// Any lookup exception is discarded without a trace.
    	return methods;
    }

    /**
     * -1 declares no default property and no default event.
     */
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;

    public BeanDescriptor getBeanDescriptor() {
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

    public Image getIcon(int iconType) {
        Image image = null;
        switch (iconType) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
            	if(iconNameC16 != null){
                    // Loading is attempted only while the cache is null, so a missing resource is
                    // retried on each call.
                    if(iconColor16 == null)
                        iconColor16 = loadImage(iconNameC16);
                    image = iconColor16;
            	}
                break;
            case java.beans.BeanInfo.ICON_COLOR_32x32:
            	if(iconNameC32 != null){
                    if(iconColor32 == null)
                        iconColor32 = loadImage(iconNameC32);
                    image = iconColor32;
            	}
                break;
            case java.beans.BeanInfo.ICON_MONO_16x16:
            	if(iconNameM16 != null){
                    if(iconMono16 == null)
                        iconMono16 = loadImage(iconNameM16);
                    image = iconMono16;
            	}
                break;
            case java.beans.BeanInfo.ICON_MONO_32x32:
            	if(iconNameM32 != null){
                    if(iconMono32 == null)
                        iconMono32 = loadImage(iconNameM32);
                    image = iconMono32;
            	}
                break;
            }
            // The result is null for an unknown iconType and for any kind whose resource name is
            // null.
            return image;
    	}
}
