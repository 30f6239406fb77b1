/*
 * Fills a rectangular patch of a ripple tank grid with the mode a·sin(kx·i)·sin(ky·j). The patch
 * is given by two world-space corners, and the setters keep those corners ordered.
 */
package lorridex.phys;

import static java.lang.Math.*;

import java.awt.Point;

import lorridex.math.DVector;

/**
 * A wave source producing a rectangular-mode wave
 */
public class RectangularModeWaveSource extends InitializingWaveSource
{
	protected int nx = 2, ny = 3;  // harmonic numbers
	protected DVector vllc = new DVector(-1, -1);  // lower left corner of rectangle
	protected DVector vruc = new DVector(1, 1);  // upper right corner of rectangle
	protected double a = 1;  // amplitude

	protected void setGrid(RippleTank t) {
		double gr[][] = t.getGrid();
		Point pllc = t.getIndex(vllc);
		Point pruc = t.getIndex(vruc);
		// Row indices grow downward, so the lower-left corner has the larger y index. kx and ky
		// make the sine vanish on both edges: nx = 2 and sx = 4 give kx = π/2 and values 0, 1, 0,
		// −1, 0.
		int sx = pruc.x - pllc.x, sy = pllc.y - pruc.y;
		double kx = PI * nx / sx, ky = PI * ny / sy;
		for (int i = 0; i <= sx; i++)
			for (int j = 0; j <= sy; j++)
				gr[pruc.y + j][pllc.x + i] = a * sin(kx * i) * sin(ky * j);}

	public int getModeNumberX()  {return nx;}
	public void setModeNumberX(int n)  {nx = n;}
	public int getModeNumberY()  {return ny;}
	public void setModeNumberY(int n)  {ny = n;}
	public DVector getLowerLeftCorner()  {return vllc;}
	/**
	 * Keeps vllc componentwise not above vruc: with vruc = (1, 1), setting (2, 0) yields vllc =
	 * (1, 0) and vruc = (2, 1).
	 */
	public void setLowerLeftCorner(DVector v)
	{
		vllc.set(0, Math.min(v.x(), vruc.x()));
		vruc.set(0, Math.max(v.x(), vruc.x()));
		vllc.set(1, Math.min(v.y(), vruc.y()));
		vruc.set(1, Math.max(v.y(), vruc.y()));
	}
	public DVector getUpperRightCorner() {return vruc;}
	public void setUpperRightCorner(DVector v)
	{
		vruc.set(0, Math.max(v.x(), vllc.x()));
		vllc.set(0, Math.min(v.x(), vllc.x()));
		vruc.set(1, Math.max(v.y(), vllc.y()));
		vllc.set(1, Math.min(v.y(), vllc.y()));
	}
	public double getAmplitude()  {return a;}
	public void setAmplitude(double aNew)  {a = aNew;}
}
