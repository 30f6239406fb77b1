package lorridex.func;

import java.io.Serializable;

import lorridex.math.CVector;
import lorridex.math.DVector;
import lorridex.math.FFT;
import lorridex.model.PeriodicFunctionWithParameter;

/**
 * Samples one period of a periodic function. From its FFT it outputs cosine and sine coefficients,
 * amplitudes and phases for the first NHarmonics harmonics.
 */
public class FFTFunction
    extends GenericVectorFunction
    implements Serializable
{

//////////////////////////////////
// FIELDS

    CVector X = new CVector( 1024 );
	
    /**
     * Defaults to SquareFunction; setFunction replaces it.
     */
    protected PeriodicFunctionWithParameter function 
	= new SquareFunction();
	

//////////////////////////////////
// CONSTRUCTORS

    /** Constructor for creating Beens from the Bean box.
     */

    public FFTFunction()
    {
        super( 0, 4, 20 );
    }
    
//////////////////////////////////
// GETTERS / SETTERS
    
    protected void compute()
    {
	// One period spans 2π and is sampled at N points.
	double T = 2 * Math.PI;
	int N = getNPoints();

	// Build the input vector
	
	DVector t = new DVector( N );
	// Samples start at 0 and stop before T: for N = 4 they are 0, π/2, π and 3π/2.
	for( int i = 0; i < N; i++ )
	    { t.set( i, i * T / N ); }

	// Set up function parameters

	function.setPeriod( T );	

	// Get the output vector of the function to be transformed
	
	function.setInputVector( t );
	// The period and the input are both set before the output is read.
	DVector x = function.getOutputVector();

	// Compute the fourier transform of x
	
	X = FFT.transform( new CVector( x ));
	
	// Compute the cosine, sine coefficients, amplitudes and phases
	
	int maxHarm = getNHarmonics() - 1;

	// Each output holds harmonics 0 through NHarmonics - 1 of its quantity.
	outputValues[0] = FFT.getCosineCoeffs( X ).getDVector( 0, maxHarm );
	outputValues[1] = FFT.getSineCoeffs( X ).getDVector( 0, maxHarm );
	outputValues[2] = FFT.getSpectralAmplitudes( X ).getDVector( 0, maxHarm );
	outputValues[3] = FFT.getSpectralPhases( X ).getDVector( 0, maxHarm );
    }
	

////////////////////
// get and set the function to be transformed

    public PeriodicFunctionWithParameter getFunction()
    {
	return function;
    }	

    public void setFunction( PeriodicFunctionWithParameter function )
    {
	this.function = function;
	if( autoTriggered == true )
	    trigger();
    }	

    
////////////////////
// Number of harmonics

    /** Returns the number of harmonics in the output vectors. */
    
    public int getNHarmonics()
    {
	return outputValues[0].getDimension();
    }	

    /** Sets the number of harmonics in the output vectors. */
    
    public void setNHarmonics( int NHarmonics )
    {
	// Resizes all four outputs to NHarmonics.
	setAllOutputLengths( NHarmonics );
	if( autoTriggered == true )
	    trigger();
    }	

    
////////////////////
// Number of data points
     
    /** Returns the number of data points the function will contain.
     */
    
    public int getNPoints()
    {
	// The sample count is the length of X, which compute also overwrites with the latest spectrum.
	return X.getDimension();
    }	

    /** Sets the number of data points the function will contain.
     *  The number is rounded to a power of two.
     */
    
    public void setNPoints( int NPoints )
    {
	// Round NPoints to the nearest power of 2

	int log2N = (int) ( Math.log( NPoints ) / Math.log( 2.0 ) + 0.5 );
	// Rounding happens on log2: 1000 gives 9.97, so 1024; 700 gives 9.45, so 512; values up to
	// about 724 go to 512. 0 gives 0 points, and a negative count gives 1.
	int n = (int) Math.round( Math.pow( 2.0, log2N ));
	// The earlier spectrum is discarded; nothing is recomputed unless autoTriggered.
	X = new CVector( n );
	if( autoTriggered == true )
	    trigger();
    }	

    
////////////////////
// function parameter
	
    public double getParameter()
    {
	return function.getParameter();
    }	

    public void setParameter( double p )
    {
	function.setParameter( p );
	if( autoTriggered == true )
	    trigger();
    }
    
////////////////////
// Fourier Coefficients

    public DVector getCosineCoefficients()
    {
	return outputValues[0];
    }

    public DVector getSineCoefficients()
    {
	return outputValues[1];
    }	
	
    public DVector getAmplitudes()
    {
	return outputValues[2];
    }

    public DVector getPhaseShifts()
    {
	return outputValues[3];
    }

}
