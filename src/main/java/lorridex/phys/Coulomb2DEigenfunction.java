/*
 * Fills a complex field's grid with a superposition of two-dimensional Coulomb eigenstates. Each
 * interior point is turned into polar coordinates, and the terms c_nm times radial factor times
 * e^{i m phi} are summed into its real and imaginary parts; the result is then normalized.
 * Coefficients sit in matrix c at row n-1, column N+m-1, so column N-1 holds m=0. The setters
 * change c or N and then call updateField.
 */
package lorridex.phys;

import lorridex.math.CMatrix;
import lorridex.math.Complex;
import lorridex.math.DVector;
import lorridex.math.IVector;
import lorridex.math.Matrix;
import lorridex.math.SpecialPolynomials;

/**
 * This class allows the computation of a wave function of the form
 * psi=/sum c_nm phi_nm 
 * where the c_nm are coefficients and the phi_nm are eigenfunctions of the
 * Hamiltonian of a Coulomb potential in two dimensions. 
 *
 */
public class Coulomb2DEigenfunction extends ComplexGridInitializer {
    protected int N = 2;
    protected CMatrix c = new CMatrix(new double[] {0, 0.5, 0.5, 0.5, 0, 0.5},new double[] {0, 0, 0, 0, 0, 0},2);
    protected double Z = 1.0;
    protected double K[][] = new double[][] {};
    protected int n0 = 1;
    protected int m0 = 0;

	public void setGrid() {
		if(field != null){
			// K is sized from N and reused while it has at least N rows.
			if(K.length<N) computeNormalisationConstants(N);
			
			double valR[][] = field.getGridReal();
   			double valI[][] = field.getGridImag();
            int nx = field.getGridSizeX();
            int ny = field.getGridSizeY();
            int bwX=field.getBoundaryWidthX();
			int bwY=field.getBoundaryWidthY();
			clearBoundaries();
            // Bohr radius: 4*pi*epsilon0*hbar^2 / (Z*me*e^2)
            double r0=1.237401969403017e-78/(Z*Constants.ME*Constants.E0*Constants.E0);
         	for(int i = bwX;i<nx-bwX;i++)
                for(int j = bwY;j<ny-bwY;j++){
                    DVector xVec = field.getWorldFromIndex(i,j);
	    			double r = Math.hypot(xVec.x(),xVec.y());
	    			double phi = Math.atan2(xVec.y(),xVec.x());
	    		
	    			valR[j][i] = 0;
	    			valI[j][i] = 0;
	    		
	    			for(int n = 1; n<=N;n++){
	    				// kappa = 1/(n-1/2), which is 2 for n=1 and 2/3 for n=2; it scales the
	    				// radius r/r0 into the argument x.
	    				double kappa=1.0/(n-0.5);
	    				for(int m =-(n-1);m<=(n-1);m++){
	    					int l=Math.abs(m);
	    					double x=2.0*kappa*r/r0;
	    					// The radial part is K[n-1][l] * e^{-x/2} * x^l times the generalized
	    					// Laguerre polynomial of degree n-l-1 and order 2l, with l=|m|.
	    					double g = K[n-1][l]*Math.exp(-0.5*x)*Math.pow(x,l)*SpecialPolynomials.La(n-l-1,l*2,x);
	    					double cphi=Math.cos(m*phi);
	    					double sphi=Math.sin(m*phi);
	    					Complex c_nm=c.get(n-1,N+m-1);
	     					double cr=c_nm.real();
	    					double ci=c_nm.imag();
				    		// Complex product of c_nm with cos(m phi) + i sin(m phi).
				    		valR[j][i] += (cr*cphi-ci*sphi)*g;
				    		valI[j][i] += (ci*cphi+cr*sphi)*g;
	    				}
	    			}
	    		}
			// Scales the interior so that the sum of |psi|^2 dx dy over the grid becomes 1.
			normalizeField();
		}
	}
	public void setMatrix(CMatrix c) {
		this.c = c;
        N = c.getRowDimension();
        updateField();
	}

