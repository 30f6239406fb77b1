/*
 * Checks DVector's text form and parsing, its inclusive sub-vector ranges and arithmetic that
 * leaves operands unchanged. It then checks that Maths.toString rounds to a fixed number of
 * decimals and parses back even under a locale with a decimal comma, along with the tolerance used
 * by Maths.isEqual and isStrictlyPositive.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MathCoreTest {

  @Test
  void dvectorTextRoundTripsIncludingInfinityAndNaN() {
    DVector v = new DVector(-30.0, 0.1, Double.POSITIVE_INFINITY, Double.NaN);
    // The text uses brackets, commas with no spaces, and Java's own spellings for Infinity and
    // NaN, which valueOf reads back.
    assertEquals("[-30.0,0.1,Infinity,NaN]", v.toString());
    assertEquals(v.toString(), DVector.valueOf(v.toString()).toString());
    assertEquals("[]", new DVector(0).toString());
    assertThrows(IllegalArgumentException.class, () -> DVector.valueOf("[1,x]"));
  }

  @Test
  void subVectorsHaveInclusiveEndsAndArithmeticLeavesOperands() {
    DVector v = new DVector(1, 2, 3, 4, 5, 6);
    // Both end indices are inclusive, so indices 2 and 3 give [3,4].
    assertEquals("[3.0,4.0]", v.getDVector(2, 3).toString());
    // Only indices 0 and 1 are written; the source's third value 9 is dropped.
    v.setDVector(0, 1, new DVector(7, 8, 9));
    assertEquals("[7.0,8.0,3.0,4.0,5.0,6.0]", v.toString());
    DVector a = new DVector(3, 4), b = new DVector(1, 1);
    assertEquals("[4.0,5.0]", a.plus(b).toString());
    // |(3,4)| = 5.
    assertEquals(5.0, a.minus(b).plus(b).norm());
    // times with a vector is the dot product: 3 + 4 = 7.
    assertEquals(7.0, a.times(b));
    assertEquals("[6.0,8.0]", a.times(2).toString());
    // a is still [3,4] after plus, minus and times.
    assertEquals("[3.0,4.0]", a.toString());
    // Like Arrays.binarySearch, a missing 4 returns -(insertion point 2) - 1 = -3.
    assertEquals(-3, new DVector(1, 3, 5).binarySearch(4));
    // Only nonzero, non-NaN entries map to true.
    assertArrayEquals(new boolean[] {false, true, false}, new DVector(0, 2, Double.NaN).toBoolean());
  }

  @Test
  void mathsToStringRoundsToDecimalPlacesAndParsesBackInAnyLocale() {
    Locale old = Locale.getDefault();
    try {
      // German formatting would write a decimal comma; the expected strings use a dot, so the
      // output must not follow the default locale.
      Locale.setDefault(Locale.GERMANY);
      assertEquals("1234.568", Maths.toString(1234.5678, 3));
      // Trailing zeros are kept up to the requested decimal places.
      assertEquals("-0.50", Maths.toString(-0.5, 2));
      assertEquals(Maths.infinityString, Maths.toString(Double.POSITIVE_INFINITY, 2));
      assertEquals("NaN", Maths.toString(Double.NaN, 2));
      String charge = Maths.toString(1.602e-19, 8);
      // With only 8 decimals a value this small must still keep its digits, not round to zero.
      assertEquals(1.602e-19, Double.valueOf(charge), 1e-27);
    } finally {
      Locale.setDefault(old);
    }
    // A difference of half the accuracy counts as equal.
    assertTrue(Maths.isEqual(1, 1 + Maths.getAccuracy() / 2));
    assertFalse(Maths.isStrictlyPositive(Maths.getAccuracy() / 2));
    // NaN is never strictly positive.
    assertFalse(Maths.isStrictlyPositive(Double.NaN));
  }

}
