/*
 * Swing panel that edits the BoundedRealModel held by a PropertyEditorSupport. It reads the
 * editor's value once, in the constructor, and shows three stacked NumericTextFields. Every
 * "value" change in any field builds a new model from all three fields, stores it in the editor
 * and notifies the editor's listeners. The fields read the editor's value only at construction.
 */
package lorridex.editors;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import lorridex.inout.NumericTextField;
import lorridex.model.BoundedRealModel;

/**
 * A PropertyCustomEditor for the BoundedRealModel class: one text field each for the minimum,
 * the value and the maximum. A null value shows as zeros.
 * @see lorridex.model.BoundedRealModel
 */
public class BoundedRealModelCustomEditor extends JPanel {

    /**
     * Column count and precision handed unchanged to every NumericTextField this panel creates.
     */
    protected final int cols = 12;
    protected final int prec = 8;
    protected PropertyEditorSupport editor;
    protected Font standardFont;
    protected NumericTextField minField, valueField, maxField;

    public BoundedRealModelCustomEditor(PropertyEditorSupport ed) {
        editor = ed;
        BoundedRealModel model = (BoundedRealModel)editor.getValue();
        // The zero model only feeds the fields; the editor's value stays null until a field first
        // changes.
        if (model == null) model = new BoundedRealModel(0, 0, 0);
        standardFont = new Font("Lucida Sans", Font.PLAIN, 11);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // BoxLayout on the Y axis stacks components in the order they are added, so these calls
        // put min above value above max.
        minField = createField(model.getMinimum(), "min = ");
        valueField = createField(model.getValue(), "value = ");
        maxField = createField(model.getMaximum(), "max = ");
    }

    protected NumericTextField createField(double value, String label) {
        NumericTextField field = new NumericTextField(value, cols, prec, label, "");
        field.setFont(standardFont);
        field.addPropertyChangeListener("value", new MyTextListener());
        add(field);
        return field;
    }

    /**
     * A change in any field hands a new model built from all three fields to the editor.
     */
    protected void changeValue() {
        // The three numbers go to the constructor as they stand, so the order between minimum,
        // value and maximum is left to BoundedRealModel.
        editor.setValue(new BoundedRealModel(minField.getValue(), valueField.getValue(),
           maxField.getValue()));
        editor.firePropertyChange();
    }

    /**
     * Any field's change replaces the whole model, never a single bound.
     */
    public class MyTextListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            changeValue();
        }
    }
}
