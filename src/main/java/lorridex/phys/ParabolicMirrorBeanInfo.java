/*
 * Supplies JavaBeans introspection data for ParabolicMirror: height, position and radius as
 * editable properties, the trigger event set, the trigger method for wiring, and a 16x16 colour
 * icon. Each public BeanInfo method delegates to a builder that fills a new array at the slots
 * named by the index constants, so the constants and array lengths must stay in step.
 * Introspection failures are printed and leave the unfilled slots null.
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

public class ParabolicMirrorBeanInfo extends SimpleBeanInfo {

	private static final int	
		PROPERTY_height		= 0,
		PROPERTY_position	= 1,
		PROPERTY_radius		= 2;
// a property is readonly when it lacks a set<property>() method
	private PropertyDescriptor[] getPdescriptor(){
		// All three properties have both accessors. setHeight ignores values above |radius|, so a
		// value typed into an editor may not be kept.
		PropertyDescriptor[] pd = new PropertyDescriptor[3];
		try {	
			pd[PROPERTY_height] = new PropertyDescriptor( "height", lorridex.phys.ParabolicMirror.class, "getHeight", "setHeight" );
			pd[PROPERTY_position] = new PropertyDescriptor( "position", lorridex.phys.ParabolicMirror.class, "getPosition", "setPosition" );
			pd[PROPERTY_radius] = new PropertyDescriptor( "radius", lorridex.phys.ParabolicMirror.class, "getRadius", "setRadius" );
		}
		catch( IntrospectionException ex ){
			ex.printStackTrace();
		}
		return pd;
	}

// Event set descriptors
	private static final int
		EVENT_triggerListener	= 0;

	private EventSetDescriptor[] getEdescriptor(){
		EventSetDescriptor[] ed = new EventSetDescriptor[1];
		try {
			// The bean must expose add/remove methods with exactly these names for the
			// sourceChanged listener.
			ed[EVENT_triggerListener] = new EventSetDescriptor( lorridex.phys.ParabolicMirror.class, "triggerListener", TriggerListener.class, new String[] {"sourceChanged"}, "addTriggerListener", "removeTriggerListener" );
		} catch( IntrospectionException ex ){
			ex.printStackTrace();
		}
		return ed;
	}

// Method descriptors
	private static final int
		METHOD_trigger0	= 0;

	private MethodDescriptor[] getMdescriptor(){
	// put in here only methods that should appear in the "Edit Events" to connect among beans
		MethodDescriptor[] md = new MethodDescriptor[1];
		try	{
			// Uses an empty display name; lookup failures are swallowed, leaving a null slot.
			md[METHOD_trigger0]	= new MethodDescriptor( lorridex.phys.ParabolicMirror.class.getMethod( "trigger" ));
			md[METHOD_trigger0].setDisplayName( "" );
		}
		catch( Exception ex )
		{}
		return md;
	}

	// JavaBeans Beandescriptor
	private static BeanDescriptor getBdescriptor(){
		// A null customizer means builders use their default property sheet.
		BeanDescriptor bd = new BeanDescriptor( lorridex.phys.ParabolicMirror.class, null );
		return bd;
	}

// javabeans beaninfo methods
	private static final int
		defaultPropertyIndex = -1,
		defaultEventIndex = -1;

// Icons related stuff
	private static String
		iconNameC16	= "/lorridex/resources/ParabolicMirror16.gif",
		iconNameC32 = null,
		iconNameM16 = null,
		iconNameM32 = null;
	/**
	 * Static caches filled by getIcon on the first request for each kind.
	 */
	private static Image
		iconColor16 = null,
		iconColor32 = null,
		iconMono16 = null,
		iconMono32 = null;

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
	public int getDefaultPropertyIndex(){
		return defaultPropertyIndex;
	}
	public int getDefaultEventIndex(){
		return defaultEventIndex;
	}
	/**
	 * Only ICON_COLOR_16x16 has a path, so the other kinds return null. That image is loaded once
	 * and then reused.
	 */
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
