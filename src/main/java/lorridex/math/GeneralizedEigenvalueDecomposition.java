/*
 * Builds the eigenvectors of the pencil (C, M) in one constructor pass: Cholesky factorisation,
 * reduction to a standard symmetric problem, cyclic Jacobi sweeps, back-transformation, and a
 * final sort. The rotated matrix a ends up holding the eigenvalues on its diagonal, and these
 * decide the order of the columns.
 */
package lorridex.math;

import java.util.Arrays;
import java.util.Comparator;

/**
* Solves C phi = lambda M phi for symmetric C (stiffness) and symmetric positive definite
* M (mass): with the Cholesky factor M = L L^T, the symmetric A = L^-1 C L^-T is diagonalised
* by Jacobi rotations, and phi = L^-T y. The eigenvectors come by ascending lambda and are
* M-orthonormal (phi^T M phi = 1).
*/
public class GeneralizedEigenvalueDecomposition {

/** The eigenvectors as columns. */
protected Matrix phi;

public GeneralizedEigenvalueDecomposition (Matrix C, Matrix M) {
  int n = M.getRowDimension();
  double[][] mm = M.getArray(), l = new double[n][n];
  // Row by row, l[i][j] subtracts the products of the earlier columns. If M is not positive
  // definite, sqrt gets a non-positive argument and yields NaN or zero.
  for (int i=0; i<n; i++)
    for (int j=0; j<=i; j++) {
      double s = mm[i][j];
      for (int k=0; k<j; k++) s -= l[i][k]*l[j][k];
      l[i][j] = (i == j)? Math.sqrt (s) : s/l[j][j];
    }
  // L^-1 (L^-1 C)^T equals L^-1 C L^-T, because C is symmetric.
  double[][] a = lowerSolve (l, transpose (lowerSolve (l, C.getArray())));
  double[][] v = Matrix.identity (n, n).getArray();
  // The sweeps stop after at most 100, or once the off-diagonal square sum is within 1e-30 of the
  // total.
  for (int sweep=0; sweep<100; sweep++) {
    double off = 0, all = 0;
    for (int p=0; p<n; p++)
      for (int q=0; q<n; q++) {all += a[p][q]*a[p][q]; if (p != q) off += a[p][q]*a[p][q];}
    if (off <= 1e-30*all) break;
    for (int p=0; p<n; p++)
      for (int q=p+1; q<n; q++) {
        if (a[p][q] == 0) continue;
        double theta = (a[q][q] - a[p][p]) / (2*a[p][q]);
        // t is the smaller root of t^2 + 2*theta*t - 1 = 0, which zeroes a[p][q] with a rotation
        // angle of at most 45 degrees.
        double t = (theta == 0)? 1 : Math.signum (theta)/(Math.abs (theta) + Math.hypot (theta, 1));
        double c = 1/Math.hypot (t, 1), s = t*c;
        // Rotating both columns and rows forms J^T A J, and v accumulates the product of all the
        // rotations.
        for (int k=0; k<n; k++) {   // columns p, q of a and v
          double kp = a[k][p], kq = a[k][q];
          a[k][p] = c*kp - s*kq; a[k][q] = s*kp + c*kq;
          kp = v[k][p]; kq = v[k][q];
          v[k][p] = c*kp - s*kq; v[k][q] = s*kp + c*kq;
        }
        for (int k=0; k<n; k++) {   // rows p, q of a
          double pk = a[p][k], qk = a[q][k];
          a[p][k] = c*pk - s*qk; a[q][k] = s*pk + c*qk;
        }
      }
  }
  // phi = L^-T v, by back substitution
  double[][] x = new double[n][n];
  for (int col=0; col<n; col++)
    for (int i=n-1; i>=0; i--) {
      double s = v[i][col];
      // l[k][i] is entry (i,k) of L^T, which makes this back substitution solve L^T x = v.
      for (int k=i+1; k<n; k++) s -= l[k][i]*x[k][col];
      x[i][col] = s/l[i][i];
    }
  Integer[] order = new Integer[n];
  for (int i=0; i<n; i++) order[i] = i;
  // The diagonal of a holds the eigenvalues, and the indices are sorted by them.
  Arrays.sort (order, Comparator.comparingDouble (i -> a[i][i]));
  phi = new Matrix (n, n);
  for (int i=0; i<n; i++)
    for (int j=0; j<n; j++) phi.a[i][j] = x[i][order[j]];
}

/** Gets the matrix whose columns are the eigenvectors, by ascending eigenvalue. */
public Matrix getPhi () {
  return phi;
}

/** Returns L^-1 b for the lower triangular l, by forward substitution. */
private static double[][] lowerSolve (double[][] l, double[][] b) {
  int n = l.length;
  // Guards the read of b[0] when the system is empty.
  int cols = (n == 0)? 0 : b[0].length;
  double[][] x = new double[n][cols];
  for (int col=0; col<cols; col++)
    for (int i=0; i<n; i++) {
      double s = b[i][col];
      for (int k=0; k<i; k++) s -= l[i][k]*x[k][col];
      x[i][col] = s/l[i][i];
    }
  return x;
}

private static double[][] transpose (double[][] b) {
  double[][] t = new double[b.length == 0 ? 0 : b[0].length][b.length];
  for (int i=0; i<b.length; i++)
    for (int j=0; j<b[i].length; j++) t[j][i] = b[i][j];
  return t;
}

// End of class GeneralizedEigenvalueDecomposition
}
