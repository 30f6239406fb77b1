/*
 * Integration tests that connect function blocks through vector listeners. Each test pushes values
 * in at one end and compares what reaches the other end with closed-form results. Setters on the
 * source block drive the whole chain before they return, so listeners are registered first and
 * assertions follow directly.
 */
package lorridex.func;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.inout.ControlledLayeredScreen;
import lorridex.math.Complex;
import lorridex.math.DVector;
import lorridex.model.ComplexToRealEnum;
import lorridex.model.Point2dVector;

/** Jobs J13-J19: function blocks wired as a bean builder wires them. */
class FunctionJobsTest {

  /**
   * An empty array gives 0/0, which is NaN.
   */
  static double mean(double[] a) {
    double s = 0;
    for (double v : a) s += v;
    return s / a.length;
  }

  @Test
  void formulaOverThreeHarmonicsSynthesisesASquareWaveOnceAllHaveArrived() {
    StrideVector strideVector1 = new StrideVector();
    ParsedVectorFunction parsedVectorFunction1 = new ParsedVectorFunction();
    // In combine mode the three-input function emits only once all three input slots have received
    // a vector.
    parsedVectorFunction1.setNInput(3);
    parsedVectorFunction1.setCombineMode(true);
    // The formula is the sum of the first three odd sine harmonics with weights 1, 1/3 and 1/5, a
    // partial sum of a square wave.
    parsedVectorFunction1.setFunction(new String[] {"v1 + v2/3 + v3/5"});
    List<DVector> out = new ArrayList<>();
    parsedVectorFunction1.addVectorListener(e -> out.add(e.getVector()));
    for (int k = 0; k < 3; k++) {
      HarmonicFunction harmonic = new HarmonicFunction();
      // omega takes the values 1, 3 and 5, and alpha -π/2 makes each block produce sin((2k+1)x),
      // as the final assertion checks.
      harmonic.setOmega(2 * k + 1);
      harmonic.setAlpha(-Math.PI / 2);
      // input is an effectively final copy of k, so the lambda can capture it.
      int input = k;
      // The stride vector fans out to all three harmonics, and harmonic k feeds input slot k.
      strideVector1.addVectorListener(e -> harmonic.setInputVector(e.getVector()));
      harmonic.addVectorListener(e -> parsedVectorFunction1.setInputVector(input, e.getVector()));
    }
    // setOutputSize and setMaxVal each make the stride emit once, and each emission completes one
    // round of three inputs.
    strideVector1.setOutputSize(9);
    strideVector1.setMaxVal(Math.PI);
    // one result per round of three inputs
    assertEquals(2, out.size());
    for (int i = 0; i < 9; i++) {
      // The assertion implies 9 samples from 0 to π, with a step of π/8.
      double x = i * Math.PI / 8;
      assertEquals(Math.sin(x) + Math.sin(3 * x) / 3 + Math.sin(5 * x) / 5, out.get(1).get(i), 1e-12);
    }
  }

