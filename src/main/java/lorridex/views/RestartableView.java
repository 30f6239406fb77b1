package lorridex.views;

import lorridex.math.DVector;

/**
 * Views sollten entsprechend defaultmäßig neu gestartet werden können.
 */
public abstract class RestartableView extends View
{
	protected DVector model = new DVector(2);
	/**
	 * The default model and initial values both have two components.
	 */
	protected DVector initialValues = new DVector(2);

	/** Getter für model. */
	public DVector getModel()
	{
		return model;
	}
	
	/** Setter für model. */
	public void setModel(DVector m)
	{
		model = m;
		update();
	}
	
	public double getInitialValue(int index)
	{
		return initialValues.get(index);
	}

	/** Getter für initialValues. */
	public DVector getInitialValues()
	{
		return initialValues;
	}

	/** Setter für initialValues. */
	public void setInitialValue(int index, double val)
	{
		initialValues.set(index, val);
		// The current model gets the same value, so the change shows at once without a restart.
		model.set(index, val);
		update();
	}

	/** Setter für initialValues. */
	public void setInitialValues(DVector vals)
	{
		// initialValues keeps the caller's vector itself, so later changes the caller makes to
		// vals also change what restart returns to.
		initialValues = vals;
		model = vals.copy();
		update();
	}

	/** rückgängigmachen aller Änderungen und Rückkehr zum Anfangsmodell. */
	public void restart()
	{
		// This assigns a new model object. Code still holding the vector from an earlier getModel
		// does not see the reset.
		model = initialValues.copy();
		update();
	}
}
