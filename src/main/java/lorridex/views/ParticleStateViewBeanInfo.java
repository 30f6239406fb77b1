/*
 * Describes ParticleStateView to java.beans introspection: four properties, one event set, one
 * method and a 16x16 colour icon. Each public accessor delegates to a private static builder that
 * makes a fresh array on every call and fills the slots named by the integer constants at the end
 * of the class. Those constants must stay below the array length, or building throws
 * ArrayIndexOutOfBoundsException, and any slot left unfilled is returned as null.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * BeanInfo Class for ParticleStateView.
 * 
 */

public class ParticleStateViewBeanInfo extends SimpleBeanInfo {
    
   //  -------- Bean and edit section --------

	// the Bean and its editor:
	private static BeanDescriptor getBdescriptor(){
        BeanDescriptor   beanDescriptor  = new BeanDescriptor(ParticleStateView.class , null );
		return beanDescriptor;  	 
	}

	// the properties and their editors:
	private static PropertyDescriptor[] getPdescriptor(){
		// Four slots for indices 0 to 3. If a descriptor throws IntrospectionException, the trace
		// is printed, the slots not yet filled stay null, and the array is still returned.
		PropertyDescriptor[] properties = new PropertyDescriptor[4];
	
		try {
	        properties[PROPERTY_depth] = new PropertyDescriptor("depth", ParticleStateView.class, "getDepth", "setDepth" );
	        properties[PROPERTY_minimalNumberOfColumns] = new PropertyDescriptor("minimalNumberOfColumns", ParticleStateView.class, "getMinimalNumberOfColumns", "setMinimalNumberOfColumns" );
	        properties[PROPERTY_model] = new PropertyDescriptor("model", ParticleStateView.class, "getModel", "setModel" );
	        // Hiding the model keeps the StateVector out of ordinary property sheets while it
	        // stays settable by name through setModel, which calls update().
	        properties[PROPERTY_model].setHidden(true);	        
	        // The same two names resolve both to the whole-array accessors and to the overloads
	        // taking an int index, which the introspector tells apart by their parameters. Either
	        // setter in ParticleStateView calls update() after storing the colour.
	        properties[PROPERTY_particleColor] = new IndexedPropertyDescriptor("particleColor", ParticleStateView.class, "getParticleColor", "setParticleColor", "getParticleColor", "setParticleColor");
	        
		}	catch(IntrospectionException e) {e.printStackTrace();}
	
	    return properties;
	}
	
	// the events:
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		try {
	        // Built from the listener type TriggerListener, its listener method sourceChanged and
	        // the add and remove method names, all looked up by reflection on ParticleStateView.
	        eventSets[EVENT_triggerListener] = new EventSetDescriptor(ParticleStateView.class, "triggerListener" , TriggerListener.class, new String[]{"sourceChanged" }, "addTriggerListener" , "removeTriggerListener" );
		}catch(IntrospectionException e) {e.printStackTrace();}
		return eventSets;
	}

	// the methods:
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[1];
		try{	
			// An empty Class array selects the public no-argument update(). Any failure is
			// swallowed silently and leaves the slot null.
			methods[METHOD_update0] = new MethodDescriptor(ParticleStateView.class.getMethod("update", new Class[] {}));
			methods[METHOD_update0].setDisplayName("");
		}catch (Exception e) {} 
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
	 
	 private static String iconNameC16 = "/lorridex/resources/ParticleStateView16.gif";
	 private static String iconNameC32 = null;
	 private static String iconNameM16 = null;
	 private static String iconNameM32 = null;
      
	 /**
	  * Images load lazily on first request and are cached in static fields shared by all
	  * instances. Only the 16x16 colour kind has a resource name, so every other kind, known or
	  * not, yields null.
	  */
	 public Image getIcon(int iconKind) {
			Image image = null;
			
			switch(iconKind) {
			  case BeanInfo.ICON_COLOR_16x16 : if(iconNameC16 != null){
			  										// loadImage from SimpleBeanInfo returns null when
			  										// the resource can't be read; the cache then stays
			  										// null and the load is tried again on the next
			  										// request.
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
	    private final static int METHOD_update0 = 0;

	    /**
	     * Slot numbers follow the alphabetical order of the property names: depth,
	     * minimalNumberOfColumns, model, particleColor.
	     */
	    private final static int PROPERTY_particleColor = 3;

	    private final static int PROPERTY_minimalNumberOfColumns = 1;

	    private final static int PROPERTY_depth = 0;
	    private final static int PROPERTY_model = 2;
	    

	    private final static int EVENT_triggerListener = 0;

}
