/*
 * Describes the PerfectGas bean to JavaBeans tools such as builders and property sheets, which
 * find it by the class name plus the BeanInfo suffix. The public getters each rebuild their
 * descriptor arrays from private static builders. Editable state properties are listed, while
 * read-only results are hidden. One trigger listener event set and four callable methods are
 * exposed. Icons come from classpath resources and are cached in static fields the first time they
 * are asked for.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import lorridex.event.TriggerListener;

public class PerfectGasBeanInfo extends SimpleBeanInfo {

	// Bean descriptor information
	// ---------------------------
	private static BeanDescriptor getBdescriptor() {
		// A null customizer class means tools get no custom editing panel; the descriptor only
		// names the bean class.
		BeanDescriptor beanDescriptor = new BeanDescriptor(PerfectGas.class, null);

		// Here you can add code for customizing the BeanDescriptor.

		return beanDescriptor;
	}

	// Property information
	// --------------------
	private static final int PROPERTY_autoReset = 0;
	private static final int PROPERTY_CP = 1;
	private static final int PROPERTY_CV = 2;
	private static final int PROPERTY_enthalpy = 3;
	private static final int PROPERTY_entropy = 4;
	private static final int PROPERTY_heat = 5;
	private static final int PROPERTY_innerEnergy = 6;
	private static final int PROPERTY_kappa = 7;
	private static final int PROPERTY_mass = 8;
	private static final int PROPERTY_molarMass = 9;
	private static final int PROPERTY_pressure = 10;
	private static final int PROPERTY_s0 = 11;
	private static final int PROPERTY_technicalWork = 12;
	private static final int PROPERTY_temperature = 13;
	private static final int PROPERTY_u0 = 14;
	private static final int PROPERTY_volume = 15;
	private static final int PROPERTY_work = 16;

	/**
	 * Builds a new array on every call. Each PROPERTY_ constant fixes the slot of its entry, so
	 * the length of 17 must stay one more than the highest index when a property is added or
	 * removed. Each entry built with a null write method is read-only, and each of those is also
	 * marked hidden, so a property sheet shows only the settable properties.
	 */
	private static PropertyDescriptor[] getPdescriptor() {
		PropertyDescriptor properties[] = new PropertyDescriptor[17];

		// All constructions share this one try. If a named getter or setter is not found on
		// PerfectGas, the stack trace is printed and the array comes back with that slot and every
		// later slot left null.
		try {
			// The read method is given by name, so the is-prefixed getter is looked up exactly as
			// written rather than derived from the property name.
			properties[PROPERTY_autoReset] = new PropertyDescriptor ( "autoReset", PerfectGas.class, "isAutoReset", "setAutoReset" );
			// The name "CP" matches what introspection would derive from getCP: when the first two
			// letters are both upper case the name is not decapitalised, so "CP" stays "CP".
			properties[PROPERTY_CP] = new PropertyDescriptor ( "CP", PerfectGas.class, "getCP", null );
				properties[PROPERTY_CP].setHidden(true);
			properties[PROPERTY_CV] = new PropertyDescriptor ( "CV", PerfectGas.class, "getCV", null );
				properties[PROPERTY_CV].setHidden(true);
			properties[PROPERTY_enthalpy] = new PropertyDescriptor ( "enthalpy", PerfectGas.class, "getEnthalpy", null );
				properties[PROPERTY_enthalpy].setHidden(true);
			properties[PROPERTY_entropy] = new PropertyDescriptor ( "entropy", PerfectGas.class, "getEntropy", null );
				properties[PROPERTY_entropy].setHidden(true);
			properties[PROPERTY_heat] = new PropertyDescriptor ( "heat", PerfectGas.class, "getHeat", null );
				properties[PROPERTY_heat].setHidden(true);
			properties[PROPERTY_innerEnergy] = new PropertyDescriptor ( "innerEnergy", PerfectGas.class, "getInnerEnergy", null );
				properties[PROPERTY_innerEnergy].setHidden(true);
			properties[PROPERTY_kappa] = new PropertyDescriptor ( "kappa", PerfectGas.class, "getKappa", "setKappa" );
			properties[PROPERTY_mass] = new PropertyDescriptor ( "mass", PerfectGas.class, "getMass", "setMass" );
			properties[PROPERTY_molarMass] = new PropertyDescriptor ( "molarMass", PerfectGas.class, "getMolarMass", "setMolarMass" );
			properties[PROPERTY_pressure] = new PropertyDescriptor ( "pressure", PerfectGas.class, "getPressure", "setPressure" );
			properties[PROPERTY_s0] = new PropertyDescriptor ( "s0", PerfectGas.class, "getS0", "setS0" );
			properties[PROPERTY_technicalWork] = new PropertyDescriptor ( "technicalWork", PerfectGas.class, "getTechnicalWork", null );
				properties[PROPERTY_technicalWork].setHidden(true);
			properties[PROPERTY_temperature] = new PropertyDescriptor ( "temperature", PerfectGas.class, "getTemperature", null );
				properties[PROPERTY_temperature].setHidden(true);
			properties[PROPERTY_u0] = new PropertyDescriptor ( "u0", PerfectGas.class, "getU0", "setU0" );
			properties[PROPERTY_volume] = new PropertyDescriptor ( "volume", PerfectGas.class, "getVolume", "setVolume" );
			properties[PROPERTY_work] = new PropertyDescriptor ( "work", PerfectGas.class, "getWork", null );
				properties[PROPERTY_work].setHidden(true);
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		// Here you can add code for customizing the properties array.

		return properties;
	}

	// EventSet information
	// --------------------
	private static final int EVENT_triggerListener = 0;
	/**
	 * One event set: TriggerListener with sourceChanged as its only listed listener method,
	 * registered through addTriggerListener and removeTriggerListener looked up on PerfectGas. If
	 * the lookup fails, the trace is printed and the single slot stays null.
	 */
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor eventSets[] = new EventSetDescriptor[1];

		try {
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( PerfectGas.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}

		// Here you can add code for customizing the event sets array.

		return eventSets;
	}

	// Method information
	// ------------------
	private static final int METHOD_changeState0 = 0;
	private static final int METHOD_getStateValue1 = 1;
	private static final int METHOD_restart2 = 2;
	private static final int METHOD_trigger3 = 3;

	/**
	 * getMethod finds only public methods, including inherited ones, by exact parameter types;
	 * Double.TYPE is primitive double, not Double. Any exception is swallowed, so a failing lookup
	 * leaves its slot and all later slots null.
	 */
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor methods[] = new MethodDescriptor[4];

		try {
			methods[METHOD_changeState0] = new MethodDescriptor(lorridex.phys.PerfectGas.class.getMethod("changeState", new Class[] {Double.TYPE, lorridex.phys.ThermodynamicStateVariable.class, Double.TYPE}));
			// An empty display name is set on each method descriptor rather than leaving the
			// default.
			methods[METHOD_changeState0].setDisplayName ( "" );
			methods[METHOD_getStateValue1] = new MethodDescriptor(lorridex.phys.PerfectGas.class.getMethod("getStateValue", new Class[] {lorridex.phys.ThermodynamicStateVariable.class}));
			methods[METHOD_getStateValue1].setDisplayName ( "" );
			methods[METHOD_restart2] = new MethodDescriptor(lorridex.phys.PerfectGas.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart2].setDisplayName ( "" );
			methods[METHOD_trigger3] = new MethodDescriptor(lorridex.phys.PerfectGas.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger3].setDisplayName ( "" );
		}
		catch( Exception e) {}

		// Here you can add code for customizing the methods array.

		return methods;
	}

	/**
	 * These four getters only delegate, so callers get a freshly built array each time and changes
	 * to one array do not reach the next call.
	 */
	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}

	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}

	public EventSetDescriptor[] getEventSetDescriptors(){
		return getEdescriptor();
	}

	public MethodDescriptor[] getMethodDescriptors(){
		return getMdescriptor();
	}

	// Default configuration
	// very simple
	// -----------------------------------------------------------
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;

	/**
	 * Both default indices are -1, which under the BeanInfo contract means no default property and
	 * no default event.
	 */
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}

	// special icon loading
	// -----------------------------------------------------------
	private static String iconNameC16 = "/lorridex/resources/PerfectGas16.gif";
	/**
	 * Only the 16-pixel colour icon has a resource path; every other icon kind returns null from
	 * getIcon.
	 */
	private static String iconNameC32 = null;
	private static String iconNameM16 = null;
	private static String iconNameM32 = null;


	/**
	 * Static caches are shared by all instances of this BeanInfo and filled on first request.
	 */
	private static Image iconColor16;
	private static Image iconColor32;
	private static Image iconMono16;
	private static Image iconMono32;

	/**
	 * loadImage resolves the path as a resource relative to this class and returns null if it
	 * cannot load it. In that case the cache stays null and the next call tries again. An unknown
	 * iconKind falls through the switch and returns null.
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image img = null;

		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			if (iconNameC16 != null) {
				if (iconColor16 == null)
					iconColor16 = loadImage(iconNameC16);
				img = iconColor16;
			}
			break;
		case BeanInfo.ICON_COLOR_32x32:
			if (iconNameC32 != null) {
				if (iconColor32 == null)
					iconColor32 = loadImage(iconNameC32);
				img = iconColor32;
			}
			break;
		case BeanInfo.ICON_MONO_16x16:
			if (iconNameM16 != null) {
				if (iconMono16 == null)
					iconMono16 = loadImage(iconNameM16);
				img = iconMono16;
			}
			break;
		case BeanInfo.ICON_MONO_32x32:
			if (iconNameM32 != null) {
				if (iconMono32 == null)
					iconMono32 = loadImage(iconNameM32);
				img = iconMono32;
			}
			break;
		}

		return img;
	}

}
