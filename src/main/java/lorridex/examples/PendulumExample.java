/*
 * Builds a pendulum demo by configuring each bean and wiring its events to private handler
 * methods. Each Timer step passes its time to the MathPendulum. The pendulum's VectorEvent turns
 * the view to the pendulum's angle. The view's TriggerEvent adds it to the screen. The slider sets
 * the same length on both the pendulum and the view. The timer sits at the top, the screen in the
 * centre and the slider at the bottom.
 */
package lorridex.examples;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import lorridex.event.NextStepEvent;
import lorridex.event.RestartEvent;
import lorridex.event.TimerListener;
import lorridex.event.TriggerEvent;
import lorridex.event.TriggerListener;
import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.inout.ControlledLayeredScreen;
import lorridex.inout.TextSlider;
import lorridex.inout.Timer;
import lorridex.model.BoundedRealModel;
import lorridex.phys.MathPendulum;
import lorridex.views.PendulumView;

/**
 * Wires the Swing beans as a bean builder does: a Timer steps a MathPendulum, whose state a
 * PendulumView on a ControlledLayeredScreen shows, and a TextSlider sets the pendulum's length.
 */
public class PendulumExample extends JPanel {

	protected Timer timer1;
	protected ControlledLayeredScreen controlledLayeredScreen1;
	protected MathPendulum mathPendulum1;
	protected PendulumView pendulumView1;
	protected TextSlider textSlider1;

	public PendulumExample() {
		super(new BorderLayout());
		timer1 = new Timer();
		controlledLayeredScreen1 = new ControlledLayeredScreen();
		mathPendulum1 = new MathPendulum();
		pendulumView1 = new PendulumView();
		textSlider1 = new TextSlider();

		// Each step advances by 0.05; the time carried by a NextStepEvent is handed to the
		// pendulum unchanged in the step handler.
		timer1.setTimeIncrement(0.05);
		timer1.addTimerListener(new TimerListener() {
			public void nextStep(NextStepEvent evt) {
				timer1NextStep(evt);
			}
			public void restart(RestartEvent evt) {
				timer1Restart(evt);
			}
		});

		// The visible window is x in [-1.2, 1.2] and y in [-1.2, 0.2]. Equal scales keep a length
		// the same size on both axes, so the drawn pendulum is not distorted.
		controlledLayeredScreen1.setMinX(-1.2);
		controlledLayeredScreen1.setMaxX(1.2);
		controlledLayeredScreen1.setMinY(-1.2);
		controlledLayeredScreen1.setMaxY(0.2);
		controlledLayeredScreen1.setEqualScales(true);

		// The listener is registered before setPhi0, so any event that call fires already reaches
		// the handler.
		mathPendulum1.addVectorListener(new VectorListener() {
			public void valueChanged(VectorEvent evt) {
				mathPendulum1ValueChanged(evt);
			}
		});
		mathPendulum1.setPhi0(1.0);

		// 1.0 matches the slider model's starting value below, so the view agrees with the slider
		// before it is first moved.
		pendulumView1.setLength(1.0);
		// The view is added to the screen only from this trigger handler, not in the constructor.
		pendulumView1.addTriggerListener(new TriggerListener() {
			public void sourceChanged(TriggerEvent evt) {
				pendulumView1SourceChanged(evt);
			}
		});

		textSlider1.setDescription("length l");
		textSlider1.setUnit("m");
		// By the argument order in BoundedRealModelCustomEditor, the length starts at 1.0 and
		// ranges from 0.2 to 1.1, which stays inside the 1.2 extent of the screen.
		textSlider1.setModel(new BoundedRealModel(0.2, 1.0, 1.1));
		textSlider1.addPropertyChangeListener("value", new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				textSlider1PropertyChange(evt);
			}
		});

		add(timer1, BorderLayout.NORTH);
		add(controlledLayeredScreen1, BorderLayout.CENTER);
		add(textSlider1, BorderLayout.SOUTH);
	}

	private void timer1NextStep(NextStepEvent evt) {
		mathPendulum1.setTime(evt.getValue());
	}

	private void timer1Restart(RestartEvent evt) {
		mathPendulum1.restart();
	}

	private void mathPendulum1ValueChanged(VectorEvent evt) {
		// The event's contents are unused; the angle is read back from the pendulum itself.
		pendulumView1.setAngle(mathPendulum1.getAngle());
	}

	private void pendulumView1SourceChanged(TriggerEvent evt) {
		// Runs on every TriggerEvent from the view.
		controlledLayeredScreen1.addView(pendulumView1);
	}

	private void textSlider1PropertyChange(java.beans.PropertyChangeEvent evt) {
		// The model and the view get the same value, so the drawn length follows the length used
		// in the computation.
		mathPendulum1.setL(textSlider1.getValue());
		pendulumView1.setLength(textSlider1.getValue());
	}

	public static void main(String[] args) {
		// The frame is built on the Swing event thread.
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Pendulum");
			frame.add(new PendulumExample());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(500, 600);
			frame.setVisible(true);
		});
	}
}
