/*
 * Outputs a one-element vector holding the entry of a stored vector chosen by the input value.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

public class VectorElementFunction extends Generic1dFunction implements Serializable
{
    protected DVector v = new DVector(1.,2.,3.,4.);

    public VectorElementFunction() {
        super(1);
    }

    /**
     * The input is rounded to the nearest index, so t = 1.6 reads the entry at index 2.
     */
    public DVector computeFunction(double t){
        int index = (int) Math.round(t);
        DVector out = new DVector(1);
        out.set(0,v.get(index));
        return out;
    }

    public DVector getVector(){
        return v;
    }
    public void setVector(DVector v){
        this.v = v;
        inform();
    }
}
