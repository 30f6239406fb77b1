/*
 * Stores points in a Buffer of parallel DVectors, one for x and one per line, and shows them
 * through a DataBufferView that reads the buffer as its model. Appending goes through Buffer.add
 * and resizing through Buffer.resize, each followed by bufferView.update. setNLines replaces the
 * buffer, so the view is pointed at the new one and the old points are lost. Most other members
 * pass line styling straight to the view.
 */
package lorridex.inout;

import java.awt.Color;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.DataBuffer;
import lorridex.views.DataBufferView;

/**
 * Plots lines y1..yNLines against a common x on a controlled screen. Each input vector
 * (x, y1, ..., yNLines) adds one point to every line; once bufferSize points are held, the
 * oldest one is dropped.
 */
public class XYScope extends ControlledLayeredScreen {

	protected int nLines = 1;
	/**
	 * x plus one line, with room for 500 points.
	 */
	protected Buffer buffer = new Buffer(2, 500);
	protected DataBufferView bufferView = new DataBufferView();

	public XYScope() {
		bufferView.setModel(buffer);
		addView(bufferView);
	}

	/**
	 * Appends the point v = (x, y1, ..., yNLines).
	 */
	public void setInputVector(DVector v) {
		buffer.add(v);
		bufferView.update();
	}

	/**
	 * Empties the buffer.
	 */
	public void restart() {
		// getNData then reports 0, so readers see no points, although the arrays keep their old
		// numbers until overwritten.
		buffer.nData = 0;
		bufferView.update();
	}

	public int getNLines() {
		return nLines;
	}

	/**
	 * A new line count starts an empty buffer with only the first line active.
	 */
	public void setNLines(int n) {
		nLines = n;
		// The capacity is read from the old buffer before it is replaced.
		buffer = new Buffer(n + 1, getBufferSize());
		bufferView.setModel(buffer);
	}

	public int getBufferSize() {
		// The capacity is the dimension of the x buffer, which all buffers share.
		return buffer.getData()[0].getDimension();
	}

	/**
	 * Keeps the newest points that fit.
	 */
	public void setBufferSize(int n) {
		buffer.resize(n);
		bufferView.update();
	}

	// line properties of the buffer view

	public boolean getLineActive(int index) {
		return bufferView.getLineActive(index);
	}

	public boolean[] getLineActive() {
		return bufferView.getLineActive();
	}

	public void setLineActive(int index, boolean active) {
		bufferView.setLineActive(index, active);
	}

	public void setLineActive(boolean[] active) {
		bufferView.setLineActive(active);
	}

	public Color getLineColor(int index) {
		return bufferView.getLineColor(index);
	}

	public Color[] getLineColor() {
		return bufferView.getLineColor();
	}

	/**
	 * The buffer view does not repaint on a colour change, so the scope does.
	 */
	public void setLineColor(int index, Color color) {
		bufferView.setLineColor(index, color);
		repaint();
	}

	public void setLineColor(Color[] colors) {
		bufferView.setLineColor(colors);
		repaint();
	}

	public float[] getLineWidths() {
		return bufferView.getLineWidths();
	}

	public void setLineWidths(float[] widths) {
		bufferView.setLineWidths(widths);
	}

	public boolean isDotted() {
		return bufferView.isDotted();
	}

	public void setDotted(boolean dotted) {
		bufferView.setDotted(dotted);
	}

	public int getDotSize() {
		return bufferView.getDotSize();
	}

	public void setDotSize(int size) {
		bufferView.setDotSize(size);
	}

	public boolean isShowMarker() {
		return bufferView.isShowMarker();
	}

	public void setShowMarker(boolean showMarker) {
		bufferView.setShowMarker(showMarker);
	}

	/**
	 * Buffers of equal capacity, buffer 0 for x; the points held are in order, oldest first.
	 */
	protected static class Buffer implements DataBuffer, Serializable {

		protected DVector[] data;
		protected int nData;

		protected Buffer(int nBuffer, int capacity) {
			data = new DVector[nBuffer];
			for (int k = 0; k < nBuffer; k++) data[k] = new DVector(capacity);
		}

		public int getNData() {
			return nData;
		}

		public DVector[] getData() {
			return data;
		}

		public int getNBuffer() {
			return data.length;
		}

		/**
		 * Component k of the point goes to buffer k. A full buffer shifts out its oldest point.
		 */
		protected void add(DVector point) {
			// All buffers are built with the same capacity, so buffer 0 stands for all.
			int capacity = data[0].getDimension();
			for (int k = 0; k < data.length; k++) {
				double[] a = data[k].getArray();
				// When full, every buffer shifts left by one place, dropping index 0 and freeing
				// the last slot; capacity 3 holding a, b, c gives b, c, d after adding d.
				if (nData == capacity) System.arraycopy(a, 1, a, 0, capacity - 1);
				// Writes at nData while there is room, otherwise into the freed last slot;
				// components of the point past the buffer count are ignored.
				a[Math.min(nData, capacity - 1)] = point.get(k);
			}
			// nData grows up to the capacity and then stays there.
			if (nData < capacity) nData++;
		}

		protected void resize(int capacity) {
			// Keeps the newest n points: shrinking 5 held points to capacity 3 copies indices 2..4
			// to 0..2, while growing keeps all points at the start.
			int n = Math.min(nData, capacity);
			for (int k = 0; k < data.length; k++) {
				DVector d = new DVector(capacity);
				System.arraycopy(data[k].getArray(), nData - n, d.getArray(), 0, n);
				data[k] = d;
			}
			nData = n;
		}
	}
}
