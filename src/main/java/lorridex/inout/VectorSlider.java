/*
 * Edits a vector of doubles with one slider per component and one numeric text field for the
 * active component. Changes from setValue, a slider or the text field all pass through
 * setValueInternally, which clamps each component into [min, max] and updates the sliders and the
 * text field; a "value" property change then carries the whole vector. Settings that shape the
 * sliders rebuild them through createSliders, which resets the values to initialValues. Clicking a
 * slider focuses it, and focus makes it the active one.
 */
package lorridex.inout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import lorridex.math.DVector;
import lorridex.model.BoundedRealModel;

public class VectorSlider extends PhysicsPanel implements Serializable {
	protected DVector values;
	protected double min;
	protected double max;
	protected boolean vertical;
	protected boolean logarithmic;
	protected boolean fireContinuously;
	protected boolean inverted;
	/**
	 * Index of the component the text field shows and edits, and of the marked slider; kept within
	 * [0, count).
	 */
	protected int activeIndex;

	protected DVector initialValues;
	protected NumericTextField textField;
	protected ArrayList<Slider> sliders;
	protected JPanel sliderPanel;

	public VectorSlider() {
		setLayout(new BorderLayout());

		min = 0.0;
		max = 1.0;
		vertical = true;
		logarithmic = false;
		fireContinuously = false;
		inverted = false;
		activeIndex = 0;
		initialValues = new DVector(0.1, 0.2, 0.3, 0.4);

		textField = new NumericTextField();
		textField.setPrecision(4);
		textField.setColumns(5);
		textField.addPropertyChangeListener("value", new MyTextFieldListener());
		add(textField, BorderLayout.NORTH);

		sliders = new ArrayList<Slider>();
		sliderPanel = new JPanel();
		sliderPanel.setOpaque(false);
		createSliders(4);
		add(sliderPanel, BorderLayout.CENTER);
		setBordered(true);
	}

	/**
	 * Rebuilds n sliders from the current min, max and flag fields, then re-applies initialValues,
	 * which replaces any current values and fires "value" when initialValues has n components. n
	 * must be at least 1, because the active slider is fetched afterwards.
	 */
	protected void createSliders(int n) {
		sliderPanel.removeAll();
		sliders.clear();
		values = new DVector(n);
		// keep the marked slider within the new slider count
		if (activeIndex >= n) {
			activeIndex = 0;
		}
		int orientation;
		if (vertical) {
			orientation = BoxLayout.X_AXIS;
		} else {
			orientation = BoxLayout.Y_AXIS;
		}
		sliderPanel.setLayout(new BoxLayout(sliderPanel, orientation));

		for (int i = 0; i < n; i++) {
			Slider slider = new Slider();
			slider.setModel(new BoundedRealModel(min, min, max));
			slider.setPaintTicks(false);
			slider.setVertical(vertical);
			slider.setLogarithmic(logarithmic);
			slider.setFireContinuously(fireContinuously);
			slider.setInverted(inverted);
			slider.addPropertyChangeListener(new MySliderListener());
			slider.addMouseListener(new MyMouseListener());
			slider.addFocusListener(new MyFocusListener());
			sliders.add(slider);
			sliderPanel.add(slider);
		}
		sliders.get(activeIndex).setMarked(true);
		sliderPanel.validate();
		setInitialValues(initialValues);
	}

	public DVector getValue() {
		return values;
	}

	/**
	 * The old value is passed as null so the event is never suppressed as equal to the old one.
	 */
	public void setValue(DVector val) {
		setValueInternally(val);
		firePropertyChange("value", null, val);
	}

	public int getCount() {
		return values.getDimension();
	}

	/**
	 * Zero, negative and unchanged counts are ignored; otherwise initialValues becomes a new
	 * vector of n components, so the rebuild can apply it.
	 */
	public void setCount(int n) {
		if (getCount() != n && n > 0) {
			initialValues = new DVector(n);
			createSliders(n);
		}
	}

	public int getActiveIndex() {
		return activeIndex;
	}

	public void setActiveIndex(int n) {
		if (n >= 0 && n < getCount()) {
			sliders.get(activeIndex).setMarked(false);
			activeIndex = n;
			sliders.get(activeIndex).setMarked(true);
		}
	}

	public boolean isVertical() {
		return vertical;
	}

	/**
	 * Rebuilding replaces the current values with initialValues, as do the other slider settings
	 * below.
	 */
	public void setVertical(boolean b) {
		vertical = b;
		createSliders(getCount());
	}

