/*
 * Describes SpringView to JavaBeans introspection and visual builders. It supplies fifteen
 * properties that each name a getter and a setter, one TriggerListener event set, no methods and a
 * 16x16 colour icon. Each public BeanInfo getter delegates to a private static builder that
 * creates a new array on every call, indexed by the PROPERTY_ and EVENT_ constants. The icon is
 * read from the classpath on first request and cached in a static field.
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

public class SpringViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static  BeanDescriptor  getBdescriptor() {
        // A null customizer class leaves getCustomizerClass returning null, so no customizer is
        // advertised.
        BeanDescriptor bean = new BeanDescriptor  ( lorridex.views.SpringView.class , null );
        return bean;
    }

    // Property identifiers
    private static final int PROPERTY_arrowColor = 0;
    /**
     * The indices run from 0 to 14 in declaration order without gaps, matching the array length of
     * 15 in getPdescriptor.
     */
    private static final int PROPERTY_arrowScale = 1;
    private static final int PROPERTY_arrowTipLength = 2;
    private static final int PROPERTY_arrowTipWidth = 3;
    private static final int PROPERTY_depth = 4;
    private static final int PROPERTY_endLineLength = 5;
    private static final int PROPERTY_fixPosition = 6;
    private static final int PROPERTY_initialValues = 7;
    private static final int PROPERTY_massHeight = 8;
    private static final int PROPERTY_massWidth = 9;
    private static final int PROPERTY_model = 10;
    private static final int PROPERTY_NTurns = 11;
    private static final int PROPERTY_showArrow = 12;
    private static final int PROPERTY_springWidth = 13;
    private static final int PROPERTY_startLineLength = 14;

    // Property array 
    private static  PropertyDescriptor[] getPdescriptor(){
        // A property added here needs an index below the array length. Otherwise the assignment
        // throws ArrayIndexOutOfBoundsException, which the catch below does not handle.
        PropertyDescriptor[] properties = new PropertyDescriptor[15];
    
        // Descriptors are built in index order. An IntrospectionException from a getter or setter
        // that cannot be found stops the block at that point and leaves every later slot null in
        // the returned array.
        try {
            properties[PROPERTY_arrowColor] = new PropertyDescriptor ( "arrowColor", lorridex.views.SpringView.class, "getArrowColor", "setArrowColor" );
            properties[PROPERTY_arrowScale] = new PropertyDescriptor ( "arrowScale", lorridex.views.SpringView.class, "getArrowScale", "setArrowScale" );
            properties[PROPERTY_arrowTipLength] = new PropertyDescriptor ( "arrowTipLength", lorridex.views.SpringView.class, "getArrowTipLength", "setArrowTipLength" );
            properties[PROPERTY_arrowTipWidth] = new PropertyDescriptor ( "arrowTipWidth", lorridex.views.SpringView.class, "getArrowTipWidth", "setArrowTipWidth" );
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.SpringView.class, "getDepth", "setDepth" );
            properties[PROPERTY_endLineLength] = new PropertyDescriptor ( "endLineLength", lorridex.views.SpringView.class, "getEndLineLength", "setEndLineLength" );
            properties[PROPERTY_fixPosition] = new PropertyDescriptor ( "fixPosition", lorridex.views.SpringView.class, "getFixPosition", "setFixPosition" );
            properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.SpringView.class, "getInitialValues", "setInitialValues" );
            // initialValues is edited with DVectorEditor rather than an editor chosen from its
            // type.
            properties[PROPERTY_initialValues].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
            properties[PROPERTY_massHeight] = new PropertyDescriptor ( "massHeight", lorridex.views.SpringView.class, "getMassHeight", "setMassHeight" );
            properties[PROPERTY_massWidth] = new PropertyDescriptor ( "massWidth", lorridex.views.SpringView.class, "getMassWidth", "setMassWidth" );
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.SpringView.class, "getModel", "setModel" );
            // model is flagged hidden, marking it as meant for tools rather than for people
            // editing the bean.
            properties[PROPERTY_model].setHidden ( true );
            properties[PROPERTY_NTurns] = new PropertyDescriptor ( "NTurns", lorridex.views.SpringView.class, "getNTurns", "setNTurns" );
            // showArrow is a boolean, so its read method uses the is prefix the bean naming
            // pattern allows.
            properties[PROPERTY_showArrow] = new PropertyDescriptor ( "showArrow", lorridex.views.SpringView.class, "isShowArrow", "setShowArrow" );
            properties[PROPERTY_springWidth] = new PropertyDescriptor ( "springWidth", lorridex.views.SpringView.class, "getSpringWidth", "setSpringWidth" );
            properties[PROPERTY_startLineLength] = new PropertyDescriptor ( "startLineLength", lorridex.views.SpringView.class, "getStartLineLength", "setStartLineLength" );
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
            // Ties the event set triggerListener to TriggerListener's sourceChanged method and to
            // the add and remove methods a builder calls on SpringView to wire listeners.
            eventSets[EVENT_triggerListener] =  new EventSetDescriptor ( lorridex.views.SpringView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] { "sourceChanged" } , "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace ( ) ;
        }

        return eventSets;    }

    // Method array 
    private static  MethodDescriptor[] getMdescriptor(){
        // A zero-length array states that no methods are described. This differs from
        // SimpleBeanInfo's default null, which tells introspection to fall back to reflection.
        MethodDescriptor[] methods = new MethodDescriptor[0];
    
        return methods;    }

    /**
     * Under the BeanInfo contract, -1 means neither a default property nor a default event is
     * declared.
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
    private static final String iconNameC16 = "/lorridex/resources/SpringView16.gif";
    private static final String iconNameC32 = null;
    private static final String iconNameM16 = null;
    private static final String iconNameM32 = null;
    /**
     * The static caches are shared by all instances of this BeanInfo.
     */
    private static Image  iconColor16 = null;
    private static Image  iconColor32 = null;
    private static Image  iconMono16 = null;
    private static Image  iconMono32 = null;

    public Image getIcon( int iconKind ) {
        Image img = null;

        // A kind whose path is null returns null immediately. Otherwise the image is loaded once
        // and the cached reference is returned on later calls, so only ICON_COLOR_16x16 can return
        // an image.
        switch( iconKind ) {
          case BeanInfo.ICON_COLOR_16x16:
              if( iconNameC16 == null )
                   return img;
              else  {
                   // A failed load returns null, which leaves the cache empty and makes the next
                   // call try again.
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
