/*
 * Fills the wave grid with squared speeds in three horizontal bands. Rows up to the index of yUp
 * get cUp², rows from the index of yLow onward get cLow², and the rows between get a linear ramp.
 * Every setter rebuilds the grid, and setGrid then fires trigger.
 */
package lorridex.phys;

public class GradientWaveMedium extends WaveMedium {
	
	protected double cUp = 0.7;
	protected double cLow = 1.0;
	protected double yUp = 0.5;
	protected double yLow = -0.5;

	public GradientWaveMedium() {
		super();
	}
	
	protected void setGrid() {
		if (field == null || grid == null) return;
		
		initGrid();
		
		int yu = field.getIndexForY(yLow);
		int yl = field.getIndexForY(yUp);
		// A negative index is replaced by the row count, so the lower band is empty.
		if (yu < 0) yu = field.getGridSizeY();
		
		// Example: yl = 10, yu = 20, cUp 0.7 and cLow 1.0 give dc = 0.03, so row 15 holds 0.85² =
		// 0.7225.
		double dc = (cUp - cLow) / (yl - yu);
		int x, y;
		
		//upper medium
		for (y = 0; y <= yl; y++) {
			for (x = 0; x < field.getGridSizeX(); x++) {
				grid[y][x] = cUp*cUp;
			}
		}
		for (y = yl+1; y < yu; y++) {
			for (x = 0; x < field.getGridSizeX(); x++) {
				double c = cUp + (y - yl)*dc;
				grid[y][x] = c*c;
			}
		}
		for (y = yu; y < field.getGridSizeY(); y++) {
			for (x = 0; x < field.getGridSizeX(); x++) {
				grid[y][x] = cLow*cLow;
			}
		}
		
		trigger();
	}

	public double getUpperBoundary() {
		return yUp;
	}

	public void setUpperBoundary(double p) {
		this.yUp = p;
		setGrid();
	}

	public double getLowerBoundary() {
		return yLow;
	}

	public void setLowerBoundary(double p) {
		this.yLow = p;
		setGrid();
	}

	public double getUpperVelocity() {
		return cUp;
	}

	public void setUpperVelocity(double c) {
		this.cUp = c;
		setGrid();
	}

	public double getLowerVelocity() {
		return cLow;
	}

	public void setLowerVelocity(double c) {
		this.cLow = c;
		setGrid();
	}
	
	
	
}
