/*
 * Drives the temperature field of a layered wall and the electrostatic fields through cuts, views
 * and painted screens. The checks are a single heat flux from the series resistances, a linear
 * profile in each layer, and grey levels on the grid view. Arrow direction and length must follow
 * the charge's sign and the vector scale, point charges must obey Coulomb's law with E = -grad V
 * by central differences, and a close charge pair seen 100 spacings away must match the asymptotic
 * dipole field and potential.
 */
package lorridex.phys;

import static org.junit.jupiter.api.Assertions.*;
import static lorridex.views.ViewImages.inked;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.func.CutFunction;
import lorridex.inout.LayeredScreen;
import lorridex.math.DVector;
import lorridex.model.Point2dVector;
import lorridex.model.VectorField;
import lorridex.views.GridView;
import lorridex.views.VectorFieldView;
import lorridex.views.ViewImages;

class FieldJobsTest {

  /**
   * Coulomb's constant 1/(4 pi epsilon0) in N m^2 / C^2.
   */
  static final double K = 8.987551787997911e9;

  /** Sample of the cut nearest to x. */
  static double at(CutFunction cut, double x) {
    DVector xs = cut.getXVector();
    int n = xs.getDimension() - 1;
    // Assumes evenly spaced x: with -0.1..0.4 and 501 points (n = 500), x = -0.05 maps to index
    // 0.05 / 0.5 * 500 = 50.
    return cut.getYVector().get((int) Math.round((x - xs.get(0)) / (xs.get(n) - xs.get(0)) * n));
  }

  @Test
  void layeredWallHasALinearProfileInEachLayerAndOneHeatFlux() {
    LayeredTemperatureField layeredTemperatureField1 = new LayeredTemperatureField();
    CutFunction cutFunction1 = new CutFunction();
    GridView gridView1 = new GridView();
    layeredTemperatureField1.setD2(0.08);
    layeredTemperatureField1.setLambda2(0.04);
    cutFunction1.setXMin(-0.1);
    cutFunction1.setXMax(0.4);
    // 501 points over 0.5 give a spacing of 0.001.
    cutFunction1.setNPoints(501);
    cutFunction1.setScalarField(layeredTemperatureField1);
    gridView1.setMinVal(250);
    gridView1.setMaxVal(300);
    LayeredScreen screen = ViewImages.screen(gridView1);
    layeredTemperatureField1.addTriggerListener(e -> cutFunction1.trigger());
    layeredTemperatureField1.addTriggerListener(e -> gridView1.setModel(layeredTemperatureField1));
    // Set after the listeners are added, so the changes reach the cut and the view.
    layeredTemperatureField1.setT0(295);
    layeredTemperatureField1.setT3(255);

    // layers 0.1, 0.08, 0.1 with conductivities 0.6, 0.04, 0.6 in series
    double q = 40 / (0.1 / 0.6 + 0.08 / 0.04 + 0.1 / 0.6);
    assertEquals(q, layeredTemperatureField1.getPhi(), 1e-9);
    // The wall spans 0 to 0.28, so -0.05 and 0.35 lie in the flat regions at T0 and T3.
    assertEquals(295, at(cutFunction1, -0.05), 1e-9);
    assertEquals(255, at(cutFunction1, 0.35), 1e-9);
    // inside each layer T falls linearly with slope q / lambda
    double[][] layers = {{0.01, 0.09, 0.6}, {0.11, 0.17, 0.04}, {0.19, 0.27, 0.6}};
    for (double[] l : layers) {
      double slope = (at(cutFunction1, l[0]) - at(cutFunction1, l[1])) / (l[1] - l[0]);
      assertEquals(q / l[2], slope, 0.03 * q / l[2]); // boundaries fall on whole cells
      double mid = at(cutFunction1, (l[0] + l[1]) / 2);
      // The midpoint equals the mean of the ends only if the profile is straight.
      assertEquals((at(cutFunction1, l[0]) + at(cutFunction1, l[1])) / 2, mid, 0.01);
    }
    // the colour map runs grey from T0 (index 230) to T3 (index 26) over the range 250..300
    BufferedImage img = ViewImages.paint(screen);
    // The map is grey, so the low (blue) byte gives the colour index.
    assertEquals(230, img.getRGB(10, 100) & 0xff);
    assertEquals(26, img.getRGB(190, 100) & 0xff);
    // a wider x range keeps the profile
    layeredTemperatureField1.setXMax(1.0);
    assertEquals(255, at(cutFunction1, 0.35), 1e-9);
    // In the first layer T = T0 - q x / 0.6 at x = 0.05.
    assertEquals(295 - q * 0.05 / 0.6, at(cutFunction1, 0.05), 0.03 * q);
  }

