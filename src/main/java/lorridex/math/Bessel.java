/*
 * Evaluates Bessel functions of the first kind by numerical quadrature of Bessel's integral, and
 * locates their positive zeros by scanning for sign changes and then bisecting. besselJZero relies
 * on jn for every function value it tests.
 */
package lorridex.math;

/**
* Bessel functions of the first kind and integer order.
*/
public class Bessel {

/**
* J_n(x) from Bessel's integral J_n(x) = 1/pi * integral over [0,pi] of cos(n t - x sin t) dt.
* The integrand is smooth and periodic, so the trapezoidal rule with more than |n|+|x| points
* converges to full precision. Negative n give J_{-n} = (-1)^n J_n.
*/
public static double jn (int n, double x) {
  // The node count grows with |n| and |x|, plus a margin of 40, so that the trapezoidal rule keeps
  // full precision.
  int k = (int)(Math.abs (n) + Math.abs (x)) + 40;
  double h = Math.PI / k;
  // The integrand is 1 at t=0 and cos(n pi) = (-1)^n at t=pi, and each end point carries half
  // weight.
  double sum = 0.5 * (1 + Math.cos (n*Math.PI));   // end points t=0 and t=pi
  for (int i=1; i<k; i++) sum += Math.cos (n*i*h - x*Math.sin (i*h));
  // Dividing by k gives the result because h/pi = 1/k.
  return sum / k;
}

/**
* Gets the k-th positive zero j_{m,k} of J_m, counting from k=1 (e.g. 2.4048 for m=0, k=1).
* The zeros lie beyond |m| and more than 3 apart, so sign changes are sought from |m| on in
* steps of 0.5 and the k-th one is bisected.
*/
public static double besselJZero (int m, int k) {
  m = Math.abs (m);
  double a = m, fa = jn (m, a);
  double b = a + 0.5, fb = jn (m, b);
  // The scan stops with [a,b] bracketing the k-th sign change; a k of 0 or less stops at the first
  // one.
  for (int found=0; ; a=b, fa=fb, b+=0.5, fb=jn (m, b))
    if ((fa > 0) != (fb > 0) && ++found >= k) break;
  // The interval is halved until its width falls below a relative tolerance of 1e-14*b.
  while (b - a > 1e-14*b) {
    double c = 0.5*(a + b), fc = jn (m, c);
    if ((fa > 0) != (fc > 0)) b = c;
    else {a = c; fa = fc;}
  }
  return 0.5*(a + b);
}

// End of class Bessel
}
