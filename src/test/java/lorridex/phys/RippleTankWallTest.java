/*
 * Tests that a rectangular wall marks the tank grid cell by cell and blocks waves from a point
 * source. The amplitude summed behind it is compared with the wall closed, gapped and removed.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.math.DVector;

class RippleTankWallTest {

  /** restarts the tank, runs it and returns the summed |amplitude| on the visible right of x = 0.3 */
  static double behind(RippleTank tank) {
    // Restart clears the previous run, so each call starts from a still tank.
    tank.restart();
    for (int k = 0; k < 250; k++) tank.nextStep();
    double sum = 0;
    double[][] g = tank.getGrid();
    // Rows 20..119 are the visible ones, matching the 100 rows counted for the wall.
    for (int j = 20; j < 120; j++)
      for (int i = tank.getIndexForX(0.3); i < 120; i++) sum += Math.abs(g[j][i]);
    return sum;
  }

  @Test
  void rectangularWallShapesTheTankGrid() {
    RippleTank tank = new RippleTank();
    PointWaveSource src = new PointWaveSource();
    src.setInitialPosition(new DVector(-0.5, 0));
    src.setFrequency(2);
    tank.addSource(src);
    RectangularWall wall = new RectangularWall();
    // The corners are given with x swapped, yet the grid still covers -0.1..0.1.
    wall.setLowerLeftCorner(new DVector(0.1, -3));
    wall.setUpperRightCorner(new DVector(-0.1, 3));
    tank.setWall(wall);

    // a full-height barrier, cut to the visible rows
    double[][] w = wall.getGrid();
    int i1 = tank.getIndexForX(-0.1), i2 = tank.getIndexForX(0.1), ones = 0;
    for (double[] row : w) for (double c : row) if (c == 1) ones++;
    assertEquals((i2 - i1 + 1) * 100, ones);
    assertEquals(1, w[20][i1]);
    assertEquals(0, w[19][i1]);
    assertEquals(0, w[70][i2 + 1]);

    double blocked = behind(tank);
    // Inside the wall the amplitude stays 0.
    assertEquals(0, tank.getGrid()[70][(i1 + i2) / 2]);
    // opening a gap in the live wall lets the wave through
    wall.setLowerLeftCorner(new DVector(0.1, 0.3));
    double gap = behind(tank);
    tank.setWall(null);
    double open = behind(tank);
    assertTrue(blocked < 0.05 * gap, blocked + " vs " + gap);
    assertTrue(gap < open, gap + " vs " + open);
  }
}
