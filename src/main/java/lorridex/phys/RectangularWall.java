/*
 * Marks as wall every grid cell inside an axis-aligned rectangle. setGrid clears the grid, orders
 * the corners and clips them to the field range, converts them to indices, fills in 1s and then
 * triggers. Either corner setter reruns it.
 */
package lorridex.phys;

import lorridex.math.DVector;

/**
 * A filled rectangular wall between two corners in world coordinates, cut to
 * the visible area of the field.
 */
public class RectangularWall extends WaveWall {

	protected DVector lowerLeft = new DVector(-0.1, -0.5);
	protected DVector upperRight = new DVector(0.1, 0.5);

	protected void setGrid() {
		// Before the wall is set up on a field there is nothing to fill, so it returns without
		// triggering.
		if (field == null || grid == null) return;
		initGrid();
		double x1 = Math.max(Math.min(lowerLeft.x(), upperRight.x()), field.getXMin());
		double x2 = Math.min(Math.max(lowerLeft.x(), upperRight.x()), field.getXMax());
		double y1 = Math.max(Math.min(lowerLeft.y(), upperRight.y()), field.getYMin());
		double y2 = Math.min(Math.max(lowerLeft.y(), upperRight.y()), field.getYMax());
		// A rectangle wholly outside the field leaves x1 > x2 or y1 > y2, so nothing is filled,
		// yet listeners are still told.
		if (x1 <= x2 && y1 <= y2) {
			// rows are flipped: the upper edge y2 has the smaller row index
			for (int j = field.getIndexForY(y2); j <= field.getIndexForY(y1); j++)
				for (int i = field.getIndexForX(x1); i <= field.getIndexForX(x2); i++)
					grid[j][i] = 1;
		}
		trigger();
	}

	public DVector getLowerLeftCorner() {
		return lowerLeft;
	}

	public void setLowerLeftCorner(DVector v) {
		lowerLeft = v;
		setGrid();
	}

	public DVector getUpperRightCorner() {
		return upperRight;
	}

	public void setUpperRightCorner(DVector v) {
		upperRight = v;
		setGrid();
	}
}
