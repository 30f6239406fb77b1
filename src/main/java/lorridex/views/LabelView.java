package lorridex.views;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.math.Maths;

/** LabelView is used to display String values, for example Strings generated from numbers. */
public class LabelView extends View implements Serializable {
	protected String[] model = new String[]{ "1.0", "2.0", "3.0" };
	protected String[] initialValues =  new String[]{ "1.0", "2.0", "3.0" };
	protected int precision = 2;
	protected Color backgroundColor = null;
	protected Color textColor = Color.BLACK;
	protected double position = 0;
	protected double marginLeft = 0.1;
	protected double marginRight = 0.1;
	protected double padding = 0.01;

	/** Paint Text.
	 */
	public void paintLayer(Graphics2D g){
		double sx = trafo.getScalingX();
		// Margins and padding are given in world units and turned into pixels through the x
		// scaling, including the vertical padding. For example, a margin of 0.1 at sx=0.01 gives
		// 10 pixels.
		int ml = (int) (marginLeft/sx);
		int mr = (int) (marginRight/sx);
		int pad = (int) (padding/sx);

		AffineTransform oldTrafo = g.getTransform();
		// From here until the transform is restored, coordinates are screen pixels.
		g.transform(trafo.getInverseAffineTransform());

		int w = trafo.getMaxS();

		// Each label gets an equal slot, rounded down. An empty model divides by zero here.
		int distance = (w-ml-mr)/model.length;

		FontMetrics metrics = g.getFontMetrics();
		int h = metrics.getAscent()+metrics.getDescent();

		// hTotal is the travel left for the centre, so position 0 puts the box at the top edge and
		// position 1 puts it at the bottom edge.
		int hTotal = trafo.getMaxT()-h-2*pad;

		int vPos = (int) Math.round(h/2.0+pad+position*hTotal);

		int dh = h/2-metrics.getDescent();

		// Labels are centred in their slots, starting half a slot in from the left margin.
		int hPos = ml+distance/2;
		for (int i=0; i<model.length; i++) {
			try {
				int wi = metrics.stringWidth(model[i]);

				if (backgroundColor != null) {
					g.setColor(backgroundColor);
					g.fillRect(hPos-wi/2-pad,vPos-h/2-pad,2*pad+wi,2*pad+h);
				}

				g.setColor(textColor);
				g.drawString(model[i],hPos-wi/2,h/2+vPos-dh);
			} catch(NullPointerException e) { } 
			hPos += distance;
		}

		g.setTransform(oldTrafo);
	}

	/** Get value String at index.
	 * @param index Index of value.
	 * @return String value.
	 */
	public String getModel(int index){
		return model[index];
	}
	
	/** Get values stored in LabelView.
	 * @return Values.
	 */
	public String[] getModel(){
		return model;
	}
	
	/** Set value String at index. 
	 * @param index Index of value.
	 * @param model Value.
	 */
	public void setModel(int index, String model){
		// The index must lie inside the current array, which is never enlarged here.
		this.model[index] = model;
		update();
	}
	
	/** Set values for LabelView.
	 * @param model New values.
	 */
	public void setModel(String[] model){
		// The given array is kept as it is, not copied.
		this.model = model;
		update();
	}
	
	/** Set values for LabelView from a DVector.
	 * @param values Position vector to be displayed.
	 */
	public void setValues(DVector values){
		int n = values.getDimension();
		// The strings are formatted with the current precision. A later setPrecision does not
		// reformat them.
		model = new String[n];
		for(int i=0; i<n; i++){
			model[i] = Maths.toString(values.get(i),precision);
		}
		update();
	}
	
	/** Set value for LabelView from a double.
	 * @param value Value to be displayed.
	 */
	public void setValue(double value){
		setValues(new DVector(value));
	}
	
	/** Get precision of displayed stings.
	 */
	public int getPrecision(){
		return precision;
	}
	
	/** Set precision of displayed stings.
	 * @param precision Precision for display.
	 */
	public void setPrecision(int precision){
		this.precision = precision;
		update();
	}

	/** Get background color of LabelView.
	 * @return Color of the background rectangle.
	 */
	public Color getBackgroundColor(){
		return backgroundColor;
	}

	/** Set background color of LabelView.
	 * @param backgroundColor Color of the background rectangle.
	 */
	public void setBackgroundColor(Color backgroundColor){
		this.backgroundColor = backgroundColor;
		update();
	}

	/** Get text color of LabelView.
	 * @return Text color.
	 */
	public Color getTextColor(){
		return textColor;
	}

	/** Set text color.
	 * @param textColor Text color.
	 */
	public void setTextColor(Color textColor){
		this.textColor = textColor;
		update();
	}

	/** Get relative position of LabelView on screen (0..1).
	 * @return Relative position.
	 */
	public double getPosition(){
		return position;
	}

	/** Set relative position of LabelView on screen (0..1).
	 * @param position Relative position.
	 */
	public void setPosition(double position){
		this.position = position;
		update();
	}

	/** Get size for left margin.
	 * @return Size of left margin in world coordinates.
	 */
	public double getMarginLeft(){
		return marginLeft;
	}

	/** Set size for left margin.
	 * @param marginLeft Size of left margin in world coordinates.
	 */
	public void setMarginLeft(double marginLeft){
		this.marginLeft = marginLeft;
		update();
	}

	/** Get size for right margin.
	 * @return Size of right margin in world coordinates.
	 */
	public double getMarginRight(){
		return marginRight;
	}

	/** Set size for right margin.
	 * @param marginRight Size of right margin in world coordinates.
	 */
	public void setMarginRight(double marginRight){
		this.marginRight = marginRight;
		update();
	}

	/** Get separation between words and edges of background rectangle.
	 * @return Separation in world coordinates.
	 */
	public double getPadding(){
		return padding;
	}

	/** Set separation between words and edges of background rectangle.
	 * @param padding Separation in world coordinates.
	 */
	public void setPadding(double padding){
		this.padding = padding;
		update();
	}

	/** Get initila values of the LabelView.
	 * @return Values.
	 */
	public String[] getInitialValues(){
		return initialValues;
	}

	/** Set initial values.
	 * @param vals Initial values.
	 */
	public void setInitialValues(String[] vals){
		initialValues = vals;
		// model gets its own copy, so indexed edits do not change initialValues.
		model = new String[vals.length];
		System.arraycopy(vals,0,model,0,vals.length);
		update();
	}

	/** Restore initial values.
	 */
	public void restart(){
		setInitialValues(initialValues);
	}

}
