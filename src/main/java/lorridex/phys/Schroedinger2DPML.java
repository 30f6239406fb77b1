/*
 * Advances a complex wavefunction psi, an ny-by-nx matrix with rows along y and columns along x,
 * by a split-step scheme. Each factor either mixes pairs of neighbouring samples or multiplies
 * every sample by a fixed factor. computeCachedMatrices must run first: it builds the absorbing
 * profile damp, then the cosine, sine and coupling matrices for each pair kind and time sub-step,
 * the diagonal factors in VexpCache, and a fresh psi from val and valI. applyU1 sweeps the pair
 * kinds through applyUalpha and ends with the diagonal, while applyU1T runs the transposed factors
 * in reverse order.
 */
package lorridex.phys;

import java.lang.reflect.Array;

import lorridex.math.CMatrix;
import lorridex.math.Complex;
import lorridex.math.FastCMatrix;
import lorridex.math.Maths;
import lorridex.model.IndexRange;

/**
 * Schroedinger equation solver in 2 dimensions on a rectangular grid
 * using a Perfectly Matched Layer (PML) for the boundary conditions.
 */
public class Schroedinger2DPML extends Schroedinger2D
{

    /* caches */
    protected CMatrix[][] caCache, saCache;
    /**
     * For pair kind k, a1Cache[k] = a/√(a·b) and b1Cache[k] = b/√(a·b), so a1·b1 is 1 wherever
     * √(a·b) is nonzero; caCache and saCache add a second index for the tStep entry.
     */
    protected CMatrix[] a1Cache, b1Cache;
    /**
     * One diagonal factor per tStep entry, combining the potential phase with the al[4] term
     * derived from damp.
     */
    protected CMatrix[] VexpCache;

    /* work variables */
    protected FastCMatrix a11, b11, chi1, chi2, phi, psi1, psi2, ca1, sa1;
    
    /* array */
    protected CMatrix damp;
    /**
     * Wavefunction samples indexed [y][x]; applyUalpha and the diagonal step overwrite it in
     * place.
     */
    protected CMatrix psi;
    
    /* constants */
    protected double[] al;

    /* parameters */
    protected double sigma0 = 1.2;

    /**
     * Only delegates to the superclass; in this class sigma0 is read only by
     * createAbsorbingBoundary.
     */
    protected void setupGrid() {
        super.setupGrid();
    }

    /* properties */
    public double getSigma0() {
        return sigma0;
    }

    /**
     * Stores the strength reached on the outermost absorbing layer (default 1.2) and re-runs the
     * grid setup; damp and the caches pick up the new value the next time computeCachedMatrices
     * runs.
     */
    public void setSigma0(double s0)  {
        sigma0 = s0; 
        setupGrid(); 
    }

