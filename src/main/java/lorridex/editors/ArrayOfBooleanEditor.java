/*
 * Converts a boolean[] property value to and from text and Java source.
 * getJavaInitializationString reuses getAsText and strips its brackets, so the text form and the
 * source form always list the same elements.
 */
package lorridex.editors;

import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * PropertyEditor for boolean arrays. The text is "[true, false]"; null is a legal value.
 */
public class ArrayOfBooleanEditor extends PropertyEditorSupport {

    /**
     * Renders the value as Arrays.toString does, e.g. "[true, false]"; no value gives "null".
     */
    public String getAsText() {
        return Arrays.toString((boolean[])getValue());
    }

    /**
     * "null" and the empty string clear the value; otherwise brackets, spaces, commas and
     * semicolons separate the elements, each "true" or "false".
     */
    public void setAsText(String text) throws IllegalArgumentException {
        // The text must be non-null, since equals is called on it directly.
        if ((text.equals("null"))||(text.equals(""))) {
            setValue(null);
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(text, "[] ,;");
        // countTokens fixes the length before anything is read: "[true, false]" splits into two
        // tokens and gives an array of length 2, while "[]" gives zero tokens and an empty array.
        boolean[] b = new boolean[tokenizer.countTokens()];
        for (int i=0; i<b.length; i++) {
            String s = tokenizer.nextToken();
            // The match is case-sensitive, so "True" or "1" throws.
            if (!s.equals("true") && !s.equals("false"))
                throw new IllegalArgumentException("wrong format in " + text);
            b[i] = s.equals("true");
        }
        setValue(b);
    }

    /**
     * Returns Java code that recreates the current value, e.g. new boolean[] {true, false}.
     */
    public String getJavaInitializationString() {
        String s = getAsText();
        // For "[true, false]" the substring drops the first and last characters and leaves "true,
        // false"; an empty array gives "new boolean[] {}".
        return (getValue()==null ? "null" : "new boolean[] {" + s.substring(1, s.length()-1) + "}");
    }
}
