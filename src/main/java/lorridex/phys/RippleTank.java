/*
 * Simulates a scalar wave spreading over a 2-D grid with an explicit three-level scheme.
 * computeGrid rotates the arrays val2, val1 and val, fills val from the two older levels and four
 * neighbours, then lets each source overwrite values at time t. Wall cells, marked 1, are skipped
 * and supply a mirrored or zero neighbour; an optional medium grid weights the neighbour terms.
 * Edge strips of bwX and bwY cells damp waves harder, so that damping array is rebuilt whenever
 * the time step or tau changes.
 */
package lorridex.phys;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * This class simulates the movement of a disturbance on
 * a two-dimensional medium, such as a ripple tank.
 *
 */
public class RippleTank extends Grid2DScalarField {

	/**
	 * Neighbour values written by getNeighbours and read at once by computeGrid for the same cell.
	 */
	protected double up, down, right, left;

	protected Vector<WaveSource> sources = new Vector<WaveSource>();
	protected WaveWall wall = null;
	protected WaveMedium medium = null;
	double[][] gridW, gridM;

	protected double c = 1.;
	protected double tau = 0.;
	protected double xi = 0.5;
	protected double t;
      protected double[][] val1, val2, damp;

	public RippleTank() {
		nx = 140;
		ny = 140;
		bwX = 20;
		bwY = 20;
		square = true;
		setupGrid();
	}

   @Override
   protected void setupGrid() {

      super.setupGrid();

      // Arrays are indexed [row j][column i] and reallocated only when the size changes, so a
      // same-size re-setup keeps their contents.
      if(val1 == null || val1[0].length != nx || val1.length != ny) {
         val1 = (double[][]) Array.newInstance(double.class, new int[] {ny, nx});
         val2 = (double[][]) Array.newInstance(double.class, new int[] {ny, nx});
         damp = (double[][]) Array.newInstance(double.class, new int[] {ny, nx});
      }

      createAbsorbingBoundary();

		if (wall == null)
			wall = new EmptyWall();
		wall.setup(this);
		gridW = wall.getGrid();

		if (medium != null) {
			medium.setup(this);
			gridM = medium.getGrid();
		}

		t = 0;
	}

	@Override
	protected void computeGrid() {

      double al;

      // rotate the time levels: val2 <- val1 <- val <- old val2
      double[][] temp = val2;
      val2 = val1;
      val1 = val;
      val = temp;

      // The array references changed, so the interpolator is pointed at the level about to be
      // filled.
      interp.setGrid(val);

      double xi2 = xi * xi;
      double xi2medium;
      double v;

		if (medium == null) {

			// Edge rows and columns are never updated, which keeps every neighbour index in range.
			for (int i = 1; i < nx - 1; i++)
				for (int j = 1; j < ny - 1; j++)
					if (gridW[j][i] != 1) {
						getNeighbours(i, j);
						v = xi2 * (up + down + left + right);
                  // al recovers tau times the time step from the damping factor. With tau = 0,
                  // damp is 1 and al is 0, giving val = 2*val1 - val2 + xi^2*(neighbour sum -
                  // 4*val1).
                  al = 1 / damp[j][i] - 1;
						v += (2 + al - 4 * xi2) * val1[j][i] - val2[j][i];
                  val[j][i] = damp[j][i] * v;
					}

		} else {

			xi2medium = xi2 / (c * c);

			for (int i = 1; i < nx - 1; i++)
				for (int j = 1; j < ny - 1; j++)
					if (gridW[j][i] != 1) {
						getNeighbours(i, j);
						v =
							xi2medium
								* (gridM[j - 1][i] * up
									+ gridM[j + 1][i] * down
									+ gridM[j][i - 1] * left
									+ gridM[j][i + 1] * right);
                  al = 1 / damp[j][i] - 1;
						v += (2 + al - 4 * xi2medium * gridM[j][i]) * val1[j][i] - val2[j][i];
                  val[j][i] = damp[j][i] * v;

					}

		}

		// Sources run after the sweep, so their values replace the computed ones at the current
		// time.
		setSourceValues(t);
	}

