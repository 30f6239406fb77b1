/*
 * Swing panel that edits a DVector held by a PropertyEditorSupport, with a dimension field above a
 * scrolling column of one numeric field per entry. Editing an entry runs changeValue, which
 * rebuilds the whole vector from all fields and stores it in the editor. Changing the dimension
 * runs resize, which stores a fresh DVector of the new size and rebuilds the fields. resize,
 * getValueFromTextFields and setTextFieldsToVector all take textfield.length as the current
 * dimension.
 */
package lorridex.editors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lorridex.inout.NumericTextField;
import lorridex.math.DVector;

/**
 * A PropertyCustomEditor for the DVector class. A text field containing
 * the dimension determines the number of text fields for the individual
 * vector entries.
 * @see lorridex.math.DVector
 */
public class DVectorCustomEditor extends JPanel {
    
    protected final int cols = 12;
    protected final int prec = 8;
    protected PropertyEditorSupport editor;
    protected Font standardFont;
    protected NumericTextField dimField;
    protected Box pList;
    protected NumericTextField[] textfield;

    public DVectorCustomEditor(PropertyEditorSupport ed) {
        editor = ed;
        DVector value = (DVector)editor.getValue();
        int i = (value==null ? 0 : value.getDimension());
        standardFont = new Font("Lucida Sans", Font.PLAIN, 11);
        setLayout(new BorderLayout());
        JPanel pHead = new JPanel();
        dimField = new NumericTextField(i, prec, prec-4, 
           "Dimension = ", "");
        dimField.setFont(standardFont);
        pHead.add(dimField);
        // Added without a property name, so any bound property change of the field runs resize; it
        // comes after setFont so the font change cannot reach resize before textfield is set.
        dimField.addPropertyChangeListener(new MyDimListener());
        pList = new Box(BoxLayout.Y_AXIS);
        pList.setPreferredSize(new Dimension(260, 30*i+30));
        JScrollPane scrollPane = new JScrollPane(pList, 
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Starts empty so setTextFieldsToVector finds a length mismatch for any non-empty value
        // and builds the fields; a null value counts as dimension 0 and leaves no entries.
        textfield = new NumericTextField[0];
        setTextFieldsToVector(value);
        add(pHead, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        setMaximumSize(new Dimension(280, 150));
    }

    protected void changeValue() {
        DVector newValue = getValueFromTextFields();
        editor.setValue(newValue);
        editor.firePropertyChange();
    }

    protected void resize() {
        int newDim = (int)Math.round(dimField.getValue());
        // A negative dimension keeps the current size, and the write-back below shows it again,
        // e.g. -2 with three entries shows 3.
        if (newDim < 0) newDim = textfield.length;
        if (newDim != textfield.length) {
            // Old entries are not carried over; the value becomes whatever new DVector(newDim)
            // holds.
            DVector newValue = new DVector(newDim);
            setTextFieldsToVector(newValue);
            editor.setValue(newValue);
            editor.firePropertyChange();
        }
        dimField.setValueInternally(newDim);
    }

    protected DVector getValueFromTextFields() {
        int dim = textfield.length;
        DVector newValues = new DVector(dim);
        for (int i=0; i<dim; i++) {
            newValues.set(i, textfield[i].getValue());
        }
        return newValues;
    }

    protected void setTextFieldsToVector(DVector newVal) {
        int dim = (newVal==null ? 0 : newVal.getDimension());
        // Same length: existing fields and their listeners are kept and only their contents
        // replaced.
        if (textfield.length == dim) {
            for (int i=0; i<dim; i++) {
                textfield[i].setValueInternally(newVal.get(i));
            }
        } else {
            pList.removeAll();
            textfield = new NumericTextField[dim];
            for (int i=0; i<dim; i++) {
                textfield[i] = new NumericTextField(newVal.get(i), 
                   cols, prec, "x(" + i + ") = ", "");
                textfield[i].setFont(standardFont);
                pList.add(textfield[i]);
                textfield[i].addPropertyChangeListener("value", new MyTextListener());
            }
            // Height is 30 pixels per entry plus 30, e.g. 4 entries ask for 150.
            pList.setPreferredSize(new Dimension(260, 30*dim+30));
        }
        validate();
    }
    
    public class MyDimListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            resize();
        }
    }

    public class MyTextListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            changeValue();
        }
    }
}
