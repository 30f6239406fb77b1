/*
 * Describes ControlledLayeredScreen to JavaBeans introspection: a bean descriptor, fifteen
 * property descriptors, one method descriptor for addView, no event sets and a 16x16 color icon.
 * Each public getter calls a private static builder, so every call returns newly built arrays and
 * descriptors. The PROPERTY_ constants are slots in the property array and the METHOD_ constant is
 * a slot in the method array, so the constants and the array sizes must change together.
 */
package lorridex.inout;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.editors.ArrayOfBooleanEditor;
import lorridex.views.View;

public class ControlledLayeredScreenBeanInfo extends SimpleBeanInfo {

    /**
     * Slot of addView in the one-element method array.
     */
    private static final int METHOD_addView0=0;
    /**
     * Slots 0 to 14 must stay distinct and fill the array of 15 created in getPdescriptor; a
     * skipped index leaves a null entry.
     */
    private static final int PROPERTY_bordered=0;
    private static final int PROPERTY_crossCursor=1;
    private static final int PROPERTY_equalScales=2;
    private static final int PROPERTY_initialScaleIndex=3;
    private static final int PROPERTY_maxX=4;
    private static final int PROPERTY_maxY=5;
    private static final int PROPERTY_minX=6;
    private static final int PROPERTY_minY=7;
    private static final int PROPERTY_positionLabel=8;
    private static final int PROPERTY_scaleLabel=9;
    private static final int PROPERTY_scaleX=10;
    private static final int PROPERTY_scaleY=11;
    private static final int PROPERTY_screenBackground=12;
    private static final int PROPERTY_screenOpaque=13;
    private static final int PROPERTY_viewActive=14;

    /**
     * -1 is the BeanInfo value for no default property and no default event.
     */
    private static final int defaultPropertyIndex=-1;
    private static final int defaultEventIndex=-1;

    /**
     * Icons are loaded on first request and then kept in these static fields, shared by all
     * instances.
     */
    private static Image iconColor16=null;
    private static Image iconColor32=null;
    private static Image iconMono16=null;
    private static Image iconMono32=null;
    /**
     * Only the 16x16 color icon has a resource name; the leading slash makes it an absolute
     * classpath path for loadImage.
     */
    private static String iconNameC16="/lorridex/resources/ControlledLayeredScreen16.gif";
    private static String iconNameC32=null;
    private static String iconNameM16=null;
    private static String iconNameM32=null;

    private static BeanDescriptor getBdescriptor() {
        // A null customizer class means no custom editor panel is named for the bean.
        BeanDescriptor beanDescriptor=new BeanDescriptor(lorridex.inout.ControlledLayeredScreen.class, null);
        return beanDescriptor;
    }

