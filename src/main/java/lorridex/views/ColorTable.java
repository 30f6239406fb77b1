/*
 * Builds a 256-entry, 8-bit IndexColorModel from three byte arrays. initTables allocates the
 * arrays, lets defineRGBAValues fill them and then wraps them in the model. The model field is
 * transient, so getTable rebuilds it from r, g and b whenever it is missing, for example after
 * deserialization.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.image.IndexColorModel;
import java.io.Serializable;

/**
 * A table of 256 colours for indexed images; this base table is a grey ramp from black (0) to
 * white (255). Subclasses define other colours in defineRGBAValues.
 */
public class ColorTable implements Serializable {

	protected byte[] r, g, b;
	// Not serializable, so it is rebuilt from r, g and b when needed.
	protected transient IndexColorModel table;

	public ColorTable() {
		initTables();
	}

	protected void initTables() {
		r = new byte[256];
		g = new byte[256];
		b = new byte[256];
		// This call runs from the constructor, so an override of defineRGBAValues runs before the
		// subclass's own field initializers and must use only r, g and b.
		defineRGBAValues();
		createTable();
	}

	protected void defineRGBAValues() {
		for (int i = 0; i < 256; i++) {
			r[i] = g[i] = b[i] = (byte) i;
		}
	}

	/**
	 * Builds the colour model from the current r, g and b.
	 */
	protected void createTable() {
		table = new IndexColorModel(8, 256, r, g, b);
	}

	public IndexColorModel getTable() {
		if (table == null) createTable();
		return table;
	}

	public Color getColor(int index) {
		// The & 0xff mask turns the signed byte back into 0..255; without it, a stored 200 would
		// read as -56 and Color would reject it.
		return new Color(r[index] & 0xff, g[index] & 0xff, b[index] & 0xff);
	}
}
