/*
 * Evaluates Hermite and generalized Laguerre polynomials at a point and builds Hermite coefficient
 * vectors. Each steps its recurrence upward from orders 0 and 1, keeping only the last two terms.
 */
package lorridex.math;

/**
* Orthogonal polynomials by their three-term recurrences.
*/
public class SpecialPolynomials {

/**
* Physicists' Hermite polynomial H_n(x): H_0=1, H_1=2x, H_{k+1}=2x H_k - 2k H_{k-1}.
* @param n order, n &gt;= 0
*/
public static double H (int n, double x) {
  double h0 = 1, h1 = 2*x;
  if (n == 0) return h0;
  for (int k=1; k<n; k++) {
    // For x=1 and n=2: h2 = 2*1*2 - 2*1*1 = 2, so H_2(1) = 2.
    double h2 = 2*x*h1 - 2*k*h0;
    h0 = h1;
    h1 = h2;
  }
  return h1;
}

/**
* Coefficients of H_n, highest power first (as Polynomial holds them), e.g. [4,0,-2] for H_2.
* @param n order, n &gt;= 0
*/
public static DVector Hcoeff (int n) {
  double[] h0 = {1}, h1 = {0, 2};   // here lowest power first
  if (n == 0) h1 = h0;
  for (int k=1; k<n; k++) {
    double[] h2 = new double[k+2];
    // Multiplying by 2x shifts each coefficient one power up; the next loop subtracts 2k H_{k-1},
    // which is two entries shorter.
    for (int i=0; i<=k; i++) h2[i+1] = 2*h1[i];
    for (int i=0; i<k; i++) h2[i] -= 2*k*h0[i];
    h0 = h1;
    h1 = h2;
  }
  DVector result = new DVector (n+1);
  // Reverses into highest power first: for n=2 the lowest-first [-2, 0, 4] becomes [4, 0, -2].
  for (int i=0; i<=n; i++) result.set (n-i, h1[i]);
  return result;
}

/**
* Generalized Laguerre polynomial L_n^(alpha)(x), with L_n^(alpha)(0) = C(n+alpha, n):
* L_0=1, L_1=1+alpha-x, (k+1) L_{k+1} = (2k+1+alpha-x) L_k - (k+alpha) L_{k-1}.
* @param n order, n &gt;= 0
*/
public static double La (int n, int alpha, double x) {
  double l0 = 1, l1 = 1 + alpha - x;
  if (n == 0) return l0;
  for (int k=1; k<n; k++) {
    double l2 = ((2*k + 1 + alpha - x)*l1 - (k + alpha)*l0) / (k+1);
    l0 = l1;
    l1 = l2;
  }
  return l1;
}

// End of class SpecialPolynomials
}
