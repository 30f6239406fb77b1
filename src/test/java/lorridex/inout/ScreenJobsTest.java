/*
 * Tests the inout beans by wiring them with listeners, driving them through button clicks, typed
 * text, mouse events and setter calls, and checking what reaches the listeners, the text fields or
 * the painted pixels. A timer runs its steps on another thread, so the tests wait on latches and
 * join that thread before asserting. A controlled layered screen is painted into a 400x300 image
 * and probed at pixels whose world coordinates follow from the set axis ranges. Numeric text
 * fields feed a checked function that can veto entries and show readouts at a set precision. Java
 * serialization round trips check that saved beans take listeners again.
 */
package lorridex.inout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import lorridex.event.NextStepEvent;
import lorridex.event.RestartEvent;
import lorridex.event.TimerListener;
import lorridex.func.CheckedFunction;
import lorridex.func.Polar2CartFunction;
import lorridex.math.DVector;
import lorridex.views.SimpleFigureView;
import lorridex.views.View;

class ScreenJobsTest {

	/** Runs the timer from play until its stop event, returning the stop time. */
	static double runToStop(Timer timer) throws InterruptedException {
		// The stop listener releases this latch; the one-element arrays let the lambda hand back
		// the stop time and the thread it ran on.
		CountDownLatch stopped = new CountDownLatch(1);
		double[] at = new double[1];
		Thread[] runner = new Thread[1];
		timer.addTimerStopListener(e -> {
			at[0] = e.getValue();
			runner[0] = Thread.currentThread();
			stopped.countDown();
		});
		// Clicking play with no press delay starts the steps on another thread, so the method
		// waits up to ten seconds for the stop event.
		timer.playOrPause.doClick(0);
		assertTrue(stopped.await(10, TimeUnit.SECONDS));
		// Joining the thread the stop listener ran on makes sure it has finished before the caller
		// reads the timer or clicks again.
		runner[0].join(10000);
		assertFalse(runner[0].isAlive());
		return at[0];
	}

