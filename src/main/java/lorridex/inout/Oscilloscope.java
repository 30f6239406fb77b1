/*
 * Turns each input into a point (time, line values) for the XYScope buffer and advances a clock by
 * timePerTick. After every change of samples, tick length or buffer size, showTimeAxis sets the
 * screen's x range to start at the oldest held time and to span bufferSize - 1 ticks, so the axis
 * scrolls once old samples are dropped.
 */
package lorridex.inout;

import lorridex.math.DVector;

/**
 * Plots signals against time: an XYScope whose x is a clock advancing by timePerTick with each
 * input vector. Components 0..NLines-1 of the input are the lines. The time axis shows
 * bufferSize ticks from the oldest sample held, so it scrolls once the buffer is full.
 */
public class Oscilloscope extends XYScope {

	protected double timePerTick = 0.1;
	// Time of the next sample.
	protected double time = 0.0;
	protected boolean automaticBufferSize = false;

	public Oscilloscope() {
		setBufferSize(200);
	}

	/**
	 * Appends one sample of the lines at the current time.
	 */
	public void setInputVector(DVector v) {
		// One component more than the lines, with the time first.
		DVector point = new DVector(nLines + 1);
		point.set(0, time);
		point.setDVector(1, nLines, v);
		// The clock advances before the point is stored, so time always holds the next sample's
		// time.
		time += timePerTick;
		super.setInputVector(point);
		showTimeAxis();
	}

	/**
	 * Empties the buffer and sets the time back to 0.
	 */
	public void restart() {
		time = 0.0;
		super.restart();
		showTimeAxis();
	}

	public double getTimePerTick() {
		return timePerTick;
	}

	public void setTimePerTick(double timePerTick) {
		this.timePerTick = timePerTick;
		showTimeAxis();
	}

	public void setBufferSize(int n) {
		super.setBufferSize(n);
		showTimeAxis();
	}

	public boolean isAutomaticBufferSize() {
		return automaticBufferSize;
	}

	/**
	 * An automatic buffer holds one sample per pixel of the screen width.
	 */
	public void setAutomaticBufferSize(boolean automaticBufferSize) {
		this.automaticBufferSize = automaticBufferSize;
		revalidate();
	}

	public void doLayout() {
		super.doLayout();
		int width = screen.getWidth();
		// width > 1 skips a screen that has not been laid out, and the comparison avoids
		// rebuilding the buffer on every layout.
		if (automaticBufferSize && width > 1 && width != getBufferSize()) setBufferSize(width);
	}

	protected void showTimeAxis() {
		// Before any sample is held, the axis starts at the next sample's time. Example: buffer
		// 200, tick 0.1, oldest time 3.0 gives x from 3.0 to 22.9.
		double t0 = buffer.nData > 0 ? buffer.data[0].get(0) : time;
		screen.setMinX(t0);
		screen.setMaxX(t0 + (getBufferSize() - 1) * timePerTick);
	}
}
