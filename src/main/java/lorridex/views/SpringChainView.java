/*
 * Draws the chain in paintLayer. It first computes n+2 anchor points, then draws the basement and
 * the end wall, then n+1 springs between neighbouring points, then n masses with optional force
 * arrows. The number of masses comes from the dimension of displacements, so forces and the
 * system's masses must have at least n entries and its stiffnesses at least n+1. One spring, one
 * mass and one arrow helper are reconfigured and painted for every element. restart returns the
 * live state to the initial values.
 */
package lorridex.views;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.phys.LinearChainOscillator;

/**
 * A linear chain as LinearChainOscillator models it, laid out along x from -1 to 1: a basement
 * block on [-1, -1+basementWidth] moved by base*baseScale, spring 0, mass 0, ..., mass n-1,
 * spring n to a fixed end at x = 1-basementWidth. The masses rest evenly spaced in between and
 * are moved by displacements[i]*XScale, along the chain or, when transversal, across it. Masses
 * are sized by mass*massScale and springs are as wide as stiffness*springScale; without a system
 * all masses and stiffnesses count as 1.
 */
public class SpringChainView extends View implements Serializable {

	protected LinearChainOscillator system;
	/**
	 * These are the live state. setDisplacements and setForces store the given vector itself, so
	 * the caller and this view share it.
	 */
	protected DVector displacements = new DVector(3);
	protected DVector forces = new DVector(3);
	protected double base = 0.0;
	protected DVector initialDisplacements = new DVector(3);
	protected DVector initialForces = new DVector(3);
	protected double initialBase = 0.0;
	/**
	 * XScale multiplies mass displacements, FScale multiplies forces, baseScale multiplies the
	 * basement shift, massScale sizes the masses and springScale sets spring width per unit of
	 * stiffness.
	 */
	protected double XScale = 1.0;
	protected double FScale = 0.1;
	protected double baseScale = 1.0;
	protected double massScale = 0.2;
	protected double springScale = 0.1;
	protected double basementWidth = 0.1;
	protected boolean coiled = true;
	protected boolean hideHugeSprings = false;
	protected boolean showArrows = false;
	protected boolean transversal = false;

	/**
	 * These single helpers are reused for every spring, mass and arrow, and their settings are
	 * overwritten on each paint.
	 */
	protected SingleSpringView spring = new SingleSpringView();
	protected SingleMassView mass = new SingleMassView();
	protected SingleVectorView arrow = new SingleVectorView();

	public SpringChainView() {
		// The arrow scale is fixed at 1 because paintLayer already multiplies each force by
		// FScale.
		arrow.setArrowScale(1.0);
	}

	public void paintLayer(Graphics2D g) {
		int n = displacements.getDimension();
		double end = 1.0 - basementWidth;
		// The chain is cut into n+1 equal gaps between -end and end. With n = 3 and basementWidth
		// 0.1: end = 0.9, spacing = 1.8/4 = 0.45, and the masses rest at -0.45, 0 and 0.45.
		double spacing = 2.0 * end / (n + 1);
		// points[0] is the basement's face, points[n+1] the fixed end
		DVector[] points = new DVector[n + 2];
		// The basement face starts at -end and shifts by base*baseScale, so the first spring moves
		// with the basement.
		points[0] = place(-end, base * baseScale);
		for (int i = 0; i < n; i++) {
			points[i + 1] = place(-end + (i + 1) * spacing, displacements.get(i) * XScale);
		}
		// The fixed end never moves, whatever transversal is.
		points[n + 1] = new DVector(end, 0.0);
		// The basement block and the end line are both 2*massScale tall, which is 0.4 with the
		// defaults.
		double height = 2.0 * massScale;
		// The filled block lies to the left of the basement face, so the whole block follows base.
		g.fill(new Rectangle2D.Double(points[0].x() - basementWidth, points[0].y() - height / 2,
				basementWidth, height));
		g.draw(new Line2D.Double(end, -height / 2, end, height / 2));
		spring.setCoiled(coiled);
		for (int i = 0; i <= n; i++) {
			double width = springScale * (system == null ? 1.0 : system.getSpringStiffnesses().get(i));
			// A spring wider than the gap is skipped. With n = 3, a stiffness of 5 at the default
			// springScale 0.1 gives width 0.5 > 0.45, so that spring is not drawn.
			if (hideHugeSprings && width > spacing) continue;
			spring.setSpringWidth(width);
			spring.setLeftPosition(points[i]);
			spring.setRightPosition(points[i + 1]);
			spring.paintLayer(g);
		}
		for (int i = 0; i < n; i++) {
			// Width and height both use the same size, so the mass is drawn as large as mass times
			// massScale in both directions.
			double size = massScale * (system == null ? 1.0 : system.getMasses().get(i));
			mass.setMassWidth(size);
			mass.setMassHeight(size);
			mass.setPosition(points[i + 1]);
			mass.paintLayer(g);
			if (showArrows) {
				arrow.setPosition(points[i + 1]);
				// The arrow points across the chain when displacements are transversal and along
				// it otherwise, matching place.
				arrow.setAngle(transversal ? Math.PI / 2 : 0.0);
				// The force is multiplied by FScale: with the default 0.1, a force of 3 draws an
				// arrow of value 0.3.
				arrow.setValue(forces.get(i) * FScale);
				arrow.paintLayer(g);
			}
		}
	}