    /**
     * Applies one factor group to psi: twelve applyUalpha calls in the order row stride two, row
     * stride one, column stride two, column stride one, then the elementwise diagonal factor;
     * dtIndex selects the tStep entry throughout.
     */
    protected void applyU1(int dtIndex) {
    	// apply evolution operator on samples [0,3] 
        // row segments
        IndexRange idx = new IndexRange(2,4,nx-5);
        // Only rows 2 to ny-3 and columns 2 to nx-3 are touched, so the two outermost samples on
        // each side stay unchanged; start 2, step 4 and partner offset 2 pair columns 2↔4, 6↔8 and
        // so on.
        IndexRange idy = new IndexRange(2,ny-3);
        // sx and sy give the partner's offset: sx = 2 pairs samples along x within each row.
        int sx = 2, sy = 0;
        applyUalpha(0, dtIndex, idx, idy, sx, sy, false);

        // Start 3 gives the odd pairs 3↔5, 7↔9; with starts 4 and 5 below (4↔6, 5↔7, …) every
        // stride-two pair is covered once, and no sample occurs twice within one call.
        idx = new IndexRange(3,4,nx-5);
        applyUalpha(0, dtIndex, idx, idy, sx, sy, false);

        idx = new IndexRange(4,4,nx-5);
        idy = new IndexRange(2,ny-3);
        sx = 2; sy = 0;
        applyUalpha(0, dtIndex, idx, idy, sx, sy, false);
        
        idx = new IndexRange(5,4,nx-5);
        applyUalpha(0, dtIndex, idx, idy, sx, sy, false);

        // Stride-one pairs: start 2 with step 2 couples 2↔3, 4↔5, …; start 3 below couples 3↔4,
        // 5↔6, …, ending at nx-4 so the partner stays within nx-3.
        idx = new IndexRange(2,2,nx-4);
        idy = new IndexRange(2,ny-3);
        sx = 1; sy = 0;
        applyUalpha(1, dtIndex, idx, idy, sx, sy, false);

        idx = new IndexRange(3,2,nx-4);
        idy = new IndexRange(2,ny-3);
        sx = 1; sy = 0;
        applyUalpha(1, dtIndex, idx, idy, sx, sy, false);

        // column segments
        idx = new IndexRange(2,nx-3);
        // Column segments repeat the same pattern with the offset in sy, pairing rows instead of
        // columns.
        idy = new IndexRange(2,4,ny-5);
        sx = 0; sy = 2;
        applyUalpha(2, dtIndex, idx, idy, sx, sy, false);

        idy = new IndexRange(3, 4, ny-5);
        applyUalpha(2, dtIndex, idx, idy, sx, sy, false);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(4,4,ny-5);
        sx = 0; sy = 2;
        applyUalpha(2, dtIndex, idx, idy, sx, sy, false);
        
        idy = new IndexRange(5,4,ny-5);
        applyUalpha(2, dtIndex, idx, idy, sx, sy, false);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(2,2,ny-4);
        sx = 0; sy = 1;
        applyUalpha(3, dtIndex, idx, idy, sx, sy, false);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(3,2,ny-4);
        sx = 0; sy = 1;
        applyUalpha(3, dtIndex, idx, idy, sx, sy, false);

        // diagonal part
        CMatrix  Vexp = VexpCache[dtIndex];
        // The diagonal factor comes last here and first in applyU1T.
        psi.arrayTimesEquals(Vexp);
    }

