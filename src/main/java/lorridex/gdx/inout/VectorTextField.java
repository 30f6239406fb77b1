/*
 * Lays out two NumericTextFields, for the x and y components, in a table, either one above the
 * other or side by side. Every layout setter rebuilds the table from the same field objects, so
 * the values they show survive a rearrangement.
 */
package lorridex.gdx.inout;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import lorridex.math.DVector;

/**
 * Row or column of numeric text fields, one per component of a 2-vector, each with its own
 * description and unit.
 */
public class VectorTextField extends PhysicsPanel {
	protected NumericTextField[] textfield;

	protected boolean horizontal = false;
	protected int columns = 5;
	protected int precision = 3;
	protected String[] description = new String[] {"x =", "y ="};
	protected String[] unit = new String[] {"m", "m"};
	protected int pad = 1;

	public VectorTextField(Skin skin) {
		super(skin);
		// The field count is fixed at two, matching the two default descriptions and units.
		textfield = new NumericTextField[2];
		for (int i = 0; i < textfield.length; i++)
			textfield[i] = new NumericTextField(0, columns, precision, description[i], unit[i], skin);
		arrangeTextFields();
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		arrangeTextFields();
	}

	/**
	 * Sets the gap between the fields, along the direction they are stacked in.
	 */
	public void setPadding(int pad) {
		this.pad = pad;
		arrangeTextFields();
	}

	protected void arrangeTextFields() {
		clearChildren();
		for (int i = 0; i < textfield.length; i++) {
			// Vertically each field after the first starts a new row; horizontally all fields
			// share one row.
			if (i > 0 && !horizontal) row();
			Cell<NumericTextField> cell = add(textfield[i]);
			if (i > 0) {
				// The gap goes only between fields, never before the first.
				if (horizontal) cell.padLeft(pad);
				else cell.padTop(pad);
			}
		}
	}

	/**
	 * Shows the first min(dimension, 2) components of the vector.
	 */
	public void setValue(DVector v) {
		for (int i = 0; i < Math.min(v.getDimension(), textfield.length); i++)
			textfield[i].setValue(v.get(i));
	}

	/**
	 * Sets the units of the first min(u.length, 2) fields.
	 */
	public void setUnit(String[] u) {
		// Stores the given array itself; a longer array is kept whole, but only its first two
		// units are shown.
		unit = u;
		for (int i = 0; i < Math.min(u.length, textfield.length); i++)
			textfield[i].setUnit(u[i]);
	}
}
