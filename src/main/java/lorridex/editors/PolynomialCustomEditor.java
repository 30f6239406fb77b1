/*
 * Swing panel that edits the Polynomial held by a PropertyEditorSupport, with a degree field on
 * top, one numeric field per coefficient in a scrolling box, and a label showing the polynomial
 * below. Editing any coefficient field runs changeValue, which rebuilds the polynomial from every
 * field and pushes it into the editor with a property change. Changing the degree runs resize,
 * which swaps in a new Polynomial of that degree and rebuilds the fields. The textfield array is
 * the shared state that both paths read and setTextFieldsToValue replaces.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lorridex.inout.NumericTextField;
import lorridex.math.DVector;
import lorridex.math.Polynomial;

/** A custom editor for the Polynomial type for use in the PropertyEditor */
public class PolynomialCustomEditor extends JPanel {

  protected final int cols = 12;
  protected final int prec = 8;
  protected PropertyEditorSupport editor;
  protected Font standardFont;

  protected NumericTextField degField;
  protected Box pList;
  protected NumericTextField[] textfield;
  protected JLabel polyField;

  public PolynomialCustomEditor(PropertyEditorSupport ed) {

    editor = ed;
    Polynomial value = (Polynomial) editor.getValue();
    int dim = value.getDegree() + 1;

    standardFont = new Font("Lucida Sans", Font.PLAIN, 11);
    setLayout(new BorderLayout());

    JPanel pHead = new JPanel();
    degField = new NumericTextField(dim - 1, 8, 4, "Degree = ", "");
    degField.setFont(standardFont);
    pHead.add(degField);
    // Registered for every property of degField, so resize must tolerate calls where the count is
    // unchanged.
    degField.addPropertyChangeListener(new MyDimListener());

    pList = new Box(BoxLayout.Y_AXIS);
    pList.setPreferredSize(new Dimension(260, dim * 30));
    JScrollPane scrollPane = new JScrollPane(pList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    // Starts empty so the first setTextFieldsToValue call builds fields whenever the value has
    // coefficients.
    textfield = new NumericTextField[0];
    polyField = new JLabel();
    polyField.setFont(standardFont);
    setTextFieldsToValue(value);

    add(pHead, BorderLayout.NORTH);
    add(scrollPane, BorderLayout.CENTER);
    add(polyField, BorderLayout.SOUTH);

    setMaximumSize(new Dimension(280, 150));
  }

  protected void changeValue() {
    // Reads every field, not just the edited one, so the value always matches the whole field
    // list.
    Polynomial newVal = getValueFromTextFields();
    polyField.setText(newVal.toString());
    editor.setValue(newVal);
    editor.firePropertyChange();
  }

  protected void resize() {
    // Degree 2.6 rounds to 3, giving 4 coefficients; a degree below -1 gives a negative count,
    // which keeps the current count.
    int newDim = (int) Math.round(degField.getValue()) + 1;
    if (newDim < 0) newDim = textfield.length;
    if (newDim != textfield.length) {
      // Existing coefficients are dropped; the value is replaced by a Polynomial built only from
      // the degree.
      Polynomial newValue = new Polynomial(newDim - 1);
      setTextFieldsToValue(newValue);
      editor.setValue(newValue);
      editor.firePropertyChange();
    }
    // Writes back the rounded degree, so 2.6 is shown as 3.
    degField.setValueInternally(newDim - 1);
  }

  protected Polynomial getValueFromTextFields() {
    int dim = textfield.length;
    DVector newValues = new DVector(dim);
    for (int i = 0; i < dim; i++) newValues.set(i, textfield[i].getValue());
    return new Polynomial(newValues);
  }

  protected void setTextFieldsToValue(Polynomial newVal) {

    DVector coeff = newVal.getCoeff();
    int dim = coeff.getDimension();
    // Same count reuses the fields in place; otherwise all fields are rebuilt with fresh
    // listeners.
    if (textfield.length == dim) {
      for (int i = 0; i < dim; i++) textfield[i].setValueInternally(coeff.get(i));
    } else {
      pList.removeAll();
      textfield = new NumericTextField[dim];
      for (int i = 0; i < dim; i++) {
        // Field i is labelled a(dim-i-1), so with 3 coefficients the labels read a(2), a(1), a(0).
        textfield[i] = new NumericTextField(coeff.get(i), cols, prec, "a(" + (dim - i - 1) + ") = ", "");
        textfield[i].setFont(standardFont);
        pList.add(textfield[i]);
        textfield[i].addPropertyChangeListener("value", new MyTextListener());
      }
      pList.setPreferredSize(new Dimension(260, dim * 30));
    }
    polyField.setText(newVal.toString());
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
