/*
 * Adds the choice of a free or a fixed end to a wave medium whose grid marks wall cells.
 */
package lorridex.phys;

/**
 * Base of the walls of a ripple tank. A grid cell that is exactly 1 is wall, 0 is free.
 * Setting up on a field, clearing and reading the grid come from WaveMedium; before
 * setup the grid is null.
 */
public abstract class WaveWall extends WaveMedium {

	/** true: free end (a wall neighbour takes the value of the cell itself); false: fixed end (0) */
	protected boolean freeEnd = false;

	public boolean isFreeEnd() {
		return freeEnd;
	}

	public void setFreeEnd(boolean freeEnd) {
		this.freeEnd = freeEnd;
		// Only listeners are told; the grid itself stays as it is.
		trigger();
	}
}
