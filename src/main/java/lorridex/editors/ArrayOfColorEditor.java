/*
 * Converts a Color[] property value to and from text and Java source. getAsText writes each colour
 * as six hex digits and setAsText decodes them back. getJavaInitializationString writes
 * constructor calls built from the red, green and blue parts. Alpha is written by neither, so a
 * translucent colour comes back opaque after either round trip.
 */
package lorridex.editors;

import java.awt.Color;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * PropertyEditor for arrays of opaque colours, such as line colours. The text lists each colour
 * as #rrggbb, e.g. "[#ff0000, #0000ff]".
 */
public class ArrayOfColorEditor extends PropertyEditorSupport {

    /**
     * Renders the value as "[#rrggbb, ...]"; no value gives "null".
     */
    public String getAsText() {
        Color[] c = (Color[])getValue();
        if (c == null) return "null";
        String s = "[";
        for (int i=0; i<c.length; i++)
            s += (i>0 ? ", " : "") + String.format("#%06x", c[i].getRGB() & 0xffffff);
        return s + "]";
    }

    /**
     * "null" and the empty string clear the value; otherwise brackets, spaces, commas and
     * semicolons separate the colours, each read by Color.decode (#rrggbb, 0xrrggbb or decimal).
     */
    public void setAsText(String text) throws IllegalArgumentException {
        if ((text.equals("null"))||(text.equals(""))) {
            setValue(null);
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(text, "[] ,;");
        Color[] c = new Color[tokenizer.countTokens()];
        // Color.decode throws NumberFormatException on a token it cannot read; "[]" gives an empty
        // array.
        for (int i=0; i<c.length; i++) c[i] = Color.decode(tokenizer.nextToken());
        setValue(c);
    }

    /**
     * Returns Java code that recreates the current value, e.g.
     * new java.awt.Color[] {new java.awt.Color(255, 0, 0)}.
     */
    public String getJavaInitializationString() {
        Color[] c = (Color[])getValue();
        if (c == null) return "null";
        String s = "new java.awt.Color[] {";
        // Each element becomes a three-argument constructor call with 0-255 parts, e.g. #ff0000
        // gives new java.awt.Color(255, 0, 0).
        for (int i=0; i<c.length; i++)
            s += (i>0 ? ", " : "") + "new java.awt.Color(" + c[i].getRed() + ", "
               + c[i].getGreen() + ", " + c[i].getBlue() + ")";
        return s + "}";
    }
}
