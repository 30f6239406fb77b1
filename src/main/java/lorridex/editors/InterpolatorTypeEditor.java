package lorridex.editors;

/**
 * Property editor for the InterpolatorType class (based on TaggedEditor).
 * @see lorridex.math.Interpolator
 * @see lorridex.math.InterpolatorType
 */
public class InterpolatorTypeEditor extends TaggedEditor {

    public InterpolatorTypeEditor () {
        // The choices this editor offers, in this order.
        types = new String[] 
           {"linear interpolator", "polynomial interpolator", "spline interpolator"};
    }
}
