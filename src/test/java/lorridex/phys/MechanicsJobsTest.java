/*
 * Drives mechanics models forward by calling setTime for each time point, and checks each state
 * against a closed-form solution, an energy invariant or a momentum balance. Listeners pass every
 * new output vector into a view or another bean, so the views' models always hold the last
 * computed state. Drive functions are given their time before the model is stepped, and some beans
 * hold the model itself so they can read its matrices or state. The views are then painted with
 * the ViewImages helpers and probed at world points for drawn pixels.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;
import static lorridex.views.ViewImages.has;
import static lorridex.views.ViewImages.paint;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.func.EigenVectorFunction;
import lorridex.func.HarmonicFunction;
import lorridex.inout.XYScope;
import lorridex.math.DVector;
import lorridex.views.DuffingView;
import lorridex.views.PendulumView;
import lorridex.views.SingleMassView;
import lorridex.views.SpringView;

/** Jobs J20-J24: mechanics models driven step by step and shown by their views. */
class MechanicsJobsTest {

  @Test
  void drivenPendulumSettlesToTheLinearResponseAndItsViewShowsAngleAndForce() {
    MathPendulum mathPendulum1 = new MathPendulum();
    HarmonicFunction harmonicFunction1 = new HarmonicFunction();
    PendulumView pendulumView1 = new PendulumView();
    // Torque amplitude 0.02 at W = 2 on a pendulum with g = 9 and damping b = 1, started at angle
    // 0.
    harmonicFunction1.setAmplitude(0.02);
    harmonicFunction1.setOmega(2);
    mathPendulum1.setExternalTorqueFunction(harmonicFunction1);
    mathPendulum1.setG(9);
    mathPendulum1.setB(1);
    mathPendulum1.setPhi0(0);
    mathPendulum1.setAbsoluteTolerance(1e-12);
    pendulumView1.setShowArrow(true);
    pendulumView1.setArrowScale(20);
    mathPendulum1.addVectorListener(e -> pendulumView1.setAngle(e.getVector().get(0)));
    harmonicFunction1.addVectorListener(e -> pendulumView1.setForce(e.getVector().get(0)));
    // phi = A cos(W t - d) / (m l^2 |w0^2 - W^2 + i W b/m|) once the start has died away
    double amp = 0.02 / Math.hypot(9 - 4, 2), delay = Math.atan2(2, 9 - 4);
    // 600 steps of 0.1 reach t = 60; only t > 40 is checked, by which the free motion, decaying
    // like exp(-t/2), is about 2e-9 of its start.
    for (int i = 1; i <= 600; i++) {
      double t = 0.1 * i;
      harmonicFunction1.setInputValue(t);
      mathPendulum1.setTime(t);
      if (t > 40) assertEquals(amp * Math.cos(2 * t - delay), pendulumView1.getModel().get(0), 2e-7);
    }
    // torque 0.02 cos 120 > 0: the arrow points from the bob at (0, -0.6) along +x
    BufferedImage img = paint(pendulumView1);
    // A pixel halfway down the nearly vertical rod is set.
    assertTrue(has(img, 0, -0.3, null));
    // Red 0.2 to the right of the bob is the force arrow; nothing is drawn 0.2 to the left.
    assertTrue(has(img, 0.2, -0.6, Color.RED));
    assertFalse(has(img, -0.2, -0.6, null));
  }

