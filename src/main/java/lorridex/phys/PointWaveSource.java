package lorridex.phys;

import java.awt.Point;

import lorridex.math.DVector;

/**
 * A point source that moves at constant velocity. On each stir it overwrites one tank cell with a
 * cosine oscillation, and the amplitude does not fall off with distance.
 */
public class PointWaveSource extends WaveSource
{

  protected DVector pos0 = new DVector( 0.0,0.0);     // initial position
  protected DVector v = new DVector( 0.0,0.0);        // velocity
  protected double a = 1.0;                 // amplitude
  protected double om = 1.0;                // omega
  protected double phi = 0.0;               // phase
  protected DVector pos = new DVector( 0.0,0.0);      // current position
  protected double tLast = 0.0;             // time of last update

  public PointWaveSource(  ) {
  }

  // Amplitude does not depend on distance to source here.
  public void stirTank( RippleTank tank, double t ) {
	  // Advances by v*(t - tLast), so t is expected to grow between calls. For example, v=(2,0),
	  // tLast=1 and t=1.5 moves the source by (1,0).
	  pos = pos.plus( v.times( t-tLast ) );
	  tLast = t;
	  Point p = tank.getIndex( pos );
	  // Outside the grid nothing is written, but the position keeps advancing.
	  if( p.x >= 0 && p.x < tank.getGridSizeX() && 
     		p.y >= 0 && p.y < tank.getGridSizeY() ) {
		  double grid[][] = tank.getGrid();
		  // The grid is indexed row first, as [y][x].
		  grid[ p.y ][ p.x ] =  a*Math.cos( om*t + phi );
	  }
  }

  /**
   * Getter for property initialPosition.
   * @return Value of property initialPosition.
   *
   */
  public DVector getInitialPosition() {
      return pos0;
  }
    
  /**
   * Setter for property initialPosition.
   * @param pos0 New value of property initialPosition.
   *
   */
  public void setInitialPosition(DVector pos0) {
      this.pos0 = pos0;
      // pos gets its own copy so that motion never alters pos0. pos0 itself keeps the caller's
      // object.
      this.pos = pos0.copy();
  }
    
  /**
   * Getter for property velocity.
   * @return Value of property velocity.
   *
   */
  public DVector getVelocity() {
      return v;
  }
    
  /**
   * Setter for property velocity.
   * @param v New value of property velocity.
   *
   */
  public void setVelocity(DVector v) {
      this.v = v;
  }

  public void setVelocityX(double vx) {
	  // Changes v in place, so any holder of the vector returned by getVelocity sees the change.
	  v.set(0,vx) ;
  }
  public void setVelocityY(double vy) {
    v.set(1,vy) ;
  }
    
  /**
   * Getter for property amplitude.
   * @return Value of property amplitude.
   *
   */
  public double getAmplitude() {
      return a;
  }
    
  /**
   * Setter for property amplitude.
   * @param amplitude New value of property amplitude.
   *
   */
  public void setAmplitude(double amplitude) {
    this.a = amplitude;
  }
    
  /**
   * Getter for property frequency.
   * @return Value of property frequency.
   *
   */
  public double getFrequency() {
      // Frequency is stored as angular frequency om. For example, om = 2*pi gives a frequency of
      // 1.
      return om/(2*Math.PI);
  }
    
  /**
   * Setter for property frequency.
   * @param f New value of property frequency.
   *
   */
  public void setFrequency(double f) {
    this.om = 2*Math.PI*f;
  }
    
  /**
   * Getter for property phase.
   * @return Value of property phase.
   *
   */
  public double getPhase() {
      return phi;
  }
    
  /**
   * Setter for property phase.
   * @param p New value of property phase.
   *
   */
  public void setPhase(double p) {
    this.phi = p;
  }
    
	public void restart()
	{
		// Returns to the initial position. tLast goes back to 0, so the next stir should use times
		// measured from 0.
		pos = pos0.copy();
		tLast = 0.0;
	}

}
/* 
	Local Variables:
	mode:java
	mode:font-lock
        font-lock-global-modes: t
	End: 
*/
