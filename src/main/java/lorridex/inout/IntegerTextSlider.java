/*
 * Restricts a Swing TextSlider to whole numbers by rounding in setValueInternally and showing no
 * decimals; it starts on a 0 to 10 range at value 1.
 */
package lorridex.inout;

import lorridex.model.BoundedRealModel;

/**
 * A TextSlider for whole numbers: every value it takes, from the slider, the text field or code,
 * is rounded to the nearest integer.
 */
public class IntegerTextSlider extends TextSlider {

	public IntegerTextSlider() {
		setPrecision(0);
		setModel(new BoundedRealModel(0.0, 1.0, 10.0));
	}

	/**
	 * Rounds the value before both views show it.
	 */
	public void setValueInternally(double val) {
		// Math.round gives a long, which is widened back to double: 2.5 becomes 3.0, -2.5 becomes
		// -2.0.
		super.setValueInternally(Math.round(val));
	}

	public int getValueAsInt() {
		return (int) Math.round(getValue());
	}
}