  @Test
  void pointMassesMoveUnderUserWrittenForcesWithNamedParameters() {
    Generic1DMassPoint generic1DMassPoint1 = new Generic1DMassPoint();
    SingleMassView singleMassView1 = new SingleMassView();
    generic1DMassPoint1.setAbsoluteTolerance(1e-10);
    generic1DMassPoint1.setParameterName(new String[] {"k", "b"});
    // k = 8, b = 0 and mass 2 give w = sqrt(8/2) = 2, so from x0 = 0.5 at rest x = 0.5 cos 2t.
    generic1DMassPoint1.setParameter(new DVector(8, 0));
    generic1DMassPoint1.setFunction("-k*x - b*v");
    generic1DMassPoint1.setMass(2);
    generic1DMassPoint1.setX0(0.5);
    generic1DMassPoint1.addVectorListener(e -> singleMassView1.setXPosition(e.getVector().get(0)));
    for (double t : new double[] {0.5, 1.7, 3}) {
      generic1DMassPoint1.setTime(t);
      assertEquals(0.5 * Math.cos(2 * t), singleMassView1.getModel().get(0), 1e-8);
    }
    // b = 2 sqrt(k m): critically damped, x = x0 (1 + 2t) exp(-2t)
    generic1DMassPoint1.setParameter(1, 8);
    generic1DMassPoint1.restart();
    generic1DMassPoint1.setTime(1.5);
    assertEquals(0.5 * 4 * Math.exp(-3), singleMassView1.getModel().get(0), 1e-8);

    // attracted to the origin by k/r^2 from r = 0.5 at the circular speed: a circular orbit
    Generic2DMassPoint generic2DMassPoint1 = new Generic2DMassPoint();
    SingleMassView singleMassView2 = new SingleMassView();
    singleMassView2.setMassWidth(0.2);
    singleMassView2.setMassHeight(0.2);
    generic2DMassPoint1.setAbsoluteTolerance(1e-10);
    generic2DMassPoint1.setParameterName(new String[] {"k"});
    generic2DMassPoint1.setParameter(new DVector(1.0));
    // The force carries a factor m, so the acceleration -k r / |r|^3 does not depend on the mass.
    generic2DMassPoint1.setFunctionX("-k*m*x/(x^2+y^2)^1.5");
    generic2DMassPoint1.setFunctionY("-k*m*y/(x^2+y^2)^1.5");
    generic2DMassPoint1.setX0(new DVector(0.5, 0));
    // Circular speed sqrt(k / r) = sqrt(2) at r = 0.5, along +y, so the orbit runs anticlockwise.
    generic2DMassPoint1.setV0(new DVector(0, Math.sqrt(2)));
    generic2DMassPoint1.addVectorListener(e -> singleMassView2.setPosition(generic2DMassPoint1.getPosition()));
    // Period 2 pi r^1.5, about 2.221; a further quarter period moves the mass from (0.5, 0) to (0,
    // 0.5).
    double period = 2 * Math.PI * Math.pow(0.5, 1.5);
    generic2DMassPoint1.setTime(period);
    assertArrayEquals(new double[] {0.5, 0}, singleMassView2.getModel().getArray(), 1e-7);
    generic2DMassPoint1.setTime(1.25 * period);
    assertArrayEquals(new double[] {0, 0.5}, singleMassView2.getModel().getArray(), 1e-7);
    BufferedImage img = paint(singleMassView2);
    // The 0.2 by 0.2 mass is drawn at its current point and no longer at its start.
    assertTrue(has(img, 0, 0.5, null));
    assertFalse(has(img, 0.5, 0, null));
  }

  @Test
  void springDrivenAtResonanceGrowsLinearlyAndItsViewHangsTheMassThere() {
    DrivenSpring drivenSpring1 = new DrivenSpring();
    HarmonicFunction harmonicFunction1 = new HarmonicFunction();
    SpringView springView1 = new SpringView();
    harmonicFunction1.setAmplitude(0.5);
    harmonicFunction1.setOmega(2);
    // c = 4 with the solution's unit mass gives w = 2, equal to the drive's omega, so the drive is
    // at resonance.
    drivenSpring1.setC(4);
    drivenSpring1.setG(0.4);
    drivenSpring1.setAbsoluteTolerance(1e-10);
    drivenSpring1.setExternalForceFunction(harmonicFunction1);
    drivenSpring1.addVectorListener(e -> springView1.setModel(e.getVector()));
    double x = 0;
    for (int i = 1; i <= 60; i++) {
      double t = 0.1 * i;
      drivenSpring1.setTime(t);
      // x = g/w^2 (1 - cos wt) + F/(2 m w) t sin wt
      x = 0.1 * (1 - Math.cos(2 * t)) + t * Math.sin(2 * t) / 8;
      assertEquals(x, springView1.getModel().get(0), 1e-8);
    }
    // At t = 6, cos 12 is about 0.844 and sin 12 about -0.537, so x is about 0.016 - 0.402 =
    // -0.387.
    assertTrue(x < -0.35);
    BufferedImage img = paint(springView1);
    // The view draws displacement x at height -x, so the mass shows at about +0.39 and nothing at
    // -0.39.
    assertTrue(has(img, 0, -x, null));
    assertFalse(has(img, 0, x, null));
  }