	/**
	 * Applies only when newVals has exactly count components. Each is clamped into [min, max],
	 * e.g. with min 0 and max 1 a value of 1.3 becomes 1.0 and -0.2 becomes 0.0, then stored in
	 * values and given to its slider; newVals itself is not kept, and the listeners pass values
	 * itself.
	 */
	protected void setValueInternally(DVector newVals) {
		int n = getCount();
		if (newVals.getDimension() == n) {
			for (int i = 0; i < n; i++) {
				double val = newVals.get(i);
				val = Math.max(Math.min(val, max), min);
				values.set(i, val);
				sliders.get(i).setValueInternally(val);
			}
			textField.setValueInternally(values.get(activeIndex));
		}
	}

	public String getDescription() {
		return textField.getDescription();
	}

	public void setDescription(String description) {
		textField.setDescription(description);
	}

	public String getDescriptionIcon() {
		return textField.getDescriptionIcon();
	}

	public void setDescriptionIcon(String file) {
		textField.setDescriptionIcon(file);
	}

	public int getPrecision() {
		return textField.getPrecision();
	}

	public void setPrecision(int precision) {
		textField.setPrecision(precision);
	}

	public int getColumns() {
		return textField.getColumns();
	}

	public void setColumns(int columns) {
		textField.setColumns(columns);
	}

	public String getUnit() {
		return textField.getUnit();
	}

	public void setUnit(String unit) {
		textField.setUnit(unit);
	}

	public boolean isFireContinuously() {
		return fireContinuously;
	}

	public void setFireContinuously(boolean fireContinuously) {
		this.fireContinuously = fireContinuously;
		createSliders(getCount());
	}

	public boolean isLogarithmic() {
		return logarithmic;
	}

	public void setLogarithmic(boolean logarithmic) {
		this.logarithmic = logarithmic;
		createSliders(getCount());
	}

	/**
	 * Read from the first slider's model, which exists because the count is at least 1.
	 */
	public double getMinimum() {
		return sliders.get(0).getModel().getMinimum();
	}

	/**
	 * The min field drives clamping and later rebuilds; re-applying initialValues afterwards
	 * clamps them into the new range and resets the current values to them.
	 */
	public void setMinimum(double min) {
		this.min = min;
		for (Slider slider : sliders) {
			slider.getModel().setMinimum(min);
		}
		setInitialValues(initialValues);
	}

	public double getMaximum() {
		return sliders.get(0).getModel().getMaximum();
	}

	public void setMaximum(double max) {
		this.max = max;
		for (Slider slider : sliders) {
			slider.getModel().setMaximum(max);
		}
		setInitialValues(initialValues);
	}

	public DVector getInitialValues() {
		return initialValues;
	}

	public void setInitialValues(DVector init) {
		if (init.getDimension() == getCount()) {
			initialValues = init;
			setValue(init);
		}
	}

	/**
	 * The null checks cover calls made before this constructor assigns textField and sliders, such
	 * as from a superclass constructor.
	 */
	public void setForeground(Color c) {
		super.setForeground(c);
		if (textField != null)
			textField.setForeground(c);
		if (sliders != null)
			for (Slider slider : sliders)
				slider.setForeground(c);
	}

	public boolean getInverted() {
		return inverted;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
		createSliders(getCount());
	}

	/**
	 * Focus makes a slider active: the mark moves to it and the text field shows its value; the
	 * already active slider changes nothing.
	 */
	protected class MyFocusListener implements FocusListener {
		public void focusGained(FocusEvent e) {
			Slider slider = (Slider) e.getSource();
			int i = sliders.indexOf(slider);
			if (i != activeIndex) {
				sliders.get(activeIndex).setMarked(false);
				activeIndex = i;
				slider.setMarked(true);
				textField.setValueInternally(values.get(activeIndex));
			}
		}

		public void focusLost(FocusEvent e) {
		}
	}

	/**
	 * Clicking requests focus for the slider, so the focus listener above makes it active.
	 */
	protected class MyMouseListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			Slider s = (Slider) e.getSource();
			s.requestFocusInWindow();
		}
	}

	/**
	 * Receives every property change of a slider but acts only on "value". The moved slider
	 * becomes the active index, so setValueInternally shows its clamped value in the text field
	 * before the whole vector is fired; the mark is moved only by focus.
	 */
	protected class MySliderListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			if (e.getPropertyName().compareTo("value") == 0) {
				Slider slider = (Slider) e.getSource();
				int i = sliders.indexOf(slider);
				activeIndex = i;
				values.set(i, slider.getValue());
				setValueInternally(values);
				firePropertyChange("value", null, values);
			}
		}
	}

	/**
	 * A typed number replaces the active component and is clamped like the rest, so typing 5 with
	 * a maximum of 1 stores 1 and setValueInternally writes 1 back into the field.
	 */
	protected class MyTextFieldListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			double val = textField.getValue();
			values.set(activeIndex, val);
			setValueInternally(values);
			firePropertyChange("value", null, values);
		}
	}
}