    private static PropertyDescriptor[] getPdescriptor() {
        PropertyDescriptor[] properties=new PropertyDescriptor[15];
        try {
            // Each descriptor checks that the named getter and setter exist on the class. If one
            // throws, the catch prints the trace, that slot and all later slots stay null, and the
            // partial array is still returned.
            properties[PROPERTY_bordered]=new PropertyDescriptor("bordered", lorridex.inout.ControlledLayeredScreen.class, "isBordered", "setBordered"); // NOI18N
            properties[PROPERTY_crossCursor]=new PropertyDescriptor("crossCursor", lorridex.inout.ControlledLayeredScreen.class, "isCrossCursor", "setCrossCursor"); // NOI18N
            properties[PROPERTY_equalScales]=new PropertyDescriptor("equalScales", lorridex.inout.ControlledLayeredScreen.class, "isEqualScales", "setEqualScales"); // NOI18N
            properties[PROPERTY_initialScaleIndex]=new PropertyDescriptor("initialScaleIndex", lorridex.inout.ControlledLayeredScreen.class, "getInitialScaleIndex", "setInitialScaleIndex"); // NOI18N
            properties[PROPERTY_maxX]=new PropertyDescriptor("maxX", lorridex.inout.ControlledLayeredScreen.class, "getMaxX", "setMaxX"); // NOI18N
            properties[PROPERTY_maxY]=new PropertyDescriptor("maxY", lorridex.inout.ControlledLayeredScreen.class, "getMaxY", "setMaxY"); // NOI18N
            properties[PROPERTY_minX]=new PropertyDescriptor("minX", lorridex.inout.ControlledLayeredScreen.class, "getMinX", "setMinX"); // NOI18N
            properties[PROPERTY_minY]=new PropertyDescriptor("minY", lorridex.inout.ControlledLayeredScreen.class, "getMinY", "setMinY"); // NOI18N
            properties[PROPERTY_positionLabel]=new PropertyDescriptor("positionLabel", lorridex.inout.ControlledLayeredScreen.class, "getPositionLabel", "setPositionLabel"); // NOI18N
            properties[PROPERTY_scaleLabel]=new PropertyDescriptor("scaleLabel", lorridex.inout.ControlledLayeredScreen.class, "getScaleLabel", "setScaleLabel"); // NOI18N
            properties[PROPERTY_scaleX]=new PropertyDescriptor("scaleX", lorridex.inout.ControlledLayeredScreen.class, "isScaleX", "setScaleX"); // NOI18N
            properties[PROPERTY_scaleY]=new PropertyDescriptor("scaleY", lorridex.inout.ControlledLayeredScreen.class, "isScaleY", "setScaleY"); // NOI18N
            properties[PROPERTY_screenBackground]=new PropertyDescriptor("screenBackground", lorridex.inout.ControlledLayeredScreen.class, "getScreenBackground", "setScreenBackground"); // NOI18N
            properties[PROPERTY_screenOpaque]=new PropertyDescriptor("screenOpaque", lorridex.inout.ControlledLayeredScreen.class, "isScreenOpaque", "setScreenOpaque"); // NOI18N
            // The first pair of names is for the whole array and the second pair for single
            // indexed entries. ControlledLayeredScreen overloads getViewActive and setViewActive
            // for both forms.
            properties[PROPERTY_viewActive]=new IndexedPropertyDescriptor("viewActive", lorridex.inout.ControlledLayeredScreen.class, "getViewActive", "setViewActive", "getViewActive", "setViewActive"); // NOI18N
            // Property sheets edit the boolean array through this editor.
            properties[PROPERTY_viewActive].setPropertyEditorClass(ArrayOfBooleanEditor.class);
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
        }

        return properties;
    }

    private static EventSetDescriptor[] getEdescriptor() {
        // An empty array, not null, reports that no event sets are exposed; null would tell the
        // Introspector to fall back to reflection.
        EventSetDescriptor[] eventSets=new EventSetDescriptor[0];
        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor() {
        MethodDescriptor[] methods=new MethodDescriptor[1];
        try {
            // Matches addView by its exact parameter type lorridex.views.View. On failure the
            // exception is dropped and the slot stays null.
            methods[METHOD_addView0]=new MethodDescriptor(lorridex.inout.ControlledLayeredScreen.class.getMethod("addView", new Class[] {View.class}));
            methods[METHOD_addView0].setDisplayName("");
        }
        catch(Exception e) {}

        return methods;
    }

    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor();
    }

    /**
     * A new array is built on each call; any slot whose descriptor failed is null.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        return getPdescriptor();
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }

    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }

    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }

    public java.awt.Image getIcon(int iconKind) {
        Image image=null;

        // Each case loads its image with loadImage on first use and caches it. A kind whose name
        // is null, or an unknown kind, returns null.
        switch (iconKind) {

            case BeanInfo.ICON_COLOR_16x16:
            if(iconNameC16!=null) {
                // loadImage returns null when the resource is missing, and the cache then stays
                // null, so the load is tried again on the next request.
                if(iconColor16==null) iconColor16=loadImage(iconNameC16);
                image=iconColor16;
            }
            break;

            case BeanInfo.ICON_COLOR_32x32:
            // Because iconNameC32 is null, this branch returns null; both mono sizes behave the
            // same way.
            if(iconNameC32!=null) {
                if(iconColor32==null) iconColor32=loadImage(iconNameC32);
                image=iconColor32;
            }
            break;

            case BeanInfo.ICON_MONO_16x16:
            if(iconNameM16!=null) {
                if(iconMono16==null) iconMono16=loadImage(iconNameM16);
                image=iconMono16;
            }
            break;

            case BeanInfo.ICON_MONO_32x32:
            if(iconNameM32!=null) {
                if(iconMono32==null) iconMono32=loadImage(iconNameM32);
                image=iconMono32;
            }
            break;
            default: break;
        }

        return image;
    }

}