  @Test
  void duffingBarStaysInOneWellBelowTheBarrierAndCrossesBetweenThemAboveIt() {
    DuffingOscillator duffingOscillator1 = new DuffingOscillator();
    DuffingView duffingView1 = new DuffingView();
    XYScope xYScope1 = new XYScope();
    // lambda 0 and mu -1 give the double well whose energy the comment below states.
    duffingOscillator1.setLambda(0);
    duffingOscillator1.setMu(-1);
    duffingOscillator1.setAbsoluteTolerance(1e-10);
    xYScope1.setMinX(-2);
    xYScope1.setMaxX(2);
    xYScope1.setMinY(-2);
    xYScope1.setMaxY(2);
    // 1000 stored points hold all 400 steps of a run; restart empties the scope before each start
    // value.
    xYScope1.setBufferSize(1000);
    duffingOscillator1.addVectorListener(e -> xYScope1.setInputVector(e.getVector()));
    duffingOscillator1.addVectorListener(e -> duffingView1.setDisplacement(e.getVector().get(0)));
    // E = v^2/2 - x^2/2 + x^4/4; the barrier at x = 0 has E = 0
    for (double x0 : new double[] {1.2, 1.5}) {
      xYScope1.restart();
      duffingOscillator1.setX0(x0);
      // x0 = 1.2 gives E = -0.72 + 0.5184 = -0.2016, below the barrier; x0 = 1.5 gives E = -1.125
      // + 1.2656 = 0.1406, above it.
      double e0 = -x0 * x0 / 2 + Math.pow(x0, 4) / 4;
      for (int i = 1; i <= 400; i++) {
        // 400 steps of 0.05 reach t = 20; the energy must stay at its start value within 1e-7.
        duffingOscillator1.setTime(0.05 * i);
        double x = duffingOscillator1.getX(), v = duffingOscillator1.getV();
        assertEquals(e0, v * v / 2 - x * x / 2 + Math.pow(x, 4) / 4, 1e-7);
      }
      xYScope1.setSize(300, 300);
      xYScope1.doLayout();
      BufferedImage img = paint(xYScope1);
      // Component 0 is taken as the plot area; green pixels are counted on each side of its
      // centre, skipping a band two pixels wide each side of x = 0.
      Rectangle r = xYScope1.getComponent(0).getBounds();
      int[] side = new int[2];
      for (int i = r.x; i < r.x + r.width; i++)
        for (int j = r.y; j < r.y + r.height; j++)
          if (img.getRGB(i, j) == Color.GREEN.getRGB() && Math.abs(i - r.x - r.width / 2) > 2)
            side[i < r.x + r.width / 2 ? 0 : 1]++;
      assertTrue(side[1] > 0);
      // The trace reaches x < 0 exactly when the energy is above the barrier.
      assertEquals(e0 > 0, side[0] > 0, "x0 = " + x0);
    }
    // After the x0 = 1.5 run the view marks a point at 0.3 times the last displacement, height
    // -0.9.
    assertTrue(has(paint(duffingView1), 0.3 * duffingOscillator1.getX(), -0.9, null));
  }

