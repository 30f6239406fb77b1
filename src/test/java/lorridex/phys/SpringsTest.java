/*
 * Tests energy conservation in undamped coupled springs and its loss once damping is added. Also
 * checks a spring under a constant load plus gravity, and the text round trip of the
 * state-variable editor.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import lorridex.editors.ThermodynamicStateVariableTypeEditor;
import lorridex.math.DVector;
import lorridex.math.Matrix;

class SpringsTest {

  /** kinetic plus potential energy of a state [x; v] */
  static double energy(GenericCoupledSprings s) {
    DVector x = s.getDisplacements(), v = s.getVelocities();
    // Computes v^T M v / 2 + x^T C x / 2.
    return 0.5 * (v.times(s.getM()).times(v) + x.times(s.getC()).times(x));
  }

  @Test
  void coupledSpringsConserveEnergyWithoutDamping() {
    CoupledSprings s = new CoupledSprings();
    s.setAbsoluteTolerance(1e-10);
    s.setM(new Matrix(new double[] {2, 0, 0, 1}, 2));
    s.setC(new Matrix(new double[] {3, -1, -1, 2}, 2));
    s.setB(new Matrix(2, 2));
    s.setX0(new DVector(1, 0));
    s.setV0(new DVector(0, 0.5));
    s.restart();
    // The output holds both displacements and both velocities.
    assertEquals(4, s.getOutputVector().getDimension());
    double e0 = energy(s);
    // v^T M v = 1 * 0.25 and x^T C x = 3, giving 1.625.
    assertEquals(0.5 * (0.25 + 3), e0, 1e-12);
    for (int i = 1; i <= 40; i++) {
      s.setTime(0.5 * i);
      assertEquals(e0, energy(s), 1e-6);
    }
    s.setB(new Matrix(new double[] {0.2, 0, 0, 0.2}, 2));
    s.setTime(30);
    assertTrue(energy(s) < 0.5 * e0);
  }

  @Test
  void drivenSpringOscillatesAboutItsLoadedEquilibrium() {
    DrivenSpring s = new DrivenSpring();
    s.setAbsoluteTolerance(1e-10);
    s.setM(2);
    s.setC(8);
    s.setG(10);
    s.setExternalForceFunction(t -> 4.0);
    s.restart();
    // x(t) = (m g + F)/c (1 - cos(w t)) with w = sqrt(c/m) = 2
    for (double t : new double[] {0.4, 1.3, 5.0}) {
      s.setTime(t);
      // (2 * 10 + 4) / 8 = 3 and w = sqrt(8 / 2) = 2.
      assertEquals(3 * (1 - Math.cos(2 * t)), s.getOutputVector().get(0), 1e-6);
    }
  }

  @Test
  void stateVariableTextRoundTripsThroughItsEditor() {
    ThermodynamicStateVariableTypeEditor ed = new ThermodynamicStateVariableTypeEditor();
    for (String tag : ed.getTags()) {
      ed.setAsText(tag);
      assertEquals(tag, ed.getAsText());
      assertSame(ed.getValue(), ThermodynamicStateVariable.createFromString(
          ed.getJavaInitializationString().replaceAll(".*\\(\"|\"\\)", "")));
    }
    // The tags map onto three distinct state variables.
    assertEquals(3, Arrays.stream(ed.getTags()).map(ThermodynamicStateVariable::createFromString).distinct().count());
  }
}
