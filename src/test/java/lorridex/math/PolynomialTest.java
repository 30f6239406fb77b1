/*
 * Checks least-squares polynomial fitting on exact and scattered data, including the inputs it
 * must reject. It compares the Hermite coefficient arrays with the Hermite values, checks the
 * normalised oscillator states by numerical integration, and checks generalized Laguerre values
 * against closed forms and orthogonality.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PolynomialTest {

  @Test
  void fitRecoversAnExactPolynomialAndReportsImpossibleFits() {
    DVector x = new DVector(-2, -1, 0, 0.5, 1, 3), y = new DVector(6);
    // The coefficient array is highest power first, so this is 0.5x^2 - x + 2.
    for (int i = 0; i < 6; i++) y.set(i, new Polynomial(new double[] {0.5, -1, 2}).apply(x.get(i)));
    // Six points lying on a quadratic are fitted exactly by degree 2.
    Polynomial fit = Polynomial.computeFitPolynomial(x, y, 2);
    assertEquals(0.5, fit.getCoeff(2), 1e-12);
    assertEquals(-1, fit.getCoeff(1), 1e-12);
    assertEquals(2, fit.getCoeff(0), 1e-12);
    // a line through scattered points: least squares of (0,0),(1,1),(2,1)
    Polynomial line = Polynomial.computeFitPolynomial(new DVector(0, 1, 2), new DVector(0, 1, 1), 1);
    // Mean x is 1 and mean y is 2/3, so slope = ((-1)(-2/3) + (1)(1/3)) / 2 = 1/2 and intercept =
    // 2/3 - 1/2 = 1/6.
    assertEquals(0.5, line.getCoeff(1), 1e-12);
    assertEquals(1 / 6.0, line.getCoeff(0), 1e-12);
    // Degree 6 needs 7 points, and only 6 are given.
    assertThrows(RuntimeException.class, () -> Polynomial.computeFitPolynomial(x, y, 6));
    // x and y have different lengths.
    assertThrows(RuntimeException.class, () -> Polynomial.computeFitPolynomial(x, new DVector(1, 2), 1));
    // All x are equal, so no slope can be found.
    assertThrows(RuntimeException.class, () -> Polynomial.computeFitPolynomial(new DVector(1, 1, 1), new DVector(1, 2, 3), 1));
  }

  @Test
  void hermiteCoefficientsMatchTheValuesAndGiveUnitNormOscillatorStates() {
    // Physicists' Hermite H2 = 4x^2 - 2, highest power first.
    assertEquals("[4.0,0.0,-2.0]", SpecialPolynomials.Hcoeff(2).toString());
    for (int n = 0; n <= 6; n++) {
      Polynomial p = new Polynomial(SpecialPolynomials.Hcoeff(n));
      assertEquals(SpecialPolynomials.H(n, 1.3), p.apply(1.3), 1e-9);
    }
    // N_n = 1/sqrt(sqrt(pi) 2^n n!) as Harmonic2DEigenfunction builds it (fac = 1)
    double norm = 1 / Math.sqrt(Math.sqrt(Math.PI));
    for (int n = 0; n <= 5; n++) {
      // 2^n n! grows by a factor of 2n at each step, so N_n = N_(n-1) / sqrt(2n).
      if (n > 0) norm /= Math.sqrt(2 * n);
      double sum = 0, h = 0.01;
      // A rectangle sum over [-12, 12]; outside that range the Gaussian factor is negligible.
      for (double x = -12; x <= 12; x += h) {
        double psi = norm * SpecialPolynomials.H(n, x) * Math.exp(-x * x / 2);
        sum += psi * psi * h;
      }
      assertEquals(1, sum, 1e-9);
    }
  }

  @Test
  void laguerreFollowsTheStandardNormalisation() {
    // La(n, alpha, x) at x = 0 gives C(n + alpha, n) = C(5, 2) = 10.
    assertEquals(10, SpecialPolynomials.La(2, 3, 0), 1e-12);   // C(n+alpha, n)
    // L_1^(2)(x) = 1 + 2 - x = 3 - 0.7.
    assertEquals(1 + 2 - 0.7, SpecialPolynomials.La(1, 2, 0.7), 1e-12);
    // L_2^(1)(x) = (x^2 - 6x + 6)/2
    assertEquals((1.69 - 7.8 + 6) / 2, SpecialPolynomials.La(2, 1, 1.3), 1e-12);
    // orthogonality: integral of x^alpha e^-x L_n L_m = (n+alpha)!/n! delta_nm
    double s22 = 0, s12 = 0, h = 0.001;
    // A midpoint sum from h/2 to 60; the weight e^-x makes the tail negligible.
    for (double x = h / 2; x < 60; x += h) {
      double w = x * x * Math.exp(-x);
      s22 += w * Math.pow(SpecialPolynomials.La(2, 2, x), 2) * h;
      s12 += w * SpecialPolynomials.La(1, 2, x) * SpecialPolynomials.La(2, 2, x) * h;
    }
    // With n = 2 and alpha = 2 the norm is 4!/2! = 12.
    assertEquals(12, s22, 1e-5);
    assertEquals(0, s12, 1e-5);
  }
}