  @Test
  void chainStartedInAModeShapeKeepsItAndSwingsAtTheModeFrequency() {
    LinearChainOscillator linearChainOscillator1 = new LinearChainOscillator();
    EigenVectorFunction eigenVectorFunction1 = new EigenVectorFunction();
    linearChainOscillator1.setAbsoluteTolerance(1e-10);
    // Whenever the chain triggers, its stiffness and mass matrices go to the eigenvector function,
    // whose output becomes the chain's start displacements; setting the masses sets this loop off.
    linearChainOscillator1.addTriggerListener(
        e -> eigenVectorFunction1.setMatrices(linearChainOscillator1.getC(), linearChainOscillator1.getM()));
    eigenVectorFunction1.addVectorListener(e -> linearChainOscillator1.setX0(e.getVector()));
    linearChainOscillator1.setMasses(new DVector(1, 2, 1));
    // Index 2 of three modes is the top one, with w^2 = (3 + sqrt 5) / 2, about 2.618, so b / a is
    // about -0.618.
    eigenVectorFunction1.setIndex(2);
    // masses 1, 2, 1 and unit springs: the top mode (a, b, a) has w^2 = (3 + sqrt 5)/2, b/a = 2 - w^2
    double w2 = (3 + Math.sqrt(5)) / 2;
    // The chosen mode shape has norm 1 and equal outer entries.
    DVector shape = linearChainOscillator1.getX0();
    assertEquals(1, shape.norm(), 1e-12);
    assertEquals(shape.get(0), shape.get(2), 1e-12);
    assertEquals(2 - w2, shape.get(1) / shape.get(0), 1e-12);
    // Started at rest in a mode shape, the chain keeps that shape scaled by cos(w t).
    for (double t : new double[] {0.4, 2.9, 7}) {
      linearChainOscillator1.setTime(t);
      assertArrayEquals(shape.times(Math.cos(Math.sqrt(w2) * t)).getArray(),
          linearChainOscillator1.getDisplacements().getArray(), 1e-7);
    }
    // a single mass between its two springs: w^2 = (c0 + c1)/m
    eigenVectorFunction1.setIndex(0);
    // One mass of 2 between two unit springs has w^2 = 2 / 2 = 1, so the displacement is x0 cos 3;
    // the normed shape is +1 or -1.
    linearChainOscillator1.setMasses(new DVector(2.0));
    linearChainOscillator1.setTime(3);
    assertEquals(1, Math.abs(linearChainOscillator1.getX0().get(0)), 1e-12);
    assertEquals(linearChainOscillator1.getX0().get(0) * Math.cos(3), linearChainOscillator1.getDisplacements().get(0), 1e-7);
  }

  @Test
  void chainDrivenFromItsBaseSettlesIntoTheDriveAndTheBaseTakesUpItsMomentum() {
    LinearChainOscillator linearChainOscillator1 = new LinearChainOscillator();
    HarmonicBaseExcitation harmonicBaseExcitation1 = new HarmonicBaseExcitation();
    BasementForce basementForce1 = new BasementForce();
    linearChainOscillator1.setMasses(new DVector(1, 1));
    // The last spring and damper are zero, so the far end of the chain is free.
    linearChainOscillator1.setSpringStiffnesses(new DVector(4, 2, 0));
    linearChainOscillator1.setDamperCoefficients(new DVector(2, 2, 0));
    linearChainOscillator1.setAbsoluteTolerance(1e-10);
    harmonicBaseExcitation1.setOutputLength(2);
    harmonicBaseExcitation1.setSystem(linearChainOscillator1);
    harmonicBaseExcitation1.setAmplitude(0.1);
    harmonicBaseExcitation1.setOmega(1.5);
    harmonicBaseExcitation1.setPhase(0.3);
    linearChainOscillator1.setExternalForceFunction(harmonicBaseExcitation1);
    basementForce1.setSystem(linearChainOscillator1);
    basementForce1.setExciter(harmonicBaseExcitation1);
    // Each chain state reaches the base force bean, which reads the chain and the exciter it
    // holds.
    linearChainOscillator1.addVectorListener(e -> basementForce1.setInputVector(e.getVector()));
    for (int i = 1; i <= 600; i++) {
      double t = 0.1 * i;
      // The base is moved to t before the chain steps to t.
      harmonicBaseExcitation1.setTime(t);
      linearChainOscillator1.setTime(t);
      // free far end: the base force is all that changes the chain's momentum
      DVector a = linearChainOscillator1.getAccelerations();
      assertEquals(-basementForce1.getOutputValue(), a.get(0) + a.get(1), 1e-9);
    }
    DVector x = linearChainOscillator1.getDisplacements();
    assertTrue(x.norm() > 0.05);
    // After 60 time units the start-up has died away, so one drive period 2 pi / 1.5 later the
    // displacements repeat within 1e-6.
    linearChainOscillator1.setTime(60 + 2 * Math.PI / 1.5);
    assertArrayEquals(x.getArray(), linearChainOscillator1.getDisplacements().getArray(), 1e-6);
    // with no first spring the damper alone passes the base motion on
    linearChainOscillator1.setSpringStiffnesses(new DVector(0, 2, 0));
    harmonicBaseExcitation1.setTime(1);
    // With no first spring, the force on the first mass from the base is damper coefficient 2
    // times the base velocity.
    assertEquals(2 * harmonicBaseExcitation1.getBasementVelocity(), harmonicBaseExcitation1.computeFunction(1).get(0), 1e-12);
  }
}
