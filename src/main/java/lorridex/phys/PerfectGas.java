/*
 * Models a fixed mass of perfect gas whose state is pressure p and volume V, with temperature,
 * inner energy, enthalpy and entropy derived through the specific gas constant Ri and the heat
 * capacity ratio kappa. changeState moves the gas along a polytrope p·V^n = const and adds the
 * volume work, technical work and heat of that step to running totals, which restart clears. The
 * reference values p0, T0, V0, U0 and S0 fix where inner energy and entropy equal U0 and S0.
 * restart, changeState and setState end by calling the inherited tryTrigger.
 */
package lorridex.phys;

import lorridex.math.Maths;

/**<b>PerfectGas</b> implements a perfect gas as a ThermodynamicSystem.
 */
public class PerfectGas extends ThermodynamicSystem{
	//---------- work and heat ---------------------
	protected double Q;
	/**
	 * Running totals since the last restart: WV is volume work and Wt technical work, both
	 * positive when done on the gas, and Q is heat supplied.
	 */
	protected double WV;
	protected double Wt;

	//---------- gas properties --------------------
	protected double m  = 1.0;					//kg
	protected double M  = 0.028953;			//kg/mol
	/**
	 * Field initializers run in textual order, so Ri needs M above it, V0 needs Ri, and p and V
	 * below start at p0 and V0.
	 */
	protected double Ri = Constants.R/M;				//J/(kgK)
	protected double kappa = 1.4;				//-
	protected double p0 = 101325.0; 		//Pa = N/m^2
	protected double T0 = Constants.T0K;				//K
	protected double V0 = m*Ri*T0/p0;		//m^3
	protected double U0 = 0.0;					//J
	protected double S0 = 0.0;					//J/K

	//---------- behavior ------------------------
	/** Determines if the work, the technical work and the heat are set to zero
	 *  every time the state is set*/
	protected boolean autoReset = true;

	//---------- current state -------------------
	protected double p = p0;
	protected double V = V0;

	//------------------- constructor ---------------------
	public PerfectGas(){
		super();
		restart();
	}

	//*****************************************************************************
	//* several policies
	//*****************************************************************************
	//********************* pressure *****************************************
	public double getPressure(){
		return p;
	}
	public void setPressure(double p){
		setPressureInternally(p);
	}
	public void setPressureInternally(double p){
		// Rejecting zero or negative pressure keeps the temperature positive and the logarithm in
		// getEntropy defined.
		if(p <= 0.0) throw new IllegalArgumentException("non-positive pressure");
		this.p = p;
	}
	//********************* volume *******************************************
	public double getVolume(){
		return V;
	}
	public void setVolume(double V){
		setVolumeInternally(V);
	}
	protected void setVolumeInternally(double V){
		if(V <= 0.0) throw new IllegalArgumentException("non-positive volume");
		this.V = V;
	}
	//********************* mass *********************************************
	public double getMass(){
		return m;
	}
	public void setMass(double m){
		this.m = m;
		// V0 follows the new mass through the ideal gas law, while the current V keeps its value.
		V0 = Ri*m*T0/p0;
	}
	//******************** molar mass ****************************************
	public double getMolarMass(){
		return M;
	}
	public void setMolarMass(double M){
		this.M = M;
		// Ri follows the new molar mass; temperature, cV and cP all read Ri, so they change at
		// once for the same p and V.
		Ri = Constants.R/M;
	}
	//******************* temperature ****************************************
	public double getTemperature(){
		return p*V/(m*Ri);
	}
	//********************* U0 ***********************************************
	public double getU0(){
		return U0;
	}
	public void setU0(double U0){
		this.U0 = U0;
	}
	//********************* S0 **********************************************
	public double getS0(){
		return S0;
	}
	public void setS0(double S0){
		this.S0 = S0;
	}
	//******************** kappa *********************************************
	public double getKappa(){
		return kappa;
	}
	public void setKappa(double kappa){
		this.kappa = kappa;
	}
	//******************** cP ************************************************
	public double getCP(){
		// With kappa = 1.4, cP = 3.5·Ri and cV below is 2.5·Ri; kappa must not be 1, as both
		// divide by kappa − 1.
		return Ri*kappa/(kappa-1.0);
	}
	//******************** cV ************************************************
	public double getCV(){
		return Ri/(kappa-1.0);
	}
	//****************** inner energy ****************************************
	public double getInnerEnergy(){
		double T = getTemperature();
		double U = m*getCV()*(T-T0)+U0;
		return U;
	}
   //****************** enthalpy ****************************************
	public double getEnthalpy(){
		double H = getInnerEnergy()+p*V;
		return H;
	}
   //************************** entropy ****************************************
	public double getEntropy(){
		// At p = p0 and V = V0 both logarithms vanish, so S equals S0.
		double S = m*getCV()*(Math.log(p/p0)+kappa*Math.log(V/V0))+S0;
		return S;
	}
	//************************ work **********************************************
	public double getWork(){
		return WV;
	}
	//****************************** technical work ******************************
	public double getTechnicalWork(){
		return Wt;
	}
	//****************************** heat ****************************************
	public double getHeat(){
		return Q;
	}

