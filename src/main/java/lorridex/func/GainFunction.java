package lorridex.func;

/** Takes a single input value and multiplies it by a gain factor.
 */

public class GainFunction
    extends OneParameterFunction
{

//////////////////////////////////
// FIELDS

    protected double gain = 2.0;


//////////////////////////////////
// CONSTRUCTORS

    public GainFunction()
    {
	super( -1 );
    }


//////////////////////////////////
// OTHER METHODS

    public double evaluate( double d )
    {
	// Linear: with the default gain of 2.0, an input of 3 gives 6.
	return gain * d;
    }

//////////////////////////////////
// GETTERS / SETTERS

    /** Returns the gain factor of the input.
     */

    public double getGain()
    {
	return gain;
    }

    /** Sets the gain factor of the input.
     */

    public void setGain( double gain )
    {
	// Does not trigger; the new gain applies from the next evaluation.
	this.gain = gain;
    }

}
