/*
 * Pairs a scene2d Slider, which owns the value, with a NumericTextField that mirrors it. Every
 * slider change rewrites the text through setValueInternally. A typed value reaches the slider
 * only through takeText, which Enter or the loss of keyboard focus triggers, and afterwards the
 * text is rewritten from the slider, so the two agree again.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

/**
 * A numeric text field above a slider. The slider holds the value and the text field shows it;
 * a typed value is taken on Enter or focus loss and clamped to the slider's range. Listeners
 * added to this panel receive the ChangeEvents of both.
 */
public class TextSlider extends PhysicsPanel {
	protected NumericTextField textField;
	protected Slider slider;

	public TextSlider(Skin skin) {
		super(skin);
		textField = new NumericTextField(skin);
		textField.setPrecision(4);
		textField.setColumns(5);
		// Horizontal, range 0 to 1, in steps of 0.001.
		slider = new Slider(0, 1, 0.001f, false, skin);
		// The text is updated on the slider itself, before the event reaches this panel's listeners.
		slider.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Uses setValueInternally so the text field only shows the value and does not feed
				// it back.
				textField.setValueInternally(slider.getValue());
			}
		});
		textField.tf.setTextFieldListener(new TextField.TextFieldListener() {
			public void keyTyped(TextField field, char c) {
				// Either a carriage return or a newline ends the input.
				if (c == '\r' || c == '\n') takeText();
			}
		});
		textField.tf.addListener(new FocusListener() {
			@Override
			public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
				// Leaving the field commits the text as Enter does.
				if (!focused) takeText();
			}
		});
		// Shows the starting slider value, because no change event has fired yet.
		textField.setValueInternally(slider.getValue());
		add(textField);
		row();
		add(slider).expandX().fillX();
	}

	/**
	 * Moves the slider to the typed value; the slider clamps it to its range. Text that is no
	 * number is replaced by the slider value.
	 */
	protected void takeText() {
		try {
			// getValue throws NumberFormatException for text that is no number, and the slider
			// then keeps its value.
			slider.setValue((float) textField.getValue());
		} catch (NumberFormatException e) {
		}
		// Runs whether or not parsing failed, so unparsable text is overwritten; 5 typed into a
		// 0..1 slider comes back as 1.
		textField.setValueInternally(slider.getValue());
	}

	public double getValue() {
		return slider.getValue();
	}

	public void setValue(double val) {
		slider.setValue((float) val);
	}

	/**
	 * Sets the lower end of the range; an upper end below it is raised to it.
	 */
	public void setMin(double min) {
		// Example: with range 0..1, setMin(3) gives the range 3..3.
		slider.setRange((float) min, Math.max((float) min, slider.getMaxValue()));
	}

	/**
	 * Sets the upper end of the range; a lower end above it is lowered to it.
	 */
	public void setMax(double max) {
		// Example: with range 0..1, setMax(-2) gives the range -2..-2.
		slider.setRange(Math.min((float) max, slider.getMinValue()), (float) max);
	}

	public void setDescription(String description) {
		textField.setDescription(description);
	}

	public void setUnit(String unit) {
		textField.setUnit(unit);
	}
}
