/*
 * Describes StirlingView to JavaBeans introspection and visual builders. It supplies sixteen
 * properties, three of them write-only and hidden, one TriggerListener event set, the restart and
 * update methods and a 16x16 colour icon. Each public BeanInfo getter delegates to a private
 * static builder that creates a new array per call, indexed by the PROPERTY_, EVENT_ and METHOD_
 * constants. Accessors are found by their name strings, so renaming one on StirlingView must be
 * matched here. The icon is loaded on first request and cached statically.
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

public class StirlingViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static  BeanDescriptor  getBdescriptor() {
        // A null customizer class leaves getCustomizerClass returning null, so no customizer is
        // advertised.
        BeanDescriptor bean = new BeanDescriptor  ( lorridex.views.StirlingView.class , null );
        return bean;
    }

    // Property identifiers
    private static final int PROPERTY_depth = 0;
    /**
     * Indices run from 0 to 15 without gaps, matching the array length of 16 in getPdescriptor.
     */
    private static final int PROPERTY_diameter = 1;
    private static final int PROPERTY_initialValues = 2;
    private static final int PROPERTY_length = 3;
    private static final int PROPERTY_maxVolume = 4;
    private static final int PROPERTY_model = 5;
    private static final int PROPERTY_phase = 6;
    private static final int PROPERTY_pistonDiameter = 7;
    private static final int PROPERTY_pistonLength = 8;
    private static final int PROPERTY_regeneratorLength = 9;
    private static final int PROPERTY_temperature = 10;
    private static final int PROPERTY_THigh = 11;
    private static final int PROPERTY_TLow = 12;
    private static final int PROPERTY_TMax = 13;
    private static final int PROPERTY_TMin = 14;
    private static final int PROPERTY_volume = 15;

    // Property array 
    private static  PropertyDescriptor[] getPdescriptor(){
        PropertyDescriptor[] properties = new PropertyDescriptor[16];
    
        // Descriptors are created in index order. An IntrospectionException from a method that
        // cannot be found leaves that slot and every later one null, and the partly filled array
        // is still returned.
        try {
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.StirlingView.class, "getDepth", "setDepth" );
            properties[PROPERTY_diameter] = new PropertyDescriptor ( "diameter", lorridex.views.StirlingView.class, "getDiameter", "setDiameter" );
            properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.StirlingView.class, "getInitialValues", "setInitialValues" );
            // The StirlingView constructor sets initialValues to the three-element DVector (0.5,
            // 300, 0). Its class comment describes these as volume, temperature and phase, and a
            // builder edits them with DVectorEditor.
            properties[PROPERTY_initialValues].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
            properties[PROPERTY_length] = new PropertyDescriptor ( "length", lorridex.views.StirlingView.class, "getLength", "setLength" );
            properties[PROPERTY_maxVolume] = new PropertyDescriptor ( "maxVolume", lorridex.views.StirlingView.class, "getMaxVolume", "setMaxVolume" );
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.StirlingView.class, "getModel", "setModel" );
            properties[PROPERTY_model].setHidden ( true );
            // A null read method makes phase write-only. setPhase stores the value as model
            // element 2 and calls update. paintLayer rounds that element to an int, and phase 0
            // places the regenerator at xR = lReg.
            properties[PROPERTY_phase] = new PropertyDescriptor ( "phase", lorridex.views.StirlingView.class, null, "setPhase" );
            properties[PROPERTY_phase].setHidden ( true );
            properties[PROPERTY_pistonDiameter] = new PropertyDescriptor ( "pistonDiameter", lorridex.views.StirlingView.class, "getPistonDiameter", "setPistonDiameter" );
            properties[PROPERTY_pistonLength] = new PropertyDescriptor ( "pistonLength", lorridex.views.StirlingView.class, "getPistonLength", "setPistonLength" );
            properties[PROPERTY_regeneratorLength] = new PropertyDescriptor ( "regeneratorLength", lorridex.views.StirlingView.class, "getRegeneratorLength", "setRegeneratorLength" );
            // temperature and volume are also write-only and hidden. Only their setter names are
            // resolved.
            properties[PROPERTY_temperature] = new PropertyDescriptor ( "temperature", lorridex.views.StirlingView.class, null, "setTemperature" );
            properties[PROPERTY_temperature].setHidden ( true );
            // Both setters call update. For any phase other than 0, getRegeneratorPosion computes
            // xR = (xP - lReg)*(T - TLow)/(THigh - TLow) + lReg. With THigh 600, TLow 300, T 450,
            // xP 1.0 and lReg 0.4, xR = 0.6*0.5 + 0.4 = 0.7. Equal THigh and TLow make the
            // denominator zero, which gives an infinite or NaN position in double arithmetic.
            properties[PROPERTY_THigh] = new PropertyDescriptor ( "THigh", lorridex.views.StirlingView.class, "getTHigh", "setTHigh" );
            properties[PROPERTY_TLow] = new PropertyDescriptor ( "TLow", lorridex.views.StirlingView.class, "getTLow", "setTLow" );
            properties[PROPERTY_TMax] = new PropertyDescriptor ( "TMax", lorridex.views.StirlingView.class, "getTMax", "setTMax" );
            properties[PROPERTY_TMin] = new PropertyDescriptor ( "TMin", lorridex.views.StirlingView.class, "getTMin", "setTMin" );
            properties[PROPERTY_volume] = new PropertyDescriptor ( "volume", lorridex.views.StirlingView.class, null, "setVolume" );
            properties[PROPERTY_volume].setHidden ( true );
        }
        catch(IntrospectionException e) {
            e.printStackTrace ( ) ;
        }

        return properties;    }

    // EventSet identifiers
    private static final int EVENT_triggerListener = 0;

    // EventSet array
    private static EventSetDescriptor[]  getEdescriptor ( ) {
        EventSetDescriptor[] eventSets = new EventSetDescriptor [1];
    
        try{
            eventSets[EVENT_triggerListener] =  new EventSetDescriptor ( lorridex.views.StirlingView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] { "sourceChanged" } , "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace ( ) ;
        }

        return eventSets;    }

    // Method identifiers
    private static final int METHOD_restart0 = 0;
    private static final int METHOD_update1 = 1;

    // Method array 
    private static  MethodDescriptor[] getMdescriptor(){
        // Both lookups share one try block. If restart cannot be found, update is never looked up,
        // and both slots stay null with the exception discarded.
        MethodDescriptor[] methods = new MethodDescriptor[2];
    
        try {
            methods[METHOD_restart0] = new MethodDescriptor(lorridex.views.StirlingView.class.getMethod("restart", new Class<?>[] {}));
            methods[METHOD_restart0].setDisplayName ( "" );
            methods[METHOD_update1] = new MethodDescriptor(lorridex.views.StirlingView.class.getMethod("update", new Class<?>[] {}));
            methods[METHOD_update1].setDisplayName ( "" );
        }
        catch( Exception e) {}

        return methods;    }

    /**
     * Per the BeanInfo contract, -1 declares no default property and no default event.
     */
    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;

    public BeanDescriptor getBeanDescriptor(){
        return  getBdescriptor();
    }

    public PropertyDescriptor[] getPropertyDescriptors(){
        return  getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors(){
        return  getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors(){
        return  getMdescriptor();
    }

    public int getDefaultPropertyIndex(){
        return  defaultPropertyIndex;
    }

    public int getDefaultEventIndex(){
        return  defaultEventIndex;
    }

    /**
     * Only the colour 16x16 icon has a path, resolved from the classpath root because of the
     * leading slash.
     */
    private static final String iconNameC16 = "/lorridex/resources/StirlingView16.gif";
    private static final String iconNameC32 = null;
    private static final String iconNameM16 = null;
    private static final String iconNameM32 = null;
    /**
     * These caches are static, so all instances of this BeanInfo share the loaded image.
     */
    private static Image  iconColor16 = null;
    private static Image  iconColor32 = null;
    private static Image  iconMono16 = null;
    private static Image  iconMono32 = null;

    public Image getIcon( int iconKind ) {
        Image img = null;

        // A null path returns null at once. Otherwise the image is loaded on first use and the
        // cached reference is returned afterwards, so only ICON_COLOR_16x16 can produce an image.
        switch( iconKind ) {
          case BeanInfo.ICON_COLOR_16x16:
              if( iconNameC16 == null )
                   return img;
              else  {
                   // If loadImage returns null, the cache stays null and the next call tries the
                   // load again.
                   if( iconColor16 == null )
                       iconColor16 = loadImage( iconNameC16 );
                   return iconColor16;
              }
          case BeanInfo.ICON_COLOR_32x32:
              if( iconNameC32 == null )
                   return img;
              else  {
                   if( iconColor32 == null )
                       iconColor32 = loadImage( iconNameC32 );
                   return iconColor32;
              }
          case BeanInfo.ICON_MONO_16x16:
              if( iconNameM16 == null )
                   return img;
              else  {
                   if( iconMono16 == null )
                       iconMono16 = loadImage( iconNameM16 );
                   return iconMono16;
              }
          case BeanInfo.ICON_MONO_32x32:
              if( iconNameM32 == null )
                   return img;
              else  {
                   if( iconMono32 == null )
                       iconMono32 = loadImage( iconNameM32 );
                   return iconMono32;
              }
          default: return img;
       }
    }
}
