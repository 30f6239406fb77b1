/*
 * Each channel climbs three steps per index in turn and then stays at 255: red over 0..85, green
 * over 85..170, blue over 170..255.
 */
package lorridex.views;

/**
 * A heat map from black (cold, 0) through red and yellow to white (hot, 255).
 */
public class HeatColorTable extends ColorTable {

	protected void defineRGBAValues() {
		for (int i = 0; i < 256; i++) {
			r[i] = (byte) Math.min(255, 3 * i);
			g[i] = (byte) Math.max(0, Math.min(255, 3 * i - 255));
			b[i] = (byte) Math.max(0, 3 * i - 510);
		}
	}
}
