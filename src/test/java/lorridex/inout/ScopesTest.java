package lorridex.inout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import lorridex.event.NextStepEvent;
import lorridex.event.RestartEvent;
import lorridex.event.TimerListener;
import lorridex.func.Polar2CartFunction;
import lorridex.phys.MathPendulum;

class ScopesTest {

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
		for (int i = 1; i <= 3; i++) polar2CartFunction1.setPhi(i * Math.PI / 2);
		assertArrayEquals(new double[] {0, -0.5, 0}, buffer(xYScope1, 0), 1e-12);
		assertArrayEquals(new double[] {0.5, 0, -0.5}, buffer(xYScope1, 1), 1e-12);

		// a diagonal through the centre of the screen is drawn in the first line colour
		xYScope1.restart();
		assertEquals(0, xYScope1.buffer.getNData());
		polar2CartFunction1.setPhi(Math.PI / 4);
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
		assertArrayEquals(new double[] {0.5, 1.0, 1.5}, buffer(oscilloscope1, 0), 1e-12);
		assertArrayEquals(new double[] {0, -2, 0}, buffer(oscilloscope1, 1), 1e-12);
		assertArrayEquals(new double[] {2, 0, -2}, buffer(oscilloscope1, 2), 1e-12);
		assertEquals(0.5, oscilloscope1.getMinX(), 1e-12);
		assertEquals(1.5, oscilloscope1.getMaxX(), 1e-12);

		oscilloscope1.restart();
		assertEquals(0, oscilloscope1.buffer.getNData());
		polar2CartFunction1.setPhi(0);
		assertArrayEquals(new double[] {0}, buffer(oscilloscope1, 0));
		assertEquals(0.0, oscilloscope1.getMinX());
	}

	@Test
	void timerStepsDriveAPendulumIntoAScopeAndRewindRestoresBoth() throws Exception {
		Timer timer1 = new Timer();
		MathPendulum mathPendulum1 = new MathPendulum();
		Oscilloscope oscilloscope1 = new Oscilloscope();
		timer1.setDelay(5);
		timer1.addTimerListener(new TimerListener() {
			public void nextStep(NextStepEvent e) {
				mathPendulum1.setTime(e.getValue());
			}

			public void restart(RestartEvent e) {
				mathPendulum1.restart();
				oscilloscope1.restart();
			}
		});
		mathPendulum1.addVectorListener(e -> oscilloscope1.setInputVector(e.getVector()));
		double phi0 = mathPendulum1.getAngle();
		// the test pauses the timer at its fifth step and waits for its thread to end
		int[] steps = {0};
		Thread[] runner = new Thread[1];
		CountDownLatch paused = new CountDownLatch(1);
		timer1.addTimerListener(new TimerListener() {
			public void nextStep(NextStepEvent e) {
				if (++steps[0] == 5) {
					timer1.changeTimerState();
					runner[0] = Thread.currentThread();
					paused.countDown();
				}
			}

			public void restart(RestartEvent e) {
			}
		});

		timer1.playOrPause.doClick(0);
		assertTrue(paused.await(10, TimeUnit.SECONDS));
		runner[0].join(10000);
		assertFalse(runner[0].isAlive());
		assertEquals(5, steps[0]);
		assertEquals(0.5, timer1.getTime(), 1e-9);
		double[] times = buffer(oscilloscope1, 0);
		assertArrayEquals(new double[] {0, 0.1, 0.2, 0.3, 0.4}, times, 1e-9);
		assertEquals(mathPendulum1.getAngle(), buffer(oscilloscope1, 1)[4]);
		assertTrue(mathPendulum1.getAngle() < phi0 - 0.1);

		timer1.rewind.doClick(0);
		assertEquals(0.0, timer1.getTime());
		assertEquals(phi0, mathPendulum1.getAngle());
		assertEquals(0, oscilloscope1.buffer.getNData());
	}
}
