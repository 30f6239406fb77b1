/*
 * Base for fields that give a real value at a position and tell listeners about it. Subclasses
 * supply getScalarValue(DVector), and the (x, y) form wraps its arguments in a vector and calls
 * it. trigger reports that the field changed. sendScalarValue evaluates at one position, remembers
 * the position and the value, and fires the value as a one-element vector. VectorField shares
 * lastPosition and the vector support.
 */
package lorridex.model;

import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.TriggerSupport;
import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.event.VectorSupport;
import lorridex.math.DVector;

/**
 * Base class of real fields over positions. trigger() tells the TriggerListeners that the
 * field has changed; sendScalarValue sends the value at a position to the VectorListeners.
 */
public abstract class ScalarField implements Real2DFunction, java.io.Serializable {

  /** Support for triggers and vector events; not serialized, as in PhysModel. */
  protected transient TriggerSupport trigSup = new TriggerSupport();
  protected transient VectorSupport vecSup = new VectorSupport();

  /**
   * Field initializers do not run when a Serializable object is read back, so the transient
   * supports are rebuilt here; without this, trigger and the listener methods would meet null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    trigSup = new TriggerSupport();
    vecSup = new VectorSupport();
  }

  /** The position and the value last sent by sendScalarValue. */
  protected DVector lastPosition;
  protected double lastScalarValue;

  /**
   * Gets the field value at the position pos.
   */
  public abstract double getScalarValue(DVector pos);

  /**
   * Gets the field value at the world point (x, y).
   */
  public double getScalarValue(double x, double y) {
    return getScalarValue(new DVector(x, y));
  }

  /**
   * Sends a TriggerEvent to all TriggerListeners.
   */
  public void trigger() {
    trigSup.fireTriggerEvent(new TriggerEvent(this));
  }

  public synchronized void addTriggerListener(TriggerListener l) {
    trigSup.addTriggerListener(l);
  }

  public synchronized void removeTriggerListener(TriggerListener l) {
    trigSup.removeTriggerListener(l);
  }

  public synchronized void addVectorListener(VectorListener l) {
    vecSup.addVectorListener(l);
  }

  public synchronized void removeVectorListener(VectorListener l) {
    vecSup.removeVectorListener(l);
  }

  /**
   * Computes the value at pos and sends it, as a vector of dimension 1, to all VectorListeners.
   */
  public void sendScalarValue(DVector pos) {
    // The position is stored before evaluating, so it is set even if getScalarValue throws.
    lastPosition = pos;
    lastScalarValue = getScalarValue(pos);
    vecSup.fireVectorEvent(new VectorEvent(this, new DVector(lastScalarValue)));
  }

  /** Gets the value last sent by sendScalarValue. */
  public double getLastScalarValue() {
    // Returns 0 before the first call of sendScalarValue.
    return lastScalarValue;
  }

  /** Gets the position last passed to sendScalarValue or sendVectorValue. */
  public DVector getLastPosition() {
    return lastPosition;
  }

}
