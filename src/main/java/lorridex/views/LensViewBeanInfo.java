package lorridex.views;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

/**
 * A BeanInfo-class for {@link lorridex.views.LensView}.
 *
 */
public class LensViewBeanInfo extends SimpleBeanInfo {

		// Bean descriptor
		private static BeanDescriptor getBdescriptor(){
		       // No customizer class is given, so a builder edits LensView only through the
		       // property sheet built from the descriptors below.
		       BeanDescriptor beanDescriptor = new BeanDescriptor ( LensView.class, null );
		       return beanDescriptor;     }

		// Property identifiers // GEN-FIRST:Properties
		private static final int PROPERTY_depth = 0;
		private static final int PROPERTY_focalPointRadius = 1;
		private static final int PROPERTY_lensColor = 2;
		private static final int PROPERTY_lineColor = 3;
		private static final int PROPERTY_model = 4;
		private static final int PROPERTY_principalPlaneColor = 5;
		private static final int PROPERTY_showFocalPoints = 6;
		private static final int PROPERTY_showPrincipalPlane = 7;

		// Property array
		private static PropertyDescriptor[] getPdescriptor(){
		       // The length 8 must equal the number of PROPERTY_ constants, which run 0 to 7
		       // without gaps; adding a constant without growing the array throws
		       // ArrayIndexOutOfBoundsException.
		       PropertyDescriptor[] properties = new PropertyDescriptor[8];
		    
		    	// Each descriptor looks up the named getter and setter on LensView and throws
		    	// IntrospectionException if either is missing. The catch only prints the trace, so
		    	// the failing slot and every later slot stay null in the returned array.
		    	try {
					properties[PROPERTY_depth] = new PropertyDescriptor ( "depth", LensView.class, "getDepth", "setDepth" );
			
					properties[PROPERTY_focalPointRadius] = new PropertyDescriptor ( "focalPointRadius", LensView.class, "getFocalPointRadius", "setFocalPointRadius" );
			
					properties[PROPERTY_lensColor] = new PropertyDescriptor ( "lensColor", LensView.class, "getLensColor", "setLensColor" );
			
					properties[PROPERTY_lineColor] = new PropertyDescriptor ( "lineColor", LensView.class, "getLineColor", "setLineColor" );
			
					properties[PROPERTY_model] = new PropertyDescriptor ( "model", LensView.class, "getModel", "setModel" );
					  // Hidden keeps the model out of the builder's property sheet, while setModel
					  // stays callable from code.
					  properties[PROPERTY_model].setHidden ( true );
					properties[PROPERTY_principalPlaneColor] = new PropertyDescriptor ( "principalPlaneColor", LensView.class, "getPrincipalPlaneColor", "setPrincipalPlaneColor" );
			
					// Boolean properties take the is- prefix, so the read method must be
					// isShowFocalPoints, not getShowFocalPoints.
					properties[PROPERTY_showFocalPoints] = new PropertyDescriptor ( "showFocalPoints", LensView.class, "isShowFocalPoints", "setShowFocalPoints" );
			
					properties[PROPERTY_showPrincipalPlane] = new PropertyDescriptor ( "showPrincipalPlane", LensView.class, "isShowPrincipalPlane", "setShowPrincipalPlane" );
			
				} catch(IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Properties

		    // Here you can add code for customizing the properties array.

		        return properties;     }// GEN-LAST:Properties

		// EventSet identifiers//GEN-FIRST:Events
		private static final int EVENT_triggerListener = 0;

		// EventSet array
		private static EventSetDescriptor[] getEdescriptor(){
		       EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
		    
		    	try {
					// TriggerListener must declare sourceChanged, and LensView must have public
					// addTriggerListener and removeTriggerListener methods taking a
					// TriggerListener. Otherwise the constructor throws and eventSets[0] stays
					// null.
					eventSets[EVENT_triggerListener] = new EventSetDescriptor ( LensView.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
			} catch(IntrospectionException e) {e.printStackTrace();}//GEN-HEADEREND:Events

		    // Here you can add code for customizing the event sets array.

		        return eventSets;     }//GEN-LAST:Events

		// Method identifiers//GEN-FIRST:Methods
		private static final int METHOD_update0 = 0;

		// Method array 
		private static MethodDescriptor[] getMdescriptor(){
		        MethodDescriptor[] methods = new MethodDescriptor[1];
		    
		        try {
		            // Only the public no-argument update() is listed as a callable method. If
		            // getMethod throws, the catch drops the exception and methods[0] stays null.
		            methods[METHOD_update0] = new MethodDescriptor(lorridex.views.LensView.class.getMethod("update", new Class[] {}));
		            methods[METHOD_update0].setDisplayName ( "" );
		        } catch( Exception e ) {}//GEN-HEADEREND:Methods

		    // Here you can add code for customizing the methods array.
		    
		        return methods;     }//GEN-LAST:Methods

		/**
		 * -1 means there is no default property or default event; any other value must be a valid
		 * index into the matching descriptor array.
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
			return defaultPropertyIndex;        }

		/**
		 * A bean may have a "default" event that is the event that will
		 * mostly commonly be used by human's when using the bean. 
		 * @return Index of default event in the EventSetDescriptor array
		 *		returned by getEventSetDescriptors.
		 * <P>	Returns -1 if there is no default event.
		 */
		 public int getDefaultEventIndex() {
			return defaultEventIndex;        }


		//GEN-FIRST:Icons
		private static final String iconNameC16 = "/lorridex/resources/LensView16.gif";
		/**
		 * Only the 16x16 colour icon has a resource path; the null names make getIcon return null
		 * for the other three kinds.
		 */
		private static final String iconNameC32 = null;
		private static final String iconNameM16 = null;
		private static final String iconNameM32 = null;
		
		/**
		 * These caches are static, so all instances of this BeanInfo share them; each one is
		 * filled on the first request for its kind.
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
			// Each case loads its image on first use and keeps it. loadImage returns null when the
			// resource cannot be read, so a missing GIF is tried again on every call. Unknown
			// iconKind values fall to default and return null.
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
