package lorridex.phys;

/**
 * Time stepping of the 2D Schroedinger equation on the inherited complex grid. val holds the real
 * part and valI the imaginary part, both indexed [y][x]. Each step is a product of unitary
 * factors: pairwise rotations for the kinetic part and per-point phases for the diagonal and
 * potential parts.
 */
public class Schroedinger2D extends ComplexGrid2DScalarField
{
	protected double dt0;
	protected double[] tStep;
	protected double p;
	protected Schroedinger2DPotential V;
	protected double[][][] cosV;
	protected double[][][] sinV;
	
	protected ComplexGridInitializer initFunction;
	
	protected double[][] gridV;
	
	// physical constants for Schroedinger's eq.
	protected double hbar = Constants.HBAR;   // Planck's hbar: value in J*s
	protected double me = Constants.ME;      // mass of electron: value in kg
	
	protected double t;                          // Time
	
	public Schroedinger2D()
	{
		super();
		nx = 140;
		ny = 140;
		bwX = 20;
		bwY = 20;
		square = true;
		
		V = null;             // no potential, (particle in a box)^2
		dt0 = 0;              // use the default time increment derived from the grid
		// This runs after the field initializers and the size settings above, so dt and the cached
		// matrices use the 140 x 140 grid and the real hbar and me.
		setupGrid();          // redo setup
	}
	
	protected void setupGrid()
	{
		super.setupGrid();
		// Order matters: the cached phases need the grid spacing set by super.setupGrid(). Any
		// rebuild also discards the current wave function and resets the clock.
		computeCachedMatrices();
		setInitalValues();
		t = 0.0;
	}
	
	protected void computeGrid()
	{
		applyU4();
	}
	
	public void nextStep()
	{
		computeGrid();
		// t is advanced only after trigger(), so getTime() read from a listener still gives the
		// time before this step.
		trigger();
		t += getTimeIncrement();
	}
	
	public void restart()
	{
		setInitalValues();
		t = 0.0;
		trigger();
	}
	
	public double getTime()
	{
		return t;
	}
	
	public void setTimeIncrement(double dtNew)
	{
		// 0 selects the grid-derived increment. The rebuild below also refills the grid and resets
		// t to 0, so changing dt restarts the run.
		dt0 = dtNew;
		setupGrid();
		// recompute all grid-values
	}
	
	/**
	 * Example: with dx = dy = 1e-10 m the default is 1.5*(9.109e-31/1.0546e-34)*1e-20, about
	 * 1.30e-16 s. With this default the nearest-neighbour phase per slice is 0.5*p*dy/dx, about
	 * 0.207, whatever the grid scale.
	 */
	public double getTimeIncrement()
	{
		// return time increment
		// dt0 == 0 means no increment was set by the user, so derive one from the grid spacing
		return ((dt0 == 0) ? 1.5*me/hbar*getDX()*getDY() : dt0);
	}
	
	public ComplexGridInitializer getInitFunction()
	{
		return initFunction;
	}

	public void setInitFunction(ComplexGridInitializer iFunc)
	{
		// A null initializer is ignored. This method does not call setInitalValues; that happens
		// only on restart() or a grid rebuild.
		if (iFunc != null)
		{
			initFunction = iFunc;
			initFunction.setField(this);
			trigger();
		}
	}

	public void setPotential(Schroedinger2DPotential V)
	{
		// A null argument keeps the current potential but still rebuilds the cached phases. The
		// wave function and t are left as they are.
		if (V != null)
		{
			this.V = V;
			this.V.setup(this);
			gridV = this.V.getGrid();
		}
		computeCachedMatrices();
		trigger();
	}
	
	public Schroedinger2DPotential getPotential()
	{
		return V;
	}
	
	public double[][] getPotentialGrid()
	{
		return gridV;
	}
	

	protected void setInitalValues()
	{
		if (initFunction != null)   //if initFunction is set, then call it from here
			initFunction.setGrid();
		else  //initFunction not set, call zero
		{
			// Without an initializer the field starts at all zeros, and it stays zero under every
			// step.
			for (int i=0; i<nx;i++)
				for (int j=0; j<ny; j++)
				{
					val[j][i] = 0.0;
					valI[j][i] = 0.0;
				}
		}
	}
	
	/**
	 * The slice sequence 0,0,1,0,0 is symmetric, and each applyU2 covers its slice twice. The
	 * total is 2*(4*tStep[0] + tStep[1]) = 2*(4*0.2072 - 0.3290)*dt = 1.0*dt. The negative
	 * tStep[1] makes the middle slice step backwards.
	 */
	protected void applyU4()
	{
		// implement p-coefficients from Omelyan & Mryglod
		applyU2(0);
		applyU2(0);
		applyU2(1);
		applyU2(0);
		applyU2(0);
	}
	
	protected void applyU2(int tIndex)  // choose time slice by tIndex
	{
		// U1 followed by its mirror U1T makes each U2 symmetric, so their sweep orders must stay
		// exact reverses of each other.
		applyU1(tIndex);
		applyU1T(tIndex);
	}
	
