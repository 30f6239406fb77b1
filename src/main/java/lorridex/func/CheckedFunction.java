package lorridex.func;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import lorridex.math.DVector;

/**
 * Like ParsedFunction, but with a construction which prevents unwanted input values.
 * 
 */
public class CheckedFunction extends ParsedFunction {
  
  /**
   * Parses the check expression. It is rebuilt whenever the check string or the variable names
   * change.
   */
  protected SuryonoParser checkParser;
  /**
   * The default "true" accepts every input.
   */
  protected String checkString = "true";

  /**
   * Constructor creates the parser for the default check string
   */
  public CheckedFunction() {
    // This runs after the ParsedFunction constructor, so vars must already be non-null here.
    createCheckParser();
  }

  /**
   * Vetoes the change if the resulting input values fail the check
   * 
   */
  public void checkValue(int index, PropertyChangeEvent e) throws PropertyVetoException {

    // First check the new input values we would get from
    // this change, if it is in index.
    DVector newVals = inputValues.copy();
    // Works on a copy, so a vetoed change leaves inputValues untouched. The index must lie inside
    // inputValues, and the new value must be a Double or the cast fails.
    newVals.set(index, (Double) e.getNewValue());
    if (!inputOK(newVals))
      throw (new PropertyVetoException("CheckedFunction", e));
  }

  /**
   * Returns the check string
   * 
   * @return check string
   */
  public String getCheckString() {
    return checkString;
  }

  /**
   * Sets the check string
   * 
   * @param sCheck
   *          string representing the check to be performed
   */
  public void setCheckString(String sCheck) {
    checkString = sCheck;
    createCheckParser();
  }

  /**
   * Extends the inherited method to recreate the check parser too.
   * 
   * @param sVar
   *          array of variable names
   */
  @Override
  public void setVariableName(String[] sVar) {
    super.setVariableName(sVar);
    createCheckParser();
  }

  // (Re)create a suryono parser to parse the check string
  //
  protected void createCheckParser() {
    // Variable names are registered under indices 1..nVars, the parser's numbering.
    int nVars = vars.length;

    // Recreate parser if it doesn't exist or has the wrong size
    if ((checkParser == null) || (nVars != checkParser.getVariableNames().length))
      checkParser = new SuryonoParser(nVars);

    // Define the variables
    for (int v = 0; v < nVars; v++)
      checkParser.defineVariable(v + 1, vars[v]);

    // Evaluates to 1.0 if the check holds, else 0.0
    String s = "if(" + checkString + ", 1.0, 0.0)";
    // For example, the check string "x > 0" gives the parser "if(x > 0, 1.0, 0.0)".
    checkParser.define(s);
    checkParser.parse();
  }

  // Is value of independent variables and parameters acceptable?
  //
  protected boolean inputOK(DVector in) {
    // The last nPars variables are parameters. Their values come from the current parameter
    // vector, not from in. With 3 vars and 1 parameter, in[0] and in[1] become variables 1 and 2,
    // and parameter 0 becomes variable 3.
    int nVars = vars.length;
    int nPars = parameter.getDimension();

    // Set values of independent variables
    for (int v = 0; v < nVars - nPars; v++)
      checkParser.setVariable(v + 1, in.get(v));

    // Set values of new parameter
    for (int p = 0; p < nPars; p++)
      checkParser.setVariable(nVars - nPars + p + 1, parameter.get(p));

    // Exact comparison works because the wrapped expression only yields the literals 1.0 or 0.0.
    return (checkParser.evaluate() == 1.0);
  }
}