    /**
     * Builds the transpose of applyU1: diagonal first, then the pair calls in reverse with trans
     * set, which swaps a1 and b1 and so transposes each 2×2 block. The stride-two calls run as
     * starts 4, 5, 2, 3 rather than 5, 4, 3, 2; this gives the same result because starts 4 and 5
     * touch even and odd indices respectively and so commute, as do starts 2 and 3.
     */
    protected void applyU1T(int dtIndex)
    {
        // diagonal part
        CMatrix  Vexp = VexpCache[dtIndex];
        psi.arrayTimesEquals(Vexp);

         // column segments
        IndexRange idx = new IndexRange(2,nx-3);
        IndexRange idy = new IndexRange(3,2,ny-4);
        int sx = 0, sy = 1;
        applyUalpha(3, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(2,2,ny-4);
        sx = 0; sy = 1;
        applyUalpha(3, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(4,4,ny-5);
        sx = 0; sy = 2;
        applyUalpha(2, dtIndex, idx, idy, sx, sy, true);

        idy = new IndexRange(5,4,ny-5);
        applyUalpha(2, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(2,nx-3);
        idy = new IndexRange(2,4,ny-5);
        sx = 0; sy = 2;
        applyUalpha(2, dtIndex, idx, idy, sx, sy, true);

        idy = new IndexRange(3,4,ny-5);
        applyUalpha(2, dtIndex, idx, idy, sx, sy, true);

        // row segments
        idx = new IndexRange(3,2,nx-4);
        idy = new IndexRange(2,ny-3);
        sx = 1; sy = 0;
        applyUalpha(1, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(2,2,nx-4);
        idy = new IndexRange(2,ny-3);
        sx = 1; sy = 0;
        applyUalpha(1, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(4,4,nx-5);
        idy = new IndexRange(2,ny-3);
        sx = 2; sy = 0;
        applyUalpha(0, dtIndex, idx, idy, sx, sy, true);
        
        idx = new IndexRange(5,4,nx-5);
        applyUalpha(0, dtIndex, idx, idy, sx, sy, true);

        idx = new IndexRange(2,4,nx-5);
        idy = new IndexRange(2,ny-3);
        sx = 2; sy = 0;
        applyUalpha(0, dtIndex, idx, idy, sx, sy, true);
        
        idx = new IndexRange(3,4,nx-5);
        applyUalpha(0, dtIndex, idx, idy, sx, sy, true);
    }

    /**
     * For each pair, p sits at rows idy and columns idx and q is offset by sy rows and sx columns;
     * the update is p' = ca·p + i·a1·sa·q and q' = ca·q + i·b1·sa·p, with coefficients taken at
     * p's position. The block's determinant is ca² + a1·b1·sa², which is 1 since a1·b1 = 1; trans
     * swaps a1 and b1, giving the transposed block.
     */
    protected void applyUalpha(int alIndex, int dtIndex, IndexRange idx, IndexRange idy, int sx, int sy, boolean trans)
    {
        CMatrix  a1, b1;

        if (trans) {
            b1 = a1Cache[alIndex];
            a1 = b1Cache[alIndex];
        } else {
            a1 = a1Cache[alIndex];
            b1 = b1Cache[alIndex];
        }
        CMatrix  ca = caCache[alIndex][dtIndex];
        CMatrix  sa = saCache[alIndex][dtIndex];

        // The work buffers are resized to this call's sub-grid, suby rows by subx columns.
        int  subx = idx.getSize();
        int  suby = idy.getSize();

        ca1.resize(suby, subx);
        sa1.resize(suby, subx);
        a11.resize(suby, subx);
        b11.resize(suby, subx);
        psi1.resize(suby, subx);
        psi2.resize(suby, subx);
        chi1.resize(suby, subx);
        chi2.resize(suby, subx);
        phi.resize(suby, subx);

        ca1.setMatrix(idy, idx, ca);
        sa1.setMatrix(idy, idx, sa);
        a11.setMatrix(idy, idx, a1);
        b11.setMatrix(idy, idx, b1);
        // Both halves of every pair are copied out before psi is written, so q' below still sees
        // the old p.
        psi1.setMatrix(idy, idx, psi);
        psi2.setMatrix(idy.add(sy), idx.add(sx), psi);
        // chi1 = ca·psi1 + i·a1·sa·psi2; phi is scratch reused for both products.
        chi1.setArrayTimes(ca1, psi1);
        phi.setArrayTimes(a11, sa1);
        phi.arrayTimesEquals(psi2).timesEquals(Complex.I);
        chi1.plusEquals(phi);
        // chi2 = ca·psi2 + i·b1·sa·psi1.
        chi2.setArrayTimes(ca1, psi2);
        phi.setArrayTimes(b11, sa1);
        phi.arrayTimesEquals(psi1).timesEquals(Complex.I);
        chi2.plusEquals(phi);
        // For the index sets used by applyU1 and applyU1T the two write-backs never overlap, since
        // no sample is both a p and a q within one call.
        psi.setSubMatrix(idy, idx, chi1);
        psi.setSubMatrix(idy.add(sy), idx.add(sx), chi2);
    }

    /**
     * Fills damp layer by layer: the interior rectangle gets 1, then bw = min(bwX, bwY)
     * rectangular rings grow outward from it, and any remaining columns (if bwX is larger) or rows
     * (if bwY is larger) get full-length strips. Every cell is rewritten, so a reused matrix keeps
     * no old values.
     */
    protected void createAbsorbingBoundary()
        {
            /*
             * create an absorbing boundary condition: the damp matrix is 1
             * in the interior and 1/(1 + i*sigma) in the boundary layer,
             * where sigma grows quadratically towards the outer edge
             */
        // set the center to 1
        if ((null == damp)
            || (damp.getRowDimension() != ny)
            || (damp.getColumnDimension() != nx))
        {
            // Reallocated only when absent or when its shape no longer matches ny by nx.
            damp = new CMatrix(ny, nx);
        }
        for (int i = bwX; i < nx-bwX; i++)
        {
            for (int j = bwY; j < ny-bwY; j++)
            {
                damp.set(j, i, new Complex(1.0));
            }
        }

        // set the boundary layer
        int  bw = Math.min(bwX, bwY); 

        // first set quads of boundary width to values
        for (int i = 0; i < bw; i++)
        {
            // Layer i sits i+1 cells outside the interior. With sigma0 = 1.2 and bwX = bwY = 10,
            // layer 0 gets sigma = 0.012 and layer 9 gets 1.2, where d = 1/(1 + 1.2i) ≈ 0.41 −
            // 0.49i, modulus about 0.64.
            double    sigma = sigma0/Maths.sqr(Math.max(bwX, bwY))*
                                Maths.sqr(i+1);

             Complex d = Complex.over(1.0, Complex.plus(1.0, new Complex(0.0,sigma)));

            // The top and bottom rows of ring i extend one cell further on each side than ring
            // i−1, covering its corners.
            for (int j = bwX-1-i; j < nx-bwX+i+1; j++)
            {
                damp.set(bwY-1-i, j, d);
                damp.set(ny-bwY+i, j, d);
            }   
            // The left and right sides fill only the rows between the two ring rows already set.
            for (int j = bwY-i; j < ny-bwY+i; j++)
            {
                damp.set(j, bwX-1-i, d);
                damp.set(j, nx-bwX+i, d);
            }   
        }

        // if bwX>bw, continue with strips
        if (bwX > bw)
        {
            // now set strips if necessary
            for (int i = bw; i < bwX; i++)
            {
                // These columns lie outside every ring, so each strip spans all ny rows; sigma
                // keeps the same max(bwX, bwY) divisor and reaches sigma0 on the outermost strip.
                double    sigma = sigma0/Maths.sqr(Math.max(bwX, bwY))*
                                    Maths.sqr(i+1);

                 Complex d = Complex.over(1.0, Complex.plus(1.0, new Complex(0.0,sigma)));

                for (int j = 0; j < ny; j++)
                {
                    damp.set(j, bwX-1-i, d);
                    damp.set(j, nx-bwX+i, d);
                }   
            }   
        }
        else if (bwY > bw)
        {
            // now set strips if necessary
            for (int i = bw; i < bwY; i++)
            {
                double    sigma = sigma0/Maths.sqr(Math.max(bwX, bwY))*
                                    Maths.sqr(i+1);

                 Complex d = Complex.over(1.0, Complex.plus(1.0, new Complex(0.0,sigma)));

                for (int j = 0; j < nx; j++)
                {
                    damp.set(bwY-1-i, j, d);
                    damp.set(ny-bwY+i, j, d);
                }   
            }   
        }
    }

    /**
     * Rebuilds everything the stepping methods read from damp, the grid spacing, the time
     * increment and the potential, so changes to those reach the evolution only after another
     * call.
     */
    protected void computeCachedMatrices()
    {
        // damp must exist before any of the shifted products below.
        createAbsorbingBoundary();

        // compute split-step partitioning of time step
        p = 1.0/(4.0-Math.pow(4.0, 1.0/3.0));

        // With p = 1/(4 − 4^(1/3)) ≈ 0.4145, tStep below holds about 0.2072·dt and −0.3290·dt; the
        // second is negative because 1 − 4p ≈ −0.658.
        double       dx = getDX();
        double       dy = getDY();

        // compute momentum step al0
        double       al0 = 2*hbar/(me*(dx*dx + dy*dy));

        // compute time step
        double       dt = getTimeIncrement();

        // precompute time increments for stepping algorithm
        tStep = new double[] { 0.5*p*dt, 0.5*(1.0 - 4.0*p)*dt }; 

        // problem dependent constants
        al = new double[] { -al0/96.0, al0/6.0, -al0/96.0, al0/6.0, -al0/24.0 };

        // initialize caches
        if (null == caCache) {
            // create caches
            int[] dims = {4, 2};
            // The first index is the pair kind, matching al: 0 row stride two, 1 row stride one, 2
            // column stride two, 3 column stride one; the second picks the tStep entry. These
            // sizes do not depend on the grid, so the arrays are allocated once.
            caCache = (CMatrix[][]) Array.newInstance(
                CMatrix.class, dims);
            int[] dims1 = {4, 2};
            saCache = (CMatrix[][]) Array.newInstance(
                CMatrix.class, dims1);
            a1Cache = new CMatrix[4];
            b1Cache = new CMatrix[4];
            VexpCache = new CMatrix[2];
        }

        // workspaces
        int        suby = ny/2, subx = nx/2;
        // Half-grid starting size; applyUalpha resizes each buffer to its own sub-grid.
        chi1 = new FastCMatrix(suby, subx);
        chi2 = new FastCMatrix(suby, subx);
        phi = new FastCMatrix(suby, subx);
        ca1 = new FastCMatrix(suby, subx);
        sa1 = new FastCMatrix(suby, subx);
        a11 = new FastCMatrix(suby, subx);
        b11 = new FastCMatrix(suby, subx);
        psi1 = new FastCMatrix(suby, subx);
        psi2 = new FastCMatrix(suby, subx);

        // precompute cosine and sine matrices
        // allocate temporary matrices
        CMatrix  a, b, sqrtab;

        // ------ row segments ------
        int  i = 0;

        // In the interior, where damp is 1, a = 1·(3 + 1) = 4 and b = 1·(1 + 3) = 4, so √(a·b) =
        // 4, a1 = b1 = 1 and the block reduces to [[c, i·s], [i·s, c]] with angle
        // 4·al[0]·tStep[j].
        a = damp.arrayTimes(damp.shift(0,-2).times(3.0).plus(damp.shift(0,2)));

        b = damp.shift(0,-2).arrayTimes(damp.shift(0,-4).plus(damp.times(3.0)));

        sqrtab = a.arrayTimes(b).sqrt();

        // Dividing both by the same root makes a1·b1 = 1, which keeps each block's determinant at
        // 1.
        a1Cache[i] = a.arrayRightDivide(sqrtab);
        b1Cache[i] = b.arrayRightDivide(sqrtab);

        for (int j = 0; j < 2; j++)
        {
            // The cos and sin of √(a·b)·al·tStep give the exact exponential of i·al·tStep·[[0, a],
            // [b, 0]], since that matrix squares to a·b times the identity.
            caCache[i][j] = sqrtab.times(al[i]*tStep[j]).cos();
            saCache[i][j] = sqrtab.times(al[i]*tStep[j]).sin();
        }

        i = 1;

        // Stride-one row kind: the same construction with the offsets halved.
        a = damp.arrayTimes(damp.shift(0,-1).times(3.0).plus(damp.shift(0,1)));
        b = damp.shift(0,-1).arrayTimes(damp.shift(0,-2).plus(damp.times(3.0)));
        sqrtab = a.arrayTimes(b).sqrt();

        a1Cache[i] = a.arrayRightDivide(sqrtab);
        b1Cache[i] = b.arrayRightDivide(sqrtab);

        for (int j = 0; j < 2; j++)
        {
            caCache[i][j] = sqrtab.times(al[i]*tStep[j]).cos();
            saCache[i][j] = sqrtab.times(al[i]*tStep[j]).sin();
        }

        // ------ column segments ------
        i = 2;

        // The column kinds shift rows instead of columns.
        a = damp.arrayTimes(damp.shift(-2,0).times(3.0).plus(damp.shift(2, 0)));
        b = damp.shift(-2,0).arrayTimes(damp.shift(-4,0).plus(damp.times(3.0)));
        sqrtab = a.arrayTimes(b).sqrt();

        a1Cache[i] = a.arrayRightDivide(sqrtab);
        b1Cache[i] = b.arrayRightDivide(sqrtab);
        
        for (int j = 0; j < 2; j++)
        {
            caCache[i][j] = sqrtab.times(al[i]*tStep[j]).cos();
            saCache[i][j] = sqrtab.times(al[i]*tStep[j]).sin();
        }

        i = 3;

        a = damp.arrayTimes(
               damp.shift(-1,0).times(3.0).plus(damp.shift(1, 0)));
        b = damp.shift(-1,0).arrayTimes(
               damp.shift(-2,0).plus(damp.times(3.0)));
        sqrtab = a.arrayTimes(b).sqrt();

        a1Cache[i] = a.arrayRightDivide(sqrtab);
        b1Cache[i] = b.arrayRightDivide(sqrtab);
        
        for (int j = 0; j < 2; j++)
        {
            caCache[i][j] = sqrtab.times(al[i]*tStep[j]).cos();
            saCache[i][j] = sqrtab.times(al[i]*tStep[j]).sin();
        }

        // ------ diagonal part ------
        i = 4;

        // Interior value: with damp 1, a = −(1 − 16 − 16 + 1 + 1 − 16 − 16 + 1) = 60, so the
        // diagonal angle there is 60·al[4]·tStep[j] = −2.5·al0·tStep[j].
        a = damp.times(-1.0).arrayTimes(
               damp.shift(0,-2).plus(
               damp.shift(0,-1).times(-16.0)).plus(
               damp.shift(0, 1).times(-16.0)).plus(
               damp.shift(0, 2))
               .plus(damp.shift(-2, 0))
               .plus(damp.shift(-1, 0).times(-16.0))
               .plus(damp.shift(1, 0).times(-16.0))
               .plus(damp.shift(2, 0)));

        for (int j = 0; j < 2; j++)
        {
            // Starting at ones lets the momentum factor below apply even without a potential.
            VexpCache[j] = new CMatrix(ny, nx, new Complex(1.0, 0.0));
        }
        
        // potential part; without a potential, getPotentialGrid() returns all zeros
        gridV = new double[ny][nx];
        if (null != V)
        {
            gridV = V.getGrid();
            // A null grid from V falls back to zeros.
            if (null == gridV) gridV = new double[ny][nx];

            CMatrix  Vxy = new CMatrix(gridV);

            for (int j = 0; j < 2; j++)
            {
                // fac = −i·tStep[j]/hbar, so the exponential is the phase exp(−i·V·tStep[j]/hbar)
                // at every sample.
                Complex fac = Complex.I.times(-tStep[j]/hbar);

                VexpCache[j] = Vxy.times(fac).exp();
            }
        }

        // apply momentum operator
        for (int j = 0; j < 2; j++) {
            // These locals shadow the ca1 and sa1 work fields, which stay untouched here.
            CMatrix ca1 = a.times(al[i]*tStep[j]).cos();
            CMatrix sa1 = a.times(al[i]*tStep[j]).sin().timesEquals(Complex.I);

            // cos(x) + i·sin(x) equals exp(i·x) also for complex x, so VexpCache[j] ends as
            // exp(−i·V·tStep[j]/hbar)·exp(i·al[4]·tStep[j]·a) elementwise.
            ca1.plusEquals(sa1);
            VexpCache[j].arrayTimesEquals(ca1);
        }

        // initialize workspace array
        psi = new CMatrix(val, valI);
    }
}
