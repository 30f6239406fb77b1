package lorridex.func;

import lorridex.math.DVector;
import lorridex.math.GeneralizedEigenvalueDecomposition;
import lorridex.math.Matrix;

/** Function that takes a mass and a stiffness matrix and
 *  provides one of the eigen vectors at the output.
 */

public class EigenVectorFunction
    extends GenericVectorFunction
{

//////////////////////////////////
// FIELDS

    /** Normalizes the output vector to unit norm.
     */
    
    public static final int NORM_VECTOR = 0;

    /** Sets the first element of the output vector to unity.
     */
    
    public static final int NORM_FIRST_ELEMENT = 1;

    /** Sets the element with the largest absolute value of the
     *  output vector to unity.
     */
    
    public static final int NORM_LARGEST_ELEMENT = 2;

    protected GeneralizedEigenvalueDecomposition eig;

    /**
     * Column of the eigenvector matrix sent to the output; it is not range-checked here.
     */
    protected int index = 0;
    protected int normType = NORM_VECTOR;
    
//////////////////////////////////
// CONSTRUCTORS

    public EigenVectorFunction()
    {
	super( 0, 1, 3 );
    }

//////////////////////////////////
// GETTERS / SETTERS

    protected void compute()
    {
	// Before setMatrices is called no decomposition exists, and the output keeps its previous
	// value.
	if( eig != null )
	{
	    Matrix Phi = eig.getPhi();
	    DVector v = Phi.getColumnVector( index );
	    // Scales v itself; v is stored only after this call.
	    normalizeVector( v );
	    outputValues[ 0 ] = v;
	}
    }

    public int getIndex()
    {
	return index;
    }

    /** Sets the index of the eigenvector.
     */

    public void setIndex( int i )
    {
        // Retriggers only when autoTriggered, unlike setMatrices and setNormType, which always
        // trigger.
        index = i;
        if( autoTriggered )
	    trigger();
    }

    /** Sets the 'C' and 'M' matrices (stiffness and mass matrices)
     */

    public void setMatrices( Matrix C, Matrix M )
    {
	eig = new GeneralizedEigenvalueDecomposition( C, M );
	trigger();
    }
    
    public int getNormType()
    {
	return normType;
    }

    /** Setes the way, the eigen vector should be normalized
     *  (i.e. which element of the vector should become unity, 
     *  or with which norm).
     *
     *  @param t Vector component of the input array which 
     *           should be set to unity in the output vector.
     *           Set this property to NORM_VECTOR in order to
     *           set the norm of the vector to unity.
     *
     *  @see #NORM_FIRST_ELEMENT
     *  @see #NORM_LARGEST_ELEMENT
     */

    public void setNormType( int t )
    {
	normType = t;
	trigger();
    }

    
//////////////////////////////////
// OTHER METHODS

    protected void normalizeVector( DVector v )
    {
	double s = 1.0;
	// Any other normType leaves s at 1 and the vector unscaled.
	switch( normType )
	{
	case NORM_VECTOR: 
	    s = v.norm(); 
	    break;
	case NORM_FIRST_ELEMENT: 
	    s = v.get( 0 ); 
	    break;
	case NORM_LARGEST_ELEMENT: 
	    // Picks the signed element with the largest magnitude so that it becomes +1: for (2, -5),
	    // s is -5 and the result is (-0.4, 1). On equal magnitudes the minimum wins.
	    if( Math.abs( v.max() ) > Math.abs( v.min() ))
		s = v.max(); 
	    else
		s = v.min();
	    break;
	}
	// A zero s gives infinite or NaN elements, because double division does not throw.
	v.timesEquals( 1.0/s );
    }
}
