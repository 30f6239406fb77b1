/*
 * Swing panel that edits a Point2dVector held by a PropertyEditorSupport, with a count field above
 * a scrolling column of rows that each pair an x field with a y field. Editing a coordinate runs
 * changeValue, which builds x and y DVectors from all fields into a new Point2dVector and stores
 * it in the editor. Changing the count runs resize, which stores a fresh Point2dVector of that
 * size and rebuilds the rows. resize, getValueFromTextFields and setTextFieldsToVector take
 * textfieldX.length as the current point count.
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
import lorridex.model.Point2dVector;

public class Point2dVectorCustomEditor extends JPanel {
    
    protected final int cols = 12;
    protected final int prec = 8;
    protected PropertyEditorSupport editor;
    protected Font standardFont;
    protected NumericTextField dimField;
    protected Box pList;
    protected NumericTextField[] textfieldX;
    protected NumericTextField[] textfieldY;

    public Point2dVectorCustomEditor(PropertyEditorSupport ed) {
        editor = ed;
        Point2dVector value = (Point2dVector)editor.getValue();
        int i = value.size();
        value.getXCoords();
        value.getYCoords();
        standardFont = new Font("Lucida Sans", Font.PLAIN, 11);
        setLayout(new BorderLayout());
        JPanel pHead = new JPanel();
        dimField = new NumericTextField(i, prec, prec-4, 
           "Dimension = ", "");
        dimField.setFont(standardFont);
        pHead.add(dimField);
        // Receives every bound property change of the count field; attached after setFont so the
        // font change does not run resize early.
        dimField.addPropertyChangeListener(new MyDimListener());
        pList = new Box(BoxLayout.Y_AXIS);
        pList.setPreferredSize(new Dimension(360, 30*i+30));
        JScrollPane scrollPane = new JScrollPane(pList, 
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Only the x array starts empty; textfieldY is first created in the rebuild branch, and
        // while the count is zero it is never indexed.
        textfieldX = new NumericTextField[0];
        setTextFieldsToVector(value);
        add(pHead, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        setMaximumSize(new Dimension(380, 150));
    }

    protected void changeValue() {
        Point2dVector newValue = getValueFromTextFields();
        editor.setValue(newValue);
        editor.firePropertyChange();
    }

    protected void resize() {
        int newDim = (int)Math.round(dimField.getValue());
        // A negative count keeps the current number of points, e.g. -1 with five points writes 5
        // back into the count field.
        if (newDim < 0) newDim = textfieldX.length;
        if (newDim != textfieldX.length) {
            Point2dVector newValue = new Point2dVector(newDim);
            setTextFieldsToVector(newValue);
            editor.setValue(newValue);
            editor.firePropertyChange();
        }
        dimField.setValueInternally(newDim);
    }

    protected Point2dVector getValueFromTextFields() {
        // Outside the constructor both arrays are replaced together, so the x length also bounds
        // the y fields.
        int dim = textfieldX.length;
        DVector newXValues = new DVector(dim);
        DVector newYValues = new DVector(dim);
        for (int i=0; i<dim; i++) {
            newXValues.set(i, textfieldX[i].getValue());
            newYValues.set(i, textfieldY[i].getValue());
        }
        return new Point2dVector(newXValues, newYValues);
    }

    protected void setTextFieldsToVector(Point2dVector newVal) {
        int dim = newVal.size();
        DVector xCoords = newVal.getXCoords();
        DVector yCoords = newVal.getYCoords();
        if (textfieldX.length == dim) {
            for (int i=0; i<dim; i++) {
                textfieldX[i].setValueInternally(xCoords.get(i));
                textfieldY[i].setValueInternally(yCoords.get(i));
            }
        } else {
            pList.removeAll();
            // Each point gets a horizontal box so its x and y fields sit side by side in the
            // vertical list.
            Box[] xBox = new Box[dim];
            textfieldX = new NumericTextField[dim];
            textfieldY = new NumericTextField[dim];
            for (int i=0; i<dim; i++) {
                xBox[i] = new Box(BoxLayout.X_AXIS);
                textfieldX[i] = new NumericTextField(xCoords.get(i), 
                   cols, prec, "x(" + i + ") = ", "");
                textfieldY[i] = new NumericTextField(yCoords.get(i), 
                   cols, prec, "y(" + i + ") = ", "");
                textfieldX[i].setFont(standardFont);
                textfieldY[i].setFont(standardFont);
                xBox[i].add(textfieldX[i]);
                xBox[i].add(textfieldY[i]);
                pList.add(xBox[i]);
                // Either coordinate of a point triggers the same full rebuild in changeValue; only
                // "value" changes are watched.
                textfieldX[i].addPropertyChangeListener("value", new MyTextListener());
                textfieldY[i].addPropertyChangeListener("value", new MyTextListener());
            }
            // Rebuilt rows ask for 500 pixels of width, against 360 at construction, and 30 per
            // point plus 30 of height, e.g. 3 points give 120.
            pList.setPreferredSize(new Dimension(500, 30*dim+30));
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
