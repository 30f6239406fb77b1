/*
 * Property editor that stores a Matrix as the text of its toString, parses text back with
 * Matrix.valueOf, and offers a MatrixCustomEditor; "null" or an empty string clears the value.
 */
package lorridex.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import lorridex.math.Matrix;

public class MatrixEditor extends PropertyEditorSupport {

    public String getAsText() {
        Matrix m = (Matrix)getValue();
        return (m==null ? "null" : m.toString());
    }
    
    public void setAsText(String text) throws java.lang.IllegalArgumentException {
        if ((text.equals("null"))||(text.equals(""))) setValue(null);
        else setValue(Matrix.valueOf(text));
    }

    /**
     * Returns Java code that recreates the current value.
     * @see java.beans.PropertyEditorSupport#getJavaInitializationString
     */
    public String getJavaInitializationString() {
        Matrix m = (Matrix)getValue();
        // Wraps the toString text in a Matrix.valueOf call as a string literal, so generated code
        // parses it the same way setAsText does.
        return (m==null ? "null" : "Matrix.valueOf(\"" + m.toString() + "\")");
    }
    
    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        return new MatrixCustomEditor(this);
    }
}
