/*
 * Supplies explicit JavaBeans metadata for DuffingView: fourteen properties, one trigger event set
 * and up to three methods. Each is assembled on demand by a private static builder that the
 * matching SimpleBeanInfo override calls. Slots are addressed by the PROPERTY_, EVENT_ and METHOD_
 * constants, so those constants and the array sizes must stay in step. The method list is first
 * built with restart and update, then grown by one slot for setInitialValue(int, double). The
 * 16x16 colour icon is the only one with a resource name and is cached statically after its first
 * load.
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
 * BeanInfo-Klasse f&uuml;r die DuffingView-Bean.
 * @see lorridex.views.DuffingView
 */
public class DuffingViewBeanInfo extends SimpleBeanInfo {

    // Bean descriptor
    private static BeanDescriptor getBdescriptor(){
        // Passing null as the customizer leaves DuffingView without a customizer class.
        BeanDescriptor beanDescriptor = new BeanDescriptor  ( lorridex.views.DuffingView.class , null );

        return beanDescriptor;
    }
    // Property identifiers
    private static final int PROPERTY_barColor = 0;
    private static final int PROPERTY_barLength = 1;
    private static final int PROPERTY_depth = 2;
    private static final int PROPERTY_displacement = 3;
    private static final int PROPERTY_force = 4;
    private static final int PROPERTY_FScale = 5;
    private static final int PROPERTY_initialValues = 6;
    private static final int PROPERTY_magnetColor = 7;
    private static final int PROPERTY_magnetPositionX = 8;
    private static final int PROPERTY_magnetPositionY = 9;
    private static final int PROPERTY_magnetWidth = 10;
    private static final int PROPERTY_model = 11;
    private static final int PROPERTY_totalWidth = 12;
    private static final int PROPERTY_XScale = 13;

    // Property array 
    private static PropertyDescriptor[] getPdescriptor(){
        // There are fourteen slots, one for each constant from PROPERTY_barColor (0) to
        // PROPERTY_XScale (13). Tools receive the properties in the order of these indices.
        PropertyDescriptor[] properties = new PropertyDescriptor[14];
    
        try {
            properties[PROPERTY_barColor] = new PropertyDescriptor ( "barColor", lorridex.views.DuffingView.class, "getBarColor", "setBarColor" );
            properties[PROPERTY_barLength] = new PropertyDescriptor ( "barLength", lorridex.views.DuffingView.class, "getBarLength", "setBarLength" );
            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.DuffingView.class, "getDepth", "setDepth" );
            // displacement and force have setters only and are hidden: setDisplacement writes
            // model entry 0 and setForce writes entry 1, then both call update. They can be set
            // from code but are not shown for editing.
            properties[PROPERTY_displacement] = new PropertyDescriptor ( "displacement", lorridex.views.DuffingView.class, null, "setDisplacement" );
            properties[PROPERTY_displacement].setHidden(true);
            properties[PROPERTY_force] = new PropertyDescriptor ( "force", lorridex.views.DuffingView.class, null, "setForce" );
            properties[PROPERTY_force].setHidden(true);
            // The names FScale and XScale keep their capital first letter because the bean naming
            // rule leaves a name unchanged when its first two letters are capitals. That is how
            // getFScale and setFScale map to this name.
            properties[PROPERTY_FScale] = new PropertyDescriptor ( "FScale", lorridex.views.DuffingView.class, "getFScale", "setFScale" );
            properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.DuffingView.class, "getInitialValues", "setInitialValues" );
            // DVectorEditor becomes the editor for the initialValues vector.
            properties[PROPERTY_initialValues].setPropertyEditorClass(DVectorEditor.class);
            properties[PROPERTY_magnetColor] = new PropertyDescriptor ( "magnetColor", lorridex.views.DuffingView.class, "getMagnetColor", "setMagnetColor" );
            properties[PROPERTY_magnetPositionX] = new PropertyDescriptor ( "magnetPositionX", lorridex.views.DuffingView.class, "getMagnetPositionX", "setMagnetPositionX" );
            properties[PROPERTY_magnetPositionY] = new PropertyDescriptor ( "magnetPositionY", lorridex.views.DuffingView.class, "getMagnetPositionY", "setMagnetPositionY" );
            properties[PROPERTY_magnetWidth] = new PropertyDescriptor ( "magnetWidth", lorridex.views.DuffingView.class, "getMagnetWidth", "setMagnetWidth" );
            // model keeps both accessors but is hidden from property sheets.
            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.DuffingView.class, "getModel", "setModel" );
            properties[PROPERTY_model].setHidden(true);
            properties[PROPERTY_totalWidth] = new PropertyDescriptor ( "totalWidth", lorridex.views.DuffingView.class, "getTotalWidth", "setTotalWidth" );
            properties[PROPERTY_XScale] = new PropertyDescriptor ( "XScale", lorridex.views.DuffingView.class, "getXScale", "setXScale" );
        }
        catch(IntrospectionException e) {
            // A failed lookup prints its trace, and the array goes back with the failing slot and
            // every later slot null.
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
            // TriggerListener events, delivered through sourceChanged, are registered through
            // addTriggerListener and removed through removeTriggerListener on DuffingView. A
            // missing method raises IntrospectionException.
            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.DuffingView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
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
        MethodDescriptor[] methods0 = new MethodDescriptor[2];
    
        try {
            // Both methods are looked up on DuffingView itself. getMethod also returns public
            // methods that DuffingView inherits from its superclasses.
            methods0[METHOD_restart0] = new MethodDescriptor (lorridex.views.DuffingView.class.getMethod("restart", new Class[] {}));
            methods0[METHOD_restart0].setDisplayName ( "" );
            methods0[METHOD_update1] = new MethodDescriptor (lorridex.views.DuffingView.class.getMethod("update", new Class[] {}));
            methods0[METHOD_update1].setDisplayName ( "" );
        }
        catch( Exception e) {}

        // setInitialValue(int, double) zusaetzlich anhaengen
        int nMethods = methods0.length;
        // Growing by one slot: with nMethods = 2, methods1 has length 3, the loop copies slots 0
        // and 1, nMethods then becomes 3, and setInitialValue goes into slot 2. Slots left null by
        // the first try are copied as null.
        MethodDescriptor[] methods1 = new MethodDescriptor[nMethods+1];
        for (int i=0; i<nMethods; i++) methods1[i] = methods0[i];
        try {
            nMethods++;
            // getMethod needs the exact primitive parameter types int and double. If the lookup
            // throws, slot 2 stays null and the three-slot array is still returned.
            methods1[nMethods-1] = new MethodDescriptor(lorridex.views.DuffingView.class.getMethod("setInitialValue", 
                new Class[] {Integer.TYPE, Double.TYPE}));
            methods1[nMethods-1].setDisplayName ( "" ) ;
        }
        catch( Exception e) {}
        // methods0 is reassigned so that the single return hands back the enlarged array.
        methods0 = methods1;

        return methods0;
        }

    // Attribute identifiers
    private static final int defaultPropertyIndex = -1;

    /**
     * Neither a default property nor a default event is designated; -1 is the BeanInfo value for
     * none.
     */
    private static final int defaultEventIndex = -1;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // New descriptor objects are built on each request; nothing is cached here except the
        // icons below.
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
     * Only ICON_COLOR_16x16 has a path, so the other three kinds always yield null.
     */
    private static String iconNameC16 = "/lorridex/resources/DuffingView16.gif";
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
        // Each image is loaded lazily into its static field and reused afterwards. A null result
        // from loadImage is not cached, so it is retried on the next call. Kinds outside the four
        // constants return null.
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