	/**
	 * A wall neighbour yields the centre's own value for a free end, which gives zero slope, or 0
	 * for a fixed end.
	 */
	protected void getNeighbours(int i, int j) {
		if (gridW[j][i - 1] == 1)
			left = wall.isFreeEnd() ? val1[j][i] : 0;
		else
			left = val1[j][i - 1];

		if (gridW[j][i + 1] == 1)
			right = wall.isFreeEnd() ? val1[j][i] : 0;
		else
			right = val1[j][i + 1];

		if (gridW[j - 1][i] == 1)
			up = wall.isFreeEnd() ? val1[j][i] : 0;
		else
			up = val1[j - 1][i];

		if (gridW[j + 1][i] == 1)
			down = wall.isFreeEnd() ? val1[j][i] : 0;
		else
			down = val1[j + 1][i];
	}

	public void nextStep() {
		computeGrid();
		trigger();
		// Time advances after the step, so sources in computeGrid see the time of the step being
		// computed.
		t += getTimeIncrement();
	}

	public void restart() {

		setInitialConditions();
		t = 0;

		trigger();
	}

	protected void setInitialConditions() {
		for (int i = 0; i < nx; i++)
			for (int j = 0; j < ny; j++) {
				val[j][i] = 0;
				val1[j][i] = 0;
				val2[j][i] = 0;
			}
	}

	protected void setSourceValues(double t) {
		for (int nSource = 0; nSource < sources.size(); nSource++)
			if (sources.get(nSource) != null)
				sources.get(nSource).stirTank(this, t);
	}

   protected void createAbsorbingBoundary() {

      // Interior factor is 1/(1 + tau*dt); for example, tau = 0.1 and dt = 0.5 give 1/1.05, about
      // 0.952.
      double di = 1. / (1. + tau * getTimeIncrement());
      int j;
      for(int i = bwX; i < nx-bwX; i++) {
         for(j = bwY; j < ny-bwY; j++) {
            damp[j][i] = di;
         }
      }

      double d0 = 0.999 * di;
      double d, q = 0.01;
      // The factor drops 0.01 per cell toward the border: with bwX = 20 and tau = 0, column 0 gets
      // 0.999 - 0.2 = 0.799 and column 19 gets 0.989. Columns span rows i to ny-i-1, and the row
      // loop below overwrites the corner triangles, so each corner cell takes the factor of its
      // outermost ring.
      for(int i = 0; i < bwX; i++) {
         d = d0 - (bwX-i)*q;
         for(j = i; j < ny-i; j++) {
            damp[j][i] = d;
            damp[j][nx-i-1] = d;
         }
      }

      for(j = 0; j < bwY; j++) {
         d = d0 - (bwY-j)*q;
         for(int i = j; i < nx-j; i++) {
            damp[j][i] = d;
            damp[ny-j-1][i] = d;
         }
      }
   }

	@Override
	public void setGridSizeX(int n) {
            // Sizes not above twice the boundary width are ignored, so the damped strips never
            // cover the whole grid; with bwX = 20, 40 is refused and 41 accepted.
            if(n > 2 * bwX) super.setGridSizeX(n);
	}

	@Override
	public void setGridSizeY(int n) {
            if(n > 2 * bwY) super.setGridSizeY(n);
	}

	public void addSource(WaveSource v) {
		// Duplicates, judged by equals, are not added again, but trigger is still called.
		if (!sources.contains(v))
			sources.add(v);
		trigger();
	}

	public int getNSources() {
		return sources.size();
	}

	public double getWaveVelocity() {
		return c;
	}

	public void setWaveVelocity(double waveVelocity) {
		c = waveVelocity;
		// The time step depends on c, so the damping factors must be rebuilt.
		createAbsorbingBoundary();
		trigger();
	}

	public double getTime() {
		return t;
	}

	public double getDamping() {
		return tau;
	}

	public void setDamping(double damping) {
		tau = damping;
      createAbsorbingBoundary();
	}

	public WaveWall getWall() {
		return wall;
	}

	public void setWall(WaveWall w) {
		if (w != null) {
			wall = w;
			wall.setup(this);
		} else {
			wall = new EmptyWall();
			wall.setup(this);
		}
		gridW = wall.getGrid();
		trigger();
	}

	public WaveMedium getMedium() {
		return medium;
	}

	public void setMedium(WaveMedium m) {
		if (m != null) {
			medium = m;
			medium.setup(this);
			gridM = medium.getGrid();
		}
		trigger();
	}

	/**
	 * With xi = 0.5, c = 1 and spacings 0.1 and 0.2, dt = 0.5*0.1/1 = 0.05.
	 */
	public double getTimeIncrement() { return xi * Math.min(getDX(), getDY()) / c; }

}
