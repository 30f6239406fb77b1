/*
 * TextSlider stacks a numeric text field above a slider and keeps both showing one value, which
 * lives in the slider's model. A change in either widget reaches its listener, which writes the
 * value into both widgets through setValueInternally and then fires one "value" property change
 * from the panel. Text input is limited to the model's minimum and maximum before it is applied.
 * The other properties pass straight through to the text field or to the slider.
 */
package lorridex.inout;

import java.awt.Color;

import lorridex.model.BoundedRealModel;

/**
 * The class TextSlider combines an input textfield and a slider as an integrated
 * input element. Both,the slider and the input textfield, provide full support for
 * logarithmic scaling.
 *
 * @see lorridex.inout.NumericTextField
 * @see lorridex.inout.Slider
 */
public class TextSlider
	extends PhysicsPanel
	implements java.io.Serializable {

	// Inputfeld
	protected NumericTextField textField;
	// Schieberegler
	protected Slider slider;

	public TextSlider () {

		setLayout (new javax.swing.BoxLayout (this, javax.swing.BoxLayout.Y_AXIS));

		textField = new NumericTextField ();
		textField.setPrecision (4);
		textField.setColumns (5);
		textField.addPropertyChangeListener ("value", new MyTextFieldListener ());
		slider = new Slider ();
		slider.addPropertyChangeListener ("value", new MySliderListener ());

		// Copies the slider's starting value into the text field so both widgets agree before any
		// input.
		textField.setValueInternally (slider.getValue ());

		add (textField);
		add (slider);

		// to enable changing of border
		setBordered (true);
	}

	public double getValue () {
		// The slider is the source of truth, so text typed out of range never becomes the returned
		// value.
		return slider.getValue ();
	}

	public void setValue (double val) 
	{
		setValueInternally (val);
		// An old value of null makes the change event fire even when the value is unchanged.
		firePropertyChange ("value", null, new Double (getValue ()));	
	}

	/**
	 * Writes both widgets but fires nothing from this panel, so callers decide whether listeners
	 * hear about it.
	 */
	public void setValueInternally (double val)
	{		
		// Setzen der Werte im Slider
		slider.setValueInternally (val);
		// Setzen der Werte im Textfeld.
		textField.setValueInternally(val);
	}

	public String getDescription () {
		return textField.getDescription ();
	}

	public void setDescription (String description) {
		textField.setDescription (description);
	}
	
	public String getDescriptionIcon () {
		return textField.getDescriptionIcon ();
	}

	public void setDescriptionIcon (String file) {
		textField.setDescriptionIcon (file);
	}
	
	public int getPrecision () {
		return textField.getPrecision ();
	}

	public void setPrecision (int precision) {
		textField.setPrecision (precision);
	}
	
	public int getColumns () {
		return textField.getColumns ();
	}

	public void setColumns (int columns) {
		textField.setColumns (columns);
	}
	
	public String getUnit () {
		return textField.getUnit ();
	}

	public void setUnit (String unit) {
		textField.setUnit (unit);
	}
	
	public String getUnitIcon () {
		return textField.getUnitIcon ();
	}

	public void setUnitIcon (String file) {
		textField.setUnitIcon (file);
	}

	public boolean isFireContinuously()
	{
		return slider.isFireContinuously();
	}
		
	public void setFireContinuously(boolean fireContinuously)
	{
		slider.setFireContinuously(fireContinuously);
	}

	public boolean isLogarithmic ()
	{
		return slider.isLogarithmic ();
	}
	
	public void setLogarithmic (boolean logarithmic)
	{
		slider.setLogarithmic (logarithmic);
	}

	public BoundedRealModel getModel() 
	{
		return slider.getModel();
	}

	public void setModel(BoundedRealModel model) {
		// A new model brings its own value, so the text field is refreshed to match it.
		slider.setModel(model);

		// Setzen des aktuellen Werts in das Textfeld.
		textField.setValueInternally (model.getValue ());
	}

	public void setForeground(Color c) {
		super.setForeground (c);
		// The null checks are needed because Swing can call setForeground from the superclass
		// constructor, before these fields are assigned.
		if (textField != null) textField.setForeground (c);
		if (slider != null) slider.setForeground (c);
	}
	
	public boolean getInverted ()
	{
		return slider.getInverted();
	}

	public void setInverted (boolean b)
	{
		slider.setInverted (b);
	}
	
	protected class MySliderListener implements java.beans.PropertyChangeListener {

		public void propertyChange(java.beans.PropertyChangeEvent e) {
			// Reads the slider back and pushes its value into both widgets, so the text field
			// follows the slider.
			double val = slider.getValue ();
			setValueInternally (val);
			firePropertyChange ("value", null, new Double (getValue ()));		
		}
	}

	protected class MyTextFieldListener implements java.beans.PropertyChangeListener {

		public void propertyChange(java.beans.PropertyChangeEvent e) {
			double val = textField.getValue ();

			// For example, with a minimum of 1 and a maximum of 10, typing 25 gives 10 and typing
			// -3 gives 1, and both widgets then show that limited value.
			double minVal = slider.getModel().getMinimum(); 
			double maxVal = slider.getModel().getMaximum(); 
			
			// Grenze den Wert auf das Minimum und Maximum ein.
			val = Math.max (Math.min (val, maxVal), minVal);
			
			setValueInternally (val);
			firePropertyChange ("value", null, new Double (val));		
		}
	}
	
}
