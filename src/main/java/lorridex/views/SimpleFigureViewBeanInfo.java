package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for SimpleFigureView. Builder tools read the descriptors below instead of working out
 * properties, events and methods by reflection.
 */
public class SimpleFigureViewBeanInfo extends SimpleBeanInfo {

// Bean descriptor //GEN-FIRST:BeanDescriptor
	/*lazy BeanDescriptor*/
	private static BeanDescriptor getBdescriptor(){
		// No customizer class is given, so tools edit the bean through a property sheet built from
		// getPdescriptor.
		BeanDescriptor beanDescriptor  = new BeanDescriptor ( lorridex.views.SimpleFigureView.class , null /* customizer class */ );
		return beanDescriptor;
	}//GEN-LAST:BeanDescriptor


// Property identifiers //GEN-FIRST:Properties
	private static final int PROPERTY_angle = 0;
	private static final int PROPERTY_arcAngle = 1;
	private static final int PROPERTY_color = 2;
	private static final int PROPERTY_depth = 3;
	private static final int PROPERTY_figureType = 4;
	private static final int PROPERTY_filled = 5;
	private static final int PROPERTY_p1 = 6;
	private static final int PROPERTY_p2 = 7;
	private static final int PROPERTY_p3 = 8;
	private static final int PROPERTY_p4 = 9;
	private static final int PROPERTY_string = 10;

// Property array 
	/*lazy PropertyDescriptor*/
	private static PropertyDescriptor[] getPdescriptor(){
		// The array length must equal the number of PROPERTY_ constants, 0 to 10 here. Adding a
		// property means adding a constant and raising this size.
		PropertyDescriptor[] properties = new PropertyDescriptor[11];
	
		// If any descriptor throws IntrospectionException, for example because an accessor name is
		// not found on SimpleFigureView, the trace is printed and the remaining slots stay null.
		// The partly filled array is still returned.
		try {
			properties[PROPERTY_angle] = new PropertyDescriptor ( "angle", lorridex.views.SimpleFigureView.class, "getAngle", "setAngle" );
			properties[PROPERTY_arcAngle] = new PropertyDescriptor ( "arcAngle", lorridex.views.SimpleFigureView.class, "getArcAngle", "setArcAngle" );
			properties[PROPERTY_color] = new PropertyDescriptor ( "color", lorridex.views.SimpleFigureView.class, "getColor", "setColor" );
			properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.SimpleFigureView.class, "getDepth", "setDepth" );
			properties[PROPERTY_figureType] = new PropertyDescriptor ( "figureType", lorridex.views.SimpleFigureView.class, "getFigureType", "setFigureType" );
			// figureType is edited through SimpleFigureTypeEditor rather than the editor the tool
			// would pick for its type.
			properties[PROPERTY_figureType].setPropertyEditorClass (lorridex.editors.SimpleFigureTypeEditor.class);
			// The boolean getter follows the "is" naming, so the read method is isFilled, not
			// getFilled.
			properties[PROPERTY_filled] = new PropertyDescriptor ( "filled", lorridex.views.SimpleFigureView.class, "isFilled", "setFilled" );
			properties[PROPERTY_p1] = new PropertyDescriptor ( "p1", lorridex.views.SimpleFigureView.class, "getP1", "setP1" );
			// p1 to p4 are DVector points, and each uses DVectorEditor.
			properties[PROPERTY_p1].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_p2] = new PropertyDescriptor ( "p2", lorridex.views.SimpleFigureView.class, "getP2", "setP2" );
			properties[PROPERTY_p2].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_p3] = new PropertyDescriptor ( "p3", lorridex.views.SimpleFigureView.class, "getP3", "setP3" );
			properties[PROPERTY_p3].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_p4] = new PropertyDescriptor ( "p4", lorridex.views.SimpleFigureView.class, "getP4", "setP4" );
			properties[PROPERTY_p4].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_string] = new PropertyDescriptor ( "string", lorridex.views.SimpleFigureView.class, "getString", "setString" );
		}catch(IntrospectionException e) {e.printStackTrace();
		}
	
		return properties;
	}//GEN-LAST:Properties


// EventSet identifiers//GEN-FIRST:Events
	private static final int EVENT_triggerListener = 0;

// EventSet array
	/*lazy EventSetDescriptor*/
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
	
		try {
			// The listener interface TriggerListener is declared with the single method
			// sourceChanged. The add and remove method names must exist on SimpleFigureView, or
			// the constructor throws and slot 0 stays null.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.SimpleFigureView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		}catch(IntrospectionException e) {e.printStackTrace();
		}
	
		return eventSets;
	}//GEN-LAST:Events


// Method identifiers//GEN-FIRST:Methods

// Method array 
	/*lazy MethodDescriptor*/
	private static MethodDescriptor[] getMdescriptor(){
		// An empty array, unlike null, tells introspection that no methods are exposed.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}//GEN-LAST:Methods

	/**
	 * -1 means there is no default property or event, as the javadoc below states.
	 */
	private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
	private static final int defaultEventIndex = -1;//GEN-END:Idx


/**
 * Gets the bean's <code>BeanDescriptor</code>s.
 *
 * @return BeanDescriptor describing the editable
 * properties of this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

/**
 * Gets the bean's <code>PropertyDescriptor</code>s.
 *
 * @return An array of PropertyDescriptors describing the editable
 * properties supported by this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 *
 * @return  An array of EventSetDescriptors describing the kinds of 
 * events fired by this bean.  May return null if the information
 * should be obtained by automatic analysis.
 */
	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

/**
 * Gets the bean's <code>MethodDescriptor</code>s.
 *
 * @return  An array of MethodDescriptors describing the methods 
 * implemented by this bean.  May return null if the information
 * should be obtained by automatic analysis.
 */
	public MethodDescriptor[] getMethodDescriptors(){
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

//----------------------------------------------------------------------------

//GEN-FIRST:Icons
	private static String iconNameC16 = "/lorridex/resources/SimpleFigureView16.gif";
	/**
	 * Only the 16x16 colour icon has a resource. Every other icon kind yields null.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Loaded images are cached in static fields, so one copy is shared by all instances of this
	 * BeanInfo.
	 */
	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;
//GEN-LAST:Icons

	public java.awt.Image getIcon(int iconKind) {
		Image im = null;
{//GEN-HEADEREND:Icons
		// An iconKind that matches no case leaves im null.
		switch ( iconKind ) {
			case BeanInfo.ICON_COLOR_16x16:
				if (iconNameC16 != null) {
					// Images load on first request. If loadImage returns null, the load is tried
					// again on the next call.
					if (iconColor16 == null)
						iconColor16 = loadImage(iconNameC16);
					im = iconColor16;
				}
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if (iconNameC32 != null) {
					if (iconColor32 == null)
						iconColor32 = loadImage(iconNameC32);
					im = iconColor32;
				}
				break;
			case BeanInfo.ICON_MONO_16x16:
				if (iconNameM16 != null) {
					if (iconMono16 == null)
						iconMono16 = loadImage(iconNameM16);
					im = iconMono16;
				}
				break;
			case BeanInfo.ICON_MONO_32x32:
				if (iconNameM32 != null) {
					if (iconMono32 == null)
						iconMono32 = loadImage(iconNameM32);
					im = iconMono32;
				}
				break;
		}
}//GEN-LAST:Icons
		return im;
	}

}
