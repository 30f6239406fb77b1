package lorridex.phys;

import java.awt.Point;

import lorridex.math.DVector;

public class CircularWall extends WaveWall{
	protected DVector vc = new DVector(0,0);
	protected double r0 = 1.0;
	protected double dr = 0.1;
	/**
	 * Rebuilds the wall as a ring of cells around vc, from radius r0 to r0 + dr. Both radii are
	 * measured in x-cell counts.
	 */
	protected void setGrid() {
		if(field != null && grid != null){
			initGrid();
			int sx = field.getGridSizeX();
			int sy = field.getGridSizeY();
			Point pc = field.getIndex(vc);
			int pri = field.getIndexForX(vc.x() + r0) - pc.x;
			int pro = field.getIndexForX(vc.x() + r0 + dr) - pc.x;
			// If the inner edge maps left of the centre cell, nothing is marked and no trigger is
			// sent. A negative outer edge gives a one-cell ring.
			if(pri>=0){
				if(pro < 0){
					pro = pri + 1;	
				}
				for(int x = 0;x<sx;x++)
					for(int y = 0;y<sy;y++){
						double r = Math.hypot(x-pc.x,y-pc.y);
						if(r>=pri && r<=pro){
							grid[y][x] = 1;						
						}
					}
				trigger();
			}
		}
	}
	public double getRadius() {
		return r0;
	}

	/**
	 * Sets the radius.
	 * @param r The radius to set
	 */	
	public void setRadius(double r) {
		r0 = r;
		setGrid();
	}

	/**
	 * Returns the width.
	 * @return double
	 */
	public double getWidth() {
		return dr;
	}

	/**
	 * Sets the width.
	 * @param dr The width to set
	 */
	public void setWidth(double dr) {
		this.dr = dr;
		setGrid();
	}

	/**
	 * Returns the center.
	 * @return DVector
	 */
	public DVector getCenter() {
		return vc;
	}

	/**
	 * Sets the center.
	 * @param v The center to set
	 */
	public void setCenter(DVector v) {
		vc = v;
		setGrid();
	}
}
