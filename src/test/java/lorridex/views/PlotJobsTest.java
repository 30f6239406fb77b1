/*
 * Checks drawing and sampling components together: figures and labels, a stride vector fed through
 * a formula into a graph and points, image and grid views with their colour scales, and straight
 * and oblique cuts plus a moving probe over the field of two point charges. Screens are painted to
 * 200 by 200 images in which world -1..1 spans the picture at 100 pixels per unit, and the rgb and
 * inkedRows helpers read pixels back. Values flow through vector and trigger listeners, so each
 * setter on a source updates whatever listens to it before the asserts run.
 */
package lorridex.views;

import static org.junit.jupiter.api.Assertions.*;
import static lorridex.views.ViewImages.has;
import static lorridex.views.ViewImages.paint;
import static lorridex.views.ViewImages.screen;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lorridex.func.CutFunction;
import lorridex.func.ObliqueCutFunction;
import lorridex.func.ParsedVectorFunction;
import lorridex.func.PointDetector;
import lorridex.func.Polar2CartFunction;
import lorridex.func.StrideVector;
import lorridex.inout.LayeredScreen;
import lorridex.math.DVector;
import lorridex.model.GridWithBoundary;
import lorridex.model.Point2dVector;
import lorridex.phys.ElectrostaticPointCharges;

class PlotJobsTest {

	static int rgb(BufferedImage img, double x, double y) {
		// World to pixel: x = -1 gives column 0 and y = 1 gives row 0; x or y equal to the far
		// edge (x = 1, y = -1) lands on 200, outside the image.
		return img.getRGB((int) Math.round((x + 1) * 100), (int) Math.round((1 - y) * 100));
	}

	/** First and last rows of the image that hold a non-white pixel. */
	static int[] inkedRows(BufferedImage img) {
		// Both stay -1 for an all-white image.
		int first = -1, last = -1;
		for (int t = 0; t < 200; t++)
			for (int s = 0; s < 200; s++)
				if (img.getRGB(s, t) != Color.WHITE.getRGB()) {
					if (first < 0) first = t;
					last = t;
				}
		return new int[] {first, last};
	}

	@Test
	void figuresRotateAboutTheirFirstTwoPointsAndLabelsShowLiveNumbers() {
		SimpleFigureView line = new SimpleFigureView(), triangle = new SimpleFigureView();
		line.setFigureType(SimpleFigureView.LINE);
		line.setP1(new DVector(-0.5, 0.5));
		line.setP2(new DVector(0.5, 0.5));
		// A quarter turn about the midpoint (0, 0.5) of P1 and P2 stands the line upright, so ink
		// appears at (0, 0.9) and (0, 0.1) and not at its old point (-0.4, 0.5).
		line.setAngle(Math.PI / 2);
		triangle.setFigureType(SimpleFigureView.TRIANGLE);
		triangle.setP1(new DVector(-0.9, -0.9));
		triangle.setP2(new DVector(-0.3, -0.9));
		triangle.setP3(new DVector(-0.6, -0.3));
		LayeredScreen screen = screen(line, triangle);
		BufferedImage img = paint(screen);
		assertTrue(has(img, 0, 0.9, Color.BLACK) && has(img, 0, 0.1, Color.BLACK));
		assertFalse(has(img, -0.4, 0.5, Color.BLACK));
		// (-0.6, -0.7) lies inside the triangle, so it gets ink only once the triangle is filled.
		assertFalse(has(img, -0.6, -0.7, Color.BLACK));
		triangle.setFilled(true);
		assertTrue(has(paint(screen), -0.6, -0.7, Color.BLACK));

		LabelView labelView1 = new LabelView();
		Polar2CartFunction polar2CartFunction1 = new Polar2CartFunction();
		polar2CartFunction1.addVectorListener(e -> labelView1.setValues(e.getVector()));
		labelView1.setInitialValues(new String[] {"a", "b"});
		polar2CartFunction1.setR(2);
		polar2CartFunction1.setPhi(Math.PI / 6);
		// r = 2 at π/6 gives x = 2 cos 30° ≈ 1.732 and y = 1, shown with two decimals.
		assertArrayEquals(new String[] {"1.73", "1.00"}, labelView1.getModel());
		// position 0 puts the row at the top edge, 1 at the bottom edge
		assertTrue(inkedRows(paint(screen(labelView1)))[1] < 30);
		labelView1.setPosition(1);
		assertTrue(inkedRows(paint(screen(labelView1)))[0] > 170);
		// Restart puts back the initial strings, and still does so after setValue.
		labelView1.restart();
		assertArrayEquals(new String[] {"a", "b"}, labelView1.getModel());
		labelView1.setValue(5);
		labelView1.restart();
		assertArrayEquals(new String[] {"a", "b"}, labelView1.getModel());
	}

