package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A BeanInfo-class for {@link lorridex.views.ObjectLightSourceView}.
 *
 */
public class ObjectLightSourceViewBeanInfo extends SimpleBeanInfo {

		// Bean descriptor
		private static BeanDescriptor getBdescriptor(){
		        // No customizer class is given, so ObjectLightSourceView is edited only through
		        // the property sheet built from these descriptors.
		        BeanDescriptor beanDescriptor = new BeanDescriptor ( lorridex.views.ObjectLightSourceView.class , null );
		        return beanDescriptor;     }

		// Property identifiers //GEN-FIRST:Properties
		private static final int PROPERTY_arrowWidth = 0;
		private static final int PROPERTY_dashed = 1;
		private static final int PROPERTY_depth = 2;
		private static final int PROPERTY_model = 3;
		private static final int PROPERTY_objectColor = 4;
		private static final int PROPERTY_rayColor = 5;
		private static final int PROPERTY_showRays = 6;

		// Property array 
		private static PropertyDescriptor[] getPdescriptor(){
		        // The length 7 must equal the number of PROPERTY_ constants, which run 0 to 6
		        // without gaps; adding a constant without growing the array throws
		        // ArrayIndexOutOfBoundsException.
		        PropertyDescriptor[] properties = new PropertyDescriptor[7];
		    
		        // Each descriptor needs the named getter and setter on the bean class, or it
		        // throws IntrospectionException. The catch only prints the trace, so that slot and
		        // every later slot stay null.
		        try {
		            properties[PROPERTY_arrowWidth] = new PropertyDescriptor ( "arrowWidth", lorridex.views.ObjectLightSourceView.class, "getArrowWidth", "setArrowWidth" ); // NOI18N
		            // dashed is boolean, so its read method takes the is- prefix.
		            properties[PROPERTY_dashed] = new PropertyDescriptor ( "dashed", lorridex.views.ObjectLightSourceView.class, "isDashed", "setDashed" ); // NOI18N
		            properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", lorridex.views.ObjectLightSourceView.class, "getDepth", "setDepth" ); // NOI18N
		            properties[PROPERTY_model] = new PropertyDescriptor ( "model", lorridex.views.ObjectLightSourceView.class, "getModel", "setModel" ); // NOI18N
		            // Hidden keeps the model out of the property sheet, while setModel stays
		            // callable from code.
		            properties[PROPERTY_model].setHidden ( true );
		            properties[PROPERTY_objectColor] = new PropertyDescriptor ( "objectColor", lorridex.views.ObjectLightSourceView.class, "getObjectColor", "setObjectColor" ); // NOI18N
		            properties[PROPERTY_rayColor] = new PropertyDescriptor ( "rayColor", lorridex.views.ObjectLightSourceView.class, "getRayColor", "setRayColor" ); // NOI18N
		            properties[PROPERTY_showRays] = new PropertyDescriptor ( "showRays", lorridex.views.ObjectLightSourceView.class, "getShowRays", "setShowRays" ); // NOI18N
		            // boolean[] has no standard property editor, so showRays names
		            // ArrayOfBooleanEditor. Each entry switches one ray of the bundle on or off.
		            properties[PROPERTY_showRays].setPropertyEditorClass ( lorridex.editors.ArrayOfBooleanEditor.class );
		        } catch(IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Properties
		    
		// Here you can add code for customizing the properties array.
		    
		        return properties;     }//GEN-LAST:Properties
		
		// EventSet identifiers//GEN-FIRST:Events
		private static final int EVENT_triggerListener = 0;
		
		// EventSet array
		private static EventSetDescriptor[] getEdescriptor(){
		        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		    
		        try {
		            // TriggerListener must declare sourceChanged, and the bean must have public
		            // addTriggerListener and removeTriggerListener methods. Otherwise the
		            // constructor throws and eventSets[0] stays null.
		            eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.views.ObjectLightSourceView.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" ); // NOI18N
		        } catch(IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Events
		    
		// Here you can add code for customizing the event sets array.
		    
		        return eventSets;     }//GEN-LAST:Events
		
		// Method identifiers//GEN-FIRST:Methods
		private static final int METHOD_update0 = 0;
		
		// Method array 
		private static MethodDescriptor[] getMdescriptor(){
		        MethodDescriptor[] methods = new MethodDescriptor[1];
		    
		        try {
		            // Only the public no-argument update() is listed. If getMethod throws, the
		            // catch drops the exception and methods[0] stays null.
		            methods[METHOD_update0] = new MethodDescriptor(lorridex.views.ObjectLightSourceView.class.getMethod("update", new Class[] {})); // NOI18N
		            methods[METHOD_update0].setDisplayName ( "" );
		        } catch( Exception e ) {}//GEN-HEADEREND:Methods
		    
		// Here you can add code for customizing the methods array.
		    
		        return methods;     }//GEN-LAST:Methods
		
		/**
		 * -1 means there is no default property or default event; any other value must index into
		 * the matching descriptor array.
		 */
		private static final int defaultPropertyIndex = -1;//GEN-BEGIN:Idx
		private static final int defaultEventIndex = -1;//GEN-END:Idx
		
		
//GEN-FIRST:Superclass
		
		// Here you can add code for customizing the Superclass BeanInfo.
		
//GEN-LAST:Superclass
		
	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 *
	 * @return BeanDescriptor describing the editable
	 * properties of this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor();
	}

	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean.  May return null if the
	 * information should be obtained by automatic analysis.
	 * <p>
	 * If a property is indexed, then its entry in the result array will
	 * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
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

		
//GEN-FIRST:Icons
		private static final String iconNameC16 = "/lorridex/resources/ObjectLightSourceView16.gif"; // NOI18N
		/**
		 * Only the 16x16 colour icon has a resource path; the null names make getIcon return null
		 * for the other three kinds.
		 */
		private static final String iconNameC32 = null;
		private static final String iconNameM16 = null;
		private static final String iconNameM32 = null;
		
		/**
		 * These static caches are shared by all instances of this BeanInfo and filled on the first
		 * request for each kind.
		 */
		private static Image iconColor16 = null;
		private static Image iconColor32 = null;
		private static Image iconMono16 = null;
		private static Image iconMono32 = null;
//GEN-LAST:Icons
		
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
		// Each case loads its image on first use and keeps it. loadImage returns null for an
		// unreadable resource, so that case tries again on every call. Unknown iconKind values
		// return null.
		switch ( iconKind ) {
		case ICON_COLOR_16x16:
			if ( iconNameC16 == null )
				return null;
			else {
				if (iconColor16 == null)
					iconColor16 = loadImage( iconNameC16 );
				return iconColor16;                	}
		case ICON_COLOR_32x32:
			if ( iconNameC32 == null )
				return null;
			else {
				if (iconColor32 == null)
					iconColor32 = loadImage( iconNameC32 );
				return iconColor32;                	}
		case ICON_MONO_16x16:
			if ( iconNameM16 == null )
				return null;
			else {
				if (iconMono16 == null)
					iconMono16 = loadImage( iconNameM16 );
				return iconMono16;                	}
		case ICON_MONO_32x32:
			if ( iconNameM32 == null )
				return null;
			else {
				if (iconMono32 == null)
					iconMono32 = loadImage( iconNameM32 );
				return iconMono32;                	}
		default: return null;
		}
	}

}
