/*
 * Passes the input vector chosen by selectedInput to its single output and fires a VectorEvent
 * carrying the outputs.
 */
package lorridex.func;

import java.io.Serializable;

import lorridex.event.VectorEvent;
import lorridex.math.DVector;

public class VectorSwitch extends GenericVectorFunction implements Serializable
{
    protected int selectedInput;

    public VectorSwitch() {
        super(2, 1, 1);
    }

    protected void compute(){
        outputValues[0] = inputValues[selectedInput];
    }

    public int getSelectedInput(){
        return selectedInput;
    }

    public void setSelectedInput( int selectedInput ){
        this.selectedInput = selectedInput;
        trigger();
    }

    public void trigger(){
        // Does nothing, and fires no event, while selectedInput is out of range or its input is
        // still null; compute depends on this check.
        if (selectedInput >= 0 && selectedInput < inputValues.length && inputValues[selectedInput] != null) {//selected input exists and is non-null
            // A negative length -k makes the output size follow input k-1, so -1 copies the
            // dimension of input 0.
            if (outputLength[0] < 0)
            {//model output is dynamic
                int newSize = inputValues[-outputLength[0] - 1].getDimension();
                outputValues[0] = new DVector(newSize);//create new outputs
            } //end of if (outputLength[0] < 0)
            compute();
            fireVectorEvent(new VectorEvent(this, outputValues));
        }
    }
}