    public CMatrix getMatrix() {
        return c;
    }
    
    public void setZ(double Z){ 
    	this.Z = Z;
    	updateField();
    }
    
    public double getZ(){ 
    	return Z;
    }

    
    /**
     * This sets up the wave function as an equal superposition of the
     * eigenfunctions of the first N energy levels with zero azimuthal momentum m.
     */
    public void setNEnergyLevels(int N) {
        this.N = N;
        // Only the m=0 column is filled. For N=4 each of the four levels gets 1/sqrt(4) = 0.5.
        c = new CMatrix(new Matrix(N, N*2-1), new Matrix(N, N*2-1));
        double val = 1.0 / Math.sqrt(N);
        for (int i = 0; i < N; ++i) {
            c.set(i, N-1, val);
        }
        updateField();
    }

    public int getNEnergyLevels() {
        return N;
    }

    public void setSimpleEigenfunction(int n,int m) {
        // N only grows, so that row n-1 fits. Every other coefficient is dropped.
        N=Math.max(n, N);
        c = new CMatrix(N, N*2-1);
        c.set(n-1, N + m -1, new Complex(1));
        updateField();
   }
    public void setSimpleEigenfunction(IVector ivec) {
    	setSimpleEigenfunction(ivec.get(0),ivec.get(1));
   }
    
    public void setCoefficient(int n,int m,Complex val) {
    	// A level n allows m from -(n-1) to n-1. Other pairs are ignored without any change or
    	// update.
    	if(Math.abs(m)<n){
	    	c.set(n -1, N + m -1, val);
	        updateField();
    	}
    }

    public void setCoefficient(int n,int m,double val) {
    	if(Math.abs(m)<n){
	    	c.set(n -1, N + m -1, val);
	        updateField();
    	}
       }
    
    public void setCoefficientsWithNFixed(int n,DVector mVals) {
    	// mVals must hold 2n-1 entries. Index m+n-1 maps m=-(n-1) to entry 0.
    	if(mVals.getDimension()==2*n-1){
	    	for(int m=-(n-1);m<=n-1;m++)
	    		c.set(n -1, N + m -1, mVals.get(m+n-1));
	        updateField();
    	}
    }

    public void setCoefficientsWithMFixed(int m,DVector nVals) {
    	int nMax=nVals.getDimension();
    	// Replaces c entirely. All values go into the single column of the given m.
    	N=nMax;
    	c = new CMatrix(nMax, nMax*2-1);
    	for(int n=1;n<=nMax;n++)
    		c.set(n -1, N + m -1, nVals.get(n-1));
        updateField();
    }
    
   
    
    protected void computeNormalisationConstants(int max){
    	K= new double[max][max];
    	// Bohr radius: 4*pi*epsilon0*hbar^2 / (Z*me*e^2)
    	double r0=1.237401969403017e-78/(Z*Constants.ME*Constants.E0*Constants.E0);
    	double fac = 1.0/(Math.sqrt(Math.PI)*r0); 
    	for(int n=1;n<=max;n++){
    		// Base value (n-1/2)^{-3/2}/(sqrt(pi) r0). Each higher l divides by
    		// sqrt((n+l-1)(n-l)).
    		K[n-1][0]= Math.pow((n-0.5),-1.5)*fac;
    		for(int l=1;l<=n-1;l++)
    			K[n-1][l]= K[n-1][l-1]/Math.sqrt((n+l-1)*(n-l));
     	}
   }

    protected void computeSimpleMatrix() {
        // Builds a matrix with a single 1 at level n0 and azimuthal number m0.
        N = Math.max(n0, N);
        c = new CMatrix(N, N * 2 - 1);
        c.set(n0 - 1, m0 + N - 1, new Complex(1));
    }
}
