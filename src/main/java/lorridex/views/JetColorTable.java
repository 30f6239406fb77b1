/*
 * Fills the 256 colour slots with a ramp in five linear segments stepping 4 per index: dark blue,
 * blue, cyan, yellow, red, dark red.
 */
package lorridex.views;

public class JetColorTable extends ColorTable {

	protected void defineRGBAValues() {
		int i;
		
		// Casting to byte keeps the low eight bits, so values above 127 are stored as negative
		// bytes; e.g. index 31 gives blue 128+31*4=252.
		for (i=0;     i<32;   i++) { r[i]=(byte)  0; g[i]=(byte)0;  b[i]=(byte)(128+i*4); }
		for (i=32;    i<96;   i++) { r[i]=(byte)0;   g[i]=(byte)(  (i-32)*4); b[i]=(byte)255; }
		for (i=96;    i<160;  i++) { r[i]=(byte)(  (i-96)*4); g[i]=(byte)255; b[i]=(byte)(255-(i-96)*4); }
		for (i=160;   i<224;  i++) { r[i]=(byte)255; g[i]=(byte)(255-(i-160)*4); b[i]=(byte)0; }
		for (i=224;   i<256;  i++) { r[i]=(byte)(255-(i-224)*4); g[i]=(byte)0;  b[i]=(byte)0; }
	}

}
