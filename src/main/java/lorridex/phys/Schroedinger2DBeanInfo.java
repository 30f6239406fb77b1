/*
 * Describes the Schroedinger2D bean to JavaBeans introspection: a bean descriptor, sixteen
 * properties, two event sets, four methods and an icon. Each public getter calls a private static
 * helper that builds a new descriptor array, and the helper uses the int constants below as slot
 * indices. If introspection fails, properties and events print a stack trace and methods stay
 * silent; in both cases the slot that failed and every slot after it stay null. Icons load on the
 * first request and are then cached in static fields.
 */
package lorridex.phys;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Schroedinger2DBeanInfo extends SimpleBeanInfo
{
	/**
	 * Only the 16x16 color icon has a classpath resource path. The other three names are null, so
	 * getIcon returns null for those kinds without trying to load anything.
	 */
	private static String iconNameC16 = "/lorridex/resources/Schroedinger2D.gif", iconNameC32 = null;
	private static String iconNameM16 = null, iconNameM32 = null;
	/**
	 * Static image cache shared by every BeanInfo instance; each field is filled the first time
	 * getIcon asks for that kind.
	 */
	private static Image iconColor16 = null, iconColor32 = null,
							iconMono16 = null, iconMono32 = null;
	/**
	 * Slot indices into the array built by getPdescriptor. The highest index is 15, which is why
	 * that array has 16 entries; a new property needs both a constant and a larger array.
	 */
	private static final int PROPERTY_boundaryWidthX = 0;
	private static final int PROPERTY_boundaryWidthY = 1;
	private static final int PROPERTY_gridImag = 2;
	private static final int PROPERTY_gridReal = 3;
	private static final int PROPERTY_gridSizeX = 4;
	private static final int PROPERTY_gridSizeY = 5;
	private static final int PROPERTY_initFunction = 6;
	private static final int PROPERTY_lastPosition = 7;
	private static final int PROPERTY_lastScalarValue = 8;
	private static final int PROPERTY_potential = 9;
	private static final int PROPERTY_square = 10;
	private static final int PROPERTY_timeIncrement = 11;
	private static final int PROPERTY_XMax = 12;
	private static final int PROPERTY_XMin = 13;
	private static final int PROPERTY_YMax = 14;
	private static final int PROPERTY_YMin = 15;
	
	/**
	 * Slot indices into the four-entry array from getMdescriptor.
	 */
	private static final int METHOD_getComplexValue0 = 0;
	private static final int METHOD_nextStep1 = 1;
	private static final int METHOD_restart2 = 2;
	private static final int METHOD_trigger3 = 3;
	
	/**
	 * Slot indices into the two-entry array from getEdescriptor.
	 */
	private static final int EVENT_triggerListener = 0;
	private static final int EVENT_vectorListener = 1;
	
	/**
	 * A value of -1 tells introspectors that there is no default property and no default event.
	 */
	private static final int defaultPropertyIndex = -1;
	private static final int defaultEventIndex = -1;
	
		// Here you can add code for customizing the BeanDescriptor.
	private static BeanDescriptor getBdescriptor()
	{ 
		// Passing a null customizer class means no customizer is registered for the bean.
		BeanDescriptor bd = new BeanDescriptor( lorridex.phys.Schroedinger2D.class , null ); 
		return bd;	      
	}

	// Here you can add code for customizing the properties in the array.
	private static PropertyDescriptor[] getPdescriptor(){
		PropertyDescriptor[] properties = new PropertyDescriptor[16];
	
		// When a constructor throws IntrospectionException, the trace is printed and the array is
		// still returned, with that slot and all later slots left null.
		try {
			properties[PROPERTY_boundaryWidthX] = new PropertyDescriptor ( "boundaryWidthX", lorridex.phys.Schroedinger2D.class, "getBoundaryWidthX", "setBoundaryWidthX" );
			properties[PROPERTY_boundaryWidthY] = new PropertyDescriptor ( "boundaryWidthY", lorridex.phys.Schroedinger2D.class, "getBoundaryWidthY", "setBoundaryWidthY" );
			// A null write method makes the property read-only. setHidden keeps the raw grid
			// arrays out of builder property sheets while code can still read them.
			properties[PROPERTY_gridImag] = new PropertyDescriptor ( "gridImag", lorridex.phys.Schroedinger2D.class, "getGridImag", null );
			properties[PROPERTY_gridImag].setHidden(true);
			properties[PROPERTY_gridReal] = new PropertyDescriptor ( "gridReal", lorridex.phys.Schroedinger2D.class, "getGridReal", null );
			properties[PROPERTY_gridReal].setHidden(true);
			properties[PROPERTY_gridSizeX] = new PropertyDescriptor ( "gridSizeX", lorridex.phys.Schroedinger2D.class, "getGridSizeX", "setGridSizeX" );
			properties[PROPERTY_gridSizeY] = new PropertyDescriptor ( "gridSizeY", lorridex.phys.Schroedinger2D.class, "getGridSizeY", "setGridSizeY" );
			properties[PROPERTY_initFunction] = new PropertyDescriptor ( "initFunction", lorridex.phys.Schroedinger2D.class, "getInitFunction", "setInitFunction" );
			properties[PROPERTY_lastPosition] = new PropertyDescriptor ( "lastPosition", lorridex.phys.Schroedinger2D.class, "getLastPosition", null );
			properties[PROPERTY_lastPosition].setHidden(true);
			properties[PROPERTY_lastScalarValue] = new PropertyDescriptor ( "lastScalarValue", lorridex.phys.Schroedinger2D.class, "getLastScalarValue", null );
			properties[PROPERTY_lastScalarValue].setHidden(true);
			properties[PROPERTY_potential] = new PropertyDescriptor ( "potential", lorridex.phys.Schroedinger2D.class, "getPotential", "setPotential" );
			properties[PROPERTY_square] = new PropertyDescriptor ( "square", lorridex.phys.Schroedinger2D.class, "isSquare", "setSquare" );
			// setTimeIncrement reruns setupGrid, which recomputes the cached phase factors, resets
			// the wave function and sets the time back to 0. Editing this property therefore
			// restarts the simulation.
			properties[PROPERTY_timeIncrement] = new PropertyDescriptor ( "timeIncrement", lorridex.phys.Schroedinger2D.class, "getTimeIncrement", "setTimeIncrement" );
			properties[PROPERTY_XMax] = new PropertyDescriptor ( "XMax", lorridex.phys.Schroedinger2D.class, "getXMax", "setXMax" );
			properties[PROPERTY_XMin] = new PropertyDescriptor ( "XMin", lorridex.phys.Schroedinger2D.class, "getXMin", "setXMin" );
			properties[PROPERTY_YMax] = new PropertyDescriptor ( "YMax", lorridex.phys.Schroedinger2D.class, "getYMax", "setYMax" );
			properties[PROPERTY_YMin] = new PropertyDescriptor ( "YMin", lorridex.phys.Schroedinger2D.class, "getYMin", "setYMin" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}
	
		return properties; 
	}

	// Here you can add code for customizing the event sets in the array.
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] eventSets = new EventSetDescriptor[2];
	
		try {
			// Each set names its listener interface, the one listener method it fires, and the
			// add/remove method names that are looked up on the bean class.
			eventSets[EVENT_triggerListener] = new EventSetDescriptor ( lorridex.phys.Schroedinger2D.class, "triggerListener", lorridex.event.TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
			eventSets[EVENT_vectorListener] = new EventSetDescriptor ( lorridex.phys.Schroedinger2D.class, "vectorListener", lorridex.event.VectorListener.class, new String[] {"valueChanged"}, "addVectorListener", "removeVectorListener" );
		}
		catch( IntrospectionException e) {e.printStackTrace();}
	
	   return eventSets;
	}

	// Here you can add code for customizing the methods in the array. 
	private static MethodDescriptor[] getMdescriptor(){
		MethodDescriptor[] methods = new MethodDescriptor[4]; 
		try {
			// getMethod also finds inherited public methods, so getComplexValue and trigger are
			// looked up on the classes named here. Double.TYPE selects the primitive double
			// parameters.
			methods[METHOD_getComplexValue0] = new MethodDescriptor(lorridex.phys.ComplexGrid2DScalarField.class.getMethod("getComplexValue", new Class[] {Double.TYPE,Double.TYPE}));
			// An empty string replaces the default display name, which would otherwise be the
			// method name.
			methods[METHOD_getComplexValue0].setDisplayName("");
			methods[METHOD_nextStep1] = new MethodDescriptor(lorridex.phys.Schroedinger2D.class.getMethod("nextStep", new Class[] {}));
			methods[METHOD_nextStep1].setDisplayName("");
			methods[METHOD_restart2] = new MethodDescriptor(lorridex.phys.Schroedinger2D.class.getMethod("restart", new Class[] {}));
			methods[METHOD_restart2].setDisplayName("");
			methods[METHOD_trigger3] = new MethodDescriptor(lorridex.phys.PhysModel.class.getMethod("trigger", new Class[] {}));
			methods[METHOD_trigger3].setDisplayName("");
		}
		catch( Exception e) {}
		return methods; 
	}	

	/**
	 * These getters build new descriptor objects on every call; nothing is cached except the
	 * icons.
	 */
	public BeanDescriptor getBeanDescriptor(){  return getBdescriptor(); }
	public PropertyDescriptor[] getPropertyDescriptors(){	return getPdescriptor(); }
	public EventSetDescriptor[] getEventSetDescriptors(){	return getEdescriptor(); }
	public MethodDescriptor[] getMethodDescriptors(){	return getMdescriptor();}
	public int getDefaultPropertyIndex(){ return defaultPropertyIndex; }
	public int getDefaultEventIndex(){ return defaultEventIndex; }

	public java.awt.Image getIcon( int iconKind ) {
		Image img = null;

		// iconKind is compared with the BeanInfo ICON_ constants. Any other value matches no case
		// and returns null.
		switch( iconKind ) {
		case ICON_COLOR_16x16:
			if( iconNameC16 == null )
				return null;
			else {
				// loadImage is SimpleBeanInfo's resource loader and returns null on failure. In
				// that case the field stays null, so the load is tried again on the next call.
				if( iconColor16 == null )
					iconColor16 = loadImage( iconNameC16 );
				img = iconColor16;
			}
			break;
		case ICON_COLOR_32x32:
			if( iconNameC32 == null )
				return null;
			else {
				if( iconColor32 == null )
					iconColor32 = loadImage( iconNameC32 );
				img = iconColor32;
			}
			break;
		case ICON_MONO_16x16:
			if( iconNameM16 == null )
				return null;
			else {
				if( iconMono16 == null )
					iconMono16 = loadImage( iconNameM16 );
				img = iconMono16;
			}
			break;
		case ICON_MONO_32x32:
			if( iconNameM32 == null )
				return null;
			else {
				if( iconMono32 == null )
					iconMono32 = loadImage( iconNameM32 );
				img = iconMono32;
			}
			break;
		}

		return img;
	}
}
