/*
 * Extends ScalarField with a vector value per position. Subclasses supply getVectorValue, and the
 * scalar value defaults to its norm, so getScalarValue(x, y) and sendScalarValue report that norm.
 * sendVectorValue evaluates, stores the position in the lastPosition shared with sendScalarValue,
 * stores the vector and fires it to the same listeners.
 */
package lorridex.model;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

/**
 * Base class of vector fields. Its scalar value is the norm of the vector unless a subclass
 * says otherwise; sendVectorValue sends the vector at a position to the VectorListeners.
 */
public abstract class VectorField extends ScalarField {

  /** Dimensions of the positions and of the vectors. */
  protected int spaceDimension, vectorDimension;

  /** The vector last sent by sendVectorValue. */
  protected DVector lastVectorValue;

  /**
   * Creates a field of 2-dimensional vectors over the plane.
   */
  public VectorField() {
    this(2, 2);
  }

  /**
   * Creates a field of vectorDim-dimensional vectors over spaceDim-dimensional positions.
   * It stores the dimensions directly: subclasses override the setters.
   */
  public VectorField(int spaceDim, int vectorDim) {
    // Assigning the fields rather than calling the setters keeps an overriding setter from running
    // before the subclass is constructed.
    spaceDimension = spaceDim;
    vectorDimension = vectorDim;
  }

  /**
   * Gets the field vector at the position pos.
   */
  public abstract DVector getVectorValue(DVector pos);

  /**
   * Gets the norm of the field vector at pos.
   */
  public double getScalarValue(DVector pos) {
    return getVectorValue(pos).norm();
  }

  public int getSpaceDimension() {
    return spaceDimension;
  }

  public void setSpaceDimension(int dim) {
    spaceDimension = dim;
  }

  public void setVectorDimension(int dim) {
    vectorDimension = dim;
  }

  /**
   * Computes the vector at pos and sends it to all VectorListeners.
   */
  public void sendVectorValue(DVector pos) {
    lastPosition = pos;
    lastVectorValue = getVectorValue(pos);
    // The event carries the stored vector itself, so a listener sees the same object that
    // getLastVectorValue returns.
    vecSup.fireVectorEvent(new VectorEvent(this, lastVectorValue));
  }

  /** Gets the vector last sent by sendVectorValue. */
  public DVector getLastVectorValue() {
    return lastVectorValue;
  }

}