	//*****************************************************************************
	//* the behavior
	//*****************************************************************************
	//************************** initialize **************************************
	public void restart(){
		WV = 0.0;
		Wt = 0.0;
		Q = 0.0;
		tryTrigger();
	}

	//*************************** state change ***********************************
	public void changeState(double n, ThermodynamicStateVariable tsv, double val){
		// An infinite exponent means an isochore, whose work and heat follow other formulas.
		if(n == Double.POSITIVE_INFINITY){
			isochoricStateChange(tsv,val);
			return;
		}
		double dWV, pNew, VNew;
		// compute pNew and VNew from n, tsv, val, this.p, this.V
		if(tsv == ThermodynamicStateVariable.V){
			// isopolytrope
			VNew = val;
			// From p·V^n = const: halving V with n = 1.4 raises p by 2^1.4, about 2.64 times.
			pNew = p*Math.pow(V/VNew,n);
		}
		else if(tsv == ThermodynamicStateVariable.P){
			// isopolytrope
			if(Maths.isEqual(n,0.0))
				throw new IllegalArgumentException("trying to define end pressure for an isobare");
			pNew = val;
			// An isobar (n = 0) cannot reach another pressure and was rejected above; otherwise V
			// scales by (p/pNew)^(1/n).
			VNew = V*Math.pow(p/pNew,1.0/n);
		}
		else if(tsv == ThermodynamicStateVariable.T){
			// isopolytrope
			if(Maths.isEqual(n,1.0))
				throw new IllegalArgumentException("trying to define end temperature for an isothermal");
			double T = getTemperature();
			// Along the polytrope T is proportional to p·V, so p scales by (Tnew/T)^(n/(n−1)) and
			// V by (T/Tnew)^(1/(n−1)); an isotherm would divide by zero here and was rejected
			// above.
			pNew = p*Math.pow(val/T,n/(n-1.0));
			VNew = V*Math.pow(T/val,1/(n-1.0));
		}
		else
			throw new IllegalArgumentException("wrong value of a ThermodynamicStateVariable");
		// work is computed by the way p(V) is defined
		if(Maths.isEqual(n,1.0))
			dWV = p*V*Math.log(V/VNew);
		else
			dWV = p*V/(n-1.0)*(Math.pow(V/VNew, n-1.0)-1.0);
		// Isothermal example: doubling V with n = 1 gives dWV = −ln2·p·V ≈ −0.693·p·V, Wt the
		// same, and Q = (1 − 1.4)/0.4·dWV = +0.693·p·V, so the heat supplied equals the work
		// released.
		WV += dWV;
		Wt += n*dWV;
		Q += (n-kappa)/(kappa-1.0)*dWV;
		p = pNew;
		V = VNew;
		tryTrigger();
	}
	//************************ isochoric state change policy *********************
	protected void isochoricStateChange(ThermodynamicStateVariable tsv, double val){
		if(tsv == ThermodynamicStateVariable.V)
			throw new IllegalArgumentException("trying to define end volume for an isochore");
		// compute pNew from T, tsv, val, this.p, this.V
		double pNew;
		if(tsv == ThermodynamicStateVariable.P){
			pNew = val;
		}
		else if(tsv == ThermodynamicStateVariable.T){
			// At fixed volume p is proportional to T, so the pressure is scaled by target over
			// current temperature.
			pNew = p*val/getTemperature();
		}
		else
			throw new IllegalArgumentException("wrong value of a ThermodynamicStateVariable");
		// No volume work at fixed volume; technical work is V·Δp, and the heat V·Δp/(kappa − 1)
		// equals m·cV·ΔT.
		double dWt = V*(pNew-p);
		Wt += dWt;
		Q += dWt/(kappa-1.0);
		p = pNew;
		tryTrigger();
	}
	//******************** get state value ***********************************
	public double getStateValue(ThermodynamicStateVariable tsv){
		double d;
		// Any value other than V, P or T, null included, ends in IllegalArgumentException.
		if(tsv == ThermodynamicStateVariable.V)
			d = V;
		else if(tsv == ThermodynamicStateVariable.P)
			d = p;
		else if(tsv == ThermodynamicStateVariable.T)
			d = getTemperature();
		else
			throw new IllegalArgumentException("wrong value of a ThermodynamicStateVariable");
		return d;
	}

	//*****************************************************************************
	//* misc
	//*****************************************************************************
	//******************* set state **********************************************
	public void setState(double pi, double Vi){
		// Non-positive inputs return without change, whereas the internal setters would throw;
		// volume is set before pressure.
		if(pi <= 0.0 || Vi <= 0.0) return;
		setVolumeInternally(Vi);
		setPressureInternally(pi);
		// With autoReset the totals from the previous path are cleared; either branch calls
		// tryTrigger once.
		if(autoReset)
			restart();		// also clears work and heat
		else
			tryTrigger();
	}
	//************************* auto reset ***************************************
	public boolean isAutoReset(){
		return autoReset;
	}
	public void setAutoReset(boolean autoReset){
		this.autoReset = autoReset;
	}
}
