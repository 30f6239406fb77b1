/*
 * Gives builder tools an explicit description of FunctionView: five properties, the trigger event
 * set and two methods. Each is produced by a private static builder behind the matching
 * SimpleBeanInfo override. Only depth and lineColor are readable and visible; the model and the
 * coordinate vectors are write-only and hidden, and the two-argument setModel is offered as a
 * method instead. Descriptors are rebuilt on every request, while the single 16x16 colour icon is
 * cached after it is first loaded.
 */
package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;
import lorridex.math.DVector;

/**
 * BeanInfo-Klasse f&uuml;r die Funktionsdarstellung
 * @see lorridex.views.FunctionView
 */
public class FunctionViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // With no customizer class, tools get only the plain bean descriptor for FunctionView.
        BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.views.FunctionView.class , null );

        return beanDescriptor;
    }
    // Property identifiers
    private static final int PROPERTY_depth = 0;
    private static final int PROPERTY_lineColor = 1;
    private static final int PROPERTY_model = 2;
    private static final int PROPERTY_XVector = 3;
    private static final int PROPERTY_YVector = 4;

    // Property array 
    private static PropertyDescriptor[] getPdescriptor(){
        // There are five slots, for PROPERTY_depth (0) through PROPERTY_YVector (4); the size must
        // grow together with any new constant.
        PropertyDescriptor[] properties = new PropertyDescriptor[5];
    
        try {
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.FunctionView.class, "getDepth", "setDepth" );
            properties[PROPERTY_lineColor] = new PropertyDescriptor ( "lineColor", lorridex.views.FunctionView.class, "getLineColor", "setLineColor" );
            // A write-only property needs a one-parameter setter, so this descriptor can bind only
            // the Point2dVector overload of setModel. The two-DVector overload is exposed
            // separately in getMdescriptor.
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.FunctionView.class, null, "setModel" );
            properties[PROPERTY_model].setHidden(true);
            // XVector and YVector are write-only and hidden. Their capital first letters follow
            // the bean rule that leaves a name beginning with two capitals unchanged.
            properties[PROPERTY_XVector] = new PropertyDescriptor ( "XVector", lorridex.views.FunctionView.class, null, "setXVector" );
            properties[PROPERTY_XVector].setHidden(true);
            properties[PROPERTY_YVector] = new PropertyDescriptor ( "YVector", lorridex.views.FunctionView.class, null, "setYVector" );
            properties[PROPERTY_YVector].setHidden(true);
        }
        catch(IntrospectionException e) {
            // On a failed lookup the trace is printed, and the array is returned with the failing
            // slot and all later slots null.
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
            // sourceChanged is the listener method of the TriggerListener event set, and
            // addTriggerListener and removeTriggerListener must exist on FunctionView, or
            // IntrospectionException is raised.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.FunctionView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
        }

        return eventSets;
    }
    
    // Method identifiers
    private static final int METHOD_setModel0 = 0;
    private static final int METHOD_update1 = 1;

    // Method array 
    private static MethodDescriptor[] getMdescriptor(){
        MethodDescriptor[] methods = new MethodDescriptor[2];
    
        try {
            // The parameter array {DVector, DVector} selects the two-argument setModel overload,
            // so a tool can set both coordinate vectors in one call. An exception from either
            // lookup is dropped and leaves that slot null.
            methods[METHOD_setModel0] = new MethodDescriptor (lorridex.views.FunctionView.class.getMethod("setModel", new Class[] {DVector.class, DVector.class}));
            methods[METHOD_setModel0].setDisplayName ( "" );
            methods[METHOD_update1] = new MethodDescriptor (lorridex.views.FunctionView.class.getMethod("update", new Class[] {}));
            methods[METHOD_update1].setDisplayName ( "" );
        }
        catch( Exception e) {}

        return methods;
    }

    // Attribute identifiers
    private static final int defaultPropertyIndex = -1;

    /**
     * Like defaultPropertyIndex, -1 means no default event is designated.
     */
    private static final int defaultEventIndex = -1;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Each override returns freshly built descriptors from its static builder.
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
     * The 16x16 colour icon is the only kind with a resource path; requests for the other kinds
     * return null.
     */
    private static String iconNameC16 = "/lorridex/resources/FunctionView16.gif";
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
        // The image is loaded only while its cached field is null and is reused after that. A null
        // from loadImage is retried on the next call, and unknown kinds return null.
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
