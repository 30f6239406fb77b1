package lorridex.examples;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.event.NextStepEvent;

class PendulumExampleTest {

  @Test
  void timerStepsSwingThePendulumRewindRestoresItAndTheSliderSetsTheLength() {
    PendulumExample example = new PendulumExample();
    assertEquals(1.0, example.pendulumView1.getModel().get(0));
    for (int i = 1; i <= 3; i++)
      example.timer1.fireNextStepEvent(new NextStepEvent(example.timer1, 0.1 * i));
    double angle = example.pendulumView1.getModel().get(0);
    // small-angle estimate for phi0 = 1 rad, l = 1 m at t = 0.3 s: well below 1
    assertTrue(angle < 0.7 && angle > 0.5, "angle " + angle);

    example.timer1.restart();
    assertEquals(1.0, example.pendulumView1.getModel().get(0), 1e-12);
    assertEquals(1.0, example.mathPendulum1.getAngle(), 1e-12);

    example.textSlider1.setValue(0.5);
    assertEquals(0.5, example.mathPendulum1.getL());
    assertEquals(0.5, example.pendulumView1.getLength());

  }
}
