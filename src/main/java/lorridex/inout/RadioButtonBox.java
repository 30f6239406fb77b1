/*
 * A Swing panel of exclusive radio buttons under a titled border. createButtons rebuilds all
 * buttons, their ButtonGroup and the grid whenever the labels or the column count change, and
 * selects the button at the stored index. A click goes through MyButtonListener to setSelected,
 * which records the index and fires a SwitchEvent, so selection from code and from the user notify
 * listeners the same way.
 */
package lorridex.inout;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import lorridex.event.SwitchEvent;
import lorridex.event.SwitchListener;
import lorridex.event.SwitchSupport;

/**
 * A titled group of exclusive radio buttons, one per label. Selecting a button fires a
 * SwitchEvent carrying its index.
 */
public class RadioButtonBox extends PhysicsPanel implements java.io.Serializable {

	protected String[] boxLabel = {"Option 1", "Option 2"};
	protected int selected = 0;
	protected String title = "Title";
	protected boolean withTwoColumns = false;
	protected JRadioButton[] buttons;

	/**
	 * Transient, so it is not serialized; readObject creates an empty one, so listeners are not
	 * restored after deserialization.
	 */
	protected transient SwitchSupport switchSupport = new SwitchSupport();

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		switchSupport = new SwitchSupport();
	}

	public RadioButtonBox() {
		setBorder(BorderFactory.createTitledBorder(title));
		createButtons();
	}

	/**
	 * Rebuilds the buttons from the labels in one or two columns.
	 */
	protected void createButtons() {
		// Removes the old buttons, which belong to the old group only.
		removeAll();
		// Zero rows lets the grid add as many rows as the buttons need; five buttons in two
		// columns take three rows.
		setLayout(new GridLayout(0, withTwoColumns ? 2 : 1));
		ButtonGroup group = new ButtonGroup();
		buttons = new JRadioButton[boxLabel.length];
		for (int i = 0; i < buttons.length; i++) {
			// The stored index is not compared with the new label count; if it lies outside, no
			// button starts selected.
			buttons[i] = new JRadioButton(boxLabel[i], i == selected);
			buttons[i].setOpaque(false);
			buttons[i].addActionListener(new MyButtonListener(i));
			group.add(buttons[i]);
			add(buttons[i]);
		}
		revalidate();
		repaint();
	}

	public String[] getBoxLabel() {
		return boxLabel;
	}

	public String getBoxLabel(int index) {
		return boxLabel[index];
	}

	public void setBoxLabel(String[] labels) {
		boxLabel = labels;
		createButtons();
	}

	public void setBoxLabel(int index, String label) {
		// Changes the shared label array and the existing button in place, without a rebuild.
		boxLabel[index] = label;
		buttons[index].setText(label);
	}

	public int getSelected() {
		return selected;
	}

	/**
	 * Selects the button at index and fires its SwitchEvent, as a click does.
	 */
	public void setSelected(int index) {
		selected = index;
		// Selecting through the ButtonGroup deselects the previous button; the event fires even
		// when the index was already selected.
		buttons[index].setSelected(true);
		fireSwitchEvent(new SwitchEvent(this, index, true));
	}

	public double getSelectedAsDouble() {
		return selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public boolean isWithTwoColumns() {
		return withTwoColumns;
	}

	public void setWithTwoColumns(boolean withTwoColumns) {
		this.withTwoColumns = withTwoColumns;
		createButtons();
	}

	public synchronized void addSwitchListener(SwitchListener l) {
		switchSupport.addSwitchListener(l);
	}

	public synchronized void removeSwitchListener(SwitchListener l) {
		switchSupport.removeSwitchListener(l);
	}

	protected void fireSwitchEvent(SwitchEvent e) {
		switchSupport.fireSwitchEvent(e);
	}

	protected class MyButtonListener implements ActionListener {
		protected int index;

		public MyButtonListener(int index) {
			this.index = index;
		}

		public void actionPerformed(ActionEvent e) {
			// Each listener holds the index of its button, fixed when the buttons are built.
			setSelected(index);
		}
	}
}
