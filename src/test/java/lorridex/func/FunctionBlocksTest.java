/*
 * Unit checks of three function blocks, driven directly by setters. Outputs are captured through
 * vector listeners or read back from the block.
 */
package lorridex.func;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.math.DVector;

class FunctionBlocksTest {

  @Test
  void cart2PolarInvertsPolar2Cart() {
    Polar2CartFunction p2c = new Polar2CartFunction();
    Cart2PolarFunction c2p = new Cart2PolarFunction();
    // Each vector p2c sends goes straight into c2p, so every setPhi passes through both
    // conversions.
    p2c.addVectorListener(e -> c2p.setInputVector(e.getVector()));
    p2c.setR(2.5);
    // The angles cover all four quadrants and lie within -π..π, so the recovered phase equals the
    // input angle.
    for (double phi : new double[] {0.3, 2.0, -2.5, -0.7}) {
      p2c.setPhi(phi);
      assertEquals(2.5, c2p.getR(), 1e-12);
      assertEquals(phi, c2p.getPhi(), 1e-12);
    }
    c2p.setX(0);
    c2p.setY(-2);
    // The point (0, -2) gives r = 2 and phase -π/2.
    assertEquals(2.0, c2p.getR(), 1e-15);
    assertEquals(-Math.PI / 2, c2p.getPhi(), 1e-15);
  }

  @Test
  void selectorPicksIndexedComponents() {
    Selector s = new Selector();
    List<DVector> out = new ArrayList<>();
    s.addVectorListener(e -> out.add(e.getVector()));
    s.setInputLength(4);
    // Index 7 lies beyond the input length 4 and gives NaN; repeated indices copy the same
    // component twice.
    s.setIndex(new int[] {3, 0, 3, 7});
    s.setInputVector(new DVector(10, 20, 30, 40));
    assertEquals("[40.0,10.0,40.0,NaN]", out.get(out.size() - 1).toString());
    // Only component 3 changes, and it appears at both output positions 0 and 2.
    s.singleInputValue(3, 5);
    assertEquals("[5.0,10.0,5.0,NaN]", out.get(out.size() - 1).toString());
  }

  @Test
  void squareFunctionSamplesAtTheInputLength() {
    SquareFunction f = new SquareFunction();
    f.setPeriod(4);
    f.setInputVector(new DVector(0, 1, 2, 3, 4, -1));
    // With period 4, inputs 0 and 1 give +1, 2 and 3 give -1, 4 starts the next period, and -1
    // falls in the negative half of the previous one.
    assertEquals("[1.0,1.0,-1.0,-1.0,1.0,-1.0]", f.getOutputVector().toString());
    f.setParameter(1.25);
    f.setInputVector(new DVector(0, 1, 2, 3));
    // With parameter 1.25, only t = 0 stays at +1 among the four samples.
    assertEquals("[1.0,-1.0,-1.0,-1.0]", f.getOutputVector().toString());
  }

}
