/*
 * Wraps a JSlider with integer positions 0..1000 around a BoundedRealModel that holds a double.
 * showValue maps the model value to a position clamped to the ends, and toValue maps a position
 * back, linearly or geometrically. The internal flag marks knob moves made from code, so the Relay
 * change listener only writes user moves into the model and fires "value". The Relay also
 * re-dispatches the JSlider's mouse and focus events with this panel as the source, so listeners
 * on the panel see them.
 */
package lorridex.inout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lorridex.model.BoundedRealModel;

/**
 * A slider for double values held in a BoundedRealModel. The knob position is linear in the
 * value, or in log(value) when logarithmic, between the model's minimum and maximum. A user move
 * writes the value into the model and fires the property change "value" with a Double.
 */
public class Slider extends PhysicsPanel implements java.io.Serializable {

	// Number of knob steps between minimum and maximum.
	protected static final int steps = 1000;

	/**
	 * Integer knob with positions 0..steps; the value itself lives in model.
	 */
	protected JSlider slider;
	protected BoundedRealModel model;
	protected boolean logarithmic;
	protected boolean fireContinuously;
	// Set while the knob is moved from code, so that the move is not taken as user input.
	protected boolean internal;

	public Slider() {
		setLayout(new BorderLayout());
		setOpaque(false);
		model = new BoundedRealModel(0.0, 0.5, 1.0);
		fireContinuously = true;
		slider = new JSlider(0, steps);
		slider.setOpaque(false);
		slider.setMajorTickSpacing(steps / 10);
		slider.setPaintTicks(true);
		slider.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		// One relay serves the change, mouse and focus events of the inner slider.
		Relay relay = new Relay();
		slider.addChangeListener(relay);
		slider.addMouseListener(relay);
		slider.addFocusListener(relay);
		add(slider, BorderLayout.CENTER);
		// Puts the knob at 500 for the starting value 0.5.
		showValue();
	}

	/**
	 * Always the model's value.
	 */
	public double getValue() {
		return model.getValue();
	}

	/**
	 * Sets the model value and the knob without firing "value".
	 */
	public void setValueInternally(double val) {
		// The knob shows whatever the model then holds; showValue clamps only the knob position,
		// never the model.
		model.setValue(val);
		showValue();
	}

	public BoundedRealModel getModel() {
		return model;
	}

	/**
	 * The model is kept by reference; its bounds are read again whenever a value is mapped.
	 */
	public void setModel(BoundedRealModel model) {
		this.model = model;
		showValue();
	}

	public boolean isLogarithmic() {
		return logarithmic;
	}

	public void setLogarithmic(boolean logarithmic) {
		this.logarithmic = logarithmic;
		showValue();
	}

	public boolean isFireContinuously() {
		return fireContinuously;
	}

	/**
	 * False fires "value" only when a drag ends.
	 */
	public void setFireContinuously(boolean fireContinuously) {
		this.fireContinuously = fireContinuously;
	}

	/**
	 * Inverted puts the minimum at the right (or top) end.
	 */
	public boolean getInverted() {
		return slider.getInverted();
	}

	public void setInverted(boolean b) {
		slider.setInverted(b);
	}

	public void setVertical(boolean vertical) {
		slider.setOrientation(vertical ? JSlider.VERTICAL : JSlider.HORIZONTAL);
	}

	public void setPaintTicks(boolean b) {
		slider.setPaintTicks(b);
	}

	/**
	 * A marked slider is framed in its foreground colour.
	 */
	public void setMarked(boolean marked) {
		// The line border keeps the foreground colour of this call; a later setForeground does not
		// change it.
		slider.setBorder(marked ? BorderFactory.createLineBorder(getForeground())
				: BorderFactory.createEmptyBorder(1, 1, 1, 1));
	}

	/**
	 * The inner slider is still null when the superclass constructor calls this.
	 */
	public void setForeground(Color c) {
		super.setForeground(c);
		if (slider != null) slider.setForeground(c);
	}

	/**
	 * The focus goes to the knob, whose focus events reach this slider's listeners.
	 */
	public boolean requestFocusInWindow() {
		return slider.requestFocusInWindow();
	}

	/**
	 * Moves the knob to the model's value.
	 */
	protected void showValue() {
		double min = model.getMinimum();
		double max = model.getMaximum();
		double v = model.getValue();
		// Log example: min 1, max 100, value 10 gives f = log 10 / log 100 = 0.5, position 500.
		// Linear example: min 0, max 1, value 0.25 gives 250. The log form needs min, max and
		// value of one sign and non-zero.
		double f = logarithmic ? Math.log(v / min) / Math.log(max / min) : (v - min) / (max - min);
		// JSlider fires stateChanged from within setValue, so the flag must be up during the call;
		// otherwise the rounded knob position would be written back into the model and change the
		// value.
		internal = true;
		// f is clamped to 0..1, so a value outside the bounds parks the knob at an end; a NaN f
		// rounds to position 0.
		slider.setValue((int) Math.round(Math.max(0.0, Math.min(1.0, f)) * steps));
		internal = false;
	}

	/**
	 * The value at a knob position.
	 */
	protected double toValue(int position) {
		double min = model.getMinimum();
		double max = model.getMaximum();
		double f = position / (double) steps;
		// Inverse of showValue: position 500 with min 1, max 100, logarithmic, gives 1 * 100^0.5 =
		// 10.
		return logarithmic ? min * Math.pow(max / min, f) : min + f * (max - min);
	}

	/**
	 * Takes the knob's moves into the model, and passes its mouse and focus events on with this
	 * slider as the source.
	 */
	protected class Relay extends MouseAdapter implements ChangeListener, FocusListener {

		public void stateChanged(ChangeEvent e) {
			// Knob moves made by showValue end here, before they reach the model.
			if (internal) return;
			model.setValue(toValue(slider.getValue()));
			// With fireContinuously off, getValueIsAdjusting is true during a drag, so only the
			// event at release fires; the model is still updated on every move, so getValue
			// follows the knob.
			if (fireContinuously || !slider.getValueIsAdjusting())
				firePropertyChange("value", null, Double.valueOf(getValue()));
		}

		public void mouseClicked(MouseEvent e) {
			relay(e);
		}

		public void mousePressed(MouseEvent e) {
			relay(e);
		}

		public void mouseReleased(MouseEvent e) {
			relay(e);
		}

		protected void relay(MouseEvent e) {
			// The converted event has its point translated into this panel's coordinates and this
			// panel as source, so the panel's own mouse listeners receive it.
			dispatchEvent(SwingUtilities.convertMouseEvent(slider, e, Slider.this));
		}

		public void focusGained(FocusEvent e) {
			// A new event with this panel as source goes straight to the panel's focus listeners;
			// the opposite component is not carried over.
			FocusEvent f = new FocusEvent(Slider.this, FocusEvent.FOCUS_GAINED, e.isTemporary());
			for (FocusListener l : getFocusListeners()) l.focusGained(f);
		}

		public void focusLost(FocusEvent e) {
			FocusEvent f = new FocusEvent(Slider.this, FocusEvent.FOCUS_LOST, e.isTemporary());
			for (FocusListener l : getFocusListeners()) l.focusLost(f);
		}
	}
}