	/**
	 * Points with index 0, 1, nx-2 or nx-1 (and likewise in y) are never read or written here.
	 */
	protected void applyU1(int tIndex)
	{
		double al; // the 'alpha' argument of the exp-function
		double dx, dy, dt;
		double ca, sa, chiRe, chiIm;
		int ix, iy;
				
		dx = getDX();
		dy = getDY();
		dt = tStep[tIndex];
		
		// apply x-direction
		// this takes exp( -hbar delta_t / (2 m i Delta_x^2) (D^xx_2 chi_n) )
		al = -hbar/(24*me*dx*dx);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		// pairs of points with distance 2 are rotated in disjoint groups, so no value is overwritten while still needed
		for (ix = 2; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
			{
				// This sweep pairs (2,4),(6,8)... and the next one pairs (3,5),(7,9)...; the
				// sweeps from 4 and 5 then pair (4,6),(5,7).... Stopping below nx-4 keeps every
				// partner at most nx-3.
				applyUalpha(ca, sa, ix, iy, 2, 0);
			}
		for (ix = 3; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
		
		al = -hbar/(24*me*dx*dx);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 4; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
		for (ix = 5; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
		
		
		// nearest-neighbour part of the x-direction laplacian
		al = 2*hbar/(3*me*dx*dx);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);			
		// This sweep pairs (2,3),(4,5)... and the next one pairs (3,4),(5,6).... No point appears
		// twice within one sweep, which applyUalpha requires.
		for (ix = 2;ix < nx-3; ix += 2)
			for (iy = 2; iy < ny-2; iy++)
			{
				applyUalpha(ca, sa, ix, iy, 1, 0);
			}
		al = 2*hbar/(3*me*dx*dx);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 3;ix < nx-3; ix += 2)
			for (iy = 2; iy < ny-2; iy++)
			{
				applyUalpha(ca, sa, ix, iy, 1, 0);
			}
		
		// apply y-direction
		al = -hbar/(24*me*dy*dy);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 2; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		for (iy = 3; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		
		
		al = -hbar/(24*me*dy*dy);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 4; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		for (iy = 5; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);

		al = 2*hbar/(3*me*dy*dy);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 2;iy < ny-3; iy += 2)
			for (ix = 2; ix < nx-2; ix++)
			{
				applyUalpha(ca, sa, ix, iy, 0, 1);
			}
		al = 2*hbar/(3*me*dy*dy);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 3;iy < ny-3; iy += 2)
			for (ix = 2; ix < nx-2; ix++)
			{
				applyUalpha(ca, sa, ix, iy, 0, 1);
			}

		// apply the cached phase factors of the potential (and diagonal kinetic part)
		for (ix = 2; ix < nx-2; ix++)
			for (iy = 2; iy < ny-2; iy++)
			{
				// This multiplies by exp(i*phase). cosV and sinV are 0 outside the bwX/bwY
				// interior, so each pass sets the band between index 2 and the boundary width to
				// zero.
				chiRe = cosV[tIndex][iy][ix]*val[iy][ix] - sinV[tIndex][iy][ix]*valI[iy][ix];
				chiIm = cosV[tIndex][iy][ix]*valI[iy][ix] + sinV[tIndex][iy][ix]*val[iy][ix];
				val[iy][ix] = chiRe;
				valI[iy][ix] = chiIm;
			}
	}
	