  @Test
  void signalGeneratorsFollowTheirShapesAsTheClockRunsAndSwitchOnAfterTheDelay() {
    TrapezoidFunction trapezoidFunction1 = new TrapezoidFunction();
    PhaseCutSineFunction phaseCutSineFunction1 = new PhaseCutSineFunction();
    ImpulseFunction impulseFunction1 = new ImpulseFunction();
    HarmonicFunction harmonicFunction1 = new HarmonicFunction();
    HermitePolynomial hermitePolynomial1 = new HermitePolynomial();
    CombineScalarsFunction combineScalarsFunction1 = new CombineScalarsFunction();
    DelayedOn delayedOn1 = new DelayedOn();
    trapezoidFunction1.setPeriod(4);
    phaseCutSineFunction1.setPeriod(4);
    phaseCutSineFunction1.setParameter(0.5);
    impulseFunction1.setPeriod(4);
    harmonicFunction1.setOmega(Math.PI / 3);
    hermitePolynomial1.setOrder(3);
    combineScalarsFunction1.setSize(5);
    // Each scalar function fills the output component given by its index, so the combined vector
    // has 5 components.
    combineScalarsFunction1.addFunction(0, trapezoidFunction1);
    combineScalarsFunction1.addFunction(1, phaseCutSineFunction1);
    combineScalarsFunction1.addFunction(2, impulseFunction1);
    combineScalarsFunction1.addFunction(3, harmonicFunction1);
    combineScalarsFunction1.addFunction(4, hermitePolynomial1);
    // DelayedOn passes vectors through only from time 2 on; earlier ones come out as zeros.
    delayedOn1.setDelayTime(2);
    combineScalarsFunction1.addVectorListener(e -> delayedOn1.setInputVector(e.getVector()));
    List<DVector> out = new ArrayList<>();
    delayedOn1.addVectorListener(e -> out.add(e.getVector()));

    double[] times = {1, 2, 3, 5};
    for (double t : times) {
      // The time is set before the input so that the delay is judged against the current tick.
      delayedOn1.setTime(t);
      combineScalarsFunction1.setInputValue(t);
    }
    // tail is read back from the output at t = 3, and only its range is checked at the end.
    double peak = -1 / Math.log(0.75), tail = out.get(2).get(2);
    assertArrayEquals(new double[5], out.get(0).getArray());
    // At t = 2: the harmonic gives cos(2π/3) = -0.5, and the order-3 Hermite value 8t³ - 12t gives
    // 64 - 24 = 40.
    assertArrayEquals(new double[] {1, 0, peak, -0.5, 40}, out.get(1).getArray(), 1e-12);
    // At t = 3: cos(π) = -1, and the Hermite value is 216 - 36 = 180; at t = 5: cos(5π/3) = 0.5,
    // and 1000 - 60 = 940.
    assertArrayEquals(new double[] {0.5, -1, tail, -1, 180}, out.get(2).getArray(), 1e-12);
    assertArrayEquals(new double[] {0.5, 0, tail, 0.5, 940}, out.get(3).getArray(), 1e-12);
    assertTrue(tail > 0 && tail < 1e-3 * peak);
  }

  @Test
  void fourierCoefficientsOfTheTriangleAndOfTheSquarePulseItsParameterMakes() {
    TrapezoidFunction trapezoidFunction1 = new TrapezoidFunction();
    FFTFunction fFTFunction1 = new FFTFunction();
    List<DVector[]> out = new ArrayList<>();
    fFTFunction1.addVectorListener(e -> out.add(e.getVectors()));
    // Asking for 1000 points gives 1024, the next power of two, as the assertion below shows.
    fFTFunction1.setNPoints(1000);
    fFTFunction1.setFunction(trapezoidFunction1);
    // Six harmonics make every coefficient vector 6 long.
    fFTFunction1.setNHarmonics(6);
    fFTFunction1.setParameter(0);
    assertEquals(1024, fFTFunction1.getNPoints());
    // triangle t/pi, 2 - t/pi: a0 = 1/2, a_k = -4/(pi k)^2 for odd k, no sine terms
    DVector[] s = out.get(out.size() - 1);
    for (int k = 0; k < 6; k++) {
      // For k = 1: -4/π² ≈ -0.405; even k > 0 give 0.
      double a = k == 0 ? 0.5 : k % 2 == 1 ? -4 / Math.pow(Math.PI * k, 2) : 0;
      assertEquals(a, s[0].get(k), 1e-5, "a" + k);
      assertEquals(0, s[1].get(k), 1e-5, "b" + k);
      assertEquals(Math.abs(a), s[2].get(k), 1e-5, "A" + k);
    }
    // a1 is negative and b1 is zero, so the phase magnitude is π; either sign is accepted.
    assertEquals(Math.PI, Math.abs(s[3].get(1)), 1e-5);
    // pulse width 1: 1 on (pi/2, 3pi/2), so a1 = -2/pi, a3 = 2/(3 pi)
    fFTFunction1.setParameter(1);
    s = out.get(out.size() - 1);
    // The pulse coefficients are checked with a looser tolerance than the triangle's.
    assertEquals(0.5, s[0].get(0), 2e-3);
    assertEquals(-2 / Math.PI, s[0].get(1), 2e-3);
    assertEquals(2 / (3 * Math.PI), s[0].get(3), 2e-3);
    assertEquals(6, s[0].getDimension());
  }

