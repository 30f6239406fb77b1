package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.ArrayOfIntEditor;
import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;

/** 
* BeanInfo for lorridex.phys.CyclicProcess
*/
public class CyclicProcessBeanInfo extends SimpleBeanInfo {

    // Bean descriptor information for lorridex.phys.CyclicProcess

    private static BeanDescriptor getBdescriptor() {
        // No customizer class is registered, so builder tools edit the bean through its property
        // editors alone.
        BeanDescriptor beanDescriptor = new BeanDescriptor(CyclicProcess.class, null);
        return beanDescriptor;
    }

    // Property identifiers //GEN-FIRST:Properties
    private static final int PROPERTY_NStates = 0;
    private static final int PROPERTY_NSteps = 1;
    private static final int PROPERTY_phase = 2;
    private static final int PROPERTY_points = 3;
    private static final int PROPERTY_polytropicExponents = 4;
    private static final int PROPERTY_startPressure = 5;
    private static final int PROPERTY_system = 6;

    // Property array 
    /*lazy PropertyDescriptor*/
    private static PropertyDescriptor[] getPdescriptor(){
        // The size must equal the number of PROPERTY_ constants, which must run 0 to 6 without
        // gaps; an unfilled slot is returned as null.
        PropertyDescriptor[] properties = new PropertyDescriptor[7];
    
        try {
            // Accessor names are given explicitly. A missing method makes the constructor throw
            // IntrospectionException, leaving this and all later slots null.
            properties[PROPERTY_NStates] = new PropertyDescriptor ( "NStates", CyclicProcess.class, "getNStates", "setNStates" );
            properties[PROPERTY_NSteps] = new PropertyDescriptor ( "NSteps", CyclicProcess.class, "getNSteps", "setNSteps" );
            // NSteps is an int array with one entry per leg, edited with ArrayOfIntEditor.
            properties[PROPERTY_NSteps].setPropertyEditorClass (ArrayOfIntEditor.class );
            // phase has no write method and is hidden; it changes only through nextStep and
            // restart.
            properties[PROPERTY_phase] = new PropertyDescriptor ( "phase", CyclicProcess.class, "getPhase", null );
            properties[PROPERTY_phase].setHidden ( true );
            // No read method is registered, so through this descriptor points can only be written,
            // using DVectorEditor.
            properties[PROPERTY_points] = new PropertyDescriptor ( "points", CyclicProcess.class, null, "setPoints" );
            properties[PROPERTY_points].setPropertyEditorClass (DVectorEditor.class );
            // Also write-only here, edited as a vector with one exponent per leg.
            properties[PROPERTY_polytropicExponents] = new PropertyDescriptor ( "polytropicExponents", CyclicProcess.class, null, "setPolytropicExponents" );
            properties[PROPERTY_polytropicExponents].setPropertyEditorClass (DVectorEditor.class );
            properties[PROPERTY_startPressure] = new PropertyDescriptor ( "startPressure", CyclicProcess.class, "getStartPressure", "setStartPressure" );
            properties[PROPERTY_system] = new PropertyDescriptor ( "system", CyclicProcess.class, "getSystem", "setSystem" );
        }
        catch(IntrospectionException e) {
            // The exception is only printed; the array is returned as far as it was filled.
            e.printStackTrace();
        }//GEN-HEADEREND:Properties
        return properties;
    }//GEN-LAST:Properties
    
    // EventSet identifiers//GEN-FIRST:Events
    private static final int EVENT_triggerListener = 0;

    // EventSet array
    /*lazy EventSetDescriptor*/
    private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    
    
    try {
        // One event set: TriggerListener with listener method sourceChanged, wired through
        // addTriggerListener and removeTriggerListener.
        eventSets[EVENT_triggerListener] = new EventSetDescriptor ( CyclicProcess.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener","removeTriggerListener");
    }
    catch( IntrospectionException ex) {
        ex.printStackTrace();
    }//GEN-HEADEREND:Events
     
     return eventSets;
    }//GEN-LAST:Events

    // Method identifiers //GEN-FIRST:Methods
    private static final int METHOD_changePolytropicExponent0 = 0;
    private static final int METHOD_nextStep1 = 1;
    private static final int METHOD_restart2 = 2;
    private static final int METHOD_trigger3 = 3;

