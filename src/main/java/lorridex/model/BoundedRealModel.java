/*
 * Holds three independent doubles with plain getters and setters. Setting one never moves the
 * others, and a minimum above the maximum is kept as given.
 */
package lorridex.model;

/**
 * A real value with a minimum and a maximum, the model of a slider.
 * The bounds are not enforced here: the sliders and text fields clamp their input.
 */
public class BoundedRealModel implements java.io.Serializable {

  protected double minimum, value, maximum;

  /**
   * Creates a model in the order min, value, max, the order of its text form [min,value,max].
   */
  public BoundedRealModel(double min, double value, double max) {
    minimum = min;
    this.value = value;
    maximum = max;
  }

  public double getMinimum() {
    return minimum;
  }

  public void setMinimum(double min) {
    minimum = min;
  }

  public double getValue() {
    return value;
  }

  /**
   * Sets the value, as a slider does when it is moved.
   */
  public void setValue(double value) {
    // Stored exactly as given, even outside [minimum, maximum].
    this.value = value;
  }

  public double getMaximum() {
    return maximum;
  }

  public void setMaximum(double max) {
    maximum = max;
  }

}
