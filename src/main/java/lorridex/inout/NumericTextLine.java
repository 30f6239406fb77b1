/*
 * Adds a left-aligned title label before the inherited NumericTextField components, with four
 * pixels of space to its right.
 */
package lorridex.inout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A NumericTextField with a title in front of its description, for stacked lines of values.
 */
public class NumericTextLine extends NumericTextField {

	protected JLabel titleLabel;

	public NumericTextLine() {
		super();
		titleLabel = new JLabel("Title", SwingConstants.LEFT);
		// A null font makes the label use its parent's font.
		titleLabel.setFont(null);
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		// The layout places the components in list order, so index 0 puts the title first.
		add(titleLabel, 0);
	}

	public String getTitle() {
		return titleLabel.getText();
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}
}