  @Test
  void fittedPolynomialDrawsTheCurveThroughItsPointsAndInterpolationFollowsNewData() {
    DVector xs = new DVector(-2, -1, 0, 1, 2, 3), ys = new DVector(6);
    // The samples come from x³ - 2x + 1, so a cubic fit and a cubic interpolation both reproduce
    // it exactly.
    for (int i = 0; i < 6; i++) ys.set(i, Math.pow(xs.get(i), 3) - 2 * xs.get(i) + 1);
    StrideVector strideVector1 = new StrideVector();
    PolynomialFitFunction polynomialFitFunction1 = new PolynomialFitFunction();
    PolynomialFunction polynomialFunction1 = new PolynomialFunction();
    Interpolation1DFunction interpolation1DFunction1 = new Interpolation1DFunction();
    strideVector1.addVectorListener(e -> polynomialFunction1.setInputVector(e.getVector()));
    strideVector1.addVectorListener(e -> interpolation1DFunction1.setInputVector(e.getVector()));
    // Each fit result hands the new polynomial to the evaluator, which re-evaluates it on the
    // stride vector it already holds.
    polynomialFitFunction1.addVectorListener(e -> polynomialFunction1.setPolynomial(polynomialFitFunction1.getPolynomial()));
    DVector[] curve = new DVector[2];
    // The trigger listeners keep the latest output of each curve for the checks below.
    polynomialFunction1.addTriggerListener(e -> curve[0] = polynomialFunction1.getOutputVector());
    interpolation1DFunction1.addTriggerListener(e -> curve[1] = interpolation1DFunction1.getOutputVector());
    // This gives 13 samples from -3 to 3 in steps of 0.5.
    strideVector1.setOutputSize(13);
    strideVector1.setMinVal(-3);
    strideVector1.setMaxVal(3);

    polynomialFitFunction1.setPoints(new Point2dVector(xs, ys));
    // The fit returns 4 coefficients, which makes it a cubic.
    assertEquals(4, polynomialFitFunction1.getOutputVector().getDimension());
    interpolation1DFunction1.setInterpolatorType(Interpolation1DFunction.POLYNOMIAL_INTERPOLATOR);
    // Polynomial interpolation through a leading slice of the points must still match the cubic
    // over the whole range, including x = ±3, beyond those points.
    interpolation1DFunction1.setDataX(xs.getDVector(0, 3));
    interpolation1DFunction1.setDataY(ys.getDVector(0, 3));
    for (int i = 0; i < 13; i++) {
      double x = -3 + 0.5 * i, p = x * x * x - 2 * x + 1;
      assertEquals(p, curve[0].get(i), 1e-9);
      assertEquals(p, curve[1].get(i), 1e-9);
    }
    // a degree that needs more points than given: no coefficients, a flat curve
    polynomialFitFunction1.setDegree(6);
    // Degree 6 needs 7 points but only 6 are given, and the empty polynomial evaluates to 0 at all
    // 13 samples.
    assertEquals(0, polynomialFitFunction1.getOutputVector().getDimension());
    assertArrayEquals(new double[13], curve[0].getArray());
  }

