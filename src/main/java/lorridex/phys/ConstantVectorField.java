package lorridex.phys;

import lorridex.math.DVector;
import lorridex.model.VectorField;

/**
 * This class represents a constant vector field of two dimensions.<br>
 * The value of the vector can be modified by using getValue() and setValue(value), 
 * and the respective properties. Each call of setValue() (or setting the property)
 *  will automatically call the trigger() method so a notification has been send to all
 * listening components on the vector field.
 * 
 */
public class ConstantVectorField extends VectorField{
	
	protected DVector value;
	public ConstantVectorField(){
		value = new DVector(2,1);
	}
	/**
	 * @return DVector the field vector.
	 */
	public DVector getValue(){
		return value;
	}
	/**
	 * Sets the field vector.
	 * @param value DVector the value to set
	 */
	public void setValue(DVector value){
		// The vector is stored as given. Later changes to that object send no trigger.
		this.value = value;
		trigger();
	}
	/**
	 * @see lorridex.model.VectorField#getVectorValue(DVector)
	 */
	public DVector getVectorValue(DVector param) {
		// The argument is ignored. Every point gets the same vector.
		return value;
	}
}
