package lorridex.phys;

/**
a light source that emits rays within a strip
 */
public class PlaneLightSource extends LightSource
{
	//-------------------------------------------------------------------------
	// default values
	//-------------------------------------------------------------------------
	protected double width = 1.0; 	// strip width (logical coordinate system)
	protected double angle = 0.0; 	// angle of strip normal with vertical axis
	protected int nRays = 5; 		// number of rays


	//-------------------------------------------------------------------------
	// constructors
	//-------------------------------------------------------------------------

	public PlaneLightSource() {
		super();
		// The width, angle and nRays fields get their initial values only after super() returns,
		// so triggering here sees them.
		trigger();
	}


	//-------------------------------------------------------------------------
	// public methods
	//-------------------------------------------------------------------------

	/**
	the strip width as property
	 */
	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
		trigger();
	}

	/**
	the angle of the strip normal with the vertical axis
	 */
	public double getAngle() {
		return angle;
	}

	public void setAngle(double angle) {
		this.angle = angle;
		trigger();
	}


	/**
	number of rays within the strip
	 */
	public int getNRays() {
		return nRays;
	}

	public void setNRays(int n) {
		// nRays is kept at 1 or more. A value of 1 or less selects the point-source branch of
		// computeRays.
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
		// straight strip
		if (nRays > 1) {
			double sina = Math.sin(angle);
			double cosa = Math.cos(angle);
			double x,y;
			for (int i=0; i<nRays; i++) {
				// The factor runs from 0.5 down to -0.5, which spaces the rays evenly across the
				// strip centred on (pos, height). For example, with width 1, angle 0 and 5 rays, y
				// is height-0.5, -0.25, 0, +0.25 and +0.5, while x stays at pos. All rays share
				// this.angle, so they are parallel.
				x = this.pos + width * sina * (0.5 - i / (double)(nRays-1));
				y = this.height - width * cosa * (0.5 - i / (double)(nRays-1));
				rays.addRay(new LightRay(x, y, this.angle));
			}
		}
		// special case: point source
		else {
			rays.addRay(new LightRay(this.pos, this.height, this.angle));
		}
	}
}
