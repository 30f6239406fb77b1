package lorridex.phys;

import java.io.Serializable;

import lorridex.func.ParsedFunction;
import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.ODE;

/**
 * Generic 2D point mass with functions for force.
 * 
 * <dl>
 * <dt><b>Properties:</b></dt>
 * <dd>m - mass</dd>
 * <dd>functionX, functionY - components of the Newtonian force</dd>
 * <dd>parameter + names</dd>
 * <dd>x0 - initial position vector (2D) </dd>
 * <dd>v0 - initial velocity vector (2D) </dd>
 * <dt><b>Properties without setter:</b></dt>
 * <dd>position - first two values of outputVector</dd>
 * <dd>velocity - last two values of outputVector</dd>
 * </dl>
 * 
 */
public class Generic2DMassPoint extends SolveODEFunction implements Serializable {
  
  protected String[] parameterNames;
  protected double m=1;

  /**
   * Order must match the input vector built in NewtonODE.f: state (x, y, vx, vy) at 0-3, t at 4, m
   * at 5. Parameter i is parser variable 6+i.
   */
  protected String[] varNames={"x","y","vx","vy","t","m"};
  /**
   * Defaults match the initial ODE state (1, 0, 0, 0) set in NewtonODE.
   */
  protected DVector x0=new DVector(1,0);
  protected DVector v0=new DVector(0,0);
  protected ParsedFunction parser=new ParsedFunction();
  

  public Generic2DMassPoint() {
    // Force components: x is 0 and y is -m*g. g is parameter 0 with value 9.81. The name list is
    // varNames plus "g".
    parser.setFunction(new String[] {"0","-m*g"});
    parser.setParameter(new DVector(9.81));
    parser.setVariableName(new String[] {"x","y","vx","vy","t","m","g"});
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
   * @return Returns the functionX.
   */
  public String getFunctionX() {
    return parser.getFunction(0);
  }
  /**
   * @param f The functionX to set.
   */
  public void setFunctionX(String f) {
    parser.setFunction(0,f);
    restart();
  }
  /**
   * @return Returns the functionY.
   */
  public String getFunctionY() {
    return parser.getFunction(1);
  }
  /**
   * @param f The functionY to set.
   */
  public void setFunctionY(String f) {
    parser.setFunction(1,f);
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
    // Skips the six fixed variable names. For example, parameter 0 is variable index 6.
    return parser.getVariableName(varNames.length+i); 
  }
  /**
   * @return Returns the parameterName.
   */
  public String[] getParameterName() {
    int vl=varNames.length;
    String[] vars=parser.getVariableName();
    // Expects the parser's name list to begin with the varNames entries.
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
 * @param names all parameter names.
 */
  public void setParameterName(String[] names) {
    int vl=varNames.length;
    int nl=names.length;
    // The rebuilt list always starts with varNames, so the fixed variables keep their input
    // positions.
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
  public DVector getX0() {
    return x0;
  }
  /**
   * @param x0 The initial position to set.
   */
  public void setX0(DVector x0) {
    // The field keeps the vector passed in, while the ODE receives its two components as numbers.
    // Changing that vector later alters getX0 but not the initial state.
    this.x0=x0;
    setInitialValue(0,x0.x());
    setInitialValue(1,x0.y());
  }
  
  /**
   * @return Returns the initial velocity.
   */
  public DVector getV0() {
    return v0;
  }
  /**
   * @param v0 The initial velocity to set.
   */
  public void setV0(DVector v0) {
    this.v0=v0;
    // Velocity occupies state components 2 and 3.
    setInitialValue(2,v0.x());
    setInitialValue(3,v0.y());
  }

  /**
   * @return Returns the position.
   */
  public DVector getPosition() {
    // Components 0 and 1 of the current state.
    return getOutputVector().getDVector(0,1);
  }

  /**
   * @return Returns the velocity.
   */
  public DVector getVelocity() {
    return getOutputVector().getDVector(2,3);
  }

  /**
   * State is (x, y, vx, vy) and the derivative is (vx, vy, Fx/m, Fy/m).
   */
  class NewtonODE extends ODE {
    public NewtonODE() {
      super(new DVector(1,0,0,0),0);
    }
    public DVector f(DVector x, double t) {
      // Six slots: the four state components, then t, then m.
      DVector arg=new DVector(6);
      arg.setDVector(0,3,x);
      arg.set(4,t);
      arg.set(5,m);
      parser.setInputVector(arg);
      // Component x comes from function 0 and component y from function 1.
      DVector force=parser.getOutputVector();
      DVector result=new DVector(4);
      result.set(0,x.get(2));
      result.set(1,x.get(3));
      result.set(2,force.x()/m);
      result.set(3,force.y()/m);
      return result;
    }
  }
}
