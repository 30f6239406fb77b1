/*
 * Shows an optional title and a column of check boxes in a scene2d table and reports box states
 * through SwitchSupport. setBoxLabel and setTitle rebuild the table through arrange, and each
 * box's change listener fires its index with its current state. Every layout pass fires the state
 * of all boxes again, so listeners receive repeated events and not only changes.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import lorridex.event.SwitchEvent;
import lorridex.event.SwitchListener;
import lorridex.event.SwitchSupport;

/**
 * A titled column of check boxes, any number of which can be selected. Each toggle fires a
 * SwitchEvent with the box index and its new state.
 */
public class SwitchBox extends PhysicsPanel {
	protected Label titleLabel;
	/**
	 * Starts empty, so arrange, getSelected and layout work before setBoxLabel is called.
	 */
	protected CheckBox[] boxes = new CheckBox[0];
	protected SwitchSupport switchSup = new SwitchSupport();

	public SwitchBox(Skin skin) {
		super(skin);
		titleLabel = new Label("", skin);
		arrange();
	}

	/**
	 * Replaces the boxes by one unchecked box per label.
	 */
	public void setBoxLabel(String[] labels) {
		boxes = new CheckBox[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// A per-box copy of the loop index for the listener to capture.
			final int index = i;
			boxes[i] = new CheckBox(labels[i], mySkin);
			boxes[i].addListener(new ChangeListener() {
				public void changed(ChangeEvent event, Actor actor) {
					// The checked state is read when the event fires, so listeners get the box's
					// new state.
					switchSup.fireSwitchEvent(new SwitchEvent(SwitchBox.this, index, boxes[index].isChecked()));
				}
			});
		}
		arrange();
	}

	/**
	 * Returns the states of all boxes in a new array.
	 */
	public boolean[] getSelected() {
		boolean[] sel = new boolean[boxes.length];
		for (int i = 0; i < boxes.length; i++) sel[i] = boxes[i].isChecked();
		return sel;
	}

	public boolean getSelected(int index) {
		return boxes[index].isChecked();
	}

	/**
	 * Sets the first min(sel.length, box count) boxes.
	 */
	public void setSelected(boolean[] sel) {
		// Extra entries in sel, or extra boxes, are left untouched.
		for (int i = 0; i < Math.min(sel.length, boxes.length); i++) boxes[i].setChecked(sel[i]);
	}

	/**
	 * Sets the title above the boxes; an empty title takes no room.
	 */
	public void setTitle(String title) {
		titleLabel.setText(title);
		arrange();
	}

	public synchronized void addSwitchListener(SwitchListener l) {
		switchSup.addSwitchListener(l);
	}

	/**
	 * Tells the listeners the state of every box, so that they agree with the boxes from the
	 * first frame on (listeners are usually added after the start state is set).
	 */
	@Override
	public void layout() {
		super.layout();
		// Runs on every layout, so listeners must accept events that repeat an unchanged state.
		for (int i = 0; i < boxes.length; i++)
			switchSup.fireSwitchEvent(new SwitchEvent(this, i, boxes[i].isChecked()));
	}

	protected void arrange() {
		// Removes the old cells first, so repeated calls do not pile up titles or boxes.
		clearChildren();
		// The label text is a character buffer whose length is 0 for an empty title, which then
		// gets no row.
		if (titleLabel.getText().length > 0) add(titleLabel).left().row();
		for (CheckBox box : boxes) add(box).left().row();
	}
}
