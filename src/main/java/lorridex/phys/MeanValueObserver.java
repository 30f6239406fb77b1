package lorridex.phys;

import lorridex.func.GenericNdFunction;
import lorridex.math.DVector;

/**
This bean computes the mean values of position and momentum of a
two-dimensional complex wave function &Psi;(x,y).
<P>
The output vector is (x, y, p<SUB>x</SUB>, p<SUB>y</SUB>). Optionally the
uncertainties of these values and the energy of the system are computed, too.
</P>
**/

public class MeanValueObserver extends GenericNdFunction {
	
	/** The complex wave function &Psi;(x,y,t). **/
	protected ComplexGrid2DScalarField psi;
	
	/** <B>true</B>: Compute the uncertainties. **/
	protected boolean computeUncertainties;
	
	/** <B>true</B>: Compute the system's energy. **/
	protected boolean computeEnergy;
	
	/** The uncertainties of x, y, p<SUB>x</SUB> and p<SUB>y</SUB>. **/
	protected DVector uncertainties;
	
	/**
	The total probability of the wave function on the grid.
	Computed within computeFunction.
	**/
	protected double probability;
	
	/** The energy of the system. **/
	protected double E;
	
	/** Standard constructor.
	@see GenericNdFunction
	**/
	public MeanValueObserver() {
		super(0, 4);
		computeUncertainties = false;
		computeEnergy = false;
		uncertainties = new DVector(4);
		// probability stays 1.0 until the first computation with a non-null wave function.
		probability = 1.0;
		E = 0.0;
	}
	
	
	/** Computation of the observables.
	The boundary region of the grid is skipped.
	**/
	protected DVector computeFunction(DVector in) {
		
		if (psi != null) {
			double x = 0.0;
			double y = 0.0;
			double px = 0.0;
			double py = 0.0;
			double x2 = 0.0;
			double y2 = 0.0;
			double px2 = 0.0;
			double py2 = 0.0;
			double norm2 = 0.0;
			double Vxy = 0.0;
			int nx = psi.getGridSizeX();
			int ny = psi.getGridSizeY();
			int bwX = psi.getBoundaryWidthX();
			int bwY = psi.getBoundaryWidthY();
			double dx = psi.getDX();			
            double dy = psi.getDY();

			DVector world;							// the world coordinates of a node of the grid field
			double[][] psiR = psi.getGridReal();		// Real part of the wave function
			double[][] psiI = psi.getGridImag();		// Imaginary part of the wave function
			double[][] VGrid = null;	// Potential as grid field
			// When computeEnergy is true, psi must be a Schroedinger2D. Any other
			// ComplexGrid2DScalarField throws ClassCastException here.
			if (computeEnergy) VGrid = ((Schroedinger2D)psi).getPotentialGrid();
			double psixy2;							// |psi(x,y)|^2
			double dxPsiR, dxPsiI;
			double dyPsiR, dyPsiI;
			double d2xPsiR, d2xPsiI;
			double d2yPsiR, d2yPsiI;
			
			// skip the boundary region
			for (int ix = bwX; ix < nx-bwX; ++ix) {
				for (int iy = bwY; iy < ny-bwY; ++iy) {
					world = psi.getWorldFromIndex(ix, iy);
					// Grid arrays are indexed [row = iy][column = ix].
					psixy2 = psiR[iy][ix]*psiR[iy][ix]+psiI[iy][ix]*psiI[iy][ix];
					norm2 += psixy2;
					x += world.x()*psixy2;
					y += world.y()*psixy2;
					// Compute derivatives at grid vertices
					// Numerical scheme: z(i+2) - 8 z(i+1) + 8 z(i-1) - z(i-2)
					dxPsiR =-1/(12*dx)*(psiR[iy][ix+2]-8*psiR[iy][ix+1]+8*psiR[iy][ix-1]-psiR[iy][ix-2]);
					dxPsiI =-1/(12*dx)*(psiI[iy][ix+2]-8*psiI[iy][ix+1]+8*psiI[iy][ix-1]-psiI[iy][ix-2]);
					dyPsiR = 1/(12*dy)*(psiR[iy+2][ix]-8*psiR[iy+1][ix]+8*psiR[iy-1][ix]-psiR[iy-2][ix]);
					dyPsiI = 1/(12*dy)*(psiI[iy+2][ix]-8*psiI[iy+1][ix]+8*psiI[iy-1][ix]-psiI[iy-2][ix]);
					// This accumulates Im(psi* dpsi/dx) = psiR*dxPsiI - psiI*dxPsiR, which is
					// scaled by hbar/norm2 below to give the mean momentum.
					px += psiR[iy][ix]*dxPsiI-psiI[iy][ix]*dxPsiR;
					py += psiR[iy][ix]*dyPsiI-psiI[iy][ix]*dyPsiR;
					
					if (computeUncertainties) {
						x2 += world.x()*world.x()*psixy2;
						y2 += world.y()*world.y()*psixy2;
						// This is the fourth-order central second difference f'' ≈ (-f(i+2) +
						// 16f(i+1) - 30f(i) + 16f(i-1) - f(i-2)) / (12 dx^2).
						d2xPsiR =-1/(12*dx*dx) * (psiR[iy][ix+2] -16*psiR[iy][ix+1] +30*psiR[iy][ix] -16*psiR[iy][ix-1] +psiR[iy][ix-2]);
						d2xPsiI =-1/(12*dx*dx) * (psiI[iy][ix+2] -16*psiI[iy][ix+1] +30*psiI[iy][ix] -16*psiI[iy][ix-1] +psiI[iy][ix-2]);
						d2yPsiR =-1/(12*dy*dy) * (psiR[iy+2][ix] -16*psiR[iy+1][ix] +30*psiR[iy][ix] -16*psiR[iy-1][ix] +psiR[iy-2][ix]);
						d2yPsiI =-1/(12*dy*dy) * (psiI[iy+2][ix] -16*psiI[iy+1][ix] +30*psiI[iy][ix] -16*psiI[iy-1][ix] +psiI[iy-2][ix]);
						// This accumulates Re(psi* d²psi/dx²), which becomes <p²> after
						// multiplying by -hbar^2/norm2.
						px2 += psiR[iy][ix]*d2xPsiR+psiI[iy][ix]*d2xPsiI;
						py2 += psiR[iy][ix]*d2yPsiR+psiI[iy][ix]*d2yPsiI;
						
						// The potential term is only accumulated inside the computeUncertainties
						// branch. With computeUncertainties false, E is not updated and keeps its
						// previous value.
						if (computeEnergy) {
							Vxy += VGrid[iy][ix]*psixy2;
						}
					}
				}
			}
					
			// Compute the mean values
			x  /= norm2;
			y  /= norm2;
			px  *= Constants.HBAR/norm2;		// hbar
			py  *= Constants.HBAR/norm2;		// hbar
			// This is a Riemann sum of |psi|² over the interior, so a normalised wave function
			// gives about 1.
			probability = norm2*dx*dy;
			
			// Compute the observables themselves
			if (computeUncertainties) {
				x2  /= norm2;
				y2  /= norm2;
				px2 *= -1.1121214282580224e-68/norm2;   // -hbar^2
                py2 *= -1.1121214282580224e-68/norm2;   // -hbar^2
				// Rounding can make x2 - x*x slightly negative, in which case the square root
				// yields NaN.
				uncertainties.set(0, Math.sqrt(x2-x*x));
				uncertainties.set(1, Math.sqrt(y2-y*y));
				uncertainties.set(2, Math.sqrt(px2-px*px));
				uncertainties.set(3, Math.sqrt(py2-py*py));
				
				if (computeEnergy) {
					// kinetic energy (p^2 / 2 m_e) plus potential energy
					E = (px2+py2)/1.82187652e-30+Vxy/norm2;}
			}
			
			// The uncertainties vector is updated in place, so a reference obtained earlier from
			// getUncertainties sees the new values.
			return new DVector(x, y, px, py);
		} else {
			// With no wave function, the outputs are zero and uncertainties, probability and E
			// keep their last values.
			return new DVector(4);
		}
	}

	
	/** Provides read access to the flag <I>computeUncertainties</I>.
	Standard access method to the property <TT>computeUncertainties</TT>.
	@return				the current value of the flag <I>computeUncertainties</I>.
	**/
	public boolean isComputeUncertainties() {
		return computeUncertainties;
	}
	
	
	/** Provides write access to the flag <TT>computeUncertainties</TT>.
	Standard access method to the property <TT>computeUncertainties</TT>.
	@param b			The new value of the flag <I>computeUncertainties</I>.
	**/
	public void setComputeUncertainties(boolean b) {
		computeUncertainties = b;
		inform();
	}
	
	
	/** Provides read access to the flag <I>computeEnergy</I>.
	Standard access method to the property <TT>computeEnergy</TT>.
	@return				the current value of the flag <I>computeEnergy</I>.
	**/
	public boolean isComputeEnergy() {
		return computeEnergy;
	}
	
	
	/** Provides write access to the flag <TT>computeEnergy</TT>.
	If you want to compute the system's energy, the mean values of its momentum
	square must be computed, too. Therefore, setting the flag's value to <B>true</B>
	also sets the flag <I>computeUncertainties</I> to <B>true</B>. Setting its value
	to <B>false</B> doesn't change <I>computeUncertainties</I>.
	Standard access method to the property <TT>computeEnergy</TT>.
	@param b			The new value of the flag <I>computeEnergy</I>.
	**/
	public void setComputeEnergy(boolean b) {
		computeEnergy = b;
		// Energy needs the squared-momentum sums, which are only computed while
		// computeUncertainties is true.
		if (computeEnergy) { computeUncertainties = true; };
		inform();
	}
	
	
	/** Provides read access to the uncertainties.
	Standard access method to the property <TT>uncertainties</TT>.
	@return				a vector containing the uncertainties.
	**/
	public DVector getUncertainties() {
		return uncertainties;
	}
	
	
	/** Provides read access to the energy.
	Standard access method to the property <TT>energy</TT>.
	@return				the energy.
	**/
	public double getEnergy() {
		return E;
	}
	
	
	/** Provides read access to the probability.
	Standard access method to the property <TT>probability</TT>.
	@return				the current value of 'probability'.
	**/
	public double getProbability() {
		return probability;
	}
	

	/** Provides write access to the wave function.
	Standard access method to the property <TT>waveFunction</TT>.
	@param psi		The new value of the property <TT>waveFunction</TT>.
	**/
	public void setWaveFunction(ComplexGrid2DScalarField psi) {
		this.psi = psi;
		// Without autoTriggered, the new wave function is only evaluated on the next explicit
		// trigger().
		if (autoTriggered) {
			trigger();
		}
	}
	
}
