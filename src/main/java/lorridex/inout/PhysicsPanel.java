/*
 * Base Swing panel with a bordered flag that switches an etched border on or off, then lays out
 * and repaints so the changed size shows at once.
 */
package lorridex.inout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Base panel of the Swing beans. A bordered panel shows an etched border around its contents;
 * by default it shows none.
 */
public class PhysicsPanel extends JPanel {

	protected boolean bordered;

	public PhysicsPanel() {
		super();
	}

	public boolean isBordered() {
		return bordered;
	}

	public void setBordered(boolean bordered) {
		this.bordered = bordered;
		setBorder(bordered ? BorderFactory.createEtchedBorder() : null);
		revalidate();
		repaint();
	}
}
