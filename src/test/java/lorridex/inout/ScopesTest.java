/*
 * Feeds XYScope and Oscilloscope through vector events from Polar2CartFunction, as an app would,
 * and reads their data buffers directly. The XY scope keeps x and y columns; the oscilloscope
 * keeps a time column followed by one column per line. Both hold only the newest points up to the
 * buffer size and empty on restart. The XY scope is also painted into an image to find its line.
 */
package lorridex.inout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.func.Polar2CartFunction;

class ScopesTest {

	/**
	 * The column arrays can be longer than the stored count, so only getNData() entries are
	 * compared.
	 */
	static double[] buffer(XYScope scope, int k) {
		return java.util.Arrays.copyOf(scope.buffer.getData()[k].getArray(), scope.buffer.getNData());
	}

	@Test
	void xyScopeRecordsPointsFromEventsKeepsTheNewestAndPaintsThem() {
		XYScope xYScope1 = new XYScope();
		Polar2CartFunction polar2CartFunction1 = new Polar2CartFunction();
		polar2CartFunction1.addVectorListener(e -> xYScope1.setInputVector(e.getVector()));
		xYScope1.setBufferSize(3);

		polar2CartFunction1.setR(0.5);
		// r = 0.5 at phi = π/2, π, 3π/2 gives (0, 0.5), (-0.5, 0), (0, -0.5).
		for (int i = 1; i <= 3; i++) polar2CartFunction1.setPhi(i * Math.PI / 2);
		assertArrayEquals(new double[] {0, -0.5, 0}, buffer(xYScope1, 0), 1e-12);
		assertArrayEquals(new double[] {0.5, 0, -0.5}, buffer(xYScope1, 1), 1e-12);

		// a diagonal through the centre of the screen is drawn in the first line colour
		xYScope1.restart();
		assertEquals(0, xYScope1.buffer.getNData());
		polar2CartFunction1.setPhi(Math.PI / 4);
		// The two points (0.354, 0.354) and (-0.354, -0.354) lie either side of the origin, so the
		// line between them crosses the screen centre.
		polar2CartFunction1.setR(-0.5);
		xYScope1.setSize(300, 300);
		xYScope1.doLayout();
		BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		xYScope1.paint(g);
		g.dispose();
		Rectangle r = xYScope1.screen.getBounds();
		int green = Color.green.getRGB();
		boolean found = false;
		// Two pixels either side allow for rounding of the drawn line.
		for (int d = -2; d <= 2; d++)
			found |= img.getRGB(r.x + r.width / 2 + d, r.y + r.height / 2) == green;
		assertTrue(found);
		assertNotEquals(green, img.getRGB(r.x + r.width / 4, r.y + r.height / 4));
	}

	@Test
	void oscilloscopeStampsSamplesWithTicksAndScrollsItsTimeAxis() {
		Oscilloscope oscilloscope1 = new Oscilloscope();
		Polar2CartFunction polar2CartFunction1 = new Polar2CartFunction();
		polar2CartFunction1.addVectorListener(e -> oscilloscope1.setInputVector(e.getVector()));
		oscilloscope1.setNLines(2);
		oscilloscope1.setTimePerTick(0.5);
		oscilloscope1.setBufferSize(3);
		assertEquals(0.0, oscilloscope1.getMinX());
		assertEquals(1.0, oscilloscope1.getMaxX());

		polar2CartFunction1.setR(2);
		for (int i = 1; i <= 3; i++) polar2CartFunction1.setPhi(i * Math.PI / 2);
		// Samples are stamped at tick times 0.5 apart, and the time axis follows the oldest and
		// newest stamp.
		assertArrayEquals(new double[] {0.5, 1.0, 1.5}, buffer(oscilloscope1, 0), 1e-12);
		assertArrayEquals(new double[] {0, -2, 0}, buffer(oscilloscope1, 1), 1e-12);
		assertArrayEquals(new double[] {2, 0, -2}, buffer(oscilloscope1, 2), 1e-12);
		assertEquals(0.5, oscilloscope1.getMinX(), 1e-12);
		assertEquals(1.5, oscilloscope1.getMaxX(), 1e-12);

		oscilloscope1.restart();
		assertEquals(0, oscilloscope1.buffer.getNData());
		polar2CartFunction1.setPhi(0);
		// Restart also resets the tick count, so the next sample is stamped 0.
		assertArrayEquals(new double[] {0}, buffer(oscilloscope1, 0));
		assertEquals(0.0, oscilloscope1.getMinX());
	}

}
