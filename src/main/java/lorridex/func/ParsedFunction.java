package lorridex.func;

import java.io.Serializable;

import lorridex.math.DVector;

/**
 * A class representing a generic mathematical function which may depend on one or mare variables
 * and may return a real vector.
 * This class does not carry any physical information.<br>
 * Functional expressions can be parsed from strings, 
 * using the parser class {@link lorridex.func.SuryonoParser SuryonoParser}.
 * In such way the class is quite universal and used in many mathematical tasks.
 */
public class ParsedFunction extends GenericNdFunction implements Serializable {
	
	/// parser
    protected SuryonoParser[] parser;
    
   /**
    *  array containing variable names. Note that all names are respected when parser object
    *  is created, but only first nVar - nPars names are used
    *  when setting input vector
    */
    protected String[] vars = {"x"};
    
    /// array of functional expressions:
    protected String[] function = {"tan(x)"};
    
    /// vector of parameters: 
    protected DVector parameter = new DVector (0);

    /**
     * default constructor
     */
    public ParsedFunction() {
        super (1, 1);
        createParsers();
   }

    

	/* (non-Javadoc)
	 * @see lorridex.func.GenericNdFunction#computeFunction(lorridex.math.DVector)
	 */
	protected DVector computeFunction (DVector in) {
        // Parser variables are numbered from 1. The first nVars - nPars take input values and the
        // last nPars take parameters. For example, with vars {x, y, a} and one parameter, x and y
        // come from in[0] and in[1], and a comes from parameter[0].
        int nVars = vars.length;
        int nFunc = function.length;
        int nPars = parameter.getDimension();
        DVector result = new DVector (nFunc);
        
        for (int f=0; f<nFunc; f++) {
        	
        	// copy first nVars - nPars values from input vector:
        	for (int v=0; v<nVars - nPars; v++)
        	    parser[f].setVariable(v+1, in.get(v));
        		
        	// set parameter values:
        	for (int p=0; p<nPars; p++)
        	    parser[f].setVariable (nVars - nPars + p + 1, parameter.get (p));
        	
        	// There is one parser per expression, so the result has one component per expression.
        	result.set (f, parser[f].evaluate());
        }
        return result;
    }
    
    public String getFunction (int i) {
    	return function[i];
    }

    public String[] getFunction () {
    	return function;
    }

    /**
     * Re-parses only expression i; i must lie within the current array, which keeps its length.
     */
    public void setFunction (int i, String function) {
    	this.function [i] = function;
    	parser[i].define (function);
    	parser[i].parse();
    }

    /**
     * Parsers are rebuilt first so their count follows the new array, then the output length is
     * made to match.
     */
    public void setFunction (String[] function) {
    	this.function = function;            
    	createParsers();
    	setOutputLength (function.length);
    }
    
    public String getVariableName (int i) {
    	return vars[i];
    }

    public String[] getVariableName () {
    	return vars;
    }

    /**
     * Renaming one variable redefines every parser; the input length stays as it is.
     */
    public void setVariableName (int i, String name) {
    	vars[i] = name;
    	createParsers();
    }

    public void setVariableName (String[] names) {
    	vars = names;
    	createParsers();
    	// Trailing names are reserved for parameters, so the input holds only the remaining
    	// variables.
    	setInputLength (vars.length - parameter.getDimension());
    }
    
    /**
     * @param i index of parameter
     * @return value of parameter
     */
    public double getParameter (int i) {
    	return parameter.get (i);
    }

    /**
     * Gets parameter array
     */
    public DVector getParameter () {
    	return parameter;
    }

    /**
     * Sets value of one parameter
     * @param i index of parameter
     * @param val value of parameter
     */
    public void setParameter (int i, double val) {
    	// Changes one value only; it neither resizes the vector nor touches the input length.
    	parameter.set (i, val);
    }

    /**
     * Sets the whole parameter array and adjusts input vector' length 
     * (decreasing it by the number of new parameters) when required.
     * @param vals array of parameters
     */
    public void setParameter (DVector vals) {
    	parameter = vals;
    	int nPars = vals.getDimension();
    	// With more parameters than variable names the input length is left unchanged.
    	if (nPars <= vars.length) 
    		setInputLength (vars.length - nPars);
    }
    
    protected void createParsers() {
        int nFunc = function.length;
        int nVars = vars.length;
        
        // New parsers are built when the expression count changes. Otherwise they are rebuilt only
        // if the variable count differs, checked on parser[0]; else the existing parsers are
        // reused.
        if (parser == null || nFunc != parser.length) {
            parser = new SuryonoParser[nFunc];
            for (int i=0; i<nFunc; i++) 
            	parser[i] = new SuryonoParser (nVars);
        }
        else {
            if (nVars != parser[0].getVariableNames ().length) {
                for (int i=0; i<nFunc; i++) 
                	parser[i] = new SuryonoParser (nVars);
            }
        }
        
        // all parsers are created, now let's define expressions and variables
        
    	for (int f=0; f<nFunc; f++) {
    		// Variables must be defined before the expression is parsed so that their names
    		// resolve.
    		for (int v=0; v<nVars; v++)
        	    parser[f].defineVariable(v+1, vars[v]);
    		parser[f].define (function[f]);
    		parser[f].parse();
    	}    	
        
    }

   
}
