/*
 * Converts a DVector property value to and from text using DVector.toString and DVector.valueOf,
 * and emits source that calls valueOf with that same text. It also offers a DVectorCustomEditor,
 * which is handed this editor.
 */
package lorridex.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import lorridex.math.DVector;

/**
 * PropertyEditor for the DVector class. The text is DVector.toString, e.g. "[-30.0,0.0]".
 * @see lorridex.math.DVector
 */
public class DVectorEditor extends PropertyEditorSupport {

    /**
     * No value shows as "null"; otherwise the text is DVector.toString.
     */
    public String getAsText() {
        DVector v = (DVector)getValue();
        return (v==null ? "null" : v.toString());
    }

    public void setAsText(String text) throws IllegalArgumentException {
        // "null" and the empty string clear the value; any other text goes to DVector.valueOf.
        if ((text.equals("null"))||(text.equals(""))) setValue(null);
        else setValue(DVector.valueOf(text));
    }

    /**
     * Returns Java code that recreates the current value, e.g. DVector.valueOf("[-30.0,0.0]").
     */
    public String getJavaInitializationString() {
        DVector v = (DVector)getValue();
        // The literal embeds the same text that getAsText shows, so the source form works only as
        // long as valueOf reads toString's output.
        return (v==null ? "null" : "DVector.valueOf(\"" + v.toString() + "\")");
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        // Builds a new custom editor on every call, passing this editor so it can read and set the
        // value.
        return new DVectorCustomEditor(this);
    }
}
