package lorridex.func;

import lorridex.math.DVector;

/**
 * A <CODE>VectorGain</CODE>is a generic n-d function whose only input
 * and putput is a vector (VectorEvent). The function simply outputs
 * a constant gain times the input.
 *
 *
 */
public class VectorGain extends GenericNdFunction
{
    protected DVector gain = new DVector(1.,1.);

    public VectorGain(){
        super(2,2);
    }

    /**
     * Multiplies element by element and sizes the output to the input, e.g. gain (2, 0.5) times
     * input (4, 6) gives (8, 3). The gain needs at least n elements.
     */
    protected DVector computeFunction( DVector in ){
        int n = in.getDimension();
        DVector out = new DVector(n);

        for (int i = 0; i < n; i++) {
            out.set (i, gain.get(i) * in.get(i));

        }
        return out;
    }
    public DVector getGain(){
        return gain;
    }
    public void setGain( DVector v ){
        gain = v;
        trigger();
    }
}
