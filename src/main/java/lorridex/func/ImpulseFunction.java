package lorridex.func;

import java.io.Serializable;

import lorridex.model.PeriodicFunctionWithParameter;

/**
 * A periodic Gauss-shaped impulse function.
 */
public class ImpulseFunction extends OneParameterFunction
        implements Serializable, PeriodicFunctionWithParameter {
  // parameter 0<=p<=1
  protected double pulseWidth=0.5;
  protected double T=2*Math.PI;
  protected double A=1;
  protected double offset=0;

  /**
   * Constructs a default ImpulseFunction.
   */
  public ImpulseFunction() {
    super(-1);
  }

  /**
   * Returns the pulse width.
   */
  public double getPulseWidth() {
      return pulseWidth;
  }

  /**
   * Keeps only the fractional part, so the width lands in [0,1): 1.25 becomes 0.25 and -0.25
   * becomes 0.75. Exactly 1.0 is kept as it is.
   */
  public void setPulseWidth(double p) {
    pulseWidth= (p!=1.0) ?
            (p-Math.floor(p)) : //p<1
            p;

  }


  public double getPeriod() {
    return T;
  }

  public void setPeriod(double period) {
    this.T=period;
    }
   public double getParameter() {
    return getPulseWidth();
    }
  public void setParameter(double p) {
    setPulseWidth(p);
  }

   /**
   * Returns the amplitude.
   */
  public double getAmplitude() {
    return A;
  }
  /**
   * Sets the amplitude.
   */
  public void setAmplitude(double amplitude) {
    this.A=amplitude;
  }

  public double getOffset() {
      return offset;
  }

  public void setOffset(double off) {
      offset= off;
  }

  /**
   * Computes the function of t.
   */
  public double evaluate(double t) {
    // Wraps t into one period. With T = 2π, t = 7 gives a ≈ 0.717.
    double a=t-T*Math.floor(t/T);
    // The width grows with pulseWidth: 0.5 gives mu = -ln(0.75) ≈ 0.288. The peak sits at a = T/2
    // with height A/mu + offset.
    double mu=-Math.log(1-pulseWidth*pulseWidth);
    // Zero width: the pulse vanishes and only the offset remains.
    if(mu==0) return offset;
    double r=-(a-T/2)*(a-T/2)/(mu*mu);
    double e= A*Math.exp(r)/mu+offset;
    return e;
    }


}
