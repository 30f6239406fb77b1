/*
 * Checks Swing input controls wired to beans through listeners: a text slider and its integer
 * variant, the timer's speed slider, a vector slider and a radio button box. Each test sets values
 * by typing, moving knobs or calling setters. It then checks both the control's own state and what
 * reached the listening bean.
 */
package lorridex.inout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

import lorridex.func.ObjectSwitch;
import lorridex.math.DVector;
import lorridex.model.BoundedRealModel;
import lorridex.views.PendulumView;
import lorridex.views.SpringView;

class SwingControlsTest {

	/** Types text into a NumericTextField and presses Enter. */
	static void type(NumericTextField field, String text) {
		field.tf.setText(text);
		// Firing the action event is what makes the field take the typed text.
		field.tf.postActionEvent();
	}

	@Test
	void textSliderSetsPropertyFromKnobAndTextClampsAndRejectsEntries() {
		TextSlider textSlider1 = new TextSlider();
		PendulumView pendulumView1 = new PendulumView();
		textSlider1.setModel(new BoundedRealModel(0, 1, 10));
		textSlider1.addPropertyChangeListener(e -> pendulumView1.setLength(textSlider1.getValue()));

		type(textSlider1.textField, "15");
		// 15 is clamped to 10 and the knob goes to 1000, so over 0..10 each knob unit is 0.01, as
		// 250 giving 2.5 below confirms.
		assertEquals(10.0, pendulumView1.getLength());
		assertEquals(1000, textSlider1.slider.slider.getValue());

		textSlider1.slider.slider.setValue(250);
		assertEquals(2.5, pendulumView1.getLength(), 1e-12);
		// Moving the knob writes the value back into the text with four decimals.
		assertEquals("2.5000", textSlider1.textField.tf.getText());

		// Text that is no number is rejected; both the view and the field stay at 2.5.
		type(textSlider1.textField, "abc");
		assertEquals(2.5, pendulumView1.getLength(), 1e-12);
		assertEquals(2.5, textSlider1.textField.getValue());

		// without continuous firing a drag sets the value but fires only when it ends
		textSlider1.setFireContinuously(false);
		JSlider knob = textSlider1.slider.slider;
		// Marking the knob as adjusting acts as a drag in progress.
		knob.setValueIsAdjusting(true);
		knob.setValue(800);
		assertEquals(2.5, pendulumView1.getLength(), 1e-12);
		assertEquals(8.0, textSlider1.getModel().getValue(), 1e-12);
		// The drag ends here, and only now is the view updated.
		knob.setValueIsAdjusting(false);
		assertEquals(8.0, pendulumView1.getLength(), 1e-12);
		// only a value change of the field reaches the property, not a change of its colour
		textSlider1.setValue(2.123456);
		textSlider1.setForeground(java.awt.Color.RED);
		assertEquals(2.123456, pendulumView1.getLength(), 1e-12);
	}

	@Test
	void integerTextSliderRoundsAndClampsWhatItPasses() {
		IntegerTextSlider integerTextSlider1 = new IntegerTextSlider();
		SpringView springView1 = new SpringView();
		integerTextSlider1.addPropertyChangeListener(e -> springView1.setNTurns(integerTextSlider1.getValueAsInt()));
		double[] fired = new double[1];
		integerTextSlider1.addPropertyChangeListener(e -> fired[0] = (Double) e.getNewValue());

		type(integerTextSlider1.textField, "3.7");
		// 3.7 is rounded to 4 before it is stored, shown and passed on.
		assertEquals(4, springView1.getNTurns());
		assertEquals(4.0, integerTextSlider1.getValue());
		assertEquals("4", integerTextSlider1.textField.tf.getText());

		type(integerTextSlider1.textField, "-2");
		// -2 is clamped to the lower bound 0.
		assertEquals(0, springView1.getNTurns());

		integerTextSlider1.slider.slider.setValue(333);
		// The knob position maps to a non-integer value that is rounded to 3, and that 3 is what
		// the model holds and the event carries.
		assertEquals(3, springView1.getNTurns());
		assertEquals(3.0, integerTextSlider1.getModel().getValue());
		assertEquals(3.0, fired[0]);
		integerTextSlider1.setValue(6.2);
		// Values set from code are rounded too: 6.2 fires 6.0.
		assertEquals(6.0, fired[0]);
	}

	@Test
	void timerSpeedSliderIsLogarithmicAndKeepsModelAndDelayAlike() {
		Timer timer1 = new Timer();
		JSlider knob = timer1.speeder.slider;
		// 50 ms lies in the middle of 5..500 on a log scale
		assertEquals(500, knob.getValue());
		// Knob k in 0..1000 maps to a delay of 5·100^(k/1000) ms, so 0 gives 5.
		knob.setValue(0);
		assertEquals(5, timer1.getDelay());
		// The getter and the field must agree after a knob move.
		assertEquals(5, timer1.delay);
		knob.setValue(750);
		// 750 gives 5·100^0.75 ≈ 158 ms.
		assertEquals(Math.round(5 * Math.pow(100, 0.75)), timer1.getDelay());
		assertEquals(timer1.getDelay(), timer1.delay);
		timer1.setDelay(20);
		assertEquals(500, knob.getValue());
	}

	@Test
	void vectorSliderKnobsReportThemselvesAndCodeSetsFireOnlyOnce() {
		VectorSlider vectorSlider1 = new VectorSlider();
		List<String> events = new ArrayList<>();
		vectorSlider1.addPropertyChangeListener(e -> events.add(e.getPropertyName()));

		// Setting all four components from code fires one value event, not one per knob, and 1.5
		// is clamped to the knob's top value of 1.0.
		vectorSlider1.setValue(new DVector(0.2, 0.4, 0.6, 1.5));
		assertEquals(List.of("value"), events);
		assertEquals(1.0, vectorSlider1.sliders.get(3).getValue());

		events.clear();
		// Moving one knob fires one event, makes that knob the active index and puts its 0.9 into
		// the text field.
		vectorSlider1.sliders.get(2).slider.setValue(900);
		assertEquals(List.of("value"), events);
		assertEquals(2, vectorSlider1.getActiveIndex());
		assertEquals(0.9, vectorSlider1.getValue().get(2), 1e-12);
		assertEquals(0.9, vectorSlider1.textField.getValue(), 1e-12);
	}

	@Test
	void radioButtonBoxFiresTheSelectedIndex() {
		RadioButtonBox radioButtonBox1 = new RadioButtonBox();
		ObjectSwitch objectSwitch1 = new ObjectSwitch();
		objectSwitch1.setAllObjects(new Object[] {"red", "green", "blue"});
		radioButtonBox1.setBoxLabel(new String[] {"red", "green", "blue"});
		radioButtonBox1.addSwitchListener(e -> objectSwitch1.setSelectedInput(e.getValue()));

		// The click fires a switch event with index 2, which selects "blue"; selection is
		// exclusive, so button 0 goes off.
		radioButtonBox1.buttons[2].doClick(0);
		assertEquals("blue", objectSwitch1.getActiveObject());
		assertEquals(2.0, radioButtonBox1.getSelectedAsDouble());
		assertFalse(radioButtonBox1.buttons[0].isSelected());

		// Selecting from code fires the switch event as well.
		radioButtonBox1.setSelected(1);
		assertEquals("green", objectSwitch1.getActiveObject());
		assertFalse(radioButtonBox1.buttons[2].isSelected());
	}
}
