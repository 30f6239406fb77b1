package lorridex.func;

import lorridex.inout.ControlledLayeredScreen;
import lorridex.math.Complex;
import lorridex.math.Maths;
import lorridex.model.Complex2DFunction;
import lorridex.model.ComplexToRealEnum;
import lorridex.model.Real2DFunction;

/**
 * Turns a Complex2DFunction (which gives a complex value from two input scalars) into
 * a Real2DFunction by returning a single scalar value derived from the complex value.
 * 
 */
public class ComplexToRealFunctionAdapter extends GenericFunction implements
    Real2DFunction {
  /** The complex function which is being adapted to be a real one */
  protected Complex2DFunction func;
  /**
   * Optional. When set, its vertical range follows the conversion type and the yMin and yMax
   * values.
   */
  protected ControlledLayeredScreen screen;

  protected ComplexToRealEnum type = ComplexToRealEnum.REAL;
  /**
   * The expected range of the real or imaginary part. The ABS and ABS2 screen ranges are derived
   * from it.
   */
  protected double yMin = -1.0;
  protected double yMax = 1.0;
  /**
   * For PHASE, values whose magnitude is at or below this are reported as 0 instead of an angle.
   */
  protected double cutoff = 0.0;

  /**
   * Values come on demand from getScalarValue, so there is nothing to precompute here.
   */
  protected void compute() {}

  public double getScalarValue(double x, double y) {
    double d;

    // Without a complex function, every point evaluates to NaN.
    if (func == null)
      d = Double.NaN;
    else {
      Complex z = func.getComplexValue(x, y);
      switch (type) {
      case REAL:
        d = z.real();
        break;
      case IMAG:
        d = z.imag();
        break;
      case ABS:
        // hypot avoids the overflow and underflow that squaring the parts could cause.
        d = Math.hypot(z.real(), z.imag());
        break;
      case ABS2:
        // Squared magnitude, e.g. 3+4i gives 25.
        d = Maths.sqr(z.real()) + Maths.sqr(z.imag());
        break;
      case PHASE:
        // atan2 returns an angle in [-PI, PI]. Near zero the angle is ill-defined, so it is
        // reported as 0; with cutoff 0, only z = 0 gives 0.
        d = Math.hypot(z.real(), z.imag()) > cutoff ? Math.atan2(z.imag(), z.real()) : 0.0;
        break;
      default:
        d = z.real();
      }
    }

    return d;
  }

  public Complex2DFunction getComplexFunction() {
    return func;
  }

  public void setComplexFunction(Complex2DFunction f) {
    func = f;
    if (autoTriggered)
      trigger();
  }

  public ComplexToRealEnum getConversionType() {
    return type;
  }

  public void setConversionType(ComplexToRealEnum t) {
    type = t;
    adjustScreen();
    if (autoTriggered)
      trigger();
  }

  /**
   * Set type of conversion from an integer value. It calls setConversionType()
   * with the enum constant of that ordinal.
   * 
   * @param n
   *          Integer of value to be turned into enumerated constant
   */
  public void setConversionTypeFromInt(int n) {
    // n must be a valid ordinal of ComplexToRealEnum, or indexing throws
    // ArrayIndexOutOfBoundsException.
    setConversionType(ComplexToRealEnum.values()[n]);
  }

  public ControlledLayeredScreen getScreen() {
    return screen;
  }

  public void setScreen(ControlledLayeredScreen s) {
    screen = s;
    adjustScreen();
  }

  public double getYMax() {
    return yMax;
  }

  public void setYMax(double y) {
    yMax = y;
    adjustScreen();
  }

  public double getYMin() {
    return yMin;
  }

  public void setYMin(double y) {
    yMin = y;
    adjustScreen();
  }

  /**
   * Does not trigger. The new cutoff applies from the next evaluation on.
   */
  public void setCutoff(double c) {
    cutoff = c;
  }

  public double getCutoff() {
    return cutoff;
  }

  protected void adjustScreen() {
    if (screen != null) {
      screen.setInitialScaleIndex(4);
      switch (type) {
      case REAL:
      case IMAG:
        screen.setMinY(yMin);
        screen.setMaxY(yMax);
        break;
      case ABS:
        screen.setMinY(0.0);
        // With yMin -1 and yMax 1 the top is about 1.414. ABS2 gives 2 for the same range.
        screen.setMaxY(Math.hypot(yMin, yMax));
        break;
      case ABS2:
        screen.setMinY(0.0);
        screen.setMaxY(Maths.sqr(yMin) + Maths.sqr(yMax));
        break;
      case PHASE:
        screen.setMinY(-3.16); // slightly wider than [-PI, PI]
        screen.setMaxY(3.16);
        break;
      default:
        screen.setMinY(yMin);
        screen.setMaxY(yMax);
        break;
      }
    }
  }
}
