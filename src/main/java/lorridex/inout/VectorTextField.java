/*
 * Shows a vector as a grid of numeric text fields, one per component, laid out in a row or a
 * column. setDimension rebuilds the fields and reapplies the stored columns, precision,
 * descriptions and units, so those settings carry over to the new fields. setValue fills the
 * fields from a vector and getValue reads the typed numbers back.
 */
package lorridex.inout;

import java.awt.GridLayout;
import java.io.Serializable;

import lorridex.math.DVector;

public class VectorTextField extends PhysicsPanel implements Serializable {
	protected NumericTextField[] textfield;
	protected DVector values;

	protected boolean horizontal = false;
	protected int columns = 5;
	protected int precision = 3;
	/**
	 * These arrays are kept by reference from the setters; fields beyond an array's length get no
	 * description or unit.
	 */
	protected String[] description = new String[]{"x =", "y ="};
	protected String[] unit = new String[]{"m", "m"};
	protected int pad = 1;

	public VectorTextField() {
		setDimension(2);
	}

	public int getDimension() {
		return textfield.length;
	}

	/**
	 * The new fields are created before the setters run because those loop over textfield;
	 * removeAll drops the old fields before the new ones are added.
	 */
	public void setDimension(int dim) {
		values = new DVector(dim);
		textfield = new NumericTextField[dim];
		for (int i = 0; i < getDimension(); i++) {
			textfield[i] = new NumericTextField();
		}
		setColumns(columns);
		setPrecision(precision);
		setDescription(description);
		setUnit(unit);
		removeAll();
		arrangeTextFields();
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		arrangeTextFields();
	}

	/**
	 * pad is the gap between fields along the layout direction and 3 the gap across it. Re-adding
	 * a field already in this panel moves it instead of duplicating it, so a rearrangement needs
	 * no removeAll.
	 */
	protected void arrangeTextFields() {
		int n = getDimension();
		if (horizontal) {
			setLayout(new GridLayout(1, n, pad, 3));
		} else {
			setLayout(new GridLayout(n, 1, 3, pad));
		}
		for (int i = 0; i < n; i++) {
			add(textfield[i]);
		}
	}

	public DVector getValue() {
		// The fields are read back into a copy, so typed numbers are returned and the vector
		// given to setValue is left as it was.
		DVector v = values.copy();
		for (int i = 0; i < Math.min(v.getDimension(), textfield.length); i++) {
			v.set(i, textfield[i].getValue());
		}
		return v;
	}

	/**
	 * The vector is kept by reference; components beyond the field count are ignored, and a
	 * shorter vector fills only the first fields and sets the dimension getValue returns.
	 */
	public void setValue(DVector v) {
		values = v;
		int n = Math.min(v.getDimension(), textfield.length);
		for (int i = 0; i < n; i++) {
			textfield[i].setValue(v.get(i));
		}
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int prec) {
		precision = prec;
		for (int i = 0; i < textfield.length; i++) {
			textfield[i].setPrecision(precision);
		}
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int cols) {
		columns = cols;
		for (int i = 0; i < textfield.length; i++) {
			textfield[i].setColumns(columns);
		}
	}

	public String getDescription(int index) {
		return description[index];
	}

	public String[] getDescription() {
		return description;
	}

	public void setDescription(int i, String desc) {
		description[i] = desc;
		textfield[i].setDescription(desc);
	}

	public void setDescription(String[] desc) {
		description = desc;
		int n = Math.min(desc.length, textfield.length);
		for (int i = 0; i < n; i++) {
			textfield[i].setDescription(desc[i]);
		}
	}

	public String getUnit(int index) {
		return unit[index];
	}

	public String[] getUnit() {
		return unit;
	}

	public void setUnit(int i, String u) {
		unit[i] = u;
		textfield[i].setUnit(u);
	}

	public void setUnit(String[] u) {
		unit = u;
		int n = Math.min(u.length, textfield.length);
		for (int i = 0; i < n; i++) {
			textfield[i].setUnit(u[i]);
		}
	}

	public int getPadding() {
		return pad;
	}

	public void setPadding(int pad) {
		this.pad = pad;
		arrangeTextFields();
	}
}
