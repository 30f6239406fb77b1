/*
 * Builds a 256-entry color table that runs from black through one base color to white, optionally
 * reversed. Changing the base color or the inverse flag rebuilds the RGB arrays and then calls
 * createTable(), so the table always reflects the current settings.
 */
package lorridex.views;

import java.awt.Color;

public class OneColorTable extends ColorTable {
    protected Color baseColor;
    protected boolean inverse;

    /**
     * The first half scales the base color up from black, so entry 127 equals the base color. The
     * second half blends from the base toward 255, so entry 255 is white. For base (0,255,0),
     * entry 127 is (0,255,0) and entry 255 is (255,255,255).
     */
    protected void defineRGBAValues() {
        float rb = baseColor.getRed();
        float gb = baseColor.getGreen();
        float bb = baseColor.getBlue();
        int i;
        for (i = 0; i < 128; i++) {
            r[i] = (byte) (i * rb / 127);
            g[i] = (byte) (i * gb / 127);
            b[i] = (byte) (i * bb / 127);
        }
        for (i = 128; i < 256; i++) {
            r[i] = (byte) (rb + (255 - rb) * (i - 127) / 128);
            g[i] = (byte) (gb + (255 - gb) * (i - 127) / 128);
            b[i] = (byte) (bb + (255 - bb) * (i - 127) / 128);
        }
        // Reversing runs after both halves are filled, so index 0 becomes white and index 255
        // black.
        if (inverse) {
            r = reverseTable(r);
            g = reverseTable(g);
            b = reverseTable(b);
        }
    }

    public Color getBaseColor() {
        return baseColor;
    }

    public void setbaseColor(Color c) {
        baseColor = c;
        defineRGBAValues();
        createTable();
    }


    /**
     * Getter for property inverse.
     *
     * @return Value of property inverse.
     */
    public boolean isInverse() {
        return inverse;
    }

    /**
     * Setter for property inverse.
     *
     * @param inverse New value of property inverse.
     */
    public void setInverse(boolean inverse) {
        this.inverse = inverse;
        defineRGBAValues();
        createTable();
    }


    /**
     * The defaults are assigned before super.initTables() runs.
     */
    protected void initTables() {
        baseColor = Color.GREEN;
        inverse = false;
        super.initTables();
    }

    protected byte[] reverseTable(byte[] in) {
        int n = in.length;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++)
            out[i] = in[n - 1 - i];
        return out;
    }

}
