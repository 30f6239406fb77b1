/*
 * Writes a ripple tank's start state once, when stirTank is called with a time matching t0: the
 * grid is zeroed, the subclass's setGrid writes its pattern, and each row is copied into the
 * tank's val1 array.
 */
package lorridex.phys;

import lorridex.math.Maths;

public abstract class InitializingWaveSource extends WaveSource {

	protected double t0 = 0.0;

	/**
	 * Constructor for the InitializingWaveSource object
	 */
	public InitializingWaveSource() {
		super();
	}

	/* (non-Javadoc)
	 * @see lorridex.phys.WaveSource#stirTank(lorridex.phys.RippleTank, double)
	 */
	public void stirTank(RippleTank tank, double t) {
		// The match goes through Maths.isZero on the difference, so any other time leaves the tank
		// untouched.
		if (Maths.isZero(t - t0)) {
			double[][] grid = tank.getGrid();
			for (int x = 0; x < tank.getGridSizeX(); x++) {
				for (int y = 0; y < tank.getGridSizeY(); y++) {
					grid[y][x] = 0;
				}
			}
			setGrid(tank);
			for (int y = 0; y < grid.length; y++) {
				System.arraycopy(grid[y], 0, tank.val1[y], 0, grid[y].length);
			}
		}
	}

	public double getInitialTime() {
		return t0;
	}

	public void setInitialTime(double t) {
		t0 = t;
	}
	
	protected abstract void setGrid(RippleTank tank);
}
