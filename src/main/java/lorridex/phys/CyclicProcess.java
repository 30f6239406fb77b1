package lorridex.phys;

import java.io.Serializable;

import lorridex.math.DVector;

/**
An instance of the class represents a closed cycle of reversible processes.
The model can be simulated via the nextStep() method.

<p>
<b>beanInfo:</b> <code>lorridex.phys.CyclicProcessBeanInfo</code>
*/
public class CyclicProcess extends PhysModel implements Serializable {

    /**
     * One entry per leg of the cycle. setNStates keeps the length at 3 or more; entry i ends where
     * entry i+1 starts, and the last entry closes back to the start of entry 0.
     */
    protected ReversibleStateChange[] stateChange; // series of state changes
    /**
     * Counts nextStep calls within the current leg, from 0 up to that leg's step count plus one.
     */
    protected int nCur; // number of current step in current process
    protected int phase; // current state change
    
    /**
     * V0 and P0 only seed the default cycle built by setNStates.
     */
    protected final double V0=0.001; // initial and final volume
    protected final double P0=200000; // initial pressure
    protected final int NSTEPS=5; // default number of steps

    /**
     * Standard constructor. Currently only reversible processes can be dealt with.
     */
    public CyclicProcess() {    
    // The default cycle has four legs: isobaric, isochoric, isobaric, isochoric.
    setNStates(4);
    }

    /**
     * @return the number of (reversible) state changes in the cyclic process
     */
    public int getNStates () {
        return stateChange.length;
    }
    
    /**
     * @param len the number of (reversible) state changes in the cyclic process
     */
    public void setNStates (int len) {
        // The check runs before stateChange is replaced, so a rejected length leaves the current
        // cycle intact.
        if (len<3) throw new IllegalArgumentException("number of states less than 3");
    // create state changes
    stateChange=new ReversibleStateChange[len];
    int[] nSteps=new int[len];
    int i;
    for (i=0;i<len;i++) {
        nSteps[i]=NSTEPS;
        stateChange[i]=new ReversibleStateChange();
        }
    // The new array must exist before these setters run. Each of them recomputes the internal
    // points and restarts, so later calls overwrite what earlier ones derived.
    setNSteps(nSteps);
    // configure state changes alternating isobaric and isochoric
    // initial volume: V=V0; final volume: V=V0; P0=200kPa
    double[] expos=new double[len];
    // Along p*V^n = const, exponent 0 keeps pressure constant and infinity keeps volume constant.
    // An odd count ends with exponent 1, a leg with p*V constant.
    for (i=0;i<len;i+=2) expos[i]=0;
    for (i=1;i<len;i+=2) expos[i]=Double.POSITIVE_INFINITY;
    if (len%2!=0) expos[len-1]=1.0;
    setPolytropicExponents(new DVector(expos));
    setStartPressure(P0);
    // For len 4, vols = {V0, 2*V0, P0/2}, giving the rectangle (V0,P0), (2*V0,P0), (2*V0,P0/2),
    // (V0,P0/2) and back. After the first entry, values alternate between volume and pressure
    // because the legs before them alternate isobaric and isochoric.
    double[] vols=new double[len-1];
    vols[0]=V0;
    for (i=1;i<len/2;i++) {vols[2*i-1]=(i+1)*V0;vols[2*i]=P0/(i+1);}
    // For len 3 this gives vols = {V0, 2*V0}. The isochoric leg then ends at P0/2, where the p*V
    // curve through the start meets it.
    if (len%2!=0) vols[len-2]=(len/2+1)*V0;
    setPoints(new DVector(vols));
    }
    
    /**
        Get the polytropic exponents for the different state changes
        @return the vector of exponents
    */
    public DVector getPolytropicExponents() {
    int len=stateChange.length;
    DVector res=new DVector(len);
    for (int i=0;i<len;i++) res.set(i,stateChange[i].getN());
    return res;
    }
    
    /**
        Set the polytropic exponents for the different state changes
        <p>
        It should be guaranteed that the end points remain constant
        @param expos the vector of exponents
    */
    public void setPolytropicExponents(DVector expos) {
    int len=stateChange.length;
    if (expos.getDimension()!=len) 
                throw new IllegalArgumentException("wrong number of exponents");
        // The points are read before the exponents change and written back afterwards, so the
        // cycle is rebuilt from the same stored values under the new exponents.
        DVector points=getPoints();
    for (int i=0;i<len;i++) stateChange[i].setN(expos.get(i));
        setPoints(points);
    }
    
    /**
        Change the polytropic exponent for one of the state changes.
        <p>
        It should be guaranteed that the end points remain constant
        @param i the index of the state change
        @param val the new polytropic exponent for this state change
    */
    public void changePolytropicExponent(int i, double val) {
    DVector expos=getPolytropicExponents();
    expos.set(i,val);
    setPolytropicExponents(expos);
    }
    
