/*
 * Turns the model's complex grid into one real grid for GridView to colour. setType picks the
 * quantity and calls update so the view redraws. getGrid reads the real and imaginary arrays,
 * which must have the same shape, and builds a new array on every call.
 */
package lorridex.views;

import lorridex.model.ComplexGridWithBoundary;
import lorridex.model.ComplexToRealEnum;

/**
 * Shows a complex grid as colours of one real quantity of each value: its real or imaginary
 * part, modulus, squared modulus or phase. The model must be a ComplexGridWithBoundary.
 */
public class ComplexGridView extends GridView {

	protected ComplexToRealEnum type = ComplexToRealEnum.REAL;

	public ComplexGridView() {
	}

	public ComplexToRealEnum getType() {
		return type;
	}

	public void setType(ComplexToRealEnum type) {
		this.type = type;
		update();
	}

	public void setTypeFromInt(int n) {
		// The index follows the enum's declaration order; an n outside 0..values().length-1 throws
		// ArrayIndexOutOfBoundsException.
		setType(ComplexToRealEnum.values()[n]);
	}

	/**
	 * Converts the model's real and imaginary grids cell by cell.
	 */
	protected double[][] getGrid() {
		ComplexGridWithBoundary f = (ComplexGridWithBoundary) field;
		double[][] re = f.getGridReal();
		double[][] im = f.getGridImag();
		double[][] grid = new double[re.length][re[0].length];
		for (int t = 0; t < re.length; t++) {
			for (int s = 0; s < re[t].length; s++) {
				double a = re[t][s];
				double b = im[t][s];
				switch (type) {
				case IMAG: grid[t][s] = b; break;
				case ABS: grid[t][s] = Math.hypot(a, b); break;
				case ABS2: grid[t][s] = a * a + b * b; break;
				// atan2 puts the phase in the range -π..π; for example a = -1, b = 0 gives π.
				case PHASE: grid[t][s] = Math.atan2(b, a); break;
				// REAL and any constant without its own case fall through to the real part.
				default: grid[t][s] = a;
				}
			}
		}
		return grid;
	}
}