	protected void applyU1T(int tIndex)
	{
		// apply transposed e^{A_i(dt)}: the steps of applyU1 in reverse order
		double al; // the 'alpha' argument of the exp-function
		double ca, sa, dx, dy, dt, chiRe, chiIm;
		int ix, iy;
		
		dx = getDX();
		dy = getDY();
		dt = tStep[tIndex];
		
		// apply the cached phase factors of the potential (and diagonal kinetic part)
		for (ix = 2; ix < nx-2; ix++)
			for (iy = 2; iy < ny-2; iy++)
			{
				chiRe = cosV[tIndex][iy][ix]*val[iy][ix] - sinV[tIndex][iy][ix]*valI[iy][ix];
				chiIm = cosV[tIndex][iy][ix]*valI[iy][ix] + sinV[tIndex][iy][ix]*val[iy][ix];
				val[iy][ix] = chiRe;
				valI[iy][ix] = chiIm;
			}
		
		// apply y-direction transposed
		al = 2*hbar/(3*me*dy*dy);
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 3;iy < ny-3; iy += 2)
			for (ix = 2; ix < nx-2; ix++)
			{
				applyUalpha(ca, sa, ix, iy, 0, 1);
			}
		al = 2*hbar/(3*me*dy*dy);
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 2;iy < ny-3; iy += 2)
			for (ix = 2; ix < nx-2; ix++)
			{
				applyUalpha(ca, sa, ix, iy, 0, 1);
			}
		
		al = -hbar/(24*me*dy*dy);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 4; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		for (iy = 5; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		
		al = -hbar/(24*me*dy*dy);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (iy = 2; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		for (iy = 3; iy < ny-4; iy += 4)
			for (ix = 2; ix < nx-2; ix++)
				applyUalpha(ca, sa, ix, iy, 0, 2);
		

		// apply x-direction transposed
		al = 2*hbar/(3*me*dx*dx);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 3;ix < nx-3; ix += 2)
			for (iy = 2; iy < ny-2; iy++)
			{
				applyUalpha(ca, sa, ix, iy, 1, 0);
			}
		al = 2*hbar/(3*me*dx*dx);  
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 2;ix < nx-3; ix += 2)
			for (iy = 2; iy < ny-2; iy++)
			{
				applyUalpha(ca, sa, ix, iy, 1, 0);
			}
		
		al = -hbar/(24*me*dx*dx);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 4; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);

		for (ix = 5; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
		
		al = -hbar/(24*me*dx*dx);     // Omelyan & Mryglod: a_mu*tau/(hbar*eps)
		ca = Math.cos(al*dt);
		sa = Math.sin(al*dt);
		for (ix = 2; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
		for (ix = 3; ix < nx-4; ix += 4)
			for (iy = 2; iy < ny-2; iy++)
				applyUalpha(ca, sa, ix, iy, 2, 0);
	}
	
	/**
	 * Applies [[ca, i*sa],[i*sa, ca]] to the points (iX,iY) and (iX+sx,iY+sy). Since ca^2 + sa^2 =
	 * 1, the sum of both squared magnitudes is unchanged. All four inputs are read before any
	 * write, so only pairs that overlap within one sweep cause trouble.
	 */
	protected void applyUalpha(double ca, double sa, int iX, int iY, int sx, int sy)
	{
		// take 2x2 rotation matrix (kinetic energy operator)
		// warning: since this method saves data back to memory, it is possible to overwrite a yet needed value 
		// with this call, combination with a 'general iterator xy' might result in errors!!
		// neighbor needs to be assigned at iX+sx, iY+sy
		
		// (compute new values)
		double chi1Re = val[iY][iX]*ca - valI[iY+sy][iX+sx]*sa;
		double chi1Im = valI[iY][iX]*ca + val[iY+sy][iX+sx]*sa;
		double chi2Re = -valI[iY][iX]*sa +val[iY+sy][iX+sx]*ca;
		double chi2Im = val[iY][iX]*sa + valI[iY+sy][iX+sx]*ca;
					
		// assign new values
		val[iY][iX] = chi1Re;
		valI[iY][iX] = chi1Im;
		val[iY+sy][iX+sx] = chi2Re;
		valI[iY+sy][iX+sx] = chi2Im;
	}
	
	protected void computeCachedMatrices()
	{
		double dx0, dy0;
		
		// 1/(4 - 1.5874), about 0.4145.
		p = (1.0/(4-Math.pow(4.0, 1.0/3)));
	
		dx0 = getDX();
		dy0 = getDY();
		
		// With dx == dy this equals -2.5*hbar^2/(me*dx^2). Both branches below use it, and the
		// second shifts it by V.
		double al = -5*hbar*hbar/(me*(dx0*dx0 + dy0*dy0)); // left part of argument in the exp-function (in U1 and U1T)
	
		double dt = getTimeIncrement();
		tStep = new double[2];
		
		tStep[0] = 0.5*p*dt;
		// 0.5*(1 - 4*0.4145), about -0.329, a negative substep.
		tStep[1] = 0.5*(1-4*p)*dt;
		
		// New zero arrays are made on every call. Without a potential, getPotentialGrid() returns
		// all zeros, and points outside bwX..nx-bwX and bwY..ny-bwY keep cos = sin = 0.
		gridV = new double[ny][nx];
		cosV = new double[2][ny][nx];
		sinV = new double[2][ny][nx];
		
		// precompute cos(V(x,y)*p*dt), sin(V(x,y)*p*dt)
		if (V == null)  // no V is set/handled like V(x,y) = 0
		{	
			// all cos/sin(V(x,y)) are the same in the grid
			double cVal, sVal;
			int ix, iy, tIndex;
			
			for (tIndex = 0; tIndex < tStep.length; tIndex++)
			{
				cVal = Math.cos(tStep[tIndex]*al/hbar);
				sVal = Math.sin(tStep[tIndex]*al/hbar);

				for (ix = bwX; ix < nx-bwX; ix++)
				{
					for (iy = bwY; iy < ny-bwY; iy++)
					{
						cosV[tIndex][iy][ix] = cVal;
						sinV[tIndex][iy][ix] = sVal;
					}
				}
			}
		}
		else  // V was set, evaluate every grid-point
		{
			gridV = V.getGrid();
			
			int ix, iy, tIndex;
			double Vxy;
			// If the potential supplies no grid, every phase factor stays 0. gridV is indexed
			// [y][x] and must cover at least ny x nx.
			if (gridV != null)
			{
				for (ix = bwX; ix < nx-bwX; ix++)
					for (iy = bwY; iy < ny-bwY; iy++)
						for (tIndex = 0; tIndex < tStep.length; tIndex++)
						{
							Vxy = gridV[iy][ix];
							cosV[tIndex][iy][ix] = Math.cos((al-Vxy)*tStep[tIndex]/hbar);
							sinV[tIndex][iy][ix] = Math.sin((al-Vxy)*tStep[tIndex]/hbar);
						}
			}
		}
	}
}