    // Method array 
    /*lazy MethodDescriptor*/
    private static MethodDescriptor[] getMdescriptor(){
        // The size must equal the number of METHOD_ constants, which must run 0 to 3 without gaps.
        MethodDescriptor[] methods = new MethodDescriptor[4];
    
        try {
            // getMethod needs the exact parameter types, here int and double. It also finds public
            // inherited methods such as trigger.
            methods[METHOD_changePolytropicExponent0] = new MethodDescriptor ( CyclicProcess.class.getMethod("changePolytropicExponent", new Class[] {int.class, double.class}));
            methods[METHOD_changePolytropicExponent0].setDisplayName ( "" );
            methods[METHOD_nextStep1] = new MethodDescriptor ( CyclicProcess.class.getMethod("nextStep", new Class[] {}));
            methods[METHOD_nextStep1].setDisplayName ( "" );
            methods[METHOD_restart2] = new MethodDescriptor ( CyclicProcess.class.getMethod("restart", new Class[] {}));
            methods[METHOD_restart2].setDisplayName ( "" );
            methods[METHOD_trigger3] = new MethodDescriptor ( CyclicProcess.class.getMethod("trigger", new Class[] {}));
            methods[METHOD_trigger3].setDisplayName ( "" );
        }
        catch( Exception e) {}//GEN-HEADEREND:Methods
    
        return methods;
    }//GEN-LAST:Methods
    
    /**
     * Gets the bean's <code>BeanDescriptor</code>s.
     * 
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor ();
    }
    
    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * 
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     * <p>
     * If a property is indexed, then its entry in the result array will
     * belong to the subclass IndexedPropertyDescriptor.
     * <p>
     * A client of getPropertyDescriptors can use "instanceof" to check
     * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
         return getPdescriptor();
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * 
     * @return  An array of EventSetDescriptors describing the kinds of 
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
         return getEdescriptor();
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * 
     * @return  An array of MethodDescriptors describing the methods 
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
         return getMdescriptor();
    }

    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by human's who are 
     * customizing the bean.
     * @return  Index of default property in the PropertyDescriptor array
     * 		returned by getPropertyDescriptors.
     * <P>	Returns -1 if there is no default property.
     */
    public int getDefaultPropertyIndex() {
        // -1 means no default property.
        return defaultPropertyIndex;
    }

    /**
     * A bean may have a "default" event that is the event that will
     * mostly commonly be used by human's when using the bean. 
     * @return Index of default event in the EventSetDescriptor array
     *		returned by getEventSetDescriptors.
     * <P>	Returns -1 if there is no default event.
     */
    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    // Image information//GEN-FIRST:Images

    private static final int defaultPropertyIndex = -1;
    private static final int defaultEventIndex = -1;

    // Here are image names for use with getIcon
    private static String iconNameC16 = "/lorridex/resources/CyclicProcess16.gif";
    /**
     * Only the 16x16 color icon has a resource, so the other kinds return null.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Images are loaded on first request and kept in these static fields, which all instances
     * share.
     */
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;//GEN-LAST:Images

    /**
     * This method returns an image object that can be used to
     * represent the bean in toolboxes, toolbars, etc.   Icon images
     * will typically be GIFs, but may in future include other formats.
     * <p>
     * Beans aren't required to provide icons and may return null from
     * this method.
     * <p>
     * There are four possible flavors of icons (16x16 color,
     * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
     * support a single icon we recommend supporting 16x16 color.
     * <p>
     * We recommend that icons have a "transparent" background
     * so they can be rendered onto an existing background.
     *
     * @param  iconKind  The kind of icon requested.  This should be
     *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
     *    ICON_MONO_16x16, or ICON_MONO_32x32.
     * @return  An image object representing the requested icon.  May
     *    return null if no suitable icon is available.
     */
    public Image getIcon(int iconKind) {
        Image  image = null;
   
        // An iconKind matching none of the four constants leaves image null.
        switch( iconKind ) {
            case ICON_COLOR_16x16:
                if( iconNameC16 != null ) {
                    // If loadImage yields null, the field stays null and the load is retried on
                    // the next request.
                    if( iconColor16 == null )
                        iconColor16 = loadImage( iconNameC16 );
                    image = iconColor16;
                }
                break; 
            case ICON_COLOR_32x32:
                if( iconNameC32 != null ) {
                    if( iconColor32 == null )
                        iconColor32 = loadImage( iconNameC32 );
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if( iconNameM16 != null ) {
                    if( iconMono16 == null )
                        iconMono16 = loadImage( iconNameM16 );
                    image = iconMono16;
                }
                break; 
            case ICON_MONO_32x32:
                if( iconNameM32 != null ) {
                    if( iconMono32 == null )
                        iconMono32 = loadImage( iconNameM32 );
                    image = iconMono32;
                }
                break;
        }//GEN-FIRST:Icons
    
        return image;
    }//GEN-LAST:Icons

}
