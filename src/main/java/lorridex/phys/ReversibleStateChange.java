package lorridex.phys;

import java.io.Serializable;

/**
 * Change of the state of gas between given states.
 */
public class ReversibleStateChange implements Serializable
{// polytropic exponent
  protected double n = 1.2;

  // initial pressure
  protected double pStart = 1e5;

  // initial and final volume
  protected double vStart = 1e-3;
  protected double vEnd = 1e-2;

  // final pressure
  protected double pEnd = 1e4;

  // number of steps and current step number
  protected int nSteps = 1;
  protected int nCur = 0;

  // thermodynamic system
  protected ThermodynamicSystem system;

  // returns the thermodynamic system
  public ThermodynamicSystem getSystem()
  {return system;}

  // sets the thermodynamic system
  public void setSystem(ThermodynamicSystem system)
  {this.system = system;
   restart();  // set initial state in system
  }

  // returns polytropic exponent
  public double getN()
  {return n;}

  // sets polytropic exponent
  public void setN(double n)
  {this.n = n;}

  // returns initial pressure
  public double getStartPressure()
  {return pStart;}

  // sets initial pressure
  public void setStartPressure(double p)
  {pStart = p;
   // pStart is stored even when it is not positive, but only a positive value is passed on to the
   // system.
   if(system != null) if(p > 0) system.setState(pStart, vStart);
  }

  // returns initial volume
  public double getStartVolume()
  {return vStart;}

  // sets initial volume
  public void setStartVolume(double v)
  {vStart = v;
   if(system != null) if(v > 0) system.setState(pStart, vStart);
  }

  // returns final volume
  public double getFinalVolume()
  {return vEnd;}

  // sets final volume
  public void setFinalVolume(double vEnd)
  {if(vEnd > 0) this.vEnd = vEnd;}

  // returns final pressure
  public double getFinalPressure()
  {return pEnd;}

  // sets final pressure
  public void setFinalPressure(double pEnd)
  {if(pEnd > 0) this.pEnd = pEnd;}

  // returns number of steps
  public int getNSteps()
  {return nSteps;}

  // sets number of steps
  public void setNSteps(int nSteps)
  {if(nSteps > 0) this.nSteps = nSteps;
   else throw new IllegalArgumentException("non-positive number of steps");
  }

  // initializes for restart
  public void restart()
  {if(system != null)
   {system.setState(pStart, vStart);
    // The step counter is reset only when a system is present.
    nCur = 0;
   }
  }

  // goes to next step
  public void nextStep()
  {if(nSteps == 1)
   {if(isIsochoric())
      system.changeState(n, ThermodynamicStateVariable.P, pEnd);
    else
      system.changeState(n, ThermodynamicStateVariable.V, vEnd);
   }
   else
   {if(nCur==0 || nCur>nSteps)
    {}
    else if(isIsochoric())
    {double pNext = pStart + (pEnd - pStart) * nCur/nSteps;
     // This interpolates linearly and needs a system to be set. With pStart=1e5, pEnd=1e4 and
     // nSteps=3, nCur=1 gives 7e4 and nCur=3 reaches 1e4.
     system.changeState(n, ThermodynamicStateVariable.P, pNext);
    }
    else
    {double vNext = vStart + (vEnd - vStart) * nCur/nSteps;
     // With the defaults vStart=1e-3, vEnd=1e-2 and nSteps=3, successive calls give 4e-3, 7e-3 and
     // 1e-2.
     system.changeState(n, ThermodynamicStateVariable.V, vNext);
    }
    // The first call at nCur 0 changes nothing and only advances the counter, so nSteps+1 calls
    // reach the end point.
    nCur++;
   }
  }

  // true if the process is isochoric
  public boolean isIsochoric()
  {boolean res = true;
   // An infinite n is isochoric. A finite n also counts as isochoric when vStart^n underflows to 0
   // or overflows to infinity: for example, vStart=1e-3 with n=120 gives 1e-360, below the
   // smallest double. A vStart of exactly 1 never triggers this.
   if(n != Double.POSITIVE_INFINITY)
   {double d = Math.pow(vStart, n);
    if((vStart < 1) && (d == 0)) {}
    else if((vStart > 1) && (1/d == 0)) {}
    else res = false;
   }
   return res;
  }

  // returns final point: final pressure if isochoric, else final volume
  public double getFinalPoint()
  {return isIsochoric() ? getFinalPressure() : getFinalVolume();
  }

  // sets final point: final pressure if isochoric, else final volume
  public void setFinalPoint(double val)
  {if(isIsochoric())
     setFinalPressure(val);
   else
     setFinalVolume(val);
  }
}
