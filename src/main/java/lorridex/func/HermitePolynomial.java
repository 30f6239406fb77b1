package lorridex.func;

import lorridex.math.DVector;
import lorridex.math.Polynomial;
import lorridex.math.SpecialPolynomials;

/**
 * Bean for the Hermite polynomial.
 * 
 */

public class HermitePolynomial extends OneParameterFunction 
{
    protected int n = 0;
    
    /**
     * Get the order.
     * 
     * @return order
     */
    public int getOrder()
    {
        return n;
    }
    
    /**
     * Set the order.
     * 
     * @param n order of polynomial
     * @throws IllegalArgumentException if n < 0
     */
    public void setOrder( int n ) throws IllegalArgumentException
    {
        // Negative orders are rejected before assignment, so the stored order stays unchanged.
        if( n < 0 )
            throw new IllegalArgumentException();
            this.n = n;
            inform();
    }
    
    /**
     * Evaluate the function.
     * 
     * @param x the argument of the function
     * @return the functions value
     */
    public double evaluate( double x )
    {
        return SpecialPolynomials.H( n, x );
    }
    public DVector getCoeff() {
    		return SpecialPolynomials.Hcoeff(n);
    }
    public String toString() {
    	// Coefficients are fetched for the current order on each call, so the text follows
    	// setOrder.
    	Polynomial p = new Polynomial( getCoeff());
    	p.setPrecision( -1 );
    	return p.toString();
    }
}
