package lorridex.event;

import java.util.EventListener;

/** 
 *  This listener lets a bean know that an external vector has changed its value
 */

public interface VectorListener extends EventListener {

  /** The method called by VectorEvents*/
  public void valueChanged(VectorEvent e);
  
} // End VectorListener
