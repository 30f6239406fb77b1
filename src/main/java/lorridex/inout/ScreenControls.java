package lorridex.inout;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lorridex.event.VectorEvent;
import lorridex.event.VectorListener;
import lorridex.event.VectorSupport;
import lorridex.math.DVector;

/**
 * The class is a companion to class Screen and displays the controls for the
 * screen. It displays a text field, which describes what kind of coordinates are
 * represented, and two arrows, to increase or decrease the scale.
 *
 * The class implements the event logic: the
 * widget should not directly be linked to the model.
 * Some listener classes are defined as inner classes for the buttons.
 */
public class ScreenControls extends PhysicsPanel {

	/** A field to display the coordinates. The field is not editable, but the
	 * style, color and size can be changed.
	 */
	protected NumericTextField xTextField;

	/** A field to display the coordinates. The field is not editable, but the
	 * style, color and size can be changed.
	 */
	protected NumericTextField yTextField;

	/** In the scale panel: title "Scale." By default, "Scale:". */
	protected JLabel scaleTitle;

	/** In the scale panel: plus button the side of the title. Default is "plus"
	 * arrow icon.
	 */
	protected JButton plusButton;

	/** In the scale panel: minus button on the side of the title. Default is
	 * "minus" arrow icon.
	 */
	protected JButton minusButton;

	/** In the scale panel: label that displays the current scale label. String
	 * names (e.g. "1/4") defined in scaleTexts.
	 */
	protected JLabel scaleLabel;

	/** In the scale panel: array of strings representing all the possible values
	 * for the scale. Numbers displayed as strings so as to show non-floating
	 * point numbers.
	 */
	protected String[] scaleTexts = {"1/16","1/8","1/4","1/2","1","2","4","8","16"};

	/** In the scale panel: displays scale related controls, on the left side of
	 * the superpanel.
	 */
	protected JPanel scalePanel;

	/** In the coordinate panel: displays coordinates of the last click on the
	 * screen. Associated to a VectorEvent.
	 */
	protected JPanel positionPanel;


