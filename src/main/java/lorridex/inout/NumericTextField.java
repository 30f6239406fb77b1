package lorridex.inout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import lorridex.math.DVector;

/**	A TextField that handles a labels with separate labels for
	the description and the unit.  When a value of <CODE>infinityString</CODE> is
	entered into the textfield, the value will be equal to
	Double.POSITIVE_INFINITY.  Allows writing to the textfield using the
	setValueFromVector method.
*/
    public class NumericTextField extends PhysicsPanel implements java.io.Serializable {
/**	Creates a textField with "Description" as the description
	and "Unit" as the unit.
*/
	public NumericTextField() {
		// Defaults are value 0, eight columns and three decimal places.
		this ( 0., 8 , 3 , "Description" , "Unit" );
	}
/**	Creates a textField
	@param value Initial value
	@param columns Number of columns in the textfield
	@param precision Number of decimal places used when setValueInternally
	@param description Description on the left hand side of the textfield
	@param unit Units displayed on the right hand side of the textfield
*/
	public NumericTextField ( double value , int columns , int precision ,
			String description , String unit ) {
		super();
		setLayout ( new GridBagLayout() );
		this.precision = precision;
		// lastValue starts at 0.0 whatever the initial value, so a veto or bad entry before any
		// accepted value shows 0.0.
		lastValue = 0.0;
		offset = 0;
		descriptionLabel = new JLabel ( description , SwingConstants.RIGHT );
		// A null font makes the label take its parent's font.
		descriptionLabel.setFont ( null );
		descriptionLabel.setBorder ( BorderFactory.createEmptyBorder 
			 ( 0 , 0 , 0 , 4 ) );
		// The initial text is the plain double string, not formatted to the precision.
		tf = new JTextField ( value + "" , columns );
		tf.setBackground ( Color.white );
		tf.setForeground ( Color.black );
		tf.addActionListener ( new MyTextFieldListener() );
		unitLabel = new JLabel ( unit , SwingConstants.LEFT );
		unitLabel.setBorder ( BorderFactory.createEmptyBorder 
			 ( 0 , 4 , 0 , 0 ) );
		unitLabel.setFont ( null );
		Box unitBox = new Box ( BoxLayout.Y_AXIS );
		// The filler is offset pixels wide and zero high, so it keeps the unit column at least
		// that wide.
		Dimension d = new Dimension ( offset , 0 );
		filler = new Box.Filler ( d , d , d );
		// Left alignment lines the filler up with the unit label in the vertical box.
		filler.setAlignmentX ( (float) 0.0 );
		unitBox.add ( unitLabel );
		unitBox.add ( filler );
		// With default GridBag constraints the add order is the left-to-right order: description,
		// field, unit.
		add ( descriptionLabel );
		add ( tf );
		add ( unitBox );
	}

	/**
	 * Setting the field's font back to null on every layout makes it follow the panel's font.
	 */
	public void doLayout(){
		super.doLayout();
		tf.setFont ( null );
	}
/**	Fires a property change.
	@param name Name of the property to change
	@param oldValue Old value of the property
	@param newValue New value of the property
*/
	public void firePropertyChange ( String name , Object oldValue ,
			Object newValue ) {
		// Overridden only to make the protected JComponent method public.
		super.firePropertyChange ( name, oldValue, newValue );
	}
/**	Fires a vetoable change.
	@param name Name of the property to change
	@param oldValue Old value of the property
	@param newValue New value of the property
	@exception  PropertyVetoException if a <CODE>vetoableChange</CODE> fails.
*/
	public void fireVetoableChange ( String name , Object oldValue ,
		Object newValue ) throws PropertyVetoException {
			// Made public for the same reason as firePropertyChange.
			super.fireVetoableChange ( name, oldValue, newValue );
	}
/**	@return The number of columns in the text area.
*/
	public int getColumns() {
		return tf.getColumns();
	}
/**	@return The description in the label.
*/
	public String getDescription() {
		return descriptionLabel.getText();
	}
/**	Description displayed at the left of the textfield.  Will be right justified.
*/
	/** @supplierCardinality 1 */
	protected JLabel descriptionLabel;
/**	The number of digits after the decimal point when a new value is entered
*/
	protected int precision;
/**	The last value accepted by the textfield
*/
	protected double lastValue;
/**	@return The precision of the textfield
*/
	public int getPrecision() {
		return precision;
	}
/**	The label for the unit.  Will be left justified.
*/
	/** @supplierCardinality 1 */
	protected JLabel unitLabel;
/**	@return The unit
*/
	public String getUnit() {
		return unitLabel.getText();
	}

/**	@return The current value, or Double.POSITIVE_INFINITY if the text equals
	<CODE>lorridex.math.Maths.infinityString</CODE>.
*/
	public double getValue() {
		String s = tf.getText();
		// Only an exact match of infinityString gives infinity. Other text goes to Double.valueOf,
		// which throws NumberFormatException when it is not a number.
		return s.equals ( lorridex.math.Maths.infinityString ) ?
			Double.POSITIVE_INFINITY : Double.valueOf(s).doubleValue();
	}
/**	@return isEditable
*/
	public boolean isEditable() {
		return tf.isEditable();
	}
/**	The widget in which the readings are displayed.
	@link aggregationByValue
*/
	/** @supplierCardinality 1 */
	protected JTextField tf;
/**	Sets the number of columns in the textfield.
	@param columns The number of columns in the textfield
*/
	public void setColumns ( int columns ) {
		tf.setColumns ( columns );
	}
/**	Sets the description in the label
	@param description The new Description
*/
	public void setDescription ( String description ) {
		descriptionLabel.setText ( description );
 	}
	protected String descriptionIcon;
/**	@return the descriptionIcon
*/
	public String getDescriptionIcon() {
		return descriptionIcon;
	}
/**	Sets the descriptionIcon
	@param file The file containing descriptionIcon
*/
	public void setDescriptionIcon ( String file ) {
		descriptionIcon = file;
		descriptionLabel.setIcon ( getIcon ( file ) );
		descriptionLabel.setVerticalTextPosition ( SwingConstants.BOTTOM );
	}
	protected String unitIcon;
/**	@return the unitIcon
*/
	public String getUnitIcon() {
		return unitIcon;
	}
/**	Sets the unitIcon
	@param file The file containing unitIcon
*/
	public void setUnitIcon ( String file ) {
		unitIcon = file;
		unitLabel.setIcon ( getIcon ( file ) );
		unitLabel.setVerticalTextPosition ( SwingConstants.BOTTOM );
	}
/**	@param flag Determines if the textfield in the widget can be edited
*/
	public void setEditable ( boolean flag ) {
		tf.setEditable ( flag );
	}
/**	@param p The value to be used for the precision
*/
	public void setPrecision ( int p ) {
		precision = p;
	}
/**	@param unit The new unit
*/
	public void setUnit ( String unit ) {
		unitLabel.setText ( unit );
	}
	protected Box.Filler filler;
	protected int offset;
/**	Sets the value and notifies listeners.  If the change is vetoed,
	the last accepted value is shown again.
	@param f The new value
*/
	public void setValue ( double f ) {
		try {
			// Listeners can veto before the text changes. A null old value makes both events fire
			// even when the value is unchanged.
			fireVetoableChange ( "value" , null , new Double ( f ) );
			setValueInternally ( f );
			firePropertyChange ( "value" , null , new Double ( f ) );
		} catch ( PropertyVetoException e ) {
			// The restored text is the plain double string, not formatted to the precision.
			tf.setText ( lastValue + "" );
		}
	}
/**	This sets the textbox to value without notifying listeners.
	@param value The new value
*/
	public void setValueInternally ( double value ) {
		// lastValue is read back from the formatted text, so it holds the shown value rather than
		// the argument.
		tf.setText ( lorridex.math.Maths.toString ( value , precision ) );
		lastValue = getValue();
	}
/**	Sets the value of this widget from the first element of an array.
	@param v An array whose first element is used.
*/
	public void setValueFromVector ( double [] v ) {
		// Only v[0] is used. An empty array throws ArrayIndexOutOfBoundsException.
		setValue ( v[0] );
	}
/**	Allows a NumericTextField to be attached to an element in a vector.
	@param v The vector
	@param i The index of an element in the vector
*/
	public void setValueFromVector ( DVector v , int i ) {
		setValue ( v.get ( i ) );
	}

	public int getOffset() {
		return offset;
	}

/**	@param offset Set the pixel width of the filler below the unit label.
*/
	public void setOffset ( int offset ) {
		this.offset = offset;
		adjustFiller();
	}

	protected void adjustFiller() {
		Dimension newSize = new Dimension ( offset , 0 );
		// Minimum, preferred and maximum sizes are set alike, which fixes the width. revalidate
		// redoes the layout.
		filler.changeShape( newSize ,
			newSize, newSize );
		revalidate();
	}

	protected class MyTextFieldListener implements ActionListener {
		/**
		 * Pressing Enter passes the typed value through setValue. This lets veto listeners reject
		 * it and reformats the text. Unparsable text reverts to lastValue.
		 */
		public void actionPerformed ( ActionEvent e ) {
			try {
				double newValue = getValue();
				setValue ( newValue );
			} catch ( NumberFormatException ee ) {
				tf.setText ( "" + lastValue );
			}
		}
	}

	protected ImageIcon getIcon( String file ) {
		ClassLoader myCL = getClass().getClassLoader();
		URL myURL = myCL.getResource( file );
		// The class loader resolves the name from the class-path root. A missing resource gives
		// null, which removes the label's icon.
		return myURL != null ? new ImageIcon ( myURL ) : null;
	}
}