  @Test
  void randomVectorsRenewOnEveryTickWithTheirDistributionAndRepeatWithTheirSeed() {
    UniformRandomVector uniformRandomVector1 = new UniformRandomVector();
    UniformRandomVector uniformRandomVector2 = new UniformRandomVector();
    NormalRandomVector normalRandomVector1 = new NormalRandomVector();
    List<DVector> ticks = new ArrayList<>();
    // A copy is stored so that each entry keeps the values of its own tick.
    uniformRandomVector1.addVectorListener(e -> ticks.add(e.getVector().copy()));
    for (UniformRandomVector u : new UniformRandomVector[] {uniformRandomVector1, uniformRandomVector2}) {
      u.setMinVal(2);
      u.setMaxVal(5);
      u.setOutputSize(20000);
      // Both blocks get the same seed, so the same number of ticks gives the same numbers.
      u.setSeed(7);
    }
    for (int i = 1; i <= 3; i++) {
      // Each setInputValue is a tick that draws a new sample.
      uniformRandomVector1.setInputValue(0.1 * i);
      uniformRandomVector2.setInputValue(0.1 * i);
    }
    DVector a = ticks.get(ticks.size() - 2), b = ticks.get(ticks.size() - 1);
    assertNotEquals(a.get(0), b.get(0));
    // The same seed after three ticks each gives identical vectors.
    assertArrayEquals(b.getArray(), uniformRandomVector2.getOutputVector().getArray());
    assertTrue(b.min() >= 2 && b.max() < 5);
    // Uniform on [2, 5) has mean 3.5 and standard deviation 3/√12 ≈ 0.87; over 20000 samples the
    // mean varies by about 0.006, so 0.03 leaves ample room.
    assertEquals(3.5, mean(b.getArray()), 0.03);

    normalRandomVector1.setOutputSize(20000);
    normalRandomVector1.setMean(5);
    normalRandomVector1.setStandardDeviation(2);
    normalRandomVector1.setInputValue(0.1);
    double[] n = normalRandomVector1.getOutputVector().getArray();
    double m = mean(n), var = 0;
    // This is the population variance, divided by n.
    for (double v : n) var += (v - m) * (v - m) / n.length;
    // The standard error of the mean is 2/√20000 ≈ 0.014, inside the 0.05 tolerance.
    assertEquals(5, m, 0.05);
    assertEquals(2, Math.sqrt(var), 0.05);
  }

  @Test
  void arithmeticBlocksScaleSumWrapAndGaugeAChainOfSignals() {
    StrideVector strideVector1 = new StrideVector();
    VectorGain vectorGain1 = new VectorGain();
    SumVectorFunction sumVectorFunction1 = new SumVectorFunction();
    ReducePhaseFunction reducePhaseFunction1 = new ReducePhaseFunction();
    ScalingFunction scalingFunction1 = new ScalingFunction();
    GainFunction gainFunction1 = new GainFunction();
    SumFunction sumFunction1 = new SumFunction();
    vectorGain1.setGain(new DVector(1, 2, 3, 4, 5));
    // The scaling maps [-2, 2] onto [0, 100], that is 25 per unit.
    scalingFunction1.setXMin(-2);
    scalingFunction1.setXMax(2);
    scalingFunction1.setYMin(0);
    scalingFunction1.setYMax(100);
    // The stride feeds sum input 0 directly and input 1 through the gain, so the sum is x +
    // gain·x.
    strideVector1.addVectorListener(e -> sumVectorFunction1.setInputVector(0, e.getVector()));
    strideVector1.addVectorListener(e -> vectorGain1.setInputVector(e.getVector()));
    vectorGain1.addVectorListener(e -> sumVectorFunction1.setInputVector(1, e.getVector()));
    sumVectorFunction1.addVectorListener(e -> reducePhaseFunction1.setInputVector(e.getVector()));
    reducePhaseFunction1.addVectorListener(e -> scalingFunction1.setInputVector(e.getVector()));
    scalingFunction1.addVectorListener(e -> gainFunction1.setInputVector(e.getVector()));
    // The stride gives x = -2, -1, 0, 1, 2; times the gains this is -2, -2, 0, 4, 10, so the sums
    // are -4, -3, 0, 5, 12.
    strideVector1.setOutputSize(5);
    strideVector1.setMinVal(-2);
    strideVector1.setMaxVal(2);

    // x + gain*x = (-4, -3, 0, 5, 12), each time afresh
    assertArrayEquals(new double[] {-4, -3, 0, 5, 12}, sumVectorFunction1.getOutputVector().getArray(), 1e-12);
    // Each sum is moved by whole multiples of 2π into a window around 0: -4 + 2π ≈ 2.28, 5 - 2π ≈
    // -1.28, 12 - 4π ≈ -0.57.
    double[] phase = {-4 + 2 * Math.PI, -3, 0, 5 - 2 * Math.PI, 12 - 4 * Math.PI};
    // After this, 2.28 clamps to 100 and -3 clamps to 0, while 0 maps to 50. The asserted values
    // imply that the gain block doubles, giving 200, 0 and 100.
    assertArrayEquals(phase, reducePhaseFunction1.getOutputVector().getArray(), 1e-12);
    // the gauge saturates outside [-2, 2]
    assertArrayEquals(new double[] {200, 0, 100, 2 * 25 * (phase[3] + 2), 2 * 25 * (phase[4] + 2)},
        gainFunction1.getOutputVector().getArray(), 1e-12);
    // A maximum of 0 moves the window down, so π is reduced to -π.
    reducePhaseFunction1.setMax(0);
    reducePhaseFunction1.setInputValue(Math.PI);
    assertEquals(-Math.PI, reducePhaseFunction1.getOutputValue(), 1e-12);
    // On a logarithmic scale over 1..100, the input 10 lies halfway, giving 50.
    scalingFunction1.setLogarithmic(true);
    scalingFunction1.setXMin(1);
    scalingFunction1.setXMax(100);
    scalingFunction1.setInputValue(10);
    assertEquals(50, scalingFunction1.getOutputValue(), 1e-12);

    sumFunction1.setInputValues(0, 1.5);
    sumFunction1.setInputValues(1, -4);
    assertEquals(-2.5, sumFunction1.getOutputValue());
  }

