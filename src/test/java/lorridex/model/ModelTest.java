package lorridex.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.editors.BoundedRealModelEditor;
import lorridex.event.TriggerEvent;
import lorridex.math.DVector;
import lorridex.phys.LightRay;

class ModelTest {

  @Test
  void pointVectorGrowsKeepsCopiesApartAndStartsWithoutActivePoint() {
    assertTrue(new Point2dVector().getActivePoint() < 0);
    LightRay ray = new LightRay(0, 0, 0);
    ray.addPoint(1, 2);
    Point2dVector shown = ray.getPoints().copy();
    shown.addPoint(5, 6);
    assertEquals(2, ray.getNPoints());
    assertEquals("[1.0,2.0]", ray.getLastPoint().toString());
    assertEquals("[0.0,1.0,5.0]", shown.getXCoords().toString());
    assertEquals("[0.0,2.0,6.0]", shown.getYCoords().toString());
    Point2dVector p = new Point2dVector(new double[] {1, 2}, new double[] {3, 4});
    p.setPoint(1, new DVector(7, 8));
    assertEquals("[7.0,8.0]", p.getPoint(1).toString());
    assertEquals("[1.0,3.0]", new Point2dVector(p.getXCoords(), p.getYCoords()).getPoint(0).toString());
  }

  @Test
  void boundedModelKeepsMinValueMaxOrderAndChangesInPlace() {
    BoundedRealModel m = new BoundedRealModel(5, 50, 500);
    BoundedRealModelEditor ed = new BoundedRealModelEditor();
    ed.setValue(m);
    assertEquals("[5.0,50.0,500.0]", ed.getAsText());
    m.setMinimum(-1);
    m.setMaximum(1);
    m.setValue(0.5);
    assertEquals("[-1.0,0.5,1.0]", ed.getAsText());
  }

  @Test
  void indexRangeSizeMatchesItsStepsAndAddShiftsACopy() {
    for (IndexRange r : new IndexRange[] {new IndexRange(2, 4, 15), new IndexRange(3, 2, 16),
        new IndexRange(9, -3, 1), new IndexRange(2, 7)}) {
      int n = 0;
      for (int i = r.getStart(); r.getStride() > 0 ? i <= r.getEnd() : i >= r.getEnd(); i += r.getStride()) n++;
      assertEquals(n, r.getSize());
    }
    IndexRange r = new IndexRange(2, 4, 15), s = r.add(2);
    assertEquals(List.of(2, 4, 15, 4, 4, 17), List.of(r.getStart(), r.getStride(), r.getEnd(), s.getStart(), s.getStride(), s.getEnd()));
  }

  @Test
  void stateCountsCoverThreeStatesAndRestartClears() {
    StateVector v = new StateVector();
    v.setNumberOfElements(4);
    v.setState(1, 2);
    v.setState(3, 2);
    assertArrayEquals(new int[] {2, 0, 2}, v.getStateCounts());
    v.restart();
    assertArrayEquals(new int[] {4, 0, 0}, v.getStateCounts());
  }

  @Test
  void vectorFieldSendsNormAndVectorAndLeavesOverriddenSettersAlone() {
    VectorField f = new VectorField() {
      public DVector getVectorValue(DVector pos) { return pos.times(2); }
      public void setSpaceDimension(int d) { throw new IllegalStateException(); }
    };
    assertEquals(2, f.getSpaceDimension());
    List<Object> got = new ArrayList<>();
    f.addVectorListener(e -> got.add(e.getVector().toString()));
    f.addTriggerListener(e -> got.add(e.getClass()));
    f.sendScalarValue(new DVector(3, 4));
    f.sendVectorValue(new DVector(1, 0));
    f.trigger();
    assertEquals(List.of("[10.0]", "[2.0,0.0]", TriggerEvent.class), got);
    assertEquals(10.0, f.getLastScalarValue());
    assertEquals(10.0, f.getScalarValue(3, 4));
    assertEquals("[1.0,0.0]", f.getLastPosition().toString());
  }
}
