package lorridex.inout;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** 
 * The BeanInfo class for the <code>TextSlider</code> class explicitly gives all
 * the necessary information for the BeanBox to the bean <code>TextSlider</code>.
 */
public class TextSliderBeanInfo extends SimpleBeanInfo {

	/* property index constants */
	private static final int PROPERTY_columns = 0;
	/**
	 * Each constant is a slot in the array built in getPdescriptor, so the values must stay unique
	 * and below its length of 11.
	 */
	private static final int PROPERTY_description = 1;
	private static final int PROPERTY_descriptionIcon = 2;
	private static final int PROPERTY_fireContinuously = 3;
	private static final int PROPERTY_inverted = 4;
	private static final int PROPERTY_logarithmic = 5;
	private static final int PROPERTY_model = 6;	
	private static final int PROPERTY_precision = 7;
	private static final int PROPERTY_unit = 8;
	private static final int PROPERTY_unitIcon = 9;
	private static final int PROPERTY_value = 10;

	/* event index constants */
	private static final int EVENT_propertyChangeListener = 0;

	/* default property and event indices */
	private static final int defaultPropertyIndex = -1; 
	/**
	 * -1 means there is no default property or event.
	 */
	private static final int defaultEventIndex = -1;

	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means the bean offers no customizer, only its property sheet.
		BeanDescriptor beanDescriptor = new BeanDescriptor(lorridex.inout.TextSlider.class, null);
			return beanDescriptor;
	}

	/**
	 * Returns the PropertyDescriptor of the properties bound to this Bean. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */
	private static PropertyDescriptor[] getPdescriptor(){
		// The size must equal the number of PROPERTY_ constants. A slot that is never assigned
		// stays null.
		PropertyDescriptor[] properties = new PropertyDescriptor[11];

		// If one descriptor throws, for example because a getter or setter named here does not
		// exist, the trace is printed. The later slots stay null, and the partly filled array is
		// still returned.
		try {
			//  The number of columns for this TextSlider. 
			properties[PROPERTY_columns] = new PropertyDescriptor("columns", lorridex.inout.TextSlider.class, "getColumns", "setColumns");

			//  Description text that is displayed in a JLabel next to the textfield.
			properties[PROPERTY_description] = new PropertyDescriptor("description", lorridex.inout.TextSlider.class, "getDescription", "setDescription");

			//  A path name to an icon, which will be placed next to the description JLabel
			properties[PROPERTY_descriptionIcon] = new PropertyDescriptor("descriptionIcon", lorridex.inout.TextSlider.class, "getDescriptionIcon", "setDescriptionIcon");

			//  Determine the property of being able to fire an event continuously whilst using the slider
			properties[PROPERTY_fireContinuously] = new PropertyDescriptor("fireContinuously", lorridex.inout.TextSlider.class, "isFireContinuously", "setFireContinuously");

			//  Determines whether the slider has to be inverted
			properties[PROPERTY_inverted] = new PropertyDescriptor("inverted", lorridex.inout.TextSlider.class, "getInverted", "setInverted");

			//  Allows to determine whether the slider is scaled logarithmically 
			properties[PROPERTY_logarithmic] = new PropertyDescriptor("logarithmic", lorridex.inout.TextSlider.class, "isLogarithmic", "setLogarithmic");

			//  Allows to determine the slider model of the text slider.
			properties[PROPERTY_model] = new PropertyDescriptor("model", lorridex.inout.TextSlider.class, "getModel", "setModel");
			// The model is edited in builder tools through BoundedRealModelEditor.
			properties[PROPERTY_model].setPropertyEditorClass(lorridex.editors.BoundedRealModelEditor.class);

			//  Indicates the precision of the numbers displayed in the TextSlider
			properties[PROPERTY_precision] = new PropertyDescriptor("precision", lorridex.inout.TextSlider.class, "getPrecision", "setPrecision");

			//  The unit used to measure the contents of the TextSlider
			properties[PROPERTY_unit] = new PropertyDescriptor("unit", lorridex.inout.TextSlider.class, "getUnit", "setUnit");

			//  A path name to an icon which will be placed next to the textfield of the TextSlider
			properties[PROPERTY_unitIcon] = new PropertyDescriptor("unitIcon", lorridex.inout.TextSlider.class, "getUnitIcon", "setUnitIcon");

			//  Hidden property. By using this property you may statically assign a value
			properties[PROPERTY_value] = new PropertyDescriptor("value", lorridex.inout.TextSlider.class, "getValue", "setValue");
			// Hidden, so the value is not listed in the property sheet. setValue still works when
			// called from code.
			properties[PROPERTY_value].setHidden(true);

		}
		catch(IntrospectionException e) {
			e.printStackTrace();
		}

		return properties;
	}

	// EventSet array
	/**
	 * Returns the EvenSetDescriptor of the event sets fired by this bean. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[1];

		try {
		// The "value" events fired by TextSlider reach listeners registered through this set.
		eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor(lorridex.inout.TextSlider.class, "propertyChangeListener", java.beans.PropertyChangeListener.class, new String[] {"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener");
		 }
		catch(IntrospectionException e) {
			e.printStackTrace();
		}

		return eventSets;
	}

	// Method array 
	/**
	 * Returns the MethodDescriptor of the Bean's methods. A
	 * down cast to FeatureDescriptor allows to assign additional properties
	 * afterwards.
	 */ 
	private static MethodDescriptor[] getMdescriptor(){
		// An empty array, unlike null, tells the Introspector that no methods are exposed, instead
		// of having it discover them by reflection.
		MethodDescriptor[] methods = new MethodDescriptor[0];

		return methods;
	}

	/**
	 * Images are loaded on first request and cached in these static fields, so all instances share
	 * them.
	 */
	private static java.awt.Image iconColor16 = null;
	private static java.awt.Image iconColor32 = null;
	private static java.awt.Image iconMono16 = null;
	private static java.awt.Image iconMono32 = null;
	/**
	 * The leading slash makes the path start at the classpath root. Only the 16x16 colour icon has
	 * a name, so every other kind returns null.
	 */
	private static String iconNameC16 = "/lorridex/resources/TextSlider16.gif";
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;

	//  BeanDescriptor methods
	public BeanDescriptor getBeanDescriptor() {
		return getBdescriptor ();
	}

	// Property methods
	public PropertyDescriptor[] getPropertyDescriptors() {
		return getPdescriptor ();
	}

	// Event methods
	public EventSetDescriptor[] getEventSetDescriptors() {
		return getEdescriptor ();
	}

	// Method methods
	public MethodDescriptor[] getMethodDescriptors() {
		return getMdescriptor ();
	}

	// Determination of the index of default property and event
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	// Icons
	public java.awt.Image getIcon(int iconKind){
		// Returns null for unknown kinds and for kinds without a file name. If loading yields
		// null, the cache stays empty and the next call tries again.
		java.awt.Image image = null;
		switch (iconKind){
			case BeanInfo.ICON_COLOR_16x16:
				if (iconNameC16 != null){
					if (iconColor16 == null) {
						iconColor16 = loadImage (iconNameC16);
					}
					image = iconColor16;
				}
				break;
			case BeanInfo.ICON_COLOR_32x32 :
				if (iconNameC32 != null){
					if (iconColor32 == null) {
						iconColor32 = loadImage (iconNameC32);
					}
					image = iconColor32;
				}
				break;
			case BeanInfo.ICON_MONO_16x16 :
				if (iconNameM16 != null){
					if (iconMono16 == null) {
						iconMono16 = loadImage (iconNameM16);
					}
					image = iconMono16;
				}
				break;
			case BeanInfo.ICON_MONO_32x32 :
				if (iconNameM32 != null){
					if (iconMono32 == null) {
						iconMono32 = loadImage (iconNameM32);
					}
					image = iconMono32;
				}
				break;
		}

		return image;
	}
}
