/*
 * Checks ray intersections in the plane, where the returned parameter is the distance along a ray
 * given by a start point and an angle in radians. It covers circles (the near hit or NaN) and line
 * segments (either end order, end points included, NaN when parallel, behind, beside or starting
 * on it). It also covers a bounded parabola whose normals must reflect axis-parallel rays through
 * the focus.
 */
package lorridex.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RayGeometryTest {

  @Test
  void rayParameterIsDistanceAndCircleHitsTheNearSide() {
    Ray2D ray = new Ray2D(new DVector(-5, 0.6), 0);
    Circle2D c = new Circle2D(new DVector(0, 0), 1);
    // Along y = 0.6 the circle is met at x = -sqrt(1 - 0.36) = -0.8, which is 4.2 from the start
    // at x = -5.
    assertEquals(5 - 0.8, c.getRayHitParameter(ray), 1e-12);
    // A ray from the centre at 60 degrees meets the unit circle at (cos 60, sin 60) = (0.5, sqrt
    // 0.75).
    DVector p = c.getRayHitPoint(new Ray2D(new DVector(0, 0), Math.PI / 3));
    assertEquals(0.5, p.x(), 1e-12);
    assertEquals(Math.sqrt(0.75), p.y(), 1e-12);
    // At y = 1.1 the ray passes above the unit circle and misses it.
    assertTrue(Double.isNaN(c.getRayHitParameter(new Ray2D(new DVector(-5, 1.1), 0))));
  }

  @Test
  void segmentHitsInEitherOrientationAndMissesParallelBehindAndBeside() {
    Ray2D up = new Ray2D(new DVector(1, -1), Math.atan2(1, 1));   // reaches y=1 at x=3 after 2*sqrt(2)
    for (LineSegment2D s : new LineSegment2D[] {
        new LineSegment2D(new DVector(0, 1), new DVector(4, 1)), new LineSegment2D(new DVector(4, 1), new DVector(0, 1))})
      assertEquals(2 * Math.sqrt(2), s.getRayHitParameter(up), 1e-12);
    // The ray along y = 1 touches only the end point (2,1), 2 from its start.
    assertEquals(2, new LineSegment2D(new DVector(2, 1), new DVector(2, 3)).getRayHitParameter(new Ray2D(new DVector(0, 1), 0)));   // end point
    // The segment stops at x = 2.9, just short of the crossing at x = 3.
    assertTrue(Double.isNaN(new LineSegment2D(new DVector(0, 1), new DVector(2.9, 1)).getRayHitParameter(up)));
    // The line y = -2 lies behind a ray that starts at y = -1 and heads upwards.
    assertTrue(Double.isNaN(new LineSegment2D(new DVector(0, -2), new DVector(4, -2)).getRayHitParameter(up)));
    // The ray and the segment are parallel.
    assertTrue(Double.isNaN(new LineSegment2D(new DVector(0, 1), new DVector(4, 1)).getRayHitParameter(new Ray2D(new DVector(0, 0), 0))));
    assertTrue(Double.isNaN(new LineSegment2D(new DVector(0, -1), new DVector(4, -1)).getRayHitParameter(up)));   // starts on it
  }

  @Test
  void parabolicMirrorSendsAxisParallelRaysThroughItsFocus() {
    // ParabolicMirror's default: vertex at 0, r = -5 (focus at -2.5), height 2, so x in [-0.4, 0]
    Parabola2D par = new Parabola2D(new DVector(0, 0), -5, -0.4, 0);
    for (double y0 : new double[] {1.5, -0.3}) {
      DVector hit = par.getSegmentRayHitPoint(new Ray2D(new DVector(-10, y0), 0));
      // With r = -5 the parabola is x = y^2 / (2r) = -y^2 / 10; for y0 = 1.5 the hit is at x =
      // -0.225.
      assertEquals(-y0 * y0 / 10, hit.x(), 1e-12);
      assertEquals(y0, hit.y(), 1e-12);
      DVector n = par.getNormal(hit);
      // The normal must have unit length for the reflection formula below.
      assertEquals(1, n.norm(), 1e-12);
      // Mirror reflection of the incoming direction: out = in - 2 (in . n) n.
      DVector in = new DVector(1, 0), out = in.minus(n.times(2 * in.times(n)));
      // the reflected ray crosses the axis at the focus
      double l = -hit.y() / out.y();
      assertEquals(-2.5, hit.x() + l * out.x(), 1e-12);
    }
    // from inside the mirror, the root behind the start is skipped
    DVector back = par.getSegmentRayHitPoint(new Ray2D(new DVector(-0.2, 1), -Math.PI / 2));
    // Heading down from (-0.2, 1), the line x = -0.2 meets the parabola at y = +sqrt 2 and y =
    // -sqrt 2; +sqrt 2 lies behind the start, so -sqrt 2 is returned.
    assertEquals(-Math.sqrt(2), back.y(), 1e-12);
    // At y = 2.5 the parabola has x = -0.625, outside the bounds [-0.4, 0].
    assertTrue(Double.isNaN(par.getSegmentRayHitPoint(new Ray2D(new DVector(-10, 2.5), 0)).x()));   // beyond x bounds
    // The ray heads along -x, away from the mirror.
    assertTrue(Double.isNaN(par.getSegmentRayHitPoint(new Ray2D(new DVector(-10, 1), Math.PI)).x()));  // away
  }
}
