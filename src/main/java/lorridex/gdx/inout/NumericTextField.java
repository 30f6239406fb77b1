package lorridex.gdx.inout;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

import lorridex.math.DVector;
import lorridex.math.Maths;

/** 
 *  Basic UI element for a text field holding a numeric value 
 *  besides a small description label before the text field and a label
 *  for a unit of measurement afterwards.
 */
public class NumericTextField extends PhysicsPanel {
    protected String descriptionIcon;
    protected String unitIcon;
	protected int precision;
	protected double lastValue;
	protected int offset;
	
	protected Label descriptionLabel;
	protected TextField tf;
	protected int nColumns;
	protected Label unitLabel;
	protected Cell tfCell;

	public NumericTextField(Skin skin) {
		// Defaults: value 0, 8 columns, 3 digits of precision.
		this(0, 8, 3, "Description", "Unit", skin);
	}
	
	public NumericTextField(double val, int cols, int prec,  String desc, String unit, Skin skin) {
		super(skin);
		precision = prec;
		lastValue = 0;
		offset = 0;

		descriptionLabel = new Label(desc, skin);
		tf = new TextField(val+"", skin); //TODO: filter only numbers possible? 
		nColumns = cols;
		unitLabel = new Label(unit, skin);
		
		add(descriptionLabel).right(); //TODO: numbers instead of strings?
		// Field width is the column count times the width of "m" in the field's font.
		tfCell = add(tf).height(20).width(nColumns*getColumnWidth()).pad(2);
		add(unitLabel).left(); //TODO: numbers instead of strings?
		pad(5);
	}
	
	@Override
	public void layout () {
		super.layout();
		// notify any listeners
		fire(new ChangeListener.ChangeEvent());
	}
	
	public int getColumns() {
		return nColumns;
	}
	
	public String getDescription() {
		return descriptionLabel.getText().toString();
	}
	
	public int getPrecision() {
		return precision;
	}
	
	public String getUnit() {
		return unitLabel.getText().toString();
	}

	public double getValue() {
		String s = tf.getText();		
		// Only the exact infinity string maps to +infinity. Empty or other non-numeric text makes
		// Double.valueOf throw NumberFormatException.
		return s.equals(Maths.infinityString) ? 
                Double.POSITIVE_INFINITY:
				Double.valueOf(s);
	}
	
	public boolean isEditable() {
		return !tf.isDisabled();
	}
	
	public void setColumns(int col) {
		nColumns = col;
		tfCell.width(nColumns*getColumnWidth());
	}
	
	public void setDescription(String s) {
        descriptionLabel.setText(s);
	}
	
	public void setEditable(boolean flag) {
		tf.setDisabled(!flag);
	}
	
	public void setPrecision(int p) {
		precision = p;
	}
	
	public void setUnit(String s) {
		unitLabel.setText(s);
	}

	/**
	 * Sets the value in the text field to the given argument.
	 * If this fails, the last valid value is shown again.
	 */
	public void setValue(double f) {
		// On any failure the field shows lastValue again instead of the rejected value.
		try {
			setValueInternally(f);
		} catch (Exception e) {
			tf.setText("" + lastValue);    
		}
	}

	/**
	 * Sets the value in the text field and remembers the value.
	 * This method can be used by diverse program parts to directly
	 * adjust the text field output to specific restraints. 
	 */	
	public void setValueInternally(double val) {
		// The value is stored as read back from the formatted text. With precision 3, lastValue
		// holds the rounded value that is shown, not val.
		tf.setText(Maths.toString(val, precision));
		lastValue = getValue();   // update internal value	
	}  

	/**
	 * Sets the value in the text field to the first entry of the
	 * double vector that is given as an argument.
	 */	 
	public void setValueFromVector(double[] v) {
		// The array must have at least one entry.
		setValue(v[0]);
	}
	
	/**
	 * Sets the value in the text field to the component i of the
	 * d-Vector that is given as an argument.
	 */	 
	public void setValueFromVector(DVector v, int i) {
		setValue(v.get(i));        
	}    
	
	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	protected float getColumnWidth() {
		return new GlyphLayout(tf.getStyle().font, "m").width;
	}

}
