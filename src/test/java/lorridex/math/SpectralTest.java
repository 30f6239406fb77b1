/*
 * Checks the FFT against a direct O(n^2) sum and checks the cosine, sine, amplitude and phase
 * series read from the transform of a known real waveform, including the mean and Nyquist terms.
 * It also checks Bessel J values against reference digits and the zeros found by besselJZero.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SpectralTest {

  @Test
  void fftMatchesTheDirectSum() {
    int n = 16;
    // A fixed seed makes the random input repeatable.
    Random r = new Random(1);
    double[] re = new double[n], im = new double[n];
    for (int j = 0; j < n; j++) {re[j] = r.nextGaussian(); im[j] = r.nextGaussian();}
    // Clones keep re and im for the direct sum whatever transform does with the arrays it is
    // given.
    CVector x = FFT.transform(new CVector(re.clone(), im.clone()));
    for (int k = 0; k < n; k++) {
      double sr = 0, si = 0;
      for (int j = 0; j < n; j++) {
        // Forward transform with kernel e^(-2 pi i j k / n) and no 1/n factor.
        double a = -2 * Math.PI * j * k / n;
        sr += re[j] * Math.cos(a) - im[j] * Math.sin(a);
        si += re[j] * Math.sin(a) + im[j] * Math.cos(a);
      }
      assertEquals(sr, x.get(k).real(), 1e-12);
      assertEquals(si, x.get(k).imag(), 1e-12);
    }
  }

  @Test
  void seriesCoefficientsOfAKnownWaveform() {
    int n = 64;
    double[] f = new double[n];
    // f = 1.5 + 2 cos t + 3 sin 2t - cos 3t + 0.5 sin 3t + 0.25 cos 32t (the Nyquist term)
    for (int j = 0; j < n; j++) {
      double t = 2 * Math.PI * j / n;
      f[j] = 1.5 + 2 * Math.cos(t) + 3 * Math.sin(2 * t) - Math.cos(3 * t) + 0.5 * Math.sin(3 * t) + 0.25 * Math.cos(32 * t);
    }
    CVector X = FFT.transform(new CVector(f));
    DVector a = FFT.getCosineCoeffs(X), b = FFT.getSineCoeffs(X);
    DVector amp = FFT.getSpectralAmplitudes(X), ph = FFT.getSpectralPhases(X);
    // For n = 64 real samples, terms k = 0..32 give 33 coefficients.
    assertEquals(n / 2 + 1, a.getDimension());
    // a_0 is the plain mean 1.5, not twice it; index k holds the cos kt and sin kt factors.
    double[] ea = {1.5, 2, 0, -1}, eb = {0, 0, 3, 0.5};
    for (int k = 0; k < 4; k++) {
      assertEquals(ea[k], a.get(k), 1e-12);
      assertEquals(eb[k], b.get(k), 1e-12);
    }
    // Like the mean, the Nyquist term at k = 32 keeps its own factor 0.25.
    assertEquals(0.25, a.get(32), 1e-12);
    // Frequency 10 is absent from the waveform, so its amplitude is zero.
    assertEquals(0, amp.get(10), 1e-12);
    // each term is A_k cos(k t - phi_k)
    assertEquals(3, amp.get(2), 1e-12);
    // 3 sin 2t = 3 cos(2t - pi/2), so amplitude 3 and phase pi/2.
    assertEquals(Math.PI / 2, ph.get(2), 1e-12);
    double t = 0.7;
    // The amplitude and phase for k = 3 must rebuild -cos 3t + 0.5 sin 3t at any t, here 0.7.
    assertEquals(-Math.cos(3 * t) + 0.5 * Math.sin(3 * t), amp.get(3) * Math.cos(3 * t - ph.get(3)), 1e-12);
  }

  @Test
  void besselValuesAndZeros() {
    assertEquals(0.7651976865579666, Bessel.jn(0, 1), 1e-14);
    assertEquals(0.4400505857449335, Bessel.jn(1, 1), 1e-14);
    assertEquals(0.0583793793051868, Bessel.jn(3, 10), 1e-14);
    // J_(-n) = (-1)^n J_n, so for n = 3 the sign flips.
    assertEquals(-Bessel.jn(3, 10), Bessel.jn(-3, 10), 1e-14);
    // besselJZero(order, k) returns the k-th positive zero; the first zero of J0 is 2.4048.
    assertEquals(2.404825557695773, Bessel.besselJZero(0, 1), 1e-12);
    assertEquals(7.015586669815619, Bessel.besselJZero(1, 2), 1e-12);
    assertEquals(11.61984117214906, Bessel.besselJZero(2, 3), 1e-12);   // CircularModeWaveSource default
    assertEquals(14.47550068655454, Bessel.besselJZero(10, 1), 1e-11);
  }
}
