/*
 * Checks the wave and quantum solvers against closed formulas: a ripple tank with line, point and
 * mode sources, walls and media, and a 2D Schroedinger grid with packet initializers, potentials,
 * an absorbing border and eigenfunctions. Each test builds its components, wires them with trigger
 * listeners so that every step pushes the new field into cuts, views and observers, and then steps
 * the solver and compares what it measures with the expected numbers. Image checks take a 200 by
 * 200 picture with world -1..1 spread over it at 100 pixels per unit. The zeros and meanSpacing
 * helpers turn a sampled cut into a half wavelength.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;
import static lorridex.views.ViewImages.paint;
import static lorridex.views.ViewImages.screen;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.event.NextStepEvent;
import lorridex.event.RestartEvent;
import lorridex.event.TimerListener;
import lorridex.func.ComplexToRealFunctionAdapter;
import lorridex.func.CutFunction;
import lorridex.func.PointDetector;
import lorridex.inout.LayeredScreen;
import lorridex.math.Bessel;
import lorridex.math.CMatrix;
import lorridex.math.DVector;
import lorridex.model.ComplexToRealEnum;
import lorridex.views.ComplexGridView;
import lorridex.views.GridView;

class WaveJobsTest {

  /**
   * Reduced Planck constant and electron mass in SI units; a wave number k becomes the speed k
   * HBAR / ME.
   */
  static final double HBAR = 1.05457168e-34, ME = 9.1093826e-31;

  /** Positions x where the samples y change sign, between x1 and x2. */
  static List<Double> zeros(double[] x, double[] y, double x1, double x2) {
    // A sign change between neighbours records the right-hand x, so each zero sits up to one
    // sample late; a sample of exactly 0 counts as positive. Example: x {0, 0.1, 0.2, 0.3}, y {1,
    // -1, -2, 3} gives 0.1 and 0.3.
    List<Double> z = new ArrayList<>();
    for (int i = 1; i < x.length; i++)
      if (x[i] > x1 && x[i] < x2 && (y[i - 1] < 0) != (y[i] < 0)) z.add(x[i]);
    return z;
  }

  /**
   * Adjacent zeros are half a wavelength apart, so the span over the count of gaps gives that half
   * wavelength: zeros 0.1, 0.35, 0.6 give 0.5 / 2 = 0.25. Two zeros at least are needed; one gives
   * 0/0 = NaN and an empty list throws.
   */
  static double meanSpacing(List<Double> z) {
    return (z.get(z.size() - 1) - z.get(0)) / (z.size() - 1);
  }

  @Test
  void lineWaveReachesAProbeAtWaveSpeedAndRefractsIntoTheSlowerHalf() {
    // A line source at x = -0.9 sends plane fronts at frequency 2 towards a half space whose right
    // side is twice as slow.
    RippleTank rippleTank1 = new RippleTank();
    LineWaveSource lineWaveSource1 = new LineWaveSource();
    HalfSpaceWaveMedium halfSpaceWaveMedium1 = new HalfSpaceWaveMedium();
    CutFunction cutFunction1 = new CutFunction();
    PointDetector pointDetector1 = new PointDetector();
    GridView gridView1 = new GridView();
    rippleTank1.setGridSizeX(100);
    lineWaveSource1.setPosition1(new DVector(-0.9, -1));
    lineWaveSource1.setPosition2(new DVector(-0.9, 1));
    lineWaveSource1.setFrequency(2);
    halfSpaceWaveMedium1.setUpperVelocity(0.5); // right of x = 0
    rippleTank1.addSource(lineWaveSource1);
    rippleTank1.setMedium(halfSpaceWaveMedium1);
    cutFunction1.setNPoints(201);
    cutFunction1.setScalarField(rippleTank1);
    pointDetector1.setField(rippleTank1);
    pointDetector1.setInitialPosition(new DVector(-0.5, 0));
    LayeredScreen screen = screen(gridView1);
    // Each step fires the trigger, which refreshes the map and recomputes the cut so their arrays
    // hold the latest field.
    rippleTank1.addTriggerListener(e -> gridView1.setModel(rippleTank1));
    rippleTank1.addTriggerListener(e -> cutFunction1.trigger());
    // A one-cell array, because the listener lambda cannot assign a local.
    double[] probe = new double[1];
    pointDetector1.addVectorListener(e -> probe[0] = e.getVector().get(0));
    // Steps the tank and moves the probe's clock together, as a running timer would.
    TimerListener timer = new TimerListener() {
      public void nextStep(NextStepEvent e) {
        rippleTank1.nextStep();
        pointDetector1.setTime(e.getValue());
      }

      public void restart(RestartEvent e) {
        rippleTank1.restart();
        pointDetector1.restart();
      }
    };

    timer.restart(new RestartEvent(this, 0));
    // The arrival time stays -1 until the probe first reads an amplitude above 0.2.
    double dt = rippleTank1.getTimeIncrement(), arrival = -1;
    for (int n = 1; n <= 400; n++) {
      timer.nextStep(new NextStepEvent(this, n * dt));
      if (arrival < 0 && Math.abs(probe[0]) > 0.2) arrival = n * dt;
    }
    // the front runs the 0.4 from source to probe at c = 1
    assertEquals(0.4, arrival, 0.08);
    // wavelength c/f: half wavelengths 0.25 at c = 1 and 0.125 at c = 0.5
    double[] x = cutFunction1.getXVector().getArray(), y = cutFunction1.getYVector().getArray();
    assertEquals(0.25, meanSpacing(zeros(x, y, -0.8, 0)), 0.015);
    assertEquals(0.125, meanSpacing(zeros(x, y, 0.05, 1)), 0.01);
    // the map shows the same crests: twice as many bands per length on the slow side
    BufferedImage img = paint(screen);
    // Row 100 is world y = 0, and s maps pixel column i to world x = i / 100 - 1.
    double[] s = new double[200], b = new double[200];
    for (int i = 0; i < 200; i++) {
      s[i] = i / 100.0 - 1;
      // The low byte (blue channel) minus half of 255, so a sign change marks where the map
      // crosses the middle of its colour range.
      b[i] = (img.getRGB(i, 100) & 0xff) - 127.5;
    }
    assertEquals(0.25, meanSpacing(zeros(s, b, -0.8, 0)), 0.02);
    assertEquals(0.125, meanSpacing(zeros(s, b, 0.05, 1)), 0.015);
  }

  @Test
  void movingPointSourceShortensTheWavesAheadAndLengthensThemBehind() {
    // A point source starts at x = -0.3 and moves right at 0.3 while it emits at frequency 3.
    RippleTank rippleTank1 = new RippleTank();
    PointWaveSource pointWaveSource1 = new PointWaveSource();
    CutFunction cutFunction1 = new CutFunction();
    rippleTank1.setGridSizeX(100);
    pointWaveSource1.setInitialPosition(new DVector(-0.3, 0));
    pointWaveSource1.setVelocity(new DVector(0.3, 0));
    pointWaveSource1.setFrequency(3);
    rippleTank1.addSource(pointWaveSource1);
    cutFunction1.setNPoints(201);
    cutFunction1.setScalarField(rippleTank1);
    rippleTank1.addTriggerListener(e -> cutFunction1.trigger());
    rippleTank1.restart();
    for (int n = 1; n <= 150; n++) rippleTank1.nextStep();
    // Where the source is now: start plus speed times elapsed time.
    double xs = -0.3 + 0.3 * rippleTank1.getTime();
    double[] x = cutFunction1.getXVector().getArray(), y = cutFunction1.getYVector().getArray();
    // Doppler: wavelength (c - v)/f ahead, (c + v)/f behind
    assertEquals(0.7 / 6, meanSpacing(zeros(x, y, xs + 0.05, 1)), 0.012);
    assertEquals(1.3 / 6, meanSpacing(zeros(x, y, -1, xs - 0.6)), 0.02);
  }

  @Test
  void wallsAndMediaMarkTheirCells() {
    RippleTank tank = new RippleTank();
    tank.setGridSizeX(60);
    // Grid indices of the world origin, the reference for the cell offsets below.
    int i0 = tank.getIndexForX(0), j0 = tank.getIndexForY(0);

    SimpleWall simple = new SimpleWall();
    simple.setHorizontal(true);
    simple.setPosition(0.5);
    tank.setWall(simple);
    int j = tank.getIndexForY(0.5);
    // The horizontal wall fills its whole row; the row after it is empty, so the wall is one cell
    // thick there.
    for (int i = 0; i < 60; i++) assertEquals(1, simple.getGrid()[j][i]);
    assertEquals(0, simple.getGrid()[j + 1][i0]);

    CircularWall ring = new CircularWall();
    ring.setRadius(0.5);
    ring.setWidth(0.1);
    tank.setWall(ring);
    // r5 and r6 are the cell offsets of radii 0.5 and 0.6: the ring starts at the inner radius on
    // the x axis and ends at the outer one on the y axis.
    int r5 = tank.getIndexForX(0.5) - i0, r6 = tank.getIndexForX(0.6) - i0;
    assertEquals(0, ring.getGrid()[j0][i0 + r5 - 1]);
    assertEquals(1, ring.getGrid()[j0][i0 + r5]);
    assertEquals(1, ring.getGrid()[j0 - r6][i0]);
    assertEquals(0, ring.getGrid()[j0 - r6 - 1][i0]);

    // slits of width 0.2 centred at y = -0.4 and 0.4 in a wall at x = 0
    GratingWall grating = new GratingWall();
    grating.setPosition(0);
    grating.setSlitWidth(0.2);
    tank.setWall(grating);
    double[][] g = grating.getGrid();
    // Both slit centres and a point 0.05 inside a slit edge are open; the middle bar, the bars
    // outside the slits and the upper part are wall.
    for (double y : new double[] {0.4, -0.4, -0.35}) assertEquals(0, g[tank.getIndexForY(y)][i0], "y " + y);
    for (double y : new double[] {0, 0.55, -0.55, 0.9}) assertEquals(1, g[tank.getIndexForY(y)][i0], "y " + y);
    // The grating occupies only the column at x = 0.
    assertEquals(0, g[tank.getIndexForY(0)][i0 + 1]);

    // squared speeds: cUp² above y = 0.5, cLow² below y = -0.5, a linear speed ramp between
    GradientWaveMedium gradient = new GradientWaveMedium();
    tank.setMedium(gradient);
    double[][] m = gradient.getGrid();
    // The grid stores squared speeds: 0.49 is 0.7² above and 1.0 is 1² below, so the ramp's
    // midpoint speed is (0.7 + 1) / 2 = 0.85.
    assertEquals(0.49, m[tank.getIndexForY(0.8)][i0], 1e-12);
    assertEquals(1.0, m[tank.getIndexForY(-0.8)][i0], 1e-12);
    assertEquals(0.85, Math.sqrt(m[j0][i0]), 0.02);
    // a horizontal half space: the upper velocity above the boundary at y = 0
    HalfSpaceWaveMedium half = new HalfSpaceWaveMedium();
    half.setHorizontal(true);
    half.setUpperVelocity(0.5);
    tank.setMedium(half);
    // 0.25 is the upper velocity 0.5 squared.
    assertEquals(0.25, half.getGrid()[tank.getIndexForY(0.5)][i0], 1e-12);
    assertEquals(1.0, half.getGrid()[tank.getIndexForY(-0.5)][i0], 1e-12);
  }

  @Test
  void membraneModesOscillateInPlaceFromTheirInitialShape() {
    // rectangular mode on the whole tank: with no boundary strip the rim cells hold the edge fixed
    RippleTank rippleTank1 = new RippleTank();
    RectangularModeWaveSource rectangularModeWaveSource1 = new RectangularModeWaveSource();
    GridView gridView1 = new GridView();
    // No absorbing strip, so the mode spans the whole grid and the outermost cells pin the edge.
    rippleTank1.setBoundaryWidthX(0);
    rippleTank1.setBoundaryWidthY(0);
    rippleTank1.setGridSizeX(41);
    rectangularModeWaveSource1.setModeNumberX(2);
    rectangularModeWaveSource1.setModeNumberY(1);
    rectangularModeWaveSource1.setLowerLeftCorner(new DVector(1, 1)); // corners given the wrong way round
    rectangularModeWaveSource1.setUpperRightCorner(new DVector(-1, -1));
    rippleTank1.addSource(rectangularModeWaveSource1);
    LayeredScreen screen = screen(gridView1);
    rippleTank1.addTriggerListener(e -> gridView1.setModel(rippleTank1));
    rippleTank1.restart();
    // One step fires the first trigger, which hands the tank to the view before painting.
    rippleTank1.nextStep();
    // -sin(pi x) cos(pi y / 2) on the square -1..1: +1 at (-0.5, 0), -1 at (0.5, 0)
    BufferedImage img = paint(screen);
    // Pixel (50, 100) is world (-0.5, 0), the mode's maximum, drawn at 255; pixel (150, 100) is
    // world (0.5, 0), the minimum, drawn at 0.
    assertEquals(255, img.getRGB(50, 100) & 0xff);
    assertEquals(0, img.getRGB(150, 100) & 0xff);
    // A second, unrelated point must follow the same cosine, which shows that the whole shape
    // swings in place instead of travelling.
    DVector a = new DVector(-0.5, 0), b = new DVector(0.3, 0.4);
    double a0 = rippleTank1.getScalarValue(a), b0 = rippleTank1.getScalarValue(b);
    // Mode 2 over side 2 gives kx = π and mode 1 gives ky = π / 2, so ω = π √(1 + 0.25) ≈ 3.51.
    double om = Math.PI * Math.hypot(1, 0.5); // c k for mode numbers (2, 1) on sides 2
    for (int n = 1; n <= 80; n++) {
      rippleTank1.nextStep();
      double t = n * rippleTank1.getTimeIncrement();
      assertEquals(Math.cos(om * t), rippleTank1.getScalarValue(a) / a0, 0.05, "t " + t);
      assertEquals(Math.cos(om * t), rippleTank1.getScalarValue(b) / b0, 0.05, "t " + t);
    }

    // circular mode (1, 1) inside a ring wall of the same radius: half a period flips it
    RippleTank tank = new RippleTank();
    CircularModeWaveSource circular = new CircularModeWaveSource();
    CircularWall ring = new CircularWall();
    tank.setGridSizeX(80);
    circular.setModeNumberPhi(1);
    circular.setModeNumberR(1);
    circular.setRadius(0.8);
    ring.setRadius(0.8);
    tank.setWall(ring);
    tank.addSource(circular);
    tank.restart();
    tank.nextStep();
    double c0 = tank.getScalarValue(new DVector(0.3, 0));
    // At c = 1 the mode turns with ω = zero / R for the zero returned by Bessel.besselJZero(1, 1),
    // so half a period is π R / zero, divided by the time step and rounded to a step count.
    int half = (int) Math.round(Math.PI * 0.8 / Bessel.besselJZero(1, 1) / tank.getTimeIncrement());
    for (int n = 0; n < half; n++) tank.nextStep();
    assertEquals(-1, tank.getScalarValue(new DVector(0.3, 0)) / c0, 0.1);
  }

  /** A 64x64 grid with boundary strips of 10 on -1..1 x -1..1, set as a builder would. */
  static <S extends Schroedinger2D> S grid(S s) {
    s.setBoundaryWidthX(10);
    s.setBoundaryWidthY(10);
    s.setGridSizeX(64);
    s.setXMin(-1);
    s.setXMax(1);
    s.setYMin(-1);
    s.setYMax(1);
    return s;
  }

  @Test
  void wavePacketMovesWithItsVelocityAndReflectsFromABox() {
    // A Gaussian packet at (-0.3, 0.3) moving right with wave number 12 is watched as an |psi|²
    // map, a cut along its path and mean values.
    Schroedinger2D schroedinger2D1 = grid(new Schroedinger2D());
    GaussianGridInitializer gaussianGridInitializer1 = new GaussianGridInitializer();
    Box2DPotential box2DPotential1 = new Box2DPotential();
    ComplexGridView complexGridView1 = new ComplexGridView();
    ComplexToRealFunctionAdapter complexToRealFunctionAdapter1 = new ComplexToRealFunctionAdapter();
    CutFunction cutFunction1 = new CutFunction();
    MeanValueObserver meanValueObserver1 = new MeanValueObserver();
    double k = 12, v = k * HBAR / ME; // wave number 12 per unit length
    gaussianGridInitializer1.setX0(new DVector(-0.3, 0.3));
    gaussianGridInitializer1.setV0(new DVector(v, 0));
    gaussianGridInitializer1.setWidth(0.12);
    schroedinger2D1.setInitFunction(gaussianGridInitializer1);
    complexGridView1.setType(ComplexToRealEnum.ABS2);
    complexGridView1.setMaxVal(25);
    complexToRealFunctionAdapter1.setConversionType(ComplexToRealEnum.ABS2);
    complexToRealFunctionAdapter1.setComplexFunction(schroedinger2D1);
    // The cut runs along y = 0.3, through the packet centre, so its peak tracks the packet.
    cutFunction1.setY(0.3);
    cutFunction1.setNPoints(201);
    cutFunction1.setScalarField(complexToRealFunctionAdapter1);
    meanValueObserver1.setWaveFunction(schroedinger2D1);
    LayeredScreen screen = screen(complexGridView1);
    schroedinger2D1.addTriggerListener(e -> complexGridView1.setModel(schroedinger2D1));
    schroedinger2D1.addTriggerListener(e -> cutFunction1.trigger());
    schroedinger2D1.addTriggerListener(e -> meanValueObserver1.trigger());
    // Restart loads the packet and fires a trigger, so the cut and the view hold it before any
    // step.
    schroedinger2D1.restart();
    // 0.011 is about one cut sample: 201 points over 2 units are 0.01 apart.
    assertEquals(-0.3, peak(cutFunction1), 0.011);
    assertEquals(-0.3, brightest(paint(screen), 0.3), 0.03);

    for (int n = 0; n < 8; n++) schroedinger2D1.nextStep();
    // Free motion for 8 steps: x = -0.3 + v · 8 · dt.
    double x = -0.3 + v * 8 * schroedinger2D1.getTimeIncrement();
    assertEquals(x, peak(cutFunction1), 0.02);
    assertEquals(x, brightest(paint(screen), 0.3), 0.04);
    // Entry 2 of the observer output is checked against the momentum m v.
    assertEquals(ME * v, meanValueObserver1.getOutputVector().get(2), 0.02 * ME * v);

    // a box five times higher than the kinetic energy in the packet's path (upper half only)
    box2DPotential1.setPosX(0.2);
    box2DPotential1.setPosY(0.3);
    box2DPotential1.setWidthX(0.2);
    box2DPotential1.setWidthY(0.4);
    // Five times the kinetic energy ½ m v².
    box2DPotential1.setV0(5 * 0.5 * ME * v * v);
    schroedinger2D1.setPotential(box2DPotential1);
    schroedinger2D1.restart();
    for (int n = 0; n < 20; n++) schroedinger2D1.nextStep();
    // After 20 steps the momentum is reversed and the mean x stays below 0.1, so the packet
    // bounced off the box.
    assertTrue(meanValueObserver1.getOutputVector().get(2) < -0.2 * ME * v);
    assertTrue(meanValueObserver1.getOutputVector().get(0) < 0.1);
    // mirrored into the lower half it leaves the path free
    box2DPotential1.setPosY(-0.3);
    schroedinger2D1.restart();
    for (int n = 0; n < 20; n++) schroedinger2D1.nextStep();
    // With the box below the path the packet's mean x passes 0.35.
    assertTrue(meanValueObserver1.getOutputVector().get(0) > 0.35);
  }

  /** x of the largest sample of the cut. */
  static double peak(CutFunction cut) {
    DVector y = cut.getYVector();
    // The strict comparison keeps the first of equal maxima.
    int best = 0;
    for (int i = 0; i < y.getDimension(); i++) if (y.get(i) > y.get(best)) best = i;
    return cut.getXVector().get(best);
  }

  /** World x of the brightest pixel in the image row at world height y. */
  static double brightest(BufferedImage img, double y) {
    // Image row for world y: y = 0.3 gives row 70.
    int t = (int) Math.round((1 - y) * 100), best = 0;
    for (int s = 0; s < 200; s++) if ((img.getRGB(s, t) & 0xff) > (img.getRGB(best, t) & 0xff)) best = s;
    // Uses the pixel centre: column 70 gives (70.5) / 100 - 1 = -0.295.
    return (best + 0.5) / 100 - 1;
  }

  @Test
  void packetTunnelsThroughAThinWallTheLessTheHigherItIs() {
    Schroedinger2D schroedinger2D1 = grid(new Schroedinger2D());
    GaussianGridInitializer gaussianGridInitializer1 = new GaussianGridInitializer();
    SimpleWall simpleWall1 = new SimpleWall();
    Wall2DPotential wall2DPotential1 = new Wall2DPotential();
    // e is the packet's kinetic energy ½ m v².
    double v = 12 * HBAR / ME, e = 0.5 * ME * v * v;
    gaussianGridInitializer1.setX0(new DVector(-0.3, 0));
    gaussianGridInitializer1.setV0(new DVector(v, 0));
    gaussianGridInitializer1.setWidth(0.12);
    simpleWall1.setPosition(0.1);
    wall2DPotential1.setWall(simpleWall1);
    schroedinger2D1.setInitFunction(gaussianGridInitializer1);
    schroedinger2D1.setPotential(wall2DPotential1);
    double[] beyond = new double[3];
    // The third height is the wall potential's own value, read before any setWallValue call.
    double[] heights = {3 * e, 10 * e, wall2DPotential1.getWallValue()};
    for (int k = 0; k < 3; k++) {
      wall2DPotential1.setWallValue(heights[k]);
      // Restart reloads the same packet, so each height starts from equal conditions.
      schroedinger2D1.restart();
      for (int n = 0; n < 20; n++) schroedinger2D1.nextStep();
      double[][] re = schroedinger2D1.getGridReal(), im = schroedinger2D1.getGridImag();
      // Sums |psi|² times the cell area (2 / 43)² over interior cells right of x = 0.15, which is
      // the probability found past the wall.
      for (int i = schroedinger2D1.getIndexForX(0.15); i < 54; i++)
        for (int j = 10; j < 54; j++) beyond[k] += (re[j][i] * re[j][i] + im[j][i] * im[j][i]) * Math.pow(2 / 43.0, 2);
    }
    assertTrue(beyond[0] > 0.3, "" + beyond[0]);
    assertTrue(beyond[1] < beyond[0] / 3, "" + beyond[1]);
    assertTrue(beyond[2] < 0.1, "" + beyond[2]);
    // moving the wall moves the potential with it
    simpleWall1.setPosition(0.5);
    // The potential grid is read again after the wall moved, and row 30 lies inside the interior.
    double[][] pot = schroedinger2D1.getPotentialGrid();
    assertEquals(heights[2], pot[30][schroedinger2D1.getIndexForX(0.5)]);
    assertEquals(0, pot[30][schroedinger2D1.getIndexForX(0.1)]);
  }

  @Test
  void initializersPlacePacketsWithTheirWidthAndMomentum() {
    Schroedinger2D schroedinger2D1 = grid(new Schroedinger2D());
    MeanValueObserver meanValueObserver1 = new MeanValueObserver();
    meanValueObserver1.setWaveFunction(schroedinger2D1);
    meanValueObserver1.setComputeEnergy(true);
    // Setting an init function is enough for the observer to see the new state; the asserts follow
    // it without a restart.
    schroedinger2D1.addTriggerListener(e -> meanValueObserver1.trigger());
    // Gaussian at rest, |psi|^2 ~ exp(-r^2/s^2): Delta x = s / sqrt 2, E = hbar^2 / (2 m s^2) with no potential
    GaussianGridInitializer gaussian = new GaussianGridInitializer();
    gaussian.setX0(new DVector(0.1, -0.2));
    gaussian.setWidth(0.15);
    schroedinger2D1.setInitFunction(gaussian);
    assertEquals(0.15 / Math.sqrt(2), meanValueObserver1.getUncertainties().get(0), 1e-9);
    assertEquals(-0.2, meanValueObserver1.getOutputVector().get(1), 1e-9);
    // 0.0225 is the width 0.15 squared.
    assertEquals(HBAR * HBAR / (2 * ME * 0.0225), meanValueObserver1.getEnergy(), 0.01 * HBAR * HBAR / (2 * ME * 0.0225));
    // plane wave: uniform in a 0.6 x 0.4 box, Delta x = w / sqrt 12, p = hbar k
    PlaneWaveGridInitializer plane = new PlaneWaveGridInitializer();
    plane.setWidth(new DVector(0.6, 0.4));
    // A speed of 5 HBAR / ME is wave number 5, so entry 3, the y momentum, should be 5 HBAR.
    plane.setV0(new DVector(0, 5 * HBAR / ME));
    schroedinger2D1.setInitFunction(plane);
    assertEquals(0.6 / Math.sqrt(12), meanValueObserver1.getUncertainties().get(0), 0.02); // box edges fall on cells
    assertEquals(0.4 / Math.sqrt(12), meanValueObserver1.getUncertainties().get(1), 0.02);
    assertEquals(5 * HBAR, meanValueObserver1.getOutputVector().get(3), 0.1 * 5 * HBAR);
    // polar Gaussian on the ring r0 at angle phi0, moving round it with p = Lz / r0
    PolarGaussianGridInitializer polar = new PolarGaussianGridInitializer();
    polar.setR0(0.5);
    polar.setRadialWidth(0.08);
    polar.setAngularWidth(0.3);
    polar.setPhi0(Math.PI / 2);
    polar.setLz(5 * HBAR);
    schroedinger2D1.setInitFunction(polar);
    DVector mean = meanValueObserver1.getOutputVector();
    assertEquals(0.5, mean.get(1), 0.01);
    assertEquals(0, mean.get(0), 1e-9);
    // At phi0 = π / 2 the packet sits on top of the ring and positive Lz moves it towards -x, so p
    // = -Lz / r0 = -10 HBAR.
    assertEquals(-5 * HBAR / 0.5, mean.get(2), 0.05 * 10 * HBAR);
  }

  @Test
  void perfectlyMatchedLayerAbsorbsWhatThePlainBorderSendsBack() {
    // left holds the remaining norm: entry 0 for the absorbing border, entry 1 for the plain one.
    double[] left = new double[2];
    int i = 0;
    for (Schroedinger2D s : new Schroedinger2D[] {grid(new Schroedinger2DPML()), grid(new Schroedinger2D())}) {
      GaussianGridInitializer packet = new GaussianGridInitializer();
      // The packet starts at x = 0.3 moving right, so 40 steps carry it into the right border.
      packet.setX0(new DVector(0.3, 0));
      packet.setV0(new DVector(12 * HBAR / ME, 0));
      packet.setWidth(0.12);
      s.setInitFunction(packet);
      for (int n = 0; n < 40; n++) s.nextStep();
      left[i++] = s.getTotalNorm();
    }
    assertTrue(left[0] < 0.15, "PML keeps " + left[0]);
    assertTrue(left[1] > 0.4, "plain border keeps " + left[1]);
  }

  @Test
  void oscillatorEigenstateTurnsItsPhaseAndASuperpositionSwingsAtOmega() {
    // x0 = √(HBAR / (2 m ω)) is the amplitude of the mean x for an equal mix of the two lowest x
    // states.
    double om = 1e14, T = 2 * Math.PI / om, x0 = Math.sqrt(HBAR / (2 * ME * om));
    Schroedinger2D schroedinger2D1 = new Schroedinger2D();
    Harmonic2DEigenfunction harmonic2DEigenfunction1 = new Harmonic2DEigenfunction();
    Harmonic2DPotential harmonic2DPotential1 = new Harmonic2DPotential();
    MeanValueObserver meanValueObserver1 = new MeanValueObserver();
    schroedinger2D1.setBoundaryWidthX(8);
    schroedinger2D1.setBoundaryWidthY(8);
    schroedinger2D1.setGridSizeX(56);
    schroedinger2D1.setXMin(-6e-9);
    schroedinger2D1.setXMax(6e-9);
    schroedinger2D1.setYMin(-6e-9);
    schroedinger2D1.setYMax(6e-9);
    harmonic2DEigenfunction1.setSimpleEigenfunctionX(1);
    schroedinger2D1.setInitFunction(harmonic2DEigenfunction1);
    schroedinger2D1.setPotential(harmonic2DPotential1);
    meanValueObserver1.setWaveFunction(schroedinger2D1);
    meanValueObserver1.setComputeEnergy(true);
    schroedinger2D1.addTriggerListener(e -> meanValueObserver1.trigger());
    schroedinger2D1.restart();
    // state (1, 0): E = 2 hbar omega, |psi| fixed while the phase turns by -E t / hbar
    assertEquals(2, meanValueObserver1.getEnergy() / (HBAR * om), 0.01);
    // These arrays are read again after stepping, so the solver must keep writing into the same
    // grids.
    double[][] re = schroedinger2D1.getGridReal(), im = schroedinger2D1.getGridImag();
    int i = schroedinger2D1.getIndexForX(1e-9), j = schroedinger2D1.getIndexForY(0.3e-9);
    double abs0 = Math.hypot(re[j][i], im[j][i]), arg0 = Math.atan2(im[j][i], re[j][i]);
    for (int n = 0; n < 30; n++) schroedinger2D1.nextStep();
    double t = 30 * schroedinger2D1.getTimeIncrement();
    assertEquals(abs0, Math.hypot(re[j][i], im[j][i]), 0.02 * abs0);
    // The phase should have moved by -2 ω t; IEEEremainder folds the difference into -π..π so
    // wrapping does not count as error.
    assertEquals(0, Math.IEEEremainder(Math.atan2(im[j][i], re[j][i]) - arg0 + 2 * om * t, 2 * Math.PI), 0.06);
    assertEquals(2, meanValueObserver1.getEnergy() / (HBAR * om), 0.02);

    // (|0> + |1>)/sqrt 2 in x: <x> = x0 cos(omega t), <p> = -m omega x0 sin(omega t), E = 1.5 hbar omega
    harmonic2DEigenfunction1.setMatrix(new CMatrix(new double[] {1, 1}, new double[] {0, 0}, 2));
    assertEquals(x0, meanValueObserver1.getOutputVector().get(0), 0.01 * x0);
    assertEquals(1.5, meanValueObserver1.getEnergy() / (HBAR * om), 0.01);
    // Steps in a quarter period T / 4; after one quarter the mean momentum is -m ω x0, after two
    // the mean x is -x0.
    int quarter = (int) Math.round(T / 4 / schroedinger2D1.getTimeIncrement());
    for (int n = 0; n < quarter; n++) schroedinger2D1.nextStep();
    assertEquals(-ME * om * x0, meanValueObserver1.getOutputVector().get(2), 0.02 * ME * om * x0);
    for (int n = 0; n < quarter; n++) schroedinger2D1.nextStep();
    assertEquals(-x0, meanValueObserver1.getOutputVector().get(0), 0.02 * x0);
    assertEquals(1.5, meanValueObserver1.getEnergy() / (HBAR * om), 0.01);
    // at twice the omega <x> swings twice as fast
    harmonic2DPotential1.setOmega(2 * om);
    schroedinger2D1.restart();
    for (int n = 0; n < quarter / 2; n++) schroedinger2D1.nextStep();
    // Integer division, so t matches the number of steps actually taken.
    t = quarter / 2 * schroedinger2D1.getTimeIncrement();
    assertEquals(x0 * Math.cos(2 * om * t), meanValueObserver1.getOutputVector().get(0), 0.02 * x0);
  }

  @Test
  void coulombGroundStateShrinksWithZ() {
    // psi ~ exp(-2 r / a) with a = a0 / Z has Delta x = sqrt(3/16) a and kinetic energy 2 hbar^2 / (m a^2)
    for (double z : new double[] {1, 2}) {
      // The Bohr radius divided by Z.
      double a = 5.29177e-11 / z;
      // Z = 1 uses the plain solver and Z = 2 the absorbing one, so both must reproduce the ground
      // state.
      Schroedinger2D schroedinger2D1 = z == 1 ? new Schroedinger2D() : new Schroedinger2DPML();
      Coulomb2DEigenfunction coulomb2DEigenfunction1 = new Coulomb2DEigenfunction();
      MeanValueObserver meanValueObserver1 = new MeanValueObserver();
      schroedinger2D1.setBoundaryWidthX(4);
      schroedinger2D1.setBoundaryWidthY(4);
      schroedinger2D1.setGridSizeX(64);
      schroedinger2D1.setXMin(-8 * a);
      schroedinger2D1.setXMax(8 * a);
      schroedinger2D1.setYMin(-8 * a);
      schroedinger2D1.setYMax(8 * a);
      coulomb2DEigenfunction1.setZ(z);
      coulomb2DEigenfunction1.setSimpleEigenfunction(1, 0);
      coulomb2DEigenfunction1.setMatrix(coulomb2DEigenfunction1.getMatrix()); // as a builder writes it back
      schroedinger2D1.setInitFunction(coulomb2DEigenfunction1);
      meanValueObserver1.setWaveFunction(schroedinger2D1);
      meanValueObserver1.setComputeUncertainties(true);
      meanValueObserver1.setComputeEnergy(true);
      // No trigger listener is attached here, so the observer is run by hand on the current state.
      meanValueObserver1.trigger();
      double t = 2 * HBAR * HBAR / (ME * a * a);
      assertEquals(t, meanValueObserver1.getEnergy(), 0.15 * t); // a coarse grid of a / 4 at the cusp
      assertEquals(Math.sqrt(3 / 16.0) * a, meanValueObserver1.getUncertainties().get(0), 0.02 * a);
      // The state is centred on the origin, so the mean x is 0.
      assertEquals(0, meanValueObserver1.getOutputVector().get(0), 1e-3 * a);
    }
  }
}
