/*
 * Converts an int[] property value to and from text and Java source. getJavaInitializationString
 * reuses getAsText, so both forms list the same elements.
 */
package lorridex.editors;

import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * PropertyEditor for int arrays. The text is "[1, 2]".
 */
public class ArrayOfIntEditor extends PropertyEditorSupport {

    /**
     * Renders the value as Arrays.toString does, e.g. "[1, 2]"; no value gives "null".
     */
    public String getAsText() {
        return Arrays.toString((int[])getValue());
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
        // The length comes from the token count: "[1, 2]" gives length 2 and "[]" gives an empty
        // array.
        int[] a = new int[tokenizer.countTokens()];
        // A token out of int range, or one like "1.5", makes Integer.parseInt throw
        // NumberFormatException.
        for (int i=0; i<a.length; i++) a[i] = Integer.parseInt(tokenizer.nextToken());
        setValue(a);
    }

    /**
     * Returns Java code that recreates the current value, e.g. new int[] {1, 2}.
     */
    public String getJavaInitializationString() {
        String s = getAsText();
        // For "[1, 2]" the substring keeps "1, 2", giving "new int[] {1, 2}"; an empty array gives
        // "new int[] {}".
        return (getValue()==null ? "null" : "new int[] {" + s.substring(1, s.length()-1) + "}");
    }
}
