package lorridex.func;

// +--------------------------------------------------------------------------+
// | Scales the input value between the two limits xMin and xMax to the two   |
// | values yMin and yMax, linearly or logarithmically. Additionally, a       |
// | saturation flag can be set. If on, the input values are truncated to     |
// | xMin and xMax if input values exceed these limits.                       |
// +--------------------------------------------------------------------------+
public class ScalingFunction
    extends OneParameterFunction
{
  /**
   * With these defaults, inputs from -1 to 1 map linearly to 0 to 10.
   */
  protected double xMin         = -1;
  protected double xMax         =  1;
  protected double yMin         =  0;
  protected double yMax         = 10;
  protected boolean logarithmic = false;
  protected boolean saturated   = true;

  public ScalingFunction()
  {
    super(-1);
  }

  public double getXMin()
  {
    return xMin;
  }

  public void setXMin(double xMin)
  {
    this.xMin = xMin;
  }

  public double getXMax()
  {
    return xMax;
  }

  public void setXMax(double xMax)
  {
    this.xMax = xMax;
  }

  public double getYMin()
  {
    return yMin;
  }

  public void setYMin(double yMin)
  {
    this.yMin = yMin;
  }

  public double getYMax()
  {
    return yMax;
  }

  public void setYMax(double yMax)
  {
    this.yMax = yMax;
  }

  public boolean isLogarithmic()
  {
    return logarithmic;
  }

  public void setLogarithmic(boolean logarithmic)
  {
    this.logarithmic = logarithmic;
  }

  public boolean isSaturated()
  {
    return saturated;
  }

  public void setSaturated(boolean saturated)
  {
    this.saturated = saturated;
  }

// +---------------------------------------------------------------------------+
// | evaluate the function                                                     |
// +---------------------------------------------------------------------------+
  public double evaluate(double x)
  {
    double a, b, y;

    // Clamping applies min before max, so if xMin exceeds xMax every input becomes xMin.
    if(saturated)
      x = Math.max( Math.min(x, xMax), xMin);

    if(logarithmic)
    {
      // Log mode needs xMin, xMax and x all positive, otherwise the result is NaN; with the
      // default xMin of -1 it is always NaN. For example, with xMin 1, xMax 100, yMin 0 and yMax
      // 10, an input of 10 gives 5.
      a = (yMax-yMin) / Math.log(xMax/xMin);
      b = yMax - a * Math.log(xMax);
      y = a * Math.log(x) + b;
    }
    else
    {
      // If xMax equals xMin this divides by zero. With the defaults, a is 5 and b is 5, so x = 0
      // gives 5.
      a = (yMax - yMin)/(xMax - xMin);
      b = yMax - a * xMax;
      y = a * x + b;
    }

    return y;
  }

}