	@Test
	void timerStepsUpToItsStopTimeThenStopsUntilRewound() throws Exception {
		Timer timer1 = new Timer();
		List<Double> steps = Collections.synchronizedList(new ArrayList<>());
		int[] restarts = {0};
		timer1.setDelay(5);
		timer1.setStopTime(0.3);
		timer1.addTimerListener(new TimerListener() {
			public void nextStep(NextStepEvent e) {
				steps.add(e.getValue());
			}

			public void restart(RestartEvent e) {
				restarts[0]++;
			}
		});

		// Steps of 0.1 from the start time report 0, 0.1, 0.2 and 0.3, four values, and the stop
		// event then carries 0.3.
		assertEquals(0.3, runToStop(timer1));
		assertEquals(4, steps.size());
		for (int i = 0; i < 4; i++) assertEquals(0.1 * i, steps.get(i), 1e-12);
		// past the stop time play only stops again; rewind goes back to the start time
		assertEquals(0.3, runToStop(timer1));
		assertEquals(4, steps.size());
		// Rewinding fires restart exactly once and sets the time back to 0.0.
		timer1.rewind.doClick(0);
		assertEquals(1, restarts[0]);
		assertEquals(0.0, timer1.getTime());

		// play again, paused from within the fifth step: no step follows and the time stays
		timer1.setStopTime(100);
		CountDownLatch paused = new CountDownLatch(1);
		Thread[] runner = new Thread[1];
		timer1.addTimerListener(new TimerListener() {
			public void nextStep(NextStepEvent e) {
				// The list already holds four values from the first run, so nine means this run's
				// fifth step has reached this listener and the pause is requested from inside that
				// step.
				if (steps.size() == 9) {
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
		// Nine entries are the four of the first run plus five of this one; a tenth would mean a
		// step ran after the pause.
		assertEquals(9, steps.size());
		// Five steps of 0.1 from 0 leave the time at 0.5.
		assertEquals(0.5, timer1.getTime(), 1e-9);
		// The timer restored by serialization must still accept a stop listener.
		reload(timer1).addTimerStopListener(e -> {});
	}

	/** Paints a 400x300 controlled screen and returns the image. */
	static BufferedImage paint(ControlledLayeredScreen cls) {
		// Size and layout give the inner screen its bounds; without them the test's getBounds
		// would give an empty rectangle and every probe would miss.
		cls.setSize(400, 300);
		cls.doLayout();
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		cls.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * Filled rectangle in world coordinates from corner (x1, y1) to (x2, y2), drawn at the given
	 * depth.
	 */
	static SimpleFigureView box(Color c, int depth, double x1, double y1, double x2, double y2) {
		SimpleFigureView v = new SimpleFigureView();
		v.setFigureType(SimpleFigureView.RECTANGLE);
		v.setFilled(true);
		v.setColor(c);
		v.setDepth(depth);
		v.setP1(new DVector(x1, y1));
		v.setP2(new DVector(x2, y2));
		return v;
	}

	@Test
	void controlledScreenDrawsViewsByDepthPicksWorldPointsAndZooms() throws Exception {
		ControlledLayeredScreen cls = new ControlledLayeredScreen();
		// World range is x 0..4 and y 0..2, so a pixel at fraction (fx, fy) of the screen maps to
		// (4 fx, 2 (1 - fy)) with y pointing up.
		cls.setMaxX(4);
		cls.setMinX(0);
		cls.setMinY(0);
		cls.setMaxY(2);
		SimpleFigureView front = box(Color.BLUE, 10, 1, 0, 3, 1), back = box(Color.RED, 60, 0, 0, 2, 2);
		// The views reach the screen only through their trigger listeners, which call addView.
		for (View v : new View[] {front, back}) v.addTriggerListener(e -> cls.addView(v));
		List<DVector> clicks = new ArrayList<>();
		cls.screen.addVectorListener(e -> clicks.add(e.getVector()));

		BufferedImage img = paint(cls);
		Rectangle r = cls.screen.getBounds();
		// Fraction (3/8, 3/4) is world (1.5, 0.5), inside both boxes; blue there means depth 10 is
		// drawn over depth 60.
		assertEquals(Color.BLUE.getRGB(), img.getRGB(r.x + r.width * 3 / 8, r.y + r.height * 3 / 4));
		// Fraction (1/8, 1/4) is world (0.5, 1.5), inside the red box only.
		assertEquals(Color.RED.getRGB(), img.getRGB(r.x + r.width / 8, r.y + r.height / 4));
		// World (3.5, 1.5) lies in neither box and shows the white background.
		assertEquals(Color.WHITE.getRGB(), img.getRGB(r.x + r.width * 7 / 8, r.y + r.height / 4));
		// layers are indexed back to front, so the second flag switches the front box off
		cls.setViewActive(new boolean[] {true, false});
		assertEquals(Color.RED.getRGB(), paint(cls).getRGB(r.x + r.width * 3 / 8, r.y + r.height * 3 / 4));
		// switching one layer of a one-flag screen switches that layer alone
		cls.setViewActive(new boolean[] {true});
		// Index 1 lies past the one-flag array, yet the front box is switched off and flag 0 keeps
		// its value.
		cls.setViewActive(1, false);
		assertEquals(Color.RED.getRGB(), paint(cls).getRGB(r.x + r.width * 3 / 8, r.y + r.height * 3 / 4));
		assertTrue(cls.getViewActive(0));

		// A click at (3/4 width, 1/4 height) maps to world x = 4 * 3/4 = 3 and y = 2 * (1 - 1/4) =
		// 1.5; the y tolerance of 2/height allows for integer pixel rounding.
		cls.screen.dispatchEvent(new MouseEvent(cls.screen, MouseEvent.MOUSE_CLICKED, 0, 0, r.width * 3 / 4,
			r.height / 4, 1, false));
		assertEquals(3.0, clicks.get(0).get(0), 1e-9);
		assertEquals(1.5, clicks.get(0).get(1), 2.0 / r.height);
		// The controls' y field shows the same picked value, to the precision it displays.
		assertEquals(clicks.get(0).get(1), cls.controls.yTextField.getValue(), 5e-4);

		// plus halves the y range about zero; with scaleX set minus doubles both axes
		cls.controls.plusButton.doClick(0);
		// y goes from 0..2 to 0..1 and x stays 0..4.
		assertArrayEquals(new double[] {0, 4, 0, 1}, new double[] {cls.getMinX(), cls.getMaxX(), cls.getMinY(), cls.getMaxY()});
		cls.setScaleX(true);
		cls.controls.minusButton.doClick(0);
		// From 0..4 and 0..1, minus doubles both ranges to 0..8 and 0..2.
		assertArrayEquals(new double[] {0, 8, 0, 2}, new double[] {cls.getMinX(), cls.getMaxX(), cls.getMinY(), cls.getMaxY()});
		cls.setEqualScales(true);
		// Equal scales make world units per pixel the same on both axes: the y range is rescaled
		// so maxY / height equals 8 / width.
		assertEquals(8.0 / r.width, cls.getMaxY() / r.height, 1e-12);
		// with the axes exchanged, world to pixel undoes the pixel to world of image and grid views
		cls.screen.setXyExchanged(true);
		// Pixel (30, 70) taken to world and back must come out unchanged.
		Point2D p = cls.screen.trafo.getAffineTransform().transform(
			cls.screen.trafo.getInverseAffineTransform().transform(new Point2D.Double(30, 70), null), null);
		assertEquals(30, p.getX(), 1e-9);
		assertEquals(70, p.getY(), 1e-9);

		// a saved and reloaded screen and view take listeners again
		ControlledLayeredScreen copy = reload(cls);
		copy.screen.addVectorListener(e -> {});
		copy.controls.addVectorListener(e -> {});
		reload(front).addTriggerListener(e -> {});
	}

	@SuppressWarnings("unchecked")
	static <T> T reload(T bean) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(bean);
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * Sets the text and posts an action event, as pressing Enter in the field would.
	 */
	static void type(NumericTextField field, String text) {
		field.tf.setText(text);
		field.tf.postActionEvent();
	}

	@Test
	void numericLineFeedsACheckedFunctionThatVetoesBadEntries() {
		NumericTextLine numericTextLine1 = new NumericTextLine();
		CheckedFunction checkedFunction1 = new CheckedFunction();
		NumericTextField numericTextField1 = new NumericTextField();
		// Output is sqrt(x) of input 0; the check string rejects negative x.
		checkedFunction1.setFunction(new String[] {"sqrt(x)"});
		checkedFunction1.setCheckString("x >= 0");
		// The vetoable listener lets checkValue veto a new value before the line accepts it; only
		// accepted values reach the property listener that sets the function's input.
		numericTextLine1.addVetoableChangeListener(e -> checkedFunction1.checkValue(0, e));
		numericTextLine1.addPropertyChangeListener("value", e -> checkedFunction1.setInputValues(0, numericTextLine1.getValue()));
		checkedFunction1.addVectorListener(e -> numericTextField1.setValueFromVector(e.getVector().getArray()));

		// 6.25 passes the check and sqrt gives 2.5, shown with three decimals.
		type(numericTextLine1, "6.25");
		assertEquals("2.500", numericTextField1.tf.getText());
		// -4 fails x >= 0: the line shows 6.25 again, the input stays 6.25 and the readout keeps
		// 2.500.
		type(numericTextLine1, "-4");
		assertEquals("6.25", numericTextLine1.tf.getText());
		assertEquals(6.25, checkedFunction1.getInputValues(0));
		assertEquals("2.500", numericTextField1.tf.getText());
		// Zero is on the boundary of x >= 0, so it is accepted and gives 0.000.
		type(numericTextLine1, "0");
		assertEquals("0.000", numericTextField1.tf.getText());
	}

	@Test
	void readoutsShowModelOutputsAtTheirPrecision() {
		Polar2CartFunction polar2CartFunction1 = new Polar2CartFunction();
		NumericTextField numericTextField1 = new NumericTextField();
		VectorTextField vectorTextField1 = new VectorTextField();
		numericTextField1.setPrecision(2);
		// Component 1 of the output vector, the y coordinate, goes to the two-decimal field.
		polar2CartFunction1.addVectorListener(e -> numericTextField1.setValueFromVector(e.getVector(), 1));
		polar2CartFunction1.addVectorListener(e -> vectorTextField1.setValue(e.getVector()));

		// r = 2, phi = pi/3 gives x = 1 and y = 2 sin(pi/3), about 1.7321.
		polar2CartFunction1.setR(2);
		polar2CartFunction1.setPhi(Math.PI / 3);
		assertEquals("1.73", numericTextField1.tf.getText());
		// getValue returns the rounded 1.73 that is shown, not the exact y.
		assertEquals(1.73, numericTextField1.getValue());
		assertEquals("1.000", vectorTextField1.textfield[0].tf.getText());
		assertEquals("1.732", vectorTextField1.textfield[1].tf.getText());
		// a shorter vector leaves the remaining fields as they were
		vectorTextField1.setValue(new DVector(-0.5));
		assertEquals("-0.500", vectorTextField1.textfield[0].tf.getText());
		assertEquals("1.732", vectorTextField1.textfield[1].tf.getText());
		// typed numbers are read back, and the vector handed in stays as it was
		DVector shown = new DVector(3, 4);
		vectorTextField1.setValue(shown);
		// Typing into the second field changes only that component of the value read back.
		type(vectorTextField1.textfield[1], "5");
		assertArrayEquals(new double[]{3, 5}, vectorTextField1.getValue().getArray());
		assertArrayEquals(new double[]{3, 4}, shown.getArray());
	}
}
