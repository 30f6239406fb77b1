package lorridex.phys;

import java.io.Serializable;

import lorridex.func.ParsedFunction;
import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.ODE;

/**
 * Generic 1D point mass with function for force.
 * 
 * <dl>
 * <dt><b>Properties:</b></dt>
 * <dd>m - mass</dd>
 * <dd>function - Newtonian force</dd>
 * <dd>parameter + names</dd>
 * <dd>negativeForce - if true, the sign of the force is reversed </dd>
 * <dd>x0,v0 - initial values for position and velocity</dd>
 * </dl>
 * 
 */
public class Generic1DMassPoint extends SolveODEFunction implements Serializable {
  
  protected String[] parameterNames;
  protected double m=1;
  protected boolean negativeForce=false;

  /**
   * Order must match the input vector built in NewtonODE.f: x, v, t, m. User parameters follow
   * these names, so parameter i is parser variable 4+i.
   */
  protected String[] varNames={"x","v","t","m"};
  protected ParsedFunction parser=new ParsedFunction();
  

  public Generic1DMassPoint() {
    // Default is a constant downward force -m*g. The name list is varNames plus "g", so g is
    // parameter 0 with value 9.81.
    parser.setFunction(0,"-m*g");
    parser.setParameter(new DVector(9.81));
    parser.setVariableName(new String[] {"x","v","t","m","g"});
    setOde(new NewtonODE());
    restart();
  }
  
  /**
   * @return Returns the mass.
   */
  public double getMass() {
    return m;
  }
  /**
   * @param m The mass to set.
   */
  public void setMass(double m) {
    this.m=m;
    restart();
  }
 
  /**
   * @return Returns the function.
   */
  public String getFunction() {
    return parser.getFunction(0);
  }
  /**
   * @param f The function to set.
   */
  public void setFunction(String f) {
    parser.setFunction(0,f);
    restart();
  }

  /**
   * @param i Index of parameter to return, starting with 0.
   * @return Returns the parameter.
   */
  public double getParameter(int i) {
    return parser.getParameter(i);
  }
  /**
   * @return Returns the parameter.
   */
  public DVector getParameter() {
    return parser.getParameter();
  }
  /**
   * @param i position of parameter to set.
   * @param val value to set
   */
  public void setParameter(int i, double val) {
    parser.setParameter(i,val);
  }
  /**
   * @param vals combined vector of parameters.
   */
  public void setParameter(DVector vals) {
    parser.setParameter(vals);
  }
  
  /**
   * @param i Index of parameter name to return, starting with 0.
   * @return Returns the name of parameter i.
   */
  public String getParameterName(int i) {
    // Skips the fixed variable names. For example, parameter 0 is variable index 4.
    return parser.getVariableName(varNames.length+i); 
  }
  /**
   * @return Returns the parameterName.
   */
  public String[] getParameterName() {
    int vl=varNames.length;
    String[] vars=parser.getVariableName();
    // Expects the parser's name list to begin with the varNames entries. Only the names after them
    // are returned.
    String[] pars=new String[vars.length-vl];
    for (int i=0; i<pars.length; i++)
      pars[i]=vars[i+vl];
    return pars;
  }
  /**
   * @param name name to set for parameter i.
   */
  public void setParameterName(int i, String name) {
    parser.setVariableName(varNames.length+i,name); 
  }
  /**
   * @param names The parameterName to set.
   */
  public void setParameterName(String[] names) {
    int vl=varNames.length;
    int nl=names.length;
    // The rebuilt list always starts with varNames, so x, v, t and m keep their input positions.
    // An empty names array leaves only these four.
    String[] vars=new String[vl+nl];
    for (int i=0; i<vl; i++)
      vars[i]=varNames[i];
    for (int i=vl; i<vl+nl; i++)
      vars[i]=names[i-vl];
    parser.setVariableName(vars);
  }

  /**
   * @return Returns the initial position.
   */
  public double getX0() {
    return getInitialValue(0);
  }
  /**
   * @param x0 The initial position to set.
   */
  public void setX0(double x0) {
    // Initial state component 0 is position and component 1 is velocity, matching the order in
    // NewtonODE.
    setInitialValue(0,x0);
  }
  
  /**
   * @return Returns the initial velocity.
   */
  public double getV0() {
    return getInitialValue(1);
  }
  /**
   * @param v0 The initial velocity to set.
   */
  public void setV0(double v0) {
    setInitialValue(1,v0);
  }

  /**
   * @return Returns the negativeForce.
   */
  public boolean isNegativeForce() {
    return negativeForce;
  }
  /**
   * @param b The negativeForce to set.
   */
  public void setNegativeForce(boolean b) {
    negativeForce=b;
  }


  /**
   * State is (x, v) and the derivative is (v, F/m). The initial state is (1, 0) at t=0.
   */
  class NewtonODE extends ODE {
    public NewtonODE() {
      super(new DVector(1,0),0);
    }
    public DVector f(DVector x, double t) {
      DVector arg=new DVector(x.get(0),x.get(1),t,m);
      parser.setInputVector(arg);
      double force=parser.getOutputValue();
      // The flag is read on every evaluation, so changing it affects the next step without a
      // restart.
      if (negativeForce) 
        force=-force;
      DVector result=new DVector(2);
      result.set(0,x.get(1));
      result.set(1,force/m);
      return result;
    }
  }
}