    /**
        Get the starting pressure of the (reversible) cyclic process
        @return the starting pressure, e.g. <code>2e5</code>
    */
    public double getStartPressure() {
    return stateChange[0].getStartPressure();    
    }
    
    /**
        Set the starting pressure of the (reversible) cyclic process
        @param pressure the starting pressure, e.g. <code>2e5</code>
    */
    public void setStartPressure(double pressure) {
    stateChange[0].setStartPressure(pressure);
    int len=stateChange.length;
    // A constant-volume last leg closes the cycle by pressure, so its end must follow the new
    // start pressure.
    if (stateChange[len-1].isIsochoric()) stateChange[len-1].setFinalPressure(pressure);
    computeInternalPoints();
    restart();
    }
    
    
    
    /**
        Get the points that lead to the state changes. The first entry is
        the start volume of the first state change. For constant volume,
        the following entries are pressures, whereas they are volumes in
        all other cases.
        @return the internal points
        @see #getPolytropicExponents
        @see #getNSteps
    */
    public DVector getPoints() {
    int len=stateChange.length;
    DVector res=new DVector(len-1);
    // Only len-1 values are stored: the start volume and the ends of all legs but the last two.
    // The junction of the last two legs is derived by computeInternalPoints.
    res.set(0, stateChange[0].getStartVolume());
    for (int i=1;i<len-1;i++) res.set(i,stateChange[i-1].getFinalPoint());
        return res;
    }
    
    /**
        Set the points that lead to the state changes. The first entry is
        the start volume of the first state change. For constant volume,
        the following entries are pressures, whereas they are volumes in
        all other cases.
        @param vols the internal points
        @see #setPolytropicExponents
    */
    public void setPoints(DVector vols) {
    int len=stateChange.length;
    if (vols.getDimension()!=len-1)
        throw new IllegalArgumentException("wrong number of steps");
    double val=vols.get(0);
    stateChange[0].setStartVolume(val);
    // A last leg that changes volume closes the cycle by returning to the start volume.
    if (!stateChange[len-1].isIsochoric()) stateChange[len-1].setFinalVolume(val);
    for (int i=1;i<len-1;i++) {
        val=vols.get(i);
        stateChange[i-1].setFinalPoint(val);
        // The end of leg i-1 is the start of leg i. It is a pressure after an isochoric leg and a
        // volume otherwise; computeInternalPoints fills in the other coordinate.
        if (stateChange[i-1].isIsochoric()) stateChange[i].setStartPressure(val);
        else stateChange[i].setStartVolume(val);
        }
    computeInternalPoints();
    restart();
    }
    
    /**
    Get the number of steps with which each state change is to be performed.
    <p>
    @return an array containing the numbers of steps used for each state change
    */
    public int[] getNSteps() {
    int len=stateChange.length;
        int[] res=new int[len];
        for (int i=0;i<len;i++) res[i]=stateChange[i].getNSteps();
        return res;
        }
    
    /**
    Set the number of steps with which each state change is performed.
    <p>
    @param nSteps an array containing the numbers of steps used for each state change
    */
    public void setNSteps(int[] nSteps) {
    int len=stateChange.length;
    if (nSteps.length!=len)
        throw new IllegalArgumentException("array length not equal to number of steps");
    for (int i=0;i<len;i++) stateChange[i].setNSteps(nSteps[i]);
    }
    
    /**
        Get the current number of the state change.
        <p>
        The first one, starting in pt0, leading to pt1, is number 0.
        @return the number of the current process
    */
    public double getPhase() {
    return phase;
    }

    /**
    Get the systems corresponding to the cyclic state change. 
    <p>
    Note: it will trigger the system whenever it is changed via {@link
    #setSystem setSystem}, and when nextStep() is called.
    @return the system (interacting quasi-statically with its environment)
    @see #setSystem
    @see #nextStep
    */
    public ThermodynamicSystem getSystem() {
    return stateChange[0].getSystem();    
    }
    
    /**
    Specify a system corresponding to the cyclic state change. 
    <p>
    Note: it will trigger the system
    whenever it is changed via this method, and when
    nextStep is called. autoTriggered is set to false to have
    better control of the events: The evolution starts with the given state,
    so the state is immediately a sensible one.
    @param system the system (interacting quasi-statically with its environment)
    */
    public void setSystem(ThermodynamicSystem system) {
    // Auto-triggering is switched off before all legs share the system, so it fires only when this
    // class triggers it. A null system throws here.
    system.setAutoTriggered(false);
    for (int i=0;i<stateChange.length;i++) stateChange[i].setSystem(system);
	restart();
    }
    
