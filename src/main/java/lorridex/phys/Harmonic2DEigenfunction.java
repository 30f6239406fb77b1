package lorridex.phys;

import lorridex.math.CMatrix;
import lorridex.math.CVector;
import lorridex.math.Complex;
import lorridex.math.DVector;
import lorridex.math.IVector;
import lorridex.math.Matrix;
import lorridex.math.SpecialPolynomials;

/**
 * Computes the 2d quantummechanical eigenfunctions of the two-dimensional isotropic quantummechanical oscillator.
 */
public class Harmonic2DEigenfunction extends ComplexGridInitializer {

    // Properties
    protected IVector  nxy = new IVector(2, 2);                       // number of eigenfunctions in x- and y-direction
    /**
     * Default 2x2 coefficients of 0.5 have squared magnitudes summing to 1 and match the default
     * nxy of (2,2).
     */
    protected CMatrix  c   = new CMatrix(new double[]{0.5, 0.5, 0.5, 0.5}, new double[]{0.0, 0.0, 0.0, 0.0}, 2);               // coefficients
    protected double   om  = 1.0e14;                                  // characteristic frequency of the oscillator [s^-1]

    // internals
    protected double[] N  = new double[0];                            // normalisation constants
    /**
     * n0 and m0 are read only by computeSimpleMatrix.
     */
    protected int      n0 = 0;                                        // index of selected eigenfunction in x-direction
    protected int      m0 = 0;                                        // index of selected eigenfunction in y-direction

    // constructor
    public Harmonic2DEigenfunction() {
        super();
    }


    /**
     * Fills the interior of the grid with psi(x,y) = sum over k,l of c[k][l]*psi_k(x)*psi_l(y),
     * one oscillator eigenfunction per axis, then normalises the whole field.
     */
    public void setGrid() {
        // only if field exists...
        if (field == null) {
            return;
        }

        // (Re)compute normalisation constants if necessary.
        int max = nxy.max();
        // k and l run up to nxy-1, so N needs at least nxy.max() entries; a longer table is reused
        // as it is.
        if (N.length < max) {
            computeNormalisationConstants(max);
        }

        // Temporary variables
        double[][] gridR = field.getGridReal();     // Real part.
        double[][] gridI = field.getGridImag();     // Imag part.

        int       nx  = field.getGridSizeX();       // grid size in x
        int       ny  = field.getGridSizeY();       // grid size in y
        int       bwX = field.getBoundaryWidthX();  // x-dimension of the border
        int       bwY = field.getBoundaryWidthY();  // y-dimension of the border

        DVector   xVec;
        double    xarg, yarg;        // arguments for the Hermite Polynomials
        double    psix, psiy;        // value of the Hermite Polynomials

        Complex   c_kl;
        // fac = sqrt(me*om/hbar), using the electron mass and the reduced Planck constant, turns
        // metres into the dimensionless oscillator coordinate; om = 1e14 gives fac of about 9.29e8
        // per metre, a length scale near 1.08 nm.
        double    fac = Math.sqrt(om*Constants.ME/Constants.HBAR);

        // The loops below write only interior cells, so the border has to be cleared separately.
        clearBoundaries();

        // variation of x
        for (int i = bwX; i < nx - bwX; i++) {
            // variation of y
            for (int j = bwY; j < ny - bwY; j++) {
                xVec = field.getWorldFromIndex(i, j);
                // Cells are built up with += over all k,l, so they must start at zero.
                gridR[j][i] = 0.0;
                gridI[j][i] = 0.0;
                for (int k=0; k<nxy.get(0); k++) {
                    for (int l=0; l<nxy.get(1); l++) {
                        xarg = fac*xVec.x();
                        psix = N[k]*SpecialPolynomials.H(k, xarg)*Math.exp(-0.5*xarg*xarg);
                        yarg = fac*xVec.y();
                        psiy = N[l]*SpecialPolynomials.H(l, yarg)*Math.exp(-0.5*yarg*yarg);
                        c_kl = c.get(k,l);
                        gridR[j][i] += c_kl.real()*psix*psiy;
                        gridI[j][i] += c_kl.imag()*psix*psiy;
                    }
                }
            }
        }
        // Normalising afterwards means the coefficients need not have unit norm.
        normalizeField();
    }


    // Getters and setters of all readWrite-Properties

    /**
     * The complex expansion coefficients of the eigenfunctions.
     */
    public void setMatrix(CMatrix c) {
        this.c = c;
        // Rows of c index x-functions and columns index y-functions, so nxy follows the matrix
        // shape.
        this.nxy.set(1, c.getColumnDimension());
        this.nxy.set(0, c.getRowDimension());
        updateField();
    }
    public CMatrix getMatrix() {
        return c;
    }

