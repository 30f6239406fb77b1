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
 * BeanInfo for SingleMassView. The descriptors below replace reflection for properties, events and
 * methods.
 */
public class SingleMassViewBeanInfo extends SimpleBeanInfo {

// Bean descriptor //GEN-FIRST:BeanDescriptor
	/*lazy BeanDescriptor*/
	private static BeanDescriptor getBdescriptor(){
		BeanDescriptor beanDescriptor  = new BeanDescriptor ( lorridex.views.SingleMassView.class , null /* customizer class */ );
		return beanDescriptor;
	}//GEN-LAST:BeanDescriptor


// Property identifiers //GEN-FIRST:Properties
	private static final int PROPERTY_depth = 0;
	private static final int PROPERTY_initialValues = 1;
	private static final int PROPERTY_massHeight = 2;
	private static final int PROPERTY_massWidth = 3;
	/**
	 * model is hidden from the property sheet. position exposes the same vector through
	 * getPosition, which returns getModel.
	 */
	private static final int PROPERTY_model = 4;
	private static final int PROPERTY_position = 5;
	private static final int PROPERTY_square = 6;
	private static final int PROPERTY_XPosition = 7;
	private static final int PROPERTY_YPosition = 8;

// Property array 
	/*lazy PropertyDescriptor*/
	private static PropertyDescriptor[] getPdescriptor(){
		// The array size must equal the number of PROPERTY_ constants, 0 to 8 here.
		PropertyDescriptor[] properties = new PropertyDescriptor[9];
	
		// An IntrospectionException prints its trace and leaves the remaining slots null. The
		// array is still returned.
		try {
			properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.SingleMassView.class, "getDepth", "setDepth" );
			properties[PROPERTY_initialValues] = new PropertyDescriptor ( "initialValues", lorridex.views.SingleMassView.class, "getInitialValues", "setInitialValues" );
			// initialValues and position both use DVectorEditor for their vectors.
			properties[PROPERTY_initialValues].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_massHeight] = new PropertyDescriptor ( "massHeight", lorridex.views.SingleMassView.class, "getMassHeight", "setMassHeight" );
			properties[PROPERTY_massWidth] = new PropertyDescriptor ( "massWidth", lorridex.views.SingleMassView.class, "getMassWidth", "setMassWidth" );
			properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.SingleMassView.class, "getModel", "setModel" );
			properties[PROPERTY_model].setHidden ( true );
			properties[PROPERTY_position] = new PropertyDescriptor ( "position", lorridex.views.SingleMassView.class, "getPosition", "setPosition" );
			properties[PROPERTY_position].setPropertyEditorClass (lorridex.editors.DVectorEditor.class);
			properties[PROPERTY_square] = new PropertyDescriptor ( "square", lorridex.views.SingleMassView.class, "isSquare", "setSquare" );
			// XPosition and YPosition are write-only (null read method) and hidden. The
			// capitalised names must match setXPosition and setYPosition.
			properties[PROPERTY_XPosition] = new PropertyDescriptor ( "XPosition", lorridex.views.SingleMassView.class, null, "setXPosition" );
			properties[PROPERTY_XPosition].setHidden ( true );
			properties[PROPERTY_YPosition] = new PropertyDescriptor ( "YPosition", lorridex.views.SingleMassView.class, null, "setYPosition" );
			properties[PROPERTY_YPosition].setHidden ( true );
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
			// The add and remove method names must exist on SingleMassView, or slot 0 stays null.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.SingleMassView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		}catch(IntrospectionException e) {e.printStackTrace();
		}
	
		return eventSets;
	}//GEN-LAST:Events


// Method identifiers//GEN-FIRST:Methods
	private static final int METHOD_restart0 = 0;
	private static final int METHOD_update1 = 1;

// Method array 
	/*lazy MethodDescriptor*/
	private static MethodDescriptor[] getMdescriptor(){
		// Size 2 holds restart and update, indexed by the METHOD_ constants.
		MethodDescriptor[] methods = new MethodDescriptor[2];
	
		try {
			// getMethod needs an exact name and parameter list. A failure is caught silently,
			// leaving this slot and any later ones null.
			methods[METHOD_restart0] = new MethodDescriptor ( lorridex.views.SingleMassView.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart0].setDisplayName ( "" );
			methods[METHOD_update1] = new MethodDescriptor ( lorridex.views.SingleMassView.class.getMethod("update", new Class[] {}));
			methods[METHOD_update1].setDisplayName ( "" );
		}catch( Exception e) { //GEN-HEADEREND:Methods
		}
	
		// Grows the array by one so setInitialValue goes after the listed entries. With two
		// methods, the index is 2 and the new length 3.
		int METHOD_setInitialValue2_idx=methods.length;
		MethodDescriptor[] methodsNew = new MethodDescriptor[METHOD_setInitialValue2_idx + 1];
		// Copies the existing descriptors, including any nulls left by a failed lookup.
		for (int i=0; i < METHOD_setInitialValue2_idx; i++) methodsNew[i]=methods[i];
		methods = methodsNew;
		//GEN-LAST:Methods

		try {
			// The signature must be exactly (int, double). If no such method is found, the last
			// slot stays null and nothing is reported.
			methods[METHOD_setInitialValue2_idx] = new MethodDescriptor ( lorridex.views.SingleMassView.class.getMethod("setInitialValue", new Class[] {Integer.TYPE, Double.TYPE}));
			methods[METHOD_setInitialValue2_idx].setDisplayName ( "" );
		} catch( Exception e ) {
		}

		return methods;
	}//GEN-LAST:Methods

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
	private static String iconNameC16 = "/lorridex/resources/SingleMassView16.gif";
	/**
	 * Only the 16x16 colour icon has a resource. Other kinds return null.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	/**
	 * Images are cached statically after the first load and shared by all instances.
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
