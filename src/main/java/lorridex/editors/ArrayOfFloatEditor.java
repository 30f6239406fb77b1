/*
 * Converts a float[] property value to and from text and Java source. setAsText splits on brackets
 * and separators and parses each token with Float.parseFloat. The Java form lists each element
 * followed by an f suffix.
 */
package lorridex.editors;

import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * PropertyEditor for float arrays, such as line widths. The text is "[1.0, 2.5]".
 */
public class ArrayOfFloatEditor extends PropertyEditorSupport {

    /**
     * Renders the value as Arrays.toString does, e.g. "[1.0, 2.5]"; no value gives "null".
     */
    public String getAsText() {
        return Arrays.toString((float[])getValue());
    }

    /**
     * "null" and the empty string clear the value; otherwise brackets, spaces, commas and
     * semicolons separate the elements. Bad text throws NumberFormatException.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        if ((text.equals("null"))||(text.equals(""))) {
            setValue(null);
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(text, "[] ,;");
        // The array length comes from the token count, so "[]" gives an empty array rather than
        // null.
        float[] a = new float[tokenizer.countTokens()];
        // Float.parseFloat also accepts forms such as "1e3" and "NaN", and surrounding whitespace
        // was already removed by the tokenizer.
        for (int i=0; i<a.length; i++) a[i] = Float.parseFloat(tokenizer.nextToken());
        setValue(a);
    }

    /**
     * Returns Java code that recreates the current value, e.g. new float[] {1.0f, 2.5f}; the f
     * suffix makes the literals floats.
     */
    public String getJavaInitializationString() {
        float[] a = (float[])getValue();
        if (a == null) return "null";
        String s = "new float[] {";
        // Each element is printed by Float's string conversion, e.g. 2.5 becomes "2.5f" and 1e10
        // becomes "1.0E10f", which is still a valid float literal.
        for (int i=0; i<a.length; i++) s += (i>0 ? ", " : "") + a[i] + "f";
        return s + "}";
    }
}
