package lorridex.event;

import java.util.EventObject;

import lorridex.math.DVector;

/** A simple VectorEvent. See the class VectorListener for more information. */

public class VectorEvent extends EventObject {

  /**
   *  The vectors carried by the event.
   */
  protected DVector[] vecs;

  /** Event Constructor. No information included*/
  public VectorEvent(Object source) {
    // vecs stays null. getVectors then returns null, and getValue and getVector throw a
    // NullPointerException.
    super(source);
  }

  /** Event Constructor. Contains Information about a vector */
  public VectorEvent(Object source, double[] vals) {
    super(source);
    vecs=new DVector[1];
    vecs[0]=new DVector(vals);
  }

  /** Event Constructor. Contains Information about a vector */
  public VectorEvent(Object source, DVector v) {
    super(source);
    vecs=new DVector[1];
    // The vector itself is stored, not a copy.
    vecs[0]=v;
  }

  /** Event Constructor. Contains Information about an array of vectors */
  public VectorEvent(Object source, DVector[] v) {
    super(source);
    // The array is stored as given. An empty array makes getValue and getVector throw an
    // ArrayIndexOutOfBoundsException.
    vecs=v;
  }

  /** returns the values of the first vector from the event.*/
  public double[] getValue() {
    return vecs[0].getArray();
  }

  /** returns the first vector from the event.*/
  public DVector getVector() {
    return vecs[0];
  }

  /** returns all vectors from the event.*/
  public DVector[] getVectors() {
    return vecs;
  }

}
