/*
 * Clears the wall grid and notifies listeners, leaving every cell free.
 */
package lorridex.phys;

/**
 * A wall without any wall cells.
 */
public class EmptyWall extends WaveWall {

	protected void setGrid() {
		initGrid();
		trigger();
	}
}