    /**
     * The characteristic angular frequency of the oscillator.
     */
    public void setOmega(double om) {
        this.om = om;
        updateField();
    }
    public double getOmega() {
        return om;
    }

    /**
     * The number of eigenfunctions in x- and y-direction as an integer vector.
     */
    public void setNEigenfunctions(IVector nxy) {
        this.nxy = nxy;
        // ensure matrix is of matching size
        int n = nxy.get(0);
        int m = nxy.get(1);
        // Equal coefficients 1/sqrt(n*m) give squared magnitudes summing to 1; n = m = 2 gives
        // 0.5.
        double val = 1/Math.sqrt(n*m);
        c = new CMatrix(new Matrix(n, m, val), new Matrix(n, m, 0.0));
        updateField();
    }
    public IVector getNEigenfunctions() {
        return nxy;
    }

    /**
     * Sets the absolute values of the x-coefficients; the number of y-functions is reduced to 1 if necessary.
     */
    public void setAbsXCoefficients(DVector v) {
        // Reshaping to a single column replaces c with uniform values, so only column 0 carries
        // the new magnitudes.
        if (nxy.get(0)!=v.getDimension() || nxy.get(1)!=1) {
            setNEigenfunctions(new IVector(v.getDimension(), 1));
        }
        CVector colVec = c.getColumnVector(0);
        colVec.setAbs(v);
        c.setColumnVector(0, colVec);
        updateField();
    }

    /**
     * Sets the phases of the x-coefficients; the number of y-functions is reduced to 1 if necessary.
     */
    public void setPhaseXCoefficients(DVector v) {
        if (nxy.get(0)!=v.getDimension() || nxy.get(1)!=1) {
            setNEigenfunctions(new IVector(v.getDimension(), 1));
        }
        CVector colVec = c.getColumnVector(0);
        colVec.setPhase(v);
        c.setColumnVector(0, colVec);
        updateField();
    }

    /**
     * Alternate settings of expansion coefficients. Selects the n0-th x-function to be non-zero.
     */
    public void setSimpleEigenfunctionX(int n0) {
        this.n0 = n0;
        computeSimpleMatrix();
        updateField();
    }
    public int getSimpleEigenfunctionX() {
        return n0;
    }

    /**
     * Alternate settings of expansion coefficients. Selects the m0-th y-function to be non-zero.
     */
    public void setSimpleEigenfunctionY(int m0) {
        this.m0 = m0;
        computeSimpleMatrix();
        updateField();
    }
    public int getSimpleEigenfunctionY() {
        return m0;
    }

    /**
     * Sets the k-th x-function and sets all other functions to 0.
     */
    public void setXFunction(int k) {
        if (k < 0 || k >= nxy.get(0)) {
            return;
        }
        CVector row = c.getRowVector(k);
        if (row.norm() == 0.0) {
            return;
        }
        // The selected row is scaled to unit norm before every other entry is dropped.
        row.timesEquals(1.0/row.norm());
        // A fresh matrix of the same shape keeps only the selected row.
        c = new CMatrix(nxy.get(0), nxy.get(1));
        c.setRowVector(k, row);
        updateField();
    }

    /**
     * Sets the k-th y-function and sets all other functions to 0.
     */
    public void setYFunction(int k) {
        if (k < 0 || k >= nxy.get(1)) {
            return;
        }
        CVector col = c.getColumnVector(k);
        if (col.norm() == 0.0) {
            return;
        }
        col.timesEquals(1.0/col.norm());
        c = new CMatrix(nxy.get(0), nxy.get(1));
        c.setColumnVector(k, col);
        updateField();
    }

    /* helper functions */
    protected void computeNormalisationConstants(int max) {
        double fac = Math.sqrt(om*Constants.ME/Constants.HBAR);
        N = new double[max];
        // N[n] = sqrt(fac/(sqrt(pi)*2^n*n!)); the recursion divides by sqrt(2n) at each step, so
        // N[2] = N[0]/sqrt(8).
        N[0] = Math.sqrt(fac/Math.sqrt(Math.PI));
        for (int i=1; i<max; i++) {
            N[i] = N[i-1] * 1 / Math.sqrt(i*2);
        }
    }

    protected void computeSimpleMatrix() {
        // nxy grows to fit index n0 or m0 but never shrinks, so a larger basis stays in place with
        // all other coefficients cleared.
        int n = Math.max(n0+1, nxy.get(0));
        int m = Math.max(m0+1, nxy.get(1));
        nxy = new IVector(n, m);
        c   = new CMatrix(n, m);
        c.set(n0, m0, new Complex(1.0));
    }
}
