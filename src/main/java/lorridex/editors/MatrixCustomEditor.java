/*
 * Swing panel that edits a Matrix held by a PropertyEditorSupport, with row and column count
 * fields on top and a grid of numeric fields labelled "A(i,j) = ". Changing either count runs
 * resize, which stores a new Matrix of that shape and rebuilds the grid; editing an element runs
 * changeValue, which reads the whole grid back into a new Matrix. The two-dimensional textfield
 * array carries the shape: its length is the row count and, when it has rows, its first row's
 * length is the column count.
 */
package lorridex.editors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.Array;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lorridex.inout.NumericTextField;
import lorridex.math.Matrix;

public class MatrixCustomEditor extends JPanel {
    
    protected final int COLS = 8;
    protected final int PREC = 6;
    /**
     * ROWPIX is used as the width per column and COLPIX as the height per row, e.g. a 3×2 matrix
     * asks for 150*2+30 = 330 by 30*3+30 = 120 pixels.
     */
    protected final int ROWPIX = 150;
    protected final int COLPIX = 30;

    protected PropertyEditorSupport editor;
    protected Font standardFont;
    protected NumericTextField nColsField;
    protected NumericTextField nRowsField;
    protected JPanel pList;
    protected NumericTextField[][] textfield;

    public MatrixCustomEditor(PropertyEditorSupport ed) {
        editor = ed;
        Matrix value = (Matrix)editor.getValue();
        int m = (value==null ? 0 : value.getRowDimension());
        int i = (value==null ? 0 : value.getColumnDimension());
        standardFont = new Font("Lucida Sans", Font.PLAIN, 11);
        setLayout(new BorderLayout());
        JPanel pHead = new JPanel();
        nColsField = new NumericTextField(i, COLS, PREC-2, 
           "no. columns = ", "");
        nColsField.setFont(standardFont);
        pHead.add(nColsField);
        // Both count fields share the resize handler for all their bound properties; the listeners
        // are added after setFont and so miss the font change made before textfield exists.
        nColsField.addPropertyChangeListener(new MyDimListener());
        nRowsField = new NumericTextField(m, COLS, PREC-2, 
           "no. rows = ", "");
        nRowsField.setFont(standardFont);
        pHead.add(nRowsField);
        nRowsField.addPropertyChangeListener(new MyDimListener());
        // GridLayout rejects zero rows together with zero columns, so at least one row is
        // requested even for an empty matrix.
        pList = new JPanel(new GridLayout(Math.max(m, 1), i, 5, 5));
        pList.setPreferredSize(new Dimension(ROWPIX * i + 30, 
                              COLPIX * m + 30));
        JScrollPane scrollPane = new JScrollPane(pList, 
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        int[] dims = new int[]{0, 0};
        // A 0×0 array, so setTextFieldsToValue rebuilds the grid for any value whose shape is not
        // 0×0.
        textfield = (NumericTextField[][])Array.
          newInstance(NumericTextField.class, dims);
        setTextFieldsToValue(value);
        add(pHead, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        setMaximumSize(new Dimension(400, 300));
    }

    protected void changeValue() {
        Matrix newValue = getValueFromTextFields();
        editor.setValue(newValue);
        editor.firePropertyChange();
    }

    protected void resize() {
        int m = (int)Math.round(nRowsField.getValue());
        int n = (int)Math.round(nColsField.getValue());
        // a matrix without rows has no column array to inspect
        int oldN = (textfield.length == 0 ? 0 : textfield[0].length);
        // One negative count cancels both, e.g. rows 4 with columns -1 keeps a 2×2 grid and writes
        // 2 and 2 back into the count fields.
        if ((m < 0)||(n < 0)) {
            m = textfield.length;
            n = oldN;
        }
        if ((m != textfield.length)||
            (n != oldN)) {
            Matrix newValue = new Matrix(m, n);
            setTextFieldsToValue(newValue);
            editor.setValue(newValue);
            editor.firePropertyChange();
        }
        nRowsField.setValueInternally(m);
        nColsField.setValueInternally(n);
    }

    protected Matrix getValueFromTextFields() {
        int m = textfield.length;
        int n = (m == 0 ? 0 : textfield[0].length);
        Matrix newValues = new Matrix(m, n);
        for (int i=0; i<m; i++) {
            for (int j=0; j<n; j++) {
                newValues.set(i, j, textfield[i][j].getValue());
            }
        }
        return newValues;
    }

    /**
     * Modifies the size of the text fields.
     */
    protected void setTextFieldsToValue(Matrix newVal) {

        int m = (newVal==null ? 0 : newVal.getRowDimension());
        int n = (newVal==null ? 0 : newVal.getColumnDimension());
        // Matching shape keeps the existing fields and listeners and only refreshes their
        // contents.
        if ((textfield.length == m)&&
            ((textfield.length == 0 ? 0 : textfield[0].length) == n)) {
            for (int i=0; i<m; i++) {
                for (int j=0; j<n; j++) {
                    textfield[i][j].setValueInternally(newVal.get(i, j));
                 }
            }
        } else {
            pList.removeAll();
            // The layout is replaced as well, so the grid's rows and columns follow the new shape.
            pList.setLayout(new GridLayout(Math.max(m, 1), n, 5, 5));
            int[] dims = new int[]{m, n};
            textfield= (NumericTextField[][])Array.
              newInstance(NumericTextField.class, dims);
            for (int i=0; i<m; i++) {
                for (int j=0; j<n; j++) {
                    textfield[i][j] = new NumericTextField(newVal.get(i, j), 
                       COLS, PREC, "A(" + i + "," + j + ") = ", "");
                    textfield[i][j].setFont(standardFont);
                    pList.add(textfield[i][j]);
                    textfield[i][j].addPropertyChangeListener("value",
                      new MyTextListener());
                }
            }
            pList.setPreferredSize(new Dimension(ROWPIX * n + 30, 
                                  COLPIX * m + 30));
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