	/** Field of the vectorEvent. The VectorEvent informs other objects of the
	 * scale change, and passes the factor by which objects are to be scaled with
	 * it.
	 */
	protected transient VectorSupport vecSup = new VectorSupport();

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		vecSup = new VectorSupport();
	}

	/** Current index of the scale in array scaleTexts. Initially the middle
	 * index, which corresponds to 1.
	 */
	protected int scaleIndex;

	/** The last factor by which objects must be scaled. The scale defined at
	 * class creation itself is not included.
	 */
	protected DVector lastScaleChange;

	/**
	 * The constructor sets the layout of the widget and assigns values to default
	 * fields. The layout is a box layout.
	 */
	public ScreenControls() {
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		lastScaleChange = new DVector(1.0);
		buildGUI();

	}

	/**
	 * buildGUI assembles the components of the object's controls.
	 */
	protected void buildGUI(){
		// Scale panel
		scaleTitle = new JLabel("Scale: ", JLabel.CENTER);
		// A null font lets the component use its parent's font.
		scaleTitle.setFont(null);
		
		
		ClassLoader myCL = this.getClass().getClassLoader();
		URL minusURL = myCL.getResource("lorridex/resources/minus.gif");
	
		ImageIcon minusIcon = null;
		// getResource returns null when the image is not on the class path. The button is then
		// built with a null icon and shows no image.
		if (minusURL != null) {
			minusIcon = new ImageIcon(minusURL);
		}
		URL plusURL = myCL.getResource("lorridex/resources/plus.gif");
		ImageIcon plusIcon = null;
		if (plusURL != null) {
			plusIcon = new ImageIcon(plusURL);
		}
		plusButton = new JButton(plusIcon);
		plusButton.setOpaque(false);
		plusButton.setMargin(new Insets(1,1,1,1));
		plusButton.addActionListener(new PlusButtonListener());
		
		// 9 labels / 2 gives index 4, the "1" entry. The plus and minus steps halve or double from
		// there.
		scaleIndex = scaleTexts.length/2;
		scaleLabel = new JLabel(" "+scaleTexts[scaleIndex]+" ", JLabel.CENTER);
		scaleLabel.setFont(null);
		FontMetrics fm = getFontMetrics(new Font("Dialog", Font.PLAIN, 11));
		// Width is reserved for the widest label, "1/16", plus 4 pixels, so the row does not shift
		// as the label text changes. It is measured in 11-point Dialog, not in the label's own
		// font.
		int justW = fm.stringWidth("1/16");
		int justH = fm.getHeight();
		scaleLabel.setPreferredSize(new Dimension (justW + 4, justH));
		
		minusButton = new JButton(minusIcon);
		minusButton.setOpaque(false);
		minusButton.setMargin(new Insets(1,1,1,1));
		minusButton.addActionListener( new MinusButtonListener());
		xTextField = new NumericTextField(0.0, 5, 3, "Position:", "");
		xTextField.setEditable(false);
		yTextField = new NumericTextField(0.0, 5, 3, "", "");
		yTextField.setEditable(false);
		// scalePanel
		scalePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,2,3));
		scalePanel.setOpaque(false);
		scalePanel.setFont(null); 
		scalePanel.add(scaleTitle);
		scalePanel.add(plusButton);
		scalePanel.add(scaleLabel);
		scalePanel.add(minusButton);
		// positionPanel: displays coordinates of clicked positions
		positionPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,0,3));
		positionPanel.setOpaque(false);
		positionPanel.setFont(null);
		positionPanel.add(xTextField);
		positionPanel.add(yTextField);
		// assembles the two panels
		add(scalePanel);
		// The glue takes the spare width, pushing the scale controls left and the position fields
		// right.
		add(Box.createHorizontalGlue());
		add(positionPanel);
	}

	/**
	 * Sets the label of the scale panel for this widget.
	 * @param s The string which will be the label. Default is "Scale:".
	 */
	public void setScaleLabel(String s){
	  scaleTitle.setText(s);
	}

	/**
	 * String value of the label for the scale.
	 * @return s the String which is the scale label.
	 */
	public String getScaleLabel(){
	  return scaleTitle.getText();
	}

	/**
	 * Sets the label of the position panel in the controls for the screen.
	 * @param s The string which will be the label. Default is "Position:".
	 */
	public void setPositionLabel(String s){
	  xTextField.setDescription(s);
	}

	/**
	 * String value of the label for the position of the last click on the screen.
	 * @return s the String which is the label.
	 */
	public String getPositionLabel(){
	  return xTextField.getDescription();
	}

	/**
	 * Changes the value of the current scale label and scale index, given a
	 * decrease in value. Calls the changeScale method.
	 * @see changeScale
	 */
	protected void decreaseScale(){
	  // At index 0 ("1/16") the call does nothing and no event fires.
	  if (scaleIndex!=0){
		scaleIndex--;
		scaleLabel.setText(scaleTexts[scaleIndex]);
		// Moving one step down the labels, for example from "1" to "1/2", sends the factor 2, the
		// reciprocal of the displayed step.
		changeScale(2);
	  }
	}

	/**
	 * Changes the value of the current index and scale label, given an increase in
	 * value. Calls the changeScale method.
	 * @see changeScale
	 */
	protected void increaseScale(){
	  if (scaleIndex!=scaleTexts.length-1){
		scaleIndex++;
		scaleLabel.setText(scaleTexts[scaleIndex]);
		// Moving one step up, for example from "1" to "2", sends 0.5. At the last index nothing
		// changes and no event fires.
		changeScale(0.5);
	  }
	}

	/**
	 * The method fires a new vector event and stores the latest scaling
	 * parameter change. This is to be accessed by other objects.
	 * @param vector the vector representing the change. For now, it is a
	 * constant factor of change.
	 */
	protected void changeScale(double vector){
	  // A fresh vector is made each time, so a vector obtained earlier from getScaleChange is not
	  // altered.
	  lastScaleChange = new DVector(vector);
	  fireVectorEvent(new VectorEvent(this, lastScaleChange));
	}

	/**
	 * Set the initial scale index of the screen in the control panel, by
	 * increasing or decreasing the index by steps and changing the associated
	 * values of the coordinates, which is stored in the changeScale parameter.
	 * Calls either the increaseScale or the decreaseScale method.
	 * @param newIndex the index of the scale which the user needs by default.
	 * See the attribute scaleTexts for the possible indices.
	 * @see increaseScale @see decreaseScale
	 */
	public void setInitialScaleIndex(int newIndex){
	  // stop at the ends of scaleTexts so that an out-of-range index cannot loop forever
	  while (scaleIndex<newIndex && scaleIndex<scaleTexts.length-1){
		// Each step fires its own event. Going from index 4 to 6 sends 0.5 twice, a total of 0.25,
		// and afterwards lastScaleChange holds only 0.5.
		increaseScale();
	  }
	  while (scaleIndex>newIndex && scaleIndex>0){
		decreaseScale();
	  }
	}

	/**
	 * Convenience function which indicates the index of the initial scale.
	 */
	public int getInitialScaleIndex(){
	  return scaleIndex;
	}

	/**
	 * Method that allows other objects to know that a scale change has
	 * occurred in the index and changeScale values.
	 * @return a DVector, which is the change in scale stored as a vector.
	 */
	public DVector getScaleChange(){
	  return lastScaleChange ;
	}

	/**
	 * Allows to reset and set to new values the content of the two text fields.
	 * Processes a DVector with two components.
	 */
	public void setTextFields(DVector v) {
		// Expects at least two components: x goes to the first field and y to the second.
		xTextField.setValue(v.get(0));
		yTextField.setValue(v.get(1));
	}

	/**
	 * Registers a VectorListener to this object. Useful for communication between
	 * widgets and logic.
	 * @param listener the VectorListener to add.
	 */
	public synchronized void addVectorListener(VectorListener listener) {
		vecSup.addVectorListener(listener);
	}

	/**
	 * Removes a VectorListener from the list of listeners to this
	 * object.
	 * @param listener the VectorListener to remove.
	 */
	public synchronized void removeVectorListener(VectorListener listener) {
		vecSup.removeVectorListener(listener);
	}

	/**
	 * Fires a vector event to all registered listeners.
	 * @param e event to fire, usually with a field which is some DVector.
	 */
	public void fireVectorEvent(VectorEvent e) {
		vecSup.fireVectorEvent(e);
	}

	/**
	 * Inner class that controls the minus button for the scale.
	 */
	protected class MinusButtonListener implements ActionListener {
		/**
		 * An action listener that decreases the scale.
		 * @param e action event fired by the minus button.
		 */
	    public void actionPerformed(ActionEvent e) {
		  decreaseScale();
		}
	}

	/**
	 * Inner class that controls the plus button for the scale.
	 */
	protected class PlusButtonListener implements ActionListener {
		/**
		 * An action listener that increases the scale.
		 * @param e action event fired by the plus button.
		 */
	    public void actionPerformed(ActionEvent e) {
		  increaseScale();
		}
	}

}