  @Test
  void arrowsPointAwayFromAPositiveChargeAndFollowAFormula() {
    ElectrostaticPointCharges electrostaticPointCharges1 = new ElectrostaticPointCharges();
    ParsedVectorField parsedVectorField1 = new ParsedVectorField();
    VectorFieldView vectorFieldView1 = new VectorFieldView();
    electrostaticPointCharges1.setNCharges(1); // 1e-10 C at the origin
    vectorFieldView1.setVectorScale(0.05); // |E| = 3.98 at the sample point 0.475 away
    LayeredScreen screen = ViewImages.screen(vectorFieldView1);
    electrostaticPointCharges1.addTriggerListener(e -> vectorFieldView1.setModel(electrostaticPointCharges1));
    // The trigger from setting the scale hands the field to the view.
    electrostaticPointCharges1.setChargeScale(1);
    BufferedImage img = ViewImages.paint(screen);
    // An arrow starts at each sample point (0.475 out) and is about 3.98 * 0.05 = 0.2 long, so for
    // a positive charge ink reaches 0.575 outward and 0.375 stays blank.
    assertTrue(inked(img, 0.575, 0));
    assertFalse(inked(img, 0.375, 0));
    assertTrue(inked(img, 0, -0.575));
    assertFalse(inked(img, 0, -0.375));
    // A negative charge flips the field, so arrows point inward to 0.375.
    electrostaticPointCharges1.setCharge(0, -1e-10);
    img = ViewImages.paint(screen);
    assertFalse(inked(img, 0.575, 0));
    assertTrue(inked(img, 0.375, 0));

    // (-y, x) turns round the origin: up at (0.475, 0), left at (0, 0.475)
    parsedVectorField1.setFunction(new String[] {"-x2", "x1"});
    vectorFieldView1.setModel(parsedVectorField1);
    // At radius 0.475 the vector length 0.475 times 0.4 gives arrows about 0.19 long, enough to
    // reach 0.1 off the sample point.
    vectorFieldView1.setVectorScale(0.4);
    img = ViewImages.paint(screen);
    assertTrue(inked(img, 0.475, 0.1));
    assertFalse(inked(img, 0.475, -0.1));
    assertTrue(inked(img, -0.1, 0.475));
    assertFalse(inked(img, 0.1, 0.475));
  }

  /** -grad V by central differences, V being the field's scalar value in potential mode. */
  static DVector minusGrad(VectorField f, double x, double y, double h) {
    // Central differences: -(V(x+h) - V(x-h)) / (2h) in each direction.
    return new DVector(f.getScalarValue(x - h, y) - f.getScalarValue(x + h, y),
        f.getScalarValue(x, y - h) - f.getScalarValue(x, y + h)).times(1 / (2 * h));
  }

  @Test
  void pointChargesFollowCoulombAndFarAwayLookLikeTheAsymptoticDipole() {
    // one unit charge at (500, 0), scaled to 1e-10 C at (0.5, 0)
    ElectrostaticPointCharges charges = new ElectrostaticPointCharges();
    charges.setNCharges(1);
    charges.setCharges(new DVector(1.0));
    charges.setChargeScale(1e-10);
    // With distance scale 1e-3 the position 500 becomes (0.5, 0) m.
    charges.setCoordinates(new Point2dVector(new double[] {500}, new double[] {0}));
    charges.setDistanceScale(1e-3);
    // (0.5, 0.3) is straight above the charge, so E has only a y part, K q / 0.3^2.
    DVector e1 = charges.getVectorValue(new DVector(0.5, 0.3));
    assertEquals(0, e1.x(), 1e-12);
    assertEquals(K * 1e-10 / 0.09, e1.y(), 1e-9);
    // By default the scalar value is the field strength; twice the distance gives a quarter: K q /
    // 0.36.
    assertEquals(e1.y() / 4, charges.getScalarValue(new DVector(0.5, 0.6)), 1e-9);

    // E = -grad V for a +q/-q pair
    charges.setNCharges(2);
    charges.setCoordinates(new Point2dVector(new double[] {-1e-4, 1e-4}, new double[] {0, 0}));
    // The charges are 2e-4 m apart, with +q on the left.
    charges.setCharges(new DVector(1.6e-19, -1.6e-19));
    charges.setChargeScale(1);
    charges.setDistanceScale(1);
    DVector p = new DVector(3e-4, 2e-4), e = charges.getVectorValue(p);
    // Potential mode makes getScalarValue return V, which minusGrad needs.
    charges.setScalarfieldIsPotential(true);
    DVector g = minusGrad(charges, p.x(), p.y(), 1e-8);
    assertEquals(0, g.minus(e).norm(), 1e-5 * e.norm());

    // dipole moment q d = 3.2e-23 C m along -x; 100 d away the pair matches the dipole field
    AsymptoticDipoleField dipole = new AsymptoticDipoleField();
    // +q at -x and -q at +x point the moment along -x, with q d = 1.6e-19 * 2e-4.
    dipole.setDipoleMoment(-3.2e-23);
    // All three points are 0.02 m from the origin, 100 spacings away: on the axis, oblique and on
    // the perpendicular.
    for (DVector r : new DVector[] {new DVector(0.02, 0), new DVector(0.012, 0.016), new DVector(0, -0.02)}) {
      DVector ed = dipole.getVectorValue(r);
      assertEquals(0, charges.getVectorValue(r).minus(ed).norm(), 1e-3 * ed.norm(), "at " + r);
      // On the perpendicular both potentials are near zero, so a tiny absolute term is added to
      // the relative tolerance.
      assertEquals(dipole.getPotential(r), charges.getScalarValue(r), 1e-3 * Math.abs(dipole.getPotential(r)) + 1e-30);
    }
    DVector r = new DVector(0.012, 0.016);
    dipole.setScalarfieldIsPotential(true);
    // The dipole's own potential must differentiate to its field.
    assertEquals(0, minusGrad(dipole, r.x(), r.y(), 1e-6).minus(dipole.getVectorValue(r)).norm(), 1e-5 * dipole.getVectorValue(r).norm());
  }
}
