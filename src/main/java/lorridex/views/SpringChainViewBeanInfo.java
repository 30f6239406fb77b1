/*
 * Describes SpringChainView to JavaBeans introspection and visual builders. It supplies a bean
 * descriptor, nineteen properties that each name a getter and a setter, one TriggerListener event
 * set, the restart method and a 16x16 colour icon. Each public BeanInfo getter delegates to a
 * private static builder that creates a new array on every call, so a caller can change the
 * descriptors it gets without affecting later calls. The arrays are indexed by the PROPERTY_,
 * EVENT_ and METHOD_ constants, and the icon is loaded on first request and kept in a static
 * cache.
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

public class SpringChainViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static  BeanDescriptor  getBdescriptor() {
        // Passing null as the customizer class leaves getCustomizerClass returning null, so no
        // customizer is advertised for the bean.
        BeanDescriptor bean = new BeanDescriptor  ( lorridex.views.SpringChainView.class , null );
        return bean;
    }

    // Property identifiers
    private static final int PROPERTY_FScale = 7;
    /**
     * The indices do not follow alphabetical order (FScale is 7, basementWidth is 1), but together
     * they cover 0 to 18 exactly once. A new property needs an unused index and a larger array in
     * getPdescriptor; otherwise a slot is overwritten or an ArrayIndexOutOfBoundsException escapes
     * the method.
     */
    private static final int PROPERTY_base = 0;
    private static final int PROPERTY_baseScale = 2;
    private static final int PROPERTY_coiled = 3;
    private static final int PROPERTY_depth = 4;
    private static final int PROPERTY_displacements = 5;
    private static final int PROPERTY_forces = 6;
    private static final int PROPERTY_hideHugeSprings = 8;
    private static final int PROPERTY_initialBase = 9;
    private static final int PROPERTY_initialDisplacements = 10;
    private static final int PROPERTY_initialForces = 11;
    private static final int PROPERTY_massScale = 12;
    private static final int PROPERTY_showArrows = 13;
    private static final int PROPERTY_springScale = 14;
    private static final int PROPERTY_square = 15;
    private static final int PROPERTY_system = 16;
    private static final int PROPERTY_transversal = 17;
    private static final int PROPERTY_XScale = 18;
    private static final int PROPERTY_basementWidth = 1;

    // Property array 
    private static  PropertyDescriptor[] getPdescriptor(){
        // Length 19 is the largest index, PROPERTY_XScale = 18, plus one.
        PropertyDescriptor[] properties = new PropertyDescriptor[19];
    
        // Each constructor looks up the named getter and setter on SpringChainView by reflection.
        // An IntrospectionException from any lookup skips every later assignment in this block.
        // Those slots stay null in the array that is still returned.
        try {
            properties[PROPERTY_FScale] = new PropertyDescriptor ( "FScale", lorridex.views.SpringChainView.class, "getFScale", "setFScale" );
            properties[PROPERTY_base] = new PropertyDescriptor ( "base", lorridex.views.SpringChainView.class, "getBase", "setBase" );
            // Hidden descriptors stay in the list but are flagged as meant for tools rather than
            // people. Here base, displacements and forces are flagged this way.
            properties[PROPERTY_base].setHidden ( true );
            properties[PROPERTY_baseScale] = new PropertyDescriptor ( "baseScale", lorridex.views.SpringChainView.class, "getBaseScale", "setBaseScale" );
            // Boolean properties name an is-prefixed read method, which the bean naming pattern
            // allows for boolean types.
            properties[PROPERTY_coiled] = new PropertyDescriptor ( "coiled", lorridex.views.SpringChainView.class, "isCoiled", "setCoiled" );
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.SpringChainView.class, "getDepth", "setDepth" );
            properties[PROPERTY_displacements] = new PropertyDescriptor ( "displacements", lorridex.views.SpringChainView.class, "getDisplacements", "setDisplacements" );
            properties[PROPERTY_displacements].setHidden ( true );
            properties[PROPERTY_forces] = new PropertyDescriptor ( "forces", lorridex.views.SpringChainView.class, "getForces", "setForces" );
            properties[PROPERTY_forces].setHidden ( true );
            properties[PROPERTY_hideHugeSprings] = new PropertyDescriptor ( "hideHugeSprings", lorridex.views.SpringChainView.class, "isHideHugeSprings", "setHideHugeSprings" );
            properties[PROPERTY_initialBase] = new PropertyDescriptor ( "initialBase", lorridex.views.SpringChainView.class, "getInitialBase", "setInitialBase" );
            properties[PROPERTY_initialDisplacements] = new PropertyDescriptor ( "initialDisplacements", lorridex.views.SpringChainView.class, "getInitialDisplacements", "setInitialDisplacements" );
            // A tool editing initialDisplacements or initialForces uses DVectorEditor instead of
            // an editor found from the property type.
            properties[PROPERTY_initialDisplacements].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
            properties[PROPERTY_initialForces] = new PropertyDescriptor ( "initialForces", lorridex.views.SpringChainView.class, "getInitialForces", "setInitialForces" );
            properties[PROPERTY_initialForces].setPropertyEditorClass ( lorridex.editors.DVectorEditor.class );
            properties[PROPERTY_massScale] = new PropertyDescriptor ( "massScale", lorridex.views.SpringChainView.class, "getMassScale", "setMassScale" );
            properties[PROPERTY_showArrows] = new PropertyDescriptor ( "showArrows", lorridex.views.SpringChainView.class, "isShowArrows", "setShowArrows" );
            properties[PROPERTY_springScale] = new PropertyDescriptor ( "springScale", lorridex.views.SpringChainView.class, "getSpringScale", "setSpringScale" );
            properties[PROPERTY_square] = new PropertyDescriptor ( "square", lorridex.views.SpringChainView.class, "isSquare", "setSquare" );
            properties[PROPERTY_system] = new PropertyDescriptor ( "system", lorridex.views.SpringChainView.class, "getSystem", "setSystem" );
            properties[PROPERTY_transversal] = new PropertyDescriptor ( "transversal", lorridex.views.SpringChainView.class, "isTransversal", "setTransversal" );
            properties[PROPERTY_XScale] = new PropertyDescriptor ( "XScale", lorridex.views.SpringChainView.class, "getXScale", "setXScale" );
            properties[PROPERTY_basementWidth] = new PropertyDescriptor ( "basementWidth", lorridex.views.SpringChainView.class, "getBasementWidth", "setBasementWidth" );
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
            // Binds the event set name triggerListener to the TriggerListener interface, with
            // sourceChanged as its only listed listener method. It also names the
            // addTriggerListener and removeTriggerListener methods on SpringChainView that a
            // builder calls to wire listeners.
            eventSets[EVENT_triggerListener] =  new EventSetDescriptor ( lorridex.views.SpringChainView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] { "sourceChanged" } , "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace ( ) ;
        }

        return eventSets;    }

    // Method identifiers
    private static final int METHOD_restart0 = 0;

    // Method array 
    private static  MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[] methods = new MethodDescriptor[1];
    
        // getMethod finds only public methods, here restart with no arguments. Any exception is
        // discarded without output and leaves the slot null.
        try {
            methods[METHOD_restart0] = new MethodDescriptor(lorridex.views.SpringChainView.class.getMethod("restart", new Class<?>[] {}));
            methods[METHOD_restart0].setDisplayName ( "" );
        }
        catch( Exception e) {}

        return methods;    }

    /**
     * By the BeanInfo contract, -1 means no default property or default event is declared.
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
     * Only the 16x16 colour icon has a resource path. The leading slash makes loadImage resolve it
     * from the classpath root rather than from this class's package.
     */
    private static final String iconNameC16 = "/lorridex/resources/SpringChainView16.gif";
    private static final String iconNameC32 = null;
    private static final String iconNameM16 = null;
    private static final String iconNameM32 = null;
    /**
     * The image caches are static, so every instance of this BeanInfo shares them.
     */
    private static Image  iconColor16 = null;
    private static Image  iconColor32 = null;
    private static Image  iconMono16 = null;
    private static Image  iconMono32 = null;

    public Image getIcon( int iconKind ) {
        Image img = null;

        // For each kind, a null path returns null at once; otherwise the image is loaded on the
        // first request and the cached reference is returned afterwards. With the paths above,
        // only ICON_COLOR_16x16 can yield an image. The other three kinds and any unknown value
        // return null.
        switch( iconKind ) {
          case BeanInfo.ICON_COLOR_16x16:
              if( iconNameC16 == null )
                   return img;
              else  {
                   // If loadImage returns null, the cache stays null and the load is tried again
                   // on the next call.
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
