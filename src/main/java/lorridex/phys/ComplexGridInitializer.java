package lorridex.phys;

/**
 * Abstract class for setting up the data of a grid from an external source or algorithm.
 * The calue of the grid is set up by calling the (abstract) setGird() method. NOTE: The
 * sub classes must do the setting up without notifying the ComplesGrid2Dscalar field about
 * modifications. Notification is done centrally by calling the updateField() method.
 */
public abstract class ComplexGridInitializer{
    protected ComplexGrid2DScalarField field;
    
	public abstract void setGrid();
    
    /**
     * Sets the field.
     * @param f the field to be initialized.
     */
    public void setField(ComplexGrid2DScalarField f) {
    	// A null argument is ignored. The previous field is kept and nothing is recomputed.
    	if(f != null){
    		field = f;
    		setGrid();
    	}
    }	

	protected void normalizeField(){
		int nx = field.getGridSizeX();
		int ny = field.getGridSizeY();
		int bwX=field.getBoundaryWidthX();
		int bwY=field.getBoundaryWidthY();
		double valR[][]=field.getGridReal();
		double valI[][]=field.getGridImag();
		// Scaling by 1/sqrt(norm) makes getTotalNorm return 1 afterwards. An all-zero interior
		// makes fac infinite and the values NaN.
		double fac=1.0/Math.sqrt(field.getTotalNorm());
		for(int i=bwX;i<nx-bwX;i++)
		for(int j=bwY;j<ny-bwY;j++){
			valR[j][i]*=fac;
			valI[j][i]*=fac;
		}
	}

	/**
	 * This sets all grid values of the boundary zone to 0.
	 */    
	protected void clearBoundaries(){
		if (field!= null)	{
			int nx = field.getGridSizeX();
			int ny = field.getGridSizeY();
			int bwX=field.getBoundaryWidthX();
			int bwY=field.getBoundaryWidthY();
			double valR[][]=field.getGridReal();
			double valI[][]=field.getGridImag();
			// The left and right strips span the full height. The top and bottom strips cover only
			// the columns in between, so each corner cell is cleared once.
			for (int i=0;i<bwX;i++)
				for (int j=0;j<ny;j++){
						valR[j][i]=0.0;
						valI[j][i]=0.0;
				}
			for (int i=nx-bwX;i<nx;i++)
				for (int j=0;j<ny;j++){
						valR[j][i]=0.0;
						valI[j][i]=0.0;
				}
			for (int i=bwX;i<nx-bwX;i++)
				for (int j=0;j<bwY;j++){
						valR[j][i]=0.0;
						valI[j][i]=0.0;
				}
			for (int i=bwX;i<nx-bwX;i++)
				for (int j=ny-bwY;j<ny;j++){
						valR[j][i]=0.0;
						valI[j][i]=0.0;
				}
		}
	}    
 	protected void updateField(){
 		if (field==null) return;
		// restart is the single notification point. Subclasses fill the grids first and call this
		// afterwards.
		field.restart();
 	}

}
