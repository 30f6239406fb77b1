/*
 * Converts an IVector property value to and from bracketed integer text and Java source. It offers
 * an IVectorCustomEditor bound to this editor. The text written by getAsText uses only commas,
 * which setAsText reads back through its separator set.
 */
package lorridex.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

import lorridex.math.IVector;

/**
 * PropertyEditor for the IVector class. The text has the form of DVector's, e.g. "[2,2]".
 * @see lorridex.math.IVector
 */
public class IVectorEditor extends PropertyEditorSupport {

    /**
     * Renders the value as "[a,b,...]"; no value gives "null".
     */
    public String getAsText() {
        IVector v = (IVector)getValue();
        if (v == null) return "null";
        String s = "[";
        // Elements are joined by commas with no spaces, e.g. a vector holding 2 and 2 gives
        // "[2,2]".
        for (int i=0; i<v.getDimension(); i++) s += (i>0 ? "," : "") + v.get(i);
        return s + "]";
    }

    /**
     * "null" and the empty string clear the value; otherwise brackets, spaces, commas and
     * semicolons separate the elements. Bad text throws IllegalArgumentException.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        if ((text.equals("null"))||(text.equals(""))) {
            setValue(null);
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(text, "[] ,;");
        // The dimension comes from the token count, so "[]" gives a vector of dimension 0.
        IVector v = new IVector(tokenizer.countTokens());
        // NumberFormatException from parseInt is a subclass of IllegalArgumentException, so it
        // meets the declared throws.
        for (int i=0; i<v.getDimension(); i++) v.set(i, Integer.parseInt(tokenizer.nextToken()));
        setValue(v);
    }

    /**
     * Returns Java code that recreates the current value: new IVector(a, b) for two elements,
     * otherwise an IVector of the dimension whose elements an initializer block sets.
     */
    public String getJavaInitializationString() {
        IVector v = (IVector)getValue();
        if (v == null) return "null";
        int n = v.getDimension();
        // Two elements use the two-argument constructor, e.g. new IVector(2, 3).
        if (n == 2) return "new IVector(" + v.get(0) + ", " + v.get(1) + ")";
        // Any other dimension uses an anonymous subclass whose initializer block sets each
        // element, e.g. [1,2,3] gives "new IVector(3) {{ set(0, 1); set(1, 2); set(2, 3); }}".
        String s = "new IVector(" + n + ") {{";
        for (int i=0; i<n; i++) s += " set(" + i + ", " + v.get(i) + ");";
        return s + " }}";
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        return new IVectorCustomEditor(this);
    }
}