  @Test
  void complexFieldIsCutAsRealImaginaryAbsoluteOrPhaseAndTheScreenRangeFollows() {
    ComplexToRealFunctionAdapter complexToRealFunctionAdapter1 = new ComplexToRealFunctionAdapter();
    ControlledLayeredScreen controlledLayeredScreen1 = new ControlledLayeredScreen();
    CutFunction cutFunction1 = new CutFunction();
    complexToRealFunctionAdapter1.setScreen(controlledLayeredScreen1);
    // Each adapter emission makes the cut resample the converted field.
    complexToRealFunctionAdapter1.addVectorListener(e -> cutFunction1.trigger());
    cutFunction1.setNPoints(3);
    cutFunction1.setScalarField(complexToRealFunctionAdapter1);
    // Along y = 0 the field is 3x + 4x·i. The cut samples it at x = -1, 0 and 1, giving real parts
    // -3, 0, 3, imaginary parts -4, 0, 4 and squared moduli 25, 0, 25.
    complexToRealFunctionAdapter1.setComplexFunction((x, y) -> new Complex(3 * x, 4 * x + y));
    cutFunction1.setY(0);

    assertArrayEquals(new double[] {-3, 0, 3}, cutFunction1.getYVector().getArray(), 1e-12);
    complexToRealFunctionAdapter1.setConversionType(ComplexToRealEnum.IMAG);
    assertArrayEquals(new double[] {-4, 0, 4}, cutFunction1.getYVector().getArray(), 1e-12);
    complexToRealFunctionAdapter1.setConversionType(ComplexToRealEnum.ABS2);
    assertArrayEquals(new double[] {25, 0, 25}, cutFunction1.getYVector().getArray(), 1e-12);
    assertEquals(2.0, controlledLayeredScreen1.getMaxY(), 1e-12);
    // The adapter also sets the screen's y range: setYMax(3) moves maxY from 2 to 10, and minY
    // stays 0 for the squared modulus.
    complexToRealFunctionAdapter1.setYMax(3);
    assertEquals(10.0, controlledLayeredScreen1.getMaxY(), 1e-12);
    assertEquals(0.0, controlledLayeredScreen1.getMinY());
    // Index 4 selects PHASE, the fifth conversion type.
    complexToRealFunctionAdapter1.setConversionTypeFromInt(4);
    // At x = -1 the value -3 - 4i lies in the third quadrant, so its phase is atan2(-4, -3).
    assertArrayEquals(new double[] {Math.atan2(-4, -3), 0, Math.atan2(4, 3)}, cutFunction1.getYVector().getArray(), 1e-12);
    assertEquals(-3.16, controlledLayeredScreen1.getMinY());
  }

