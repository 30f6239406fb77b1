package lorridex.phys;

import java.io.Serializable;
import java.util.Random;

import lorridex.func.Generic1dFunction;
import lorridex.math.DVector;
import lorridex.math.Maths;
import lorridex.model.StateVector;

/**A <b>ParticleDecayChain</b> is a dual decay render 1D functional.<br>
 * The particle population is modeled as a probabilistic system.<br>
 * The number of particles present in each state is an importance property of this model.<br>
 */

public class ParticleDecayChain extends Generic1dFunction implements Serializable {
	/**
	 * Each element is in state 0 (undecayed), 1 (decayed once) or 2 (decayed twice).
	 * computeFunction reports how many elements are in each state.
	 */
	protected StateVector particles = new StateVector();
	protected double lambda1;
	protected double lambda2;
	protected double tLast;
	protected boolean reproducible;
	protected Random rand;

	//******************** constructor *****************
	public ParticleDecayChain(){
		// The output has three components, one count per state.
		super(3);
		particles.setNumberOfElements(1000);
		lambda1 = 1.0;
		lambda2 = 1.0;
		tLast = 0.0;
		reproducible = false;
		rand = new Random();
		initStates();
	}

	//******************** method computeFunction *****************
	public DVector computeFunction(double t){
		double dt = t-tLast;
		// A step of zero or negative time leaves every state unchanged, but tLast still moves to
		// t. A later call therefore advances from the new time.
		if(dt > 0.0){
			double q1 = Math.exp(-lambda1*dt);
			double q2 = Math.exp(-lambda2*dt);
			for(int i=0; i<particles.getNumberOfElements(); ++i){
				switch(particles.getState(i)){
					case 0: // atom has not decayed
							//Render a uniformly distributed random number between 0 and 1
							double rnd = rand.nextDouble();
							// With equal rates, c1 below would divide by zero, so the equal-rate
							// limit is used. For example, lambda=1 and dt=1 give q1≈0.368, so
							// P(state 2)≈0.264 and P(left state 0)≈0.632.
							if(Maths.isEqual(lambda1, lambda2)){
								if(rnd < 1.0-(1.0+lambda1*dt)*q1){
									particles.setState(i,2);  // atom decayed indirectly!
								}
								else if(rnd < 1.0-q1){
									particles.setState(i,1);  // atom decayed !
								}
							}
							else{
								// The two thresholds are nested, so one uniform draw chooses state
								// 2, then state 1, or else leaves the element in state 0.
								double c1 = lambda1/(lambda1-lambda2);
								if(rnd < 1.0-(1.0-c1)*q1-c1*q2) particles.setState(i,2);  // atom decayed indirectly!
								else if(rnd < 1.0-q1) particles.setState(i,1);  // atom decayed !
							}
							break;
					case 1: // atom decayed; no transition to state 0 possible
							//Render a uniformly distributed random number between 0 and 1
							rnd = rand.nextDouble();
							// An element in state 1 stays there over dt with probability q2.
							if(rnd > q2) particles.setState(i,2);  // atom decayed indirectly!
							break;
					case 2: // origin atom decayed indirectly and will never go back
							break;
					default:
						throw new IllegalArgumentException("illegal particle state "+ particles.getState(i));
				}
			}
		}
		tLast = t;
		int[] count = particles.getStateCounts();  // number of elements in each state
		DVector out = new DVector(3);
		out.set(0,count[0]);
		out.set(1,count[1]);
		out.set(2,count[2]);
		return out;
	}

	//******************** method restart *****************
	/**First reinitializes the state vector and then triggers the duty cycle.
	 */
	public void restart() {
	   initStates();
	   trigger(); // start duty cycle with new initial values
	}

	//******************** first life time ******************
	public double getTHalf1() {
	   // The half-life is ln2/lambda. For example, tHalf1=2 gives lambda1≈0.347, and a half-life
	   // of 0 makes lambda infinite.
	   return Math.log(2.0) / lambda1;
	}
   public void setTHalf1(double tHalf1) {
	   lambda1 = Math.log(2.0) / tHalf1;
	}

   //******************** second life time ******************
   public double getTHalf2() {
      return Math.log(2.0) / lambda2;
   }
   public void setTHalf2(double tHalf2) {
      lambda2 = Math.log(2.0) / tHalf2;
   }

	//******************** the number of particles initially ******************
	public int getN0() {
	   return particles.getNumberOfElements();
	}
	public void setN0(int n0) {
	   particles.setNumberOfElements(n0);
	   // Resizing resets every element before the new counts are sent.
	   initStates(); // (re)init states
	   trigger(); // start duty cycle with new initial values
	}

	//******************* replay single random sequence ******************
	public boolean isReproducible(){
		return reproducible;
	}
	public void setReproducible(boolean newState){
		reproducible = newState;
		if(reproducible){
			// Reseeding the existing generator with 0 replays the same sequence. initStates
			// reseeds as well, so every restart repeats the run.
			rand.setSeed(0);
		}
		else{
			rand = new Random();
		}
	}

	//********************** state vector **********************
	// returns the state vector of the bean
	public StateVector getStates() {
	   return particles;
	}

	//********************** initialize all states **********************
	protected void initStates() {
	   particles.restart();
	   if(reproducible) rand.setSeed(0);
	}

	//********************* time input ******************************
	public void setTime(double t){
		setInputValue(t);
	}

}
