package lorridex.func;

import lorridex.math.Polynomial;

/**
 * Function which computes the value of a polynomial p at a point x (given by 
 * <code>apply()</code>).
 * In the simulation, the polynomial can be changed via an editor GUI
 * (see <code>PolynomialEditor</code>).
 * 
 */
public class PolynomialFunction extends OneParameterFunction {

	protected Polynomial p;

	public PolynomialFunction() {
		super(-1);
		p=new Polynomial();
	}

	@Override
	public double evaluate(double x) {
		// Throws NullPointerException if null was passed to setPolynomial.
		return p.apply(x);
	}

	public Polynomial getPolynomial() { return p; }

	public void setPolynomial(Polynomial p) { 
		// The given object is stored as is, so later changes to it affect evaluate() without
		// calling inform().
		this.p=p;
		inform();
	}
}
