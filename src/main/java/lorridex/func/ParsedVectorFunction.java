package lorridex.func;

import lorridex.math.DVector;

/**
 * A class which defines mathematical function with many variables (x1, x2...),
 * which return vectors. The keynote is that function expressions for all dimensions
 * are parsed.<br>Also the number of function's variables is not limited, which
 * makes this class powerful and useful in many tasks. Parser functionality
 * is hidden in class {@link lorridex.func.ParsedFunction ParsedFunction}.
 */
public class ParsedVectorFunction extends GenericVectorFunction {
	
	/**
	 * This delegate parses and evaluates the expressions; each sample point is passed through it.
	 */
	protected ParsedFunction parseFunc = new ParsedFunction();

	
	/**
	 * Order matters: super sets two inputs, defineVariables names them from getNInput, and only
	 * then can the expression use v1 and v2.
	 */
	public ParsedVectorFunction() {
		super(2,1,100);
		defineVariables();
		setFunction(new String[] {"v1 + v2"});
		
	}
	
	/* (non-Javadoc)
	 * @see lorridex.func.GenericVectorFunction#compute()
	 */
	protected void compute() {
		// Every input vector is read up to the length of input 0. Point i is built from the i-th
		// element of each input.
		int len = inputValues[0].getDimension();
		int nIn = inputValues.length;
		int nOut = outputValues.length;
		DVector inVec = new DVector (nIn);
		DVector outVec = new DVector (nOut);
		for (int i=0; i<len; i++) {
			int k;
			for (k=0; k<nIn; k++) inVec.set(k, inputValues[k].get(i));
			// The delegate's output vector is read directly after its input is set.
			parseFunc.setInputVector(inVec);
			outVec = parseFunc.getOutputVector();
			for (k=0; k<nOut && k<outVec.getDimension(); k++) outputValues[k].set(i,outVec.get(k));
		}
	}
	
    /**
     * Sets number of input components. 
     * None of the previous input array is preserved when changing.
      * @param nIn new number of input components.
     */
	public void setNInput(int nIn) {
		// Variable names are rebuilt so the parser sees one variable per new input.
		super.setNInput(nIn);
		defineVariables();
	}
	
	public String[] getFunction() {
		return parseFunc.getFunction();
		
	}
	public void setFunction(String[] function) {
		parseFunc.setFunction(function);
		// set output values
		super.setNOutput(function.length);
		// An output length of -1 resets each output to the default length.
		for (int i=0; i<function.length; i++)
			setOutputLength(i,-1); // setting to default
	}
	
	protected void defineVariables() {
		int nVars = getNInput();
		String[] vars = new String[nVars];
		// Names are numbered from 1: three inputs give v1, v2, v3.
		for (int i=1; i<=nVars; i++) vars[i-1] = "v" + i;
		parseFunc.setVariableName (vars);
		
	}
	
}
