package lorridex.model;

import lorridex.math.DVector;

/**
 * The values of a buffer data array, such as a strip chart recorder:
 * buffer 0 holds the x (time) values, buffers 1.. the lines.
 */
public interface DataBuffer {

  /** Gets the number of valid samples in each buffer. */
  public int getNData();

  /** Gets the buffers; index 0 is the x (time) buffer. */
  public DVector[] getData();

  /** Gets the number of buffers, that is getData().length. */
  public int getNBuffer();

}