  @Test
  void routingCollectsSplitsMergesAndSwitchesVectors() {
    Multiplexer multiplexer1 = new Multiplexer();
    Demultiplexer demultiplexer1 = new Demultiplexer();
    MergeFunction mergeFunction1 = new MergeFunction();
    VectorSwitch vectorSwitch1 = new VectorSwitch();
    multiplexer1.setInputLength(4);
    demultiplexer1.setInputLength(4);
    List<DVector> out = new ArrayList<>();
    multiplexer1.addVectorListener(e -> demultiplexer1.setInputVector(e.getVector()));
    demultiplexer1.addVectorListener(e -> out.add(e.getVector()));
    // In collecting mode, slot 0 and then slots 1 and 2, filled from a two-element vector, are not
    // enough; all 4 slots must be set before anything is emitted.
    multiplexer1.setInputValues(0, 1.5);
    multiplexer1.setInputValueFromVector(1, new DVector(2, 3));
    assertTrue(out.isEmpty());
    // Slot 3 completes the set, and the collected vector is emitted.
    multiplexer1.setInputValues(3, 4);
    assertEquals("[1.5,2.0,3.0,4.0]", out.get(0).toString());
    assertEquals(3.0, demultiplexer1.singleOutputValue(2));
    // After an emission, collection starts again, so a single new slot 0 value emits nothing.
    multiplexer1.setInputValues(0, 9);
    assertEquals(1, out.size());
    // Without collecting, every input emits at once, together with the values kept from before: 9,
    // 8, 3, 4.
    multiplexer1.setCollectInput(false);
    multiplexer1.setInputValues(1, 8);
    assertEquals("[9.0,8.0,3.0,4.0]", out.get(1).toString());

    // merge waits for both vectors, then takes elements by the cyclic flags
    DVector[] merged = new DVector[1];
    mergeFunction1.addVectorListener(e -> merged[0] = e.getVector());
    mergeFunction1.addVectorListener(e -> vectorSwitch1.setInputVector(1, e.getVector()));
    // The flags repeat over the elements: first, second, first, second, first.
    mergeFunction1.setUseFirstVector(new boolean[] {true, false});
    mergeFunction1.setFirstVector(new DVector(1, 2, 3, 4, 5));
    // Nothing is emitted until both vectors have arrived.
    assertNull(merged[0]);
    mergeFunction1.setSecondVector(new DVector(-1, -2, -3, -4, -5));
    assertEquals("[1.0,-2.0,3.0,-4.0,5.0]", merged[0].toString());
    // Flags from a DVector treat nonzero as true, so 0, 1, 1 repeats to pick second, first, first,
    // second, first, and the merge is redone with the vectors it holds.
    mergeFunction1.setUseFirstVectorFromDVector(new DVector(0, 1, 1));
    assertEquals("[-1.0,2.0,3.0,-4.0,5.0]", mergeFunction1.getOutputVector().toString());

    vectorSwitch1.setInputVector(0, new DVector(7, 7));
    vectorSwitch1.setSelectedInput(1);
    // The switch passes on the selected vector itself, not a copy.
    assertSame(merged[0], vectorSwitch1.getOutputVector());
    vectorSwitch1.setSelectedInput(0);
    assertEquals("[7.0,7.0]", vectorSwitch1.getOutputVector().toString());
  }
}