	/**
	 * The point at rest position x moved by d along or across the chain.
	 */
	protected DVector place(double x, double d) {
		// In transversal mode the rest x stays and d becomes the y offset; otherwise d shifts the
		// point along x at y = 0.
		return transversal ? new DVector(x, d) : new DVector(x + d, 0.0);
	}

	/**
	 * Sets displacements, forces and base back to copies of their initial values.
	 */
	public void restart() {
		// These copies give the live vectors their own storage, separate from initialDisplacements
		// and initialForces.
		displacements = initialDisplacements.copy();
		forces = initialForces.copy();
		base = initialBase;
		update();
	}

	public LinearChainOscillator getSystem() {
		return system;
	}

	public void setSystem(LinearChainOscillator system) {
		this.system = system;
		update();
	}

	public DVector getDisplacements() {
		return displacements;
	}

	public void setDisplacements(DVector displacements) {
		this.displacements = displacements;
		update();
	}

	public DVector getForces() {
		return forces;
	}

	public void setForces(DVector forces) {
		this.forces = forces;
		update();
	}

	public double getBase() {
		return base;
	}

	public void setBase(double base) {
		this.base = base;
		update();
	}

	public DVector getInitialDisplacements() {
		return initialDisplacements;
	}

	public void setInitialDisplacements(DVector v) {
		initialDisplacements = v;
		update();
	}

	public DVector getInitialForces() {
		return initialForces;
	}

	public void setInitialForces(DVector v) {
		initialForces = v;
		update();
	}

	public double getInitialBase() {
		return initialBase;
	}

	public void setInitialBase(double initialBase) {
		this.initialBase = initialBase;
		update();
	}

	public double getXScale() {
		return XScale;
	}

	public void setXScale(double s) {
		XScale = s;
		update();
	}

	public double getFScale() {
		return FScale;
	}

	public void setFScale(double s) {
		FScale = s;
		update();
	}

	public double getBaseScale() {
		return baseScale;
	}

	public void setBaseScale(double s) {
		baseScale = s;
		update();
	}

	public double getMassScale() {
		return massScale;
	}

	public void setMassScale(double s) {
		massScale = s;
		update();
	}

	public double getSpringScale() {
		return springScale;
	}

	public void setSpringScale(double s) {
		springScale = s;
		update();
	}

	public double getBasementWidth() {
		return basementWidth;
	}

	public void setBasementWidth(double w) {
		basementWidth = w;
		update();
	}

	public boolean isCoiled() {
		return coiled;
	}

	public void setCoiled(boolean b) {
		coiled = b;
		update();
	}

	public boolean isHideHugeSprings() {
		return hideHugeSprings;
	}

	public void setHideHugeSprings(boolean b) {
		hideHugeSprings = b;
		update();
	}

	public boolean isShowArrows() {
		return showArrows;
	}

	public void setShowArrows(boolean b) {
		showArrows = b;
		update();
	}

	public boolean isSquare() {
		// The square flag lives in the mass helper and is not stored in this view.
		return mass.isSquare();
	}

	public void setSquare(boolean b) {
		mass.setSquare(b);
		update();
	}

	public boolean isTransversal() {
		return transversal;
	}

	public void setTransversal(boolean b) {
		transversal = b;
		update();
	}
}
