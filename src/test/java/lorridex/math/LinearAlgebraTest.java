/*
 * Checks dense real matrices (text round trip, column-major packing, inverse with pivoting) and
 * the generalized eigenproblem C p = lambda M p. It also checks the strided-block copy and
 * element-wise arithmetic of FastCMatrix against the same steps done with CMatrix. Row vectors
 * multiply matrices from the left throughout.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.model.IndexRange;

class LinearAlgebraTest {

  @Test
  void matrixTextRoundTripsAndColumnPackingFollowsCMatrix() {
    // Packing is column-major: six values with 2 rows fill columns (1,2), (3,4), (5,6), so the
    // rows print as [1,3,5] and [2,4,6].
    Matrix a = new Matrix(new double[] {1, 2, 3, 4, 5, 6}, 2);
    assertEquals("[[1.0,3.0,5.0],[2.0,4.0,6.0]]", a.toString());
    Matrix b = Matrix.valueOf(a.toString());
    assertEquals(a.toString(), b.toString());
    assertEquals(3, b.getColumnDimension());
    // The empty matrix survives a text round trip.
    assertEquals("[[]]", Matrix.valueOf("[[]]").toString());
    // Five values cannot fill whole columns of 2 rows.
    assertThrows(IllegalArgumentException.class, () -> new Matrix(new double[5], 2));
    assertThrows(IllegalArgumentException.class, () -> Matrix.valueOf("[[1,2],[3]]"));
    assertThrows(IllegalArgumentException.class, () -> Matrix.valueOf("[[1,x]]"));
  }

  @Test
  void inverseUndoesRowVectorProductAndRejectsSingular() {
    // The top-left entry is 0, so elimination fails unless rows are swapped.
    Matrix a = Matrix.valueOf("[[0,2,1],[1,1,0],[3,0,1]]");   // needs pivoting
    String before = a.toString();
    DVector v = new DVector(1, -2, 0.5);
    // Multiplying v by A and then by A's inverse must give back v to within rounding.
    DVector back = v.times(a).times(a.inverse());
    for (int i = 0; i < 3; i++) assertEquals(v.get(i), back.get(i), 1e-14);
    // Inverting must leave A itself unchanged.
    assertEquals(before, a.toString());
    // The row vector [0,0,-1] picks the negated third row [3,0] of the 3x2 matrix, giving a
    // 2-element result.
    assertEquals("[-3.0,0.0]", new DVector(0, 0, -1).times(Matrix.valueOf("[[1,2],[3,4],[3,0]]")).toString());
    // The second row is twice the first, so the determinant is 0.
    assertThrows(ArithmeticException.class, () -> Matrix.valueOf("[[1,2],[2,4]]").inverse());
  }

  @Test
  void generalizedEigenvectorsSolveTheChainAscendingAndMassNormalised() {
    // Column-major packing of the symmetric tridiagonal 2, -1 pattern gives the same matrix as
    // row-major packing.
    Matrix c = new Matrix(new double[] {2, -1, 0, -1, 2, -1, 0, -1, 2}, 3);
    Matrix m = Matrix.valueOf("[[1,0,0],[0,2,0],[0,0,3]]");
    Matrix phi = new GeneralizedEigenvalueDecomposition(c, m).getPhi();
    double last = Double.NEGATIVE_INFINITY;
    for (int k = 0; k < 3; k++) {
      DVector p = phi.getColumnVector(k);
      DVector cp = p.times(c), mp = p.times(m);   // symmetric, so the same as C*p and M*p
      // The Rayleigh quotient gives the eigenvalue belonging to column k.
      double lambda = p.times(cp) / p.times(mp);
      // Each column is normalised so that p M p = 1.
      assertEquals(1, p.times(mp), 1e-12);
      // Component by component, C p must equal lambda M p.
      for (int i = 0; i < 3; i++) assertEquals(lambda * mp.get(i), cp.get(i), 1e-12);
      // Eigenvalues must come out strictly ascending by column.
      assertTrue(lambda > last);
      last = lambda;
      // Earlier columns must be M-orthogonal to this one.
      for (int j = 0; j < k; j++) assertEquals(0, phi.getColumnVector(j).times(mp), 1e-12);
    }
  }

  @Test
  void fastCMatrixPicksStridedBlocksAndMultipliesLikeCMatrix() {
    CMatrix src = new CMatrix(4, 6);
    for (int i = 0; i < 4; i++)
      for (int j = 0; j < 6; j++) src.set(i, j, new Complex(i + 10 * j, i - j));
    FastCMatrix a = new FastCMatrix(1, 1), b = new FastCMatrix(1, 1), p = new FastCMatrix(1, 1);
    // The ranges must select 2 rows and 3 columns of the 4x6 source to fit the 2x3 resize.
    IndexRange rows = new IndexRange(1, 2, 3), cols = new IndexRange(0, 2, 5);
    for (FastCMatrix f : new FastCMatrix[] {a, b, p}) f.resize(2, 3);
    a.setMatrix(rows, cols, src);
    // The second block is the first shifted one row up and one column right.
    b.setMatrix(rows.add(-1), cols.add(1), src);
    p.setArrayTimes(a, b);
    // Each in-place operation returns the same matrix, so the chain applies a*b*a, then times i,
    // then plus b, all inside p.
    p.arrayTimesEquals(a).timesEquals(Complex.I).plusEquals(b);
    CMatrix ca = src.getMatrix(rows, cols), cb = src.getMatrix(rows.add(-1), cols.add(1));
    // The same steps with CMatrix's own operations give the reference result.
    CMatrix expect = ca.arrayTimes(cb).arrayTimesEquals(ca).timesEquals(Complex.I).plusEquals(cb);
    CMatrix out = new CMatrix(2, 3);
    // p is copied into a plain CMatrix so that both results are read through the same get.
    out.setSubMatrix(new IndexRange(0, 1), new IndexRange(0, 2), p);
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 3; j++) {
        assertEquals(expect.get(i, j).real(), out.get(i, j).real(), 1e-9);
        assertEquals(expect.get(i, j).imag(), out.get(i, j).imag(), 1e-9);
      }
  }
}
