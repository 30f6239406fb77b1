/*
 * Vector field whose components are text expressions, evaluated by a ParsedFunction over variables
 * named x1..xn, where n is the space dimension. Setting the function also sets the vector
 * dimension to the number of expressions. Setting the vector dimension replaces every expression
 * with x1.
 */
package lorridex.phys;

import lorridex.func.ParsedFunction;
import lorridex.math.DVector;
import lorridex.model.VectorField;

public class ParsedVectorField extends VectorField {
	protected ParsedFunction parseFunc;

	public ParsedVectorField() {
		parseFunc = new ParsedFunction();

		defineVariables();
	}

	public DVector getVectorValue(DVector inVector) {
		parseFunc.setInputVector(inVector);
		return parseFunc.getOutputVector();
	}

	public String[] getFunction() {
		return parseFunc.getFunction();
	}
	public void setFunction(String[] func) {
		// Calls super.setVectorDimension directly because the override here would rebuild the
		// function and overwrite func.
		parseFunc.setFunction(func);
		// Questo mi permette di aggiornare la dimensione dell'output
		super.setVectorDimension(func.length);
	}

	// Dimension
	public void setSpaceDimension(int dim) {
		super.setSpaceDimension(dim);
		defineVariables();
	}
	public void setVectorDimension(int dim) {
		String[] newFunc;
		// Inizializzo la nuova funzione
		newFunc = new String[dim];
		// Example: dim=3 gives {x1, x1, x1}.
		for (int i = 0; i < dim; i++) {
			newFunc[i] = "x1";
		}
		setFunction(newFunc);
	}

	protected void defineVariables() {
		String[] varName;
		int nVar;

		nVar = getSpaceDimension();
		varName = new String[nVar];

		// Names are 1-based: a space dimension of 2 gives x1 and x2.
		for (int i = 1; i <= nVar; i++) {
			varName[i-1] = "x" + i;
		}
		parseFunc.setVariableName(varName);
	}
}
