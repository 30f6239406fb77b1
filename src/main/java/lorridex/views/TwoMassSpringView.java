/*
 * Draws two walls, two masses and three springs through the points wall, mass 1, mass 2, wall, all
 * on y = 0. The model displacements are added to the rest positions ∓offset/2. offset sets both
 * the wall distance and the rest spacing, and setOffset repaints.
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

import lorridex.math.DVector;

/**
 * Two masses between two walls, joined to the walls and to each other by three springs. The
 * model is a DVector with the displacements x1 (0) and x2 (1), as in TwoSprings. The walls stand
 * at -1.5*offset and 1.5*offset, and the masses rest at -offset/2 and offset/2.
 */
public class TwoMassSpringView extends RestartableView implements Serializable {

	protected double offset = 0.6;
	protected SingleSpringView spring = new SingleSpringView();
	protected SingleMassView mass = new SingleMassView();

	public TwoMassSpringView() {
		spring.setSpringWidth(0.15);
		mass.setMassWidth(0.2);
		mass.setMassHeight(0.2);
	}

	public void paintLayer(Graphics2D g) {
		double wall = 1.5 * offset;
		// With offset 0.6 the walls stand at ±0.9 and the masses rest at ∓0.3; x1 = 0.1 moves mass
		// 1 to -0.2.
		double x1 = model.get(0) - 0.5 * offset;
		double x2 = model.get(1) + 0.5 * offset;
		// The wall lines are always 0.6 tall, whatever the offset.
		g.draw(new Line2D.Double(-wall, -0.3, -wall, 0.3));
		g.draw(new Line2D.Double(wall, -0.3, wall, 0.3));
		// Spring i joins ends[i] to ends[i+1], and the masses are painted afterwards so they are
		// drawn over the spring ends.
		double[] ends = {-wall, x1, x2, wall};
		for (int i = 0; i < 3; i++) {
			spring.setLeftPosition(new DVector(ends[i], 0.0));
			spring.setRightPosition(new DVector(ends[i + 1], 0.0));
			spring.paintLayer(g);
		}
		mass.setPosition(new DVector(x1, 0.0));
		mass.paintLayer(g);
		mass.setPosition(new DVector(x2, 0.0));
		mass.paintLayer(g);
	}

	public double getOffset() {
		return offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
		update();
	}
}