    /**
        Calls <code>restart()</code> on all {@link ReversibleStateChange} components
        and on the system, and starts again with the first state change.
    */
    public void restart() {
    for (int i = stateChange.length - 1; i >= 0; i--) stateChange[i].restart();
    ThermodynamicSystem system = getSystem();
    // No system is attached until setSystem is called, for example while the constructor builds
    // the default cycle.
    if (system != null) {
        system.restart();
        system.trigger();
    }
    nCur = 0;
    phase = 0;
    trigger();
    }
    
    /**
        Performs one step of the current state change. After the last step
        of a state change, the next state change becomes the current one.
    */
    public void nextStep() {
    // Each leg is restarted on its first step so it begins from its own start point.
    if (nCur==0) stateChange[phase].restart();
    stateChange[phase].nextStep();
    nCur++;
    // A leg with N steps takes N+1 calls; with the default 5, the sixth call moves on. phase wraps
    // to 0 after the last leg. This object fires only on leg changes, while the system fires on
    // every step.
    if (nCur>=stateChange[phase].getNSteps()+1) {
        nCur=0;
        phase=(phase+1)%(stateChange.length);
        trigger();
        }
    // A system must be set before nextStep is called.
    getSystem().trigger();
    }

    
    /**
        Compute the internal points of the cycle, based on the points 
        ("points"), the start pressure and the polytropic exponents.
        The end of the cycle is matched to its start, and the state of
        the system is restored afterwards.
    */
    protected void computeInternalPoints() {
    int len=stateChange.length;
    if (len<2) return;
    // The shared system's pressure and volume are saved here and set back at the end, so
    // recomputing the cycle leaves the system's state as it was.
    ThermodynamicSystem system=stateChange[0].getSystem();
    double pSystem=0;
    double vSystem=0;
    if (system!=null) {
        pSystem=system.getStateValue(ThermodynamicStateVariable.P);
        vSystem=system.getStateValue(ThermodynamicStateVariable.V);
        }
    // set start points
    for (int i=1;i<len-1;i++) {
        // After a constant-volume leg, the next leg starts at the same volume; its start pressure
        // already comes from the stored points.
        if (stateChange[i-1].isIsochoric()) {
            double vEnd=stateChange[i-1].getStartVolume();
            stateChange[i].setStartVolume(vEnd);
            }
        else {
            double pStart=stateChange[i-1].getStartPressure();
            double vStart=stateChange[i-1].getStartVolume();
            double vEnd=stateChange[i-1].getFinalVolume();
            double n=stateChange[i-1].getN();
            // With n=1, vStart=0.001 and vEnd=0.002, pEnd is half of pStart; with n=0 it equals
            // pStart.
            double pEnd=pStart*Math.pow(vStart/vEnd,n);
            stateChange[i].setStartPressure(pEnd);
            }
        }
    // try to match first and last state
    double p0=stateChange[0].getStartPressure();
    // The junction (v1,p1) of the last two legs must lie on leg len-2's curve through (v2,p2) and
    // on the last leg's curve through the start (v0,p0).
    double v0=stateChange[0].getStartVolume();
    double p2=stateChange[len-2].getStartPressure();
    double v2=stateChange[len-2].getStartVolume();
    double p1, v1;
    double n1=stateChange[len-1].getN();
    double n2=stateChange[len-2].getN();
    if (stateChange[len-2].isIsochoric()) {
        if (stateChange[len-1].isIsochoric()) {
            // With both legs at constant volume the junction cannot be placed between them, so leg
            // len-2 ends where it starts.
            v1=v2; p1=p2;
            }
        else {
            v1=v2;
            p1=p0*Math.pow(v0/v1,n1);
            }
        stateChange[len-2].setFinalPressure(p1);
        }
    else {
        if (stateChange[len-1].isIsochoric()) {
            v1=v0;
            p1=p2*Math.pow(v2/v1,n2);
            }
        else {
            // Solving p2*v2^n2 = p1*v1^n2 and p0*v0^n1 = p1*v1^n1 gives v1^(n1-n2) =
            // p0*v0^n1/(p2*v2^n2). With p0=2e5, v0=0.001, p2=1e5, n2=0 and n1=1, v1=0.002 and
            // p1=1e5. n1 must differ from n2.
            v1=p0/p2*Math.pow(v0,n1)/Math.pow(v2,n2);
            v1=Math.pow(v1,1/(n1-n2));
            p1=p0*Math.pow(v0/v1,n1);
            }
        stateChange[len-2].setFinalVolume(v1);
        }
    // The last leg starts at the junction and runs back to (v0,p0), closing the cycle.
    stateChange[len-1].setStartPressure(p1);
    stateChange[len-1].setStartVolume(v1);
    // reset system state
    if (system!=null) system.setState(pSystem,vSystem);
    }

}