	@Test
	void strideVectorAndFormulaDrawAGraphAndItsSamplePoints() {
		StrideVector strideVector1 = new StrideVector();
		ParsedVectorFunction parsedVectorFunction1 = new ParsedVectorFunction();
		FunctionView functionView1 = new FunctionView();
		PointView pointView1 = new PointView();
		parsedVectorFunction1.setNInput(1);
		// One input, named v1, and the parabola v1² - 0.5.
		parsedVectorFunction1.setFunction(new String[] {"v1*v1 - 0.5"});
		pointView1.setUseTwoVectors(true);
		pointView1.setPointRadius(0.05);
		strideVector1.addVectorListener(e -> functionView1.setXVector(e.getVectors()[0]));
		strideVector1.addVectorListener(e -> parsedVectorFunction1.setInputVector(e.getVectors()[0]));
		parsedVectorFunction1.addVectorListener(e -> functionView1.setYVector(e.getVectors()[0]));
		parsedVectorFunction1.addVectorListener(e -> pointView1.setModel(strideVector1.getOutputVector(), e.getVectors()[0]));

		// Five samples starting at -1 on a step of 0.5 give x = -1, -0.5, 0, 0.5, 1 and the y
		// values asserted below.
		strideVector1.setOutputSize(5);
		strideVector1.setMinVal(-1);
		assertArrayEquals(new double[] {0.5, -0.25, -0.5, -0.25, 0.5}, functionView1.getModelY().getArray(), 1e-12);
		BufferedImage img = paint(screen(functionView1, pointView1));
		// the polyline runs straight between the samples
		assertTrue(has(img, -0.75, 0.125, Color.BLACK) && has(img, 0.25, -0.375, Color.BLACK));
		assertFalse(has(img, 0.5, 0.25, Color.BLACK));
		// (0.55, -0.25) lies within the 0.05 radius of the red point at (0.5, -0.25); a segment
		// midpoint carries no red.
		assertTrue(has(img, 0.55, -0.25, Color.RED));
		assertFalse(has(img, 0.25, -0.375, Color.RED));
		// a single sample is the minimum
		strideVector1.setOutputSize(1);
		assertArrayEquals(new double[] {-1}, strideVector1.getOutputVector().getArray());
	}

	@Test
	void imageViewFollowsAChargedFieldThroughItsTriggers() {
		ElectrostaticPointCharges charges = new ElectrostaticPointCharges();
		ImageView imageView1 = new ImageView();
		ColorTable jet = new JetColorTable();
		charges.setScalarfieldIsPotential(true);
		charges.setCoordinates(new Point2dVector(new double[] {-0.5, 0.5}, new double[] {0, 0}));
		imageView1.setColors(jet);
		// Zero sits a quarter of the way from -1e-9 to 3e-9, and 0.25 · 255 = 63.75 rounds to
		// table index 64.
		imageView1.setMinVal(-1e-9);
		imageView1.setMaxVal(3e-9);
		imageView1.setModel(charges);
		charges.addTriggerListener(e -> imageView1.update());

		LayeredScreen screen = screen(imageView1);
		BufferedImage img = paint(screen);
		// the potential is 0 on the symmetry line, which is a quarter up the colour range
		assertEquals(jet.getColor(64).getRGB(), rgb(img, 0, 0.5));
		// Next to the charges the potential leaves the range and clamps to the table ends,
		// positive at the left charge, negative at the right.
		assertEquals(jet.getColor(255).getRGB(), rgb(img, -0.48, 0));
		assertEquals(jet.getColor(0).getRGB(), rgb(img, 0.48, 0));
		// New charges fire the trigger, which calls update, so the next paint shows the swapped
		// colours.
		charges.setCharges(new DVector(-1.6e-19, 1.6e-19));
		img = paint(screen);
		assertEquals(jet.getColor(0).getRGB(), rgb(img, -0.48, 0));
		assertEquals(jet.getColor(255).getRGB(), rgb(img, 0.48, 0));
	}

