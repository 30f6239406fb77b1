/*
 * Supplies JavaBeans introspection data for ObjectLightSource: five properties, one trigger event
 * set, the trigger method for wiring between beans, and a 16x16 colour icon. Each public BeanInfo
 * method calls a static builder that creates a new array filled at the slots named by the index
 * constants. The builders swallow introspection failures and return arrays with null slots. Icons
 * are cached in static fields after their first load.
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

public class ObjectLightSourceBeanInfo extends SimpleBeanInfo 	
{
//// Property indices
	private static final int	
		PROPERTY_angle		= 0,
		PROPERTY_height		= 1,
		PROPERTY_position	= 2,
		PROPERTY_rays		= 3, // readonly
		PROPERTY_refElement	= 4;
//// Property descriptors
// a property is readonly when it lacks a set<property>() method
//
// properties hidden from editing use setHidden(true)
	private static PropertyDescriptor[] getPdescriptor(){
		// Length 5 matches the five PROPERTY_ constants. ObjectLightSource must provide the height
		// and position accessors under these names, declared there or inherited. rays has no
		// setter, so it is read-only, and it is also hidden from property sheets.
		PropertyDescriptor[] pd = new PropertyDescriptor[5];
		try {
			pd[PROPERTY_angle] = new PropertyDescriptor( "angle", lorridex.phys.ObjectLightSource.class, "getAngle", "setAngle" );
			pd[PROPERTY_height] = new PropertyDescriptor( "height", lorridex.phys.ObjectLightSource.class, "getHeight", "setHeight" );
			pd[PROPERTY_position] = new PropertyDescriptor( "position", lorridex.phys.ObjectLightSource.class, "getPosition", "setPosition" );
			pd[PROPERTY_rays] = new PropertyDescriptor( "rays", lorridex.phys.ObjectLightSource.class, "getRays", null );
			pd[PROPERTY_rays].setHidden(true);
			pd[PROPERTY_refElement] = new PropertyDescriptor( "refElement", lorridex.phys.ObjectLightSource.class, "getRefElement", "setRefElement" );
		}
		catch( IntrospectionException ex ){}
		// This return is also reached after an IntrospectionException, which is discarded without
		// trace, so the failing slot and all later ones are null.
		return pd;
	}

//// Event set descriptors
	private static final int
		EVENT_triggerListener	= 0;
	private static EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[]  ed = new EventSetDescriptor[1];
		try {
			// The listener interface must declare sourceChanged, and the bean must offer
			// add/remove methods with exactly these names.
			ed[EVENT_triggerListener] = new EventSetDescriptor( lorridex.phys.ObjectLightSource.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		} catch( IntrospectionException ex ){}
		return ed;
	}

//// Method descriptors
	private static final int
		METHOD_trigger0		= 0;
	private static MethodDescriptor[] getMdescriptor(){
	// put in here only methods that should appear in the "Edit Events" to connect among beans
		MethodDescriptor[] md = new MethodDescriptor[1];
		try	{
			// Exposes trigger for event wiring under an empty display name; a lookup failure is
			// ignored and leaves the slot null.
			md[METHOD_trigger0] = new MethodDescriptor( lorridex.phys.ObjectLightSource.class.getMethod( "trigger" ));
			md[METHOD_trigger0].setDisplayName( "" );
		}
		catch( Exception ex )
		{}
		return md;
	}

//// BeanDescriptor
	private static BeanDescriptor getBdescriptor(){
		// A null customizer class means builders use their default property sheet.
		BeanDescriptor bd = new BeanDescriptor( lorridex.phys.ObjectLightSource.class, null );
		return bd;
	}

//----------------------------------------------------------------------------------------------------------
	private static final int
		defaultPropertyIndex	= -1,
		defaultEventIndex		= -1;

// Icons related stuff
	private static String
		iconNameC16	= "/lorridex/resources/ObjectLightSource16.gif",
		iconNameC32	= null,
		iconNameM16	= null,
		iconNameM32	= null;
	/**
	 * Static image caches shared by all instances, each filled on the first request for its kind.
	 */
	private static Image
		iconColor16	= null,
		iconColor32	= null,
		iconMono16	= null,
		iconMono32	= null;

//// Functions for BeanInfo overriding
	@Override
	public BeanDescriptor getBeanDescriptor(){
		return getBdescriptor();
	}
	@Override
	public PropertyDescriptor[] getPropertyDescriptors(){
		return getPdescriptor();
	}
	@Override
	public EventSetDescriptor[] getEventSetDescriptors(){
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
	 * Lazily loads and caches the requested icon. Only ICON_COLOR_16x16 has a path, so every other
	 * kind returns null.
	 */
	@Override
	public Image getIcon(int iconKind){
		Image im = null;
		switch( iconKind ){
			case BeanInfo.ICON_COLOR_16x16:
				if( iconNameC16 == null ) break;
				if( iconColor16 == null ) iconColor16 = loadImage( iconNameC16 );
				im = iconColor16;
				break;
			case BeanInfo.ICON_COLOR_32x32:
				if( iconNameC32 == null ) break;
				if( iconColor32 == null ) iconColor32 = loadImage( iconNameC32 );
				im = iconColor32;
				break;
			case BeanInfo.ICON_MONO_16x16:
				if( iconNameM16 == null ) break;
				if( iconMono16 == null ) iconMono16 = loadImage( iconNameM16 );
				im = iconMono16;
				break;
			case BeanInfo.ICON_MONO_32x32:
				if( iconNameM32 == null ) break;
				if( iconMono32 == null ) iconMono32 = loadImage( iconNameM32 );
				im = iconMono32;
				break;
		}
		return im;
	}
}
