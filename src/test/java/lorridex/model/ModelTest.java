/*
 * Checks, through an anonymous VectorField, that the base class sets a default space dimension of
 * 2 and sends scalar values, vector values and triggers to listeners in call order. It also checks
 * that the scalar value is the norm of the vector value.
 */
package lorridex.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.event.TriggerEvent;
import lorridex.math.DVector;

class ModelTest {

  @Test
  void vectorFieldSendsNormAndVectorAndLeavesOverriddenSettersAlone() {
    VectorField f = new VectorField() {
      public DVector getVectorValue(DVector pos) { return pos.times(2); }
      // The throwing setter shows that the default dimension of 2 is set without calling the
      // overridable setter.
      public void setSpaceDimension(int d) { throw new IllegalStateException(); }
    };
    assertEquals(2, f.getSpaceDimension());
    List<Object> got = new ArrayList<>();
    f.addVectorListener(e -> got.add(e.getVector().toString()));
    f.addTriggerListener(e -> got.add(e.getClass()));
    // The vector value 2 * (3,4) = (6,8) is sent as its norm, the one-element vector [10].
    f.sendScalarValue(new DVector(3, 4));
    f.sendVectorValue(new DVector(1, 0));
    f.trigger();
    // Events arrive in the order the three calls were made.
    assertEquals(List.of("[10.0]", "[2.0,0.0]", TriggerEvent.class), got);
    // getScalarValue(x, y) is the norm of (6,8) again.
    assertEquals(10.0, f.getScalarValue(3, 4));
  }
}
