/*
 * Supplies shared comparisons against one absolute tolerance, plus number formatting whose output
 * Double.valueOf reads back.
 */
package lorridex.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
* Static mathematical helpers with one shared tolerance.
*/
public class Maths {

/** Text that stands for positive infinity in numeric fields. */
public static final String infinityString = "inf";

/** The absolute tolerance of the comparisons. */
protected static final double accuracy = 1e-9;

/** Gets the absolute tolerance of isStrictlyPositive, isEqual and isZero. */
public static double getAccuracy () {
  return accuracy;
}

/** Returns true if x is larger than the tolerance; NaN gives false. */
public static boolean isStrictlyPositive (double x) {
  // Any comparison with NaN is false, so NaN gives false here.
  return x > accuracy;
}

/** Returns true if a and b differ by no more than the tolerance. */
public static boolean isEqual (double a, double b) {
  return Math.abs (a-b) <= accuracy;
}

/** Returns true if |x| is no more than the tolerance. */
public static boolean isZero (double x) {
  return Math.abs (x) <= accuracy;
}

/** Returns x*x. */
public static double sqr (double x) {
  return x*x;
}

/**
* Formats value with the given number of decimal places, as Double.valueOf reads it back.
* Values whose magnitude is below 10^-precision or 10^15 and above are written in
* scientific notation with precision significant decimals, so that they keep their digits.
* @param value the value
* @param precision number of decimal places; a negative one gives the unrounded value
*/
public static String toString (double value, int precision) {
  if (value == Double.POSITIVE_INFINITY) return infinityString;
  // Negative infinity and NaN fall through to Double.toString, giving "-Infinity" and "NaN".
  if (Double.isNaN (value) || Double.isInfinite (value) || precision < 0) return Double.toString (value);
  double a = Math.abs (value);
  // For example, 1.5e15 at precision 2 is rounded to 3 significant digits, giving 1.50E+15.
  // Stripping the trailing zero gives 1.5E+15, which is written as "1.5E15".
  if (a != 0 && (a < Math.pow (10, -precision) || a >= 1e15))
    return new BigDecimal (value).round (new java.math.MathContext (precision+1)).stripTrailingZeros ()
      .toString ().replace ("E+", "E");
  // new BigDecimal(value) takes the exact binary value, so 2.675, stored slightly below 2.675,
  // becomes "2.67" at precision 2.
  return new BigDecimal (value).setScale (precision, RoundingMode.HALF_UP).toPlainString ();
}

// End of class Maths
}