	@Test
	void gridViewStretchesTheInteriorOverTheScreenAndFollowsItsModel() {
		// a 4x3 grid with a one-cell boundary has the interior cells -1 and 0
		double[][] grid = {{9, 9, 9, 9}, {9, -1, 0, 9}, {9, 9, 9, 9}};
		// A fixed model whose getGrid returns the same array, so edits to grid show after update.
		GridWithBoundary model = new GridWithBoundary() {
			public int getGridSizeX() { return 4; }
			public int getGridSizeY() { return 3; }
			public int getBoundaryWidthX() { return 1; }
			public int getBoundaryWidthY() { return 1; }
			public double[][] getGrid() { return grid; }
			public DVector getMinWorld() { return new DVector(-1, -1); }
			public DVector getMaxWorld() { return new DVector(1, 1); }
		};
		GridView gridView1 = new GridView();
		OneColorTable green = new OneColorTable();
		gridView1.setColors(green);
		LayeredScreen screen = screen(gridView1);
		// the model reaches the view through its first trigger, after the screen is laid out
		gridView1.setModel(model);
		BufferedImage img = paint(screen);
		// The left interior cell holds -1 and the right one 0, drawn at the middle index 128.
		assertEquals(Color.BLACK.getRGB(), rgb(img, -0.5, 0.9));
		assertEquals(green.getColor(128).getRGB(), rgb(img, 0.5, -0.9));
		grid[1][1] = 1;
		// The cell was changed in place, so the view has to be told to redraw.
		gridView1.update();
		assertEquals(Color.WHITE.getRGB(), rgb(paint(screen), -0.5, 0));
		// atan scale: a value of scale gives three quarters of the range
		gridView1.setInfiniteScale(true);
		gridView1.setScale(1);
		// With scale 1 the value 1 maps to ½ + atan(1) / π = 0.75 of the range, index 191.
		assertEquals(green.getColor(191).getRGB(), rgb(paint(screen), -0.5, 0));
		gridView1.setShowBoundary(true);
		img = paint(screen);
		// With the boundary shown each of the four columns is 0.5 wide, so x = -0.4 falls in the
		// cell holding 1 and the corner holds 9: ½ + atan(9) / π ≈ 0.965, index 246.
		assertEquals(green.getColor(191).getRGB(), rgb(img, -0.4, 0));
		assertEquals(green.getColor(246).getRGB(), rgb(img, -0.9, 0.9)); // atan(9)
	}

	/** Potential of +q at (-0.5, 0) and -q at (0.5, 0). */
	static double potential(double x, double y) {
		// Coulomb's constant times the elementary charge.
		double kq = 8.9875517873681764e9 * 1.60217653e-19;
		return kq / Math.hypot(x + 0.5, y) - kq / Math.hypot(x - 0.5, y);
	}

	@Test
	void cutsAndAMovingProbeSampleTheFieldAlongTheirPaths() {
		ElectrostaticPointCharges charges = new ElectrostaticPointCharges();
		charges.setScalarfieldIsPotential(true);
		charges.setCoordinates(new Point2dVector(new double[] {-0.5, 0.5}, new double[] {0, 0}));
		CutFunction cutFunction1 = new CutFunction();
		ObliqueCutFunction obliqueCutFunction1 = new ObliqueCutFunction();
		PointDetector pointDetector1 = new PointDetector();
		FunctionView functionView1 = new FunctionView();
		// Four points at y = 0.5 put x at -1 + 2i / 3.
		cutFunction1.setNPoints(4);
		cutFunction1.setY(0.5);
		obliqueCutFunction1.setNPoints(3);
		cutFunction1.addVectorListener(e -> functionView1.setModel(e.getVectors()[0], e.getVectors()[1]));
		charges.addTriggerListener(e -> cutFunction1.setScalarField(charges));
		charges.addTriggerListener(e -> obliqueCutFunction1.setScalarField(charges));
		// Changing the scale fires the trigger, which hands the field to both cuts and so fills
		// them.
		charges.setChargeScale(1);

		for (int i = 0; i < 4; i++) {
			double x = -1 + 2.0 * i / 3;
			assertEquals(x, functionView1.getModelX().get(i), 1e-12);
			assertEquals(potential(x, 0.5), functionView1.getModelY().get(i), 1e-18);
		}
		// The vertical cut keeps 0.5 as its x and samples y from -1 to 1, so sample 1 is at y =
		// -1/3.
		cutFunction1.setVertical(true);
		assertEquals(potential(0.5, -1.0 / 3), functionView1.getModelY().get(1), 1e-18);
		// The oblique cut's x values are the arc length along the diagonal from (-1, -1) to (1,
		// 1), running from -√2 through 0 to √2 over three points.
		assertArrayEquals(new double[] {-Math.sqrt(2), 0, Math.sqrt(2)}, obliqueCutFunction1.getXVector().getArray(), 1e-12);
		assertEquals(potential(1, 1), obliqueCutFunction1.getYVector().get(2), 1e-18);

		List<Double> probed = new ArrayList<>();
		pointDetector1.addVectorListener(e -> probed.add(e.getVector().get(0)));
		pointDetector1.setField(charges);
		pointDetector1.setInitialPosition(new DVector(-1, 0.5));
		pointDetector1.setVelocity(new DVector(0.5, -0.25));
		// At t = 0.5k the probe is at (-1 + 0.25k, 0.5 - 0.125k).
		for (int k = 1; k <= 4; k++) pointDetector1.setTime(0.5 * k);
		for (int k = 1; k <= 4; k++) assertEquals(potential(-1 + 0.25 * k, 0.5 - 0.125 * k), probed.get(k - 1), 1e-18);
		// Restart sends one more reading, taken at the initial position.
		pointDetector1.restart();
		assertEquals(potential(-1, 0.5), probed.get(4), 1e-18);
		assertEquals("[-1.0,0.5]", pointDetector1.getPosition().toString());
	}
}
