/*
 * Describes PendulumView to java.beans introspection: thirteen properties, one event set, three
 * methods and a 16x16 colour icon. Each public accessor delegates to a private static builder that
 * creates a fresh array per call, filled at the slots named by the integer constants at the end.
 * The two DVector properties, center and initialValues, get DVectorEditor, and the two write-only
 * inputs, angle and force, are hidden. The method array is built in two stages, with
 * setInitialValue appended after the fixed entries.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;

/**
 * BeanInfo Class for PendulumView.
 * DVectorEditor is set as editor for the DVector properties.
 */
public class PendulumViewBeanInfo extends SimpleBeanInfo {
    
   //  -------- Bean and edit section --------

	// the Bean and its editor:
	private static BeanDescriptor getBdescriptor(){
        BeanDescriptor   beanDescriptor  = new BeanDescriptor( PendulumView.class , null );
		return beanDescriptor;  	 
	}

	// the properties and their editors:
	private static PropertyDescriptor[] getPdescriptor(){
		// Thirteen slots for indices 0 to 12. If one descriptor throws IntrospectionException, the
		// trace is printed and every slot after it in this block stays null.
		PropertyDescriptor[] properties = new PropertyDescriptor[13];
	
		try {
		    // 0:
	        properties[PROPERTY_angle] = new PropertyDescriptor("angle", PendulumView.class, null, "setAngle" );
	        // A null read method makes angle write-only; setAngle writes element 0 of the model
	        // and calls update(). Hiding it keeps it out of property sheets while connections can
	        // still set it by name.
	        properties[PROPERTY_angle].setHidden(true);
	        // 1:
	        properties[PROPERTY_arrowColor] = new PropertyDescriptor("arrowColor", PendulumView.class, "getArrowColor", "setArrowColor" );
	        // 2:
	        properties[PROPERTY_arrowScale] = new PropertyDescriptor("arrowScale", PendulumView.class, "getArrowScale", "setArrowScale" );
	        // 3:
	        properties[PROPERTY_arrowTipLength] = new PropertyDescriptor("arrowTipLength", PendulumView.class, "getArrowTipLength", "setArrowTipLength" );
	        // 4:
	        properties[PROPERTY_arrowTipWidth] = new PropertyDescriptor("arrowTipWidth", PendulumView.class, "getArrowTipWidth", "setArrowTipWidth" );
	        // 5:
	        properties[PROPERTY_ballRadius] = new PropertyDescriptor("ballRadius", PendulumView.class, "getBallRadius", "setBallRadius" );
	        // 6:
	        properties[PROPERTY_center] = new PropertyDescriptor("center", PendulumView.class, "getCenter", "setCenter" );
	        		// Names DVectorEditor explicitly, so tools use it for the rotation center
	        		// rather than searching for an editor by the property type.
	        		properties[PROPERTY_center].setPropertyEditorClass(DVectorEditor.class);
	        // 7:
	        properties[PROPERTY_depth] = new PropertyDescriptor("depth", PendulumView.class, "getDepth", "setDepth" );
	        // 8:
	        properties[PROPERTY_force] = new PropertyDescriptor("force", PendulumView.class, null, "setForce" );
	        // Write-only like angle: setForce writes element 1 of the model, which paintLayer
	        // passes to the force arrow only while showArrow is true.
	        properties[PROPERTY_force].setHidden(true);
	        // 9:
	        properties[PROPERTY_initialValues] = new PropertyDescriptor("initialValues", PendulumView.class, "getInitialValues", "setInitialValues" );
	        		// The same explicit DVectorEditor as for center, here for the values a restart
	        		// returns to.
	        		properties[PROPERTY_initialValues].setPropertyEditorClass(DVectorEditor.class);
	        // 10:
	        properties[PROPERTY_length] = new PropertyDescriptor("length", PendulumView.class, "getLength", "setLength" );
	        // 11:
	        properties[PROPERTY_model] = new PropertyDescriptor("model", PendulumView.class, "getModel", "setModel" );
	        // Hidden like angle and force, which write into this same model vector.
	        properties[PROPERTY_model].setHidden(true);
	        // 12:
	        properties[PROPERTY_showArrow] = new PropertyDescriptor("showArrow", PendulumView.class, "isShowArrow", "setShowArrow" );
	        
		}	catch(IntrospectionException e) {e.printStackTrace();}
	
	    return properties;
	}
	
