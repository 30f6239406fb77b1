/*
 * Describes DrivenBeamView to JavaBeans builder tools with hand-built descriptors, so the
 * Introspector does not derive them by reflection. Each public override delegates to a private
 * static builder that creates a fresh array on every call and fills its slots by the identifier
 * constants declared just before it. Properties, the trigger event set and both published methods
 * are found by name on the bean classes, so renaming a bean method without changing the strings
 * here makes the descriptor constructors throw. Only a 16x16 colour icon is configured; it is
 * loaded on first request and kept in a static field.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.DVectorEditor;
import lorridex.event.TriggerListener;

/**
 * BeanInfo-Klasse f&uuml;r die DrivenBeamView-Bean.
 * 
 * @see lorridex.views.DrivenBeamView
 */
public class DrivenBeamViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // A null customizer class gives a bean descriptor for DrivenBeamView with no customizer
        // attached.
        BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.views.DrivenBeamView.class , null );

        return beanDescriptor;
    }
    // Property identifiers
    private static final int PROPERTY_beamDisplacement = 0;
    private static final int PROPERTY_beamHeight = 1;
    private static final int PROPERTY_beamLength = 2;
    private static final int PROPERTY_depth = 3;
    private static final int PROPERTY_initialValues = 4;
    private static final int PROPERTY_model = 5;
    private static final int PROPERTY_wheelAngle = 6;
    private static final int PROPERTY_wheelDistance = 7;
    private static final int PROPERTY_wheelRadius = 8;

    // Property array 
    private static PropertyDescriptor[] getPdescriptor(){
        // The length 9 must equal the number of PROPERTY_ constants (indices 0 to 8). A new
        // property needs both a new constant and a larger array, or its index throws
        // ArrayIndexOutOfBoundsException.
        PropertyDescriptor[] properties = new PropertyDescriptor[9];
    
        try {
            // A null read method makes beamDisplacement write-only. Marking it hidden keeps it off
            // property sheets while code can still call setBeamDisplacement.
            properties[PROPERTY_beamDisplacement] = new PropertyDescriptor ( "beamDisplacement", lorridex.views.DrivenBeamView.class, null, "setBeamDisplacement" );
            properties[PROPERTY_beamDisplacement].setHidden(true);
            properties[PROPERTY_beamHeight] = new PropertyDescriptor ( "beamHeight", lorridex.views.DrivenBeamView.class, "getBeamHeight", "setBeamHeight" );
            properties[PROPERTY_beamLength] = new PropertyDescriptor ( "beamLength", lorridex.views.DrivenBeamView.class, "getBeamLength", "setBeamLength" );
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.DrivenBeamView.class, "getDepth", "setDepth" );
            properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.DrivenBeamView.class, "getInitialValues", "setInitialValues" );
            // initialValues is edited with DVectorEditor rather than with whatever editor the
            // PropertyEditorManager would pick for its type.
            properties[PROPERTY_initialValues].setPropertyEditorClass(DVectorEditor.class);
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.DrivenBeamView.class, "getModel", "setModel" );
            properties[PROPERTY_model].setHidden(true);
            // wheelAngle is treated like beamDisplacement: it has a setter only and is hidden.
            properties[PROPERTY_wheelAngle] = new PropertyDescriptor ( "wheelAngle", lorridex.views.DrivenBeamView.class, null, "setWheelAngle" );
            properties[PROPERTY_wheelAngle].setHidden(true);
            properties[PROPERTY_wheelDistance] = new PropertyDescriptor ( "wheelDistance", lorridex.views.DrivenBeamView.class, "getWheelDistance", "setWheelDistance" );
            properties[PROPERTY_wheelRadius] = new PropertyDescriptor ( "wheelRadius", lorridex.views.DrivenBeamView.class, "getWheelRadius", "setWheelRadius" );
        }
        catch(IntrospectionException e) {
            // If one name lookup fails, the stack trace is printed and the partly filled array is
            // still returned, so the failing slot and every later slot stay null.
            e.printStackTrace();
        }

        return properties;
    }
    // EventSet identifiers
    private static final int EVENT_triggerListener = 0;

    // EventSet array
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
    
        try {
            // The event set binds TriggerListener, with sourceChanged as its listener method, to
            // addTriggerListener and removeTriggerListener on DrivenBeamView. The constructor
            // throws IntrospectionException if any of these methods cannot be found.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.DrivenBeamView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;
    }
    
    // Method identifiers
    private static final int METHOD_restart0 = 0;
    private static final int METHOD_update1 = 1;

    // Method array 
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[] methods = new MethodDescriptor[2];
    
        try {
            // restart is reached through RestartableView and update through View rather than
            // through DrivenBeamView. getMethod finds only public methods, and any exception is
            // dropped here, leaving the affected slots null.
            methods[METHOD_restart0] = new MethodDescriptor (RestartableView.class.getMethod("restart", new Class[] {}));
            methods[METHOD_restart0].setDisplayName ( "" );
            methods[METHOD_update1] = new MethodDescriptor (View.class.getMethod("update", new Class[] {}));
            methods[METHOD_update1].setDisplayName ( "" );
        }
        catch( Exception e) {}

        return methods;
    }

    // Attribute identifiers
    private static final int defaultPropertyIndex = -1;

    private static final int defaultEventIndex = -1;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Every call builds new descriptor objects, so a caller that alters the returned
        // descriptor does not affect later calls.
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
    public MethodDescriptor[] getMethodDescriptors(){
        return getMdescriptor();
    }

    @Override
    public int getDefaultPropertyIndex(){
        return defaultPropertyIndex;
    }

    @Override
    public int getDefaultEventIndex(){
        return defaultEventIndex;
    }

    /**
     * Only the colour 16x16 kind has a resource path. The other three names are null, so getIcon
     * returns null for those kinds without trying to load anything.
     */
    private static String iconNameC16 = "/lorridex/resources/DrivenBeamView16.gif";
    private static String iconNameC32 = null;
    private static String iconNameM16 = null;
    private static String iconNameM32 = null;
    private static Image iconColor16 = null;
    private static Image iconColor32 = null;
    private static Image iconMono16 = null;
    private static Image iconMono32 = null;

    /**
     * Liefere ein Icon
     */
    @Override
    public Image getIcon(int iconKind) {
    Image image = null;
        // loadImage runs only while the cached field is still null. A null result is stored back
        // as null, so the next request tries again. Unknown icon kinds fall through to default and
        // return null.
        switch(iconKind) {
            case ICON_COLOR_16x16:
                if(iconNameC16 != null) {
                    if(iconColor16 == null)
                        iconColor16 = loadImage( iconNameC16 );
                    image = iconColor16;
                }
                break;
            case ICON_COLOR_32x32:
                if(iconNameC32 != null) {
                    if(iconColor32 == null)
                        iconColor32 = loadImage( iconNameC32 );
                    image = iconColor32;
                }
                break;
            case ICON_MONO_16x16:
                if(iconNameM16 != null) {
                    if(iconMono16 == null)
                        iconMono16 = loadImage( iconNameM16 );
                    image = iconMono16;
                }
                break;
            case ICON_MONO_32x32:
                if  ( iconNameM32 != null )  {
                   if ( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
                   image = iconMono32;
                }
                break;
                default:
                    break;
                }

        return image;
    }
}
