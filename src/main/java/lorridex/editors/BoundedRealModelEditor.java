/*
 * Converts a BoundedRealModel property to and from the text "[min,value,max]" and to a Java
 * constructor expression for a bean property sheet. getAsText and setAsText use the same order of
 * the three numbers as the BoundedRealModel constructor, with "null" standing for no value.
 * getCustomEditor hands a BoundedRealModelCustomEditor a reference to this editor.
 */
package lorridex.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

import lorridex.model.BoundedRealModel;

/**
 * PropertyEditor for the BoundedRealModel class.
 * @see lorridex.model.BoundedRealModel
 */
public class BoundedRealModelEditor extends PropertyEditorSupport {

    public String getAsText() {
        String s;
        if (getValue() == null) {
            s = "null";
        } else {
            BoundedRealModel model = (BoundedRealModel)getValue();
            s = "[" + model.getMinimum() + "," + model.getValue() + "," + model.getMaximum() + "]";    
        }
        return s;
    }

    public void setAsText(String text) throws IllegalArgumentException {
        if ((!text.equals("null"))&&(!text.equals(""))) {
            BoundedRealModel model = null;
            // Brackets, spaces, commas and semicolons all separate tokens, so both "[0.0,0.5,1.0]"
            // from getAsText and plain "0 0.5 1" give three numbers, read as minimum, value,
            // maximum.
            StringTokenizer tokenizer = new StringTokenizer(text, "[] ,;");
            try {
                if (tokenizer.countTokens() == 3) {
                    double min = Double.parseDouble(tokenizer.nextToken());
                    double val = Double.parseDouble(tokenizer.nextToken());
                    double max = Double.parseDouble(tokenizer.nextToken());
                    model = new BoundedRealModel(min, val, max);
                } else wrongFormat(text);
            } catch (NumberFormatException e) {
                // A token count other than three, or a token Double.parseDouble rejects such as
                // "abc", both end in the IllegalArgumentException thrown by wrongFormat.
                wrongFormat(text);
            }
            setValue(model);
        } else setValue(null);
    }

    protected void wrongFormat(String text) throws IllegalArgumentException {
        throw new IllegalArgumentException("wrong format in " + text);
    }

    /**
     * Returns a string that can be passed to a "script builder" in
     * order to initialize the property of the component.
     * This is useful for components with a custom code generation.
     */
    public String getJavaInitializationString() {
        BoundedRealModel model = (BoundedRealModel)getValue();
        if (model == null) {
            return "null";
        }
        double min = model.getMinimum();
        double val = model.getValue();
        double max = model.getMaximum();
        return "new BoundedRealModel(" + min + "," + val + "," + max + ")";
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        return new BoundedRealModelCustomEditor(this);
    }
}
