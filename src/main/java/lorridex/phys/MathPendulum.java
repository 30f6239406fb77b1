package lorridex.phys;

import java.io.Serializable;

import lorridex.func.SolveODEFunction;
import lorridex.math.DVector;
import lorridex.math.ODE;
import lorridex.model.Real1DFunction;

/**
A bean which models a simple pendulum using <CODE>ODE</CODE>s.
<P>
The DE is derived from the pendulum's equation of motion.
The resulting ODE is the following (order 2):
<center>
d&phi;	&nbsp;=&nbsp;&omega;dt<br>
d&omega;&nbsp;=&nbsp;(&nbsp;-b/m&nbsp;&omega;&nbsp;+&nbsp;&tau;<sub>ext</sub>/(<i>ml</i><sup>2</sup>)
&nbsp; -&nbsp;<i>g/l</i>  sin&phi;  <i>)</i>&nbsp;dt
</center>
<P>
m:&nbsp;Pendulum mass<br>
b:&nbsp;Damping coefficient<br>
&tau;<sub>ext</sub>:&nbsp;External torque<br>
<i>l</i>:&nbsp;Pendulum length<br>
g:&nbsp;Acceleration due to gravity<br>
&phi;, &omega;:&nbsp;State variables<br>
&phi;<sub>0</sub>:&nbsp;Initial elongation angle<br>
&omega;<sub>0</sub>:&nbsp;Initial angular velocity<br>
&nbsp;
**/

public class MathPendulum extends SolveODEFunction implements Serializable {
	
	/** Pendulum mass */
	protected double m;
	
	/** Pendulum length */
	protected double l;
	
	/** Damping factor */
	protected double b;
	
	/** External torque as a function of time */
	protected Real1DFunction externalTorqueFunction;
	
	/** Acceleration due to gravity */
	protected double g;
	
	
	/** Initializes the all model parameters with default values.
	<B>Note:</B> The default constructor must be public.
	**/
	
	public MathPendulum() {
		super();
	    m = 1.0;
	    l = 1.0;
	    b = 0.0;
	    g = Constants.G;
		// PendulumODE is an inner class. It reads m, l, b, g and externalTorqueFunction each time
		// f is evaluated, not when it is constructed.
		setOde(new PendulumODE());
		// A null torque function is treated as zero torque in PendulumODE.f.
		externalTorqueFunction = null;
	}
	
	/** Provides read access to <i>m</i>. **/
	public double getM() {
		return m;
	}
	
	/** Provides write access to <i>m</i>. **/
	public void setM(double m) {
		this.m = m;
		// Every model-parameter setter calls restart(). setExternalTorqueFunction does not, and f
		// simply picks up the new function at its next evaluation.
		restart();
	}
	
	/** Provides read access to <i>l</i>. **/
	public double getL() {
		return l;
	}
	
	/** Provides write access to <i>l</i>. **/
	public void setL(double l) {
		this.l = l;
		restart();
	}
	
	/** Provides read access to the damping factor <i>b</i>. **/
	public double getB() {
		return b;
	}
	
	/** Provides write access to the damping factor <i>b</i>.
	@param b	Damping factor, must be non-negative
	**/
	public void setB(double b) {
		this.b = b;
		restart();
	}
	
	/** Provides read access to <i>g</i>. **/
	public double getG() {
		return g;
	}
	
	/** Provides write access to <i>g</i>. **/
	public void setG(double g) {
		this.g = g;
		restart();
	}
	
	/** Provides read access to the initial angle &phi;<sub>0</sub>. **/
	public double getPhi0() {
		// Index 0 of the state vector is phi and index 1 is omega, matching the order used in
		// PendulumODE.f.
		return getInitialValue(0);
	}
	
	/** Provides write access to the initial angle &phi;<sub>0</sub>.**/
	public void setPhi0(double phi0) {
		setInitialValue(0, phi0);
	}
	
	/** Provides read access to the initial angular velocity &omega;<sub>0</sub>. **/
	public double getOmega0() {
		return getInitialValue(1);
	}
	
	/** Provides write access to the initial angular velocity &omega;<sub>0</sub>. **/
	public void setOmega0(double omega0) {
		setInitialValue(1, omega0);
	}
	
	/** Provides read access to the external torque function. **/
	public Real1DFunction getExternalTorqueFunction() {
		return externalTorqueFunction;
	}
	
	/** Provides write access to the external torque function. **/
	public void setExternalTorqueFunction(Real1DFunction function) {
		this.externalTorqueFunction = function;
	}
	
	/** Provides read access to the elongation angle &phi; of the pendulum. **/
	public double getAngle() {
		return getOutputValues(0);
	}
	
	/** Provides read access to the angular velocity &omega; of the pendulum. **/
	public double getAngularVelocity() {
		return getOutputValues(1);
	}
	
	/** This is an internal class.<BR> Defines the ODE for the <i>MathPendulum</i> **/
	class PendulumODE extends ODE {
		
		/** Creates the ODE with initial values (1|0). **/
		public PendulumODE() {
			// The default state is phi = 1.0 and omega = 0.0.
			super(new DVector(1.0, 0.0), 0.0);
		}
		
		/** Sets up the ODE for the pendulum. First variable: &phi;, second variable: &omega;. **/
		public DVector f(DVector X, double t) {
			// This returns the time derivative of (phi, omega). With the defaults (m = l = 1, b =
			// 0, g = 9.80665, no torque) at phi = 1, omega = 0, the result is (0, -9.80665*sin 1)
			// ≈ (0, -8.252). m = 0 or l = 0 gives infinite or NaN components.
			DVector result = new DVector(2);
			
			double torque = 0.0;
			if (externalTorqueFunction != null) {
				torque = externalTorqueFunction.evaluate(t);
			}
			
			result.set(0,   X.get(1));
			result.set(1,   torque / (m * l * l)
		                    - g / l * Math.sin(X.get(0))
		                    - b / m * X.get(1)
			);
			
			return result;
		}
	}
}
