/*
 * Computes an in-place iterative radix-2 FFT and converts the spectrum into real Fourier series
 * coefficients. The transform must be run before the coefficient getters, which read the
 * spectrum's real and imaginary parts through the shared scaling helper coeffs.
 */
package lorridex.math;

/**
* Fast Fourier transform of N = 2^p complex samples, and the real Fourier series read off it.
* The transform is X_k = sum over j of x_j exp(-2 pi i j k/N), unscaled.
* For N real samples x_j = f(2 pi j/N) of one period, the coefficients (k = 0..N/2) give
* f(t) = a_0 + sum over k&gt;=1 of (a_k cos kt + b_k sin kt) = sum of A_k cos(kt - phi_k).
*/
public class FFT {

/**
* Transforms x in place (radix 2) and returns it.
* @param x the samples; the length must be a power of two
*/
public static CVector transform (CVector x) {
  double[] re = x.getReal().getArray(), im = x.getImag().getArray();
  int n = re.length;
  // j always holds the bit reversal of i. Each step clears j's leading set bits from the top and
  // then sets the next one, which adds 1 in reversed bit order.
  for (int i=1, j=0; i<n; i++) {   // bit-reversal permutation
    int bit = n >> 1;
    for (; (j & bit) != 0; bit >>= 1) j ^= bit;
    j |= bit;
    // Swapping only when i < j exchanges each pair exactly once.
    if (i < j) {
      double t = re[i]; re[i] = re[j]; re[j] = t;
      t = im[i]; im[i] = im[j]; im[j] = t;
    }
  }
  // Butterfly stages run with block lengths 2, 4, ..., n, and the twiddle factor for offset k is
  // exp(-2 pi i k/len).
  for (int len=2; len<=n; len<<=1) {
    double ang = -2*Math.PI/len;
    for (int k=0; k<len/2; k++) {
      double wr = Math.cos (ang*k), wi = Math.sin (ang*k);
      for (int i=k; i<n; i+=len) {
        int j = i + len/2;
        // (tr,ti) is w*x[j]; x[j] becomes x[i]-w*x[j] and x[i] becomes x[i]+w*x[j].
        double tr = re[j]*wr - im[j]*wi, ti = re[j]*wi + im[j]*wr;
        re[j] = re[i] - tr; im[j] = im[i] - ti;
        re[i] += tr; im[i] += ti;
      }
    }
  }
  return x;
}

/** Gets the cosine coefficients a_0..a_{N/2} of the spectrum X. */
public static DVector getCosineCoeffs (CVector X) {
  return coeffs (X.getReal(), 1);
}

/** Gets the sine coefficients b_0..b_{N/2} of the spectrum X. */
public static DVector getSineCoeffs (CVector X) {
  // Since X_k = sum of x_j*(cos - i sin), b_k comes from minus the imaginary part, hence the sign
  // -1.
  return coeffs (X.getImag(), -1);
}

/** Gets the amplitudes A_k = hypot(a_k, b_k). */
public static DVector getSpectralAmplitudes (CVector X) {
  DVector a = getCosineCoeffs (X), b = getSineCoeffs (X);
  for (int k=0; k<a.getDimension(); k++) a.set (k, Math.hypot (a.get(k), b.get(k)));
  return a;
}

/** Gets the phases phi_k = atan2(b_k, a_k), so that each term is A_k cos(kt - phi_k). */
public static DVector getSpectralPhases (CVector X) {
  DVector a = getCosineCoeffs (X), b = getSineCoeffs (X);
  for (int k=0; k<a.getDimension(); k++) a.set (k, Math.atan2 (b.get(k), a.get(k)));
  return a;
}

/** Scales the parts X_0..X_{N/2} to series coefficients: 1/N at k=0 and N/2, else 2/N. */
private static DVector coeffs (DVector part, double sign) {
  int n = part.getDimension();
  // The n == 0 guard is needed because n/2+1 would otherwise ask for one element from an empty
  // part.
  DVector c = new DVector (n == 0 ? 0 : n/2 + 1);
  for (int k=0; k<c.getDimension(); k++)
    c.set (k, sign * part.get(k) * (k == 0 || 2*k == n ? 1.0 : 2.0) / n);
  return c;
}

// End of class FFT
}