	// the events:
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
	        eventSets[EVENT_triggerListener] = new EventSetDescriptor(PendulumView.class, "triggerListener" , TriggerListener.class, new String[]{"sourceChanged" }, "addTriggerListener" , "removeTriggerListener" );
		}catch(IntrospectionException e) {e.printStackTrace();}
		return eventSets;
	}

	// the methods:
	private static MethodDescriptor[] getMdescriptor(){
		// Two fixed slots. restart and update are looked up inside one try, so if restart can't be
		// found, update is skipped too and both slots stay null, with no message.
		MethodDescriptor[] methods = new MethodDescriptor[2];
		try{	
			methods[METHOD_restart0] = new MethodDescriptor(PendulumView.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart0].setDisplayName("");
			methods[METHOD_update1] = new MethodDescriptor(PendulumView.class.getMethod("update", new Class[] {}));
			methods[METHOD_update1].setDisplayName("");
		}catch (Exception e) {} 
		
		// The array is grown by copying into one of length+1 and appending setInitialValue(int,
		// double). With two fixed entries that gives three, setInitialValue at index 2. No
		// constant names that slot; its index always follows the last fixed entry.
		int length = methods.length;
		MethodDescriptor[] methodsNew;
		
		methodsNew = new MethodDescriptor[length+1];
		for(int j=0; j<length; j++) methodsNew[j] = methods[j];
		try {
			// A failed lookup is swallowed and leaves the appended slot null.
			methodsNew[length] = new MethodDescriptor(PendulumView.class.getMethod("setInitialValue", new Class[] {int.class, double.class}));
			methodsNew[length].setDisplayName("");
		}catch (Exception e) {} 
		
		methods = methodsNew;
		
		return methods;
	}
	
    // -------- BeanDescriptor events accessor methods --------
        public java.beans.BeanDescriptor getBeanDescriptor() {
            return getBdescriptor();
        }
    
        public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
            return getPdescriptor();
        }
    
        public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
            return getEdescriptor();
        }
    
        public java.beans.MethodDescriptor[] getMethodDescriptors() {
            return getMdescriptor();
        }
    
   
    // -------- Initial values of some BeanDescriptor fields  --------
        private final static int defaultPropertyIndex  = -1;
        /**
         * -1 tells the introspector that no property is the default one, and likewise no event set
         * below.
         */
        public int getDefaultPropertyIndex(){
            return defaultPropertyIndex;
        }
    
        private final static int defaultEventIndex = -1;
        public int getDefaultEventIndex(){
            return defaultEventIndex;
        }
    
    // -------- icon support ---------
	 private static Image iconColor16 = null;
	 private static Image iconColor32 = null;
	 private static Image iconMono16  = null;
	 private static Image iconMono32  = null;
	 
	 private static String iconNameC16 = "/lorridex/resources/PendulumView16.gif";
	 private static String iconNameC32 = null;
	 private static String iconNameM16 = null;
	 private static String iconNameM32 = null;
      
	 /**
	  * Images load lazily on first request and are cached in static fields shared by all
	  * instances. Only the 16x16 colour kind has a resource name, so every other kind yields null.
	  */
	 public Image getIcon(int iconKind) {
			Image image = null;
			
			switch(iconKind) {
			  case BeanInfo.ICON_COLOR_16x16 : if(iconNameC16 != null){
			  										// loadImage returns null when the resource can't be
			  										// read; the cache then stays null and the load is
			  										// tried again next time.
			  										if(iconColor16 == null) iconColor16 = loadImage(iconNameC16);
												image = iconColor16;
										 }
										 break;
			  case BeanInfo.ICON_COLOR_32x32 : if(iconNameC32 != null){
			  										if(iconColor32 == null) iconColor32 = loadImage(iconNameC32);
												 	image = iconColor32;
										 }
										 break;
			  case BeanInfo.ICON_MONO_16x16 :  if(iconNameM16 != null){
			  										if(iconMono16 == null) iconMono16 = loadImage(iconNameM16);
												image = iconMono16;
										 }
										 break;
			  case BeanInfo.ICON_MONO_32x32 :  if(iconNameM32 != null){
			  										if(iconMono32 == null) iconMono32 = loadImage(iconNameM32);
												image = iconMono32;
										 }
										 break;
			}
			
			return image;
			}   
	

	    // -------- private, internal Constants -------- 
	    private final static int METHOD_restart0 = 0;
	    /**
	     * Fixed method slots only; the appended setInitialValue slot has no constant.
	     */
	    private final static int METHOD_update1 = 1;

	    /**
	     * Property slots follow the alphabetical order of the names, from angle at 0 to showArrow
	     * at 12. The array size in getPdescriptor must be one more than the highest index.
	     */
	    private final static int PROPERTY_initialValues = 9;
	    private final static int PROPERTY_angle = 0;
	    private final static int PROPERTY_length = 10;
	    private final static int PROPERTY_ballRadius = 5;
	    private final static int PROPERTY_arrowColor = 1;
	    private final static int PROPERTY_arrowScale = 2;
	    private final static int PROPERTY_arrowTipLength = 3;
	    private final static int PROPERTY_arrowTipWidth = 4;
	    private final static int PROPERTY_showArrow = 12;
	    private final static int PROPERTY_center = 6;
	    private final static int PROPERTY_force = 8;

	    private final static int PROPERTY_depth = 7;
	    private final static int PROPERTY_model = 11;
	    

	    private final static int EVENT_triggerListener = 0;

}
