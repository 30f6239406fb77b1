/*
 * Checks the Newton, linear and natural-spline interpolators against hand-worked values between
 * and beyond their nodes, then checks that the 2D grid interpolator maps world coordinates onto
 * array cells with the y axis running down the rows. It also checks that swapping the grid changes
 * what later lookups read.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.model.Point2dVector;

class InterpolatorTest {

  @Test
  void eachKindBehavesByItsRuleBetweenAndBeyondTheNodes() {
    Point2dVector sq = new Point2dVector(new double[] {1, 2, 3}, new double[] {1, 4, 9});
    // Three points of y = x^2 fix the quadratic exactly, so Newton gives 2.5^2 = 6.25 between the
    // nodes and 5^2 = 25 beyond them.
    assertEquals(6.25, new NewtonInterpolator(sq).evaluate(2.5), 1e-12);
    assertEquals(25, new NewtonInterpolator(sq).evaluate(5), 1e-12);
    LinearInterpolator lin = new LinearInterpolator(sq);
    // Between (2,4) and (3,9) the line gives 4 + 0.5 * 5 = 6.5.
    assertEquals(6.5, lin.evaluate(2.5), 1e-12);
    // Outside the nodes the linear interpolator holds the end values: the first y (1) on the left
    // and the last y (9) on the right.
    assertEquals(1, lin.evaluate(-4));
    assertEquals(9, lin.evaluate(7));
    // natural spline through a line is the line; on x^3 it matches the known natural-spline value
    Point2dVector line = new Point2dVector(new double[] {0, 1, 3, 4}, new double[] {1, 3, 7, 9});
    // The spacing is uneven on purpose (gaps 1, 2, 1); the spline must still give 2 * 2.2 + 1 =
    // 5.4.
    assertEquals(2 * 2.2 + 1, new SplineInterpolator(line).evaluate(2.2), 1e-12);
    Point2dVector cube = new Point2dVector(new double[] {0, 1, 2}, new double[] {0, 1, 8});
    // M1 = 6*(7-1)/(2*2) = 9, so S(0.5) = 0.5 + (0.125-0.5)*9/6
    assertEquals(0.5 - 0.375 * 1.5, new SplineInterpolator(cube).evaluate(0.5), 1e-12);
  }

  @Test
  void gridInterpolationInvertsTheGridMappingWithYUpsideDown() {
    // 6x5 grid, boundary width 1: visible columns 1..4 span x in [0,3], rows 1..3 span y from 2 down to 0
    double[][] val = new double[5][6];
    for (int j = 0; j < 5; j++)
      for (int i = 0; i < 6; i++) val[j][i] = (i - 1) + 10 * (2 - (j - 1));   // f = x + 10 y
    Interpolator2D in = new Interpolator2D(val, 1, 1, 0, 3, 0, 2);
    // f is linear in x and y, so bilinear interpolation is exact: 1.25 + 4 = 5.25.
    assertEquals(1.25 + 10 * 0.4, in.getValue(1.25, 0.4), 1e-12);
    assertEquals(3 + 10 * 2, in.getValue(3, 2), 1e-12);
    // A point far outside is expected to give the corner cell val[0][0], so lookups are clamped
    // into the whole array, boundary cells included.
    assertEquals(val[0][0], in.getValue(-100, 100), 1e-12);
    double[][] other = new double[5][6];
    in.setGrid(other);
    // After setGrid, lookups read the new all-zero array, not the one passed to the constructor.
    assertEquals(0, in.getValue(1.25, 0.4));
  }
}
