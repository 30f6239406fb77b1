/*
 * Base class for paintable layers placed inside an AWT Container: subclasses implement paintLayer
 * using the shared trafo and call update to repaint the parent. Views order themselves by depth,
 * and each keeps a transient TriggerSupport for listener registration that is rebuilt after
 * deserialization.
 */
package lorridex.views;

import java.awt.Container;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.TriggerSupport;
import lorridex.inout.ScreenWorldTrafo;

public abstract class View implements Serializable, Comparable<View>{
	
	protected Container myParent;
	protected ScreenWorldTrafo trafo = new ScreenWorldTrafo();
	protected transient TriggerSupport trigSup = new TriggerSupport();
	protected int depth = 50;
	
	public void doLayout(){}
	
	public void update(){
		if(myParent != null)myParent.repaint();
	}
	
	public void setParent(Container c){
		myParent = c;
	}
	
	public void setTrafo(ScreenWorldTrafo trafo){
		this.trafo = trafo;
	}
	
	public abstract void paintLayer(Graphics2D g);
	
	public int getDepth(){
		return depth;
	}
	
	public void setDepth(int d){
		depth = d;
	}
	
	/**
	 * A TriggerEvent from this view is fired straight after the listener is added.
	 */
	public synchronized void addTriggerListener(TriggerListener l) {
		trigSup.addTriggerListener(l);
		trigger();
	}
	
	public synchronized void removeTriggerListener(TriggerListener l) {
		trigSup.removeTriggerListener(l);
	}
	 
	protected void fireTriggerEvent(TriggerEvent e){
		trigSup.fireTriggerEvent(e);
	}
	
	protected void trigger(){
		fireTriggerEvent(new TriggerEvent(this));
	}
	
	/**
	 * For depths 80 and 20 this returns -1, so the view with depth 80 sorts ahead.
	 */
	public int compareTo(View v){
		//descending order of depth
		return getDepth() < v.getDepth() ? 1 : getDepth() > v.getDepth() ? -1 : 0 ;
	}
	
	/**
	 * trigSup is transient, so defaultReadObject leaves it null; it is recreated here with no
	 * listeners.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		trigSup = new TriggerSupport();
	}
	
}
