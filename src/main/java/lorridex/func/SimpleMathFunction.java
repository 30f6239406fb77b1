/*
 * Applies one standard single-argument math operation, chosen by an integer code, to each value
 * passed to evaluate. The functionType field holds the code, set through its bean accessors.
 * evaluate switches on that code and delegates to java.lang.Math, except for SQR, which multiplies
 * the value by itself.
 */
package lorridex.func;

// +--------------------------------------------------------------------------+
// | A series of single argument standard math functions is available as      |
// | settable function.                                                       |
// +--------------------------------------------------------------------------+

public class SimpleMathFunction
  extends OneParameterFunction
{
// +--------------------------------------------------------------------------+
// | allowed function types                                                   |
// +--------------------------------------------------------------------------+
  public static final int SIN  = 0;
  /**
   * These codes are the case labels in evaluate. Any functionType outside 0 to 10 matches no case.
   */
  public static final int COS  = 1;
  public static final int TAN  = 2;
  public static final int EXP  = 3;
  public static final int LOG  = 4;
  public static final int SQRT = 5;
  public static final int SQR  = 6;
  public static final int ABS  = 7;
  public static final int ASIN = 8;
  public static final int ACOS = 9;
  public static final int ATAN = 10;

// +--------------------------------------------------------------------------+
// | selected function type, SIN by default                                   |
// +--------------------------------------------------------------------------+
  protected int functionType = 0;

  public SimpleMathFunction()
  {
    super(-1);
  }

// +---------------------------------------------------------------------------+
// | evaluate the function                                                     |
// +---------------------------------------------------------------------------+
  public double evaluate(double t)
  {
    // An unmatched functionType leaves this initial value, so evaluate returns 0.0 rather than
    // failing.
    double result = 0.0;

    switch(functionType)
    {
      case SIN:  result = Math.sin(t);  break;
      case COS:  result = Math.cos(t);  break;
      case TAN:  result = Math.tan(t);  break;
      case EXP:  result = Math.exp(t);  break;
      // Natural logarithm: a negative t gives NaN and 0 gives negative infinity. SQRT likewise
      // gives NaN for negative t.
      case LOG:  result = Math.log(t);  break;
      case SQRT: result = Math.sqrt(t); break;
      case SQR:  result = t*t; break;
      case ABS:  result = Math.abs(t);  break;
      // asin and acos return NaN when t lies outside the range -1 to 1. atan accepts any t.
      case ASIN: result = Math.asin(t); break;
      case ACOS: result = Math.acos(t); break;
      case ATAN: result = Math.atan(t); break;
    }

    return result;
  }

// +---------------------------------------------------------------------------+
// | getters and setters                                                       |
// +---------------------------------------------------------------------------+
  public int getFunctionType()
  {
    return functionType;
  }

  /**
   * Any int is stored as given, with no range check. An out-of-range code makes evaluate return
   * 0.0, as noted above.
   */
  public void setFunctionType(int functionType)
  {
    this.functionType = functionType;
  }

}
