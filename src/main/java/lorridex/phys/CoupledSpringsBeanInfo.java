package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.editors.MatrixEditor;
import lorridex.event.VectorListener;

/** 
* BeanInfo for lorridex.phys.CoupledSprings
*/
public class CoupledSpringsBeanInfo extends SimpleBeanInfo {

    // Bean descriptor information for lorridex.phys.CoupledSprings

    private static BeanDescriptor getBdescriptor() {
        // No customizer class is registered, so builder tools edit the bean through its property
        // editors alone.
        BeanDescriptor beanDescriptor = new BeanDescriptor(CoupledSprings.class, null);
        return beanDescriptor;
    }

    // Property identifiers //GEN-FIRST:Properties
    private static final int PROPERTY_absoluteTolerance = 0;
    private static final int PROPERTY_accelerations = 1;
    private static final int PROPERTY_autoTriggered = 2;
    private static final int PROPERTY_b = 3;
    private static final int PROPERTY_c = 4;
    private static final int PROPERTY_displacements = 5;
    private static final int PROPERTY_externalForceFunction = 6;
    private static final int PROPERTY_m = 7;
    private static final int PROPERTY_outputVector = 8;
    private static final int PROPERTY_time = 9;
    private static final int PROPERTY_v0 = 10;
    private static final int PROPERTY_velocities = 11;
    private static final int PROPERTY_x0 = 12;

    // Property array 
    /*lazy PropertyDescriptor*/
    private static PropertyDescriptor[] getPdescriptor(){
        // The size must equal the number of PROPERTY_ constants, which must run 0 to 12 without
        // gaps; an unfilled slot is returned as null.
        PropertyDescriptor[] properties = new PropertyDescriptor[13];
    
        try {
            // Accessor names are given explicitly. If a named method does not exist on
            // CoupledSprings, the constructor throws IntrospectionException and this and all later
            // slots stay null.
            properties[PROPERTY_absoluteTolerance] = new PropertyDescriptor ( "absoluteTolerance", CoupledSprings.class, "getAbsoluteTolerance", "setAbsoluteTolerance" );
            // A null write method makes the property read-only, and it is also hidden from
            // property sheets.
            properties[PROPERTY_accelerations] = new PropertyDescriptor ( "accelerations", CoupledSprings.class, "getAccelerations", null );
            properties[PROPERTY_accelerations].setHidden ( true );
            properties[PROPERTY_autoTriggered] = new PropertyDescriptor ( "autoTriggered", CoupledSprings.class, "isAutoTriggered", "setAutoTriggered" );
            properties[PROPERTY_b] = new PropertyDescriptor ( "b", CoupledSprings.class, "getB", "setB" );
            // The matrix-valued properties b, c and m use MatrixEditor instead of a default
            // editor.
            properties[PROPERTY_b].setPropertyEditorClass (MatrixEditor.class );
            properties[PROPERTY_c] = new PropertyDescriptor ( "c", CoupledSprings.class, "getC", "setC" );
            properties[PROPERTY_c].setPropertyEditorClass (MatrixEditor.class );
            properties[PROPERTY_displacements] = new PropertyDescriptor ( "displacements", CoupledSprings.class, "getDisplacements", null );
            properties[PROPERTY_displacements].setHidden ( true );
            properties[PROPERTY_externalForceFunction] = new PropertyDescriptor ( "externalForceFunction", CoupledSprings.class, "getExternalForceFunction", "setExternalForceFunction" );
            properties[PROPERTY_m] = new PropertyDescriptor ( "m", CoupledSprings.class, "getM", "setM" );
            properties[PROPERTY_m].setPropertyEditorClass (MatrixEditor.class );
            properties[PROPERTY_outputVector] = new PropertyDescriptor ( "outputVector", CoupledSprings.class, "getOutputVector", null );
            properties[PROPERTY_outputVector].setHidden ( true );
            // Only a write method is given, so time can be set by a tool but not read through this
            // descriptor.
            properties[PROPERTY_time] = new PropertyDescriptor ( "time", CoupledSprings.class, null, "setTime" );
            properties[PROPERTY_time].setHidden ( true );
            properties[PROPERTY_v0] = new PropertyDescriptor ( "v0", CoupledSprings.class, "getV0", "setV0" );
            // The vector-valued start values x0 and v0 use DVectorEditor.
            properties[PROPERTY_v0].setPropertyEditorClass (DVectorEditor.class );
            properties[PROPERTY_velocities] = new PropertyDescriptor ( "velocities", CoupledSprings.class, "getVelocities", null );
            properties[PROPERTY_velocities].setHidden ( true );
            properties[PROPERTY_x0] = new PropertyDescriptor ( "x0", CoupledSprings.class, "getX0", "setX0" );
            properties[PROPERTY_x0].setPropertyEditorClass (DVectorEditor.class );
        }
        catch(IntrospectionException e) {
            // The exception is only printed; the array is still returned, possibly with null
            // entries.
            e.printStackTrace();
        }//GEN-HEADEREND:Properties
        return properties;
    }//GEN-LAST:Properties
    
    // EventSet identifiers//GEN-FIRST:Events
    private static final int EVENT_vectorListener = 0;

    // EventSet array
    /*lazy EventSetDescriptor*/
    private static EventSetDescriptor[] getEdescriptor(){
    EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    
    
    try {
        // Declares one event set whose listener method is valueChanged, registered through
        // addVectorListener and removeVectorListener.
        eventSets[EVENT_vectorListener] = new EventSetDescriptor ( CoupledSprings.class, "vectorListener", VectorListener.class, new String[] {"valueChanged"}, "addVectorListener","removeVectorListener");
    }
    catch( IntrospectionException ex) {
        ex.printStackTrace();
    }//GEN-HEADEREND:Events
     
     return eventSets;
    }//GEN-LAST:Events

    // Method array 
    /*lazy MethodDescriptor*/
    private static MethodDescriptor[] getMdescriptor(){
        // An empty array, unlike null, tells introspection that no methods are exposed instead of
        // asking it to analyse the class.
        MethodDescriptor[] methods = new MethodDescriptor[0];
        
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
        // -1 means no default property; a real index must point into the array from
        // getPdescriptor.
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
    private static String iconNameC16 = "/lorridex/resources/CoupledSprings16.gif";
    /**
     * Only the 16x16 color icon has a resource, so requests for the other three kinds return null.
     */
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;

    /**
     * Images are loaded on first request and then reused from these static fields, which all
     * instances share.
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
                    // If loadImage yields null, the field stays null and the load is tried again
                    // on the next request.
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
