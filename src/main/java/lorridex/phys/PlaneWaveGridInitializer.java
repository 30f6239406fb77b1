package lorridex.phys;

import lorridex.math.DVector;

/**
 A GridInitializer that initializes a complex field with a plane wave

 */

public class PlaneWaveGridInitializer extends ComplexGridInitializer
{
	//-------------------------------------------------------------------------
	// define members
	//-------------------------------------------------------------------------
	protected DVector x0 = new DVector(0.0,0.0);			// a point where phase=0 (center of wave packet)
	protected DVector v0 = new DVector(0.0,0.0);			// mean velocity (propagation direction)
	protected DVector w = new DVector(1.0,1.0);			// width of wave packet in world coordinates


	/**
	 * Set the GridData
	 * this initializes the field data with plane waves
	 */
	public void setGrid() {
		// Without a field there is nothing to fill. The method returns before clearing boundaries
		// or normalizing.
		if (field == null)  {
			return;
		}
		int i,j;
		int bwX,bwY;	// boundary width of grid
		DVector x=null;
		double phi;
		// get data array and grid size
		double[][] gridR = field.getGridReal();
		double[][] gridI = field.getGridImag();
		int nx = field.getGridSizeX();
		int ny = field.getGridSizeY();
		bwX = field.getBoundaryWidthX();
		bwY = field.getBoundaryWidthY();

		// clear boundaries
		clearBoundaries();

		// set values to wave packet
		for (i=bwX; i<nx-bwX; i++) {
			for (j=bwY; j<ny-bwY; j++) {

				// position in world coordinates
				x = field.getWorldFromIndex(i,j);

				// check if we lie in area of wave packet
				if ( (Math.abs(x.x()-x0.x()) <= 0.5*w.x()) &&
				     (Math.abs(x.y()-x0.y()) <= 0.5*w.y())	) {
					// inside package: calculate phase
					phi = Constants.ME/Constants.HBAR*this.v0.times(x.minus(this.x0));
					// Each inside cell gets unit magnitude, cos(phi) + i sin(phi), before
					// normalizeField rescales the whole grid. The arrays are indexed [y][x].
					gridR[j][i] = Math.cos(phi);
					gridI[j][i] = Math.sin(phi);
				}
				else {
					// outside: erase content
					gridR[j][i] = 0.0;
					// Outside cells are zeroed explicitly so that a previous setting leaves no
					// residue.
					gridI[j][i] = 0.0;
				}
			}
		}

		// normalize field
		normalizeField();

	}


	//--------------------------------------------------------------------------
	// property getters and setters
	//--------------------------------------------------------------------------

	public void setX0(DVector x) {
		// The vector reference is stored, not copied, and the field is rebuilt immediately. Every
		// setter here follows this pattern.
		this.x0 = x;
		updateField();
	}

	public DVector getX0() {
		return this.x0;
	}


	public void setV0(DVector v) {
		this.v0 = v;
		updateField();
	}

	public DVector getV0() {
		return this.v0;
	}


	public void setWidth(DVector wNew) {
		this.w = wNew;
		updateField();
	}

	public DVector getWidth() {
		return this.w;
	}


}
