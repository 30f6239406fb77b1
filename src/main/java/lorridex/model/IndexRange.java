/*
 * Holds an index sequence that never changes after construction. getSize counts its indices by
 * integer division, and add shifts both ends while keeping the stride.
 */
package lorridex.model;

/**
 * An arithmetic sequence of indices start, start+stride, ... up to end, both ends included.
 * The stride may be negative for a descending range.
 */
public class IndexRange {

  protected int start, stride, end;

  /**
   * Creates the range start, start+1, ..., end.
   */
  public IndexRange(int start, int end) {
    this(start, 1, end);
  }

  /**
   * Creates the range start, start+stride, ... as far as end.
   */
  public IndexRange(int start, int stride, int end) {
    this.start = start;
    this.stride = stride;
    this.end = end;
  }

  public int getStart() {
    return start;
  }

  public int getStride() {
    return stride;
  }

  public int getEnd() {
    return end;
  }

  /**
   * Gets the number of indices, e.g. 2 for (3,2,6): the indices 3 and 5.
   */
  public int getSize() {
    // Division truncates toward zero, so an end that is off the stride is dropped; (10,-3,4) gives
    // (4-10)/(-3)+1 = 3 indices, 10, 7 and 4. A stride of 0 throws ArithmeticException.
    return (end - start)/stride + 1;
  }

  /**
   * Returns a new range shifted by offset; this range is left unchanged.
   */
  public IndexRange add(int offset) {
    return new IndexRange(start + offset, stride, end + offset);
  }

}
