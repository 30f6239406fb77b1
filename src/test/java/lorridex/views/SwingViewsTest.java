/*
 * Each test builds a view, sets its state, paints it through ViewImages.paint onto a white 200x200
 * screen covering the world -1..1, and checks for ink near world points before and after changing
 * that state. The complex grid test instead reads the view's pixel buffer bytes directly. The
 * colour table test checks that brightness rises with index. The vector field test checks that
 * painting leaves the model's vector unchanged.
 */
package lorridex.views;

import static org.junit.jupiter.api.Assertions.*;
import static lorridex.views.ViewImages.inked;
import static lorridex.views.ViewImages.paint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.math.DVector;
import lorridex.model.ComplexGridWithBoundary;
import lorridex.phys.ConstantVectorField;
import lorridex.phys.LinearChainOscillator;

class SwingViewsTest {

	@Test
	void twoMassSpringViewMovesEachMassByItsDisplacement() {
		TwoMassSpringView twoMassSpringView1 = new TwoMassSpringView();
		BufferedImage img = paint(twoMassSpringView1);
		assertTrue(inked(img, -0.3, 0.09));
		assertTrue(inked(img, 0.3, 0.09));
		// Displacements (0.3, 0.2) should move the masses from -0.3 and 0.3 to 0.0 and 0.5, so the
		// old left position must come out blank.
		twoMassSpringView1.setModel(new DVector(0.3, 0.2));
		img = paint(twoMassSpringView1);
		assertFalse(inked(img, -0.3, 0.09));
		assertTrue(inked(img, 0.0, 0.09));
		assertTrue(inked(img, 0.5, 0.09));
	}

	@Test
	void drivenBeamViewShiftsTheBeamAndTurnsTheWheel() {
		DrivenBeamView drivenBeamView1 = new DrivenBeamView();
		// A beam shift of 0.5 should put ink near (0.5, 0.5) and leave the point (0.5, 0) blank.
		drivenBeamView1.setBeamDisplacement(0.5);
		BufferedImage img = paint(drivenBeamView1);
		assertTrue(inked(img, 0.5, 0.5));
		assertFalse(inked(img, 0.5, 0.0));
		// the spoke from the hub (0, -0.6) to the crank pin lies along +x at angle 0 only
		assertTrue(inked(img, 0.1, -0.6));
		// A quarter turn swings the spoke off the +x axis, so the pixel near (0.1, -0.6) should
		// turn white.
		drivenBeamView1.setWheelAngle(Math.PI / 2);
		assertFalse(inked(paint(drivenBeamView1), 0.1, -0.6));
	}

	@Test
	void springChainViewPlacesMassesAlongOrAcrossTheChainAndRestarts() {
		SpringChainView springChainView1 = new SpringChainView();
		LinearChainOscillator linearChainOscillator1 = new LinearChainOscillator();
		linearChainOscillator1.setMasses(new DVector(1, 2, 1));
		springChainView1.setSystem(linearChainOscillator1);
		// The first mass, which rests near x = -0.45, is pushed 0.25 along the chain, so ink is
		// expected at -0.45 + 0.25 = -0.2.
		springChainView1.setDisplacements(new DVector(0.25, 0, 0));
		BufferedImage img = paint(springChainView1);
		assertTrue(inked(img, -0.2, 0.08));
		assertFalse(inked(img, -0.45, 0.08));
		// the heavier middle mass is twice as large
		assertTrue(inked(img, 0.0, 0.18));
		assertFalse(inked(img, 0.45, 0.18));

		// In transversal mode the same 0.25 is drawn across the chain, so the first mass should
		// rise to y = 0.25 and leave its rest point below the axis blank.
		springChainView1.setTransversal(true);
		img = paint(springChainView1);
		assertTrue(inked(img, -0.45, 0.25));
		assertFalse(inked(img, -0.45, -0.08));

		springChainView1.restart();
		assertTrue(inked(paint(springChainView1), -0.45, -0.08));
	}

	@Test
	void complexGridViewMapsEachValueByItsType() {
		// This is a 1x2 grid: the first cell is 0.6+0.8i, with modulus 1, and the second is -1+0i.
		double[][] re = {{0.6, -1}};
		double[][] im = {{0.8, 0}};
		ComplexGridView complexGridView1 = new ComplexGridView();
		complexGridView1.setModel(new ComplexGridWithBoundary() {
			public double[][] getGridReal() { return re; }
			public double[][] getGridImag() { return im; }
			public double[][] getGrid() { return re; }
			public int getGridSizeX() { return 2; }
			public int getGridSizeY() { return 1; }
			public int getBoundaryWidthX() { return 0; }
			public int getBoundaryWidthY() { return 0; }
			public DVector getMinWorld() { return new DVector(-1, -1); }
			public DVector getMaxWorld() { return new DVector(1, 1); }
		});
		complexGridView1.doLayout();
		// values -1..1 map to colour indices 0..255
		int[][] expected = {{204, 0}, {230, 128}, {255, 255}, {255, 255}, {246, 255}};
		for (int n = 0; n < 5; n++) {
			complexGridView1.setTypeFromInt(n);
			// The buffer element is masked with 0xff so it is compared as an unsigned byte.
			assertEquals(expected[n][0], complexGridView1.buffer.getElem(0) & 0xff, "type " + n);
			assertEquals(expected[n][1], complexGridView1.buffer.getElem(1) & 0xff, "type " + n);
		}
		// With maxVal raised to 3, |z|^2 = 1 for the first cell is expected to give 128.
		complexGridView1.setMaxVal(3);
		complexGridView1.setType(lorridex.model.ComplexToRealEnum.ABS2);
		assertEquals(128, complexGridView1.buffer.getElem(0) & 0xff);
	}

	@Test
	void colourTablesRunColdToHotAndTheirModelsMatchTheirColours() {
		ColorTable heat = new HeatColorTable();
		assertEquals(Color.BLACK, heat.getColor(0));
		assertEquals(Color.WHITE, heat.getColor(255));
		int last = -1;
		for (int i = 0; i < 256; i++) {
			Color c = heat.getColor(i);
			assertEquals(c.getRGB(), heat.getTable().getRGB(i));
			int sum = c.getRed() + c.getGreen() + c.getBlue();
			// The sum of red, green and blue must never drop from one index to the next.
			assertTrue(sum >= last);
			last = sum;
		}
		// The alpha byte is masked off, so only the mid-grey RGB at index 128 is compared.
		assertEquals(0x808080, new ColorTable().getTable().getRGB(128) & 0xffffff);
		OneColorTable one = new OneColorTable();
		one.setInverse(true);
		assertEquals(Color.WHITE.getRGB(), one.getTable().getRGB(0));
	}

	@Test
	void vectorFieldViewLeavesTheFieldsVectorUnscaled() {
		ConstantVectorField constantVectorField1 = new ConstantVectorField();
		VectorFieldView vectorFieldView1 = new VectorFieldView();
		vectorFieldView1.setModel(constantVectorField1);
		// Painting twice must still leave the field's value at [2.0,1.0], so the 0.2 scale must
		// not be applied to the model's vector in place.
		vectorFieldView1.setVectorScale(0.2);
		paint(vectorFieldView1);
		paint(vectorFieldView1);
		assertEquals("[2.0,1.0]", constantVectorField1.getValue().toString());
	}
}
