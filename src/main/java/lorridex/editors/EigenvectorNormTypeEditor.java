package lorridex.editors;

/**
 * Property editor for the EigenvectorNormType class (based on TaggedEditor).
 * @see lorridex.math.Matrix
 * @see lorridex.math.EigenvectorNormType
 */
public class EigenvectorNormTypeEditor extends TaggedEditor {

    public EigenvectorNormTypeEditor () {
        // The choices this editor offers, in this order.
        types = new String[] 
           {"vector", "first element", "largest element"};
    }
}
