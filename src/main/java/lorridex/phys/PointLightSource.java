package lorridex.phys;

/**
 a light source that emits rays from a point into the world
 */
public class PointLightSource extends LightSource
{
	//-------------------------------------------------------------------------
	// default values
	//-------------------------------------------------------------------------
	protected double midAngle = 0.0; 			// middle angle between rays
	protected double spreadAngle = Math.PI/6; 	// 1/2 spreading angle
	protected int nRays = 5; 					// number of rays (if > 1)


	//-------------------------------------------------------------------------
	// constructors
	//-------------------------------------------------------------------------

	public PointLightSource() {
		super();
		// midAngle, spreadAngle and nRays are initialized only after super() returns, so
		// triggering here sees their values.
		trigger();
	}


	//-------------------------------------------------------------------------
	// public methods
	//-------------------------------------------------------------------------

	/**
	the middle angle of the rays
	 */
	public double getMidAngle() {
		return midAngle;
	}

	public void setMidAngle(double midAngle) {
		this.midAngle = midAngle;
		trigger();
	}


	/**
	the spreading angle of the rays
	 */
	public double getSpreadAngle() {
		return spreadAngle;
	}

	public void setSpreadAngle(double spreadAngle) {
		this.spreadAngle = spreadAngle;
		trigger();
	}


	/**
	number of rays emitted (especially in spreading mode)
	 */
	public int getNRays() {
		return nRays;
	}

	public void setNRays(int n) {
		// nRays is kept at 1 or more. A value of 1 or less emits a single ray along midAngle.
		nRays = Math.max(n,1);
		trigger();
	}


	//-------------------------------------------------------------------------
	// overwritten inherited methods
	//-------------------------------------------------------------------------

	/**
	The central method of the class.
	It fills the LightRayBundle rays with LightRay elements (emitted light).
	 @see lorridex.phys.LightSource#computeRays()
	 */
	protected void computeRays()
	{
		rays = new LightRayBundle();
		if (nRays > 1) {
			double a0 = midAngle - spreadAngle;
			// The rays span midAngle minus spreadAngle to midAngle plus spreadAngle, both
			// inclusive. For example, with the defaults (spread pi/6, 5 rays) da is pi/12, giving
			// angles -pi/6, -pi/12, 0, pi/12 and pi/6. All rays start at (pos, height).
			double da = 2.0 * spreadAngle / (nRays - 1);
			for (int i = 0; i < nRays; i++) {
				rays.addRay(new LightRay(this.pos, this.height, (a0 + i * da)));
			}
		}
		// special case: point source
		else {
			rays.addRay(new LightRay(this.pos, this.height, this.midAngle));
		}
	}
}
